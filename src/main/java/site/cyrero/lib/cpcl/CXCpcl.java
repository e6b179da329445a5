package site.cyrero.lib.cpcl;

import android.graphics.Bitmap;

import java.nio.charset.Charset;

import site.cyrero.lib.CXComm;
import site.cyrero.lib.CXCommArgeement;
import site.cyrero.lib.utils.ImageUtils;

/**
 * CPCL label commands, each sent through the link as one line ending in CR LF. A label starts
 * with PrintAreaSize and ends with Print.
 */
public class CXCpcl extends CXCommArgeement {
    /**
     * Every line, QR content included, is encoded as GBK. Characters GBK lacks become the
     * charset's replacement byte.
     */
    private static final Charset ENCODING = Charset.forName("GBK");
    private static CXCpcl instance = null;
    private CXComm mComm;
    private int mRealTime = 0;

    public CXCpcl(CXComm comm, int realTime) {
        mComm = comm;
        mRealTime = realTime;
    }

    /**
     * The first call fixes comm and realTime. Later calls return that instance and ignore their
     * arguments.
     */
    public static CXCpcl getInstance(CXComm comm, int realTime) {
        if (instance == null) {
            instance = new CXCpcl(comm, realTime);
        }
        return instance;
    }

    /**
     * The label header "! offset hRes vRes height quantity"; unit 1 measures in dots, any other
     * in millimetres.
     */
    @Override
    public void PrintAreaSize(int offset, int horizontal, int vertical, int height, int quantity, int unit) {
        // E.g. (0, 200, 200, 400, 1, 1) sends "! 0 200 200 400 1" then "IN-DOTS".
        WriteLine("! " + offset + " " + horizontal + " " + vertical + " " + height + " " + quantity);
        WriteLine(unit == 1 ? "IN-DOTS" : "IN-MILLIMETERS");
    }

    @Override
    public void Density(int darkness) {
        WriteLine("CONTRAST " + darkness);
    }

    @Override
    public void Box(int left, int top, int right, int bottom, int width) {
        WriteLine("BOX " + left + " " + top + " " + right + " " + bottom + " " + width);
    }

    @Override
    public void Line(int left, int top, int right, int bottom, int width) {
        WriteLine("LINE " + left + " " + top + " " + right + " " + bottom + " " + width);
    }

    /**
     * model is the QR model (1 or 2), unitwidth the size of one module in dots.
     */
    @Override
    public void QRCode(int left, int top, int model, int unitwidth, String content) {
        WriteLine("BARCODE QR " + left + " " + top + " M " + model + " U " + unitwidth);
        // The content fills the rest of this line, so a CR or LF in it ends the line early.
        WriteLine("MA," + content);
        WriteLine("ENDQR");
    }

    /**
     * The picture as EXPANDED-GRAPHICS: width in bytes, height in dots, then the dots in hex. The
     * width is rounded up to whole bytes.
     */
    @Override
    public void Bitmap(int left, int top, int imagewidth, int imageheight, Bitmap bmp, int mode) {
        // Rounds up to a multiple of 8 dots. E.g. 100 becomes 104, which is 13 bytes per row.
        int width = (imagewidth + 7) / 8 * 8;
        Bitmap scaled = ImageUtils.resizeImage(ImageUtils.toGrayscale(bmp), width, imageheight);
        byte[] data = ImageUtils.pixToEscRastBitImageCmd(ImageUtils.bitmapToBWPix(scaled));
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            // Two uppercase hex digits per byte. & 0xFF keeps negative bytes to two digits.
            hex.append(String.format("%02X", b & 0xFF));
        }
        // EG takes the width in bytes, so 104 dots go out as 13.
        WriteLine("EG " + width / 8 + " " + imageheight + " " + left + " " + top + " " + hex);
    }

    /**
     * Copies come from the header's quantity; FORM feeds to the next label after printing.
     */
    @Override
    public void Print(int copies) {
        // FORM comes before PRINT, which closes the label.
        WriteLine("FORM");
        WriteLine("PRINT");
    }

    private void WriteLine(String command) {
        WriteData((command + "\r\n").getBytes(ENCODING));
    }

    @Override
    protected void WriteData(byte[] temp) {
        // send's result is ignored, so with the link down the command is lost with no error.
        mComm.send(temp);
    }
}
