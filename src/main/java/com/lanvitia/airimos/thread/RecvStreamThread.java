package com.lanvitia.airimos.thread;

import com.lanvitia.airimos.Player;

import java.net.Socket;
import java.net.SocketTimeoutException;
import java.io.InputStream;

/**
 * Receives the media stream of one play session and hands it to the player: connects to the
 * media port, sends the play session string, then feeds what arrives to the player until
 * interrupted or the server closes the stream.
 */
public class RecvStreamThread extends Thread {
    private Player mPlayer;
    private String mServer;
    private int mPort;
    private String mPlaySession;

    public RecvStreamThread(Player player, String server, int port, String playSession) {
        mPlayer = player;
        mServer = server;
        mPort = port;
        mPlaySession = playSession;
    }

    @Override
    public void run() {
        Socket socket = null;
        try {
            socket = new Socket(mServer, mPort);
            // A short read timeout lets the loop see an interrupt while no data comes.
            socket.setSoTimeout(1000);
            // Written once before any read, in the platform default charset, with no length or
            // terminator added.
            socket.getOutputStream().write(mPlaySession.getBytes());
            InputStream in = socket.getInputStream();
            byte[] buffer = new byte[64 * 1024];
            while (!isInterrupted()) {
                int len;
                try {
                    // read returns -1 at end of stream. A timeout only loops back to check for an
                    // interrupt.
                    len = in.read(buffer);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                if (len < 0) {
                    break;
                }
                // Only the first len bytes are valid, and the next read overwrites the buffer.
                mPlayer.AVInputData(buffer, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // socket stays null if the constructor threw.
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
