/*
 * Tells the server to end a voice channel opened earlier and reports the outcome to an
 * OnStopTalkbackListener. The channel is named by the session string inside the TalkbackInfo.
 * doInBackground sends the user session and that string over a Thrift binary connection to the
 * InfoManager server, with a 15-second timeout, then closes it. onPostExecute forwards the error
 * code and description.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnStopTalkbackListener;
import com.lanvitia.airimos.obj.TalkbackInfo;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

class StopTalkbackTask extends BaseTask {

	private TalkbackInfo mTalkbackInfo;

	private OnStopTalkbackListener mResultListener = null;

	public StopTalkbackTask(TalkbackInfo talkbackInfo,
			OnStopTalkbackListener listener) {
		this.mResultListener = listener;
		this.mTalkbackInfo = talkbackInfo;
	}

	@Override
	protected TaskResult doInBackground(Void... arg0) {
		imos.Client logic = null;
		TTransport logicTransport = null;
		TaskResult result = new TaskResult();
		try {
			logicTransport = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(), 15 * 1000);
			TBinaryProtocol protocol = new TBinaryProtocol(logicTransport);
			logic = new imos.Client(protocol);
			logicTransport.open();
			// Only the TalkbackInfo's session string is used; its host and port play no part in
			// stopping.
			logic.stopVoiceToDevice(InfoManager.getUserSession(),
					mTalkbackInfo.getSession());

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
			// No result object is read here, since the stop call returns nothing.
			mResultListener.onStopTalkbackResult(result.getError(),
					result.getErrorDesc());
			super.onPostExecute(result);
		}
	}

}
