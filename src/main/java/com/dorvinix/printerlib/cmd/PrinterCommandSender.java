/*
 * Drives a printer over Wi-Fi, Bluetooth or USB, either writing raw bytes one way or running a
 * two-way job protocol in which each request is framed with a serial number and a CRC and answered
 * by a reply packet. A job runs startTask, then sendData, then endTask, and each step moves
 * taskState along NULL, START, SENDDATA and FINISH. resumeSending uses that state and the step
 * flags to reconnect and redo only the part that failed. Control commands borrow a random serial
 * and restore the saved one afterwards, so data packets keep their own sequence in packetSerial.
 * Every two-way exchange writes through transport and then blocks in receivePackets until one
 * complete reply arrives or a 7000 ms timer ends the wait; errors go to TErrCode, while calls that
 * need two-way mode or a detected USB device throw.
 */
package com.dorvinix.printerlib.cmd;

import android.content.Context;
import android.graphics.Bitmap;

import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.cmd.PrinterExceptions.OpenUsbRequiredException;
import com.dorvinix.printerlib.cmd.PrinterExceptions.TwoWayOnlyException;
import com.dorvinix.printerlib.transport.BluetoothConnection;
import com.dorvinix.printerlib.connection.Connection;
import com.dorvinix.printerlib.connection.TcpConnection;
import com.dorvinix.printerlib.transport.UsbConnection;
import com.dorvinix.printerlib.util.ByteArrayUtils;
import com.dorvinix.printerlib.util.LogUtil;
import com.dorvinix.printerlib.util.LogUtil2;
import com.dorvinix.printerlib.util.PrintTestPage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.CRC32;

public class PrinterCommandSender
{
	/**
	 * Chosen by the constructor and stays null for transport types the constructor does not
	 * handle; in that case write returns 0 and sendPackets returns -1.
	 */
	private Connection transport = null;
	private VAR.TransType transType = null;
	
	/**
	 * Serial stamped on the next data packet. advancePacketSerial keeps it in 1..253,
	 * resetPacketSerial sets it to 0, and control commands overwrite it with a random value only
	 * for one exchange.
	 */
	private int packetSerial = 0;
	/**
	 * Copy of packetSerial saved before a control command picks a random serial and restored once
	 * the reply is handled; endTask also sets it so resumeSending can resend the finish command
	 * with the earlier serial.
	 */
	private int lastPacketSerial = 0;
    /**
     * Loop flag for receivePackets, set true on entry and cleared by a timer thread when no
     * complete reply arrives in time.
     */
    private boolean receiving;
    /**
     * Text built from the reply bytes after index 9 of a printer type query.
     */
    private String printerModel;
    
    /**
     * Retry counter shared by the control commands and sendPackets. Control commands retry while
     * it is below 3, and sendPackets gives up at 10 and resets it to 0 on entry and exit.
     */
    private int retryCount = 0;

    /**
     * Milliseconds slept after each acknowledged data packet, set by sendData; 0 means no pause.
     */
    private int sendDelay = 0;
    /**
     * This flag and the four after it record which start and finish steps succeeded, so
     * resumeSending can skip the ones that worked; socketOpened holds the result of
     * resetPacketSerial.
     */
    private boolean socketOpened = false;
    private boolean dataCleared = false;
    private boolean taskStarted = false;
    private boolean finishSent = false;
    private boolean statusQueried = false;
    /**
     * Packet list and start index saved by setPendingData when a send stops early; resumeSending
     * continues from them.
     */
    private List pendingData = null;
    private TaskState taskState = TaskState.NULL;
    /**
     * Set when an accepted reply reports a printer fault through isFatalError; endTask and
     * resumeSending use it to choose lastPacketSerial.
     */
    private boolean sendError = false;
    
    /**
     * Set by connect or setBidirectional. While it is false, cancelTask, startTask, endTask,
     * clearBuffer, queryStatus and resetPacketSerial throw TwoWayOnlyException, and sendData makes
     * a plain write instead of sending packets.
     */
    private boolean bidirectional = false;
    private int resumeIndex = 0;
    private boolean dataSending = false;
    /**
     * Set by detectPrinter and cleared when a USB connection closes; setBidirectional requires it.
     */
    private boolean deviceFound = false;
	
	/**
	 * Milliseconds each receivePackets timer waits before ending the read loop.
	 */
	private final int timeoutMs = 7000;
	
	/**
	 * For TRANS_WIFI, addrInfo is split on ":" into a host and a port, and Integer.parseInt throws
	 * NumberFormatException for a port that is not a number. For TRANS_BT, addrInfo goes to
	 * BluetoothConnection unchanged, and any other type leaves transport null.
	 */
	public PrinterCommandSender(VAR.TransType type, String addrInfo) {
		switch (type) {
			case TRANS_WIFI:
				String[] addr = PrintTestPage.split(addrInfo, ":");
				transport = new TcpConnection(addr[0], Integer.parseInt(addr[1]));
				transType = VAR.TransType.TRANS_WIFI;
				break;
			case TRANS_BT:
				transport = new BluetoothConnection(addrInfo);
				transType = VAR.TransType.TRANS_BT;
				break;
			default:
				break;
		}
	}
	
	/**
	 * USB printers are chosen by vendor and product id; setContext hands the Android context to
	 * this transport, and detectPrinter must succeed before setBidirectional.
	 */
	public PrinterCommandSender(int vID, int pID) {
		transport = new UsbConnection(vID, pID);
		transType = VAR.TransType.TRANS_USB;
	}
	
	/**
	 * Writes the bytes as they are, with no framing, and returns the transport's count, or 0 when
	 * there is no transport.
	 */
	public int write(byte[] data) {
		return transport != null ? transport.write(data) : 0;
	}
	
	/**
	 * In one-way mode the array is written in one call, but arrays above 10240 bytes are refused
	 * with ER_DATA_TOO_LARGE and -1. In two-way mode it is cut into packets of packageSize bytes
	 * (one packet when packageSize is 0) and sent through sendPackets, which waits for an
	 * acknowledgement after each packet. The return value counts acknowledged content bytes and
	 * excludes the 9 framing bytes of each packet.
	 */
	public int sendData(byte[] data, int packageSize, int delay) {
		int sendCount = -1;
		if (!bidirectional) {
			if (data.length > 10240) {
				TErrCode.setLastErrorCode(TErrCode.ER_DATA_TOO_LARGE);
			} else {
				sendCount = write(data);
			}
		} else {
			this.sendDelay = delay;
			List sendList = null;
			if (packageSize == 0) {
				sendList = new ArrayList();
				sendList.add(data);
			} else {
				sendList = ByteArrayUtils.fen(data, packageSize);
			}
			dataSending  = true;
			LogUtil.i("tag", "发送打印内容->开始");
			// On a partial send, sendPackets stores the list and the failed index so resumeSending
			// can continue from there.
			sendCount = sendPackets(sendList, 0, SendStage.SENDDATA);
			dataSending = false;
			// taskState moves to FINISH, ready for endTask, only when every content byte was
			// acknowledged; a short count leaves SENDDATA, the state in which resumeSending
			// resends pendingData.
			if (sendCount == data.length) {
				LogUtil.i("tag", "发送打印内容->结束");
				taskState = TaskState.FINISH;
			}
		}
		return sendCount;
	}
	
	/**
	 * Only a USB transport accepts a context; with Wi-Fi or Bluetooth the cast throws
	 * ClassCastException.
	 */
	public void setContext(Context context) {
		UsbConnection t = (UsbConnection) transport;
		t.setContext(context);
	}
	
	/**
	 * Returns false when there is no transport or disconnect fails. A successful USB close clears
	 * deviceFound, so detectPrinter must run again before setBidirectional.
	 */
	public boolean close() {
		boolean result = false;
		if (transport != null) {
			LogUtil.i("tag", "关闭打印机连接");
			result = transport.disconnect();
			if (!result) {
				LogUtil.i("tag", "关闭打印机连接:失败");
			} else if (transType == VAR.TransType.TRANS_USB) {
				deviceFound  = false;
			}
		}
		return result;
	}
	
