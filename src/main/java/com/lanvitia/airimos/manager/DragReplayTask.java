/*
 * Asks the server to move an existing playback session to a new time point, with the Thrift call
 * running on an AsyncTask worker thread. Each run reads the server, port and session from
 * InfoManager, opens a new TSocket and closes it in finally. The TaskResult built in the
 * background step goes to onPostExecute, which reports it to the listener on the UI thread.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnDragReplayListener;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

class DragReplayTask extends BaseTask {
    private OnDragReplayListener mResultListener = null;
    private String mPlaySession = null;
    private String mPlayTime = null;

    public DragReplayTask(String playSession, String playTime, OnDragReplayListener listener) {
        mResultListener = listener;
        mPlaySession = playSession;
        mPlayTime = playTime;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {
        TaskResult result = null;
        // If either argument is missing, no request is sent, and the null result stops the
        // callback from firing.
        if (mPlaySession == null || mPlayTime == null) {
            return result;
        }

        result = new TaskResult();
        TTransport transport = null;
        try {
            transport = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);
            TBinaryProtocol protocol = new TBinaryProtocol(transport);
            imos.Client client = new imos.Client(protocol);

            transport.open();
            // 调用接口获取结果
            client.dragReplay(InfoManager.getUserSession(), mPlaySession, mPlayTime);

        } catch (AirException e) {
            result.setError(e.getErrorCode());
            result.setErrorDesc(e.getErrorMessage());
            e.printStackTrace();
        } catch (TException e) {
            // Any Thrift failure other than AirException, such as a refused connection or a
            // timeout, maps to error 50000 and leaves the description unset.
            result.setError(50000L);
            e.printStackTrace();
        } finally {
            if (transport != null && transport.isOpen()) {
                transport.close();
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(TaskResult result) {
        // The callback fires only when a request was attempted and a listener was supplied.
        if (result != null && mResultListener != null) {
            mResultListener.onDragReplayResult(result.getError(), result.getErrorDesc());
            super.onPostExecute(result);
        }
    }
}
