package com.dorvinix.printerlib.transport;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.dorvinix.printerlib.cmd.TErrCode;
import com.dorvinix.printerlib.connection.Connection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Link to a Bluetooth printer over the serial port profile (RFCOMM), by MAC address.
 */
public class BluetoothConnection extends Connection {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final String address;
    private BluetoothSocket socket = null;
    private OutputStream output = null;
    private InputStream input = null;

    public BluetoothConnection(String address) {
        this.address = address;
    }

    @Override
    public int write(byte[] buffer) {
        if (output == null) {
            TErrCode.setLastErrorCode(TErrCode.ER_BT_NULL);
            return -1;
        }
        try {
            output.write(buffer);
            output.flush();
            return buffer.length;
        } catch (IOException e) {
            e.printStackTrace();
            TErrCode.setLastErrorCode(TErrCode.ER_BT_SEND);
            disconnect();
            return -2;
        }
    }

    @Override
    public int read(byte[] buffer, boolean nonBlocking) {
        if (input == null) {
            TErrCode.setLastErrorCode(TErrCode.ER_BT_NULL);
            return -2;
        }
        try {
            if (nonBlocking && input.available() <= 0) {
                return 0;
            }
            int bytesRead = input.read(buffer);
            if (bytesRead < 0) {
                TErrCode.setLastErrorCode(TErrCode.ER_BT_RECV);
            }
            return bytesRead;
        } catch (IOException e) {
            e.printStackTrace();
            TErrCode.setLastErrorCode(TErrCode.ER_BT_RECV);
            disconnect();
            return -3;
        }
    }

    @Override
    public boolean prepare(Context context) {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    @Override
    public boolean connect() {
        disconnect();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            TErrCode.setLastErrorCode(TErrCode.ER_BT_CONNECT);
            return false;
        }
        try {
            adapter.cancelDiscovery();
            BluetoothDevice device = adapter.getRemoteDevice(address);
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            output = socket.getOutputStream();
            input = socket.getInputStream();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            TErrCode.setLastErrorCode(TErrCode.ER_BT_CONNECT);
            disconnect();
            return false;
        }
    }

    @Override
    public synchronized boolean disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                TErrCode.setLastErrorCode(TErrCode.ER_BT_DISCONNECT);
                e.printStackTrace();
                return false;
            } finally {
                socket = null;
                output = null;
                input = null;
            }
        }
        return true;
    }

    public boolean isConnected() {
        return socket != null && socket.isConnected();
    }
}
