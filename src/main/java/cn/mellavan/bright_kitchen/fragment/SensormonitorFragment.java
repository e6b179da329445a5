/*
 * Shows a list of sensor entries of one kind, chosen by the id argument. id 1, 2 or 3 selects the
 * icon and texts drawn for each row, and is sent as the type of the single request made when the
 * view is set up. initView builds the adapter over mAgentList first and then sends the request.
 * The request's main-thread callback fills that list and notifies the adapter, or shows the
 * failure layout when the answer has no rows.
 */
package cn.mellavan.bright_kitchen.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.mellavan.bright_kitchen.bean.SensormonitorBean;
import cn.mellavan.common.constant.SharedPrefrenceUtils;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *    说明：传感器监测fragment
 */
public class SensormonitorFragment extends Fragment {

    private RecyclerView rv;
    private List<SensormonitorBean.ListObjectBean> mAgentList = new ArrayList<>();
    private CommonAdapter<SensormonitorBean.ListObjectBean> mAgentAdapter;
    /**
     * Sensor kind from the arguments, 0 when absent. It picks both the request type and the text
     * drawn in each row.
     */
    private int id;
    private FrameLayout common_layout_failure;

    public SensormonitorFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sensormonitor, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() already returns the inflated layout that initView
        // searches.
        initView();
    }

    private void initView() {
        View view = getView();
        rv = (RecyclerView) view.findViewById(R.id.sensormonitor_rv);
        common_layout_failure = (FrameLayout) view.findViewById(R.id.common_layout_failure);
        Bundle bundle = getArguments();
        id = bundle.getInt("id");
        // The adapter is set before the request, so the callback always has an adapter to notify.
        okAdapter();
        // Only ids 1 to 3 send a request. Any other id sends nothing, so neither the list nor the
        // failure layout changes.
        if (id == 1) {
            initOkHttp(SharedPrefrenceUtils.getString(getActivity(), "userkey"), 1);
        } else if (id == 2) {
            initOkHttp(SharedPrefrenceUtils.getString(getActivity(), "userkey"), 2);
        } else if (id == 3) {
            initOkHttp(SharedPrefrenceUtils.getString(getActivity(), "userkey"), 3);
        }
    }

    private void okAdapter() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        mAgentAdapter = new CommonAdapter<SensormonitorBean.ListObjectBean>(getActivity(), R.layout.item_sensor_monitor, mAgentList) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, SensormonitorBean.ListObjectBean listObjectBean, final int position) {
                // Only the location comes from the row. The current value and the required range
                // are fixed strings in the code; for example, id 1 always shows 25℃ and 15-25℃.
                if (id == 1) {
                    holder.setImageResource(R.id.sensor_iv1, R.drawable.wendu);
                    holder.setText(R.id.sensor_tv1, "当前温度:25℃");
                    holder.setText(R.id.sensor_tv2, "位置:" + listObjectBean.getAddr());
                    holder.setText(R.id.sensor_tv3, "要求范围:15-25℃");
                } else if (id == 2) {
                    holder.setImageResource(R.id.sensor_iv1, R.drawable.shidu);
                    holder.setText(R.id.sensor_tv1, "当前湿度:30℃");
                    holder.setText(R.id.sensor_tv2, "位置:" + listObjectBean.getAddr());
                    holder.setText(R.id.sensor_tv3, "要求范围:25-35℃");
                } else if (id == 3) {
                    holder.setImageResource(R.id.sensor_iv1, R.drawable.wasidu);
                    holder.setText(R.id.sensor_tv1, "当前瓦斯浓度:10℃");
                    holder.setText(R.id.sensor_tv2, "位置:" + listObjectBean.getAddr());
                    holder.setText(R.id.sensor_tv3, "要求范围:10-20℃");
                }
            }
        };
        rv.setAdapter(mAgentAdapter);
    }

    private void initOkHttp(String userkey, int type) {
        // The list is cleared before the request, but the adapter is notified only when rows
        // arrive.
        if (mAgentList != null && mAgentList.size() > 0)
            mAgentList.clear();
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", userkey);
        params.put("type", type + "");
        // Callbacks are posted to the activity's main looper, so they can update the views
        // directly.
        OKHttp3Task.newInstance(params, getActivity().getMainLooper()).test().
                responseBean(SystemConfig.URL.SENSOR_MONITOR, new IBeanCallBack<SensormonitorBean>() {
                    @Override
                    public void success(String result, SensormonitorBean sensormonitorBean) {
                        // A false flag or a failed request changes nothing on screen. An answer
                        // without rows swaps the list for the failure layout.
                        if (sensormonitorBean.isTerminalExistFlag()) {
                            List<SensormonitorBean.ListObjectBean> listObject = sensormonitorBean.getListObject();
                            if (listObject != null && listObject.size() > 0) {
                                mAgentList.addAll(listObject);
                                mAgentAdapter.notifyDataSetChanged();
                            } else {
                                rv.setVisibility(View.GONE);
                                common_layout_failure.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void fail(String result) {

                    }
                });
    }
}
