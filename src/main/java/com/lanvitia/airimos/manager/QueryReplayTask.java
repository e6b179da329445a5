/*
 * Queries the server for recorded video segments of one camera between a begin and end time, paged
 * by offset and limit, and hands them to an OnQueryReplayListener. The constructor only stores the
 * parameters. The background step opens a fresh Thrift binary connection, sends the user session,
 * camera code, time range and paging info, and turns each returned VideoRecordInfo into a
 * RecordInfo. Errors are packed into the TaskResult, which onPostExecute unpacks into the listener
 * callback.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnQueryReplayListener;
import com.lanvitia.airimos.obj.QueryCondition;
import com.lanvitia.airimos.obj.RecordInfo;
import com.lanvitia.airimos.parameter.QueryReplayParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.QueryPageInfo;
import com.lanvitia.airimos.protocol.VideoRecordInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

class QueryReplayTask extends BaseTask {
    private QueryReplayParam mParam = null;
    private OnQueryReplayListener mResultListener = null;

    public QueryReplayTask(QueryReplayParam param, OnQueryReplayListener listener) {
        super();

        mResultListener = listener;
        mParam = param;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {
        // Stays null when no parameters were given, so onPostExecute returns early and the
        // listener is never called.
        TaskResult taskResult = null;

        if (mParam == null) {
            return taskResult;
        } else {
            taskResult = new TaskResult();
        }

        TTransport transport = null;
        try {
            // A new socket is made for every query with a 30000 ms timeout. It is opened only
            // after the client is built on it, and the finally block closes it only if open()
            // succeeded.
            transport = new TSocket(InfoManager.getServer(),
                                    InfoManager.getServicePort(), 30000);
            TBinaryProtocol protocol = new TBinaryProtocol(transport);
            imos.Client client = new imos.Client(protocol);
            transport.open();

            QueryPageInfo qp = new QueryPageInfo();
            QueryCondition qc = mParam.getQueryCondition();
            // The caller's QueryCondition maps field for field onto the wire paging struct: offset
            // and limit pick the page, and isSub is passed through as given.
            qp.setOffset(qc.getOffset());
            qp.setLimit(qc.getLimit());
            qp.setIsSub(qc.getIsQuerySub());

            List<VideoRecordInfo> riList = client.queryReplay(InfoManager.getUserSession(),
                                           mParam.getCameraCode(), mParam.getBeginTime(),
                                           mParam.getEndTime(), qp);
            // When the server returns no list, no result object is stored and the listener gets
            // whatever TaskResult holds by default.
            if (riList != null) {
                List<RecordInfo> rList = new ArrayList<>();
                int size = riList.size();
                for (int i = 0; i < size; i++) {
                    RecordInfo ri = new RecordInfo();
                    ri.setBeginTime(riList.get(i).getBeginDatetime());
                    ri.setEndTime(riList.get(i).getEndDatetime());
                    ri.setFileName(riList.get(i).getFilename());
                    rList.add(ri);
                }
                taskResult.setResultObj(rList);
            }

        } catch (AirException e) {
            // The server's own error code and text are kept for the listener, and this catch stays
            // ahead of the TException one below.
            taskResult.setError(e.getErrorCode());
            taskResult.setErrorDesc(e.getErrorMessage());
            e.printStackTrace();
        } catch (TException e) {
            // Transport or protocol failures carry no server code, so the fixed code 50000 is
            // reported and the description is left unset.
            taskResult.setError(50000L);
            e.printStackTrace();
        } finally {
            if (transport != null && transport.isOpen()) {
                transport.close();
            }
        }

        return taskResult;
    }

    @Override
    protected void onPostExecute(TaskResult result) {
        if (result == null || mResultListener == null) {
            return;
        }

        // The cast holds because doInBackground stores nothing but a List<RecordInfo> as the
        // result object.
        mResultListener.onQueryReplayResult(result.getError(), result.getErrorDesc(),
                                             (List<RecordInfo>)result.getResultObj());

        super.onPostExecute(result);
    }
}
