/*
 * Singleton that runs a UDP printer search. startSearch binds a socket on port 5040, schedules a
 * SearchTimeoutTask, and starts a ReceiveThread and a BroadcastThread. The two threads share the
 * socket, the running flag and transactionId through package-private fields. stopSearch clears
 * running and closes the socket, and each thread loop ends once it next checks running.
 */
package com.dorvinix.printerlib.util;

import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.Timer;

public class WifiPrinterIPUtil {
    private static final int PRINTER_PORT = 3040;
    private static final int LISTEN_PORT = 5040;
    private static final String LOG_TAG = "UDPBroadcast";
    private static final String EMPTY_STRING = "";
    private static WifiPrinterIPUtil instance = null;
    boolean running = true;
    private int timeoutMillis = 120000;
    private boolean searching = false;
    byte[] transactionId = null;
    DatagramSocket socket = null;

    private WifiPrinterIPUtil() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static WifiPrinterIPUtil getInstance() {
        if (null == instance) {
            instance = new WifiPrinterIPUtil();
        }
        return instance;
    }

    public void startSearch(int timeoutSeconds, RefleshHandler handler) {
        // A call made while a search is under way is ignored, handler included, until closeSocket
        // resets searching.
        if (!searching) {
            running = true;
            // Zero or negative timeouts keep the previous timeoutMillis, initially 120000 ms; 30
            // seconds becomes 30000 ms.
            if (0 != timeoutSeconds && timeoutSeconds > 0) {
                timeoutMillis = timeoutSeconds * 1000;
            }

            try {
                socket = new DatagramSocket(LISTEN_PORT);
            } catch (SocketException ex) {
                ex.printStackTrace();
            }

            new Timer().schedule(new SearchTimeoutTask(this), timeoutMillis);
            searching = true;
            startReceiving(handler);
            startBroadcasting();
        }
    }

    private void startReceiving(final RefleshHandler handler) {
        new ReceiveThread(this, handler).start();
    }

    private void startBroadcasting() {
        new BroadcastThread(this).start();
    }

    final void closeSocket() {
        // Resetting searching is what lets a later startSearch run again; once socket is null, a
        // second call does nothing beyond that reset.
        searching = false;
        if (socket != null && !socket.isClosed()) {
            try {
                socket.close();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil2.info(LOG_TAG, EMPTY_STRING);
            }
            socket = null;
        }
    }

    public void stopSearch() {
        // running is cleared before the socket closes, so a receive woken by the close finds the
        // flag off and its loop exits.
        running = false;
        closeSocket();
    }

    public interface RefleshHandler {
        public void deviceFound(DeviceInfo device);

        public void searchFinish();
    }
}
