/*
 * Sends a session keepalive to the server through a Thrift call on an AsyncTask worker thread and
 * reports the outcome on the UI thread. Apart from the listener it takes no input. The server,
 * port and session token all come from InfoManager at the moment the task runs.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnKeepaliveListener;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 
 * 保活任务
 * 
 */
class KeepaliveTask extends BaseTask {
    private OnKeepaliveListener mResultListener = null;

    public KeepaliveTask(OnKeepaliveListener listener) {
        mResultListener = listener;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {
        // The result is created at the start with no guard, so any normal return reaches the
        // listener.
        TaskResult result = new TaskResult();

        TTransport transport = null;
        try {
            transport = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);
            TBinaryProtocol protocol = new TBinaryProtocol(transport);
            imos.Client client = new imos.Client(protocol);

            // open() connects within the 15000 ms timeout given above; a failure there throws a
            // TException subtype that is handled below.
            transport.open();

            client.userKeepAlive(InfoManager.getUserSession());

        } catch (AirException e) {
            result.setError(e.getErrorCode());
            result.setErrorDesc(e.getErrorMessage());
            e.printStackTrace();
        } catch (TException e) {
            // Network or protocol errors are reported as code 50000 with no description.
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
        if (result != null && mResultListener != null) {
            mResultListener.onKeepaliveResult(result.getError(), result.getErrorDesc());
            super.onPostExecute(result);
        }
    }
}
