/*
 * Callback that takes an error code, a description and a TalkbackInfo object.
 */
package com.lanvitia.airimos.listener;

import com.lanvitia.airimos.obj.TalkbackInfo;

public interface OnStartTalkbackListener {
	public void onStartTalkbackResult(long error, String errorDesc, TalkbackInfo talkbackInfo);
}
