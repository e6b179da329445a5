/*
 * Manages one printer link, either a RemotePrinter for non-USB transports or a UsbPrinter for USB,
 * and reports results as numeric events posted on the default EventBus. Callers choose the
 * transport and address with initRemotePrinter, then sendData hands the bytes to a background
 * SendThread. That thread connects first, then either writes 1024-byte pieces with pauses between
 * them, or, when openTwoWayFlag is set, runs a start, send and finish sequence. In the two-way
 * path a failed stage sends a message to mHandler, which shows a dialog while the sending thread
 * waits on a lock. The dialog buttons retry or cancel on fresh threads and then wake the sender.
 * Transport, printer objects, flags and sendThread are plain fields shared by all these threads.
 */
package com.dorvinix.printtest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.mellavan.scbiz.app.ui.R;

import com.dorvinix.printerlib.RemotePrinter;
import com.dorvinix.printerlib.UsbPrinter;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.cmd.TErrCode;
import com.dorvinix.printerlib.util.ByteArrayUtils;
import com.dorvinix.printtest.event.ConnectEvent;
import com.dorvinix.printtest.event.SendEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Process-wide holder of the printer connection and of the send state; obtain it through
 * getInstance, since the constructor is private.
 */
public class PrinterManager {

    /**
     * Created lazily on the first getInstance call and then returned to every later caller.
     */
    private static PrinterManager printerManager = null;
    /**
     * Set only by sendData; SendThread uses it to open USB, and the handler and getErrorMessage
     * use it for dialogs and string resources.
     */
    private Context mContext;
    /**
     * Built lazily by connect from transType and devAddress; initRemotePrinter closes and drops it
     * when either of those changes.
     */
    private RemotePrinter myPrinter = null;
    /**
     * Created on the first connectUSB call and reused after that; nothing here sets it back to
     * null.
     */
    private UsbPrinter usbPrinter = null;
    /**
     * Chooses the USB or the remote branch everywhere; a null value falls into the remote branch
     * of every check below.
     */
    private VAR.TransType transType = null;
    /**
     * Filled from the printer after a successful open; resetConfig clears it.
     */
    private VAR.PrinterType printerType = null;
    private String devAddress = null;
    private byte[] sendData;
    /**
     * Set by sendData before the thread starts and cleared on every exit of SendThread.run; it
     * also stops openTimeToClose from closing a link in the middle of a send.
     */
    private boolean isSendingData = false;
    /**
     * True only while connect is inside RemotePrinter.open; sendData refuses to start while it is
     * set.
     */
    private boolean isConnecting = false;
    /**
     * Passed to both open calls, and read by SendThread to choose between chunked sending and the
     * three-stage sequence.
     */
    private boolean openTwoWayFlag = false;
    /**
     * Most recent sending thread; dialog buttons call onResume on it, and a reprint replaces it
     * with a new one.
     */
    private SendThread sendThread;

    /**
     * Results of the three two-way stages; the handler rechecks them before showing a dialog, and
     * retry threads overwrite them.
     */
    private boolean startFlag = false;
    private boolean sendFlag = false;
    private boolean finishFlag = false;

    private PrinterManager() {
    }

    /**
     * Returns the single instance, creating it on the first call.
     */
    public static PrinterManager getInstance() {
        if (printerManager != null) {
            return printerManager;
        } else {
            printerManager = new PrinterManager();
            return printerManager;
        }
    }

    /**
     * Closes the remote printer only if it is connected, then clears the configuration. myPrinter
     * itself is kept, but the next initRemotePrinter with a non-null type sees a changed transType
     * and discards it.
     */
    public void resetConfig() {
        if (myPrinter != null && myPrinter.isConnected()) {
            myPrinter.close();
        }
        printerType = null;
        transType = null;
        devAddress = null;
    }

