/*
 * Holds one public integer code, set once by its constructor.
 */
package com.dorvinix.printtest.event;

public class SendEvent {

	private static final String TAG = "SendEvent";

	public int msg;

	public SendEvent(int msg) {
		this.msg = msg;
	}
}
