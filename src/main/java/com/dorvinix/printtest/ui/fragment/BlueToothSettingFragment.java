/*
 * Bluetooth printer picker. It lists bonded devices, and a search fills a second list with
 * unbonded devices found by discovery. Tapping a row cuts the MAC from its text and asks whether
 * to open two-way mode, then connects through PrinterManager on a worker thread. The outcome comes
 * back as an Event on the main thread. On success the connection is closed, mode 1 is set as the
 * activity result and the activity finishes. The broadcast receiver is registered in initView and
 * the EventBus subscription in onCreate, and onDestroy undoes both.
 */
package com.dorvinix.printtest.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import com.dorvinix.printerlib.VAR;
import com.dorvinix.printtest.Event;
import com.dorvinix.printtest.PrinterManager;
import com.dorvinix.printtest.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Set;

public class BlueToothSettingFragment extends Fragment implements View.OnClickListener {

	private Activity activity = null;

	private static final int ACCESS_COARSE_LOCATION_REQUEST_CODE = 256;
	private static final int REQUEST_CONNECT_DEVICE = 290;
	private static final int REQUEST_ENABLE_BT = 292;
	private String btdAddress = null;
	/**
	 * Static, so the text of the last tapped row is shared by every instance of this fragment.
	 */
	private static String btdAddress_all = null;

	private Button btn_bluetooth_search;
	private ListView lv_paired_devices;
	private ListView lv_new_devices;

	private BluetoothAdapter btAdapter;
	private PrinterManager printerManager = null;

	private ArrayAdapter<String> pairedDevicesArrayAdapters;
	private ArrayAdapter<String> newDevicesArrayAdapters;

	private ProgressDialog m_pDialog;

	/**
	 * Addresses already shown in the new-device list, used to drop repeat ACTION_FOUND broadcasts
	 * for the same device; it is cleared together with the adapter on each search.
	 */
	private ArrayList<String> newDevicesList = new ArrayList<String>();

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(activity);
		printerManager = PrinterManager.getInstance();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registration makes onEventMainThread a subscriber by its name, and EventBus delivers it
		// on the main thread; onDestroy must unregister it.
		EventBus.getDefault().register(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with a null parent, so the container applies none of the root's layout
		// parameters from the XML.
		View view = inflater.inflate(R.layout.printer_fragment_setting_bluetooth,
				null);

		lv_paired_devices = (ListView) view.findViewById(R.id.lv_paired_devices);
		lv_new_devices = (ListView) view.findViewById(R.id.lv_new_devices);
		btn_bluetooth_search = (Button) view
				.findViewById(R.id.btn_bluetooth_search);

		initView();
		return view;
	}