	/**
	 * Opens the transport and, when twoWay is true, sets bidirectional and asks the printer to
	 * switch to two-way mode; the result is false if either step fails. bidirectional is set
	 * before the switch command, so it stays true even when the switch fails.
	 */
	public boolean connect(boolean twoWay) {
		boolean result = false;
		
		LogUtil.i("tag", "连接打印机->打开socket");
		result = openConnection();
		if (!result) {
			LogUtil.i("tag", "连接打印机->打开socket：失败");
		} else {
			if (twoWay) {
				bidirectional = true;
				LogUtil.i("tag", "连接打印机->切换打印机" + (twoWay ? "双向" : "单向") + "通讯");
				result = switchMode(true);
				if (!result) {
					LogUtil.i("tag", "连接打印机->切换打印机" + (twoWay ? "双向" : "单向") + "通讯: 失败");
				}
			} else {
				bidirectional = false;
				LogUtil.i("tag", "连接打印机->切换" + (twoWay ? "双向" : "单向") + "通讯");
			}
		}
		return result;
	}
	
	/**
	 * Two-way mode asks through the framed queryPrinterType, and one-way mode uses the raw
	 * queryUsbPrinterType, calling it a second time if the first call returns -1. Codes 0 to 2
	 * index PrinterType directly, any code of 4 or more maps to index 3, and anything else
	 * (negative or 3) returns null and closes the connection. For example, a reply code of 5
	 * yields PrinterType.values()[3].
	 */
	public VAR.PrinterType getPrinterType(boolean twoWay) {
		VAR.PrinterType result = null;
		
		LogUtil.i("tag", "连接打印机->获取" + (twoWay ? "双向" : "单向") + "打印机类型");
		int type = -1;
		if (twoWay) {
			type = queryPrinterType();
		} else {
			type = queryUsbPrinterType();
			if (type == -1) {
				type = queryUsbPrinterType();
			}
		}
		
		if (type >= 0 && type <= 2) {
			result = VAR.PrinterType.values()[type];
			if (LogUtil.isDebug) {
				if (type == 0) {
					LogUtil.i("tag", "打印机类型：24针 针打机");
				} else if (type == 1) {
					LogUtil.i("tag", "打印机类型：9针 针打机");
				} else if (type == 2) {
					LogUtil.i("tag", "打印机类型：热敏机");
				} 
			}
		} else if (type >= 4) {
			result = VAR.PrinterType.values()[3];
			if (LogUtil.isDebug) {
				LogUtil.i("tag", "打印机类型：喷墨机");
			}
		} else {
			LogUtil.i("tag", "连接打印机->获取" + (twoWay ? "双向" : "单向") + "打印机类型:失败");
			close();
		}
		return result;
	}
	
	/**
	 * Reconnects and redoes the unfinished part of a job, chosen by taskState. Wi-Fi always drops
	 * the socket and reopens it after 500 ms, Bluetooth reopens only when isConnectionReady is
	 * false, and USB is not reopened. After the switch to two-way mode: START repeats any failed
	 * start step, SENDDATA resends pendingData from resumeIndex, and FINISH resends the finish
	 * command, waits for the printer and returns to one-way mode. NULL just returns true.
	 */
	public synchronized boolean resumeSending() {
		boolean result = false;
		
		LogUtil.i("tag", "续发任务->开始");
		LogUtil.i("tag", "续发任务->重新连接");
		
		if (transport instanceof TcpConnection) {
			transport.disconnect();

			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}			
			
			LogUtil.i("tag", "续发任务->打开Socket");
			if (!openConnection()) {
				LogUtil.i("tag", "续发任务->打开Socket：失败");
				TErrCode.setMessage("打印机连接失败");
				return false;
			}
		} else if (transport instanceof BluetoothConnection) {
			if (!isConnectionReady()) {
				LogUtil.i("tag", "续发任务->打开Socket");
				if (!openConnection()) {
					LogUtil.i("tag", "续发任务->打开Socket：失败");
					TErrCode.setMessage("打印机连接失败");
					return false;
				}
			}
		}
		
		LogUtil.i("tag", "续发任务->连接打印机->切换双向通讯");
		// Each branch below exchanges framed packets, so two-way mode is requested first; a
		// failure returns false with taskState unchanged, so the call can be repeated.
		if (switchMode(true)) {
		} else {
			LogUtil.i("tag", "续发任务->连接打印机->切换双向通讯：失败");
			return false;
		}
		
