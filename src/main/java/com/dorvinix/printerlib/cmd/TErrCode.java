/*
 * Keeps a process-wide last error code and a separate message string in static fields, plus the
 * constants callers store there. Most codes are grouped by their high digit: 0x1xxx Wi-Fi, 0x2xxx
 * Bluetooth, 0x3xxx USB, 0x4xxx pictures and resend, 0x5xxx reply packets, 0x6xxx printer state,
 * with a few low codes outside these groups. Nothing here resets the code on success, so an old
 * value stays until the next setLastErrorCode, and all callers share one slot.
 */
package com.dorvinix.printerlib.cmd;

/**
 * 错误码和错误信息描述类
 *
 *
 *
 */
public final class TErrCode {
	public static final int ER_NULL=0xffff;//65535 默认值

	//连接相关错误
	public static final int ER_USB_CONNECT =0x3001;
	public static final int ER_USB_OUTENDPOINT_NULL=0x3003; //USB OutEndpoint为空
	public static final int ER_USB_INENDPOINT_NULL=0x3004; //USB InEndpoint为空
	public static final int ER_USB_CLAIMINTERFACE=0x3002; //USB 申请通信接口失败
	public static final int ER_USB_NULL=0x3005;//USB 对象为null
	public static final int ER_USB_SEND=0x3006; //发送数据失败
	public static final int ER_USB_RECV =0x3007; //接收数据失败

	public static final int ER_BT_CONNECT =0x2001;
	public static final int ER_BT_DISCONNECT =0x2002;
	public static final int ER_BT_NULL =0x2003; //蓝牙对象为null
	public static final int ER_BT_SEND=0x2004; //发送数据失败
	public static final int ER_BT_RECV=0x2005; //接收数据失败

	public static final int ER_WIFI_CONNECT =0x1001;
	public static final int ER_WIFI_DISCONNECT =0x1002;
	public static final int ER_WIFI_NULL =0x1003; //WIFI对象为null
	public static final int ER_WIFI_SEND=0x1004; //发送数据失败
	public static final int ER_WIFI_RECV =0x1005; //接收数据失败



	//打印机状态错误
    public static final int ER_CONNECT =0x6001; //连接错误
	public static final int ER_MONEY_BOX_OPEN=0x6002;//钱箱开启
	public static final int ER_COVER_OPEN=0x6003; //打印机盖子开启
	public static final int ER_PAPER_DEPLENISH=0x6004;//缺纸
	public static final int ER_KNIFE=0x6005;//切刀不正常
	public static final int ER_OTHER=0x6006;//其它错误


   //返回包错误
	public static final int ER_RECV_TIMEOUT=0x5001; //接收数据超时
	public static final int ER_RECV_DATA_UNRIGHT=0x5002; //接收数据错误
	public static final int ER_PRINTER_VERIFY=0x5003;//Printer校验码错误
	public static final int ER_PACKAGE_VERIFY=0x5004;//包校验码错误
	public static final int ER_PACKAGE_NUMBER=0x5005;//包序号错误
	public static final int ER_RECV_PACKAGE=0x5006;//返回包错误
	public static final int ER_CLIENT_CODE_NOT_MATCH=0x5007;//ClientCode验证失败

	public static final int ER_DATA_TOO_LARGE=0x0003; //数据量过大

	public static final int ER_PIC_FORMAT=0x4001; //图片无法解码
	public static final int ER_PIC_NOT_EXISTS=0x4002; //照片不存在
	public static final int ER_PIC_MAKE_FAIL=0x4003; //生成点阵图时错误

	
	// 重传包报错 0x4051-0x4054
	public static final int ER_RESEND_HEAD_DATA_ERROR = 0x4051; // 重传包头格式错误
	public static final int ER_RESEND_CHECKOUT_ERROR = 0x4052; // 重传包校验错误
	public static final int ER_RESEND_DATA_CACHE_FULL = 0x4053; // 重传数据缓冲区满
	public static final int ER_RESEND_TIMEOUT_ERROR = 0x4054; // 重传超时
	public static final int ER_UNFINISH_PRINT_TASK_ERROR = 0x0705; // 未完成打印任务错误

    //打印过程中的错误
	public static final int ER_PRINTING_ERROR=0x0801; //打印过程出错

	/**
	 * Starts as ER_NULL, so reading it before any failure gives 0xffff.
	 */
	private static int lastErrorCode=ER_NULL;
	private static String message="未知错误";

	/**
	 * Returns the text last passed to setMessage; setLastErrorCode does not update it, so it may
	 * not describe the current code.
	 */
	public  static String getMessage() {
		return message;
	}

	public static int jmGetLastErrorCode(){
		return lastErrorCode;
	}
	
	/**
	 * Overwrites the single shared code; the encode and parse methods call it just before
	 * returning null.
	 */
	public static void setLastErrorCode(int errorCode){
		lastErrorCode=errorCode;
	}

	public static void setMessage(String newmessage){
	    message=newmessage;
	}  

}
