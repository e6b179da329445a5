/*
 * Holds one public integer code, set once by its constructor.
 */
package com.dorvinix.printtest.event;

public class CloseEvent {

	private static final String TAG = "CloseEvent";

	public int msg;

	public CloseEvent(int msg) {
		this.msg = msg;
	}
}
