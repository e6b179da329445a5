/*
 * Builds a printer query frame: two 0x1B bytes, the command text encoded as GBK, and a trailing CR
 * LF.
 */
package site.cyrero.lib.utils;

import java.io.UnsupportedEncodingException;

public class DeviceSettingDataUtil {
    private static String LanguageEncode = "GBK";


    private static byte[] getCmdHead() {
        return new byte[]{0x1b, 0x1b};
    }


    /**
     * 获取打印机信息
     */
    public static byte[] getDeviceInfo() {
        try {
            // The text already ends in CR LF, so the frame ends with two CR LF pairs.
            byte[] cmdBody = "! U1 getvar  \"model\"\r\n".getBytes( LanguageEncode );
            byte[] cmdFoot = new byte[]{ 0x0D, 0x0A };//CR LF
            byte[] twoBytes = ByteUtil.byteMerger(getCmdHead(),cmdBody);
            return ByteUtil.byteMerger( twoBytes, cmdFoot );
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original checked exception propagates unchanged.
        throw (T) thrown;
    }


}
