/*
 * Shows a paged list of the logged-in enterprise's self-check records from a server, filtered by
 * check number or checker name and by a date range. onCreate reads the stored user values and then
 * builds the views, the listeners and the recycler. onResume and each search, refresh or load-more
 * set page and call getEnterInfoByPhoneOrName. That method posts the query and, on the UI thread,
 * replaces or appends rows in the shared list that the adapter shows. Tapping a row or the add
 * button opens one of three edit screens, chosen by enterprise type.
 */
package com.gallerix.y_15_self_check;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.mellavan.common.constant.SystemConfig;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jaeger.library.StatusBarUtil;
import com.gallerix.y_15_self_check.bean.SelfCheckListResponse;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import com.gallerix.y_15_self_check.recyclerview_adapter.utils.Encoder;
import com.gallerix.y_15_self_check.ui.CanyinServiceComSCActivty;
import com.gallerix.y_15_self_check.ui.FoodSaleComSelfCheckActivty;
import com.gallerix.y_15_self_check.ui.ProduceCompnySelfCheckActivity;
import com.gallerix.y_15_self_check.util.DateUtil;
import com.gallerix.y_15_self_check.util.SelfStringTool;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class SelfCheckListActivity extends Activity {
    /**
     * Backing list for mAdapter, which holds this same instance. It is cleared on a fresh fetch
     * and appended to on load-more, and it is changed only inside runOnUiThread blocks.
     */
    List<SelfCheckListResponse.SelfCheckBean> list = new ArrayList<>();
    private EditText ed_query;
    private CommonAdapter<SelfCheckListResponse.SelfCheckBean> mAdapter;
    private String licno;//登陆用户企业注册号
    private String entType;//登陆用户企业类别
    private String entName;//登陆用户企业名称
    private String entaddr;//登陆用户企业地址
    private String fzr;//登陆用户企业负责人
    private String userid;
    private int page = 1;//当前请求的页码
    /**
     * Record count from the last valid response. onLoadMore compares it with list.size(): with
     * total 25 and two pages of 11 loaded (22 rows), page 3 is requested; once the list holds 25
     * rows, another pull only shows a toast.
     */
    private int total = 0;
    /**
     * checkerNum and checker never both hold search text: setting one from the query box resets
     * the other to empty. An empty box leaves both at their previous values.
     */
    private String checkerNum = "";//查询的自查编号
    private String checker = "";//查询的自查人

    Button btnSelfCheckSearch;
    private String userKey;//存储的userKey
    /**
     * Rebuilt from the date fields on every request. Each becomes an empty string when its field
     * is blank, and it is put into the URL as typed.
     */
    private String startTime = "";
    private String endTime = "";
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    LinearLayout llViewDefault;
    TextView ccwbCommonTitleBarTvTitle, ccwbCommonTitleBarTvRight;
    ImageView ivDefault;
    TextView tvDefaultInfo;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_checklist);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // Each value is read from the "sysConfig" preferences and passed through Encoder.decode
        // with the same key, and a missing entry passes an empty string to decode. entName comes
        // from the "empcode" entry.
        licno = Encoder.decode(SystemConfig.String_key, getSharedPreferences("sysConfig", Context.MODE_APPEND).getString("userregno", ""));
        userKey = Encoder.decode(SystemConfig.String_key, getSharedPreferences("sysConfig", Context.MODE_APPEND).getString("userkey", ""));
        entType = Encoder.decode(SystemConfig.String_key, getSharedPreferences("sysConfig", Context.MODE_APPEND).getString("enttypes", ""));
        userid = Encoder.decode(SystemConfig.String_key, getSharedPreferences("sysConfig", Context.MODE_APPEND).getString("userid", ""));
        entName = Encoder.decode(SystemConfig.String_key, getSharedPreferences("sysConfig", Context.MODE_APPEND).getString("empcode", ""));
        entaddr = Encoder.decode(SystemConfig.String_key, getSharedPreferences("sysConfig", Context.MODE_APPEND).getString("entaddr", ""));
        fzr = Encoder.decode(SystemConfig.String_key, getSharedPreferences("sysConfig", Context.MODE_APPEND).getString("fzr", ""));
        // initView must run first, because initListener and initRecycler use ed_query and
        // pullLoadMoreRecyclerView, which are looked up there.
        initView();
        initListener();
        initRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again each time the screen returns to the foreground,
        // for example after an edit screen closes, so the first page is fetched again every time.
        page = 1;
        getEnterInfoByPhoneOrName(false);
        // The refresh indicator stays on until a callback branch of the request calls
        // setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView.setRefreshing(true);
        pullLoadMoreRecyclerView.scrollToTop();

    }

    private void initListener() {
        ed_query.setHint("请输入自查编号");
        // Pressing Enter in the query box starts a search through searchKeyListener.
        ed_query.setOnKeyListener(searchKeyListener);
    }

    private void initView() {
        ivDefault = (ImageView) findViewById(R.id.iv_default);
        tvDefaultInfo = (TextView) findViewById(R.id.tv_default_info);
        llViewDefault = (LinearLayout) findViewById(R.id.ll_view_default);
        tvDefaultInfo.setText("暂无数据");
        ed_query = (EditText) findViewById(R.id.ed_query);
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullLoadMoreRecyclerView);
        ccwbCommonTitleBarTvTitle = (TextView) findViewById(R.id.ccwb_common_title_bar_tv_title);
        ccwbCommonTitleBarTvTitle.setText("企业自查");
        ccwbCommonTitleBarTvRight = (TextView) findViewById(R.id.toolbar_right_btn);
        ccwbCommonTitleBarTvRight.setVisibility(View.VISIBLE);
        ccwbCommonTitleBarTvRight.setText("添加");
        // Builds a new bean prefilled with the logged-in enterprise's address, name, registration
        // number and type; fzr fills both fddbr and fzr. It opens the edit screen in "add" mode
        // with userid as fsuserid.
        ccwbCommonTitleBarTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfCheckListResponse.SelfCheckBean bean = new SelfCheckListResponse.SelfCheckBean();
                bean.setAddr(entaddr);
                bean.setEntname(entName);
                bean.setLicno(licno);
                bean.setEnttype(entType);
                bean.setFddbr(fzr);
                bean.setFzr(fzr);
                toActivity(entType, bean, "add", userid);
            }
        });
        //-----------查询部分元素
        // 检查时间开始
        selfCheckStartTime = (EditText) findViewById(R.id.self_check_start_time);
        // Each date field and its icon open the same picker, which writes into the text field.
        // That text is read only when the next request is built.
        selfCheckStartTimeImg = (ImageView) findViewById(R.id.self_check_start_time_img);
        // 检查时间截止
        selfCheckEndTime = (EditText) findViewById(R.id.self_check_end_time);
        selfCheckEndTimeImg = (ImageView) findViewById(R.id.self_check_end_time_img);
        // 「查询」按钮
        btnSelfCheckSearch = (Button) findViewById(R.id.self_check_search);
        selfCheckStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil.showDatePicerDialog(SelfCheckListActivity.this, selfCheckStartTime);
            }
        });
        selfCheckStartTimeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil.showDatePicerDialog(SelfCheckListActivity.this, selfCheckStartTime);
            }
        });
        selfCheckEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil.showDatePicerDialog(SelfCheckListActivity.this, selfCheckEndTime);
            }
        });
        selfCheckEndTimeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil.showDatePicerDialog(SelfCheckListActivity.this, selfCheckEndTime);
            }
        });
        // A search starts again from page 1 with loadmore false, so the response replaces the
        // current rows instead of being appended.
        btnSelfCheckSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getEnterInfoByPhoneOrName(false);
            }
        });

    }

    public void onClickBack(View v) {
        finish();
    }

    private void initRecycler() {
        // Binds each bean to an item view. The adapter shares the list instance, so calling
        // notifyDataSetChanged after changing list is enough to redraw.
        mAdapter = new CommonAdapter<SelfCheckListResponse.SelfCheckBean>(SelfCheckListActivity.this, R.layout.item_self_check_record_list, list) {
            @Override
            protected void convert(ViewHolder holder, final SelfCheckListResponse.SelfCheckBean s, int position) {
                holder.setText(R.id.item_recordlist_qymc_tv, "自查编号：" + s.getChecknum());
                holder.setText(R.id.item_recordlist_zch_tv, "自查时间：" + s.getChecktime());
                holder.setText(R.id.item_recordlist_dz_tv, "自查人：" + s.getChecker());
                holder.setText(R.id.item_recordlist_number_tv, "不符合数量：" + s.getCheckfailnum());
                // A status of "1" shows "未核查" and any other value shows "已核查".
                if (s.getStatus().equals("1")) {
                    holder.setText(R.id.item_recordlist_fzr_tv, "未核查");
                } else {
                    holder.setText(R.id.item_recordlist_fzr_tv, "已核查");
                }
                holder.setOnClickListener(R.id.item_recordlist_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row tap opens the edit screen for that row's own enttype in "check"
                        // mode, with the record id turned into a string as fsuserid.
                        toActivity(s.getEnttype(), s, "check", s.getId() + "");
                    }
                });
            }
        };

        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setAdapter(mAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh behaves like a new search: it goes back to page 1 and replaces
                // the list.
                page = 1;
                getEnterInfoByPhoneOrName(false);
            }

            @Override
            public void onLoadMore() {
                // Fetches another page only while the server's total is larger than the rows held.
                // Otherwise it ends the loading state at once, because no request will do it.
                if (total > list.size()) {
                    page++;
                    getEnterInfoByPhoneOrName(true);
                } else {
                    Toast.makeText(SelfCheckListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }
            }
        });
    }

    /**
     * Builds the query from page, the search box and the date fields, then posts it. loadmore
     * false replaces the list and true appends the next page. The response listener hands every UI
     * change to runOnUiThread, and each branch ends the refresh or load state.
     */
    private void getEnterInfoByPhoneOrName(final boolean loadmore) {
        HashMap<String, String> mapInfo = new HashMap<>();
        mapInfo.put("page", page + "");
        mapInfo.put("userkey", userKey);
        // The page size is fixed at 11 here and again in the URL. onLoadMore relies on the list
        // growing by at most this many rows per page.
        mapInfo.put("rows", "11");

        // Text made only of digits (as judged by SelfStringTool.isNum) is sent as checknum, and
        // other text as checker. For example, "1024" gives checknum "1024" and checker "", while
        // "abc" gives checker "abc" and checknum "".
        if (ed_query.getText().toString().length() != 0) {
            if (SelfStringTool.isNum(ed_query.getText().toString())) {
                checkerNum = ed_query.getText().toString();
                checker = "";
            } else {
                checker = ed_query.getText().toString();
                checkerNum = "";
            }
        }
        //检查开始时间
        if (selfCheckStartTime.getText().toString().length() != 0) {
            startTime = selfCheckStartTime.getText().toString();
        } else {
            startTime = "";
        }
        //检查结束时间
        if (selfCheckEndTime.getText().toString().length() != 0) {
            endTime = selfCheckEndTime.getText().toString();
        } else {
            endTime = "";
        }
        // 查询参数赋值
        mapInfo.put("checknum", checkerNum);
        mapInfo.put("checker", checker);
        // The JSON body carries page, rows, userkey, checknum and checker. The date range travels
        // only in the URL query string.
        String json = new Gson().toJson(mapInfo);
        // userKey is sent in three places: the URL, the JSON body and the separate argument to
        // okhttpPostJson.
        String url = Constant.SELF_CHECK_LIST + "?userkey=" + userKey + "&page=" + page + "&rows=11&start_regdate=" + startTime + "&end_regdate=" + endTime;
        // 日志中不输出userkey
        Log.e("url", Constant.SELF_CHECK_LIST + "?page=" + page + "&rows=11&start_regdate=" + startTime + "&end_regdate=" + endTime);
        OKHttp3Task.okhttpPostJson(url, json, userKey, new OKHttp3Task.OnUploadListener() {
            @Override
            public void onSuccess(final Response response) {
                // Only HTTP 200 is parsed. Any other code shows a retry toast and the empty view.
                if (response.code() == 200) {
                    try {
                        assert response.body() != null;
                        String responseResult = response.body().string();
                        Log.e("responseResult", "responseResult:" + responseResult);
                        // Gson runs on the callback's thread, and only the parsed entity is handed
                        // to the UI thread.
                        final SelfCheckListResponse entity = new Gson().fromJson(responseResult, SelfCheckListResponse.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                                // A response counts as valid only when it parsed to a non-null
                                // entity and its terminal-exist flag is true.
                                if (entity != null && entity.getTerminalExistFlag()) {
                                    // The list is cleared only for a fresh fetch, so page 1
                                    // replaces old rows and later pages append to them.
                                    if (!loadmore) {
                                        list.clear();
                                    }
                                    total = entity.getTotal();
                                    // A total of 0 hides the list and shows the "暂无数据" default
                                    // view. Otherwise the returned rows are added and the adapter
                                    // is told to redraw.
                                    if (total > 0) {
                                        llViewDefault.setVisibility(View.GONE);
                                        pullLoadMoreRecyclerView.setVisibility(View.VISIBLE);
                                        list.addAll(entity.getRows());
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        pullLoadMoreRecyclerView.setVisibility(View.GONE);
                                        llViewDefault.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // An invalid response during load-more keeps the rows already
                                    // shown and only shows a toast. On a fresh fetch the list is
                                    // hidden instead.
                                    if (loadmore) {
                                        Toast.makeText(SelfCheckListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                                    } else {
                                        pullLoadMoreRecyclerView.setVisibility(View.GONE);
                                        llViewDefault.setVisibility(View.VISIBLE);
                                        Toast.makeText(SelfCheckListActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });

                    } catch (IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                                pullLoadMoreRecyclerView.setVisibility(View.GONE);
                                llViewDefault.setVisibility(View.VISIBLE);
                            }
                        });
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                                pullLoadMoreRecyclerView.setVisibility(View.GONE);
                                llViewDefault.setVisibility(View.VISIBLE);
                            }
                        });
                        e.printStackTrace();
                    }

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Toast.makeText(SelfCheckListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            pullLoadMoreRecyclerView.setVisibility(View.GONE);
                            llViewDefault.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void onFail(Exception e) {
                // On a request failure, String.valueOf keeps the log call working when the
                // exception message is null.
                Log.e("fail", String.valueOf(e.getMessage()));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SelfCheckListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        pullLoadMoreRecyclerView.setVisibility(View.GONE);
                        llViewDefault.setVisibility(View.VISIBLE);
                    }
                });

            }
        });

    }


    // 定义enter之后的搜索操作
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Applies the same digits-versus-text split as getEnterInfoByPhoneOrName, then fetches
            // page 1. It first hides the keyboard through the currently focused view's window
            // token.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                //隐藏键盘
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                if (SelfStringTool.isNum(ed_query.getText().toString())) {
                    checkerNum = ed_query.getText().toString();
                    checker = "";
                } else {
                    checkerNum = "";
                    checker = ed_query.getText().toString();
                }
                page = 1;
                getEnterInfoByPhoneOrName(false);
            }
            // Returning false leaves the key event unconsumed, so the view's own key handling
            // still runs.
            return false;
        }
    };

    /**
     * The date widgets are assigned in initView and read by getEnterInfoByPhoneOrName and the
     * picker listeners.
     */
    private ImageView selfCheckStartTimeImg;
    private EditText selfCheckStartTime;
    private ImageView selfCheckEndTimeImg;
    private EditText selfCheckEndTime;

    /**
     * The type values "1", "2" and "3" each open a different edit activity, and any other value
     * opens nothing. tiaojian is "add" from the title bar button or "check" from a row. The bean
     * goes in as an Intent extra, so SelfCheckBean must be Serializable or Parcelable.
     */
    private void toActivity(String type, SelfCheckListResponse.SelfCheckBean bean, String tiaojian, String fsuserid) {
        if (type.equals("1")) {
            Intent intent = new Intent(SelfCheckListActivity.this, ProduceCompnySelfCheckActivity.class);
            intent.putExtra("objectbean", bean);
            intent.putExtra("fsuserid", fsuserid);
            intent.putExtra("tiaojian", tiaojian);
            intent.putExtra("userkey", userKey);
            startActivity(intent);
        } else if (type.equals("2")) {
            Intent intent = new Intent(SelfCheckListActivity.this, FoodSaleComSelfCheckActivty.class);
            intent.putExtra("objectbean", bean);
            intent.putExtra("fsuserid", fsuserid);
            intent.putExtra("tiaojian", tiaojian);
            intent.putExtra("userkey", userKey);
            startActivity(intent);
        } else if (type.equals("3")) {
            Intent intent = new Intent(SelfCheckListActivity.this, CanyinServiceComSCActivty.class);
            intent.putExtra("objectbean", bean);
            intent.putExtra("fsuserid", fsuserid);
            intent.putExtra("tiaojian", tiaojian);
            intent.putExtra("userkey", userKey);
            startActivity(intent);
        }
    }

}
