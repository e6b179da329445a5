package com.dorvinix.printerlib.cmd;

/**
 * One reply packet of the two-way protocol as PackageCodec.parseReceivePackage decodes it: the
 * result code (17 = OK, 18..22 = errors and retry), the printer state flags of byte 6 and the
 * content bytes of an OK reply.
 */
public class ReceivePackageInfo {
    public int result;
    public boolean isConnect;
    public boolean isMoneyBoxOpen;
    public boolean isCoverOpen;
    public boolean isPaperDeplenish;
    public boolean isPaperDeplenishLater;
    public boolean isKnifeError;
    public boolean isOtherError;
    public byte[] contentData;
    public byte[] CRC;
}
