/*
 * Asks the server to open a voice channel to a device and reports the connection details as a
 * TalkbackInfo to an OnStartTalkbackListener. doInBackground sends the user session and device
 * code over a short-lived Thrift binary connection to the InfoManager server. The reply's data
 * port and session string are paired with that same server address. onPostExecute passes the error
 * code, description and TalkbackInfo to the listener.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnStartTalkbackListener;
import com.lanvitia.airimos.obj.TalkbackInfo;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.VoiceInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

class StartTalkbackTask extends BaseTask {

	private String mDeviceCode;

	private OnStartTalkbackListener mResultListener = null;

	public StartTalkbackTask(String deviceCode,
			OnStartTalkbackListener listener) {
		this.mResultListener = listener;
		this.mDeviceCode = deviceCode;
	}

	@Override
	protected TaskResult doInBackground(Void... arg0) {
		imos.Client logic = null;
		TTransport logicTransport = null;
		TaskResult result = null;
		// A null device code yields a null result and no listener callback.
		if (mDeviceCode == null) {
			return result;
		}
		result = new TaskResult();
		try {
			logicTransport = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(), 15 * 1000);
			TBinaryProtocol protocol = new TBinaryProtocol(logicTransport);
			logic = new imos.Client(protocol);
			logicTransport.open();
			VoiceInfo voiceInfo = logic.startVoiceToDevice(
					InfoManager.getUserSession(), mDeviceCode);
			// The talkback host is the server the request went to, not a host taken from the
			// reply.
			TalkbackInfo talkbackInfo = new TalkbackInfo(
					InfoManager.getServer(), voiceInfo.getDataPort(),
					voiceInfo.getStrSession());
			result.setResultObj(talkbackInfo);
		} catch (AirException e) {
			result.setError(e.getErrorCode());
			result.setErrorDesc(e.getErrorMessage());
			e.printStackTrace();
		} catch (TException e) {
			// Transport or protocol failures get the fixed code 50000 with no description, while a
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
			mResultListener.onStartTalkbackResult(result.getError(),
					result.getErrorDesc(), (TalkbackInfo) result.getResultObj());
			super.onPostExecute(result);
		}

	}

}
