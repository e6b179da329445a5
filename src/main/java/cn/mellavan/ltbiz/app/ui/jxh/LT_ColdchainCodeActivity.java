/*
 * Shows a product's trace QR image fetched from the server and prints trace labels for it on a
 * label printer. initView reads the serializable "bean" extra, loads its QR picture with Glide,
 * and hooks a receive listener onto the CXBlueTooth singleton, which also serves as the CXComm
 * link for CXTspl commands. Printing starts from the commit button: once location and Bluetooth
 * permissions are granted and the Bluetooth link is up, a dialog asks for a copy count, and each
 * copy goes out either as TSPL through CXTspl or, via btnLabelPrint, as a LabelCommand to the
 * DeviceConnFactoryManager slot at index id. A handler and a broadcast receiver, registered from
 * onStart to onStop, turn connection events into toasts and status text, while onActivityResult
 * opens a Bluetooth port on that slot and onDestroy closes every port and stops the thread pool. A
 * long press on the save view reloads the image as a bitmap and writes it to a JPEG file.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SharedPrefrenceUtils;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.widget.custom.checkbox.SmoothCheckBox;
import cn.mellavan.ltbiz.app.common.entity.LT_ColdchainCodeEntity;
import cn.mellavan.ningxia.bean.SourceBean;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.dratara.print.DeviceConnFactoryManager;
import com.dratara.print.PrinterCommand;
import com.dratara.print.PrinterSettingsActivity;
import com.dratara.print.ThreadPool;
import com.dratara.print.Utils;
import com.dorvinix.printtest.PrinterManager;
import com.dorvinix.printtest.ui.PrintSettingActivity;
import com.dorvinix.printtest.util.ToastUtil;
import com.gallerix.y_19_exam_control.StringTool;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.http.RequestParams;
import org.xutils.x;

import site.cyrero.lib.CXComm;
import site.cyrero.lib.bluetooth.CXBlueTooth;
import site.cyrero.lib.bluetooth.listener.IReceiveDataListener;
import site.cyrero.lib.cpcl.CXCpcl;
import site.cyrero.lib.tspl.CXTspl;
import site.cyrero.lib.utils.ByteUtil;

/**
 * Overrides the BaseActivity hooks getLayout and initView. mContext, openProgressDialog,
 * closeProgressDialog and checkpressmision are used without being declared here, so they come from
 * the superclass chain. Two printer stacks live side by side: the CXBlueTooth/CXTspl pair driven
 * by the count dialog, and the DeviceConnFactoryManager slot driven by btnLabelPrint, the handler
 * and onActivityResult.
 */
public class LT_ColdchainCodeActivity extends BaseActivity {
    /**
     * ButterKnife injects these views by id. tv_connect_printer doubles as the link status label,
     * and both initView and the broadcast receiver rewrite its text.
     */
    @BindView(R.id.commitment_post_tv)
    TextView commitment_post_tv;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbar_right_btn;
    @BindView(R.id.tv_connect_printer)
    TextView tv_connect_printer;
    @BindView(R.id.codephoto)
    ImageView codephoto;

    /**
     * The item passed in through the "bean" extra. Its qrcode, barcode, qrcodekey, mdsename and id
     * feed the image URL, the label contents and the refresh request. initView dereferences it
     * straight away, so the extra must be present.
     */
    LT_ColdchainCodeEntity.ListObjectBean bean;
    /**
     * Set once in initView from BT.isConnected(): true if the Bluetooth link was already up when
     * the screen opened.
     */
    private boolean isLastConnected;

