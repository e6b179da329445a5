/*
 * Sends and receives raw bytes over a TCP socket to the host and port given at construction.
 * connect() first calls disconnect(), so any earlier socket is closed before a new one is opened.
 * write() and read() each wrap the socket's stream on first use and keep it. Failures come back as
 * negative return codes and are also stored as TErrCode's last error code. disconnect() clears the
 * socket, both streams and the byte counter together.
 */
package com.dorvinix.printerlib.connection;

import android.content.Context;

import com.dorvinix.printerlib.cmd.TErrCode;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class TcpConnection extends Connection {
    private Socket socket = null;
    private String host = "192.168.43.250";
    private int port = 9100;
    private DataOutputStream output = null;
    private DataInputStream input = null;
    /**
     * Holds the total that output.size() reported after the previous write. write() subtracts it
     * from the current size to get this call's count, and disconnect() zeroes it along with
     * output.
     */
    private int bytesWritten = 0;

    public TcpConnection(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public int write(byte[] buffer) {
        if (socket == null) {
            TErrCode.setLastErrorCode(TErrCode.ER_WIFI_NULL);
            return -1;
        }

        if (output == null) {
            try {
                output = new DataOutputStream(socket.getOutputStream());
            } catch (IOException e) {
                e.printStackTrace();
                return -2;
            }
        }

        try {
            output.write(buffer);
            output.flush();

            // DataOutputStream.size() counts every byte written through this stream, so the
            // difference is this call's share. With a previous total of 10, a 5-byte buffer gives
            // size 15, a result of 5 and a new total of 15. An empty buffer yields 0, which is
            // returned with ER_WIFI_SEND set.
            int bytesWritten = output.size() - this.bytesWritten;

            this.bytesWritten += bytesWritten;

            if (bytesWritten > 0) {
                return bytesWritten;
            } else {
                TErrCode.setLastErrorCode(TErrCode.ER_WIFI_SEND);
                return bytesWritten;
            }

        } catch (IOException e) {
            e.printStackTrace();

            // The socket is closed here but the field keeps it, so later writes fail at
            // getOutputStream with -2 until connect() replaces it. A result of -3 means this
            // teardown itself threw; -4 means it succeeded.
            try {
                socket.shutdownOutput();
                output.close();
                socket.close();
                output = null;
            } catch (IOException e2) {
                TErrCode.setLastErrorCode(TErrCode.ER_WIFI_SEND);

                e2.printStackTrace();
                return -3;
            }

            TErrCode.setLastErrorCode(TErrCode.ER_WIFI_SEND);
            return -4;
        }

    }

    @Override
    public int read(byte[] buffer, boolean nonBlocking) {
        if (socket == null) {
            TErrCode.setLastErrorCode(TErrCode.ER_WIFI_NULL);

            return -2;
        }

        if (input == null) {
            try {
                input = new DataInputStream(socket.getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
                return -1;
            }
        }

        int bytesRead = -3;

        try {
            // When nothing is buffered this returns 0 at once, instead of blocking for up to the
            // 5000 ms read timeout set in connect().
            if (nonBlocking) {
                int available = input.available();

                if (available > 0) {
                    bytesRead = input.read(buffer);
                } else {
                    bytesRead = 0;
                }
            } else {
                bytesRead = input.read(buffer);
            }

            // A negative count from read marks end of stream; it is recorded as ER_WIFI_RECV and
            // passed back.
            if (bytesRead >= 0) {
                return bytesRead;
            } else {
                TErrCode.setLastErrorCode(TErrCode.ER_WIFI_RECV);
                return bytesRead;
            }

        } catch (SocketTimeoutException e) {
            // A timeout leaves the socket and input stream open, so the caller can simply read
            // again. The -3 set above is returned.
            TErrCode.setLastErrorCode(TErrCode.ER_WIFI_RECV);
        } catch (IOException e) {
            TErrCode.setLastErrorCode(TErrCode.ER_WIFI_RECV);

            e.printStackTrace();

            if (socket != null) {
                try {
                    socket.shutdownInput();
                    input.close();
                    socket.close();
                    input = null;
                } catch (IOException e2) {
                    TErrCode.setLastErrorCode(TErrCode.ER_WIFI_RECV);

                    e2.printStackTrace();
                }
            }
        }

        return bytesRead;
    }

    @Override
    public boolean prepare(Context context) {
        return false;
    }

    @Override
    public boolean connect() {
        // Closing first keeps a reconnect from leaving the old socket open. Both the connect wait
        // and each blocking read are capped at 5000 ms.
        disconnect();
        boolean connect = false;
        try {
            socket = new Socket();
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(5000);
            socket.setKeepAlive(true);
            socket.connect(new InetSocketAddress(host, port), 5000);
            connect = socket.isConnected();
        } catch (UnknownHostException e) {
            TErrCode.setLastErrorCode(TErrCode.ER_WIFI_CONNECT);
            e.printStackTrace();
        } catch (Exception e) {
            TErrCode.setLastErrorCode(TErrCode.ER_WIFI_CONNECT);
            e.printStackTrace();
        }
        return connect;
    }

    @Override
    protected void finalize() throws Throwable {
        // release() is empty, so garbage collection never closes the socket; disconnect() must be
        // called explicitly.
        release();
        super.finalize();
    }

    public void release() {

    }

    @Override
    public synchronized boolean disconnect() {
        if (socket != null) {

            try {
                if (output != null) {
                    output.flush();
                    Thread.sleep(200);
                }

                socket.close();
                Thread.sleep(500);
            } catch (IOException e) {
                TErrCode.setLastErrorCode(TErrCode.ER_WIFI_DISCONNECT);
                e.printStackTrace();
                return false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }


            this.bytesWritten = 0;
            this.input = null;
            this.output = null;
            this.socket = null;
        }

        return true;
    }

    /**
     * True only means sending one urgent byte raised no exception. It returns false when there is
     * no socket.
     */
    public boolean probe() {
        if (socket != null) {
            try {
                socket.sendUrgentData(0xFF);
                return true;
            } catch (Exception e) {
            }
        }

        return false;
    }
}
