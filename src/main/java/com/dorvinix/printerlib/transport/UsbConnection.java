package com.dorvinix.printerlib.transport;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.dorvinix.printerlib.cmd.TErrCode;
import com.dorvinix.printerlib.connection.Connection;

/**
 * Link to a USB printer, found by vendor and product id, through its first interface with a bulk
 * OUT endpoint (and a bulk IN endpoint for replies). The app must hold the device permission.
 */
public class UsbConnection extends Connection {
    private static final int TIMEOUT = 3000;

    private final int vendorId;
    private final int productId;
    private Context context = null;
    private UsbManager usbManager = null;
    private UsbDevice device = null;
    private UsbInterface usbInterface = null;
    private UsbEndpoint outEndpoint = null;
    private UsbEndpoint inEndpoint = null;
    private UsbDeviceConnection connection = null;

    public UsbConnection(int vendorId, int productId) {
        this.vendorId = vendorId;
        this.productId = productId;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public boolean prepare(Context context) {
        setContext(context);
        return detectDevice(context);
    }

    /**
     * Looks the device up and picks its endpoints. Fails when the device is absent, the app has no
     * permission for it or it has no bulk OUT endpoint.
     */
    @Override
    public boolean detectDevice(Context context) {
        setContext(context);
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        device = null;
        if (usbManager != null) {
            for (UsbDevice d : usbManager.getDeviceList().values()) {
                if (d.getVendorId() == vendorId && d.getProductId() == productId) {
                    device = d;
                    break;
                }
            }
        }
        if (device == null || !usbManager.hasPermission(device)) {
            TErrCode.setLastErrorCode(TErrCode.ER_USB_NULL);
            return false;
        }
        for (int i = 0; i < device.getInterfaceCount() && outEndpoint == null; i++) {
            UsbInterface itf = device.getInterface(i);
            UsbEndpoint out = null;
            UsbEndpoint in = null;
            for (int j = 0; j < itf.getEndpointCount(); j++) {
                UsbEndpoint ep = itf.getEndpoint(j);
                if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    continue;
                }
                if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                    out = ep;
                } else {
                    in = ep;
                }
            }
            if (out != null) {
                usbInterface = itf;
                outEndpoint = out;
                inEndpoint = in;
            }
        }
        if (outEndpoint == null) {
            TErrCode.setLastErrorCode(TErrCode.ER_USB_OUTENDPOINT_NULL);
            return false;
        }
        return true;
    }

    @Override
    public boolean connect() {
        if (connection != null) {
            return true;
        }
        if (device == null && (context == null || !detectDevice(context))) {
            return false;
        }
        connection = usbManager.openDevice(device);
        if (connection == null) {
            TErrCode.setLastErrorCode(TErrCode.ER_USB_CONNECT);
            return false;
        }
        if (!connection.claimInterface(usbInterface, true)) {
            TErrCode.setLastErrorCode(TErrCode.ER_USB_CLAIMINTERFACE);
            connection.close();
            connection = null;
            return false;
        }
        return true;
    }

    @Override
    public synchronized boolean disconnect() {
        if (connection != null) {
            connection.releaseInterface(usbInterface);
            connection.close();
            connection = null;
        }
        return true;
    }

    @Override
    public int write(byte[] buffer) {
        if (connection == null) {
            TErrCode.setLastErrorCode(TErrCode.ER_USB_NULL);
            return -1;
        }
        int written = connection.bulkTransfer(outEndpoint, buffer, buffer.length, TIMEOUT);
        if (written < 0) {
            TErrCode.setLastErrorCode(TErrCode.ER_USB_SEND);
        }
        return written;
    }

    @Override
    public int read(byte[] buffer, boolean nonBlocking) {
        if (connection == null) {
            TErrCode.setLastErrorCode(TErrCode.ER_USB_NULL);
            return -2;
        }
        if (inEndpoint == null) {
            TErrCode.setLastErrorCode(TErrCode.ER_USB_INENDPOINT_NULL);
            return -1;
        }
        int bytesRead = connection.bulkTransfer(inEndpoint, buffer, buffer.length, nonBlocking ? 100 : TIMEOUT);
        return bytesRead < 0 ? 0 : bytesRead;
    }

    /**
     * Reads one reply of at most maxBytes, or null when nothing came.
     */
    public byte[] readBytes(int maxBytes) {
        byte[] buffer = new byte[maxBytes];
        int bytesRead = read(buffer, false);
        if (bytesRead <= 0) {
            TErrCode.setLastErrorCode(TErrCode.ER_USB_RECV);
            return null;
        }
        byte[] result = new byte[bytesRead];
        System.arraycopy(buffer, 0, result, 0, bytesRead);
        return result;
    }

    public boolean isReady() {
        return connection != null && outEndpoint != null;
    }
}