    /**
     * Reports only whether a RemotePrinter object exists, not whether it is connected; use
     * isConnected for that.
     */
    public boolean isPrinterReady() {
        if (myPrinter != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both arguments must be non-null, because equals is called on them. Passing the same
     * transport and address keeps the current printer and its open link; changing either closes
     * the old printer, and connect builds a new one.
     */
    public void initRemotePrinter(VAR.TransType tp, String addr) {
        if (!tp.equals(transType) || !addr.equals(devAddress)) {
            if (myPrinter != null) {
                myPrinter.close();
                myPrinter = null;
            }
            transType = tp;
            devAddress = addr;
        }
    }

    public boolean connect() {
        //如果已经连接，直接返回true
        if (TextUtils.isEmpty(String.valueOf(transType)) || TextUtils.isEmpty(devAddress)) {
            EventBus.getDefault().post(new Event(294));
            return false;
        }
        // A printer object is built on demand from the current transport and address, so
        // initRemotePrinter must have been called first.
        if (myPrinter == null) {
            myPrinter = new RemotePrinter(transType, devAddress);
        }
        if (myPrinter.isConnected()) {
            Log.d("connect", "-------已连接，不需要连接");
            EventBus.getDefault().post(new Event(293));
            return true;
        } else {
            try {
                // isConnecting is cleared on the normal path and in the catch block alike, so a
                // failed open never leaves sendData refusing every later call.
                isConnecting = true;
                boolean ret = myPrinter.open(openTwoWayFlag);
                isConnecting = false;
                Log.d("connect", "-------没连接，需要open：" + ret);
                if (ret) {
                    // Printer type is read only after a successful open; on success event 291 is
                    // posted, on failure or exception event 292.
                    printerType = myPrinter.getPrinterType();
                    EventBus.getDefault().post(new Event(291));
                    return true;
                } else {
                    EventBus.getDefault().post(new Event(292));
                    return false;
                }
            } catch (Exception e) {
                isConnecting = false;
                EventBus.getDefault().post(new Event(292));
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Returns the raw result of UsbPrinter.open. A result of 1 means success and records the
     * printer type; -2, -1 and 0 each post their own ConnectEvent; any other value posts nothing.
     * SendThread treats every result other than 1 as failure.
     */
    public int connectUSB(Context context) {
        if(usbPrinter == null){
            usbPrinter = new UsbPrinter();
        }
        int ret = usbPrinter.open(context, openTwoWayFlag);
        switch (ret) {
            case -2:
                EventBus.getDefault().post(new ConnectEvent(358));
                break;
            case -1:
                EventBus.getDefault().post(new ConnectEvent(357));
                break;
            case 0:
                EventBus.getDefault().post(new ConnectEvent(356));
                break;
            case 1:
                printerType = usbPrinter.getPrinterType();
                EventBus.getDefault().post(new ConnectEvent(352));
                break;
        }
        return ret;
    }

    /**
     * Queries status only when the transport is USB and a UsbPrinter exists; otherwise it returns
     * null, which SendThread treats as failure.
     */
    public byte[] getUsbPrinterStatus(int waitTimeout) {
        byte[] status = null;
        if (transType != null && transType.equals(VAR.TransType.TRANS_USB) && usbPrinter != null) {
            status = usbPrinter.getUsbPrinterStatus(waitTimeout);
        }
        return status;
    }

    /**
     * 打印接口
     *
     * @param sendData 发送的数据
     */
    public void sendData(byte[] sendData, Context context) {
        // Checks run in a fixed order: missing data (324), then a connect in progress (290), then
        // a send already running (326). isSendingData is set before the thread starts, so a second
        // call right after this one is rejected. The array is stored as given, so the caller
        // should leave it unchanged until the send ends.
        if (sendData == null) {
            EventBus.getDefault().post(new Event(324));
        } else if (isConnecting) {
            EventBus.getDefault().post(new Event(290));
        } else if (isSendingData) {
            EventBus.getDefault().post(new Event(326));
        } else {
            mContext = context;
            this.sendData = sendData;
            isSendingData = true;
            sendThread = new SendThread();
            sendThread.start();
        }
    }

    class SendThread extends Thread {
        @Override
        public void run() {
            // Event 325 is posted before connecting, so listeners see it even when the connect
            // that follows fails.
            EventBus.getDefault().post(new Event(325));
            //连接打印机
            if (transType != null && transType.equals(VAR.TransType.TRANS_USB)) {
                int ret = connectUSB(mContext);
                if (ret != 1) {
                    isSendingData = false;
                    return;
                }
            } else {
                if (!connect()) {
                    isSendingData = false;
                    return;
                }
            }
            //连接成功后根据openTwoWayFlag的值判断哪种方式进行数据的发送
            isSendingData = true;
            // Running total of the byte counts the printer reports, compared with sendData.length
            // to decide between success and failure.
            int calcDataLength = 0;
            try {
                int sendret = -1;
                if (!openTwoWayFlag) {
                    //需要分包处理
                    List<byte[]> dataList = ByteArrayUtils.fen(sendData, 1024);
                    if (transType.equals(VAR.TransType.TRANS_USB)) {
                        // Before any USB write, status is read with a 1000 timeout; a null reply,
                        // or a first byte with bit 0x08 clear, fails the send. For example 0x18
                        // passes and 0x10 fails.
                        byte[] status = getUsbPrinterStatus(1000);
                        if (status == null) {
                            EventBus.getDefault().post(new SendEvent(296));
                            isSendingData = false;
                            return;
                        } else if ((status[0] & 0x08) == 0) {
                            EventBus.getDefault().post(new SendEvent(296));
                            isSendingData = false;
                            return;
                        }
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        if (transType.equals(VAR.TransType.TRANS_USB)) {
                            // On USB a negative count stops the loop without being added to the
                            // total, so the length check after the loop also posts event 296. On
                            // the remote path each count is added without a check.
                            sendret = usbPrinter.sendData(dataList.get(i));
                            if (sendret < 0) {
                                EventBus.getDefault().post(new SendEvent(296));
                                break;
                            }
                        } else
                            sendret = myPrinter.sendData(dataList.get(i));
                        calcDataLength += sendret;
                        try {
                            // Waits 1200 ms after every piece, the last one included, so three
                            // pieces take at least 3.6 seconds.
                            Thread.sleep(1200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Success needs an exact byte match: 2048 bytes sent as two pieces returning
                    // 1024 each gives 2048 and posts 295; any shortfall posts 296.
                    if (calcDataLength == sendData.length) {
                        EventBus.getDefault().post(new Event(295));
                    } else {
                        EventBus.getDefault().post(new Event(296));
                    }
                }else {
                    if (transType.equals(VAR.TransType.TRANS_USB)) {
                        // Two-way path, stage one: the printer is asked to begin a job before any
                        // data goes out.
                        startFlag = usbPrinter.startSendData();
                    } else {
                        startFlag = myPrinter.startSendData();
                    }
                    // On failure the handler is told to show the stage-one dialog, and this thread
                    // blocks until a dialog button calls onResume. startFlag is then read again: a
                    // successful retry has set it to true, and a cancel leaves it false.
                    if (!startFlag) {
                        mHandler.sendEmptyMessage(1);
                        pauseThread();
                    }
                    if (!startFlag) {
                        isSendingData = false;
                        return;
                    }

                    if (transType.equals(VAR.TransType.TRANS_USB)) {
                        // In two-way mode the whole array is handed over in one call instead of in
                        // pieces.
                        calcDataLength = usbPrinter.sendData(sendData);
                    } else {
                        calcDataLength = myPrinter.sendData(sendData);
                    }
                    // sendFlag is reset first so that only an exact length match counts as
                    // success; for example 500 of 600 bytes leaves it false and brings up the
                    // stage-two dialog.
                    sendFlag = false;
                    if (calcDataLength == sendData.length) {
                        sendFlag = true;
                    }
                    // A retry from that dialog sets sendFlag through continueSendData; this thread
                    // does not send the data again after it wakes.
                    if (!sendFlag) {
                        mHandler.sendEmptyMessage(2);
                        pauseThread();
                    }
                    if (!sendFlag) {
                        isSendingData = false;
                        return;
                    }

                    // Stage three closes the job on the printer; a failure there goes to the
                    // stage-three dialog in the same way.
                    if (transType.equals(VAR.TransType.TRANS_USB)) {
                        finishFlag = usbPrinter.finishSendData();
                    } else {
                        finishFlag = myPrinter.finishSendData();
                    }
                    // In the reprint case the dialog starts a new SendThread that sends everything
                    // again, rather than resuming this one.
                    if (!finishFlag) {
                        mHandler.sendEmptyMessage(3);
                        pauseThread();
                    }
                    if (!finishFlag) {
                        isSendingData = false;
                        return;
                    }

                    EventBus.getDefault().post(new Event(295));
                }
            } catch (Exception e) {
                Log.d("Printermanager-sendData", "捕获到异常");
                e.printStackTrace();
                EventBus.getDefault().post(new Event(296));
            }
            isSendingData = false;
        }

        /**
         * Each SendThread has its own monitor, so onResume only wakes the thread it is called on.
         */
        private final Object mPauseLock = new Object();

        /**
         * Wakes every thread waiting in pauseThread on this SendThread's lock; the dialog buttons
         * call it after a retry succeeds or on cancel.
         */
        public void onResume() {
            synchronized (mPauseLock) {
                mPauseLock.notifyAll();
            }
        }

        /**
         * Blocks until onResume is called; an interrupt is only logged and the method returns, so
         * the caller goes on to its flag recheck.
         */
        private void pauseThread() {
            synchronized (mPauseLock) {
                try {
                    mPauseLock.wait();
                } catch (InterruptedException e) {
                    Log.v("thread", "wait fails");
                }
            }
        }
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * instance, and dialogs for failed stages are shown there. Message codes 1, 2 and 3 stand for
     * the start, send and finish stages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The flag is checked again because a retry thread may have changed it between
                    // sending the message and handling it.
                    if (!startFlag) {
                        EventBus.getDefault().post(new Event(296));

                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        if (transType.equals(VAR.TransType.TRANS_USB)) {
                            // The title joins the error text with the code in hex, so code 1793
                            // shows as "(701)"; stages two and three show the code in decimal
                            // instead.
                            builder.setTitle(getErrorMessage(usbPrinter.getLastErrorCode()) + "(" + Integer.toHexString(usbPrinter.getLastErrorCode()) + ")");
                        } else {
                            builder.setTitle(getErrorMessage(myPrinter.getLastErrorCode()) + "(" + Integer.toHexString(myPrinter.getLastErrorCode()) + ")");
                        }
                        // Default prompt, replaced below by a force-print prompt when the printer
                        // reports an unfinished earlier task.
                        builder.setMessage(mContext.getString(R.string.continue_send_data));

                        if (transType.equals(VAR.TransType.TRANS_USB)) {
                            if (usbPrinter.getLastErrorCode() == TErrCode.ER_UNFINISH_PRINT_TASK_ERROR) {
                                builder.setMessage(mContext.getString(R.string.force_print));
                            }
                        } else {
                            if (myPrinter.getLastErrorCode() == TErrCode.ER_UNFINISH_PRINT_TASK_ERROR) {
                                builder.setMessage(mContext.getString(R.string.force_print));
                            }
                        }
                        // The dialog cannot be dismissed without a button, and the buttons are
                        // what wake the waiting SendThread.
                        builder.setCancelable(false);
                        builder.setPositiveButton(mContext.getString(R.string.continue_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Event 325 is posted again so listeners treat the retry as a new
                                // sending attempt.
                                EventBus.getDefault().post(new Event(325));

                                // continueSendData runs on a separate thread, off the handler
                                // thread. A failure posts message 1 again for a new dialog while
                                // SendThread keeps waiting; a success wakes it with startFlag now
                                // true.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        if (transType.equals(VAR.TransType.TRANS_USB)) {
                                            startFlag = usbPrinter.continueSendData();
                                        } else {
                                            startFlag = myPrinter.continueSendData();
                                        }
                                        if (!startFlag) {
                                            mHandler.sendEmptyMessage(1);
                                        } else {
                                            sendThread.onResume();
                                        }
                                    }
                                }.start();
                            }
                        });
                        builder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Wakes the sender first; startFlag is still false, so SendThread
                                // returns, while the printer job is cancelled on another thread
                                // that posts 336 on success or 337 on failure.
                                sendThread.onResume();

                                new Thread(new Runnable() {

                                    @Override
                                    public void run() {
                                        boolean cleanFlag;
                                        if (transType.equals(VAR.TransType.TRANS_USB)) {
                                            cleanFlag = usbPrinter.cancel();
                                            if (cleanFlag)
                                                EventBus.getDefault().post(new Event(336));
                                            else
                                                EventBus.getDefault().post(new Event(337));
                                        } else {
                                            cleanFlag = myPrinter.cancel();
                                            if (cleanFlag)
                                                EventBus.getDefault().post(new Event(336));
                                            else
                                                EventBus.getDefault().post(new Event(337));
                                        }
                                    }
                                }).start();
                            }
                        });
                        builder.create().show();
                    }
                    break;
                case 2:
                    if (!sendFlag) {
                        EventBus.getDefault().post(new Event(296));

                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        if (transType.equals(VAR.TransType.TRANS_USB)) {
                            builder.setTitle(getErrorMessage(usbPrinter.getLastErrorCode()) + "(" + usbPrinter.getLastErrorCode() + ")");
                        } else {
                            builder.setTitle(getErrorMessage(myPrinter.getLastErrorCode()) + "(" + myPrinter.getLastErrorCode() + ")");
                        }
                        builder.setMessage(mContext.getString(R.string.continue_send_data));
                        builder.setCancelable(false);
                        builder.setPositiveButton(mContext.getString(R.string.continue_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                EventBus.getDefault().post(new Event(325));

                                new Thread() {
                                    @Override
                                    public void run() {
                                        if (transType.equals(VAR.TransType.TRANS_USB)) {
                                            sendFlag = usbPrinter.continueSendData();
                                        } else {
                                            sendFlag = myPrinter.continueSendData();
                                        }
                                        if (!sendFlag) {
                                            mHandler.sendEmptyMessage(2);
                                        } else {
                                            sendThread.onResume();
                                        }
                                    }
                                }.start();
                            }
                        });
                        builder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Unlike the other cancel buttons, this one cancels first, then
                                // wakes the sender and closes the printer, so the next send has to
                                // reconnect.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        boolean cleanFlag;
                                        if (transType.equals(VAR.TransType.TRANS_USB)) {
                                            cleanFlag = usbPrinter.cancel();
                                            if (cleanFlag)
                                                EventBus.getDefault().post(new Event(336));
                                            else
                                                EventBus.getDefault().post(new Event(337));
                                            sendThread.onResume();
                                            usbPrinter.close();
                                        } else {
                                            cleanFlag = myPrinter.cancel();
                                            if (cleanFlag)
                                                EventBus.getDefault().post(new Event(336));
                                            else
                                                EventBus.getDefault().post(new Event(337));
                                            sendThread.onResume();
                                            myPrinter.close();
                                        }
                                    }
                                }.start();
                            }
                        });
                        builder.create().show();
                    }
                    break;
                case 3:
                    if (!finishFlag) {
                        EventBus.getDefault().post(new Event(296));

                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        if (transType.equals(VAR.TransType.TRANS_USB)) {
                            builder.setTitle(getErrorMessage(usbPrinter.getLastErrorCode()) + "(" + usbPrinter.getLastErrorCode() + ")");
                        } else {
                            builder.setTitle(getErrorMessage(myPrinter.getLastErrorCode()) + "(" + myPrinter.getLastErrorCode() + ")");
                        }
                        builder.setMessage(mContext.getString(R.string.continue_send_data));
                        if (transType.equals(VAR.TransType.TRANS_USB)) {
                            if (usbPrinter.getLastErrorCode() == TErrCode.ER_PRINTING_ERROR) {
                                builder.setMessage(mContext.getString(R.string.reprint));
                            }
                        } else {
                            if (myPrinter.getLastErrorCode() == TErrCode.ER_PRINTING_ERROR) {
                                builder.setMessage(mContext.getString(R.string.reprint));
                            }
                        }
                        builder.setCancelable(false);
                        builder.setPositiveButton(mContext.getString(R.string.continue_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                EventBus.getDefault().post(new Event(325));

                                new Thread() {
                                    @Override
                                    public void run() {
                                        if (transType.equals(VAR.TransType.TRANS_USB)) {
                                            // With a printing error the USB link is closed and a
                                            // new SendThread reconnects and sends the whole of
                                            // sendData again; for any other error the job is
                                            // continued and the old thread resumed.
                                            if (usbPrinter.getLastErrorCode() == TErrCode.ER_PRINTING_ERROR) {
                                                usbPrinter.close();
                                                sendThread = new SendThread();
                                                sendThread.start();
                                            } else {
                                                finishFlag = usbPrinter.continueSendData();
                                                if (!finishFlag) {
                                                    mHandler.sendEmptyMessage(3);
                                                } else {
                                                    sendThread.onResume();
                                                }
                                            }
                                        } else {
                                            if (myPrinter.getLastErrorCode() == TErrCode.ER_PRINTING_ERROR) {
                                                myPrinter.close();
                                                sendThread = new SendThread();
                                                sendThread.start();
                                            } else {

                                                finishFlag = myPrinter.continueSendData();
                                                if (!finishFlag) {
                                                    mHandler.sendEmptyMessage(3);
                                                } else {
                                                    sendThread.onResume();
                                                }
                                            }
                                        }
                                    }
                                }.start();
                            }
                        });
                        builder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Wakes the sender before cancelling; finishFlag is still false,
                                // so SendThread returns without posting success.
                                sendThread.onResume();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        boolean cleanFlag;
                                        if (transType.equals(VAR.TransType.TRANS_USB)) {
                                            cleanFlag = usbPrinter.cancel();
                                            if (cleanFlag)
                                                EventBus.getDefault().post(new Event(336));
                                            else
                                                EventBus.getDefault().post(new Event(337));
                                        } else {
                                            cleanFlag = myPrinter.cancel();
                                            if (cleanFlag)
                                                EventBus.getDefault().post(new Event(336));
                                            else
                                                EventBus.getDefault().post(new Event(337));
                                        }
                                    }
                                }).start();
                            }
                        });
                        builder.create().show();
                    }
                    break;
            }
        }
    };

    /**
     * For USB, holding device permission counts as connected; for other transports, the remote
     * printer must exist and report an open connection.
     */
    public boolean isConnected() {
        if ((transType != null && transType.equals(VAR.TransType.TRANS_USB))) {
            if (usbPrinter != null && usbPrinter.hasDevicePermission()) {
                return true;
            } else {
                return false;
            }
        } else {
            if (myPrinter != null && myPrinter.isConnected()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns the code of the event it posts: 313 when the close succeeds, 320 when close returns
     * false, 304 when there is no printer object. A null transType uses the remote branch.
     */
    public int close() {
        int code = 313;
        if (transType != null && transType.equals(VAR.TransType.TRANS_USB)) {
            if (usbPrinter != null) {
                boolean ret = usbPrinter.close();
                if (ret) {
                    EventBus.getDefault().post(new Event(313));
                } else {
                    EventBus.getDefault().post(new Event(320));
                    code = 320;
                }
            } else {
                EventBus.getDefault().post(new Event(304));
                code = 304;
            }
        } else {
            if (myPrinter != null) {
                boolean ret = myPrinter.close();
                if (ret) {
                    EventBus.getDefault().post(new Event(313));
                } else {
                    EventBus.getDefault().post(new Event(320));
                    code = 320;
                }
            } else {
                EventBus.getDefault().post(new Event(304));
                code = 304;
            }
        }
        return code;
    }

    public VAR.PrinterType getPrinterType() {
        return this.printerType;
    }

    public VAR.TransType getTransType() {
        return transType;
    }

    public String getAddress() {
        return devAddress;
    }

    /**
     * Starts a loop that never ends: every 20 seconds it closes the remote printer if it is
     * connected and no send is running. USB links are never closed by it, and each call starts
     * another such thread.
     */
    public void openTimeToClose() {
        new Thread() {
            public void run() {
                while (true) {
                    if ((transType != null)) {
                        if (myPrinter != null && myPrinter.isConnected() && !isSendingData) {
                            myPrinter.close();
                        }
                    }
                    try {
                        Thread.sleep(20000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    public boolean isOpenTwoWayFlag() {
        return openTwoWayFlag;
    }

    /**
     * Read by connect and connectUSB when they open a link, and by SendThread when it chooses
     * between chunked and two-way sending.
     */
    public void setOpenTwoWayFlag(boolean openTwoWayFlag) {
        this.openTwoWayFlag = openTwoWayFlag;
    }

    /**
     * Transport is compared by identity here, so a null transType takes the remote branch; event
     * 294 is posted and null returned when the matching printer object does not exist.
     */
    public String getPrinterModel() {
        String model = null;
        if (transType == VAR.TransType.TRANS_USB && usbPrinter != null) {
            model = usbPrinter.getPrinterModel();
        } else if (transType != VAR.TransType.TRANS_USB && myPrinter != null) {
            model = myPrinter.getPrinterModel();
        } else {
            EventBus.getDefault().post(new Event(294));
        }
        return model;
    }

    /**
     * Maps printer library error codes to string resources, several codes sharing one message;
     * 65534 and any code not listed give the unknown-error text. mContext must already be set by
     * sendData.
     */
    public String getErrorMessage(int errorCode) {
        String errMsg = null;
        switch (errorCode) {
            case 1:
            case 1793:
                errMsg = mContext.getString(R.string.er_connect);
                break;
            case 2:
                errMsg = mContext.getString(R.string.er_printer_type);
                break;
            case 1031:
            case 1032:
            case 1033:
            case 16449:
            case TErrCode.ER_RESEND_HEAD_DATA_ERROR:
            case TErrCode.ER_RESEND_CHECKOUT_ERROR:
            case TErrCode.ER_RESEND_DATA_CACHE_FULL:
            case TErrCode.ER_RESEND_TIMEOUT_ERROR:
            case 16497:
                errMsg = mContext.getString(R.string.er_send_data);
                break;
            case 1281:
            case 1283:
            case 1284:
            case 1285:
            case 20513:
            case 20514:
            case 20515:
            case 20529:
            case 20545:
                errMsg = mContext.getString(R.string.er_no_response);
                break;
            case 1794:
            case 1795:
                errMsg = mContext.getString(R.string.er_clean_cache);
                break;
            case 1796:
            case 28737:
                errMsg = mContext.getString(R.string.er_get_status);
                break;
            case TErrCode.ER_UNFINISH_PRINT_TASK_ERROR:
                errMsg = mContext.getString(R.string.er_unfinished_task);
                break;
            case TErrCode.ER_PRINTING_ERROR:
                errMsg = mContext.getString(R.string.er_printing);
                break;
            case TErrCode.ER_CONNECT:
                errMsg = mContext.getString(R.string.er_no_select);
                break;
            case TErrCode.ER_MONEY_BOX_OPEN:
                errMsg = mContext.getString(R.string.er_money_box);
                break;
            case TErrCode.ER_COVER_OPEN:
                errMsg = mContext.getString(R.string.er_cover);
                break;
            case TErrCode.ER_PAPER_DEPLENISH:
                errMsg = mContext.getString(R.string.er_paper);
                break;
            case TErrCode.ER_KNIFE:
                errMsg = mContext.getString(R.string.er_knife);
                break;
            case TErrCode.ER_OTHER:
                errMsg = mContext.getString(R.string.er_over_heat);
                break;
            case 65534:
                errMsg = mContext.getString(R.string.er_unknown);
                break;
            default:
                errMsg = mContext.getString(R.string.er_unknown);
                break;
        }
        return errMsg;
    }
}
