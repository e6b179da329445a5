/*
 * Asks the server to move a camera to one of its stored presets over a Thrift binary socket, then
 * reports the outcome to a listener. The background step connects to the host and port held by
 * InfoManager and sends the user session with the camera code and preset value from the parameter
 * object. Any failure is recorded in a TaskResult, and onPostExecute passes that result's code and
 * description to the listener.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnUsePresetListener;
import com.lanvitia.airimos.parameter.UseAndDelPresetParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.PresetInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

public class UsePresetTask extends BaseTask {

    private UseAndDelPresetParam mParam;
    private OnUsePresetListener mListener;

    public UsePresetTask(UseAndDelPresetParam param, OnUsePresetListener listener)
    {
        mParam = param;
        mListener = listener;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {

        // A null varargs array yields a null result, and onPostExecute treats null as nothing to
        // report, so the listener is not called.
        if (params == null) {
            return null;
        }
        
        TaskResult taskResult = new TaskResult();
        TTransport transport = null;
        try {

            // The third TSocket argument is the socket timeout in milliseconds, so 15000 allows 15
            // seconds.
            transport = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);
            TBinaryProtocol binaryProtocol = new TBinaryProtocol(transport);

            imos.Client imosClient = new imos.Client(binaryProtocol);
            transport.open();

            PresetInfo info = new PresetInfo();
            imosClient.usePreset(InfoManager.getUserSession(),
                    mParam.getCameraCode(), mParam.getPresetValue());

        } catch (AirException e) {

            // A server-side AirException carries its own code and message, and both are copied
            // into the result.
            taskResult.setError(e.getErrorCode());
            taskResult.setErrorDesc(e.getErrorMessage());
            e.printStackTrace();
        } catch (TException e) {

            // generic system error code
            taskResult.setError(50000L);
            e.printStackTrace();
        } finally {
            // The close runs only when a transport exists and is open, so a failure in the
            // constructor or in open() never closes a null or unopened socket.
            if (null != transport && transport.isOpen()) {
                transport.close();
            }
        }

        return taskResult;
    }

    @Override
    protected void onPostExecute(TaskResult result) {

        if (result != null && mListener != null) {

            mListener.usePresetResult(result.getError(), result.getErrorDesc());;
        }
    }
}
