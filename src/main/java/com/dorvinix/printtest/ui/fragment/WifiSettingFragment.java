/*
 * Lets the user search for Wi-Fi printers, pick one and connect to it, then saves the address and
 * hands a result back to the host activity. A search fills wifiList and the adapter side by side.
 * A tap reads the IP from wifiList, asks whether to open two-way mode, and connects on a worker
 * thread. The outcome comes back as an EventBus Event handled in onEventMainThread, so the
 * fragment must stay registered from onCreate to onDestroy.
 */
package com.dorvinix.printtest.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import cn.mellavan.scbiz.app.ui.R;

import com.dorvinix.printerlib.RemotePrinter;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.DeviceInfo;
import com.dorvinix.printerlib.util.WifiPrinterIPUtil;
import com.dorvinix.printtest.Event;
import com.dorvinix.printtest.PrinterManager;
import com.dorvinix.printtest.util.ToastUtil;
import com.dorvinix.printtest.util.WifiSharePreference;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class WifiSettingFragment extends Fragment implements View.OnClickListener{

    private Activity activity = null;
    private ProgressDialog m_pDialog;

    private PrinterManager printerManager = null;
    private Button btn_wifi_search, btn_wifisetting;
    private ListView lv_wifilist;
    private List<DeviceInfo> wifiList = null;
    private ArrayAdapter<String> wifiDevicesArrayAdapters = null;

    private WifiSharePreference wifiSharePreference = null;
    /**
     * Default address until a list item is tapped; eIP is then overwritten with the chosen
     * device's IP, while ePort stays 9100 for every connection made here.
     */
    private String eIP = "10.10.10.1";
    private String ePort = "9100";
    /**
     * Passed as-is to RemotePrinter.getWifiPrinterIP each time a search starts.
     */
    private int searchTime = 24;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // PrinterManager is a shared instance, so the connection state read in onCreateView can
        // come from an earlier screen.
        printerManager = PrinterManager.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy keeps onEventMainThread receiving
        // connection results for the fragment's whole life.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_wifi, null);

        btn_wifi_search = (Button) view.findViewById(R.id.btn_wifi_search);
        btn_wifisetting = (Button) view.findViewById(R.id.btn_wifisetting);
        lv_wifilist = (ListView) view.findViewById(R.id.lv_wifilist);

        btn_wifi_search.setOnClickListener(this);
        btn_wifisetting.setOnClickListener(this);

        // When the shared printer is already connected over Wi-Fi, the search button is greyed out
        // and disabled; any other transport type leaves it usable.
        if (printerManager.isConnected()) {
            VAR.TransType ty = printerManager.getTransType();
            if (ty == VAR.TransType.TRANS_WIFI && printerManager.isConnected()) {
                btn_wifi_search.setTextColor(Color.GRAY);
                btn_wifi_search.setEnabled(false);
            }
        }

        /**生成进度条对话框*/
        m_pDialog = new ProgressDialog(activity);
        m_pDialog.setMessage(getResources().getString(R.string.connecting));
        m_pDialog.setIndeterminate(false);
        // The user cannot dismiss the dialog; it closes only when mHandler gets a message or a
        // connection Event arrives.
        m_pDialog.setCanceledOnTouchOutside(false);
        m_pDialog.setCancelable(false);
        //列表控件
        wifiList = new ArrayList<DeviceInfo>();
        // The adapter holds display strings only. The DeviceInfo for row n is wifiList.get(n),
        // which works because each found device is appended to wifiList and then, in the same
        // order, to the adapter via mHandler.
        wifiDevicesArrayAdapters = new ArrayAdapter<String>(getActivity(), R.layout.printer_item_device);
        lv_wifilist.setAdapter(wifiDevicesArrayAdapters);

        //单击列表，连接IP
        lv_wifilist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stopping the search first keeps new devices from being added while the
                // connection dialog is open.
                RemotePrinter.cancelGetWifiPrinterIP();//取消搜索
                eIP = wifiList.get(position).ip;

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(getString(R.string.select_connect_type));
                builder.setMessage(getString(R.string.connect_dialog_message));
                builder.setPositiveButton(WifiSettingFragment.this.getString(R.string.open),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // Both buttons connect to the same address; they differ only in
                                // the two-way flag set on the manager before wifiConnect runs.
                                printerManager.setOpenTwoWayFlag(true);
                                wifiConnect(eIP, ePort);
                            }

                        });
                builder.setNegativeButton(WifiSettingFragment.this.getString(R.string.no_open),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                printerManager.setOpenTwoWayFlag(false);
                                wifiConnect(eIP, ePort);
                            }
                        });
                builder.show();
            }
        });

        return view;
    }

    /**
     * Writes through a short-lived WifiSharePreference; each setter commits on its own, so IP and
     * port are stored in two separate commits.
     */
    private void saveWIFI(String IP, String Port) {
        wifiSharePreference = new WifiSharePreference(activity);
        wifiSharePreference.setIP(IP);
        wifiSharePreference.setPort(Port);
        wifiSharePreference = null;
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps a running search from calling back into a fragment that is being
        // destroyed.
        RemotePrinter.cancelGetWifiPrinterIP();

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wifi_search:
                // Clearing the adapter and wifiList together keeps row positions in step with list
                // indices for the next search.
                wifiDevicesArrayAdapters.clear();
                wifiList.clear();
                wifiDevicesArrayAdapters.notifyDataSetChanged();
                RemotePrinter.getWifiPrinterIP(searchTime, new WifiPrinterIPUtil.RefleshHandler() {
                    @Override
                    public void searchFinish() {
                    }

                    @Override
                    public void deviceFound(DeviceInfo deviceInfo) {
                        // contains relies on DeviceInfo's equals, so a device reported twice is
                        // listed once.
                        if (!wifiList.contains(deviceInfo)) {
                            wifiList.add(deviceInfo);
                            // The adapter is not touched here; message 312 carries the device to
                            // mHandler, which updates the list on the handler's thread.
                            mHandler.obtainMessage(312, deviceInfo).sendToTarget();
                        }
                    }
                });
                break;
            case R.id.btn_wifisetting:
                // Opens the system Wi-Fi settings screen; this class does not read the result for
                // request code 0x123.
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0x123);
                break;
            default:
                break;
        }
    }

    /**
     * Built with no Looper argument, so it runs on the thread that constructs the fragment. The
     * progress dialog is dismissed for every message, whatever its code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            m_pDialog.dismiss();
            switch (msg.what) {
                case 312:
                    DeviceInfo deviceInfo = (DeviceInfo) msg.obj;
                    // Each row reads, for example, "Name: <type>", a line break, then "Mac:
                    // <mac>". The IP is not shown but is kept in wifiList at the same index.
                    wifiDevicesArrayAdapters.add("Name: " + deviceInfo.type + "\nMac: " + deviceInfo.mac);
                    wifiDevicesArrayAdapters.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * wifi连接
     */
    private void wifiConnect(String addr, String port) {
        m_pDialog.show();
        printerManager.initRemotePrinter(VAR.TransType.TRANS_WIFI, addr + ":" + port);
        // connect runs off the UI thread; its outcome comes back as an Event rather than a return
        // value.
        new Thread() {
            public void run() {
                printerManager.connect();
            }
        }.start();
    }

    /**
     * EventBus calls this on the main thread for each posted Event. The dialog is dismissed first,
     * so codes not listed below only close it.
     */
    public void onEventMainThread(Event connectEvent) {
        m_pDialog.dismiss();
        switch (connectEvent.msg) {
            case 291:
                // On success the IP and port are saved and the printer connection is closed. The
                // host activity then finishes with RESULT_OK and mode 0 in its own intent.
                Log.d("tag", "-------------------------连接成功");
                btn_wifi_search.setText(getString(R.string.wifi_search));
                saveWIFI(eIP, ePort);
                ToastUtil.show(activity, R.string.connect_success);
                printerManager.close();
                Intent intent = getActivity().getIntent();
                intent.putExtra("mode", 0);
                getActivity().setResult(getActivity().RESULT_OK, intent);
                getActivity().finish();
                break;
            case 292:
                Log.d("tag", "-------------------------连接失败");
                // A failed attempt resets the manager's configuration; wifiConnect sets it again
                // on the next tap.
                printerManager.resetConfig();
                break;
            case 293:
                Log.d("tag", "-------------------------已连接");
                ToastUtil.show(activity, R.string.connect_exist);
                break;
            case 294:
                Log.d("tag", "-------------------------空");
                ToastUtil.show(activity, R.string.config_null);
                break;
            case 297:
                Log.d("tag", "-------------------------无连接");
                ToastUtil.show(activity, R.string.no_connect);
                break;
        }
    }
}
