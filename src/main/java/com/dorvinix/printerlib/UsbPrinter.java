package com.dorvinix.printerlib;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.dorvinix.printerlib.cmd.PrinterCommandSender;
import com.dorvinix.printerlib.cmd.TErrCode;

/**
 * The printer on the USB port: the first attached device with a printer-class interface. Jobs run
 * as on a RemotePrinter.
 */
public class UsbPrinter {
    public static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /** USB printer class request GET_PORT_STATUS. */
    private static final int GET_PORT_STATUS = 1;

    private UsbManager usbManager = null;
    private UsbDevice device = null;
    private UsbInterface printerInterface = null;
    private PrinterCommandSender sender = null;
    private VAR.PrinterType printerType = null;

    /**
     * Returns 1 when connected, 0 when the printer does not answer, -1 when no USB printer is
     * attached and -2 when the app has no permission for it yet (the permission is then asked).
     */
    public int open(Context context, boolean twoWay) {
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        device = null;
        if (usbManager != null) {
            for (UsbDevice d : usbManager.getDeviceList().values()) {
                for (int i = 0; i < d.getInterfaceCount() && device == null; i++) {
                    if (d.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                        device = d;
                        printerInterface = d.getInterface(i);
                    }
                }
            }
        }
        if (device == null) {
            TErrCode.setLastErrorCode(TErrCode.ER_USB_NULL);
            return -1;
        }
        if (!usbManager.hasPermission(device)) {
            usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0,
                    new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()),
                    PendingIntent.FLAG_MUTABLE));
            return -2;
        }
        sender = new PrinterCommandSender(device.getVendorId(), device.getProductId());
        sender.setContext(context);
        if (!sender.detectPrinter(context) || !sender.connect(twoWay)) {
            return 0;
        }
        printerType = sender.getPrinterType(twoWay);
        return printerType != null ? 1 : 0;
    }

    public boolean hasDevicePermission() {
        return device != null && usbManager.hasPermission(device);
    }

    /**
     * The port status byte of the USB printer class (0x08 = no error, 0x10 = selected,
     * 0x20 = paper empty), or null when the printer gives none within waitTimeout ms.
     */
    public byte[] getUsbPrinterStatus(int waitTimeout) {
        if (!hasDevicePermission()) {
            return null;
        }
        UsbDeviceConnection connection = usbManager.openDevice(device);
        if (connection == null) {
            return null;
        }
        byte[] status = new byte[1];
        int len = connection.controlTransfer(UsbConstants.USB_DIR_IN | UsbConstants.USB_TYPE_CLASS | 0x01,
                GET_PORT_STATUS, 0, printerInterface.getId(), status, 1, waitTimeout);
        connection.close();
        return len == 1 ? status : null;
    }

    public VAR.PrinterType getPrinterType() {
        return printerType;
    }

    public String getPrinterModel() {
        return sender != null ? sender.getPrinterModel() : null;
    }

    public int sendData(byte[] data) {
        return sender != null ? sender.sendData(data, 1024, 0) : -1;
    }

    public boolean startSendData() {
        return sender.startTask();
    }

    public boolean finishSendData() {
        return sender.endTask();
    }

    public boolean continueSendData() {
        return sender.resumeSending();
    }

    public boolean cancel() {
        return sender.cancelTask();
    }

    public boolean close() {
        return sender == null || sender.close();
    }

    public int getLastErrorCode() {
        return TErrCode.jmGetLastErrorCode();
    }
}
