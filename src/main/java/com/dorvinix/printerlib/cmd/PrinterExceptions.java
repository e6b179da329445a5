/*
 * Holds two unchecked exceptions with fixed messages, used when a method needs two-way
 * communication or an opened USB device; as RuntimeExceptions, callers need not declare them.
 */
package com.dorvinix.printerlib.cmd;

/**
 * 打印机中所用的各种异常类
 *
 */
public class PrinterExceptions {

    public static class TwoWayOnlyException extends RuntimeException{

        public TwoWayOnlyException(){
            super("this method can only be used in Two-way communication");
        }
    }

    public static class OpenUsbRequiredException extends RuntimeException{

        public OpenUsbRequiredException(){
            super("this method should be used after method openUsbDevice，you should call openUsbDevice first");
        }
    }
}
