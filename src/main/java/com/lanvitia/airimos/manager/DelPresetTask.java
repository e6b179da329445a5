/*
 * Deletes a camera preset on the server over a Thrift binary-protocol socket and runs the call off
 * the UI thread through AsyncTask. The server address, service port and session token come from
 * the static state in InfoManager, so a login must have stored them first. Failures are written
 * into a TaskResult, and onPostExecute hands that result to the listener on the UI thread.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnDelPresetListener;
import com.lanvitia.airimos.parameter.UseAndDelPresetParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

public class DelPresetTask extends BaseTask {
    private UseAndDelPresetParam mParam = null;
    private OnDelPresetListener mListener = null;

    public DelPresetTask(UseAndDelPresetParam param, OnDelPresetListener listener) {
        mParam = param;
        mListener = listener;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {
        TaskResult result = null;
        // A null varargs array yields a null result, and onPostExecute then skips the listener
        // entirely.
        if (params == null) {
            return result;
        }

        result = new TaskResult();
        TTransport transport = null;
        try {
            // 15000 is the socket timeout in milliseconds; when no session is stored, the port is
            // -1 and the session token is empty.
            transport = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);
            TBinaryProtocol protocol = new TBinaryProtocol(transport);
            imos.Client client = new imos.Client(protocol);

            transport.open();
            // 调用接口获取结果
            client.delPreset(InfoManager.getUserSession(), mParam.getCameraCode(), mParam.getPresetValue());

        } catch (AirException e) {
            result.setError(e.getErrorCode());
            result.setErrorDesc(e.getErrorMessage());
            e.printStackTrace();
        } catch (TException e) {
            // Transport or protocol failures get the fixed code 50000 and no description.
            result.setError(50000L);
            e.printStackTrace();
        } finally {
            // If the TSocket constructor threw, transport is still null; otherwise it is closed
            // only if it actually opened.
            if (transport != null && transport.isOpen()) {
                transport.close();
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(TaskResult result) {
        if (result != null) {
            if (mListener != null) {
                mListener.delPresetListener(result.getError(), result.getErrorDesc());
            }
        }
    }
}
