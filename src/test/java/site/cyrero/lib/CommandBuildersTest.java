/*
 * Checks the exact bytes that the TSPL and CPCL label builders and the ESC/POS image and position
 * commands write. Each builder is given an anonymous CXComm that reports itself connected and
 * appends every send to the sent buffer. Each test then compares that buffer, decoded as GBK for
 * the text commands, with the expected command text or bytes. The device-info test checks the
 * bytes that DeviceSettingDataUtil returns, with no builder involved.
 */
package site.cyrero.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import site.cyrero.lib.bluetooth.listener.IReceiveDataListener;
import site.cyrero.lib.cpcl.CXCpcl;
import site.cyrero.lib.escpos.CXEscpos;
import site.cyrero.lib.tspl.CXTspl;
import site.cyrero.lib.utils.DeviceSettingDataUtil;

/**
 * The bytes the label (TSPL, CPCL) and receipt (ESC/POS raster image) builders send.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommandBuildersTest {
    /**
     * GBK is used so that the Chinese label text decodes back to the same characters.
     */
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * A new buffer for each test, because JUnit makes a new instance per test method.
     */
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    /**
     * Stands in for the connection: every send is recorded whole and reported as fully written.
     */
    private final CXComm comm = new CXComm() {
        @Override
        public int send(byte[] data) {
            sent.write(data, 0, data.length);
            return data.length;
        }

        @Override
        public void recv(IReceiveDataListener listener) {
        }

        @Override
        public boolean isConnected() {
            return true;
        }
    };

    @Test
    public void tsplLabel() {
        CXTspl tspl = new CXTspl(comm, 0);
        tspl.PrintAreaSize(0, 200, 200, 320, 240, 1);
        tspl.Cls();
        tspl.Text(100, 10, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_2, CXTspl.FONTMUL.MUL_1, "赣溯源\n");
        // The quote inside the content must come out in TSPL's \["] escape form, as the expected
        // string shows.
        tspl.QRCode(0, 50, CXTspl.EEC.LEVEL_L, 4, CXTspl.ROTATION.ROTATION_0, "a\"b");
        tspl.Print(1, 2);
        // 320 x 240 dots at 200 dpi is a 40 x 30 mm label; the line break cannot stay in the string
        assertEquals("SIZE 40 mm,30 mm\r\nREFERENCE 0,0\r\nCLS\r\n"
                + "TEXT 100,10,\"2\",0,2,1,\"赣溯源\"\r\n"
                + "QRCODE 0,50,L,4,A,0,\"a\\[\"]b\"\r\nPRINT 1,2\r\n", new String(sent.toByteArray(), GBK));
    }

    @Test
    public void cpclLabel() {
        CXCpcl cpcl = new CXCpcl(comm, 0);
        // Gives a header of offset 0, resolution 200 by 200, height 240, and quantity 1.
        cpcl.PrintAreaSize(0, 200, 200, 240, 1, 1);
        cpcl.Box(0, 0, 100, 50, 2);
        cpcl.QRCode(10, 20, 2, 4, "http://x");
        cpcl.Print(1);
        // The QR data goes on its own line starting with MA, and ENDQR closes the block before
        // FORM and PRINT.
        assertEquals("! 0 200 200 240 1\r\nIN-DOTS\r\nBOX 0 0 100 50 2\r\n"
                + "BARCODE QR 10 20 M 2 U 4\r\nMA,http://x\r\nENDQR\r\nFORM\r\nPRINT\r\n", new String(sent.toByteArray(), GBK));
    }

    @Test
    public void escposRasterImage() {
        // A 16 x 8 bitmap whose left 8 columns are black and right 8 are white.
        Bitmap bmp = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                bmp.setPixel(x, y, Color.BLACK);
            }
        }
        // Writes the raster with GS v 0.
        new CXEscpos(comm, 0).Bitmap(0, 0, 16, 8, bmp, 0);
        byte[] expected = new byte[8 + 16];
        // Header m=0, then width 16 / 8 = 2 bytes per row (low byte 2, high byte 0), then height 8
        // rows (low byte 8, high byte 0).
        System.arraycopy(new byte[]{0x1D, 0x76, 0x30, 0, 2, 0, 8, 0}, 0, expected, 0, 8);
        for (int row = 0; row < 8; row++) {
            // Each row is 0xFF for the 8 black pixels, followed by a 0x00 byte that the new array
            // already holds for the white half.
            expected[8 + row * 2] = (byte) 0xFF;
        }
        assertArrayEquals(expected, sent.toByteArray());
    }

    @Test
    public void escposAbsolutePrintPosition() {
        new CXEscpos(comm, 0).SetAbsolutePrintPosition((short) 300);
        // ESC $ takes the position as low and high bytes: 300 = 1 * 256 + 44, giving 44 then 1.
        assertArrayEquals(new byte[]{0x1B, 0x24, 44, 1}, sent.toByteArray());
    }

    @Test
    public void deviceInfoCommand() {
        // The expected command is two ESC characters followed by a getvar query for "model",
        // compared byte for byte after GBK decoding.
        assertEquals("\u001b\u001b! U1 getvar  \"model\"\r\n\r\n", new String(DeviceSettingDataUtil.getDeviceInfo(), GBK));
    }
}
