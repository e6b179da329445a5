/*
 * Ends the stored session by calling logout on the service whose address and port InfoManager
 * holds, then reports the outcome to the listener. It takes no parameters and always builds a
 * result, so the listener is called on every run whenever one is set.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnLogoutListener;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 登出任务
 *
 */
class LogoutTask extends BaseTask
{
	private OnLogoutListener mResultListener = null;
	
	public LogoutTask(OnLogoutListener resultListener)
	{
		mResultListener = resultListener;
	}
	
	@Override
	protected TaskResult doInBackground(Void... param)
	{
		// The result is created up front. A Thrift failure then yields error 50000, and a server
		// error yields its own code and text. With no exception, the result stays as TaskResult
		// initialises it.
		TaskResult result = new TaskResult();
		TTransport transport = null;
		
		try
		{
			transport = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(), 15000);
			
			TBinaryProtocol protocol = new TBinaryProtocol(transport);
			
			imos.Client client = new imos.Client(protocol);
			
			transport.open();
			
			client.logout(InfoManager.getUserSession());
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
		
		return result;
	}
	
	@Override
	protected void onPostExecute(TaskResult result)
	{
		if (result != null && mResultListener != null)
		{
			mResultListener.onLogoutResult(result.getError(), result.getErrorDesc());
			super.onPostExecute(result);
		}
	}
}
