/*
 * Shows the current readings of all sensors together with three summary counts. onCreate sets up
 * the toolbar and adapter and then starts two independent requests: one fills mAgentList for the
 * RecyclerView and the other fills the count TextViews. Tapping a row opens
 * Sensormonitor_historyActivity with that sensor's id, type, addr, mixnum and maxnum as extras.
 * The history buttons first clear the stored "whethers" flag and then open
 * SensorStatisticsActivity. An empty sensor list hides the RecyclerView and shows the
 * ll_view_default placeholder instead.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.SensorStatisticsBean;
import cn.mellavan.bright_kitchen.bean.SensormonitorBean;
import cn.mellavan.common.constant.SharedPrefrenceUtils;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SensormonitorActivity extends AppCompatActivity {

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout mCcwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView mCcwbCommonTitleBarTvTitle;
    @BindView(R.id.sensormonitor_rv)
    RecyclerView sensormonitorRv;
    /**
     * Backing list shared with mAgentAdapter. It is only ever appended to, which holds because
     * initOkHttp_list runs once, from onCreate.
     */
    private List<SensormonitorBean.ListObjectBean> mAgentList = new ArrayList<>();
    private CommonAdapter<SensormonitorBean.ListObjectBean> mAgentAdapter;
    @BindView(R.id.toolbar_right_btn)
    TextView mToolbarRightBtn;
    @BindView(R.id.ll_view_default)
    LinearLayout llViewDefault;
    @BindView(R.id.sensors_amount_tv)
    TextView sensorsAmountTv;
    @BindView(R.id.abnormal_amount_tv)
    TextView abnormalAmountTv;
    @BindView(R.id.abnormal_number_tv)
    TextView abnormalNumberTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensormonitor);
        ButterKnife.bind(this);
        initToolBar();
        //列表适配器
        okAdapter();
        //网络请求
        initOkHttp_list();
        //统计
        initOkhttp_statistics();
    }


    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        mCcwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.monitor));
        mToolbarRightBtn.setVisibility(View.GONE);
        mToolbarRightBtn.setText("历史");
    }

    private void okAdapter() {
        sensormonitorRv.setLayoutManager(new LinearLayoutManager(SensormonitorActivity.this, LinearLayoutManager.VERTICAL, false));
        // Binds one sensor row: address, the date part of currenttime, a state label and
        // background chosen by currentwarnstate, and an icon, range and reading chosen by type.
        mAgentAdapter = new CommonAdapter<SensormonitorBean.ListObjectBean>(SensormonitorActivity.this, R.layout.item_sensor_monitor, mAgentList) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, SensormonitorBean.ListObjectBean listObjectBean, int position) {


                holder.setText(R.id.sensor_tv1, "" + listObjectBean.getAddr());
                // Keeps only the leading 10-character date part of currenttime; a shorter value is
                // shown whole and a null value as empty.
                String currenttime = listObjectBean.getCurrenttime();
                String sub_currenttime = currenttime == null ? "" : (currenttime.length() >= 10 ? currenttime.substring(0, 10) : currenttime);
                holder.setText(R.id.sensor_tv2, "时间: " + sub_currenttime);
                String currentwarnstate = listObjectBean.getCurrentwarnstate();
                // Codes "0" and "2" share the limit1 background and "1" uses limit2. Any other
                // code leaves the label and background as they were.
                if (currentwarnstate.equals("0")) {
                    holder.setText(R.id.sensor_tv5, "正常");
                    holder.setBackgroundRes(R.id.sensor_iv2, R.drawable.shape_shape_prescribed_limit1);
                } else if (currentwarnstate.equals("1")) {
                    holder.setText(R.id.sensor_tv5, "异常");
                    holder.setBackgroundRes(R.id.sensor_iv2, R.drawable.shape_shape_prescribed_limit2);
                } else if (currentwarnstate.equals("2")) {
                    holder.setText(R.id.sensor_tv5, "注意");
                    holder.setBackgroundRes(R.id.sensor_iv2, R.drawable.shape_shape_prescribed_limit1);
                }

                String type = listObjectBean.getType();
                // For example, type "1" with mixnum 0 and maxnum 40 shows the range "0~40 ℃".
                // Types "2" and "3" use the %rh and %LEL units; other types set no icon or text.
                if (type.equals("1")) {
                    holder.setImageResource(R.id.sensor_iv1, R.drawable.wendu);
                    holder.setText(R.id.sensor_tv3, "要求范围: " + listObjectBean.getMixnum() + "~" + listObjectBean.getMaxnum() + " ℃");
                    holder.setText(R.id.sensor_tv4, "温度: " + listObjectBean.getCurrentvalue());
                } else if (type.equals("2")) {
                    holder.setImageResource(R.id.sensor_iv1, R.drawable.shidu);
                    holder.setText(R.id.sensor_tv3, "要求范围: " + listObjectBean.getMixnum() + "~" + listObjectBean.getMaxnum() + " %rh");
                    holder.setText(R.id.sensor_tv4, "湿度: " + listObjectBean.getCurrentvalue());
                } else if (type.equals("3")) {
                    holder.setImageResource(R.id.sensor_iv1, R.drawable.wasidu);
                    holder.setText(R.id.sensor_tv3, "要求范围: " + listObjectBean.getMixnum() + "~" + listObjectBean.getMaxnum() + " %LEL");
                    holder.setText(R.id.sensor_tv4, "瓦斯浓度: " + listObjectBean.getCurrentvalue());
                }

                // The listener captures the bean for this binding. Each bind installs a new
                // listener, so a recycled row opens the sensor it currently shows.
                holder.setOnClickListener(R.id.sensor_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SensormonitorActivity.this, Sensormonitor_historyActivity.class);
                        // Sent as an int extra, so the receiving screen must read it with an int
                        // getter.
                        int id = listObjectBean.getId();
                        intent.putExtra("id", id);
                        intent.putExtra("type", listObjectBean.getType());
                        intent.putExtra("addr", listObjectBean.getAddr());
                        intent.putExtra("mixnum", listObjectBean.getMixnum());
                        intent.putExtra("maxnum", listObjectBean.getMaxnum());
                        startActivity(intent);
                    }
                });

            }
        };
        sensormonitorRv.setAdapter(mAgentAdapter);

    }

    private void initOkHttp_list() {
        // Opens the loading dialog. Both callbacks close it.
        LoadingUtils.newInstance(SensormonitorActivity.this,false);
        HashMap<String, String> params = new HashMap<>();
        String userkey = SharedPrefrenceUtils.getString(getApplicationContext(), "userkey");
        params.put("userkey", userkey);
        // The type parameter is always sent empty here; nothing on this screen changes it.
        params.put("type","");
        OKHttp3Task okHttp3Task = OKHttp3Task.newInstance(params, getMainLooper());
        okHttp3Task.test()
                .responseBean(SystemConfig.URL.SENSOR_MONITOR, new IBeanCallBack<SensormonitorBean>() {
                    @Override
                    public void success(String result, SensormonitorBean sensormonitorBean) {
                        // The dialog is closed before the flag check, so it closes even when
                        // isTerminalExistFlag is false.
                        LoadingUtils.hideDialog();
                        if (sensormonitorBean.isTerminalExistFlag()) {
                            List<SensormonitorBean.ListObjectBean> listObject = sensormonitorBean.getListObject();
                            // A null and an empty list both lead to the placeholder view.
                            if (listObject != null && listObject.size() > 0) {
                                mAgentList.addAll(listObject);
                                mAgentAdapter.notifyDataSetChanged();
                            } else {
                                llViewDefault.setVisibility(View.VISIBLE);
                                sensormonitorRv.setVisibility(View.GONE);
                            }
                        }
                    }
                    @Override
                    public void fail(String result) {
                        LoadingUtils.hideDialog();
                    }
                });
    }


    /**
     * Has no loading dialog and does nothing on failure. The three count views then keep the text
     * from the layout.
     */
    private void initOkhttp_statistics() {
        HashMap<String, String> params = new HashMap<>();
        String userkey = SharedPrefrenceUtils.getString(getApplicationContext(), "userkey");
        params.put("userkey", userkey);
        OKHttp3Task okHttp3Task = OKHttp3Task.newInstance(params, getMainLooper());
        okHttp3Task.test()
                .responseBean(SystemConfig.URL.SENSOR_STATISTICS, new IBeanCallBack<SensorStatisticsBean>() {
                    @Override
                    public void success(String result, SensorStatisticsBean sensorStatisticsBean) {

                        if (sensorStatisticsBean.isTerminalExistFlag()) {
                            // The empty-string prefix turns whatever the getters return into text
                            // before it is set.
                            sensorsAmountTv.setText(""+sensorStatisticsBean.getCgqsl());
                            abnormalAmountTv.setText(""+sensorStatisticsBean.getYcsl());
                            abnormalNumberTv.setText(""+sensorStatisticsBean.getYccs());
                        }
                    }
                    @Override
                    public void fail(String result) {
                    }
                });
    }


    @OnClick({R.id.ccwb_common_title_bar_layout_left, R.id.toolbar_right_btn,R.id.to_history,R.id.abnormal_number_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids share this branch. The flag is cleared first so SensorStatisticsActivity's
            // spinner callbacks send no request until its own first request succeeds.
            case R.id.to_history:
            case R.id.abnormal_number_tv:
                boolean whether = false;
                SharedPrefrenceUtils.saveBoolean(SensormonitorActivity.this, "whethers",whether);
                Intent intent = new Intent(this, SensorStatisticsActivity.class);
                startActivity(intent);
                break;
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
            case R.id.toolbar_right_btn:
                Intent intents = new Intent(this, MonitorhistoryActivity.class);
                startActivity(intents);
                break;
        }
    }


}
