/*
 * Asks the server to start a transcoded replay of one recorded file from a camera, and reports the
 * returned replay session string to an OnStartReplayListener. doInBackground opens a Thrift binary
 * connection to the server held by InfoManager. It sends the user session, camera code, record
 * window, bitrate, frame rate and resolution, then closes the connection. onPostExecute passes the
 * error code, description and session to the listener.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnStartReplayListener;
import com.lanvitia.airimos.parameter.StartReplayParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.VideoRecordInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

class StartReplayTask extends BaseTask {

	private StartReplayParam mParam;

	private OnStartReplayListener mResultListener = null;

	public StartReplayTask(StartReplayParam param,
			OnStartReplayListener listener) {
		this.mResultListener = listener;
		this.mParam = param;
	}

	@Override
	protected TaskResult doInBackground(Void... params) {
		imos.Client logic = null;
		TTransport logicTransport = null;
		TaskResult result = null;
		// With no parameters the result stays null, so onPostExecute skips the listener entirely.
		if (mParam == null) {
			return result;
		}

		result = new TaskResult();
		// Copies the file name, begin time and end time from the parameter's record info into the
		// protocol's own VideoRecordInfo before any connection is made.
		VideoRecordInfo recordInfo = new VideoRecordInfo(mParam
				.getRecodeInfo().getFileName(), mParam.getRecodeInfo()
				.getBeginTime(), mParam.getRecodeInfo().getEndTime());
		try {
			// The timeout is 15 * 1000 = 15000 milliseconds.
			logicTransport = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(), 15 * 1000);
			TBinaryProtocol protocol = new TBinaryProtocol(logicTransport);
			logic = new imos.Client(protocol);
			logicTransport.open();
			String session = logic.startReplayWithTranscode(
					InfoManager.getUserSession(), mParam.getCameraCode(),
					recordInfo, mParam.getBitrate(), mParam.getFramerate(),
					mParam.getResolution());
			result.setResultObj(session);

		} catch (AirException e) {
			// A server-side AirException keeps its own code and message; any other TException,
			// such as a failed open or read, gets the fixed code 50000 with no description.
			result.setError(e.getErrorCode());
			result.setErrorDesc(e.getErrorMessage());
			e.printStackTrace();

		} catch (TException e) {
			result.setError(50000L);
			e.printStackTrace();
		} finally {
			// The transport is null if construction threw, and not open if open() failed, so
			// close() only runs on a live connection.
			if (logicTransport != null && logicTransport.isOpen()) {
				logicTransport.close();
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(TaskResult result) {
		if (result != null && mResultListener != null) {
			// On failure the result object is null, so the listener receives a null session
			// alongside the error code.
			mResultListener.onStartReplayResult(result.getError(),
					result.getErrorDesc(), (String) result.getResultObj());
			super.onPostExecute(result);
		}

	}

}
