/*
 * Asks the server to start a live stream of one camera, with a second-stream flag and transcoding
 * to a requested bitrate, frame rate and resolution. It returns the play session string to an
 * OnStartLiveListener. That string is what ServiceManager.stopLive later takes as its session id.
 * The background step makes one Thrift call over a new socket that is closed in finally, and any
 * error is stored as a code and description in the TaskResult.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnStartLiveListener;
import com.lanvitia.airimos.parameter.StartLiveParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

class StartLiveTask extends BaseTask {

    private OnStartLiveListener mResultListener = null;
    private StartLiveParam mParam;

    public StartLiveTask(StartLiveParam param,
                         OnStartLiveListener listener) {
        super();

        mResultListener = listener;
        mParam = param;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {
        TaskResult taskResult = null;
        
        // Without parameters no TaskResult is made, so the listener is never called.
        if(null == mParam){
            return taskResult;
        }

        taskResult = new TaskResult();

        TTransport imosTransport = null;

        try {
            // The socket uses a 15000 ms timeout. open() comes after the client is built, and
            // finally closes only an opened transport.
            imosTransport =  new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);
            TBinaryProtocol imosProtocol = new TBinaryProtocol(imosTransport);
            imos.Client imosClient = new imos.Client(imosProtocol);
            imosTransport.open();
            String playSession = imosClient.startLiveWithTranscode(InfoManager.getUserSession(), mParam.getCameraCode(), mParam.getUseSecondStream(), 
                                                                    mParam.getBitrate(), mParam.getFramerate(), mParam.getResolution());
            // The session string is stored only when the call returns normally. On an exception
            // the result object is left unset.
            taskResult.setResultObj(playSession);

        } catch (AirException e) {
            taskResult.setError(e.getErrorCode());
            taskResult.setErrorDesc(e.getErrorMessage());
            e.printStackTrace();
        } catch (TException e) {
            taskResult.setError(50000L);
            e.printStackTrace();
        }finally {
            if (imosTransport != null && imosTransport.isOpen()) {
                imosTransport.close();
            }
        }
        

        return taskResult;
    }

    @Override
    protected void onPostExecute(TaskResult result) {
        if (result == null || mResultListener == null) {
            return;
        }
        
        // The cast to String matches the only value doInBackground stores as the result object.
        mResultListener.onStartLiveResult(result.getError(), result.getErrorDesc(),
                                           (String)result.getResultObj());
        
        super.onPostExecute(result);        
    }
}
