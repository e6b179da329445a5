package com.dorvinix.printerlib;

/**
 * Shared enums of the printer library: how a printer is reached and what kind it is. The order of
 * PrinterType follows the type byte the printer reports (0 = 24-pin, 1 = 9-pin, 2 = thermal,
 * 4 and above = ink jet).
 */
public class VAR {

    public enum TransType {
        TRANS_WIFI, TRANS_BT, TRANS_USB
    }

    public enum PrinterType {
        PT_DOT24, PT_DOT9, PT_THERMAL, PT_INK
    }
}
