/*
 * Tells the server to end a live-view play session and reports success or the error to an
 * OnStopLiveListener. doInBackground opens a Thrift binary connection to the InfoManager server
 * with a 15-second timeout. It calls stopLive with the user session and play session, and closes
 * the connection in finally. onPostExecute forwards only the error code and description.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnStopLiveListener;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

class StopLiveTask extends BaseTask {

	private String mPlaySession;

	private OnStopLiveListener mResultListener = null;

	public StopLiveTask(String playSession, OnStopLiveListener listener) {
		this.mResultListener = listener;
		this.mPlaySession = playSession;
	}

	@Override
	protected TaskResult doInBackground(Void... params) {
		imos.Client logic = null;
		TTransport logicTransport = null;
		// The result is created before anything can fail, so it is non-null on every path that
		// returns, and a null play session is still sent to the server.
		TaskResult result = new TaskResult();
		try {
			logicTransport = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(), 15 * 1000);
			TBinaryProtocol protocol = new TBinaryProtocol(logicTransport);
			logic = new imos.Client(protocol);
			logicTransport.open();
			logic.stopLive(InfoManager.getUserSession(), mPlaySession);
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
			// No result object is read here, since stopping returns nothing.
			mResultListener.onStopLiveResult(result.getError(),
					result.getErrorDesc());
			super.onPostExecute(result);
		}
	}

}
