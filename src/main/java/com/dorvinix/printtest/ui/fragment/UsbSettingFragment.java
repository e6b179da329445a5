/*
 * USB printer connection screen. Connect asks about two-way mode, sets the fixed device path on
 * PrinterManager and calls connectUSB on a worker thread. The result comes back as a ConnectEvent
 * on the main thread. Code 352 closes the connection, sets mode 2 as the activity result and
 * finishes the activity. Close calls PrinterManager.close directly and updates the connect button
 * from the returned code.
 */
package com.dorvinix.printtest.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.mellavan.scbiz.app.ui.R;

import com.dorvinix.printerlib.VAR;
import com.dorvinix.printtest.PrinterManager;
import com.dorvinix.printtest.event.ConnectEvent;
import com.dorvinix.printtest.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class UsbSettingFragment extends Fragment implements View.OnClickListener {

	private Activity activity = null;

	private Button btn_usb_connect;
	private Button btn_usb_close;

	private ProgressDialog m_pDialog;

	private PrinterManager printerManager = null;

	/**
	 * Device path passed to initRemotePrinter for USB transport.
	 */
	private String devPath = "/dev/usb/lp0";

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(activity);
		printerManager = PrinterManager.getInstance();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Subscribes onEventMainThread for ConnectEvent; onDestroy unregisters it, and no
		// broadcast receiver is used here.
		EventBus.getDefault().register(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_setting_usb, null);

		btn_usb_connect = (Button) view.findViewById(R.id.btn_usb_connect);
		btn_usb_close = (Button) view.findViewById(R.id.btn_usb_close);

		btn_usb_connect.setOnClickListener(this);
		btn_usb_close.setOnClickListener(this);

		initView();
		return view;
	}

	private void initView() {
		// init dialog
		m_pDialog = new ProgressDialog(activity);
		m_pDialog.setMessage(getResources().getString(R.string.connecting));
		m_pDialog.setIndeterminate(false);
		m_pDialog.setCanceledOnTouchOutside(false);
		// Back and outside touches can't close it, so it stays up until a ConnectEvent or the
		// close button dismisses it.
		m_pDialog.setCancelable(false);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_usb_connect:
			// Same two-way choice as the Bluetooth screen; each button sets the flag before
			// usbConnect.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(getString(R.string.select_connect_type));
			builder.setMessage(getString(R.string.connect_dialog_message));
			builder.setPositiveButton(getString(R.string.open),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							printerManager.setOpenTwoWayFlag(true);
							usbConnect();
						}
					});
			builder.setNegativeButton(getString(R.string.no_open),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							printerManager.setOpenTwoWayFlag(false);
							usbConnect();
						}
					});
			builder.show();
			break;

		case R.id.btn_usb_close:
			// The dialog is dismissed whatever close returns. 313 re-enables the connect button
			// with the wifi_connect label and white text, 320 shows a failure toast, and other
			// codes change nothing.
			int ret = printerManager.close();
			m_pDialog.dismiss();
			switch (ret) {
			case 313:
				btn_usb_connect.setText(getString(R.string.wifi_connect));
				btn_usb_connect.setTextColor(getResources().getColor(
						R.color.whilte));
				btn_usb_connect.setEnabled(true);
				ToastUtil.show(activity, R.string.close_successed);
				break;

			case 320:
				ToastUtil.show(activity, R.string.close_failed);
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	}

	/**
	 * connectUSB gets the activity as its context and runs off the main thread; only the path
	 * setup happens before the thread starts.
	 */
	private void usbConnect() {
		m_pDialog.show();
		printerManager.initRemotePrinter(VAR.TransType.TRANS_USB, devPath);
		new Thread() {
			@Override
			public void run() {
				printerManager.connectUSB(activity);
			}
		}.start();
	}

	/**
	 * Dismisses the dialog for every code. 352 is success, 357 no USB device, 358 permission
	 * denied, 356 failure, 353 printer type failed, 355 already connected and 294 no config.
	 */
	public void onEventMainThread(ConnectEvent connectEvent) {
		m_pDialog.dismiss();

		switch (connectEvent.msg) {
		case 352:
			ToastUtil.show(activity, getString(R.string.connect_success));

			// The connection is closed again at once, and only mode 2 is returned through the
			// starting intent.
			printerManager.close();
			Intent intent = getActivity().getIntent();
			intent.putExtra("mode", 2);
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
			break;

		case 357:
			ToastUtil.show(activity, getString(R.string.usb_not_found));
			break;

		case 358:
			ToastUtil.show(activity, getString(R.string.usb_permission_denied));
			break;

		case 356:
			ToastUtil.show(activity, getString(R.string.connect_faile));
			break;

		case 353:
			ToastUtil.show(activity, getString(R.string.printer_type_failed));
			break;

		case 355:
			ToastUtil.show(activity, R.string.connect_exist);
			break;

		case 294:
			ToastUtil.show(activity, R.string.config_null);
			break;

		default:
			break;
		}
	}
}
