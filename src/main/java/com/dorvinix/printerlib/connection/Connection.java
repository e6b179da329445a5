package com.dorvinix.printerlib.connection;

import android.content.Context;

/**
 * One link to a printer (TCP, Bluetooth or USB). write and read return the byte count, or a
 * negative value on failure with the reason in TErrCode.
 */
public abstract class Connection {

    public abstract int write(byte[] buffer);

    public abstract int read(byte[] buffer, boolean nonBlocking);

    public abstract boolean prepare(Context context);

    public abstract boolean connect();

    public abstract boolean disconnect();

    /**
     * Only a USB link has a device to look up before it is opened; the others find none.
     */
    public boolean detectDevice(Context context) {
        return false;
    }
}
