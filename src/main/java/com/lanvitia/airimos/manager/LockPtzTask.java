/*
 * Sends one request to lock the PTZ of a single camera and reports the outcome to a listener. The
 * server address, port and user session come from InfoManager, so a successful login must have
 * stored them first. Each run opens its own Thrift socket and closes it when done. A server error
 * passes on its code and text, while any other Thrift failure is reported as error 50000.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnLockPtzListener;
import com.lanvitia.airimos.parameter.LockPtzParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

public class LockPtzTask extends BaseTask
{
	private LockPtzParam mParam;
	private OnLockPtzListener mResultListener;
	
	public LockPtzTask(LockPtzParam param, OnLockPtzListener l)
	{
		mParam = param;
		mResultListener = l;
	}
	
	@Override
	protected TaskResult doInBackground(Void... params)
	{
		TaskResult result = null;
		
		// A null varargs array leaves result null, and onPostExecute then skips the listener
		// entirely.
		if (params != null)
		{
			result = new TaskResult();
			
			TTransport transport = null;
			
			try
			{
				// The third argument is the socket timeout in milliseconds, so this is 15 seconds.
				transport = new TSocket(InfoManager.getServer(),
						InfoManager.getServicePort(), 15000);
				
				TBinaryProtocol protocol = new TBinaryProtocol(transport);
				
				imos.Client client = new imos.Client(protocol);
				
				transport.open();
				
				client.lockPtz(InfoManager.getUserSession(), mParam.getCameraCode());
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
	protected void onPostExecute(TaskResult result)
	{
		if (result != null && mResultListener != null)
		{
			mResultListener.onLockPtzResult(result.getError(), result.getErrorDesc());
			
			super.onPostExecute(result);
		}
	}
}
