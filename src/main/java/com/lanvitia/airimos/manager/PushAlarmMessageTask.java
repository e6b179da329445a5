/*
 * Pushes an alarm event for a camera to the service through sendImperativeEvent, carrying the
 * alarm type and description from PushAlarmParam. Each run opens a Thrift socket to the address
 * and port held by InfoManager, makes one call with the stored session and then closes the socket.
 * The resulting error code and description go to OnPushAlarmListener.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnPushAlarmListener;
import com.lanvitia.airimos.parameter.PushAlarmParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 接入方推送告警消息异步调用
 */
public class PushAlarmMessageTask extends BaseTask
{
	private PushAlarmParam mParam;
	private OnPushAlarmListener mListener;

	/**
	 * @param param 告警推送参数
	 * @param l 回调
	 */
	public PushAlarmMessageTask(PushAlarmParam param, OnPushAlarmListener l)
	{
		mParam = param;
		mListener = l;
	}

	@Override
	protected TaskResult doInBackground(Void... params)
	{
		TaskResult result = null;
		
		// With a null varargs array the task returns null and the listener is not called.
		if (params != null)
		{
			result = new TaskResult();
			TTransport transport = null;
			
			try
			{
				transport = new TSocket(InfoManager.getServer(),
						InfoManager.getServicePort(), 15000);
				
				TBinaryProtocol protocol = new TBinaryProtocol(transport);
				
				imos.Client client = new imos.Client(protocol);
				
				transport.open();
				
				client.sendImperativeEvent(
						InfoManager.getUserSession(),
						mParam.getCameraCode(),
						mParam.getAlarmType(),
						mParam.getAlarmDesc());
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
		// The listener callback and the base-class post-processing both run only when a result and
		// a listener are present.
		if (taskResult != null && mListener != null)
		{
			mListener.onPushAlarmResult(taskResult.getError(), taskResult.getErrorDesc());
			
			super.onPostExecute(taskResult);
		}
	}
}
