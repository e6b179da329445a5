/*
 * Sends a four-byte UDP datagram to port 3040 through the socket held by the shared
 * WifiPrinterIPUtil every three seconds, for as long as its running flag stays true. Before the
 * loop it copies payload bytes 2 and 3 into the shared transactionId, which ReceiveThread compares
 * against each reply.
 */
package com.dorvinix.printerlib.util;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.Random;

/**
 * 发送广播的线程
 */
class BroadcastThread extends Thread {

    final WifiPrinterIPUtil util;

    BroadcastThread(WifiPrinterIPUtil util) {
        this.util = util;
    }

    @Override
    public void run() {
        util.transactionId = new byte[2];
        byte[] buffer = {0, 0, 0, 0};
        // Bytes 2 and 3 form a per-search tag taken from a random value and the current time,
        // reduced modulo 256 to one byte each; bytes 0 and 1 stay zero.
        buffer[2] = (byte) (Math.abs(new Random().nextInt(255)) * System.currentTimeMillis() % 256);
        buffer[3] = (byte) (Math.abs(new Random().nextInt(255)) * System.currentTimeMillis() % 256);
        util.transactionId[0] = buffer[2];
        util.transactionId[1] = buffer[3];
        DatagramPacket datagram = null;
        try {
            datagram = new DatagramPacket(buffer, buffer.length, InetAddress.getByName(""), 3040);
        } catch (Exception e1) {
            LogUtil2.error("UDPBroadcast", e1.toString());
        }

        while (util.running) {
            try {
                // The socket is the one startSearch bound to port 5040, so replies come back to
                // the port where ReceiveThread listens.
                util.socket.send(datagram);
                LogUtil2.info("UDPBroadcast", "" + datagram.toString());
                sleep(3000);
            } catch (Exception e) {
                LogUtil2.error("UDPBroadcast", e.toString());
            }
        }
    }
}
