/*
 * Shows the history of one sensor. The sensor's device id, type and allowed range come from the
 * launching Intent. The screen has a line chart of readings by hour and a list of records, and it
 * also shows an abnormal-alarm count. Both come from two server requests that start in onCreate.
 * The history response fills the chart and mList, the list that backs the RecyclerView adapter.
 * The filter buttons run the history request again with warnstate "1", "0" or "", and each run
 * first empties the list. initToolBar must run before the chart setup and before both requests,
 * because it sets type, id, mixnum and maxnum, which they all read.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.Sensormonitor_abnormalBean;
import cn.mellavan.bright_kitchen.bean.Sensormonitor_historyBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.MyMarkerView;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Sensormonitor_historyActivity extends AppCompatActivity {
    /** 左边按钮 */
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    /** 通用标题栏中间标题 */
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.history_addr_tv)
    TextView historyAddrTv;
    @BindView(R.id.month_unormal_time)
    RelativeLayout monthUnormalTime;
    @BindView(R.id.history_statistics_tv)
    TextView historyStatisticsTv;
    @BindView(R.id.sensor_linechart)
    LineChart sensorLinechart;
    @BindView(R.id.humiture_tv)
    TextView humitureTv;
    @BindView(R.id.prescribed_limit)
    TextView prescribedLimit;
    @BindView(R.id.limit_unit)
    TextView limitUnit;
    @BindView(com.gallerix.y_15_self_check.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.all_btn)
    TextView allBtn;
    @BindView(R.id.abnormal_btn)
    TextView abnormalBtn;
    @BindView(R.id.normal_btn)
    TextView normalBtn;
    @BindView(R.id.abnormal_number)
    TextView abnormalNumber;

    /**
     * Sensor kind as used in the branches below: "1" is temperature, "2" is humidity and "3" is
     * gas concentration.
     */
    private String type;
    /**
     * Sent as the page number with 25 rows per page. Nothing here changes it, so every request
     * asks for page 1.
     */
    private int page = 1;
    private int id;
    /**
     * Lower and upper bounds of the allowed range. They are shown as text and drawn as the two
     * limit lines on the Y axis.
     */
    private double mixnum, maxnum;
    /**
     * The same list backs the adapter and is refilled by the history callback, so the adapter must
     * be notified after each change to it.
     */
    private List<Sensormonitor_historyBean.ListObjectBean> mList = new ArrayList<>();
    private CommonAdapter<Sensormonitor_historyBean.ListObjectBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensormonitor_history);
        ButterKnife.bind(this);
        // Must come before initLineChart and the requests, because those read the type, id and
        // limits that it sets.
        initToolBar();
        initLineChart();
        okAdapter();
        initOKhttp_history("");
        initOhhttp_abnormal();

    }

    /**
     * 标题栏
     */
    private void initToolBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.monitor));
        Intent intent = getIntent();
        // If the extras are missing, the defaults are id 204, mixnum 5 and maxnum 30. type has no
        // default, so the caller must pass a "type" extra for the equals calls to work.
        id = intent.getIntExtra("id", 204);
        type = intent.getStringExtra("type");
        mixnum = intent.getDoubleExtra("mixnum", 5);
        maxnum = intent.getDoubleExtra("maxnum", 30);
        String addr = intent.getStringExtra("addr");
        historyAddrTv.setText(addr);
        // The doubles are joined as they are, so the defaults show as "5.0~30.0".
        prescribedLimit.setText(mixnum + "~" + maxnum);
        // A type other than "1", "2" or "3" leaves these three texts as the layout defines them.
        if (type.equals("1")) {
            historyStatisticsTv.setText("当日温度统计");
            humitureTv.setText("温度");
            limitUnit.setText("规定范围(℃)");
        } else if (type.equals("2")) {
            historyStatisticsTv.setText("当日湿度统计");
            humitureTv.setText("湿度");
            limitUnit.setText("规定范围(%rh)");
        } else if (type.equals("3")) {
            historyStatisticsTv.setText("当日瓦斯浓度统计");
            humitureTv.setText("瓦斯浓度");
            limitUnit.setText("规定范围(%LEL)");
        }
    }

    private void okAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CommonAdapter<Sensormonitor_historyBean.ListObjectBean>(this, R.layout.item_sensormonitor_history, mList) {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void convert(ViewHolder holder, Sensormonitor_historyBean.ListObjectBean listObjectBean, int position) {
                String createtime = listObjectBean.getCreatetime();
                // Keeps characters 5 to 15. A timestamp in the form yyyy-MM-dd HH:mm:ss shows as
                // MM-dd HH:mm, and a string shorter than 16 characters throws.
                String sub_createtime = createtime.substring(5, 16);
                holder.setText(R.id.sensormonitor_history1, sub_createtime);
                // ℃ is appended for every sensor type.
                holder.setText(R.id.sensormonitor_history2, listObjectBean.getDevdate() + "℃");
                String warnstate = listObjectBean.getWarnstate();
                // "0" shows normal and "1" shows abnormal. Any other non-null value shows the
                // attention label.
                if (warnstate.equals("0")) {
                    holder.setText(R.id.sensormonitor_history3, "正常");
                } else if (warnstate.equals("1")) {
                    holder.setText(R.id.sensormonitor_history3, "异常");
                } else {
                    holder.setText(R.id.sensormonitor_history3, "注意");
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 第一个接口--传感器详情
     */
    private void initOKhttp_history(String warnstate) {
        // The list is cleared and the adapter notified before the request, so the old rows are
        // removed from the screen at once.
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("type", type);
        params.put("warnstate", warnstate);
        params.put("devid", id + "");
        params.put("page", page + "");
        params.put("rows", "25");
        // The main Looper is passed to the task, and the callbacks below update views directly.
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.SENSOR_MONITOR_PARTICULARS, new IBeanCallBack<Sensormonitor_historyBean>() {
            @Override
            public void success(String result, Sensormonitor_historyBean historyBean) {
                LoadingUtils.hideDialog();
                // If the flag is false or the list is empty, the list stays empty from the earlier
                // clear, while the chart keeps its previous data.
                if (historyBean.isTerminalExistFlag()) {
                    List<Sensormonitor_historyBean.ListObjectBean> listObject = historyBean.getListObject();
                    if (listObject != null && listObject.size() > 0) {
                        sensorLinechart.invalidate();
                        // Animates the X axis over 2000 ms and the Y axis over 500 ms.
                        sensorLinechart.animateXY(2000, 500);
                        List<Entry> yVals = new ArrayList<>();
                        // Walks the response from last to first, so chart entries come in the
                        // reverse of the server's order. The x value is the hour in characters 11
                        // and 12: a time of 08:30 gives x = 8. Readings in the same hour share an
                        // x.
                        for (int i = listObject.size() - 1; i >= 0; i--) {
                            String createtime = listObject.get(i).getCreatetime();
                            String sub_createtime = createtime.substring(11, 13);
                            yVals.add(new Entry(Integer.valueOf(sub_createtime), (float) listObject.get(i).getDevdate()));
                        }
                        setChartData(yVals);
                        sensorLinechart.notifyDataSetChanged();
                        mList.addAll(listObject);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void fail(String result) {
                // On failure only the dialog is hidden, so the list stays empty and the chart
                // keeps its old data.
                LoadingUtils.hideDialog();
            }
        });
    }

    /**
     * 第二个接口--异常报警次数
     */
    private void initOhhttp_abnormal() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("devid", id + "");
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.SENSOR_MONITOR_ABNORMAL, new IBeanCallBack<Sensormonitor_abnormalBean>() {
            @Override
            public void success(String result, Sensormonitor_abnormalBean abnormalBean) {
                if (abnormalBean.isTerminalExistFlag()) {
                    abnormalNumber.setText(abnormalBean.getCount() + "");
                }
            }

            @Override
            public void fail(String result) {

            }
        });
    }

    /**
     * 折线图
     */
    private void initLineChart() {
        // Reads type, so it depends on initToolBar having run first. The description text is
        // chosen by type, and an unknown type gets no description.
        sensorLinechart.setBackgroundColor(Color.parseColor("#FFFFFF"));
        if (type.equals("1")) {
            setDescription("24小时的温度变化");
        } else if (type.equals("2")) {
            setDescription("24小时的湿度变化");
        } else if (type.equals("3")) {
            setDescription("24小时的瓦斯度变化");
        }
        setLegend();
        setYAxis();
        setXAxis();
    }

    /**
     * 设置图表的描述文字及其位置
     */
    private void setDescription(String descriptionStr) {
        Description description = new Description();
        description.setText(descriptionStr);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        Paint mPaint = new Paint();
        mPaint.setTextSize(16);
        // x is the screen width in pixels minus 5 dp. y is the text's height, measured with a 16
        // px paint, plus 5 dp. This places the text near the top right of the chart.
        float textWidth = outMetrics.widthPixels - Utils.convertDpToPixel(5);
        float textHeight = Utils.calcTextHeight(mPaint, descriptionStr) + Utils.convertDpToPixel(5);
        description.setPosition(textWidth, textHeight);
        sensorLinechart.setDescription(description);
    }

    //设置 LineChart 的图例
    private void setLegend() {
        Legend legend = sensorLinechart.getLegend();
        // The legend is disabled, so the style settings after this line only show if it is enabled
        // again.
        legend.setEnabled(false);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(14f);
        legend.setFormLineWidth(9f);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setTextColor(Color.BLACK);
    }

    //设置 Y 轴
    private void setYAxis() {
        YAxis yAxisLeft = sensorLinechart.getAxisLeft();
        if (type.equals("1")) {
            // Temperature and gas share an axis from 0 to 55 with a step of 5; humidity runs from
            // 0 to 100 with a step of 10.
            yAxisLeft.setAxisMaximum(55f);
            yAxisLeft.setAxisMinimum(0f);
            yAxisLeft.setGranularity(5);//坐标间隔
            yAxisLeft.setLabelCount(11);//坐标点的个数
        } else if (type.equals("2")) {
            yAxisLeft.setAxisMaximum(100f);
            yAxisLeft.setAxisMinimum(0f);
            yAxisLeft.setGranularity(10);//坐标间隔
            yAxisLeft.setLabelCount(11);//坐标点的个数
        } else if (type.equals("3")) {
            yAxisLeft.setAxisMaximum(55f);
            yAxisLeft.setAxisMinimum(0f);
            yAxisLeft.setGranularity(5);//坐标间隔
            yAxisLeft.setLabelCount(11);//坐标点的个数
        }
        yAxisLeft.setTextSize(12);
        yAxisLeft.setTextColor(Color.BLACK);
        yAxisLeft.enableGridDashedLine(10f, 10f, 0f);
        // Both branches return the value cut to an int, so 12.5 shows as "12".
        yAxisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (value == yAxisLeft.getAxisMinimum()) {
                    return "" + (int) value;
                } else
                    return "" + (int) value;
            }
        });
        sensorLinechart.getAxisRight().setEnabled(false);
        // The bounds go through String to float, so a mixnum of 5 becomes "5.0" and then 5.0f.
        // Both lines are red, dashed and unlabelled.
        String mixText = String.valueOf(mixnum);
        String maxText = String.valueOf(maxnum);
        LimitLine upLimit = new LimitLine(Float.valueOf(mixText), "");
        upLimit.enableDashedLine(10f, 10f, 0f);
        upLimit.setLineColor(Color.parseColor("#FF0000"));
        upLimit.setLineWidth(1f);
        upLimit.setTextSize(10f);
        yAxisLeft.addLimitLine(upLimit);//限制线
        LimitLine downLimit = new LimitLine(Float.valueOf(maxText), "");
        downLimit.enableDashedLine(10f, 10f, 0f);
        downLimit.setLineColor(Color.parseColor("#FF0000"));
        downLimit.setLineWidth(1f);
        downLimit.setTextSize(10f);
        yAxisLeft.addLimitLine(downLimit);//限制线
    }

    //设置 X 轴
    private void setXAxis() {
        // The X axis covers the hours 0 to 24, matching the hour x values built in the history
        // callback.
        XAxis xAxis = sensorLinechart.getXAxis();//获取 X 轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//将 X 轴展示在底部
        xAxis.setDrawGridLines(false);  //设置是否显示网格线
        xAxis.setLabelCount(10);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(12);
        xAxis.setGranularity(1);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(24);
        // Hours below 10 get a leading zero, so 7 shows as "07". The two ends are replaced by unit
        // labels: 0 shows "℃" for every sensor type, and 24 shows "(h)".
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (value == 0) {
                    return "℃";
                } else if (value == 24) {
                    return "(h)";
                } else if (value < 10) {
                    return "0" + (int) value;
                } else {
                    return "" + (int) value;
                }
            }

        });
    }

    //给 Chart 设置值
    private void setChartData(List<Entry> yVals) {
        //自定义 MarkerView
        MyMarkerView mMarket = new MyMarkerView(this, R.layout.custom_marker_view);
        // A new marker is created and attached on each call, replacing the one set by the previous
        // response.
        mMarket.setChartView(sensorLinechart);
        sensorLinechart.setMarker(mMarket);
        //绘制 曲线每个点的 圆形  Label
        LineDataSet lineDataSet = new LineDataSet(yVals, "");
        lineDataSet.setDrawIcons(false);
        lineDataSet.setDrawCircleHole(false);  //设置曲线点的空心
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER); //设置曲线为贝塞尔曲线
        lineDataSet.setCubicIntensity(0.15f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setLineWidth(2f);
        // 按传感器类型设置曲线、圆点和填充颜色
        if (type.equals("1")) {
            lineDataSet.setColor(Color.parseColor("#1890FF"));
            lineDataSet.setCircleColor(Color.parseColor("#1890FF"));
            lineDataSet.setFillColor(Color.parseColor("#AED5F8"));
        } else if (type.equals("2")) {
            lineDataSet.setColor(Color.parseColor("#008000"));
            lineDataSet.setCircleColor(Color.parseColor("#008000"));
            lineDataSet.setFillColor(Color.parseColor("#A7F8A7"));
        } else if (type.equals("3")) {
            lineDataSet.setColor(Color.parseColor("#1890FF"));
            lineDataSet.setCircleColor(Color.parseColor("#1890FF"));
            lineDataSet.setFillColor(Color.parseColor("#AED5F8"));
        }
        lineDataSet.setDrawFilled(true);
        // The fill under the curve is drawn at alpha 65 out of 255.
        lineDataSet.setFillAlpha(65);
        LineData lineData = new LineData(lineDataSet);
        // Point values are hidden; the marker view shows the value of a selected point instead.
        lineData.setDrawValues(false);
        sensorLinechart.setData(lineData);
    }

    @OnClick({R.id.ccwb_common_title_bar_layout_left, R.id.month_unormal_time, R.id.abnormal_btn, R.id.normal_btn, R.id.all_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.month_unormal_time:
                //跳转页面 传感器监控月异常次数统计
                Intent intent = new Intent(this, SensorStatisticsActivity.class);
                intent.putExtra("devid", id + "");
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
            case R.id.abnormal_btn:
                initOKhttp_history("1");
                break;
            case R.id.normal_btn:
                initOKhttp_history("0");
                break;
            case R.id.all_btn:
                initOKhttp_history("");
                break;
        }
    }

}
