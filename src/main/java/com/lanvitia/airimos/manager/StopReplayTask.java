/*
 * Tells the server to end a replay session and reports success or the error to an
 * OnStopReplayListener. doInBackground connects to the InfoManager server over Thrift binary with
 * a 15-second timeout. It calls stopReplay with the user session and the replay session, and
 * closes the socket in finally. onPostExecute hands the error code and description to the
 * listener.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnStopReplayListener;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

class StopReplayTask extends BaseTask {

	private String mPlaySession;

	private OnStopReplayListener mResultListener = null;

	public StopReplayTask(String playSession, OnStopReplayListener listener) {
		this.mResultListener = listener;
		this.mPlaySession = playSession;
	}

	@Override
	protected TaskResult doInBackground(Void... params) {
		imos.Client logic = null;
		TTransport logicTransport = null;
		// The result is built up front, so it is non-null on every returning path, and no null
		// check guards the play session.
		TaskResult result = new TaskResult();
		try {
			logicTransport = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(), 15 * 1000);
			TBinaryProtocol protocol = new TBinaryProtocol(logicTransport);
			logic = new imos.Client(protocol);
			logicTransport.open();
			logic.stopReplay(InfoManager.getUserSession(), mPlaySession);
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
			// Close only when open, because the socket may never have been constructed or opened.
			if (logicTransport != null && logicTransport.isOpen()) {
				logicTransport.close();
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(TaskResult result) {
		if (result != null && mResultListener != null) {
			mResultListener.onStopReplayResult(result.getError(),
					result.getErrorDesc());
			super.onPostExecute(result);
		}
	}

}
