/*
 * Fetches one page of preset positions for a camera from the service and passes them, with any
 * error, to OnQueryPresetListener. Before connecting, the page limit and offset are copied from
 * the param's QueryCondition into a QueryPageInfo. The call then uses InfoManager's address, port
 * and session over a per-run Thrift socket. The returned list travels as the TaskResult's result
 * object and is cast back to List<PresetInfo> in onPostExecute.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnQueryPresetListener;
import com.lanvitia.airimos.obj.QueryCondition;
import com.lanvitia.airimos.parameter.QueryPresetParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.PresetInfo;
import com.lanvitia.airimos.protocol.QueryPageInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 查询预置点异步任务
 *
 */
public class QueryPresetTask extends BaseTask
{
	private QueryPresetParam mParam;
	private OnQueryPresetListener mListener;
	
	/**
	 * @param param 参数
	 * @param listener 回调
	 */
	public QueryPresetTask(QueryPresetParam param, OnQueryPresetListener listener)
	{
		mParam = param;
		mListener = listener;
	}
	
	@Override
	protected TaskResult doInBackground(Void... params)
	{
		TaskResult result = null;
		
		if (params != null)
		{
			result = new TaskResult();
			
			TTransport transport = null;
			
			//查询偏移量参数
			QueryPageInfo queryPageInfo = new QueryPageInfo();
			// This is read outside the try block, so a null param or query condition is not turned
			// into an error code. Both must be set before the task runs.
			QueryCondition queryCondition = mParam.getQueryCondition();
			queryPageInfo.setLimit(queryCondition.getLimit());
			queryPageInfo.setOffset(queryCondition.getOffset());
			
			try
			{
				transport = new TSocket(InfoManager.getServer(),
						InfoManager.getServicePort(), 15000);
				
				TBinaryProtocol protocol = new TBinaryProtocol(transport);
				
				imos.Client client = new imos.Client(protocol);
				
				transport.open();
				
				List<PresetInfo> presets = client.queryPresetList(
						InfoManager.getUserSession(),
						mParam.getCameraCode(),
						queryPageInfo);
				
				// A null reply leaves the result object unset rather than storing null in it.
				if (presets != null)
				{
					result.setResultObj(presets);
				}
			}
			catch (AirException e)
			{
				result.setError(e.getErrorCode());
				result.setErrorDesc(e.getErrorMessage());
				
				e.printStackTrace();
			}
			catch (TException e)
			{
				//共用连接异常错误码给50000
				result.setError(50000L);
				e.printStackTrace();
			}
			finally
			{
				if (transport != null && transport.isOpen())
				{
					transport.close();
				}
			}
		}
		
		return result;
	}
	
	@Override
	protected void onPostExecute(TaskResult taskResult)
	{
		if (taskResult != null && mListener != null)
		{
			// The cast is unchecked, and it holds because doInBackground stores nothing but a
			// List<PresetInfo> as the result object. After an error, the list passed on is
			// whatever the unset result object holds.
			@SuppressWarnings("unchecked")
			List<PresetInfo> presets  = (List<PresetInfo>) taskResult.getResultObj();
			
			mListener.onQueryPresetResult(taskResult.getError(), taskResult.getErrorDesc(), presets);
			
			super.onPostExecute(taskResult);
		}
	}
}
