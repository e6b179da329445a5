/*
 * Stores a preset position, with a value and a description, for one camera on the server and
 * reports the outcome to an OnSetPresetListener. The background step builds a PresetInfo from the
 * parameters and sends it with the user session over a fresh Thrift binary connection. No data
 * comes back, only an error code and description.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnSetPresetListener;
import com.lanvitia.airimos.parameter.SetPresetParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.PresetInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

public class SetPresetTask extends BaseTask{
    private SetPresetParam mParam;
    private OnSetPresetListener mListener;
    
    public SetPresetTask(SetPresetParam param,OnSetPresetListener listener){
        this.mParam = param;
        this.mListener = listener;
        
    }
    
    @Override
    protected TaskResult doInBackground(Void... params) {
        TaskResult taskResult = null;
        
        // A null parameter object makes the task return null, and onPostExecute then skips the
        // listener.
        if(null == mParam){
            return taskResult;
        }
        
        taskResult = new TaskResult();
        
        TTransport imosTransport = null;
        
        try {
            // Uses a 15000 ms timeout, half that of the query tasks. The finally block closes the
            // socket only if open() succeeded.
            imosTransport =  new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);
            TBinaryProtocol imosProtocol = new TBinaryProtocol(imosTransport);
            imos.Client imosClient = new imos.Client(imosProtocol);
            imosTransport.open();
            PresetInfo presetInfo = new PresetInfo();
            presetInfo.setPresetValue(mParam.getPresetValue());
            presetInfo.setPresetDesc(mParam.getPresetDesc());
            imosClient.setPreset(InfoManager.getUserSession(), mParam.getCameraCode(), presetInfo);

        } catch (AirException e) {
            taskResult.setError(e.getErrorCode());
            taskResult.setErrorDesc(e.getErrorMessage());
            e.printStackTrace();
        } catch (TException e) {
            // Thrift failures that are not server errors get the fixed code 50000 and no
            // description.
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
        if(null == result || null == mListener){
            return;
        }
        
        // Only the error code and description are passed, because no object is produced on
        // success.
        mListener.setPresetResult(result.getError(), result.getErrorDesc());
        
        super.onPostExecute(result);
    }
    
    
}
