/*
 * Writes a printer test page to a DataOutputStream as styled sample lines followed by twenty
 * rotating alphabet lines, and offers stream and string helpers. printTestPage drives
 * writeStyledText with the STYLE_ and ALIGN_ bit flags. readStream and readRange gather
 * InputStream bytes into an array and close the stream, and split breaks a string on a literal
 * separator.
 */
package com.dorvinix.printerlib.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Generates the Test Page and writes it to the given DataOutputStream.
 */
public class PrintTestPage {
    /**
     * The flags are bit masks meant to be OR-ed: writeStyledText reads bits 0-2 for character
     * style, bits 8-9 for alignment and bits 16-23 as one byte, so STYLE_DOUBLE_HEIGHT |
     * STYLE_DOUBLE_WIDTH yields 0x11 there.
     */
    public final static long STYLE_DOUBLE_WIDTH = (1 << 20);
    public final static long STYLE_FLAG_ONE = (1 << 0);
    public final static long STYLE_BOLD = (1 << 1);
    public final static long STYLE_DOUBLE_HEIGHT = (1 << 16);
    public final static long ALIGN_RIGHT = (1 << 9);
    public final static long STYLE_UNDERLINE = (1 << 2);
    public final static long ALIGN_CENTER = (1 << 8);

    public static void writeStyledText(long style, String s, DataOutputStream os) {
        if (os != null) {
            byte[] code = new byte[]{};
            // STYLE_FLAG_ONE, STYLE_BOLD and STYLE_UNDERLINE map to bits 0x01, 0x08 and 0x80 of
            // command byte 2 and are combined with OR, so several can apply together.
            if ((style & 0x01) != 0) {
                code[2] |= 0x01;

            }
            if ((style & 0x02) != 0) {
                code[2] |= 0x08;
            }
            if ((style & 0x04) != 0) {
                code[2] |= 0x80;
            }
            // Centre takes precedence when both alignment bits are set, because the
            // right-alignment bit is only checked when the centre bit is clear.
            if ((style & 0x0100) != 0) {
                code[5] = 1;
            } else if ((style & 0x0200) != 0) {
                code[5] = 2;
            }
            // Bits 16-23 of style pass through unchanged; STYLE_DOUBLE_WIDTH (1 << 20) gives 0x10
            // and STYLE_DOUBLE_HEIGHT gives 0x01.
            code[8] = (byte) (((style >> 16) & 0xff));

            try {
                os.write(code);
                os.write(s.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void printTestPage(DataOutputStream os) {
        byte[] code = new byte[]{};
        // Each write error is caught and printed, so the remaining lines are still attempted on a
        // failing stream.
        try {
            os.write(code);
        } catch (IOException e) {
            e.printStackTrace();
        }

        writeStyledText(0, "Left justification\n", os);
        writeStyledText(ALIGN_CENTER, "Centered\n", os);
        writeStyledText(ALIGN_RIGHT, "Right justification\n", os);
        writeStyledText(STYLE_BOLD, "Bold ", os);
        writeStyledText(STYLE_UNDERLINE, "Underline\n", os);
        writeStyledText(STYLE_DOUBLE_HEIGHT, "Double Height\n", os);
        writeStyledText(STYLE_DOUBLE_WIDTH, "Double Width\n", os);
        writeStyledText(STYLE_DOUBLE_HEIGHT | STYLE_DOUBLE_WIDTH,
                "2xHeight&2xWidth\n", os);
        try {
            byte[] buffer = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".getBytes();
            byte[] lbuf = new byte[31];
            for (int i = 0; i < 20; i++) {
                for (int j = 0; j < lbuf.length - 1; j++)
                    lbuf[j] = buffer[(i + j) % buffer.length];
                lbuf[lbuf.length - 1] = '\n';
                byte[] c1 = new byte[]{};
                os.write(c1);
                os.write(lbuf);
                byte[] c2 = new byte[]{};
                os.write(c2);
            }

            byte[] c3 = new byte[]{};
            os.write(c3);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /***
     * This reads the specified input stream completely and puts all the bytes
     * into a byte array to be returned.
     *
     * @param    stream    The input stream to completely read.
     * @return    byte array containing the bytes of the input stream
     */
    public static byte[] readStream ( InputStream stream )
            throws Exception {
        // Reads 1 KB chunks until end of stream, then closes the stream, so the caller cannot
        // reuse it; read errors propagate to the caller.
        byte [ ] buffer = new byte [ 1024 ];
        int read;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream ( );
        while ( ( read = stream.read ( buffer ) ) != -1 ) {
            byteArrayOutputStream.write ( buffer, 0, read );
        }
        stream.close();
        return byteArrayOutputStream.toByteArray();
    }

    public static byte[] readRange(InputStream stream, int startPos, int bytes)
    {
        byte[] buffer = new byte[1024];
        int read =0;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try
        {
            // Skips startPos bytes, then copies at most bytes bytes, stopping earlier at end of
            // stream. Example: bytes 1500 takes 1024 bytes from the first read and 476 from the
            // second. Errors are printed, and whatever was gathered so far is returned.
            stream.skip(startPos);
            while ((read = stream.read(buffer)) != -1 )
            {
                if(bytes > read)
                {
                    byteArrayOutputStream.write(buffer,0,read);
                    bytes -= read;
                }else {
                    byteArrayOutputStream.write(buffer,0,bytes);
                    bytes -= bytes;
                }
                if(bytes <= 0)
                {
                    break;
                }
            }
            stream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Splits at every literal occurrence of separator and keeps empty pieces, so "a,,b" with ","
     * gives "a", "" and "b"; a null argument returns null.
     */
    public static String[] split(String orig, String separator) {
        if (orig == null || separator == null)
            return null;
        ArrayList result = new ArrayList();
        int index;
        while (true) {
            index = orig.indexOf(separator);
            if (index == -1) {
                result.add(orig);
                break;
            } else {
                result.add(orig.substring(0, index));
                orig = orig.substring(index + separator.length());
            }
        }
        return (String[]) result.toArray(new String[]{});
    }
}
