/*
 * Starts and stops two-way audio for a talkback session. start hands the TalkbackInfo to
 * SendTalkbackSessionTask, which reports back a socket. If a socket arrives, start runs a play
 * thread and a record thread on it and reports true; otherwise it reports false. The threads are
 * kept in static fields so a later stop() can interrupt both.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnCreateSocketListener;
import com.lanvitia.airimos.listener.OnSimpleResultListener;
import com.lanvitia.airimos.obj.TalkbackInfo;
import com.lanvitia.airimos.thread.TalkbackPlayThread;
import com.lanvitia.airimos.thread.TalkbackRecordThread;

import java.net.Socket;

public class TalkbackManager {
	private static TalkbackPlayThread mPlayThread;

	private static TalkbackRecordThread mRecordThread;

	public static void start(final TalkbackInfo info,
			final OnSimpleResultListener listener) {
		// A null info fails at once with false, without running the task.
		if (info == null) {
			if (listener != null) {
				listener.onResult(false);
			}
			return;
		}

		new SendTalkbackSessionTask(info, new OnCreateSocketListener() {

			@Override
			public void onResult(Socket socket) {
				if (socket == null) {
					if (listener != null) {
						listener.onResult(false);
					}
				} else {
					// Both threads share the one socket the task returned.
					mPlayThread = new TalkbackPlayThread(socket);
					mPlayThread.start();
					mRecordThread = new TalkbackRecordThread(socket);
					mRecordThread.start();
					if (listener != null) {
						listener.onResult(true);
					}
				}
			}
		}).execute();
	}

	public static void stop() {
		if (mPlayThread != null) {
			mPlayThread.interrupt();
			// Fields are cleared after interrupting, so a repeated stop() does nothing.
			mPlayThread = null;
		}

		if (mRecordThread != null) {
			mRecordThread.interrupt();
			mRecordThread = null;
		}
	}
}
