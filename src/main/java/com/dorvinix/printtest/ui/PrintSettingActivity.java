/*
 * Settings screen with a back button and three tabs for Bluetooth, Wi‑Fi and USB. onCreate binds
 * the views, routes all four clicks to onClick, builds the three fragments once and adds the
 * Bluetooth fragment to the container. Each tab click shows only that tab's top line and replaces
 * the container's fragment with the matching instance. The fragments report their outcome by
 * setting this activity's result and finishing it.
 */
package com.dorvinix.printtest.ui;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import com.dorvinix.printtest.ui.fragment.BlueToothSettingFragment;
import com.dorvinix.printtest.ui.fragment.UsbSettingFragment;
import com.dorvinix.printtest.ui.fragment.WifiSettingFragment;

public class PrintSettingActivity extends Activity implements View.OnClickListener {
	private ImageView iv_setting_wifi_topline;   //wifi 模式的顶部横线
	private ImageView iv_setting_bluetooth_topline;  //蓝牙模式的顶部横线
	private ImageView iv_setting_usb_topline;  //USB模式的顶部横线
	private ImageView iv_printsetting_back;  //返回操作

	private TextView tv_setting_bluetooth_text;  // 蓝牙的按钮
	private TextView tv_setting_wifi_text; //wifi模式的文字
	private TextView tv_setting_usb_text; //usb模式的文字

	private FragmentManager fragmentManager = null;

	private BlueToothSettingFragment btFragment = null;
	private WifiSettingFragment wifiFragment = null;
	private UsbSettingFragment usbFragment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because window features can't be requested once content
		// has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.printer_activity_setting);

		//绑定控件
		iv_printsetting_back = (ImageView) this.findViewById(R.id.iv_printsetting_back);
		iv_setting_bluetooth_topline = (ImageView) this.findViewById(R.id.iv_setting_bluetooth_topline);
		iv_setting_wifi_topline = (ImageView) this.findViewById(R.id.iv_setting_wifi_topline);
		iv_setting_usb_topline = (ImageView) this.findViewById(R.id.iv_setting_usb_topline);

		tv_setting_bluetooth_text = (TextView) this.findViewById(R.id.tv_setting_bluetooth_text);
		tv_setting_wifi_text = (TextView) this.findViewById(R.id.tv_setting_wifi_text);
		tv_setting_usb_text = (TextView) this.findViewById(R.id.tv_setting_usb_text);

		iv_printsetting_back.setOnClickListener(this);
		tv_setting_bluetooth_text.setOnClickListener(this);
		tv_setting_wifi_text.setOnClickListener(this);
		tv_setting_usb_text.setOnClickListener(this);

		fragmentManager = getFragmentManager();

		//初始化数据
		wifiFragment = new WifiSettingFragment();
		// The three instances are reused on every tab switch. Replace without a back stack
		// destroys the outgoing fragment, so a re-added instance runs onAttach, onCreate and
		// onCreateView again.
		btFragment = new BlueToothSettingFragment();
		usbFragment = new UsbSettingFragment();

		iv_setting_wifi_topline.setVisibility(View.VISIBLE);
		iv_setting_bluetooth_topline.setVisibility(View.GONE);
		iv_setting_usb_topline.setVisibility(View.GONE);
		// The first fragment goes in with add because the container is still empty; later switches
		// use replace so only one fragment is shown at a time.
		fragmentManager.beginTransaction().add(R.id.fl_fragment_container, btFragment).commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Back finishes without setting a result.
			case R.id.iv_printsetting_back:
				//返回
				this.finish();
				break;
			case R.id.tv_setting_bluetooth_text:
				// Each tab case sets exactly one top line to VISIBLE and the other two to GONE, so
				// the highlight and the container content always change together.
				iv_setting_bluetooth_topline.setVisibility(View.VISIBLE);
				iv_setting_wifi_topline.setVisibility(View.GONE);
				iv_setting_usb_topline.setVisibility(View.GONE);
				fragmentManager.beginTransaction().replace(R.id.fl_fragment_container, btFragment).commit();
				break;
			case R.id.tv_setting_wifi_text:
				iv_setting_bluetooth_topline.setVisibility(View.GONE);
				iv_setting_usb_topline.setVisibility(View.GONE);
				iv_setting_wifi_topline.setVisibility(View.VISIBLE);
				fragmentManager.beginTransaction().replace(R.id.fl_fragment_container, wifiFragment).commit();
				break;
			case R.id.tv_setting_usb_text:
				iv_setting_bluetooth_topline.setVisibility(View.GONE);
				iv_setting_wifi_topline.setVisibility(View.GONE);
				iv_setting_usb_topline.setVisibility(View.VISIBLE);
				fragmentManager.beginTransaction().replace(R.id.fl_fragment_container, usbFragment).commit();
				break;
			default:
				break;
		}

	}
}
