/*
 * Encodes and decodes the framed packets exchanged with the printer. An outgoing frame is the
 * header byte 0x1a, a type byte, a one-byte packet number, a two-byte little-endian length, the
 * payload, and a little-endian CRC32 over everything before it. parseReceivePackage checks a
 * reply's trailing CRC and its packet number, then unpacks status bits and any payload, returning
 * null and leaving the reason in TErrCode on failure. parseStatusByte separately unpacks one
 * status byte into PrinterStatusInfo.
 */
package com.dorvinix.printerlib.cmd;

import com.dorvinix.printerlib.util.LogUtil;
import com.dorvinix.printerlib.util.LogUtil2;

import java.util.List;
import java.util.zip.CRC32;

/**
 * 编解码相关类,通过私有规则包进行数据的编码和解码
 *
 */
public class PackageCodec {

    //按位解析状态字节，每一位对应一个状态字段
    public static PrinterStatusInfo parseStatusByte(byte b) {
        // Bit 0 is the lowest; for example 0x21 sets only isPaperDeplenish (bit 0) and
        // isFinshTaskFlag (bit 5). Shifting a negative byte sign-extends it, but the & 1 still
        // isolates the wanted bit.
        PrinterStatusInfo pinterStatus = new PrinterStatusInfo();
        pinterStatus.isPaperDeplenish = (b & 1) == 1;
        pinterStatus.isOverHeat = (b >> 1 & 1) == 1;
        pinterStatus.isCoverOpen = (b >> 2 & 1) == 1;
        pinterStatus.isKnifeError = (b >> 3 & 1) == 1;
        pinterStatus.isRecBufferError = (b >> 4 & 1) == 1;
        pinterStatus.isFinshTaskFlag = (b >> 5 & 1) == 1;
        pinterStatus.isHadPrinterError = (b >> 6 & 1) == 1;
        pinterStatus.isPrinting = (b >> 7 & 1) == 1;
        return pinterStatus;
    }

    /**
     * 根据协议格式，解析返回的包
     * @param data 接收到的数据
     * @param dataLength 数据长度
     * @param sendPackageNumber 发送的包序号
     * @return 解析结果，校验失败时返回null
     */
    public static ReceivePackageInfo parseReceivePackage(byte[] data,int dataLength,int sendPackageNumber) {

        if (LogUtil.isDebug) {
            System.out.print("分析通讯数据:");
            for(int i=0;i<dataLength;i++) {
                System.out.print((int)data[i] + " ");
            }
            System.out.println();
        }


        // The CRC covers bytes 0 to dataLength-5, and the last four bytes hold the expected value
        // lowest byte first, rebuilt into a long below for the comparison.
        CRC32 crc32 = new CRC32();
        try{
            crc32.update(data, 0, dataLength - 4);
        }catch(Exception e){
            e.printStackTrace();
        }

        //验证包体校验码
        if (crc32.getValue()!=( (data[dataLength-4] & 0xffL) +
                ((data[dataLength-3] & 0xffL)<<8) +
                ((data[dataLength-2] & 0xffL)<<16) +
                ((data[dataLength-1] & 0xffL)<<24)
                )
                )

        {
            if (LogUtil.isDebug) {
                System.out.println("校验码不一致");
            }
            TErrCode.setLastErrorCode(TErrCode.ER_PACKAGE_VERIFY);
            return null;
        }

        //获取包序号
        if ((data[2] & 0xff)!=sendPackageNumber && data[2] !=-1) {
            if (LogUtil.isDebug) {
                System.out.println("包序号不正确");
            }
            TErrCode.setLastErrorCode(TErrCode.ER_PACKAGE_NUMBER);
            return null;
        }

        //逐字节解析
        ReceivePackageInfo receiveInfo=new ReceivePackageInfo();
        // Byte 6 carries connection and fault flags in bits 0 to 6; bit 7 is not read.
        receiveInfo.isConnect= (data[6] & 1) == 1;
        receiveInfo.isMoneyBoxOpen= (data[6] >> 1 & 1) == 1;
        receiveInfo.isCoverOpen= (data[6] >> 2 & 1) == 1;
        receiveInfo.isPaperDeplenish= (data[6] >> 3 & 1) == 1;
        receiveInfo.isPaperDeplenishLater= (data[6] >> 4 & 1) == 1;
        receiveInfo.isKnifeError = (data[6] >> 5 & 1) == 1;
        receiveInfo.isOtherError= (data[6] >> 6 & 1) == 1;


        // 将返回状态字节映射为结果码
        switch(data[5])
        {
            case 0x00:
                receiveInfo.result=17;
                // Only status 0 carries a payload, taken from bytes 7 up to dataLength-5, that is
                // dataLength-11 bytes between the 7-byte head and the CRC. For dataLength 15 that
                // copies bytes 7 to 10; at 11 or less contentData is not set.
                if (dataLength>11) {
                    byte[] contentData=new byte[dataLength-11];
                    for(int i=7;i<dataLength-4;i++) {
                        contentData[i-7]=data[i];
                    }
                    receiveInfo.contentData=contentData;
                }
                break;
            case 0x01:
                receiveInfo.result=18;
                break;
            case 0x02:
                receiveInfo.result=19;
                break;
            case 0x03:
                receiveInfo.result=20;
                break;
            case 0x04:
                receiveInfo.result=21;
                break;
            case 0x05:
                receiveInfo.result=22;
                break;
        }

        // The received CRC bytes are kept in wire order.
        receiveInfo.CRC=new byte[]{data[dataLength-4],data[dataLength-3],data[dataLength-2],data[dataLength-1]};

        return receiveInfo;
    }

