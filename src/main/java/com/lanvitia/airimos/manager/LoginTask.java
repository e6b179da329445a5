/*
 * Logs in over a short-lived Thrift connection to the server and port given in the LoginParam,
 * sending the user name with an MD5 hash of the password. On a non-null session reply it records
 * the server address and session in InfoManager, which the other tasks read to reach the service
 * and identify the user. Failures become an error code and description in the TaskResult, which
 * onPostExecute hands to the listener.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnLoginListener;
import com.lanvitia.airimos.parameter.LoginParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.SessionInfo;
import com.lanvitia.airimos.protocol.imosLogin;
import com.lanvitia.airimos.result.TaskResult;
import com.lanvitia.airimos.util.MD5;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 登录任务
 *
 */
class LoginTask extends BaseTask
{
	private LoginParam mParam = null;
	private OnLoginListener mResultListener = null;
	
	public LoginTask(LoginParam param, OnLoginListener resultListener)
	{
		mResultListener = resultListener;
		mParam = param;
	}
	
	@Override
	protected TaskResult doInBackground(Void... param)
	{
		TaskResult result = null;
		
		// Without parameters no result is built, so the listener is never called.
		if (mParam == null)
		{
			
		}
		else
		{
			result = new TaskResult();
			
			TTransport transport = null;
			
			try
			{
				transport = new TSocket(mParam.getServer(), mParam.getPort(), 30000);
				
				TBinaryProtocol protocol = new TBinaryProtocol(transport);
				
				imosLogin.Client client = new imosLogin.Client(protocol);
				
				transport.open();
				
				SessionInfo sessionInfo = client.login(mParam.getUserName(), MD5.md5(mParam.getPassword()), 1L);
				
				if (sessionInfo != null)
				{
					//登录成功,保存sessionInfo,当前服务器地址
					InfoManager.setServer(mParam.getServer());
					// Only the server address and session are stored. The other tasks connect on
					// InfoManager.getServicePort(), not on the login port.
					InfoManager.setSessionInfo(sessionInfo);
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
	protected void onPostExecute(TaskResult result)
	{
		if (result != null && mResultListener != null)
		{
			mResultListener.onLoginResult(result.getError(), result.getErrorDesc());
			super.onPostExecute(result);
		}
	}
}
