/*
 * Listens on the shared socket while running is true. Each reply whose bytes 2-3 match the
 * transactionId set by BroadcastThread becomes a DeviceInfo passed to the handler's deviceFound.
 * It reads the MAC from bytes 14-19, the IPv4 address from bytes 20-23 and a zero-terminated type
 * string from byte 32.
 */
package com.dorvinix.printerlib.util;

import java.io.IOException;
import java.net.DatagramPacket;

/**
 * 接收返回信息的线程
 */
class ReceiveThread extends Thread {

    WifiPrinterIPUtil util;
    WifiPrinterIPUtil.RefleshHandler handler;

    ReceiveThread(WifiPrinterIPUtil util, WifiPrinterIPUtil.RefleshHandler handler) {
        this.util = util;
        this.handler = handler;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[256];
        DatagramPacket p = new DatagramPacket(buffer, buffer.length);

        //刷新凭证
        while (util.running) {
            // Clearing the tag bytes before each receive stops a reply shorter than four bytes
            // from matching on bytes left over from an earlier packet.
            buffer[2] = 0x00;
            buffer[3] = 0x00;
            try {
                util.socket.receive(p);
                if (buffer[2] == util.transactionId[0] && buffer[3] == util.transactionId[1]) {
                    // Zeroing the last byte keeps the type scan below from running past the
                    // 256-byte buffer.
                    buffer[255] = 0x00;
                    StringBuffer MAC = new StringBuffer();
                    for (int i = 14; i < 20; i++) {
                        // Hex digits are not zero-padded, so a byte 0x0A appears as "a" rather
                        // than "0a".
                        MAC.append(Integer.toHexString(buffer[i] & 0xFF));
                        if (i != 19) {
                            MAC.append(":");
                        }
                    }
                    StringBuffer IP = new StringBuffer();
                    for (int i = 20; i < 24; i++) {
                        // Masking with 0xFF turns signed bytes into 0-255, so byte -64 prints as
                        // 192.
                        IP.append(buffer[i] & 0xFF);
                        if (23 != i) {
                            IP.append(".");
                        }
                    }
                    int endIndex = 0;
                    // 计算type 结束位置
                    for (; buffer[32 + endIndex] != 0x00; endIndex++) {
                    }

                    DeviceInfo d = new DeviceInfo();
                    d.ip = IP.toString();
                    d.type = new String(buffer, 32, endIndex);
                    d.mac = MAC.toString();

                    LogUtil2.info("UDPBroadcast", "" + d.mac);
                    LogUtil2.info("UDPBroadcast", "" + d.ip);
                    LogUtil2.info("UDPBroadcast", "" + d.type);
                    // deviceFound is called on this receiving thread once per matching reply, so a
                    // printer that answers several broadcasts is reported several times.
                    handler.deviceFound(d);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