    /**
     * 判断ReceivePackageInfo 是否存在于数据包集合中
     * @param list 数据包集合
     * @param receivePacket 要查找的数据包
     * @return 存在时返回true
     */
    public static boolean containsPackage(List<ReceivePackageInfo> list, ReceivePackageInfo receivePacket){
        // A null list or packet gives false; otherwise matching depends on ReceivePackageInfo's
        // equals, which List.contains uses.
        if(list == null || receivePacket == null){
            return false ;
        }
        return list.contains(receivePacket);
    }

    /**
     * Builds a frame with the fixed type byte 0x17, otherwise laid out as in
     * buildRequestPacketWithType. The length field counts the payload plus the 4 CRC bytes, so a
     * 3-byte payload gives a 12-byte frame with length bytes 7, 0 and the CRC in bytes 8 to 11.
     */
    public static byte[] buildRequestPacket(byte[] tempSend,int count) {
        byte[] infoDate = new byte[tempSend.length + 9];
        int infoDateLength= tempSend.length+4;
        //报头(0X1A)
        infoDate[0] =(byte)0x1a;
        //序列号(0X17)
        infoDate[1] = (byte)0x17;
        //包序号
        infoDate[2] = (byte) count;
        //数据段的字节数 2字节 低字节在前(含校验)
        infoDate[3] = (byte) (infoDateLength & 0xff);
        infoDate[4] = (byte) ((infoDateLength >> 8) & 0xff);
        //拷贝数据段
        System.arraycopy(tempSend, 0, infoDate, 5, tempSend.length);

        CRC32 crc32 = new CRC32();
        try{
            crc32.update(infoDate, 0, infoDate.length - 4);
        }catch(Exception e){
            e.printStackTrace();
        }
        long value=crc32.getValue();
        LogUtil2.info("addHeadMessage","-------------- 包序号："+count);
        LogUtil2.info("addHeadMessage","-------------- crc："+value);
        // The CRC value fits in 32 bits and is written lowest byte first, the same order
        // parseReceivePackage expects on replies.
        infoDate[tempSend.length + 5] = (byte) (value & 0xff);
        infoDate[tempSend.length + 6] = (byte) ((value >> 8) & 0xff);
        infoDate[tempSend.length + 7] = (byte) ((value >> 16) & 0xff);
        infoDate[tempSend.length + 8] = (byte) ((value >> 24) & 0xff);
        return infoDate;
    }

    /**
     * 使用指定的包类型构建请求包
     * @param tempSend 数据段
     * @param count 包序号
     * @param portJob 数据包类型
     * @return 带包头和校验码的请求包
     */
    public static byte[] buildRequestPacketWithType(byte[] tempSend,int count,int portJob) {
        // portJob and count are each cut to their low 8 bits when stored, so a count of 256 is
        // sent as 0; the length field likewise keeps only 16 bits.
        byte[] infoDate = new byte[tempSend.length + 9];
        int infoDateLength= tempSend.length + 4;
        //报头(0X1A)
        infoDate[0] = (byte) 0x1a;
        //数据包类型，通过参数传入
        infoDate[1] = (byte) portJob;
        //包序号
        infoDate[2] = (byte) count;
        //数据段的字节数 2字节 低字节在前(含校验)
        infoDate[3] = (byte) (infoDateLength & 0xff);
        infoDate[4] = (byte) ((infoDateLength >> 8) & 0xff);
        //拷贝数据段
        System.arraycopy(tempSend, 0, infoDate, 5, tempSend.length);

        CRC32 crc32 = new CRC32();
        try{
            crc32.update(infoDate, 0, infoDate.length - 4);
        }catch(Exception e){
            e.printStackTrace();
        }
        long value=crc32.getValue();
        LogUtil2.info("addHeadMessage","-------------- 包序号："+count);
        LogUtil2.info("addHeadMessage","-------------- crc："+value);
        infoDate[tempSend.length + 5] = (byte) (value & 0xff);
        infoDate[tempSend.length + 6] = (byte) ((value >> 8) & 0xff);
        infoDate[tempSend.length + 7] = (byte) ((value >> 16) & 0xff);
        infoDate[tempSend.length + 8] = (byte) ((value >> 24) & 0xff);
        return infoDate;
    }


}
