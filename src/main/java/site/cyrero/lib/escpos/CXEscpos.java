/*
 * Builds ESC/POS command byte sequences for a receipt printer and passes each one to the CXComm
 * given at construction. Every command ends in WriteData(byte[]), which logs the length and calls
 * mComm.send. Text first goes through the String overload, which encodes it as GB2312. Each method
 * sends its bytes at once, so the printer receives commands in call order. Settings such as
 * justification, print modes or barcode height therefore apply to whatever is sent after them.
 */
package site.cyrero.lib.escpos;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.UnsupportedEncodingException;

import site.cyrero.lib.CXComm;
import site.cyrero.lib.CXCommArgeement;
import site.cyrero.lib.utils.ImageUtils;

public class CXEscpos extends CXCommArgeement {
    /**
     * Shared instance created by getInstance; the public constructor can still create separate
     * instances.
     */
    private static CXEscpos instance = null;
    private CXComm mComm;
    private int mRealTime = 0;

    public CXEscpos(CXComm comm, int realTime) {
        mComm = comm;
        mRealTime = realTime;
    }

    /**
     * If GB2312 is not supported, the stack trace is printed and nothing is sent.
     */
    private void WriteData(String sendStr) {
        try {
            WriteData(sendStr.getBytes(LANGUAGEENCODE.GB2312.getValue()));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the instance only on the first call; later calls return it and ignore their comm and
     * realTime arguments.
     */
    public static CXEscpos getInstance(CXComm comm, int realTime) {
        if (instance == null) {
            instance = new CXEscpos(comm, realTime);
        }

        return instance;
    }

    /* FS/GS特有指令 */
    @Override
    public void Bitmap(int left, int top, int imagewidth, int imageheight, Bitmap bmp, int mode) {
        if( bmp != null) {
            // Width and height are rounded up to multiples of 8 because the raster header counts
            // width in whole bytes; for example, 203 becomes (210)/8*8 = 208.
            int imagewidth1 = (imagewidth+7)/8*8;
            int imageheight1 = (imageheight+7)/8*8;
            Bitmap grayBmp = ImageUtils.toGrayscale(bmp);
            Bitmap scaleBmp = ImageUtils.resizeImage(grayBmp,imagewidth1,imageheight1);

            byte[] send = ImageUtils.bitmapToBWPix(scaleBmp);
            byte[] bytes1 = new byte[8];
            bytes1[0] = 0x1D;
            bytes1[1] = 0x76;
            bytes1[2] = 0x30;
            // Sends only bit 0 of mode, so 33 becomes 1 and 32 becomes 0.
            bytes1[3] = (byte)(mode & 0x01);
            // Width goes out as a little-endian byte count and height as a little-endian dot
            // count; for example, width 208 gives 26, 0 and height 304 gives 48, 1.
            bytes1[4] = (byte)((imagewidth1/8) %256);
            bytes1[5] = (byte)((imagewidth1/8) /256);
            bytes1[6] = (byte)(imageheight1 % 256);
            bytes1[7] = (byte)(imageheight1 / 256);
            WriteData(bytes1);

            byte[] temp = ImageUtils.pixToEscRastBitImageCmd(send);
            WriteData(temp);
        }else{
            Log.d("BMP", "bmp.  null ");
        }

    }

    @Override
    public void Density(int darkness) {

    }

    @Override
    public void Box(int left, int top, int right, int bottom, int width) {

    }

    @Override
    public void Line(int left, int top, int right, int bottom, int width) {

    }

    @Override
    public void QRCode(int left, int top, int model, int unitwidth, String content) {

    }

    @Override
    public void PrintAreaSize(int offset, int horizontal, int vertical, int height, int quantity, int unit) {

    }

    /* ESC/POS */
    public void InitializePrinter() {
        byte[] temp = {};
        WriteData(temp);
    }

    public void PrintAndFeedLines(final byte lines) {
        // ESC d n: the printer prints the buffer and then feeds n lines.
        byte[] temp = {0x1B,0x64, 0x00};
        temp[2] = lines;
        WriteData(temp);
    }

    public void PrintAndLineFeed() {
        byte[] temp = {};

        WriteData(temp);
    }

    @Override
    public void Print(int copies) {

    }

    public void SelectJustification(final JUSTIFICATION just) {
        byte[] temp = {0x1B,0x61, 0x00};
        temp[2] = just.getValue();
        WriteData(temp);
    }

    public void SelectPrintModes(FONT font_code, ENABLE select_Emphasized, ENABLE select_DoubleHeight, ENABLE select_DoubleWidth, ENABLE select_Underline) {
        // ESC ! takes one bitmask. Font B sets 0x01, emphasized 0x08, double height 0x10, double
        // width 0x20 and underline 0x80, so Font B with underline gives 0x81.
        byte[] temp = {0x1B,0x21, 0x00};
        byte mask = 0x00;
        if (FONT.FONTB == font_code) {
            mask |= 0x01;
        }

        if (ENABLE.ON == select_Emphasized) {
            mask |= 0x08;
        }

        if (ENABLE.ON == select_DoubleHeight) {
            mask |= 0x10;
        }

        if (ENABLE.ON == select_DoubleWidth) {
            mask |= 0x20;
        }

        if (ENABLE.ON == select_Underline) {
            mask |= 0x80;
        }

        temp[2] = mask;
        WriteData(temp);
    }

    public void SetAbsolutePrintPosition(final short dig) {
        byte[] temp = {0x1B,0x24, 0x00, 0x00};

        // Split into low and high bytes; for example, 300 becomes 44, 1.
        temp[2] =(byte)(dig % 256);
        temp[3] = (byte)(dig / 256);
        WriteData(temp);
    }

    public void SetHorAndVerMotionUnits(byte x, byte y) {
        byte[] temp = {0x1D,0x50, 0x00, 0x00};
        temp[2] = x;
        temp[3] = y;
        WriteData(temp);
    }

    public void Text(String str) {
        WriteData(str);
    }

    public void addCODE128(String code){
        // GS k 73 sends CODE128 data preceded by a count byte. That count is the character count,
        // which matches the bytes sent only while each character encodes to one GB2312 byte.
        // Lengths above 255 wrap.
        byte[] cmd = {0x1D, 0x6B, 73, (byte)code.length()};
        WriteData(cmd);
        WriteData(code);
    }

    /**
     * 选择HRI字符的printing position。
     *
     * @param hripos printing position of HRI characters
     */
    public void addSelectPrintingPositionForHRICharacters(HRI_POSITION hripos) {
        byte[] by = new byte[3];
        by[0] = 0x1D;
        by[1] = 0x48;
        by[2] = hripos.getValue();
        WriteData(by);
    }

    /**
     * 设置条形码高度
     *
     * @param value 条形码高度。
     */
    public void addSetBarcodeHeight(byte value) {
        byte[] by = new byte[3];
        by[0] = 0x1D;
        by[1] = 0x68;
        by[2] = value;
        WriteData(by);
    }

    /**
     * 设置条形码宽度
     *
     * @param value 条形码宽度。
     */
    public void addSetBarcodeWidth(byte value) {
        byte[] by = {0x1D, 0x77, 0x00};
        // Clamps to 1..6. Values below 2, including 0 and negative bytes, become 1, and values
        // above 6 become 6, so 9 sends 6.
        if (value < 2) {
            by[2] = 0x01;
        } else if (value > 6) {
            by[2] = 0x06;
        } else {
            by[2] = value;
        }
        WriteData(by);
    }

    /**
     * 函数功能: 选择二维码模块的大小
     */
    public void addSelectSizeOfModuleForQRCode(byte size) {
        // GS ( k with pL=3, pH=0, cn=0x31, fn=0x43; the last byte is the module size.
        byte[] by = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, 0x00};
        by[7] = size;
        WriteData(by);
    }

    /**
     * 函数功能: 选择二维码纠错级别
     */
    public void addSelectErrorCorrectionLevelForQRCode(byte correction) {
        byte[] by = {};
        WriteData(by);
    }

    /**
     * 函数功能: 用数据文件存储二维码(Cn=0x50：)
     *
     * @param content Store the QR code data to the symbol storage area.
     */
    public void addStoreQRCodeData(String content) {
        byte[] by = new byte[8];
        by[0] = 0x1D;
        by[1] = 0x28;
        by[2] = 0x6B;
        by[3] = (byte) ((content.getBytes().length + 3) % 256);
        by[4] = (byte) ((content.getBytes().length + 3) / 256);
        by[5] = 0x31;
        by[6] = 0x50;
        by[7] = 0x30;
        WriteData(by);
        if (!content.equals("")) {
            try {
                byte[] contentBytes = content.getBytes("utf-8");
                WriteData(contentBytes);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /* QR-CODE and CODE 128 */

    /**
     * 函数功能：打印数据文件里存储的二维码
     */
    public void addPrintQRCode() {
        byte[] by = {};
        WriteData(by);
    }

    public String genCodeB(String id) {
        return String.format("", id);
    }

    /* helper */

    @Override
    protected void WriteData(byte[] temp) {
        // Every command from this class reaches the transport here, with its length logged at
        // error level.
        Log.e("WriteData", "len:" + temp.length);
        mComm.send(temp);
    }

    /* 枚举 */
    public enum ENABLE {
        // -------Define Enable------- //
        OFF(0),  ON(1);

        private final int value;

        ENABLE(int value) {
            this.value = value;
        }

        /**
         * Narrowed to byte so the value can be placed directly into a command array.
         */
        public byte getValue() {
            return (byte) value;
        }
    }

    public enum JUSTIFICATION {
        // -------ESC a-------
        LEFT(0), CENTER(1), RIGHT(2);

        private final int value;

        JUSTIFICATION(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }
    public enum BITMAP_MODE {
        // -------GS v 0-------
        MODE0(0), MODE1(1), MODE32(32), MODE33(33);

        private final int value;

        BITMAP_MODE(int value) {
            this.value = value;
        }

        /**
         * Returned as int, unlike the other enums, which return byte.
         */
        public int getValue() {
            return value;
        }
    }
    public enum FONT{
        //-------ESC ！-------
        FONTA(0),FONTB(1);
        private final int value;

        FONT(int value){
            this.value = value;
        }

        public byte getValue(){
            return (byte)value;
        }
    }

    public enum HRI_POSITION {
        NO_PRINT(0), ABOVE(1), BELOW(2), ABOVE_AND_BELOW(3);

        private final int value;

        HRI_POSITION(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }

    public enum LANGUAGEENCODE{
        //-------Language Encode-------
        GB2312("GB2312"),BIG5("BIG5"),EUC_KR("EUC-KR");

        private final String value;

        LANGUAGEENCODE(String value){
            this.value = value;
        }

        /**
         * Charset name passed to String.getBytes.
         */
        public String getValue(){
            return value;
        }
    }
}
