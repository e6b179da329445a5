/*
 * Fetches pending push messages from the server with a caller-supplied timeout and turns each one
 * into an AlarmInfo. The Thrift call runs in doInBackground on a worker thread and uses the
 * server, port and session stored in InfoManager; the socket is closed in finally whether or not
 * the call succeeded. The converted list is stored as the TaskResult's result object.
 * onPostExecute casts it back and passes it, together with the error fields, to the listener on
 * the UI thread.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnGetAlarmListener;
import com.lanvitia.airimos.obj.AlarmInfo;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.PushMessageInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

public class GetAlarmMessageTask extends BaseTask {
    /**
     * Passed unchanged as the timeout argument of getPushMessages.
     */
    private int mTimeOut = 0;
    private OnGetAlarmListener mListener = null;

    public GetAlarmMessageTask(int timeOut, OnGetAlarmListener listener) {
        mTimeOut = timeOut;
        mListener = listener;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {
        TaskResult result = null;
        if (params == null) {
            return result;
        }

        result = new TaskResult();
        TTransport transport = null;
        try {
            // This 15000 ms socket timeout is separate from mTimeOut, which is sent to the server
            // as a call argument.
            transport = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);
            TBinaryProtocol protocol = new TBinaryProtocol(transport);
            imos.Client client = new imos.Client(protocol);

            transport.open();
            // 调用接口获取结果
            List<PushMessageInfo> list = client.getPushMessages(InfoManager.getUserSession(), mTimeOut);

            // 数据转换
            if (list != null) {
                int size = list.size();
                List<AlarmInfo> alarmList = new ArrayList<AlarmInfo>();

                // Copies ten fields from each message and keeps the server's order; for example,
                // three messages become a three-element AlarmInfo list.
                for (int i = 0; i < size; i++) {
                    PushMessageInfo info = list.get(i);
                    AlarmInfo alarm = new AlarmInfo();
                    alarm.setType(info.getType());
                    alarm.setAlarmEventCode(info.getAlarmEventCode());
                    alarm.setAlarmSrcCode(info.getAlarmSrcCode());
                    alarm.setAlarmSrcName(info.getAlarmSrcName());
                    alarm.setActiveName(info.getActiveName());
                    alarm.setAlarmType(info.getAlarmType());
                    alarm.setAlarmLevel(info.getAlarmLevel());
                    alarm.setAlarmTime(info.getAlarmTime());
                    alarm.setAlarmDesc(info.getAlarmDescription());
                    alarm.setPlayCameraCode(info.getPlayCameraCode());

                    alarmList.add(alarm);
                }

                result.setResultObj(alarmList);
            }

        } catch (AirException e) {
            result.setError(e.getErrorCode());
            result.setErrorDesc(e.getErrorMessage());
            e.printStackTrace();
        } catch (TException e) {
            result.setError(50000L);
            e.printStackTrace();
        } finally {
            if (transport != null && transport.isOpen()) {
                transport.close();
            }
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(TaskResult result) {
        // The unchecked cast holds because doInBackground only ever stores a List<AlarmInfo> as
        // the result object.
        if (result != null && mListener != null) {
            mListener.onGetAlarmResult(result.getError(), result.getErrorDesc(), (List<AlarmInfo>) result.getResultObj());
            super.onPostExecute(result);
        }
    }
}
