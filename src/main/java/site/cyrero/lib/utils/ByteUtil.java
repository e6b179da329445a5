/*
 * Small byte-array helpers: concatenating two arrays, encoding a string with a named charset, and
 * measuring data up to a zero terminator.
 */
package site.cyrero.lib.utils;

import java.io.UnsupportedEncodingException;

public class ByteUtil {
    /**
     * 合并两个byte数组
     */
    public static byte[] byteMerger(byte[] byte_1, byte[] byte_2) {
        // The result holds byte_1 followed by byte_2. A null argument throws on .length.
        byte[] byte_3 = new byte[byte_1.length + byte_2.length];
        System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
        System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
        return byte_3;
    }

    /**
     * 字符串转字节数组
     *
     * @param str      要转换的字串
     * @param charCode 字符编码方式 如： gb2312 big5
     * @return 转换后的字节数组，长度为源字串字节长度
     */
    public static byte[] getStrByte(String str, String charCode) {
        // Stays empty if the charset is unsupported, so callers get a zero-length array rather
        // than null.
        byte[] strByte = new byte[]{};

        try {
            strByte = str.getBytes( charCode );//"gb2312"  "utf-8"
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return strByte;
    }
    /**
     * Counts bytes before the first 0x00; {0x41,0x42,0,0x43} gives 2, and data with no zero gives
     * its full length.
     */
    public static int returnActualLength(byte[] data) {

        int actualLength = 0;

        for (byte b : data) {
            if (b == 0x00) {
                break;
            }
            actualLength ++;
        }

        return actualLength;
    }

}
