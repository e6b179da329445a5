/*
 * Forwards one pan-tilt-zoom command for a camera to the service over a fresh Thrift socket. The
 * command value and two speed values come from PtzCommandParam. Address, port and session come
 * from InfoManager, so login must have succeeded first. The outcome, as an error code and
 * description, reaches OnPtzCommandListener through onPostExecute.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnPtzCommandListener;
import com.lanvitia.airimos.parameter.PtzCommandParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 云台控制Task
 *
 */
class PtzCommandTask extends BaseTask
{
	private PtzCommandParam mParam;
	private OnPtzCommandListener mResultListener = null;
	
	public PtzCommandTask(PtzCommandParam param, OnPtzCommandListener resultListener)
	{
		mResultListener = resultListener;
		mParam = param;
	}
	
	@Override
	protected TaskResult doInBackground(Void... param)
	{
		// The varargs are not checked here, so a result always exists, and mParam must be non-null
		// when the task runs.
		TaskResult result = new TaskResult();
		
		TTransport transport = null;
		
		try
		{
			transport = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(), 15000);
			
			TBinaryProtocol protocol = new TBinaryProtocol(transport);
			
			imos.Client client = new imos.Client(protocol);
			
			transport.open();
			
			client.ptzCommand(InfoManager.getUserSession(), 
					mParam.getCameraCode(),
					mParam.getCmd(), 
					mParam.getSpeed1(), 
					mParam.getSpeed2());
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
			// open() may have thrown, so only a transport that actually opened is closed.
			if (transport != null && transport.isOpen())
			{
				transport.close();
			}
		}
		
		return result;
	}
	
	@Override
	protected void onPostExecute(TaskResult result)
	{
		if (result != null && mResultListener != null)
		{
			mResultListener.onPtzCommandResult(result.getError(), result.getErrorDesc());
			super.onPostExecute(result);
		}
	}
}