    /**
     * BT and cxcomm hold the same singleton object. Each TSPL label method rebuilds cxTspl from
     * cxcomm before drawing.
     */
    private CXBlueTooth BT;
    private CXComm cxcomm;
    private CXTspl cxTspl;
    private CXCpcl cxCpcl;
    /**
     * Full URL of the QR image on screen. initView sets it, and getCode replaces it on success.
     * printAndSave loads whatever URL this field holds at the moment of the long press.
     */
    private String imageurl;
    /**
     * Singleton used only by print for the raw bitmap path, which is separate from both label
     * printer stacks.
     */
    private PrinterManager printerManager=PrinterManager.getInstance();

    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_code;
    }

    @Override
    public void initView() {

        // Turns the toolbar's right button into the printer settings entry; onClick routes it to
        // PrinterSettingsActivity.
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("打印机设置");
        ccwb_common_title_bar_tv_title.setText("商品溯源码");

        // getSerializableExtra returns null when the extra is missing, and the next line then
        // throws on bean.getQrcode().
        bean = (LT_ColdchainCodeEntity.ListObjectBean) getIntent().getSerializableExtra("bean");
        // The server returns a relative picture path. StringTool.transPicpath transforms it and
        // SystemConfig.HTTP0 is prepended to make a loadable URL.
        imageurl = SystemConfig.HTTP0+ StringTool.transPicpath(bean.getQrcode());
        Log.d("json photo", imageurl);
        // Loads with the app-wide Glide options straight into codephoto; getCode later reloads the
        // same view with a new URL.
        Glide.with(this).load(imageurl).apply(CustomApplication.getGlideOptions()).into(codephoto);

        //蓝牙库
        BT = CXBlueTooth.getInstance();

        cxcomm = BT;                                    //把cxcomm指向蓝牙cxbluetooth类的实例，这个cxcomm能被所有的类型使用

        // The listener copies the received buffer up to the length that
        // ByteUtil.returnActualLength reports, so bytes past that point are left out of the
        // decoded text. It then decodes the copy as UTF-8 into mes.
        cxcomm.recv(new IReceiveDataListener() {
            @Override
            public void onReceiveData(byte[] bytes) {
                try {
                    int len = ByteUtil.returnActualLength(bytes);
                    byte[] message = new byte[len];
                    System.arraycopy(bytes, 0, message, 0, len);
                    // UnsupportedEncodingException is a checked exception and must be caught,
                    // although UTF-8 is a charset every Java platform has to support.
                    String mes = new String(message, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
        // When the link is already up, the status label shows the connected text at once.
        // Otherwise the label keeps its layout default until a connection broadcast arrives.
        if (BT.isConnected()) {
            tv_connect_printer.setText(getString(R.string.str_conn_state_connected));
            isLastConnected = true;
        } else {
            isLastConnected = false;
        }

    }

    /**
     * Routes the four bound views by id. An id without a case does nothing.
     */
    @OnClick({R.id.commitment_post_tv
            , R.id.tv_get_code
            , R.id.toolbar_right_btn
    , R.id.tv_connect_printer})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.commitment_post_tv:
                // Printing asks for the location and Bluetooth permissions first. btnBluetoothConn
                // gets a null view because it never reads its parameter.
                checkpressmision(permissions, new CustomActivity.PermissionListener() {
                    @Override
                    public void onGranted() {
                        btnBluetoothConn(null);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        Toast.makeText(mContext, "未获取到权限！", Toast.LENGTH_LONG).show();
                    }
                });
                break;
            // Asks the server to regenerate the trace code and reloads the image on success.
            case R.id.tv_get_code:
                getCode();
                break;

            case R.id.toolbar_right_btn://打印机设置
                intent = new Intent(mContext, PrinterSettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_connect_printer:
                // This button only runs the permission request. A grant starts no further action
                // here, and a denial shows the same toast as the print button.
                checkpressmision(permissions, new CustomActivity.PermissionListener() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        Toast.makeText(mContext, "未获取到权限！", Toast.LENGTH_LONG).show();
                    }
                });
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the receiver is only active while the
        // screen is visible. Its switch acts on "action_connect_state"; any other registered
        // action falls to its default branch.
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction("action_query_printer_state");
        filter.addAction("action_connect_state");
        registerReceiver(receiver, filter);
    }

    /**
     * Checks the CXBlueTooth link only, not the DeviceConnFactoryManager slot. With no link it
     * asks the user to connect; with one it opens the copy count dialog.
     */
    public void btnBluetoothConn(View view) {
        if (!BT.isConnected()) {
            Toast.makeText(mContext, "请连接打印机", Toast.LENGTH_LONG).show();
        } else {
            int printCount = SharedPrefrenceUtils.getInteger(mContext, "print_count", 0);
            showPrintCountDailog();
        }
    }
    /**
     * The positive button reads the count and the "remember" checkbox from the inflated view,
     * optionally stores the count, then sends one complete label job per copy. With the standard
     * AlertDialog builder, a button click closes the dialog whether or not the count was valid.
     */
    private void showPrintCountDailog() {
        android.app.AlertDialog.Builder customizeDialog =
                new android.app.AlertDialog.Builder(mContext);
        final View dialogView = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_print_count, null);
        customizeDialog.setTitle("请选择打印数量");
        customizeDialog.setView(dialogView);
        customizeDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The views are looked up inside dialogView when the button is clicked, so
                        // they reflect what the user has typed or ticked at that moment.
                        EditText edit_text = (EditText) dialogView.findViewById(R.id.printer_count_et);
                        SmoothCheckBox checkBox = (SmoothCheckBox) dialogView.findViewById(R.id.printer_count_checkbox);
                        int count;
                        try {
                            // "3" yields three copies. "" or "abc" throws and becomes 0. "-2"
                            // parses to -2 and, like 0, reaches the "must be greater than 0"
                            // toast.
                            count = Integer.parseInt(edit_text.getText().toString());
                        } catch (NumberFormatException e) {
                            // 输入为空或不是数字时按0处理
                            count = 0;
                        }
                        // The count is saved under "print_count" only when the box is ticked and
                        // the count is positive. For example, ticking with 5 stores 5, while
                        // ticking with 0 stores nothing.
                        if (checkBox.isChecked()) {
                            if (count>0){
                                SharedPrefrenceUtils.saveInteger(mContext, "print_count", count);
                            }
                        }
                        if (count>0){
                            // Each pass builds and sends a full label with its own Print command,
                            // so a count of 3 produces three separate jobs in sequence on the UI
                            // thread.
                            for (int i = 0; i < count; i++) {
                                // The Bluetooth state is read for each copy, so the print path
                                // follows the current link: CXTspl over the CXBlueTooth link, or
                                // the DeviceConnFactoryManager slot through btnLabelPrint.
                                if (BT.isConnected()) {
                                    sendTsplDataLabel();
                                } else {
                                    btnLabelPrint(null);
                                }
                            }
                            // Reached only for a positive count, after every copy has been queued.
                            dialog.cancel();
                        }else {
                            Toast.makeText(mContext, "数量必须大于0", Toast.LENGTH_LONG).show();
                        }
                    }
                });
        customizeDialog.show();
    }

    /**
     * Looks at slot id in the DeviceConnFactoryManager array. The null test comes first so that
     * getConnState is never called on an empty slot.
     */
    private boolean getBluetoothStatus() {
        return DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState();
    }

    /**
     * Request code 1 carries the chosen Bluetooth device's "address" extra. Any other code, or a
     * result other than RESULT_OK, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 蓝牙设备选择返回
                case 1:
                    // The old port in slot id is closed before the slot is rebuilt for the new
                    // address, so two ports never stay open on the same slot.
                    closeport();
                    // Assumes data is non-null whenever the result is RESULT_OK for request 1.
                    String macAddress = data.getStringExtra("address");
                    //初始化port接口
                    new DeviceConnFactoryManager.Build().setId(id).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH).setMacAddress(macAddress).build();
                    Log.d("printer", "onActivityResult: 连接蓝牙" + id);
                    threadPool = ThreadPool.getInstantiation();
                    // openPort runs on a pool thread, not the UI thread. Its outcome comes back
                    // later through the "action_connect_state" broadcast handled by receiver.
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    // 尚未选择纸张尺寸时提示选择
                    if (SharedPrefrenceUtils.getInteger(mContext, "papersize", -1) < 0) {
                        choosePaperSize();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the sizes from SystemConfig.paperSizes with the first entry preselected and saves the
     * tapped index, so tapping the third entry stores 2 under "papersize". Backing out stores
     * nothing, and the next Bluetooth selection asks again because the stored value is still below
     * 0.
     */
    private void choosePaperSize() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        String[] items = SystemConfig.paperSizes;
        builder.setTitle("请选择打印纸尺寸").setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPrefrenceUtils.saveInteger(mContext, "papersize", which);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Permissions requested before printing or connecting: fine and coarse location, plus
     * Bluetooth.
     */
    private String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH
    };
    ArrayList<String> per = new ArrayList<>();

    /**
     * All slot checks and sending run on a pool thread. Failures are posted to mHandler so that
     * their toasts are shown on the handler's thread instead.
     */
    public void btnLabelPrint(View view) {

        threadPool = ThreadPool.getInstantiation();
        threadPool.addTask(new Runnable() {
            @Override
            public void run() {
                // Needs a non-null slot in the connected state; otherwise CONN_PRINTER makes the
                // handler show the "connect a printer" toast.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                    //标签打印
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {//TSC标签打印
                        // Only the TSC command set is accepted. Any other current command posts
                        // PRINTER_COMMAND_ERROR instead of sending.
                        sendLabel();
                    } else {
                        mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                    }
                } else {
                    mHandler.obtainMessage(CONN_PRINTER).sendToTarget();
                }
            }
        });
    }

    /**
     * Builds the larger TSPL layout over the CXComm link: a double-size title, a column of four
     * single characters down the left edge, a trace QR beside them, a second QR for the registered
     * business on the right, and captions under both.
     */
    private void sendTsplDataLabelBig() {
        cxTspl = CXTspl.getInstance(cxcomm, 0);
        cxTspl.PrintAreaSize(0, 200, 200, 400, 320, 1);
        // Cls clears the printer's image buffer after the area is set and before anything is
        // drawn, so content from an earlier job is not printed again.
        cxTspl.Cls();
        cxTspl.Text(120, 15, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_2, CXTspl.FONTMUL.MUL_2, "赣溯源\n");
        // The four characters sit at x 0 with y running 80, 120, 160 and 200, one every 40 dots,
        // which stacks them into a vertical column next to the QR at x 33.
        cxTspl.Text(0, 80, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1,
                CXTspl.FONTMUL.MUL_1, "来\n");
        cxTspl.Text(0, 120, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1,
                CXTspl.FONTMUL.MUL_1, "源\n");
        cxTspl.Text(0, 160, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1,
                CXTspl.FONTMUL.MUL_1, "可\n");
        cxTspl.Text(0, 200, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1,
                CXTspl.FONTMUL.MUL_1, "查\n");
        //溯源码二维码
        String codeUrl = new StringBuffer().append(SystemConfig.HTTP0).append("/ynch/qrcode/").append(bean.getBarcode()).toString();

        // The QR encodes HTTP0 + "/ynch/qrcode/" + the barcode, so barcode "A1" encodes HTTP0
        // followed by "/ynch/qrcode/A1". It uses cell size 5, one step larger than the business
        // QR.
        cxTspl.QRCode(33, 80, CXTspl.EEC.LEVEL_L, 5, CXTspl.ROTATION.ROTATION_0, codeUrl);
        String code = new StringBuffer().append("溯源码：").append(bean.getBarcode()).append("\n").toString();
        cxTspl.Text(63, 250, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1,
                CXTspl.FONTMUL.MUL_1, "溯源码");

        LogUtil.d("Regno",SystemUtils.getSharedPreferences(this,"userregno"));
        // The business QR carries the "userregno" value read from shared preferences as its regno
        // query parameter.
        String comCode = new StringBuffer().append(SystemConfig.HTTP0).append("/billyexjg-app/api/v1/kj/getInfoCode?regno=").append(SystemUtils.getSharedPreferences(this,"userregno")).toString();
        cxTspl.QRCode(200, 80, CXTspl.EEC.LEVEL_L, 4, CXTspl.ROTATION.ROTATION_0, comCode);
        cxTspl.Text(235, 250, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1,
                CXTspl.FONTMUL.MUL_1, "主体码");

        // Sends the finished layout. The copy count comes from how many times the dialog loop
        // calls a label method, not from these arguments.
        cxTspl.Print(1, 1);
    }
    /**
     * The layout the count dialog actually sends: a title, then the trace QR at x 0 and the
     * business QR at x 140, both at y 50 with cell size 4, each with a caption at y 200.
     */
    private void sendTsplDataLabel() {
        cxTspl = CXTspl.getInstance(cxcomm, 0);

        // The print area arguments differ from the larger variant, and the coordinates below are
        // laid out for this smaller area.
        cxTspl.PrintAreaSize(0, 200, 200, 320, 240, 1);
        cxTspl.Cls();
        cxTspl.Text(100, 10, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, "赣溯源\n");

        //溯源码二维码
        String codeUrl = new StringBuffer().append(SystemConfig.HTTP0).append("/ynch/qrcode/").append(bean.getBarcode()).toString();
        cxTspl.QRCode(0, 50, CXTspl.EEC.LEVEL_L, 4, CXTspl.ROTATION.ROTATION_0, codeUrl);

        String code = new StringBuffer().append("溯源码：").append(bean.getBarcode()).append("\n").toString();
        cxTspl.Text(30, 200, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1,
                CXTspl.FONTMUL.MUL_1, "溯源码");


        LogUtil.d("Regno",SystemUtils.getSharedPreferences(this,"userregno"));
        String comCode = "";
        // When HTTP0 equals one fixed base address, the business QR points at a separate service
        // host. For any other base it uses HTTP0 itself, so both branches append the same path and
        // regno.
        if(SystemConfig.HTTP0.equals("https://trace-portal.example")){
            comCode = new StringBuffer().append("https://trace-service.example").append("/billyexjg-app/api/v1/kj/getInfoCode?regno=").append(SystemUtils.getSharedPreferences(this,"userregno")).toString();
        }else{
            comCode = new StringBuffer().append(SystemConfig.HTTP0).append("/billyexjg-app/api/v1/kj/getInfoCode?regno=").append(SystemUtils.getSharedPreferences(this,"userregno")).toString();
        }

        cxTspl.QRCode(140, 50, CXTspl.EEC.LEVEL_L, 4, CXTspl.ROTATION.ROTATION_0, comCode);
        cxTspl.Text(165, 200, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1,
                CXTspl.FONTMUL.MUL_1, "主体码");

        cxTspl.Print(1, 1);
    }

    /**
     * 发送标签
     */

    void sendLabel2() {
        // Builds a 50 by 60 LabelCommand job with a scan prompt, a cell size 9 QR for the
        // qrcodekey, the QR name, the food name and the trace code. The bytes go to slot id only
        // if that slot exists.
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(50, 60); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启

        tsc.addCls();// 清除打印缓冲区

        // 绘制简体中文
        tsc.addText(10, 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "请用微信扫码");
        // 绘制二维码
        if (SystemConfig.EVN == 4) {
            tsc.addQRCode(50, 55, LabelCommand.EEC.LEVEL_L, 9, LabelCommand.ROTATION.ROTATION_0,
                    SystemConfig.HTTP0 + "/ynch/qrcode/?code=" + bean.getQrcodekey());
        } else {
            tsc.addQRCode(50, 55, LabelCommand.EEC.LEVEL_L, 9, LabelCommand.ROTATION.ROTATION_0,
                    SystemConfig.HTTP0 + "/ynch/qrcode/" + bean.getQrcodekey());
        }

        // The x of 110 centres SystemConfig.QRCODE_NAME roughly under the QR, whose top edge sits
        // at y 55.
        tsc.addText(110, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, SystemConfig.QRCODE_NAME);
        tsc.addText(10, 370, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "食品名称：" + bean.getMdsename());
        tsc.addText(10, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "追溯码：" + bean.getQrcodekey());


        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        // Every LabelCommand job in this class ends with print, buzzer and cash drawer commands,
        // in that order.
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = tsc.getCommand(); // 发送数据
        // A missing slot only logs and returns, so the command that was just built is discarded
        // without any toast.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null) {
            Log.d("printer", "sendLabel: 打印机为空");
            return;
        }
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }
    void sendLabel3() {
        // Same content as sendLabel2 on a 40 by 50 label. The QR shrinks to cell size 7, the text
        // rows move up to y 275, 310 and 340, and the URL always uses the path form whatever EVN
        // holds.
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(40, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启

        tsc.addCls();// 清除打印缓冲区

        Log.i("json",SystemConfig.HTTP0 + "/ynch/qrcode/" + bean.getQrcodekey());
        // 绘制简体中文
        tsc.addText(10, 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "请用微信扫码");
        // 绘制二维码

        tsc.addQRCode(50, 50, LabelCommand.EEC.LEVEL_L, 7, LabelCommand.ROTATION.ROTATION_0,  SystemConfig.HTTP0 + "/ynch/qrcode/" + bean.getQrcodekey());
        tsc.addText(90, 275, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, SystemConfig.QRCODE_NAME);
        tsc.addText(10, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "食品名称:" + bean.getMdsename());
        tsc.addText(10, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "追溯码:" + bean.getQrcodekey());


        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = tsc.getCommand(); // 发送数据
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null) {
            Log.d("printer", "sendLabel: 打印机为空");
            return;
        }
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }
    void sendLabel() {
        // Used by btnLabelPrint: the LabelCommand copy of the larger TSPL layout on a 60 by 40
        // label. The title uses SIMPLIFIED_CHINESE at double size while the side column uses
        // FONT_2.
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(60, 40); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启

        tsc.addCls();// 清除打印缓冲区

        tsc.addText(120, 15, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "赣溯源\n");
        tsc.addText(0, 80, LabelCommand.FONTTYPE.FONT_2, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "来\n");
        tsc.addText(0, 120, LabelCommand.FONTTYPE.FONT_2, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "源\n");
        tsc.addText(0, 160, LabelCommand.FONTTYPE.FONT_2, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "可\n");
        tsc.addText(0, 200, LabelCommand.FONTTYPE.FONT_2, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "查\n");
        //溯源码二维码
        String codeUrl = new StringBuffer().append(SystemConfig.HTTP0).append("/ynch/qrcode/").append(bean.getBarcode()).toString();
        // The trace QR encodes the same barcode URL as the TSPL variants, at x 33, y 80 with cell
        // size 5.
        tsc.addQRCode(33, 80, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0, codeUrl);
        String code = new StringBuffer().append("溯源码：").append(bean.getBarcode()).append("\n").toString();
        tsc.addText(33, 250, LabelCommand.FONTTYPE.FONT_2, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "溯源码");
        String comCode = new StringBuffer().append(SystemConfig.HTTP0).append("/billyexjg-app/api/v1/kj/getInfoCode?regno=").append(SystemUtils.getSharedPreferences(this,"userregno")).toString();
        // The business QR sits at x 185 instead of 200 and has no "主体码" caption, unlike the TSPL
        // layouts.
        tsc.addQRCode(185, 80, LabelCommand.EEC.LEVEL_L, 4, LabelCommand.ROTATION.ROTATION_0, comCode);

        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = tsc.getCommand(); // 发送数据
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null) {
            Log.d("printer", "sendLabel: 打印机为空");
            return;
        }
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }

    void sendLabelVertical2() {
        // A rotated layout on a 60 by 40 label: every item uses ROTATION_90, so successive lines
        // are stacked along x from high to low (430, 380, 150, 110, 80) instead of down the y
        // axis.
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(60, 40); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启

        tsc.addCls();// 清除打印缓冲区

        tsc.addText(430, 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_90,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "请用微信扫一扫");
        tsc.addQRCode(380, 40, LabelCommand.EEC.LEVEL_L, 7, LabelCommand.ROTATION.ROTATION_90,
                SystemConfig.HTTP0 + "/ynch/qrcode/" + bean.getQrcodekey());
        tsc.addText(150, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_90,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, SystemConfig.QRCODE_NAME);
        tsc.addText(110, 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_90,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "食品名称:" + bean.getMdsename());
        tsc.addText(80, 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_90,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "追溯码:" + bean.getQrcodekey());

        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = tsc.getCommand(); // 发送数据
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null) {
            Log.d("printer", "sendLabel: 打印机为空");
            return;
        }
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }
    void sendLabelVertical3() {
        // The rotated layout scaled for a 40 by 30 label, with the rows moved to x 360, 320, 160,
        // 130 and 100 and the QR reduced to cell size 5.
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(40, 30); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启

        tsc.addCls();// 清除打印缓冲区

        tsc.addText(360, 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_90,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "请用微信扫一扫");
        tsc.addQRCode(320, 25, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_90,
                SystemConfig.HTTP0 + "/ynch/qrcode/" + bean.getQrcodekey());
        tsc.addText(160, 40, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_90,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, SystemConfig.QRCODE_NAME);
        tsc.addText(130, 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_90,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "食品名称:" + bean.getMdsename());
        tsc.addText(100, 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_90,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "追溯码:" + bean.getQrcodekey());

        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = tsc.getCommand(); // 发送数据
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null) {
            Log.d("printer", "sendLabel: 打印机为空");
            return;
        }
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }


    void sendLabelVertical() {
        // The rotated layout for a 50 by 40 label with a cell size 6 QR. Its text rows sit between
        // those of the two other rotated variants.
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(50, 40); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启

        tsc.addCls();// 清除打印缓冲区

        tsc.addText(390, 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_90,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "请用微信扫一扫");
        tsc.addQRCode(350, 60, LabelCommand.EEC.LEVEL_L, 6, LabelCommand.ROTATION.ROTATION_90,
                SystemConfig.HTTP0 + "/ynch/qrcode/" + bean.getQrcodekey());
        tsc.addText(165, 95, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_90,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, SystemConfig.QRCODE_NAME);
        tsc.addText(130, 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_90,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "食品名称:" + bean.getMdsename());
        tsc.addText(100, 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_90,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "追溯码:" + bean.getQrcodekey());

        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = tsc.getCommand(); // 发送数据
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null) {
            Log.d("printer", "sendLabel: 打印机为空");
            return;
        }
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }


    /**
     * Closes the slot's port and clears mPort, so a second call finds null and does nothing. The
     * manager object itself stays in the array.
     */
    private void closeport() {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
        }
    }

    /**
     * Disconnecting is handed to mHandler, which checks the connection state again before closing
     * the port.
     */
    public void btnDisConn(View view) {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
            mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();
        } else {
            Utils.toast(LT_ColdchainCodeActivity.this, getString(R.string.str_cann_printer));
        }
    }

    private void getCode() {
        // The progress dialog opened here is closed in onFinished, which runs after either
        // onSuccess or onError.
        openProgressDialog();
        String url = SystemConfig.URL.REFRESH_SOURCE_CODE;
        RequestParams params = new RequestParams(url);
        // The item id is sent as a string, together with the user id and key stored in shared
        // preferences.
        params.addBodyParameter("id", bean.getId() + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        LogUtil.e("param", params.toString());
        LogUtil.e("imageurl", url);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "溯源码生成失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinished() {
                //结束请求后执行的代码
                closeProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Inside this callback the local SourceBean named bean hides the activity's bean
                // field, so bean here means the server response, not the item. If bean is null,
                // the dereference below throws and the catch shows the failure toast.
                SourceBean bean = JSONHelper.getObject(result, SourceBean.class);
                try {
                    // A true flag means the server returned a new picture path in listObject,
                    // which is turned into a URL the same way as in initView. A false flag shows
                    // the server's own error message instead.
                    if (bean.isTerminalExistFlag()) {
                         imageurl = SystemConfig.HTTP0 + StringTool.transPicpath(bean.getListObject());
                        Glide.with(mContext).load(imageurl).apply(CustomApplication.getGlideOptions()).into(codephoto);
                    } else {
                        Toast.makeText(mContext, bean.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(mContext, "溯源码生成失败", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Message codes for mHandler's switch. They must stay distinct from each other and from the
     * literal 9 that the handler treats as a WiFi connect request.
     */
    private static final int CONN_MOST_DEVICES = 17;

    private static final int PRINTER_COMMAND_ERROR = 8;
    private static final int CONN_PRINTER = 18;
    private static final int CONN_STATE_DISCONN = 7;
    private static final int PRINTER_SIZE_ERROR = 10;
    private static final int REQUEST_CODE = 4;
    /**
     * Index of the DeviceConnFactoryManager slot that every method here uses. It is never
     * reassigned in this class, so it stays 0.
     */
    private int id = 0;
    /**
     * Fetched from ThreadPool.getInstantiation before each use in onActivityResult, btnLabelPrint
     * and case 9, and stopped and cleared in onDestroy.
     */
    private ThreadPool threadPool;
    /**
     * Built with the no-argument constructor while the activity is being created, so it handles
     * messages on that thread's looper. This lets pool threads and the receiver post work that
     * touches views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_STATE_DISCONN:
                    // The state is read again here because the printer may disconnect between
                    // posting the message and handling it. Closing happens only while the slot
                    // still reports connected.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
                        Utils.toast(mContext, getString(R.string.str_disconnect_success));
                    }
                    break;
                case CONN_PRINTER:
                    Utils.toast(mContext, getString(R.string.str_cann_printer));
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(mContext, getString(R.string.str_choice_printer_command));
                    break;
                case PRINTER_SIZE_ERROR:
                    Utils.toast(mContext, getString(R.string.str_choice_printer_size));
                    break;

                // Code 9 carries "Ip" and "Port" strings in the message bundle. A port that is not
                // a number, such as "91a0", makes Integer.parseInt throw before any connection is
                // built.
                case 9:
                    String strIp = msg.getData().getString("Ip");
                    String strPort = msg.getData().getString("Port");
                    //初始化port接口
                    new DeviceConnFactoryManager.Build().setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI).setIp(strIp).setId(id).setPort(Integer.parseInt(strPort)).build();
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;
                // Any what value not matched above lands here and builds a WiFi connection to a
                // fixed address on port 9100, then opens it on the pool.
                default:
                    //初始化port接口
                    new DeviceConnFactoryManager.Build().setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI).setIp("192.168.2.227").setId(id).setPort(9100).build();
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Loads imageurl as a Bitmap through a 300 by 400 target. Type 1 sends the raw pixel bytes to
     * print, and any other type, such as the 2 passed on long press, saves the bitmap as a JPEG.
     */
    private void printAndSave(int type) {
        Glide.with(mContext)
                .asBitmap()
                .load(imageurl)
                .into(new SimpleTarget<Bitmap>(300, 400) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //getByteCount用来计算bitmap占用的内存大小
                        int bytes = resource.getByteCount();
                        // getByteCount sizes the heap buffer, so a 300 by 400 bitmap at 4 bytes
                        // per pixel needs 480,000 bytes. copyPixelsToBuffer writes raw pixels in
                        // the bitmap's own format, not an encoded image file.
                        ByteBuffer buf = ByteBuffer.allocate(bytes);
                        resource.copyPixelsToBuffer(buf);
                        byte[] byteArray = buf.array();
                        if (type == 1) {
                            print(byteArray);
                        } else {
                            save(resource);
                        }
                    }
                });
    }

    /**
     * Writes the bitmap on a new thread once WRITE_EXTERNAL_STORAGE is granted, then shows a toast
     * and runs the media scan on the UI thread.
     */
    public void save(Bitmap bitmap) {

        checkpressmision(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new CustomActivity.PermissionListener() {
            @Override
            public void onGranted() {
                new Thread(new Runnable() {
                    //保存文件
                    @Override
                    public void run() {
                        FileOutputStream fos;
                        try {
                            // If external storage is not mounted, the error is only logged and the
                            // user sees no message.
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                // The name is the current time in epoch milliseconds plus ".jpg",
                                // so successive saves get different files unless two land in the
                                // same millisecond.
                                String localPath = SystemConfig.AndroidConfig.FILERESOURCES + System.currentTimeMillis() + ".jpg";
                                fos = new FileOutputStream(localPath);
                                // The bitmap is compressed as JPEG at quality 100, the highest
                                // setting.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                                // The toast and the scan request are posted back to the UI thread
                                // because this code runs on the worker thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showLong(mContext, "图片已成功保存到手机相册");
                                        scanAlbum(localPath);
                                    }
                                });

                            } else {
                                LogUtil.e("json error", "sd卡异常");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }).start();

            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                ToastUtil.showLong(mContext, "需要本地存储权限才能操作此功能");
            }
        });


    }


    /**
     * Asks the media scanner to index the new file so that gallery apps can list it. The
     * application context is used so the request does not hold on to the activity.
     */
    private void scanAlbum(String path) {
        MediaScannerConnection.scanFile(mContext.getApplicationContext(), new String[]{path}, null, null);
    }


    /**
     * Returning false leaves the long press unconsumed, so the view may still deliver a normal
     * click after it.
     */
    @OnLongClick(R.id.saveTV)
    public boolean longClick() {
        printAndSave(2);
        return false;
    }

    /**
     * If printerManager cannot connect, this opens PrintSettingActivity instead of printing. A
     * successful connect sends the raw pixel bytes through the manager.
     */
    private void print(byte[] bitmap) {
        boolean connect = printerManager.connect();
        if (!connect){
            Intent intent = new Intent(this, PrintSettingActivity.class);
            startActivity(intent);
        }else {
            printerManager.sendData(bitmap, this);
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Switches on the action string. The connect state action carries an int "state" and
            // the device "id", and both default to -1 when absent, so a missing extra matches none
            // of the state cases.
            switch (action) {
                case "android.hardware.usb.action.USB_DEVICE_DETACHED":
                    mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();
                    break;
                case "action_connect_state":
                    int state = intent.getIntExtra("state", -1);
                    int deviceId = intent.getIntExtra("id", -1);
                    switch (state) {
                        // 已断开
                        case 144:
                            // Only the disconnected state compares deviceId with id. The
                            // connecting, connected and failed states update the label whichever
                            // device sent them.
                            if (id == deviceId) {
                                tv_connect_printer.setText(getString(R.string.str_conn_state_disconnect));
                            }
                            break;
                        // 连接中
                        case 288:
                            tv_connect_printer.setText(getString(R.string.str_conn_state_connecting));
                            break;
                        // 已连接
                        case 1152:
                            tv_connect_printer.setText(getString(R.string.str_conn_state_connected));
                            break;
                        // 连接失败
                        case 576:
                            Utils.toast(mContext, "连接失败");
                            // On failure, a retry hint is appended to the disconnected text so the
                            // label also serves as a reconnect prompt.
                            tv_connect_printer.setText(getString(R.string.str_conn_state_disconnect) + "：再次连接");
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart. Each start registers the receiver once and each
        // stop removes it.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e("printer", "onDestroy()");
        // Closes every DeviceConnFactoryManager port, then stops the pool and clears the field so
        // the pool is not reused after destruction.
        DeviceConnFactoryManager.closeAllPort();
        if (threadPool != null) {
            threadPool.stopThreadPool();
            threadPool = null;
        }
    }

}
