/*
 * Asks the server to release the Ptz lock on a camera for the current user session and reports the
 * outcome to an OnUnLockPtzListener. It reuses LockPtzParam but reads only its camera code.
 * doInBackground opens a Thrift binary connection to the InfoManager server with a 15-second
 * timeout, calls unLockPtz and closes the connection. onPostExecute forwards the error code and
 * description.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnUnLockPtzListener;
import com.lanvitia.airimos.parameter.LockPtzParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

public class UnLockPtzTask extends BaseTask {

	private LockPtzParam mParam;

	private OnUnLockPtzListener mResultListener = null;

	public UnLockPtzTask(LockPtzParam param, OnUnLockPtzListener listener) {
		this.mParam = param;
		this.mResultListener = listener;
	}

	@Override
	protected TaskResult doInBackground(Void... params) {

		imos.Client logic = null;
		TTransport logicTransport = null;
		TaskResult result = null;
		// If either check fails, the result is null, so onPostExecute calls neither the listener
		// nor the base class.
		if (params == null || mParam == null) {
			return result;
		}
		result = new TaskResult();
		try {
			logicTransport = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(), 15 * 1000);
			TBinaryProtocol protocol = new TBinaryProtocol(logicTransport);
			logic = new imos.Client(protocol);
			logicTransport.open();
			logic.unLockPtz(InfoManager.getUserSession(), mParam.getCameraCode());
		} catch (AirException e) {
			result.setError(e.getErrorCode());
			result.setErrorDesc(e.getErrorMessage());
			e.printStackTrace();
		} catch (TException e) {
			// Connection or protocol failures get the fixed code 50000 and no description; a
			// server AirException keeps its own code and message.
			result.setError(50000L);
			e.printStackTrace();
		} finally {
			if (logicTransport != null && logicTransport.isOpen()) {
				logicTransport.close();
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(TaskResult result) {
		if (result != null && mResultListener != null) {
			mResultListener.onUnLockPtzResult(result.getError(), result.getErrorDesc());
			// super.onPostExecute runs only together with the listener callback, so without a
			// listener the base class never sees the result.
			super.onPostExecute(result);
		}
	}

}
