/*
 * Callback interface with one onResult method that receives a Socket object.
 */
package com.lanvitia.airimos.listener;

import java.net.Socket;

public interface OnCreateSocketListener {
	public void onResult(Socket socket);
}