		if (taskState == TaskState.START) {
			LogUtil.i("tag", "续发任务->续发开始任务操作");
			// statusQueried is true only when the readiness check in startTask passed, so this
			// block runs when startTask stopped at or before that check.
			if (!statusQueried) {
				// an unfinished job on the printer has to be cleared and closed first
				if (TErrCode.jmGetLastErrorCode() == 1797) {
					if (!dataCleared) {
						dataCleared = clearBuffer();
						if (!dataCleared) {
							return false;
						}
					}
					// The old job is ended and given 1 s before waitPrinterReady runs, because in
					// START state that check fails while the printer still reports printing.
					finishSent = sendFinishTask();
					if (!finishSent) {
						return false;
					} else {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				
				LogUtil.i("tag", "续发任务->续发开始任务操作->查询打印机状态");
				if (!waitPrinterReady()) {
					return false;
				}
			}
			
			// Each step runs only while its flag is false, so a repeated call carries on after the
			// last step that succeeded.
			if (!dataCleared) {
				LogUtil.i("tag", "续发任务->续发开始任务操作->清空打印机缓存");
				dataCleared = clearBuffer();
				if (!dataCleared) {
					LogUtil.i("tag", "续发任务->续发开始任务操作->清空打印机缓存：失败");
					return false;
				}
			}
			
			if (!socketOpened) {
				LogUtil.i("tag", "续发任务->续发开始任务操作->重置打印机");
				socketOpened = resetPacketSerial();
				if (!socketOpened) {
					LogUtil.i("tag", "续发任务->续发开始任务操作->重置打印机：失败");
					return false;
				}
			}
			
			if (!taskStarted) {
				LogUtil.i("tag", "续发任务->续发开始任务操作->发送开始任务指令：开始");
				taskStarted = sendStartTask();
				if (!taskStarted) {
					LogUtil.i("tag", "续发任务->续发开始任务操作->发送开始任务指令：失败");
					return false;
				} else {
					LogUtil.i("tag", "续发任务->续发开始任务操作->发送开始任务指令：结束");
				}
			}
			
			taskState = TaskState.SENDDATA;
			result = true;
			LogUtil.i("tag", "续发任务->结束");
		} else {
			if (taskState == TaskState.SENDDATA) {
				LogUtil.i("tag", "续发任务->继续发送数据:开始");
				if (pendingData != null) {
					result = false;
					LogUtil.p("续发任务->继续发送数据->发送数据");
					// Resends from the packet that failed. The expected total is summed over the
					// same range, so success means every remaining packet was acknowledged; for
					// example, three 1024-byte packets with resumeIndex 1 need a count of 2048.
					int count = sendPackets(pendingData, resumeIndex, SendStage.CONTINUESEND);
					int allSize = 0;
					for (int i = resumeIndex; i < pendingData.size(); i++) {
						allSize += ((byte[]) pendingData.get(i)).length;
					}
					if (count == allSize) {
						result = true;
						taskState = TaskState.FINISH;
						LogUtil.i("tag", "续发任务->继续发送数据:结束");
						LogUtil.i("tag", "续发任务->结束");
					}
				}
			} else {
				if (taskState == TaskState.FINISH) {
					LogUtil.i("tag", "续发任务->继续结束任务操作");
					if (!finishSent) {
						LogUtil.i("tag", "续发任务->继续结束任务操作->发送结束任务指令:开始");
						// Restores the serial saved when the earlier finish command failed, so the
						// printer receives it again under that serial.
						packetSerial = lastPacketSerial;
						finishSent = sendFinishTask();
						if (!finishSent) {
							LogUtil.i("tag", "续发任务->继续结束任务操作->发送结束任务指令:失败");
							// The fault path in sendPackets advanced packetSerial after the
							// printer accepted the finish command, so subtracting 1 keeps the
							// serial it was sent with for the next attempt.
							if (sendError) {
								lastPacketSerial = packetSerial - 1;
							} else {
								lastPacketSerial = packetSerial;
							}
							return false;
						} else {
							LogUtil.i("tag", "续发任务->继续结束任务操作->发送结束任务指令:结束");
						}
					}
					
					LogUtil.i("tag", "续发任务->继续结束任务操作->查询打印机状态");
					if (!waitPrinterReady()) {
						return false;
					}
					
					LogUtil.i("tag", "结束任务->切换打印机单向通讯");
					if (switchMode(false)) {
					} else {
						return false;
					}
					
					taskState = TaskState.NULL;
					LogUtil.i("tag", "续发任务->结束");
				}
				// Reached for FINISH after a complete finish sequence and for NULL, where nothing
				// is pending.
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * Reconnects the same way as resumeSending, then clears the printer buffer, switches to
	 * one-way mode and closes the connection. taskState is reset to NULL and true returned only
	 * when all of these succeed; any failure leaves the state as it was.
	 */
	public synchronized boolean cancelTask() {
		boolean result = false;
		
		if (!bidirectional) {
			throw new TwoWayOnlyException();
		}
		
		LogUtil.i("tag", "取消任务->开始");
		LogUtil.i("tag", "取消任务->重新连接");
		if (transport instanceof TcpConnection) {
			transport.disconnect();

			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}			
			
			LogUtil.i("tag", "取消任务->打开Socket");
			if (!openConnection()) {
				LogUtil.i("tag", "取消任务->打开Socket：失败");
				TErrCode.setMessage("打印机连接失败");
				return result;
			}
		} else if (transport instanceof BluetoothConnection) {
			if (!isConnectionReady()) {
				LogUtil.i("tag", "取消任务->打开Socket");
				if (!openConnection()) {
					LogUtil.i("tag", "取消任务->打开Socket：失败");
					TErrCode.setMessage("打印机连接失败");
					return result;
				}
			}
		}
		
		LogUtil.i("tag", "取消任务->切换双向通讯");
		if (switchMode(true)) {
			LogUtil.i("tag", "取消任务->清空打印机缓存");
			if (clearBuffer()) {
				LogUtil.i("tag", "取消任务->切换单向通讯");
				if (switchMode(false)) {
					if (close()) {
						result = true;
						taskState = TaskState.NULL;
					}
				} else {
					LogUtil.i("tag", "取消任务->切换单向通讯:失败");
				}
			} else {
				LogUtil.i("tag", "取消任务->清空打印机缓存:失败");
			}
		} else {
			LogUtil.i("tag", "取消任务->切换双向通讯:失败");
		}
		
		return result;
	}
	
	/**
	 * Resets all start flags, then runs the steps in order: wait for an idle printer, clear its
	 * buffer, reset the serial to 0 and send the start command. Each flag records its own step's
	 * success, so a later resumeSending in START state repeats only the steps that failed. On
	 * success taskState becomes SENDDATA.
	 */
	public synchronized boolean startTask() {
		boolean result = false;
		
		if (!bidirectional) {
			throw new TwoWayOnlyException();
		}
		
		LogUtil.i("tag", "开始任务-> 开始");
		taskState = TaskState.START;
		statusQueried = false;
		socketOpened = false;
		dataCleared = false;
		taskStarted = false;
		
		LogUtil.i("tag", "开始任务-> 查询打印机状态");
		boolean ready = waitPrinterReady();
		statusQueried = ready;
		if (ready) {
			LogUtil.i("tag", "开始任务-> 清除打印机缓存");
			dataCleared = clearBuffer();
			if (!dataCleared) {
				LogUtil.i("tag", "开始任务-> 清除打印机缓存：失败");
			} else {
				LogUtil.i("tag", "开始任务-> 重置包序号");
				socketOpened = resetPacketSerial();
				if (!socketOpened) {
					LogUtil.i("tag", "开始任务-> 重置包序号：失败");
				} else {
					LogUtil.i("tag", "开始任务-> 发送开始任务指令");
					taskStarted = sendStartTask();
					if (!taskStarted) {
						LogUtil.i("tag", "开始任务-> 发送开始任务指令：失败");
					} else {
						taskState = TaskState.SENDDATA;
						LogUtil.i("tag", "开始任务-> 结束");
						result = true;
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Sends the finish command through sendPackets, waits until the printer stops printing and
	 * switches back to one-way mode; taskState returns to NULL only when all three succeed. If the
	 * finish command fails, lastPacketSerial is set so resumeSending can resend it with the same
	 * serial. A failure after that leaves finishSent true, so resumeSending goes straight to the
	 * status wait.
	 */
	public synchronized boolean endTask() {
		boolean result = false;
		
		if (!bidirectional) {
			throw new TwoWayOnlyException();
		}
		
		LogUtil.i("tag", "结束任务-> 开始");
		finishSent = false;
		statusQueried = false;
		
		LogUtil.i("tag", "结束任务-> 发送结束任务指令");
		finishSent = sendFinishTask();
		if (!finishSent) {
			if (sendError) {
				lastPacketSerial = packetSerial - 1;
			} else {
				lastPacketSerial = packetSerial;
			}
			LogUtil.i("tag", "结束任务-> 发送结束任务指令：失败");
		} else {
			LogUtil.i("tag", "结束任务-> 查询打印机状态");
			if (waitPrinterReady()) {
			} else {
				return false;
			}
			
			LogUtil.i("tag", "结束任务->切换打印机单向通讯");
			if (switchMode(false)) {
			} else {
				return false;
			}
			
			taskState = TaskState.NULL;
			result = true;
			LogUtil.i("tag", "结束任务->结束");
		}
		
		return result;
	}
	
	/**
	 * Builds a 19-byte command: five header bytes with a random serial at index 2, ten fixed
	 * content bytes, and the CRC32 of the first 15 bytes stored low byte first. The length 14 at
	 * index 3 counts the 10 content bytes plus 4 CRC bytes. A reply of 22 repeats the command with
	 * no limit, and a rejected reply repeats it while retryCount is below 3; otherwise the result
	 * is false.
	 */
	public boolean clearBuffer() {
		boolean result = false;
		if (!bidirectional) {
			throw new TwoWayOnlyException();
		} else {
			LogUtil.p("清空打印机缓存->发送数据：开始");
			
			dataCleared = false;
			Random random = new Random();
			lastPacketSerial = packetSerial;
			// nextInt(254) gives 0 to 253, so a control command's serial never equals the -1 byte
			// that resetPacketSerial sends.
			packetSerial = random.nextInt(254);
			byte[] command = new byte[19];
			command[0] = 26;
			command[1] = 20;
			command[2] = (byte)packetSerial;
			command[3] = 14;
			command[4] = 0;
			byte[] content = new byte[]{16, 20, 8, 1, 3, 20, 1, 6, 2, 8};
			
			int i;
			for(i = 0; i < content.length; ++i) {
				command[i + 5] = content[i];
			}

			CRC32 crc32 = new CRC32();

			try {
				crc32.update(command, 0, command.length - 4);
			} catch (Exception e) {
				e.printStackTrace();
			}

			long crcValue = crc32.getValue();
			// After the copy loop i is 10, so the CRC covers indices 0 to 14 and lands in 15 to
			// 18.
			command[i + 5] = (byte)((int)(crcValue & 255L));
			command[i + 6] = (byte)((int)(crcValue >> 8 & 255L));
			command[i + 7] = (byte)((int)(crcValue >> 16 & 255L));
			command[i + 8] = (byte)((int)(crcValue >> 24 & 255L));
			if (LogUtil.isDebug) {
				System.out.print("发送清空打印机缓存指令：");
				for (byte value : command) {
					System.out.print(value + " ");
				}
				System.out.println();
			}
			
			int bytesWritten = transport.write(command);
			LogUtil.p("清空打印机缓存->发送数据：结束 " + "数据量：" + bytesWritten);
			if (bytesWritten == command.length) {
				List<ReceivePackageInfo> responses = receivePackets();
	            if (responses == null || responses.isEmpty()) {
	                return result;
	            }
	            for (ReceivePackageInfo info : responses) {
	                if (!isAckOk(info)) {
	                	if (retryCount < 3) {
	                		retryCount++;
	                		packetSerial = lastPacketSerial;
	                		result = clearBuffer();
	                	}
	                	return result;
	            	}
	            	
	                // Any accepted reply other than 22 counts as cleared, 17 included, and the
	                // saved data serial is put back.
	                if (info.result != 22) {
	                    dataCleared = true;
	                    packetSerial = lastPacketSerial;
	                    result = true;
	                } else {
	                	packetSerial = lastPacketSerial;
	                	result = clearBuffer();
	                	return result;
	                }
	            }
			}
		}
		
		return result;
	}
	
	/**
	 * Uses the same framing as clearBuffer with one content byte, 1 for two-way and 0 for one-way;
	 * the length 5 covers that byte and the 4 CRC bytes, and the CRC32 of bytes 0 to 5 fills 6 to
	 * 9. Only a reply of 17 yields true, 22 repeats the command, and a rejected reply retries
	 * while retryCount is below 3. A short write or a missing reply also disconnects the
	 * transport, which the other control commands do not do.
	 */
	public boolean switchMode(boolean bidirectional) {
		boolean result = false;
		Random random = new Random();
		lastPacketSerial = packetSerial;
		packetSerial = random.nextInt(254);
		byte[] command = new byte[10];
		command[0] = 26;
		command[1] = 21;
		command[2] = (byte)packetSerial;
		command[3] = 5;
		command[4] = 0;
		command[5] = (byte)(bidirectional ? 1 : 0);
		CRC32 crc32 = new CRC32();
		
		try {
			crc32.update(command, 0, command.length - 4);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		long crcValue = crc32.getValue();
		command[6] = (byte)((int)(crcValue & 255L));
		command[7] = (byte)((int)(crcValue >> 8 & 255L));
		command[8] = (byte)((int)(crcValue >> 16 & 255L));
		command[9] = (byte)((int)(crcValue >> 24 & 255L));
		int bytesWritten = transport.write(command);
		LogUtil.p("切换打印机" + (bidirectional ? "双向" : "单向") + "通讯->发送数据：结束 " + "数据量：" + bytesWritten);
		
		if (LogUtil.isDebug) {
			System.out.print("发送切换指令：");
			for (byte value : command) {
				System.out.print(value + " ");
			}

			System.out.println();
		}
		
		if (bytesWritten == command.length) {
			List<ReceivePackageInfo> responses = receivePackets();
            if (responses == null || responses.isEmpty()) {
                transport.disconnect();
                return result;
            }
            
            for (ReceivePackageInfo info : responses) {
            	if (!isAckOk(info)) {
            		if (retryCount < 3) {
                		retryCount++;
                		packetSerial = lastPacketSerial;
                		result = switchMode(bidirectional);
                	}
            		return result;
            	}
            	
            	if (info.result == 22) {
            		packetSerial = lastPacketSerial;
            		return switchMode(bidirectional);
            	} else if (info.result == 17) {
            		packetSerial = lastPacketSerial;
            		result = true;
            	}
            }
		} else {
			transport.disconnect();
		}
		return result;
	}
	
	/**
	 * Sends three fixed content bytes framed like the other control commands and returns the
	 * content of the reply, or null. A missing reply, a reply without content, or a rejected reply
	 * after 3 retries gives null, and a reply of 22 repeats the query with no limit. A reply with
	 * content resets retryCount to 0.
	 */
	public byte[] queryStatus() {
		byte[] result = null;
		
		if (!bidirectional) {
			throw new TwoWayOnlyException();
		}
		
		LogUtil.p("获取打印机状态->发送指令：开始");
		
		Random random = new Random();
		lastPacketSerial = packetSerial;
		packetSerial = random.nextInt(254);
		byte[] content = new byte[]{16, 4, 16};
		byte[] command = new byte[12];
		command[0] = 26;
		command[1] = 19;
		command[2] = (byte)packetSerial;
		// 3 content bytes plus 4 CRC bytes give 7, so index 3 holds 7 and index 4 holds 0.
		command[3] = (byte)((content.length + 4) & 255);
		command[4] = (byte)((content.length + 4) >> 8 & 255);
		
		int i;
		for(i = 0; i < content.length; ++i) {
			command[i + 5] = content[i];
		}
		
		CRC32 crc32 = new CRC32();

		try {
			crc32.update(command, 0, command.length - 4);
		} catch (Exception e) {
			e.printStackTrace();
		}

		long crcValue = crc32.getValue();
		command[i + 5] = (byte)((int)(crcValue & 255L));
		command[i + 6] = (byte)((int)(crcValue >> 8 & 255L));
		command[i + 7] = (byte)((int)(crcValue >> 16 & 255L));
		command[i + 8] = (byte)((int)(crcValue >> 24 & 255L));
		if (LogUtil.isDebug) {
			System.out.print("发送查询打印机状态指令：");
			for (byte value : command) {
				System.out.print(value + " ");
			}

			System.out.println();
		}
		
		int bytesWritten = transport.write(command);
		LogUtil.p("获取打印机状态->发送指令: 结束 " + "数据量：" + bytesWritten);
		
		if (bytesWritten == command.length) {
			List<ReceivePackageInfo> responses = receivePackets();
            if (responses == null || responses.isEmpty()) {
                return result;
            }
            
            for (ReceivePackageInfo info : responses) {
            	if (!isAckOk(info)) {
            		if (retryCount < 3) {
                		retryCount++;
                		packetSerial = lastPacketSerial;
                		result = queryStatus();
                	}
            		return result;
            	}
            	
            	if (info.result == 22) {
                	packetSerial = lastPacketSerial;
                	result = queryStatus();
                	return result;
                }
            	
                result = info.contentData;
                if (result == null) {
                	TErrCode.setLastErrorCode(TErrCode.ER_RECV_PACKAGE);
                } else {
                    retryCount = 0;
                	if (LogUtil.isDebug) {
                	   System.out.print("打印机状态数据：");
                       for (byte value : result) {
                           System.out.print(value + " ");
                       }
                       System.out.println();
                    }
                }                    
            	packetSerial = lastPacketSerial;
            }
		}
		return result;
	}
	
	/**
	 * Only a USB transport is read here; for the others the result is null.
	 */
	public byte[] readBytes(int maxBytes) {
		byte[] result = null;
		
		if (transport instanceof UsbConnection) {
			UsbConnection t = (UsbConnection)this.transport;
			result = t.readBytes(maxBytes);
		}
		
		return result;
	}
	
	/**
	 * Both conversions return null for any input.
	 */
	public byte[] textToBytes(String text) {
		return null;
	}
	
	public byte[] bitmapToBytes(Bitmap bitmap) {
		return null;
	}
	
	/**
	 * Polls queryStatus once a second for up to 61 rounds (i from 0 to 60) and takes the status
	 * from the first byte of each reply. In START state it answers on the first poll: true if the
	 * printer is idle and fault-free, false with ER_UNFINISH_PRINT_TASK_ERROR if it is still
	 * printing. In FINISH state it keeps polling while the printer prints, and stops on a fault or
	 * when printing ends, failing if an error was flagged during the job. Still printing after
	 * round 60, or any other state, gives true.
	 */
	public boolean waitPrinterReady() {
		boolean result = true;
		int maxAttempts = 60;
		
		for(int i = 0; i <= maxAttempts; i++) {
			try {
	            Thread.sleep(1000);
	        } catch (InterruptedException e) {
	            e.printStackTrace();
	        }
			
			// A failed status query ends the wait at once with false, whatever the state.
			byte[] statusData = queryStatus();
            if (statusData == null) {
            	LogUtil.i("tag", "查询打印机状态：失败");
            	result = false;
                return result;
            }
            
            // A status reply with no bytes would make statusData[0] throw
            // ArrayIndexOutOfBoundsException.
            PrinterStatusInfo status = PackageCodec.parseStatusByte(statusData[0]);
            if (taskState == TaskState.START) {
                if (!isStatusOk(status)) {
                	result = false;
                	return result;
                } else if (!status.isPrinting) {
                	LogUtil.i("tag", "查询打印机状态：正常");
                    return result;
                } else {
                	TErrCode.setMessage("有未完成的打印任务");
                	TErrCode.setLastErrorCode(TErrCode.ER_UNFINISH_PRINT_TASK_ERROR);
                    LogUtil.i("tag", "查询打印机状态：有未完成的打印任务");
                    result = false;
                    return result;
                }
            } else if (taskState == TaskState.FINISH) {
                if (status.isPrinting) {
                    if (!isStatusOk(status)) {
                    	result = false;
                        return result;
                    } else {
                    	LogUtil.i("tag", "查询打印机状态：正在打印");
                    }
                } else {
                	if (status.isHadPrinterError) {
                		TErrCode.setMessage("打印途中出现错误");
                		TErrCode.setLastErrorCode(TErrCode.ER_PRINTING_ERROR);
                		LogUtil.i("tag", "查询打印机状态：打印途中出现错误");
                		result = false;
                	} else {
                		LogUtil.i("tag", "查询打印机状态：正常");
                	}
                	
                    return result;
                }
            } else {
            	continue;
            }
		}
		LogUtil.i("tag", "查询打印机状态：正在打印");
		
		return result;
	}
	
	/**
	 * True only for a USB transport whose isReady reports true; Wi-Fi, Bluetooth and a null
	 * transport give false.
	 */
	public boolean isSendSupported() {
		boolean result = false;
		if (transport != null) {
			if (transport instanceof UsbConnection) {
				UsbConnection t = (UsbConnection)transport;
				result = t.isReady();
			}
		}
		return result;
	}
	
	/**
	 * Wi-Fi probes the socket and Bluetooth asks whether it is connected; USB and a null transport
	 * give false.
	 */
	public boolean isConnectionReady() {
		boolean result = false;
		if (transport != null) {
			if (transport instanceof TcpConnection) {
				TcpConnection tcpConnection = (TcpConnection)transport;
				result = tcpConnection.probe();
			} else if (transport instanceof BluetoothConnection) {
				BluetoothConnection btConnection = (BluetoothConnection)transport;
				result = btConnection.isConnected();
			}
		}
		return result;
	}
	
	/**
	 * Polls up to 11 times, 500 ms apart, and returns the first positive byte count, or the last
	 * count read (0 or less) after about 5.5 s. An interrupted sleep skips the attempts increment,
	 * so that round is not counted, and with no transport the result is 0.
	 */
	public int readResponse(byte[] buffer) {
		int result = 0;
		if (transport != null) {
			int attempts = 0;
			while (attempts <= 10) {
				result = transport.read(buffer, true);
				if (result > 0) {
					break;
				}

				try {
					Thread.sleep(500);
					attempts++;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}
    
    /**
     * Bitwise CRC-16 over the first length bytes, most significant bit first, followed by 16 zero
     * bits pushed through the register, so the result is the remainder of the message shifted left
     * by 16. The int is not masked inside, so callers keep only the low 16 bits, as
     * buildRequestPacket does with polynomial 32773.
     */
    int crc16(byte[] data, int length, int polynomial) {
        int crc = 0;

        for (int i = 0; i < length; i++) {
            for (int bit = 0; bit < 8; bit++) {
                boolean highBit = (crc & 0x8000) == 32768;
                int shifted = crc << 1;
                if ((data[i] << bit & 0x80) == 128) {
                    shifted |= 1;
                }
                crc = highBit ? shifted ^ polynomial : shifted;
            }
        }

        for (int i = 0; i < 16; i++) {
            boolean highBit = (crc & 0x8000) == 32768;
            crc <<= 1;
            if (highBit) {
                crc ^= polynomial;
            }
        }

        return crc;
    }
    
    /**
     * Formats the current year as four digits and compares it as a string with a fixed year; true
     * when it is not later.
     */
    public boolean isYearNotAfter2013()
    {
    	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
    	String year = simpleDateFormat.format(new Date());
        return (year.compareTo("2013") <= 0);
    }

    /**
     * Drops the transport reference when the object is collected, without calling disconnect.
     */
    @Override
    protected void finalize()
        throws Throwable
    {
        transport = null;
        super.finalize();
    }

	/**
	 * Requires detectPrinter to have found a device since the last successful USB close. Choosing
	 * two-way sets the flag and sends the switch command, while choosing one-way only clears the
	 * flag and sends nothing to the printer.
	 */
	public boolean setBidirectional(boolean bidirectional) {
		if (!deviceFound) {
			throw new OpenUsbRequiredException();
		}
		
		boolean result = true;
		if (bidirectional) {
			this.bidirectional = true;
			LogUtil.i("tag", "连接打印机->切换打印机双向通讯");
			result = switchMode(true);
			if (!result) {
				LogUtil.i("tag", "连接打印机->切换打印机双向通讯: 失败");
			}
		} else {
            this.bidirectional = false;
            LogUtil.i("tag", "连接打印机->切换单向通讯");
            result = true;
		}
		
		return result;
	}
	
	/**
	 * Hands detection to the transport and records success in deviceFound, which setBidirectional
	 * checks; a null transport counts as not found.
	 */
	public boolean detectPrinter(Context context) {
		boolean result = false;
		if (transport != null) {
			result = transport.detectDevice(context);
		}
		
		if (!result) {
			LogUtil.i("tag", "无法识别到Acme打印机");
		} else {
			deviceFound = true;
		}
		return result;
	}

	/**
	 * On failure records a Wi-Fi or Bluetooth connect error code; a USB failure sets no code here.
	 */
	private boolean openConnection() {
		boolean result = false;
		if (transport != null) {
			result = transport.connect();
		}

		if (!result) {
			if (transport instanceof TcpConnection) {
				TErrCode.setLastErrorCode(TErrCode.ER_WIFI_CONNECT);
			} else if (transport instanceof BluetoothConnection) {
				TErrCode.setLastErrorCode(TErrCode.ER_BT_CONNECT);
			}
		}

		return result;
	}
    
    /**
     * Identifies a USB printer in one-way mode. A raw, unframed 13-byte command carries four
     * random seed bytes, and the printer must answer with their CRC32; the reply is read through
     * readResponse after an 800 ms pause. As read here, byte 0 of the reply is the type, byte 1
     * must be at least 4, bytes 2 to 5 are the CRC32 low byte first, bytes 6 and 7 form a number
     * that is only logged, and the bytes from index 9 become printerModel. Returns the type, or -1
     * with an error code.
     */
    public int queryUsbPrinterType()
    {
        byte[] command = new byte[13];
        byte[] buffer = new byte[128];
        byte printerType;
        int result = -1;
        int length = 0;
        long crcValue;
        long crcValueTmp = 0L;

        Random random = new Random();
        byte[] seed = new byte[4];
        for (int i = 0; i <= 3; i++) {
            // Each seed byte keeps the low 8 bits of a random value multiplied by the current time
            // in milliseconds.
            seed[i] = (byte)(Math.abs(random.nextInt(255)) * System.currentTimeMillis() % 256);
        }
        command[0] = 0x1b;
        command[1] = 29;
        command[2] = 30;
        command[3] = 4;
        command[4] = 15;
        command[5] = 4;
        command[6] = seed[0];
        command[7] = seed[1];
        command[8] = seed[2];
        command[9] = seed[3];
        command[10] = 0x1b;
        command[11] = 29;
        command[12] = 31;
        CRC32 crc32Tmp = new CRC32();
        try {
            crc32Tmp.update(seed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        crcValueTmp = crc32Tmp.getValue();
        length = write(command);
        try {
            Thread.sleep(800L);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        if (length >= command.length) {
            length = readResponse(buffer);
            if (length < 2) {
                TErrCode.setLastErrorCode(TErrCode.ER_RECV_TIMEOUT);
            } else {
                if (LogUtil.isDebug) {
                    for (int i = 0; i < length; i++) {
                        System.out.print(buffer[i] + " ");
                    }
                    System.out.println();
                }

                printerType = buffer[0];
                // A reply with byte 1 below 4, or shorter than 6 bytes, fails with
                // ER_RECV_DATA_UNRIGHT before the CRC is compared.
                if (buffer[1] < 4)
                    TErrCode.setLastErrorCode(TErrCode.ER_RECV_DATA_UNRIGHT);
                else if (length < 6)
                    TErrCode.setLastErrorCode(TErrCode.ER_RECV_DATA_UNRIGHT);
                else {
                    // the printer echoes the CRC32 of the random seed
                    crcValue = (0xFFL & buffer[2]) + ((0xFFL & buffer[3]) << 8) + ((0xFFL & buffer[4]) << 16) + ((0xFFL & buffer[5]) << 24);
                    if (crcValue != crcValueTmp) {
                        TErrCode.setLastErrorCode(TErrCode.ER_PRINTER_VERIFY);
                    } else {
                        int index = (buffer[6] << 8) + buffer[7];
                        LogUtil.i("tag", "客户编码： " + index);
                        if (length > 9) {
                            // A 14-byte reply gives a 5-byte model from indices 9 to 13, and a
                            // reply of 9 bytes or fewer leaves printerModel unchanged. new String
                            // decodes with the platform default charset.
                            byte[] modelBuffer = new byte[length - 9];
                            for (int i = 0; i < modelBuffer.length; i++) {
                                modelBuffer[i] = buffer[i + 9];
                            }
                            printerModel = new String(modelBuffer);
                            LogUtil.i("tag", "打印机型号： " + printerModel);
                        }
                        result = printerType;
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * Identifies the printer in two-way mode. The seed rides in a framed control packet with a
     * random serial: one CRC32 over the first nine bytes closes the frame, and a second CRC32 over
     * the seed alone is the value the reply must echo. The reply content is read with the same
     * layout as in queryUsbPrinterType, but a reply of 9 bytes or fewer returns the type directly,
     * and a reply of 22 repeats the query with no limit.
     */
    public int queryPrinterType()
    {
        byte[] command = new byte[13];
        byte printerType;
        int result = -1;
        long crcValue;
        long crcValueTmp = 0L;

        Random random = new Random();
        byte[] seed = new byte[4];
        for (int i = 0; i <= 3; i++) {
            seed[i] = (byte)(Math.abs(random.nextInt(255)) * System.currentTimeMillis() % 256);
        }
        lastPacketSerial = packetSerial;
        packetSerial = random.nextInt(254);
        command[0] = 26;
        command[1] = 22;
        command[2] = (byte) packetSerial;
        command[3] = 8;
        command[4] = 0;
        command[5] = seed[0];
        command[6] = seed[1];
        command[7] = seed[2];
        command[8] = seed[3];
        CRC32 crc32 = new CRC32();
        try {
            crc32.update(command, 0x0, command.length - 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        crcValue = crc32.getValue();

        CRC32 crc32Tmp = new CRC32();
        try {
            // Covers indices 5 to 8, the seed bytes, and is computed before the frame CRC fills 9
            // to 12.
            crc32Tmp.update(command, 5, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        crcValueTmp = crc32Tmp.getValue();
        command[9] = (byte) (crcValue & 0xFFL);
        command[10] = (byte) ((crcValue >> 8) & 0xFFL);
        command[11] = (byte) ((crcValue >> 16) & 0xFFL);
        command[12] = (byte) ((crcValue >> 24) & 0xFFL);

        if (transport == null) {
            return result;
        }
        if (LogUtil.isDebug) {
            System.out.print("发送获取双向打印机类型指令：");
            for (byte tmp : command) {
                System.out.print(tmp + " ");
            }
            System.out.println();
        }
        int bytesWritten = transport.write(command);
        if (bytesWritten != command.length)
            return result;
        List responses = receivePackets();
        ReceivePackageInfo packageInfo = null;
        // Keeps the last accepted reply other than 22; a rejected reply once retries are used up
        // leaves packageInfo null, so -1 is returned.
        for (Object tmp : responses) {
            if (!isAckOk((ReceivePackageInfo) tmp)) {
                if (retryCount < 3) {
                    retryCount++;
                    packetSerial = lastPacketSerial;
                    result = queryPrinterType();
                    return result;
                }
                break;
            }
            if (((ReceivePackageInfo) tmp).result != 22) {
                packageInfo = (ReceivePackageInfo) tmp;
            } else {
                packetSerial = lastPacketSerial;
                result = queryPrinterType();
                return result;
            }
        }
        // Restored before the reply content is checked, so every path below leaves the saved data
        // serial in place.
        packetSerial = lastPacketSerial;
        if (packageInfo == null) {
            return result;
        }
        byte[] contentData = packageInfo.contentData;
        if (contentData == null) {
            TErrCode.setLastErrorCode(TErrCode.ER_RECV_PACKAGE);
        } else {
            int length = contentData.length;
            if (length < 6)
                TErrCode.setLastErrorCode(TErrCode.ER_PRINTER_VERIFY);
            else if (contentData[1] < 4)
                TErrCode.setLastErrorCode(TErrCode.ER_PRINTER_VERIFY);
            else {
                printerType = contentData[0];
                // the printer echoes the CRC32 of the random seed
                crcValue = (0xFFL & contentData[2]) + ((0xFFL & contentData[3]) << 8) + ((0xFFL & contentData[4]) << 16) + ((0xFFL & contentData[5]) << 24);
                if (crcValue != crcValueTmp) {
                    TErrCode.setLastErrorCode(TErrCode.ER_PRINTER_VERIFY);
                } else {
                    if (length > 9) {
                        int index = (contentData[6] << 8) + contentData[7];
                        LogUtil.i("tag", "客户编码： " + index);
                        byte[] modelBuffer = new byte[length - 9];
                        for (int i = 0; i < modelBuffer.length; i++) {
                            modelBuffer[i] = contentData[i + 9];
                        }
                        printerModel = new String(modelBuffer);
                        LogUtil.i("tag", "打印机型号： " + printerModel);
                        result = printerType;
                    } else
                        return printerType;
                }
            }
        }
        return result;
    }
    
    /**
     * Maps a reply's result code. 17 and 22 are accepted, 18 to 21 set a specific error code and
     * message, and any other code is rejected without touching TErrCode. clearBuffer, switchMode,
     * queryStatus, queryPrinterType and resetPacketSerial resend on 22, while sendPackets counts
     * it as acknowledged.
     */
    private boolean isAckOk(ReceivePackageInfo packageInfo) {
        boolean result = false;
        if (packageInfo.result == 18) {
        	TErrCode.setMessage("数据包错误");
        	TErrCode.setLastErrorCode(TErrCode.ER_RESEND_HEAD_DATA_ERROR);
            LogUtil.i("tag", "解析应答包->发送数据失败：数据包错误");
        } else if (packageInfo.result == 19) {
        	TErrCode.setMessage("数据校验错误");
        	TErrCode.setLastErrorCode(TErrCode.ER_RESEND_CHECKOUT_ERROR);
        	LogUtil.i("tag", "解析应答包->发送数据失败：数据校验错误");
		} else if (packageInfo.result == 20) {
			TErrCode.setMessage("打印机接收缓冲区满");
			TErrCode.setLastErrorCode(TErrCode.ER_RESEND_DATA_CACHE_FULL);
			LogUtil.i("tag", "解析应答包->发送数据失败：打印机接收缓冲区满");
		} else if (packageInfo.result == 21) {
			TErrCode.setMessage("打印机接收数据超时");
			TErrCode.setLastErrorCode(TErrCode.ER_RESEND_TIMEOUT_ERROR);
			LogUtil.i("tag", "解析应答包->发送数据失败：打印机接收数据超时");
		} else if (packageInfo.result == 22) {
            return true;
        } else if (packageInfo.result == 17) {
            return true;
        }

        return result;
    }
	
	/**
	 * Checks out of paper, cover open, knife fault and overheating in that order and reports only
	 * the first one found; true when none is set.
	 */
	private boolean isStatusOk(PrinterStatusInfo status) {
		boolean result = false;
		
		if (status.isPaperDeplenish) {
			TErrCode.setMessage("纸尽");
			TErrCode.setLastErrorCode(TErrCode.ER_PAPER_DEPLENISH);
			LogUtil.i("tag", "查询打印机状态：纸尽");
		} else if (status.isCoverOpen) {
			TErrCode.setMessage("上盖打开");
			TErrCode.setLastErrorCode(TErrCode.ER_COVER_OPEN);
			LogUtil.i("tag", "查询打印机状态：上盖打开");
		} else if (status.isKnifeError) {
			TErrCode.setMessage("切刀故障");
			TErrCode.setLastErrorCode(TErrCode.ER_KNIFE);
			LogUtil.i("tag", "查询打印机状态：切刀故障");
		} else if (status.isOverHeat) {
			TErrCode.setMessage("打印机过热");
			TErrCode.setLastErrorCode(TErrCode.ER_OTHER);
			LogUtil.i("tag", "查询打印机状态：打印机过热");
		} else {
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Reads until one complete reply packet is assembled or a timer clears receiving. The first
	 * timer runs 7000 ms from entry and is cancelled as soon as any bytes arrive; each time more
	 * bytes are still needed, a fresh 7000 ms timer starts. A reply starts with the bytes 26 and
	 * 24 and carries a length at indices 3 and 4, low byte first, that counts the bytes after
	 * index 4. The list holds at most one packet and is empty on timeout or when PackageCodec
	 * rejects the bytes.
	 */
	private List receivePackets() {
		List packageInfoList = new ArrayList();

		byte[] data = new byte[1024];
		byte[] buffer = new byte[1024];
		int bytesRead = 0;
		int offset = 0;
		// Stays 0 until a header is found; after that, later reads are appended whole without
		// searching.
		byte timerFlag = 0;
		receiving = true;

		Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				TErrCode.setLastErrorCode(TErrCode.ER_RECV_TIMEOUT);
				LogUtil.p("等待应答包->超时");
				receiving = false;
			}
		}, timeoutMs);

		while (receiving) {
			bytesRead = transport.read(data, true);

			// An empty read loops straight back, so the wait ends only through the timer.
			if (bytesRead <= 0) {
				continue;
			}

			if (timer != null) {
				if (LogUtil.isDebug) {
					System.out.println("读取到通讯数据，关闭计时器");
				}
				timer.purge();
				timer.cancel();
			}

			if (LogUtil.isDebug) {
				System.out.print("读取通讯数据:");
				for (int i = 0; i < bytesRead; i++) {
					System.out.print(data[i] + " ");
				}
				System.out.println();
			}

			// position of the packet header in the data just read
			int i = 0;
			if (timerFlag == 0) {
				if (LogUtil.isDebug) {
					System.out.print("找包头  ");
				}
				while (i < bytesRead) {
					if (data[i] == 26) {
						if (i + 1 < bytesRead && data[i + 1] == 24) {
							// bytesRead becomes the count from the header onward, and i stays on
							// the header for the copy below; for example, a header at index 3 of
							// 10 bytes copies 7 bytes starting at 3.
							bytesRead -= i;
							timerFlag = 1;
							if (LogUtil.isDebug) {
								System.out.println("找到包头");
							}
							break;
						}
						// A 26 in the last byte may be the start of a header split across reads.
						// Copying from that byte keeps it for the next read.
						if (i + 1 >= bytesRead) {
							bytesRead -= i;
							timerFlag = 1;
							break;
						}
						// Bytes skipped before the header are zeroed, and the copy below starts at
						// i, so they are not used.
						data[i] = data[i + 1] = 0;
					} else {
						data[i] = 0;
					}
					i++;
				}

				if (timerFlag == 0) {
					if (LogUtil.isDebug) {
						System.out.println("没找到包头");
					}
					timer = new Timer();
					timer.schedule(new TimerTask() {

						@Override
						public void run() {
							TErrCode.setLastErrorCode(TErrCode.ER_RECV_DATA_UNRIGHT);
							LogUtil.p("等待应答包->超时");
							receiving = false;
						}
					}, timeoutMs);
					continue;
				}
			}

			// Stops with ER_RECV_DATA_UNRIGHT if the bytes would overflow the 1024-byte buffer.
			if (bytesRead > buffer.length - offset) {
				TErrCode.setLastErrorCode(TErrCode.ER_RECV_DATA_UNRIGHT);
				LogUtil.p("等待应答包->数据长度错误");
				break;
			}

			// On reads after the header was found, i is 0, so the whole read is appended at
			// offset.
			System.arraycopy(data, i, buffer, offset, bytesRead);
			offset += bytesRead;

			if (LogUtil.isDebug) {
				System.out.print("有效数据:");
				for (int j = 0; j < offset; j++) {
					System.out.print(buffer[j] + " ");
				}
				System.out.println();
			}

			if (LogUtil.isDebug) {
				System.out.print("找长度位  ");
			}

			// Five bytes are needed before the length at indices 3 and 4 can be read.
			if (offset < 5) {
				timer = new Timer();
				timer.schedule(new TimerTask() {

					@Override
					public void run() {
						TErrCode.setLastErrorCode(TErrCode.ER_RECV_DATA_UNRIGHT);
						LogUtil.p("等待应答包->超时");
						receiving = false;
					}
				}, timeoutMs);
				continue;
			}

			timerFlag = 1;
			// For example, bytes 6 and 0 give a length of 6, so the packet is complete once offset
			// reaches 11.
			int messageLength = (buffer[3] & 0xFF) + (buffer[4] & 0xFF) * 256;
			if (LogUtil.isDebug) {
				System.out.println("读到长度位:" + messageLength);
			}

			// A length above 1019 cannot fit after the 5 header bytes in the 1024-byte buffer, so
			// reading stops.
			if (messageLength > buffer.length - 5) {
				TErrCode.setLastErrorCode(TErrCode.ER_RECV_DATA_UNRIGHT);
				LogUtil.p("等待应答包->数据长度错误");
				break;
			}

			if ((offset - 5) < messageLength) {
				timer = new Timer();
				timer.schedule(new TimerTask() {

					@Override
					public void run() {
						TErrCode.setLastErrorCode(TErrCode.ER_RECV_DATA_UNRIGHT);
						LogUtil.p("等待应答包->超时");
						receiving = false;
					}
				}, timeoutMs);
				continue;
			}

			if (LogUtil.isDebug) {
				System.out.println("完整数据包");
			}

			// The current packetSerial goes to the parser along with the buffer, which is why
			// every control command sets its serial before waiting and restores it only
			// afterwards.
			ReceivePackageInfo packageInfo = PackageCodec.parseReceivePackage(buffer, offset, packetSerial);
			if (packageInfo != null) {
				if (LogUtil.isDebug) {
					System.out.println("分析包内容正确");
				}
				packageInfoList.add(packageInfo);
			}
			// Stops after one complete packet whether or not it parsed, and any extra bytes in the
			// buffer are ignored.
			break;
		}

		return packageInfoList;
	}
	
	/**
	 * Wraps the 8-byte start command as a single packet; true only when all 8 content bytes were
	 * acknowledged.
	 */
	private synchronized boolean sendStartTask() {
		List packets = new ArrayList();
		packets.add(buildStartCommand());
		int sentBytes = sendPackets(packets, 0, SendStage.STARTSEND);
		return sentBytes == buildStartCommand().length;
	}
	
	/**
	 * Wraps the 8-byte finish command as a single packet; true only when all 8 content bytes were
	 * acknowledged.
	 */
	private synchronized boolean sendFinishTask() {
		List packets = new ArrayList();
		packets.add(buildFinishCommand());
		int sentBytes = sendPackets(packets, 0, SendStage.FINISHSEND);
		return sentBytes == buildFinishCommand().length;
	}
	
	/**
	 * Sends the packets from beginPacket in order with the current packetSerial and waits for one
	 * reply per packet. The written size must equal the content plus 9, and a short write or a
	 * missing reply stores the list at the failed packet and stops. An accepted reply adds the
	 * content bytes to the total and advances the serial; if it reports a printer fault, sendError
	 * is set instead and the list is stored from the next packet. A rejected reply resends the
	 * same packet with the same serial, and a reply of 20 first waits 500 ms. Returns the
	 * acknowledged content bytes, or -1 without a transport.
	 */
	private synchronized int sendPackets(List packets, int beginPacket, SendStage stage) {
		int totalBytesSent = 0;
		retryCount = 0;
		
		String stageName = getStageName(stage);
        // A negative serial is raised to 1 before the first packet.
        if (packetSerial < 0) {
            packetSerial = 1;
        }
		
		if (transport != null) {
			byte[] packet = null;
			int bytesSent = 0;
			for (int packetIdx = beginPacket; packetIdx < packets.size(); packetIdx++) {
				sendError = false;
				LogUtil.p(stageName + "->发送包序号：" + packetSerial);
				// PackageCodec frames the content with the serial; the 9 extra bytes it adds are
				// checked below.
				packet = PackageCodec.buildRequestPacket((byte[])packets.get(packetIdx), packetSerial);
                bytesSent = transport.write(packet);
                
                if (LogUtil.isDebug) {
                	System.out.print("发送数据:");
                    for (byte tmp : packet) {
                        System.out.print(tmp + " ");
                    }
                    System.out.println();
                }
                
                // a packet adds 9 bytes of framing to its content
                if (bytesSent != ((byte[])packets.get(packetIdx)).length + 9) {
                	setPendingData(packets, packetIdx);
                    LogUtil.i("tag", stageName + "->发送失败  应发: " + (((byte[])packets.get(packetIdx)).length + 9) + " 实发：" + bytesSent);
                    break;
                }
                
                LogUtil.p(stageName + "->发送成功 " + "数据量：" + bytesSent);
                List receivedPackets = receivePackets();
                if (receivedPackets == null || receivedPackets.isEmpty()) {
                	setPendingData(packets, packetIdx);
                    LogUtil.i("tag", stageName + "->没有接收到应答 包序号：" + packetSerial);
                    break;
                }
                
                LogUtil.p(stageName + "->收到应答包");
                ReceivePackageInfo packageInfo = (ReceivePackageInfo)receivedPackets.get(0);
                if (isAckOk(packageInfo)) {
                	if (isFatalError(packageInfo)) {
                		sendError = true;
                		// The printer accepted this packet, so a resume starts with the next one.
                		setPendingData(packets, packetIdx + 1);
                		advancePacketSerial();
                		break;
                	}
                	
                    retryCount = 0;
                    // Counts content bytes only, so 1024 bytes of content sent as 1033 bytes on
                    // the wire add 1024.
                    totalBytesSent += bytesSent - 9;
                    advancePacketSerial();
                    if (sendDelay != 0) {
                    	try {
							Thread.sleep(sendDelay);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
                    }
                    continue;
                }
                
                // The check comes before the increment below, so a packet is written at most 11
                // times before the list is stored for resumeSending.
                if (retryCount >= 10) {
                	LogUtil.i("tag", stageName + "->放弃自动发送，保存发送状态");
                	setPendingData(packets, packetIdx);
                	break;
                }
                
                if (packageInfo.result == 20) {
                	if (isFatalError(packageInfo)) {
                		sendError = true;
                		setPendingData(packets, packetIdx);
                		break;
					}
                	
                	try {
        				Thread.sleep(500);
        			} catch (InterruptedException e) {
        				e.printStackTrace();
        			}
                }
                
                retryCount++;
                // Decrementing the index makes the loop's increment land on the same packet again.
                packetIdx--;
                LogUtil.i("tag", stageName + "->再次发送 包序号：" + packetSerial + " 重复次数：" + retryCount);
			}
			
			// retryCount is left at 0, so the next control command starts its 3 retries fresh.
			if (retryCount != 0) {
				retryCount = 0;
			}
			
			dataSending = false;
			return totalBytesSent;
		}
		return -1;
	}
	
	/**
	 * Returns true and sets an error code and message for the first fault found, checked in the
	 * order isConnect false, isMoneyBoxOpen, isCoverOpen, isPaperDeplenish, isKnifeError,
	 * isOtherError; false when the reply reports none.
	 */
	private boolean isFatalError(ReceivePackageInfo packageInfo) {
		boolean result = true;

        if (!packageInfo.isConnect) {
        	TErrCode.setLastErrorCode(TErrCode.ER_CONNECT);
        	TErrCode.setMessage("打印机未联机");
        	LogUtil.i("tag", "解析应答包->发送数据失败：打印机未联机");
        } else if (packageInfo.isMoneyBoxOpen) {
        	TErrCode.setLastErrorCode(TErrCode.ER_MONEY_BOX_OPEN);
        	TErrCode.setMessage("钱箱打开");
        	LogUtil.i("tag", "解析应答包->发送数据失败：钱箱打开");
		} else if (packageInfo.isCoverOpen) {
			TErrCode.setLastErrorCode(TErrCode.ER_COVER_OPEN);
			TErrCode.setMessage("上盖打开");
			LogUtil.i("tag", "解析应答包->发送数据失败：上盖打开");
		} else if (packageInfo.isPaperDeplenish) {
			TErrCode.setLastErrorCode(TErrCode.ER_PAPER_DEPLENISH);
			TErrCode.setMessage("纸尽");
			LogUtil.i("tag", "解析应答包->发送数据失败：纸尽");
        } else if (packageInfo.isKnifeError) {
        	TErrCode.setLastErrorCode(TErrCode.ER_KNIFE);
        	TErrCode.setMessage("切刀故障");
        	LogUtil.i("tag", "解析应答包->发送数据失败：切刀故障");
        } else if (packageInfo.isOtherError) {
        	TErrCode.setLastErrorCode(TErrCode.ER_OTHER);
        	TErrCode.setMessage("打印机过热");
        	LogUtil.i("tag", "解析应答包->发送数据失败：打印机过热");
		} else {
			result = false;
		}
        
		return result;
	}

    /**
     * Frames content as 6 header bytes, the content and a 2-byte CRC-16 stored low byte first;
     * indices 4 and 5 hold the content length plus 6, high byte first. For example, 10 content
     * bytes with length 10 give an 18-byte packet with 0 and 16 at indices 4 and 5.
     */
    private byte[] buildRequestPacket(byte[] content, int length) {
        byte[] command = new byte[length + 8];
        command[0] = 27;
        command[1] = 16;
        command[2] = (byte) 179;
        command[3] = 0;
        command[4] = (byte)((content.length + 6) >> 8);
        command[5] = (byte)((content.length + 6) & 255);
        System.arraycopy(content, 0, command, 6, length);
        long crc = (long) (crc16(command, command.length - 2,  32773) & 0xffff);
        command[command.length - 2] = (byte) (crc & 255L);
        command[command.length - 1] = (byte) (crc >> 8 & 255L);
        return command;
    }
    
    /**
     * The start and finish commands differ only at index 4, 6 for start and 7 for finish. Both go
     * through sendPackets as content, so each takes 17 bytes on the wire.
     */
    private byte[] buildStartCommand() {
    	byte[] command = new byte[8];
        command[0] = 27;
        command[1] = 29;
        command[2] = 30;
        command[3] = 5;
        command[4] = 6;
        command[5] = 27;
        command[6] = 29;
        command[7] = 31;
        return command;
    }
    
    private byte[] buildFinishCommand() {
    	byte[] command = new byte[8];
        command[0] = 27;
        command[1] = 29;
        command[2] = 30;
        command[3] = 5;
        command[4] = 7;
        command[5] = 27;
        command[6] = 29;
        command[7] = 31;
        return command;
    }
    
    /**
     * The label appears only in log lines; an unknown stage gives an empty string.
     */
    private String getStageName(SendStage stage) {
    	String result = "";
    	switch (stage) {
		case STARTSEND:
			result = "开始任务";
			break;
		case SENDDATA:
			result = "发送打印内容";
			break;
		case CONTINUESEND:
			result = "接续发送打印内容";
			break;
		case FINISHSEND:
			result = "结束任务";
			break;
		default:
			break;
		}
    	return result;
    }
    
    /**
     * Per instance, as resumeIndex is, so each printer resumes its own job.
     */
    private synchronized void setPendingData(List packets, int beginPacket) {
    	// The list reference is stored as given, and resumeSending sums the packet sizes from
    	// resumeIndex to tell when a resend finished.
    	pendingData = packets;
    	resumeIndex = beginPacket;
    }
    
    /**
     * Sends a 9-byte command with serial byte -1 and no content, and the CRC32 of the first 5
     * bytes in indices 5 to 8. A reply of 17 sets packetSerial to 0, so the start command goes out
     * with serial 0 and advancePacketSerial continues from 1. Unlike the other control commands,
     * it does not save or restore lastPacketSerial. A reply of 22 repeats the command with no
     * limit, and a rejected reply retries while retryCount is below 3.
     */
    private boolean resetPacketSerial() {
        boolean result = false;
        
        if (!bidirectional) {
			throw new TwoWayOnlyException();
		}
        
        LogUtil.p("重置打印机包序号->发送数据：开始");
        byte[] command = new byte[9];
        command[0] = 26;
        command[1] = 23;
        command[2] = -1;
        command[3] = 4;
        command[4] = 0;
        CRC32 crc32 = new CRC32();
        try {
            crc32.update(command, 0, command.length - 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long crcValue = crc32.getValue();
        command[5] = (byte)(int)(crcValue & 255L);
        command[6] = (byte)(int)(crcValue >> 8 & 255L);
        command[7] = (byte)(int)(crcValue >> 16 & 255L);
        command[8] = (byte)(int)(crcValue >> 24 & 255L);
        if (LogUtil.isDebug) {
            System.out.println("发送包序号重置指令：");
            for (byte value : command) {
                System.out.print((int)value + " ");
            }

            System.out.println();
        }
        int bytesWritten = transport.write(command);
        LogUtil.p("重置打印机包序号->发送数据：结束 " + "数据量：" + bytesWritten);
        
        if (bytesWritten == command.length) {
            List responses = receivePackets();
            if (responses == null || responses.isEmpty()) {
                return result;
            }
            
            for (Object tmp : responses) {
                if (!isAckOk((ReceivePackageInfo) tmp)) {
                	if (retryCount < 3) {
                		retryCount++;
                		result = resetPacketSerial();
                	}
                	
                    break;
                }
                
                if (((ReceivePackageInfo) tmp).result == 22) {
                	result = resetPacketSerial();
                	return result;
                }
                
                if (((ReceivePackageInfo) tmp).result == 17) {
                    packetSerial = 0;
                    result = true;
                }
            }
        }
        
        return result;
    }

    /**
     * Cycles through 1 to 253: 252 becomes 253 and 253 wraps to 1, so the value 0 is left behind
     * after the first advance.
     */
    private void advancePacketSerial() {
        if (packetSerial < 253) {
            packetSerial++;
        } else {
            packetSerial = 1;
        }
    }

    /**
     * Selects the log label that sendPackets uses.
     */
    enum SendStage {
    	STARTSEND, SENDDATA, CONTINUESEND, FINISHSEND;
    }
    
    /**
     * Job progress set by startTask, sendData, endTask, cancelTask and resumeSending;
     * resumeSending branches on it and waitPrinterReady reads it to decide how long to wait.
     */
    enum TaskState {
    	NULL, START, SENDDATA, FINISH;
    }
    
    /**
     * Null until a printer type query succeeds with a reply longer than 9 bytes; after that it
     * holds the model from the most recent such query.
     */
    public String getPrinterModel() {
    	LogUtil2.info("tag", "printerModel->"+printerModel);
    	return printerModel;
    }
}
