package com.dorvinix.printtest;

/**
 * Raw printer control sequences, sent as-is. The trailing comments give the control-character form
 * of each one.
 */
public class Command {
    public final static byte[] a12 = { 0x0D, 0x0A }; // CR LF
    public final static byte[] a14 = { 0x1C, 0x26 }; // FS &
    public final static byte[] a15 = { 0x1C, 0x2E }; // FS .
    public final static byte[] a17 = { 0x1B, 0x40 }; // ESC @

    public final static byte[] a18 = { 0x1b, 0x34 }; // ESC 4
    public final static byte[] a19 = { 0x1b, 0x35 }; // ESC 5

    public final static byte[] a20 = { 0x1b, 0x45 }; // ESC E
    public final static byte[] a21 = { 0x1b, 0x46 }; // ESC F

    public final static byte[] a22 = { 0x1b, 0x47 }; // ESC G
    public final static byte[] a23 = { 0x1b, 0x48 }; // ESC H

    public final static byte[] a33 = { 0x0C }; // FF
    public final static byte[] a35 = { 0x1c, 0x76, 0x01 }; // FS v 1
    public final static byte[] a36 = { 0x1c, 0x76, 0x00 }; // FS v 0

    // ESC ! n
    public final static byte[] b4 = { 0x1B, 0x21, 0x20 };
    public final static byte[] b5 = { 0x1B, 0x21, 0x10 };
    public final static byte[] b6 = { 0x1B, 0x21, 0x30 };
    public final static byte[] b12 = { 0x1B, 0x21, 0x0 };

    // FS ! n
    public final static byte[] b1 = { 0x1C, 0x21, 0x4 };
    public final static byte[] b2 = { 0x1C, 0x21, 0x8 };
    public final static byte[] b3 = { 0x1C, 0x21, 0x0C };
    public final static byte[] b11 = { 0x1C, 0x21, 0x0 };
    
    /**
     * Each sequence comes in a pair that differs only in its last byte: 1 in the first and 0 in
     * the second.
     */
    public final static byte[] a27 = { 0x1b, 0x57, 0x01 }; // ESC W 1
    public final static byte[] a28 = { 0x1b, 0x57, 0x00 }; // ESC W 0

    public final static byte[] a29 = { 0x1c, 0x57, 0x01 }; // FS W 1
    public final static byte[] a30 = { 0x1c, 0x57, 0x00 }; // FS W 0
    
    // FS ! n
    public final static byte[] a31 = { 0x1C, 0x21, 0x08 };
    public final static byte[] a32 = { 0x1C, 0x21, 0x00 };

    // ESC ( - with parameters 1, 1, n
    public final static byte[] a24 = { 0x1B, 0x28, 0x2D, 0x03, 0x00, 0x01, 0x01, 0x01 };
    public final static byte[] a25 = { 0x1B, 0x28, 0x2D, 0x03, 0x00, 0x01, 0x01, 0x05 };
    public final static byte[] a26 = { 0x1B, 0x28, 0x2D, 0x03, 0x00, 0x01, 0x01, 0x00 };

    // The names PrintContent builds its receipts with, for the sequences above.
    public final static byte[] INITIALIZE = a17; // ESC @
    public final static byte[] LINE_FEED = a12; // CR LF
    public final static byte[] CHINESE_MODE_ON = a14; // FS &
    public final static byte[] CHINESE_MODE_OFF = a15; // FS .
    public final static byte[] CHINESE_WIDTH_ON = a29; // FS W 1
    public final static byte[] CHINESE_WIDTH_OFF = a30; // FS W 0
    public final static byte[] CHAR_SIZE_DOUBLE_BOTH = b3; // FS ! 0x0C
    public final static byte[] CHAR_SIZE_DOUBLE_HEIGHT = b2; // FS ! 0x08
    public final static byte[] CHAR_SIZE_NORMAL = b11; // FS ! 0
    public final static byte[] CHAR_SIZE_NORMAL_ALT = a32; // FS ! 0
    public final static byte[] NORMAL_MODE = b12; // ESC ! 0
    public final static byte[] BOLD_ON = a20; // ESC E
    public final static byte[] BOLD_OFF = a21; // ESC F
    public final static byte[] FLAG_ON = a22; // ESC G
    public final static byte[] FLAG_OFF = a23; // ESC H
}
