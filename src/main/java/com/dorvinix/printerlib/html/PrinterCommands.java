/*
 * Static helpers that each build a new short command array: a fixed two-byte prefix followed by
 * the argument. Casting to byte keeps only the low 8 bits, so 300 becomes 44. barcode() places the
 * data between a three-byte header and a trailing zero byte.
 */
package com.dorvinix.printerlib.html;

import com.dorvinix.printerlib.util.ByteArrayUtils;

public class PrinterCommands {

    public static byte[] printMode(int cmd) {
        byte[] data = {0x1B, 0x21, (byte)cmd};
        return data;
    }

    public static byte[] barcode(int type, byte[] src) {
        byte[] header = {0x1D, 0x6B, (byte)type};
        byte[] first  = ByteArrayUtils.twoToOne(header,src);
        return ByteArrayUtils.twoToOne(first, (byte) 0);
    }

    /**
     * 字符设置
     */
    public static byte[] charSize(int cmd) {
        byte[] data = {0x1D, 0x21, (byte)cmd};
        return data;
    }

    /**
     * 加粗
     */
    public static byte[] bold(int cmd) {
        byte[] data = {0x1B, 0x45, (byte)cmd};
        return data;
    }

    /**
     * 设置宽度
     */
    public static byte[] printWidth(int width) {
        // A two-byte value is stored low byte first. For example, 300 becomes 44 followed by 1.
        byte[] data = {0x1D, 0x57, (byte)(width % 256), (byte)(width / 256)};
        return data;
    }

    public static byte[] alignment(int cmd) {
        byte[] data = {0x1B, 0x61, (byte)cmd};
        return data;
    }

    public static byte[] relativePosition(int width) {
        // This uses the same low-then-high split. renderBlock passes the margin-left digits here
        // and 0 to clear the offset.
        byte[] data = {0x1B,0x5C, (byte)(width % 256), (byte)(width / 256)};
        return data;
    }

}
