/*
 * Holds one integer code; UsbSettingFragment receives it through EventBus and switches on it.
 */
package com.dorvinix.printtest.event;

public class ConnectEvent {

	private static final String TAG = "ConnectEvent";

	public int msg;

	public ConnectEvent(int msg) {
		this.msg = msg;
	}
}
