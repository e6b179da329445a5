package site.cyrero.lib.tspl;

import java.nio.charset.Charset;

import site.cyrero.lib.CXComm;

/**
 * TSPL label commands (SIZE, CLS, TEXT, QRCODE, PRINT), each sent through the link as one line
 * ending in CR LF. Text goes out in GBK, so Chinese prints on the printer's GB font.
 */
public class CXTspl {
    private static final Charset ENCODING = Charset.forName("GBK");
    /**
     * Only the first call to getInstance builds an instance; later calls return it unchanged and
     * ignore the comm and realTime they are given.
     */
    private static CXTspl instance = null;
    private CXComm mComm;
    private int mRealTime = 0;

    public CXTspl(CXComm comm, int realTime) {
        mComm = comm;
        mRealTime = realTime;
    }

    /**
     * The instance is held in a static field, so every caller shares one link. The null check is
     * not synchronized.
     */
    public static CXTspl getInstance(CXComm comm, int realTime) {
        if (instance == null) {
            instance = new CXTspl(comm, realTime);
        }
        return instance;
    }

    /**
     * Label size. With unit 1, width and height are dots at the given horizontal and vertical
     * resolution (dpi) and are turned into whole millimetres; otherwise they are millimetres.
     * offset moves the label's origin right by that many dots.
     */
    public void PrintAreaSize(int offset, int horizontal, int vertical, int width, int height, int unit) {
        // Widths are truncated to whole millimetres, not rounded: 400 dots at 203 dpi is 400 *
        // 25.4 / 203 = 50.04, sent as 50 mm. With unit 1, horizontal and vertical must not be 0,
        // or the double division gives Infinity and the cast turns it into Integer.MAX_VALUE.
        int widthMm = unit == 1 ? (int) (width * 25.4 / horizontal) : width;
        int heightMm = unit == 1 ? (int) (height * 25.4 / vertical) : height;
        WriteData("SIZE " + widthMm + " mm," + heightMm + " mm");
        // The vertical reference is always 0; only the horizontal origin moves.
        WriteData("REFERENCE " + offset + ",0");
    }

    public void Cls() {
        WriteData("CLS");
    }

    /**
     * A line break cannot stand inside a TSPL string, so line breaks in text are dropped; a double
     * quote is written as TSPL's escape \["].
     */
    public void Text(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMul, FONTMUL yMul, String text) {
        WriteData("TEXT " + x + "," + y + ",\"" + font.getValue() + "\"," + rotation.getValue() + ","
                + xMul.getValue() + "," + yMul.getValue() + ",\"" + quote(text) + "\"");
    }

    public void QRCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String content) {
        // The A mode field asks the printer to choose the QR encoding mode itself.
        WriteData("QRCODE " + x + "," + y + "," + level.getValue() + "," + cellWidth + ",A,"
                + rotation.getValue() + ",\"" + quote(content) + "\"");
    }

    public void Print(int sets, int copies) {
        // In TSPL, sets is how many labels go out and copies is how many times each one is
        // repeated.
        WriteData("PRINT " + sets + "," + copies);
    }

    private static String quote(String text) {
        // A null text throws NullPointerException here. Only CR and LF are removed; other control
        // characters go through.
        return text.replace("\r", "").replace("\n", "").replace("\"", "\\[\"]");
    }

    private void WriteData(String command) {
        // Every command gets its own CR LF terminator. Characters GBK cannot encode are replaced
        // by the charset's default replacement bytes, not rejected.
        mComm.send((command + "\r\n").getBytes(ENCODING));
    }

    /**
     * Each constant's value is written into the command as it stands; a font name goes inside
     * quotes in TEXT.
     */
    public enum FONTTYPE {
        FONT_2("2");

        private final String value;

        FONTTYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum ROTATION {
        ROTATION_0(0);

        private final int value;

        ROTATION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum FONTMUL {
        MUL_1(1), MUL_2(2);

        private final int value;

        FONTMUL(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Error-correction level written as the third QRCODE field.
     */
    public enum EEC {
        LEVEL_L("L");

        private final String value;

        EEC(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
