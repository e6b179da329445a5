/*
 * Screen for entering one waste handling record and posting it to the server. onCreate lays out
 * the form and initView wires the widgets, then starts two independent requests. getUnitData fills
 * the handling-type picker on food_sc_edt_6, and getDetailListData fills a paged list whose chosen
 * row fills food_sc_edt_7. Both pickers store the display name as the field's text and the server
 * value as its tag, and addData reads both when it submits. Paging state is shared by the scroll
 * listener, the two delayed Handlers and the two list loaders: getDetailListData restarts at page
 * 1 and replaces SCSListEntity, and addListData appends the next page.
 */
package cn.mellavan.cybiz.app.ui.rcjl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
 * 废弃物管理处理记录
 */
public class CY_FQWRecordActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;

    /**
     * Waste type field, sent as wtype; addData checks it first, so it is the first error reported
     * when the form is blank.
     */
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;

    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2; //处理时间

    @ViewInject(R.id.food_sc_edt_3)
    private EditText food_sc_edt_3; //废弃物数量

    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4; //存放容器

    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5; //发放人

    /**
     * Text is the chosen dictionary name; the tag holds the matching dvalue, which addData sends
     * as dealtype.
     */
    @ViewInject(R.id.food_sc_edt_6)
    private TextView food_sc_edt_6;  //处理方式

    /**
     * Not typed by the user: the text and tag are set by recyclerItemClickImp to the chosen row's
     * entname and id, and tapping the field opens the list overlay.
     */
    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7;  //收集部门

    @ViewInject(R.id.food_sc_edt_8)
    private EditText food_sc_edt_8;  //收集人

    @ViewInject(R.id.food_sc_edt_9)
    private EditText food_sc_edt_9;  //用途

    /**
     * Set from the launching Intent's "id" extra in initView; getStringExtra returns null when the
     * extra is absent, replacing the "" default.
     */
    private String id="";

    private Intent intent;

    /*
       单位记录
     */
    private C_SPUnitEntity spUnitEntity;

    /**
     * 选择单位对话框
     */
    private AlertDialog.Builder spUnitDialog;

    /**
     * 更新或提交数据实体类
     */
    private CY_FQWUpdateEntity spjhUpdateEntity;

    /**
     * dialog 提示
     */
    private ProgressDialog progressDialog;

    /*
        时间提示框
     */

    private DatePickerDialog datePickerDialog;

    /**
     * Selects which field dateSelectClickListener writes the picked date into;
     * showDateClickListener sets it to 0, the only value checked, which means food_sc_edt_2.
     */
    private int choseTag=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_fqwcl_record);
        // initView must run after setContentView, because the injection it performs looks the
        // annotated views up in this layout.
        initView();
    }

    private void initView(){
        // Fills every @ViewInject field, including the list, refresh and overlay views declared
        // further down; every view access after this line depends on it having run.
        x.view().inject(this);
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("废弃物管理");
        StringTool.updateLabelTextView(CY_FQWRecordActivity.this,
                new int[]{
                        R.id.food_sc_text_1,
                        R.id.food_sc_text_2,
                        R.id.food_sc_text_3,
                        R.id.food_sc_text_4,
                        R.id.food_sc_text_5,
                        R.id.food_sc_text_6
                });

        // 日期选择框
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the current time and is reused on every tap of food_sc_edt_2, so it
        // reopens on the last date picked.
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral button is the confirm action and runs the date check in
        // dateSelectClickListener; the negative button only dismisses.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // This RecyclerView is the list inside the collecting-department overlay; the scroll
        // listener added below drives loading of further pages.
        app_common_list.setLayoutManager(linearLayoutManager);
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        // A pull gesture goes through ptrHandler, which reloads page 1 after a short delay.
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        food_sc_edt_2.setOnClickListener(showDateClickListener);
        // Defaults the processing date to today in the same yyyy-MM-dd form the picker returns, so
        // addData's check on this field passes without the picker being opened.
        food_sc_edt_2.setText(TimeTools.getSystemDateTime("yyyy-MM-dd"));

        //添加
        food_sc_btn_add.setOnClickListener(addClickListener);
        // The two requests run at the same time; their callbacks write to separate fields, so the
        // order they finish in does not matter.
        getUnitData();
        getDetailListData();
    }

    private int imgTag=1;

    private String imgYYZZ="";

    private String buspicpath="";


    /*
           绑定从属单位列表
       */
    private LT_SCSListEntity SCSListEntity;

    private LT_SPJH_GHSListAdapter adapter;

    /**
     * The index refers to SCSListEntity's current list, which may include pages appended by
     * addListData. The entname goes to the field's text, sent as recdeptname. The id goes to the
     * tag, sent as recdeptregno. The overlay is then hidden.
     */
    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            food_sc_edt_7.setText(SCSListEntity.getListObject().get(index).getEntname());
            food_sc_edt_7.setTag(SCSListEntity.getListObject().get(index).getId());
            food_sc_sp_record_layout_list.setVisibility(View.GONE);
        }
    };

    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;

    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;

    private void bindSCSListView(){
        // When no list entity was parsed, nothing is bound, so tapping food_sc_edt_7 does nothing.
        if(SCSListEntity!=null){
            // An empty first page sets no adapter. The close and open listeners below are still
            // attached, so the overlay can open with no rows.
            if(SCSListEntity.getListObject().size()>0){
                adapter = new LT_SPJH_GHSListAdapter(this,this,SCSListEntity.getListObject(),recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            // Hides a failure overlay left visible by an earlier failed load once a retry
            // succeeds.
            common_layout_failure.setVisibility(View.GONE);
            food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.GONE);
                }
            });
            food_sc_edt_7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /*
        绑定单位记录
     */

    private void bindUnitView(){
        // 单位选择
        String[] type = new String[spUnitEntity.getData().size()];
        // Builds the display names in the same order as getData, so the dialog index "which" maps
        // straight back to the same entry. With an empty list, get(0) below throws, and the catch
        // in getUnitData's onSuccess logs it.
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
        }
        spUnitDialog = new AlertDialog.Builder(this);
        // Item 0 is shown as checked, matching the default applied to the field just after the
        // dialog is built.
        spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_6.setText(spUnitEntity.getData().get(which).getDname());
                food_sc_edt_6.setTag(spUnitEntity.getData().get(which).getDvalue());
                // Closes the dialog right after a choice, so a single tap both picks and
                // dismisses.
                dialog.cancel();
            }
        });
        // Pre-selects the first entry so that food_sc_edt_6 is never empty once the dictionary
        // loads, and its tag already holds a dealtype value.
        food_sc_edt_6.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_edt_6.setTag(spUnitEntity.getData().get(0).getDvalue());
        food_sc_edt_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spUnitDialog.show();
            }
        });
    }

    private void setProgressDialog() {
        // Built once and shared: addData swaps in a submit message before showing it. Style 0 is
        // the spinner style, and setCancelable lets the back key hide it while the request
        // continues.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(0);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only food_sc_edt_2 is registered with this listener, so choseTag is always 0 when
            // the picker opens.
            switch (v.getId()) {
                case R.id.food_sc_edt_2:
                    choseTag=0;
                    break;
            }
            //日期选择框
            datePickerDialog.show();
        }
    };

    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The picked date is formatted the same way as today's date, so TimeTools.dateDiff
            // compares two strings in yyyy-MM-dd format.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            String mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd"); //当前时间
            long daylong = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
            LogUtil.e("TAG", "当前时间==" + mNowDay + "---选择时间===" + time + "----间隔天数==" + daylong);
            //还有间隔小于当天的也是小于0
            if (TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day") > 0l) {
                Toast.makeText(getApplicationContext(), "请选择有效期日期小于或等于今天日期", Toast.LENGTH_SHORT).show();
            } else {
                // Writes the date only for the field named by choseTag, but dismisses in any case
                // once the date is accepted.
                if(choseTag==0){
                    food_sc_edt_2.setText(time);}
                datePickerDialog.dismiss();
            }
        }
    };


    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };


    /**
     * 校验输入并提交废弃物处理记录到服务器
     */
    private void addData() {
        // Checks the first six fields in order and reports only the first empty one.
        // food_sc_edt_7, 8 and 9 are not checked, so they are sent as they stand, possibly empty.
        if (food_sc_edt_1.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入废弃物种类", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_2.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入处理时间", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_3.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入废弃物数量", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入存放容器", Toast.LENGTH_SHORT).show();
        }  else if (food_sc_edt_5.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入发放人", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_6.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入处理方式", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.CY_FQWCL_ADD;
            RequestParams params = new RequestParams(url);
            // The user id and key come from shared preferences. All three requests on this screen
            // send the same userkey.
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

            params.addBodyParameter("dealdate", food_sc_edt_2.getText().toString());

            params.addBodyParameter("wtype", food_sc_edt_1.getText().toString()); //废弃物种类

            params.addBodyParameter("quan", food_sc_edt_3.getText().toString()); //数量

            params.addBodyParameter("container", food_sc_edt_4.getText().toString());//存放容器

            params.addBodyParameter("sendname", food_sc_edt_5.getText().toString()); //发放人

            try {
                // Both tags sit in one try, so when food_sc_edt_6 has no tag, the
                // NullPointerException also skips recdeptregno. When no department row was picked,
                // only recdeptregno is left out.
                params.addBodyParameter("dealtype", food_sc_edt_6.getTag().toString());//处理方式

                params.addBodyParameter("recdeptregno", food_sc_edt_7.getTag().toString());//收集部门
            }catch(Exception e){e.printStackTrace();}
            // Sent outside the try, so the department name goes to the server even when its id tag
            // was missing.
            params.addBodyParameter("recdeptname", food_sc_edt_7.getText().toString());

            params.addBodyParameter("recname", food_sc_edt_8.getText().toString());//收集人

            params.addBodyParameter("usefor", food_sc_edt_9.getText().toString());//用途


            LogUtil.e("params", params.toString());
            LogUtil.e("url", url);
            // Reuses the dialog built in setProgressDialog, replacing its initial loading message.
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onError(Throwable ex, boolean b) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    // The spinner is cancelled before parsing, so a malformed reply cannot leave
                    // it on screen.
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        // isTerminalExistFlag decides success: when true, the server message is
                        // shown and the activity closes; otherwise the message is shown and the
                        // form stays open for another attempt.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(CY_FQWRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        }
                        else{
                            Toast.makeText(CY_FQWRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }

                @Override
                public void onCancelled(CancelledException e) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /*
      获取响应的单位列表数据
  */
    private void getUnitData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // Asks the dictionary endpoint for the entries of this dtype; the reply becomes the
        // choices in the handling-type dialog.
        params.addBodyParameter("dtype", "RE_WASTEDEALTYPE");
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean b) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // The reply is parsed and bound in one try, so an empty or malformed list is
                    // logged, and food_sc_edt_6 keeps no value or tag.
                    spUnitEntity = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindUnitView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;

    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;

    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Allows a pull only when the list content cannot scroll further up, the library's
            // default rule.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // Does not load directly: setOnRefresh posts through handlerRefresh, and
            // getDetailListData's onFinished closes the pull header again.
            setOnRefresh();
        }
    };

    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;

    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hides the failure overlay before retrying; getDetailListData shows it again if the
            // retry also fails.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * Created with the activity, so its messages run on the main thread; what == 1 is the only
     * code that triggers work, a reload of page 1.
     */
    private final Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getDetailListData();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 是否正在加载更多
     */
    private boolean isLoadMore = false;

    /**
     * Loads the next page when the list comes to rest with its last item fully visible and the
     * last scroll moving downward. For example, with 10 rows loaded, the last fully visible index
     * 9 equals 10 - 1. isLoadMore blocks further requests until addListData's callback clears it.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // getItemCount counts the rows currently in the adapter, so it grows as pages are
                // appended.
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
                    // Set before the request is queued, so several idle events in a row start only
                    // one load.
                    if (isLoadMore == false) {
                        isLoadMore = true;
                        onLoadMore();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Records the direction of the latest scroll step; a final step of dy <= 0, such as
            // scrolling up or a drag that ends without movement, does not trigger a load.
            super.onScrolled(recyclerView, dx, dy);
            //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
            if (dy > 0) {
                //大于0表示正在向下滚动
                isSlidingToLast = true;
            } else {
                //小于等于0 表示停止或向上滚动
                isSlidingToLast = false;

            }
        }
    };


    public void setOnRefresh() {
        // Waits 100 ms, then sends message 1 to the same Handler, whose handleMessage calls
        // getDetailListData; the result is a reload of page 1 on the main thread.
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    private final Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();
                    break;
                default:
                    break;
            }
        }
    };

    public void onLoadMore() {
        // Same two-step delay as setOnRefresh, but through handlerLoadMore, whose message 1 calls
        // addListData.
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
     * The number of the last page requested, at 10 rows per page; getDetailListData resets it and
     * addListData advances it.
     */
    private int page = 1;

    private void getDetailListData() {
        // Resetting here makes the next load-more ask for page 2 after any reload.
        page = 1;
        String url = SystemConfig.URL.CY_GetReReclaim;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean b) {
                // Shows the failure overlay, whose click listener retries the load.
                Toast.makeText(CY_FQWRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Replaces the whole list entity; bindSCSListView then builds a new adapter,
                // dropping any pages appended before.
                SCSListEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                bindSCSListView();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after both success and error, so the pull header closes in
                // either case.
                app_common_refresh.refreshComplete();
            }
        });


    }

    private void addListData() {
        // Advances before the request. For example, with page 1 loaded, this asks for page 2, and
        // an error rolls it back to 1 so the next attempt asks for 2 again.
        page++;
        String url = SystemConfig.URL.CY_GetReReclaim;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                // Returning false here means the cached reply is not used as the result.
                if (SystemUtils.checkNet(CY_FQWRecordActivity.this, CY_FQWRecordActivity.this) == true) {

                }
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_FQWRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                // Clears the gate on failure as well, so the next scroll to the bottom can try
                // again.
                isLoadMore = false;
            }

            @Override
            public void onSuccess(String data) {
                LT_SCSListEntity entity = JSONHelper.getObject(data, LT_SCSListEntity.class);
                try {
                    // Appends each row of the new page to SCSListEntity's list, the list that
                    // recyclerItemClickImp indexes into.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(CY_FQWRecordActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_FQWRecordActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    // A parse failure counts as no page loaded, so page is rolled back the same
                    // way as on a network error.
                    page--;
                }
                // Refreshes the rows and then reopens the load gate, so a later scroll to the
                // bottom can ask for the next page.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }


            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Adds nothing beyond the superclass teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
