/*
 * Lists the phone's paired Bluetooth devices and connects the printer link to the one tapped.
 * initView fills the list once from the default adapter and shows the current link state. A tap
 * runs the blocking connect on a worker thread under the progress dialog, then returns to the
 * screen's thread to report the result and redraw the state. The connected name is kept only in
 * this screen, so a link made elsewhere shows a generic connected label.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.mellavan.bright_kitchen.adapter.BaseCommonAdapter;
import cn.mellavan.scbiz.app.ui.R;

import com.dorvinix.printtest.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import site.cyrero.lib.bluetooth.CXBlueTooth;

/**
 * 蓝牙打印机: lists the paired Bluetooth devices; tapping one connects the label printer link
 * (CXBlueTooth) that the trace code screens print through, and shows the connected device.
 */
public class BluetoothDeviceRecordListActivity extends BaseActivity {
    @BindView(R.id.toolbar_right_btn)
    TextView toolbar_right_btn;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.food_common_title_bar_right_image)
    ImageView ivBluetooth;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout common_title_bar_layout_right;
    @BindView(R.id.food_common_title_bar_right_tv)
    TextView food_common_title_bar_right_tv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_none)
    TextView mTv_none;
    @BindView(R.id.tv_content)
    TextView mTv_content;
    @BindView(R.id.rl_connectdevicename)
    RelativeLayout mRl_connectdevicename;

    /**
     * It is taken from CXBlueTooth.getInstance, so its connection state can already be set when
     * this screen opens.
     */
    private CXBlueTooth BT;
    /**
     * The adapter reads this same list, so it must be filled before the first layout or the
     * adapter told of changes.
     */
    private List<BluetoothDevice> devices = new ArrayList<>();
    /**
     * This stays null until a connect from this screen succeeds, which decides what showState
     * prints.
     */
    private String connectedName;

    @Override
    public int getLayout() {
        return R.layout.activity_bluetooth_device_list;
    }

    @Override
    public void initView() {
        ccwb_common_title_bar_tv_title.setText("蓝牙打印机");
        // The title bar's other right-hand items are hidden so that only the printer icon in the
        // right layout is shown.
        toolbar_right_btn.setVisibility(View.GONE);
        food_common_title_bar_right_tv.setVisibility(View.GONE);
        common_title_bar_layout_right.setVisibility(View.VISIBLE);
        BT = CXBlueTooth.getInstance();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(new BaseCommonAdapter<BluetoothDevice>(devices, R.layout.printer_item_device) {
            @Override
            public void setViews(MyViewHolder holder, int position) {
                final BluetoothDevice device = devices.get(position);
                ((TextView) holder.parent).setText(device.getName() + "\n" + device.getAddress());
                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        connect(device);
                    }
                });
            }
        });
        // This is null on hardware without Bluetooth; the list then stays empty and the "none"
        // notice is shown.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            // Only bonded devices are listed; this screen does no discovery.
            devices.addAll(adapter.getBondedDevices());
        }
        mTv_none.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
        // If the link is already up on entry, connectedName is still null, so the generic
        // connected string is shown instead of a name.
        showState();
    }

    /**
     * Connecting blocks, so it runs on its own thread; the outcome is shown on the screen's thread.
     */
    private void connect(final BluetoothDevice device) {
        // The dialog opens before the thread starts, so it covers the whole connect.
        openProgressDialog();
        new Thread() {
            @Override
            public void run() {
                // The connect call blocks, so it runs off the screen's thread.
                final boolean ok = BT.connect(device.getAddress());
                // The dialog and views can only be touched on the screen's thread, hence the
                // hand-back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeProgressDialog();
                        if (ok) {
                            connectedName = device.getName();
                            ToastUtil.show(mContext, getString(R.string.connect_success));
                        } else {
                            ToastUtil.show(mContext, getString(R.string.connect_faile));
                        }
                        // The state is redrawn whether or not the connect worked, so a failed
                        // attempt also shows the disconnected look.
                        showState();
                    }
                });
            }
        }.start();
    }

    /**
     * Sets the icon and the name row from BT.isConnected() at call time, not from the last connect
     * result.
     */
    private void showState() {
        if (BT.isConnected()) {
            ivBluetooth.setImageResource(R.drawable.ic_printer_connected);
            mRl_connectdevicename.setVisibility(View.VISIBLE);
            mTv_content.setText(connectedName == null ? getString(R.string.str_conn_state_connected) : connectedName);
        } else {
            ivBluetooth.setImageResource(R.drawable.ic_printer_unconnect);
            mRl_connectdevicename.setVisibility(View.GONE);
        }
    }
}
