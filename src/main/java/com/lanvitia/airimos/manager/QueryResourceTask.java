/*
 * Searches the server for cameras under an organization code that match a search string, paged by
 * offset and limit, and delivers them as ResourceInfo objects to an OnQueryResourceListener.
 * Unlike the replay query, the paging struct is built before any connection is made. The
 * background step then makes one Thrift call over a fresh socket and copies each CameraInfo field
 * by field. Server and transport errors become codes in the TaskResult, which onPostExecute passes
 * to the listener together with the list.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnQueryResourceListener;
import com.lanvitia.airimos.obj.QueryCondition;
import com.lanvitia.airimos.obj.ResourceInfo;
import com.lanvitia.airimos.parameter.QueryResourceParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.CameraInfo;
import com.lanvitia.airimos.protocol.QueryPageInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

class QueryResourceTask extends BaseTask {
    private QueryResourceParam mParam = null;
    private OnQueryResourceListener mResultListener = null;

    public QueryResourceTask(QueryResourceParam param, OnQueryResourceListener listener) {
        super();

        mResultListener = listener;
        mParam = param;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {

        // Null parameters yield a null result, which makes onPostExecute skip the callback.
        TaskResult taskResult = null;

        if (mParam == null) {
            return taskResult;
        }

        taskResult = new TaskResult();

        // Paging values come from the caller's QueryCondition: offset and limit select the page,
        // and isSub is forwarded unchanged.
        QueryPageInfo qp = new QueryPageInfo();
        QueryCondition qc = mParam.getQueryCondition();
        qp.setOffset(qc.getOffset());
        qp.setLimit(qc.getLimit());
        qp.setIsSub(qc.getIsQuerySub());

        TTransport transport = null;
        try {
            // One connection is made per query with a 30000 ms timeout, and finally closes it only
            // if open() succeeded.
            transport = new TSocket(InfoManager.getServer(),
                                    InfoManager.getServicePort(), 30000);
            TBinaryProtocol protocol = new TBinaryProtocol(transport);
            imos.Client client = new imos.Client(protocol);
            transport.open();
            List<CameraInfo> ciList = client.queryCameras(InfoManager.getUserSession(),
                                      mParam.getOrgCode(), mParam.getMatchString(), qp);
            if (ciList != null) {
                int size = ciList.size();
                List<ResourceInfo> rList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    CameraInfo ci = ciList.get(i);
                    ResourceInfo ri = new ResourceInfo();
                    // The camera type goes into the resource sub-type while the resource type is
                    // copied as is. The sharing and online flags come from the two boolean
                    // getters.
                    ri.setResCode(ci.getCameraCode());
                    ri.setResName(ci.getCameraName());
                    ri.setResType(ci.getResType());
                    ri.setResSubType(ci.getCameraType());
                    ri.setIsShared(ci.isIsBeShare());
                    ri.setIsOnline(ci.isIsOnline());
                    rList.add(ri);
                }
                taskResult.setResultObj(rList);
            }
        } catch (AirException e) {
            // Reads the exception's public fields directly, so the server's code and message reach
            // the listener. This catch comes before the TException catch.
            taskResult.setError(e.errorCode);
            taskResult.setErrorDesc(e.errorMessage);
            e.printStackTrace();
        } catch (TException e) {
            // Other Thrift failures carry no server code, so the fixed value 50000 is used and the
            // description is left unset.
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

        // The cast holds because doInBackground stores nothing but a List<ResourceInfo> as the
        // result object.
        mResultListener.onQueryResourceResult(result.getError(), result.getErrorDesc(),
                                              (List<ResourceInfo>)result.getResultObj());

        super.onPostExecute(result);
    }
}
