package com.dorvinix.printerlib.cmd;

/**
 * 打印机上报的状态信息类
 *
 */
public class PrinterStatusInfo {

    /**
     * Each flag stays false unless parseStatusByte sets it from its bit; bit 0 is this one and
     * isPrinting is bit 7.
     */
    public boolean isPaperDeplenish = false;//是否缺纸
    public boolean isOverHeat = false;//是否过热
    public boolean isCoverOpen = false;//盖子是否开
    public boolean isKnifeError = false;//切刀是否出错
    public boolean isRecBufferError = false;//缓冲是否出错
    public boolean isFinshTaskFlag = false;//任务完成标志
    public boolean isHadPrinterError = false;//打印机是否出错
    public boolean isPrinting = false;//是否正在打印
}