	private void initView() {
		// init dialog
		m_pDialog = new ProgressDialog(activity);
		// Back and outside touches can't close it, so it stays up until onEventMainThread
		// dismisses it after a connect attempt.
		m_pDialog.setMessage(getResources().getString(R.string.connecting));
		m_pDialog.setIndeterminate(false);
		m_pDialog.setCanceledOnTouchOutside(false);
		m_pDialog.setCancelable(false);

		btn_bluetooth_search.setOnClickListener(this);

		// With only a layout id, ArrayAdapter needs printer_item_device to be a bare TextView, and
		// the click listener relies on that when it casts the row.
		pairedDevicesArrayAdapters = new ArrayAdapter<String>(activity,
				R.layout.printer_item_device);
		newDevicesArrayAdapters = new ArrayAdapter<String>(activity,
				R.layout.printer_item_device);

		lv_paired_devices.setAdapter(pairedDevicesArrayAdapters);
		lv_paired_devices.setOnItemClickListener(mDeviceClickListener);

		lv_new_devices.setAdapter(newDevicesArrayAdapters);
		// Both lists share one listener, so paired and discovered rows go through the same parsing
		// and connect path.
		lv_new_devices.setOnItemClickListener(mDeviceClickListener);

		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		activity.registerReceiver(mReceiver, filter);

		// The same receiver is registered for both actions, but onReceive only handles
		// ACTION_FOUND, so the finished broadcast has no effect.
		IntentFilter filter2 = new IntentFilter(
				BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		activity.registerReceiver(mReceiver, filter2);

		btAdapter = BluetoothAdapter.getDefaultAdapter();
		// Without an adapter btAdapter stays null, and the search button and item clicks then
		// skip their Bluetooth calls.
		if (btAdapter == null) {
			ToastUtil.show(activity, R.string.bt_not_available);
		} else {
			// If Bluetooth is off, the paired list is filled only later, when onActivityResult
			// receives RESULT_OK.
			if (!btAdapter.isEnabled()) {
				Intent enableIntent = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
				// Called on the fragment, so the result arrives in this fragment's
				// onActivityResult under REQUEST_ENABLE_BT.
				startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
			} else {
				Bt_ReadyForScan();
			}

		}
	}

	@Override
	public void onDestroy() {
		// Undoes the EventBus registration from onCreate and the receiver registration from
		// initView; skipping either would keep delivering to a destroyed fragment.
		EventBus.getDefault().unregister(this);
		activity.unregisterReceiver(mReceiver);
		super.onDestroy();
	}

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				BluetoothDevice device = intent
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// Bonded devices are already in the paired list, so only unbonded addresses not
				// yet listed are added. The row text ends with the MAC, which the click listener
				// cuts off.
				if (device.getBondState() != BluetoothDevice.BOND_BONDED
						&& !newDevicesList.contains(device.getAddress())) {
					newDevicesArrayAdapters.add("Name：" + device.getName()
							+ "\nMac：" + device.getAddress());
					newDevicesList.add(device.getAddress());
				}
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_bluetooth_search:
			if (btAdapter == null) {
				ToastUtil.show(activity, R.string.bt_not_available);
				break;
			}
			// The permission request is asynchronous, so discovery starts at once whether or not
			// permission has been granted yet.
			getBluetoothPermission();
			// Any running scan is cancelled so that startDiscovery begins a fresh one against the
			// cleared list.
			if (btAdapter.isDiscovering()) {
				btAdapter.cancelDiscovery();
			}
			newDevicesList.clear();
			newDevicesArrayAdapters.clear();
			btAdapter.startDiscovery();
			break;
		default:
			break;
		}
	}

	private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
			// Any scan still in progress is stopped before a connection is attempted.
			if (btAdapter != null && btAdapter.isDiscovering()) {
				btAdapter.cancelDiscovery();
			}

			btdAddress_all = ((TextView) v).getText().toString();
			// Placeholder rows for no device found, not ready and no paired devices are matched by
			// their text and ignored by the two empty branches.
			if (btdAddress_all
					.equals(getResources().getString(R.string.no_found_bt))) {
			} else if (btdAddress_all.equals(getResources().getString(
					R.string.prepare_bt))
					|| btdAddress_all.equals(getResources().getString(
							R.string.bt_no_prepare))) {
			} else {

				// 列表项以 MAC 地址（17 个字符）结尾
				btdAddress = btdAddress_all
						.substring(btdAddress_all.length() - 17);

				// Either button sets the two-way flag and then connects to the same btdAddress, so
				// the choice must be made before btConnect runs.
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(getString(R.string.select_connect_type));
				builder.setMessage(getString(R.string.connect_dialog_message));
				builder.setPositiveButton(getString(R.string.open),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								printerManager.setOpenTwoWayFlag(true);
								btConnect(btdAddress);
							}
						});
				builder.setNegativeButton(getString(R.string.no_open),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								printerManager.setOpenTwoWayFlag(false);
								btConnect(btdAddress);
							}
						});
				builder.show();
			}
		}
	};

	/**
	 * The dialog is shown and the target configured on the main thread; connect runs on a new
	 * thread, and its result is expected back as an Event that dismisses the dialog.
	 */
	private void btConnect(String btdAddress) {
		m_pDialog.show();
		printerManager.initRemotePrinter(VAR.TransType.TRANS_BT, btdAddress);
		new Thread() {
			@Override
			public void run() {
				printerManager.connect();
			}
		}.start();
	}

	/**
	 * Runs on the main thread for every posted Event and dismisses the dialog whatever the code
	 * is. 291 means connected, 292 failed and resets the config, 293 already connected, and 294 no
	 * config.
	 */
	public void onEventMainThread(Event connectEvent) {
		m_pDialog.dismiss();

		switch (connectEvent.msg) {
		case 291:
			Log.d("tag", "-------------------------连接成功");
			ToastUtil.show(activity, R.string.connect_success);
			// The connection is closed again at once; only mode 1 goes back to the caller.
			printerManager.close();
			// Reuses the intent that started the activity as the result data.
			Intent intent = getActivity().getIntent();
			intent.putExtra("mode", 1);
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
			break;

		case 292:
			Log.d("tag", "-------------------------连接失败");
			ToastUtil.show(activity, R.string.connect_faile);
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

		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only REQUEST_ENABLE_BT is handled: RESULT_OK fills the paired list, and any other result
		// leaves it empty and shows a toast.
		switch (requestCode) {

		case REQUEST_ENABLE_BT:
			if (resultCode == Activity.RESULT_OK) {
				ToastUtil.show(activity, R.string.open_bt_success);
				Bt_ReadyForScan();
			} else {
				ToastUtil.show(activity, R.string.open_bt_faile);
			}
			break;
		}
	}

	/**
	 * 申请位置权限
	 */
	private void getBluetoothPermission() {
		// When coarse location is not granted, the request is made either directly or from the
		// rationale dialog's confirm button, and never both.
		if (ContextCompat.checkSelfPermission(getActivity(),
				Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			// 没有权限,询问用户开启
			// 判断是否需要做出说明
			boolean shouldShow = showRequest();

			// 申请权限，之后会有一个dialog让用户选择
			if (!shouldShow) {
				ActivityCompat
						.requestPermissions(
								getActivity(),
								new String[] { Manifest.permission.ACCESS_COARSE_LOCATION },
								ACCESS_COARSE_LOCATION_REQUEST_CODE);
			}
		}
	}

	/**
	 * Returns true only when it showed the rationale dialog, which then makes the permission
	 * request itself.
	 */
	private boolean showRequest() {
		boolean shouldShow = false;

		if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
				Manifest.permission.ACCESS_COARSE_LOCATION)) {
			new AlertDialog.Builder(getActivity())
					.setTitle(getString(R.string.access_location_info))
					.setMessage(
							getString(R.string.location_permission_introduction))
					.setPositiveButton(getString(R.string.confirm),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									ActivityCompat
											.requestPermissions(
													getActivity(),
													new String[] { Manifest.permission.ACCESS_COARSE_LOCATION },
													ACCESS_COARSE_LOCATION_REQUEST_CODE);
								}
							})
					.setNegativeButton(getString(R.string.cancel), null)
					.create().show();

			shouldShow = true;
		}

		return shouldShow;
	}

	/**
	 * Appends to the paired adapter without clearing it; callers are initView and onActivityResult
	 * after Bluetooth was enabled.
	 */
	private void Bt_ReadyForScan() {
		// Get a set of currently paired devices and append to
		// 'pairedDevicesArrayAdapters'
		Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
		// Paired rows use the same Name/Mac format as discovered ones, so the click listener can
		// take the last 17 characters from either list.
		if (pairedDevices.size() > 0) {
			for (BluetoothDevice device : pairedDevices) {
				pairedDevicesArrayAdapters.add("Name：" + device.getName()
						+ "\nMac：" + device.getAddress());
			}
		} else {
			// This placeholder row is later recognised by its text and ignored on click.
			String noDevices = getResources().getString(R.string.bt_no_prepare);
			pairedDevicesArrayAdapters.add(noDevices);
		}
	}
}
