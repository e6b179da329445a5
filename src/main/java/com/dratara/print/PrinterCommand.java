/*
 * Three constants, ESC, TSC and CPCL, with no fields or methods.
 */
package com.dratara.print;

/**
 * Printer Command
 *
 */
public enum PrinterCommand {

    ESC,
    TSC,
    CPCL;
}
