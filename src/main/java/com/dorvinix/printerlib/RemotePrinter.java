package com.dorvinix.printerlib;

import android.graphics.Bitmap;

import com.dorvinix.printerlib.cmd.BitmapPrintEncoder;
import com.dorvinix.printerlib.cmd.PrinterCommandSender;
import com.dorvinix.printerlib.cmd.TErrCode;
import com.dorvinix.printerlib.html.HtmlRenderer;
import com.dorvinix.printerlib.html.JsonPrintRenderer;
import com.dorvinix.printerlib.util.WifiPrinterIPUtil;

/**
 * A printer reached over Wi-Fi ("ip:port") or Bluetooth (MAC address), plus the conversions from
 * images, HTML and JSON layouts to printer data. In two-way mode a job is startSendData, sendData,
 * finishSendData; a failed step is picked up again with continueSendData or dropped with cancel.
 */
public class RemotePrinter {
    /** Two-way data goes out in packets of this many bytes, each acknowledged. */
    private static final int PACKAGE_SIZE = 1024;

    private final PrinterCommandSender sender;
    private VAR.PrinterType printerType = null;

    public RemotePrinter(VAR.TransType transType, String address) {
        sender = new PrinterCommandSender(transType, address);
    }

    /**
     * Opens the link and reads the printer type; without a type the link is closed again.
     */
    public boolean open(boolean twoWay) {
        if (!sender.connect(twoWay)) {
            return false;
        }
        printerType = sender.getPrinterType(twoWay);
        return printerType != null;
    }

    public boolean isConnected() {
        return sender.isConnectionReady();
    }

    public boolean close() {
        return sender.close();
    }

    public VAR.PrinterType getPrinterType() {
        return printerType;
    }

    public String getPrinterModel() {
        return sender.getPrinterModel();
    }

    public int sendData(byte[] data) {
        return sender.sendData(data, PACKAGE_SIZE, 0);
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

    public int getLastErrorCode() {
        return TErrCode.jmGetLastErrorCode();
    }

    /**
     * Raster image data for the given printer type, or null with the reason in TErrCode.
     */
    public static byte[] ConvertImage(VAR.PrinterType printerType, Bitmap bitmap) {
        return new BitmapPrintEncoder(printerType).encodeBitmap(bitmap);
    }

    public static byte[] html2PrintData(String html, VAR.PrinterType printerType) throws Exception {
        return HtmlRenderer.getInstance().renderHtml(html, printerType);
    }

    public static byte[] JSON2PrintData(String json, VAR.PrinterType printerType) throws Exception {
        return JsonPrintRenderer.getInstance().toPrintBytes(json, printerType);
    }

    /**
     * Searches the local network for Wi-Fi printers for searchTime seconds.
     */
    public static void getWifiPrinterIP(int searchTime, WifiPrinterIPUtil.RefleshHandler handler) {
        WifiPrinterIPUtil.getInstance().startSearch(searchTime, handler);
    }

    public static void cancelGetWifiPrinterIP() {
        WifiPrinterIPUtil.getInstance().stopSearch();
    }
}
