/*
 * Loads one waste-handling record by the id passed in the intent, lets the user edit its fields
 * and posts the changes back to the server. Startup requests run as a chain: the handling-type
 * dictionary loads first and fills a single-choice dialog. That success requests page one of the
 * receiving-unit list, and the list's success requests the record detail, so bindView can map the
 * stored handling code onto a dictionary name. The receiving-unit list sits in an overlay with
 * pull-to-refresh and scroll-triggered paging, which share the page counter and the isLoadMore
 * flag. The chosen handling type and receiving unit are kept as view tags, and addData submits
 * those tags as codes.
 */
package cn.mellavan.cybiz.app.ui.rcjl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_FQWUpdateEntity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SPJH_GHSListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rey.material.app.DatePickerDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 废弃物处理记录修改
 */
public class CY_FQWRecordUpdateActivity extends CustomActivity {
    /**
     * Activity参数
     */
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;//标题
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;//废弃物种类
    /**
     * Plain TextView filled only by the date picker's confirm handler or by bindView, so the user
     * cannot type a date in free form.
     */
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;//处理时间
    @ViewInject(R.id.food_sc_edt_3)
    private EditText food_sc_edt_3;//废弃物数量
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;//存放容器
    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;//发放人
    /**
     * Shows the handling-type name while its tag holds the matching dictionary value, which
     * addData sends as dealtype.
     */
    @ViewInject(R.id.food_sc_edt_6)
    private TextView food_sc_edt_6;//处理方式
    /**
     * Shows the receiving-unit name while its tag holds the unit code sent as recdeptregno; the
     * tag is set by bindView or by a pick in the list overlay.
     */
    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7;//废弃物接收单位
    @ViewInject(R.id.food_sc_edt_8)
    private EditText food_sc_edt_8;//接收人
    @ViewInject(R.id.food_sc_edt_9)
    private EditText food_sc_edt_9;//去向
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;//提交
    /**
     * 时间选择参数
     */
    private DatePickerDialog datePickerDialog;//时间选择器
    /**
     * Tells the date confirm handler which field receives the date; only 0, the handling-date
     * field, is ever set or read.
     */
    private int choseTag = 0;//0处理日期
    /**
     * intent参数
     */
    private Intent intent;
    /**
     * Replaced in initView by the intent extra "id", which is null if the extra is absent; the
     * detail request and the update request both send it.
     */
    private String id = "";//上个页面带入参数id
    /**
     * Stays null until the detail response parses; bindSCSListView treats null as the sign that
     * the record still has to be fetched.
     */
    private CY_FQWUpdateEntity spjhUpdateEntity;//废弃物详情数据
    /**
     * Handling-type dictionary; the dialog and bindView both index into its data list, so it must
     * be loaded before either of them runs.
     */
    private C_SPUnitEntity spUnitEntity;//处理方式类别信息
    /**
     * Dialog参数
     */
    private AlertDialog.Builder spUnitDialog;//处理方式切换
    /**
     * progress
     */
    private ProgressDialog progressDialog;//进度对话框
    /**
     * recyclerView
     */
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;//数据加载
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;//自定义下拉刷新控件
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;//检索失败刷新页面
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;//正在加载对话框
    /**
     * Overlay holding the receiving-unit list; clicking the unit field shows it, and the close
     * icon or a list pick hides it.
     */
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;//弹框关闭
    /**
     * Created only when a first page has at least one item; addListData calls notifyDataSetChanged
     * on it after appending.
     */
    private LT_SPJH_GHSListAdapter adapter;//recycle adapter
    /**
     * Replaced by every first-page load; load-more appends into its list object, and item clicks
     * index into the same list.
     */
    private LT_SCSListEntity SCSListEntity;//recycle数据
    /**
     * onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_fqwcl_record);
        initView();

    }

    /**
     * 页面初始创建
     */
    private void initView() {
        //加载类注解
        x.view().inject(this);
        // Must run before anything shows progressDialog; addData reuses this instance with a
        // different message.
        setProgressDialog();
        //获取intent
        intent = this.getIntent();
        id = intent.getStringExtra("id");//流水号
        //标题栏
        ccwb_common_title_bar_tv_title.setText("废弃物管理");
        StringTool.updateLabelTextView(this, new int[]{R.id.food_sc_text_1, R.id.food_sc_text_2, R.id.food_sc_text_3, R.id.food_sc_text_4, R.id.food_sc_text_5, R.id.food_sc_text_6});
        //初始化时间选择
        Calendar calendar = Calendar.getInstance();
        // One picker instance is created here and reused for every date pick.
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);//设置年月的范围和格式
        datePickerDialog.date(calendar.getTimeInMillis());//设置默认日期显示
        // The neutral button acts as confirm, and its listener validates the date before writing
        // it.
        datePickerDialog.neutralAction("确定");//确认选择操作
        datePickerDialog.negativeAction("取消");//确认取消操作
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);//取消点击
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);//确认点击
         /*
            Recycle控制
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//纵向
        app_common_list.setLayoutManager(linearLayoutManager);
         /*PtrClassicFrameLayout控制*/
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        // A pull-down calls setOnRefresh, which reloads page one of the receiving-unit list.
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        // Scrolling to the last fully visible item while moving down triggers loading the next
        // page.
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        /*
            事件点击
         */
        food_sc_edt_2.setOnClickListener(showDateClickListener);//处理时间选择
        food_sc_btn_add.setOnClickListener(addClickListener);//提交
        // Starts the load chain; the unit list and the record detail are requested only from the
        // success callbacks that follow.
        getUnitData();
    }

    /**
     * 显示废弃物详情
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindView() {
        food_sc_edt_1.setText(spjhUpdateEntity.getListObject().getWtype());
        food_sc_edt_2.setText(TimeTools.cutTime(spjhUpdateEntity.getListObject().getDealdate()));
        // Concatenating with an empty string turns the quantity value into text for the field.
        food_sc_edt_3.setText(spjhUpdateEntity.getListObject().getQuan() + "");
        food_sc_edt_4.setText(spjhUpdateEntity.getListObject().getContainer());
        food_sc_edt_5.setText(spjhUpdateEntity.getListObject().getSendname());
        food_sc_edt_8.setText(spjhUpdateEntity.getListObject().getRecname());
        food_sc_edt_9.setText(spjhUpdateEntity.getListObject().getUsefor());
        // Finds the stored handling code in the dictionary and shows its name, replacing the
        // first-entry default set by bindUnitView. With no match the default name and tag stay;
        // the loop does not stop early, so with duplicate values the last match wins.
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            if (spUnitEntity.getData().get(i).getDvalue().equals(spjhUpdateEntity.getListObject().getDealtype())) {
                food_sc_edt_6.setText(spUnitEntity.getData().get(i).getDname() + "");
                food_sc_edt_6.setTag(spjhUpdateEntity.getListObject().getDealtype() + "");
            }
        }
        food_sc_edt_7.setText(spjhUpdateEntity.getListObject().getRecdeptname());
        // The tag becomes a String through concatenation; a null code turns into the text "null".
        food_sc_edt_7.setTag(spjhUpdateEntity.getListObject().getRecdeptregno() + "");
    }

    /**
     * 适配数据
     */
    private void bindSCSListView() {
        // A null parse result binds nothing, but the record check below still runs.
        if (SCSListEntity != null) {
            // An empty first page leaves any adapter from an earlier load in place.
            if (SCSListEntity.getListObject().size() > 0) {
                adapter = new LT_SPJH_GHSListAdapter(this, this, SCSListEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
            food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    food_sc_sp_record_layout_list.setVisibility(View.GONE);
                }
            });
            // The unit field only opens the list overlay after a first page has parsed; the
            // listeners are set again on every load.
            food_sc_edt_7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    food_sc_sp_record_layout_list.setVisibility(View.VISIBLE);
                }
            });
        }
        // Runs after every first-page load, including each pull-to-refresh. The record is fetched
        // only while it has not been loaded yet, so a refresh keeps unsaved edits.
        if (spjhUpdateEntity == null) {
            getData();
        }
    }

    /**
     * 处理方式类型切换
     */
    private void bindUnitView() {
        // Names are copied in dictionary order, so the dialog's index "which" maps straight back
        // to the same dictionary entry.
        String[] type = new String[spUnitEntity.getData().size()];
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
        }
        //弹框选择类型
        spUnitDialog = new AlertDialog.Builder(this);
        // Index 0 is always the item checked when the dialog opens, whatever was picked before.
        spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_6.setText(spUnitEntity.getData().get(which).getDname());
                food_sc_edt_6.setTag(spUnitEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        //设置默认值
        food_sc_edt_6.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_edt_6.setTag(spUnitEntity.getData().get(0).getDvalue());
        //点击查看
        food_sc_edt_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spUnitDialog.show();
            }
        });
        // Continues the startup chain: first page of units, then the record itself.
        getDetailListData();
    }

    /**
     * 设置进度条对话框
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        // Cancelable, so the user can dismiss it while a submit is still running; dismissing does
        // not stop the request.
        progressDialog.setCancelable(true);
    }


    /**
     * 时间选择对话框关闭
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };
    /**
     * 时间选择对话框开启
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the handling-date field has a case; any other view opens the picker with
            // choseTag unchanged.
            switch (v.getId()) {
                case R.id.food_sc_edt_2:
                    choseTag = 0;
                    break;

            }
            datePickerDialog.show();
        }
    };
    /**
     * 时间选择对话框确认
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The picked date and today are both formatted as yyyy-MM-dd, so dateDiff compares
            // strings in the same pattern.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            String mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
            long diff = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
            LogUtil.e("TAG", "当前时间==" + mNowDay + "---选择时间===" + time + "----间隔天数==" + diff);
            // 选择日期不能晚于今天
            if (TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day") > 0) {
                Toast.makeText(getApplicationContext(), "请选择有效期日期小于或等于今天日期", Toast.LENGTH_SHORT).show();
            } else {
                if (choseTag == 0) {
                    food_sc_edt_2.setText(time);
                }
                datePickerDialog.dismiss();
            }
        }
    };
    /**
     * 录入提交
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    private void addData() {
        // Checks the first six fields in order and toasts only for the first empty one; the
        // receiving unit, receiver and destination may be empty. Only length is checked, so spaces
        // alone pass.
        if (food_sc_edt_1.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入废弃物种类", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_2.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入处理时间", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_3.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入废弃物数量", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入存放容器", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_5.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入发放人", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_6.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入处理方式", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.CY_FQWCL_UPDATE;
            RequestParams params = new RequestParams(url);
            //key
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            //需要保存的数据
            params.addBodyParameter("id", id);
            params.addBodyParameter("dealdate", food_sc_edt_2.getText().toString());  //处理日期
            params.addBodyParameter("wtype", food_sc_edt_1.getText().toString());     //废弃物种类
            params.addBodyParameter("quan", food_sc_edt_3.getText().toString());      //废弃物数量
            params.addBodyParameter("container", food_sc_edt_4.getText().toString());    //存放容器
            params.addBodyParameter("sendname", food_sc_edt_5.getText().toString()); //发放人
            params.addBodyParameter("recdeptname", food_sc_edt_7.getText().toString()); //接收单位名称
            params.addBodyParameter("recname", food_sc_edt_8.getText().toString()); //接收人
            params.addBodyParameter("usefor", food_sc_edt_9.getText().toString()); //去向
            // A null tag makes toString throw; if dealtype fails, neither code is added, and if
            // only the receiving-unit tag fails, dealtype is still sent. The post goes ahead in
            // either case.
            try {
                //处理方式
                params.addBodyParameter("dealtype", food_sc_edt_6.getTag().toString());
                params.addBodyParameter("recdeptregno", food_sc_edt_7.getTag().toString()); //接收单位
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            // Shown before the post and cancelled in onSuccess or onError.
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        // A true flag counts as saved: the server message is toasted and the
                        // activity closes. Otherwise the message is toasted and the form stays
                        // open for correction.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(CY_FQWRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(CY_FQWRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    /**
     * 获取处理方式类型
     */
    private void getUnitData() {
        // Requests the dictionary entries of type RE_WASTEDEALTYPE, which are the handling types.
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "RE_WASTEDEALTYPE");
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spUnitEntity = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    // Parse and bind share one try block, so a failure in either is only logged
                    // and the load chain stops here.
                    bindUnitView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                // No retry follows; the unit list and the record are not requested after this
                // error.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /*
    Recycle 刷新
 */
    public void setOnRefresh() {
        // Waits 100 ms, then sends what=1 to handlerRefresh, whose handler calls
        // getDetailListData.
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    /*
        Recycle  加载更多
     */
    public void onLoadMore() {
        // Same delay-then-message pattern as setOnRefresh, ending in addListData.
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    /**
     * 刷新处理
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getDetailListData();
                    break;
            }
        }
    };
    /*
       加载更多处理
    */
    private Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();
                    break;
            }
        }
    };
    /**
     * 网络数据请求参数
     */
    private int page = 1;//页数
    /**
     * Stops overlapping load-more requests; set by the scroll listener and cleared in
     * addListData's onSuccess and onError.
     */
    private boolean isLoadMore = false;//是否加载更多

    /**
     * 滑动监听
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Remembers whether the last scroll step moved toward the end of the list.
        boolean isSlidingToLast = false;

        //滑动停止 所在项是否最后一条  是  开启加载更多
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的item位置
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // With 10 items, load-more starts when item 9 is fully visible, the scroll has
                // stopped and the last movement was downward.
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    LogUtil.e("加载更多", "加载更多");
                    if (!isLoadMore) {
                        isLoadMore = true;
                        onLoadMore();
                    }
                }
            }
        }

        //记录是否向下滑动
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //dx水平滚动距离  dy竖直滚动距离
            //大于0表示向下滑动，小于等于0表示向上滑动
            if (dy > 0) {
                // A positive dy means the content moved toward later items.
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }
    };
    /**
     * 下拉刷新
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Allows a pull only while the content is already at its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };
    /**
     * 接收单位列表点击选择
     */
    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {

        @Override
        public void RecyclerItemOnClick(int postion) {
            // Shows the picked unit name and stores its id as the tag that addData sends as
            // recdeptregno.
            food_sc_edt_7.setText(SCSListEntity.getListObject().get(postion).getEntname());
            food_sc_edt_7.setTag(SCSListEntity.getListObject().get(postion).getId());
            food_sc_sp_record_layout_list.setVisibility(View.GONE);

        }
    };
    /**
     * 失败点击重新加载
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hides the failure view and retries the first-page load.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * 获取接收单位列表第一页
     */
    private void getDetailListData() {
        // Resetting to page 1 makes the next load-more ask for page 2; each page has 10 rows.
        page = 1;
        String url = SystemConfig.URL.CY_GetReReclaim;
        RequestParams params = new RequestParams(url);
        //查询条件
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        //key
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Replaces the whole list with the new first page, so a refresh drops any pages
                // appended earlier.
                SCSListEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                bindSCSListView();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(CY_FQWRecordUpdateActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // The failure view stays up until it is tapped, which retries the load.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error and ends the pull-down header animation.
                app_common_refresh.refreshComplete();
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void addListData() {
        // Raised before posting: after page 1, this requests page 2.
        page++;
        String url = SystemConfig.URL.CY_GetReReclaim;
        RequestParams params = new RequestParams(url);
        //查询条件
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        //key
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(CY_FQWRecordUpdateActivity.this, CY_FQWRecordUpdateActivity.this)) {
                }
                // Returning false rejects the cached response, so only the network result is
                // handled.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                LT_SCSListEntity entity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                try {
                    // Items are appended when the page is non-empty; an empty page only toasts and
                    // keeps the raised page number. A null entity throws, and the catch lowers
                    // page again.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(CY_FQWRecordUpdateActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_FQWRecordUpdateActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // Runs for every outcome above, so the list is redrawn and the next load-more is
                // allowed.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Lowering the page number makes the next load-more retry the same page.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_FQWRecordUpdateActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 获取废弃物详情
     */
    private void getData() {
        // Fetches the full record for id; the result feeds bindView.
        String url = SystemConfig.URL.CY_FQWCL_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", id);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // bindView reads spUnitEntity, which the startup chain has already set, since
                    // getDetailListData is first called from bindUnitView.
                    spjhUpdateEntity = JSONHelper.getObject(result, CY_FQWUpdateEntity.class);
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 注销视图
     */
    @Override
    public void onDestroy() {
        // Only delegates to the superclass; pending requests and delayed handler posts are not
        // cancelled here.
        super.onDestroy();
    }
}
