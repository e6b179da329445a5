/*
 * Shows a paged, filterable list of evaluations fetched from a server, and lets the user reply to,
 * appeal or pin each one. onCreate binds views through both ButterKnife and xUtils injection, then
 * builds the title bar, progress dialog, adapter and listeners before the first fetch. The fields
 * page, mContent and mType are shared request state: the search box, the radio group and the
 * spinner write mContent or mType and call onRefresh, which resets page to 1, while load-more and
 * reload advance page. updateListData posts these values as form parameters and replaces or
 * extends mLists, the list the row adapter renders.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.bright_kitchen.bean.StickBean;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.KeyboardUtil;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_EvaluateEnter;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_EvaluateResult;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_ReplysListBean;
import cn.mellavan.cybiz.app.common.widget.AdvertiseLinearLayoutManager;
import cn.mellavan.cybiz.app.common.widget.CommentPop;
import cn.mellavan.cybiz.app.common.widget.ComplaintPop;
import cn.mellavan.cybiz.app.loadmore.LoadMoreFooter;
import cn.mellavan.cybiz.app.loadmore.LoadMoreListener;
import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.JsonSyntaxException;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * @功能描述: 评价列表
 */
public class EvaluateRecordActivity extends CustomActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the activity itself, set in onCreate, and is used as the context for toasts, Glide
     * loads, adapters and system services.
     */
    private Context mContext;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;

    @ViewInject(com.gallerix.y_15_self_check.R.id.recyclerView)
    private LoadMoreRecyclerView mRecyclerView;

    @ViewInject(com.gallerix.y_15_self_check.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @ViewInject(R.id.sp_companytype)
    private Spinner spCompanytype;

    /**
     * Created once in initView behind a null check; it renders mLists, so every change to that
     * list is followed by notifyDataSetChanged.
     */
    private CommonAdapter<CY_EvaluateResult.DataBean> mAdapter;

    /**
     * Kept in a field so the pin action can scroll the list back to its first row.
     */
    private AdvertiseLinearLayoutManager mLinearLayoutManager;

    /**
     * Backing rows for mAdapter; it is mutated in place with clear, addAll, remove and add and is
     * never reassigned.
     */
    private List<CY_EvaluateResult.DataBean> mLists = new ArrayList<>();

    /**
     * 1-based page number sent as pageno: onRefresh sets it to 1, load-more and reload increment
     * it, and a failed load-more decrements it.
     */
    private int page = 1;

    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText foodScJhEdtCode;
    /**
     * edittext输入框
     */
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    /**
     * 二维码按钮
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;
    /**
     * 评价筛选按钮
     */
    @ViewInject(R.id.ll_spinner)
    LinearLayout ll_spinner;
    /**
     * 默认信息
     */
    @ViewInject(R.id.ll_view_default)
    LinearLayout llViewDefault;

    /**
     * Receives the default message whenever onLoadError swaps the list for the default view.
     */
    @ViewInject(R.id.tv_default_info)
    TextView tvDefaultInfo;


    @BindView(R.id.evaluate_radio_group)
    RadioGroup evaluateRadioGroup;
    @BindView(R.id.evaluate_1_radiobtn)
    RadioButton evaluate1Radiobtn;
    @BindView(R.id.evaluate_2_radiobtn)
    RadioButton evaluate2Radiobtn;
    @BindView(R.id.evaluate_3_radiobtn)
    RadioButton evaluate3Radiobtn;

    /**
     * Both credentials are read from shared preferences in initData and sent with each list
     * request; mUserId is also parsed to an int when replying.
     */
    private String mUserKey;
    private String mUserId;
    /**
     * Last submitted search text, sent as content; it starts empty and changes only when Enter is
     * released in the search box.
     */
    private String mContent = "";

    /**
     * Reply filter sent as replyflag: "" for all rows, "0" for unreplied and "1" for replied,
     * written by the radio group or the spinner.
     */
    private String mType = "";

    private CustomPopWindow mPopWindow;
    /**
     * 判断键盘是否弹出
     */
    public boolean isKeyboardVisible;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    /**
     * Shown only while a reply or appeal is submitted; list fetches use the swipe-refresh spinner
     * instead.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_record);

        // Both injectors must run right after setContentView, because every init step below reads
        // injected views.
        ButterKnife.bind(this);
        x.view().inject(this);

        mContext = this;
        // initView must come before initRecyclerView and initData, since it creates mAdapter and
        // sets the layout manager the fetch callbacks rely on.
        initTitleBar();
        setProgressDialog();
        initView();
        initRecyclerView();
        initListener();
        initData();
    }

    /**
     * The dialog cannot be dismissed with the back key, so only the cancel calls in doComComment's
     * callbacks close it; its message is replaced before each submit.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载，请稍候");
        progressDialog.setCancelable(false);
    }

    /**
     * Wires the keyboard observer, the search box and the spinner; each filter change ends in
     * onRefresh, so a new filter always restarts at page 1.
     */
    private void initListener() {
        //监听软键盘弹出还是回收
        mOnGlobalLayoutListener = KeyboardUtil.observeSoftKeyboard(this, new KeyboardUtil.OnSoftKeyboardChangeListener() {
            @Override
            public void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible) {
                isKeyboardVisible = visible;
                //软键盘收了
                if (!visible) {
                    // Hiding the keyboard puts the last submitted query back into the box, so text
                    // typed without pressing Enter is replaced.
                    ed_query.setText(mContent);
                }
                LogUtil.e("TAG", "判断软键盘是否弹出" + visible);
            }
        });


        ed_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for the keyboard only when the observer reports it hidden, so tapping the
                // box while it is open does nothing extra.
                if (!isKeyboardVisible) {
                    //输入法管理
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //显示软键盘，传递进去的参数为需要获取输入控件焦点的View
                    inputManager.showSoftInput(ed_query, 0);
                }
            }
        });
        ed_query.setOnKeyListener(searchKeyListener);

        spCompanytype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position 可以作为对应数据id获取
                String selected = adapterView.getItemAtPosition(position).toString();
                LogUtil.e("TAG", "评价筛选==" + selected);
                // Maps the spinner labels to the same codes the radio group uses; for example
                // "已回复" gives "1", and any other label clears the filter to "".
                if ("未回复".equals(selected)) {
                    mType = "0";
                } else if ("已回复".equals(selected)) {
                    mType = "1";
                } else {
                    mType = "";
                }
                onRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acts only on the release of Enter, so one key press starts one search rather than
            // two; returning false leaves the event unconsumed for the box's own handling.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // The query is stored before onRefresh so the request carries it, and the
                // keyboard-hide listener later writes this same value back into the box.
                mContent = ed_query.getText().toString();
                onRefresh();
            }
            return false;
        }
    };

    /**
     * Credentials are loaded before the first fetch, which runs as a refresh starting at page 1.
     */
    private void initData() {
        mUserId = SystemUtils.getSharedPreferences(mContext, "userid");
        mUserKey = SystemUtils.getSharedPreferences(mContext, "userkey");

        updateListData(true);
    }

    /**
     * Fetches one page of ten rows using page, mContent and mType; isRefresh true replaces mLists,
     * false appends to it. For example, after two load-mores from a refresh the request sends
     * pageno 3 with pagesize 10.
     */
    private void updateListData(boolean isRefresh) {
        String url = SystemConfig.URL.CY_EVALTS_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("pagesize", "" + 10);
        params.addBodyParameter("pageno", page + "");
        params.addBodyParameter("userid", mUserId);
        params.addBodyParameter("userkey", mUserKey);
        params.addBodyParameter("content", mContent);
        params.addBodyParameter("replyflag", mType);

        if (isRefresh) {
            // Only a refresh shows the swipe spinner, and onFinished hides it only for a refresh,
            // so the two calls stay paired.
            showLoading();
        } else {
            // For a load-more request the footer is reset before the request is sent; an empty
            // page then calls onLoadMoreEnd, which turns further loading off until the next
            // refresh.
            onLoadMoreComplete();
        }

        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                    // Every success first shows the list and hides the default view; onLoadError
                    // can hide the list again further down for an empty or failed result.
                    mRecyclerView.setVisibility(View.VISIBLE);
                    llViewDefault.setVisibility(View.GONE);
                LogUtil.e("json", result);
                // An empty body leaves the list and footer as they are.
                if (!StringTool.isEmpty(result)) {
                    try {
                        CY_EvaluateResult listResult = JsonUtils.deserialize(result, CY_EvaluateResult.class);
                        // On an expired session this opens the login screen, shows a toast and
                        // calls the application manager's exit.
                        if ("usertimeout".equals(listResult.getErrMessage())){ //账号失效,返回登陆页面登陆
                            Intent intent = new Intent(EvaluateRecordActivity.this, CY_PwdLoginActivity.class);
                            startActivity(intent);
                            Toast.makeText(EvaluateRecordActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            CustomApplication.manager.exit();
                        }
                        // A false flag shows the default view, whether or not rows came back.
                        if (listResult.isTerminalExistFlag()) {
                            // Non-empty data: a refresh clears old rows first, a load-more appends
                            // and resets the footer and re-enables further loading.
                            if (!ListUtils.isEmpty(listResult.getData())) {
                                if (isRefresh) {
                                    mLists.clear();
                                }
                                mLists.addAll(listResult.getData());
                                mAdapter.notifyDataSetChanged();
                                if (!isRefresh) {
                                    onLoadMoreComplete();
                                    mRecyclerView.setCanloadMore(true);
                                }
                            } else {
                                // An empty first page clears the list and shows the default
                                // message; an empty later page marks the footer as ended instead.
                                if (isRefresh) {
                                    mLists.clear();
                                    mAdapter.notifyDataSetChanged();
                                    onLoadError();
                                } else {
                                    onLoadMoreEnd();
                                }
                            }
                        } else {
                            onLoadError();
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // A network error turns load-more off until the next refresh, or a reloaded page
                // with rows, turns it back on.
                if (!isRefresh) {
                    page--;
                }
                onLoadMoreError();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Mirrors the showLoading call above, which happens only on refresh.
                if (isRefresh) {
                    hideLoading();
                }
            }
        });
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeResources(com.baidu.ocr.ui.R.color.colorAccent);
        // The activity itself is the refresh listener, so pulling down runs onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, and a failed load-more rolls it
                // back, so tapping reload after an error asks for the page that failed.
                page++;
                updateListData(false);
            }
        });
        mRecyclerView.setOnClickReloadListener(new LoadMoreFooter.OnClickReloadListener() {
            @Override
            public void onClickReload() {
                // Reload also increments the page, which refetches the failed page since the error
                // rolled the number back.
                page++;
                updateListData(false);
            }
        });
    }


    private void initView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu, null);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .create();

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.ajlytypearr));
        spCompanytype.setAdapter(arrayAdapter);
        spCompanytype.setVisibility(View.GONE);

        evaluateRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio choices map to mType as "" for the first button, "0" for the second and
                // "1" for the third; an unknown id leaves mType unchanged but still refreshes.
                switch (checkedId) {
                    case R.id.evaluate_1_radiobtn:
                        mType = "";
                        break;
                    case R.id.evaluate_2_radiobtn:
                        mType = "0";
                        break;
                    case R.id.evaluate_3_radiobtn:
                        mType = "1";
                        break;
                    default:
                        break;
                }
                onRefresh();

            }
        });

        // The guard keeps the adapter and layout manager from being rebuilt if initView runs
        // again.
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<CY_EvaluateResult.DataBean>(mContext, R.layout.item_evaluate_view, mLists) {
                @Override
                @RequiresApi(api = 24)
                protected void convert(ViewHolder holder, CY_EvaluateResult.DataBean bean, int position) {
                    holder.setText(R.id.tv_opt_name, bean.getOptname());
                    holder.setText(R.id.tv_opt_time, TimeTools.cutTime(bean.getCreatetime()));
                    holder.setText(R.id.tv_comment, bean.getComment());

                    ImageView imageHead = holder.getView(R.id.iv_head);
                    // Glide shows the default head when the picture path is null (fallback) and
                    // when loading fails (error).
                    RequestOptions options = new RequestOptions()
                            .fallback(R.drawable.head)
                            .error(R.drawable.head);
                    Glide.with(mContext).load(bean.getUserpicpath()).apply(options).into(imageHead);

                    RecyclerView imgRecyclerView = holder.getView(R.id.img_recyclerView);
                    RatingBar rating = holder.getView(R.id.ratingBar);
                    rating.setRating((float) bean.getPingfen());

                    //图片地址以逗号分隔，最多取9张
                    List<String> mPicList = new ArrayList<>();
                    if (!StringTool.isEmpty(bean.getPicpath())) {
                        // Reads values at index 0 to 8 from getPingString and stops at the first
                        // empty one, so values after an empty one are never read and at most nine
                        // are kept.
                        for (int i = 0; i < 9; i++) {
                            String picPath = StringTool.getPingString(bean.getPicpath(), ",", i);
                            if (!StringTool.isEmpty(picPath)) {
                                mPicList.add(picPath);
                            }
                            if (StringTool.isEmpty(picPath)) {
                                break;
                            }
                        }
                    }
                    // Each bind builds a new adapter for the row's nested three-column picture
                    // grid.
                    setPicRecycler(imgRecyclerView, mPicList);

                    // Only the first reply is shown; when a reply exists the reply button is
                    // hidden and the reply block and divider appear, otherwise the reverse.
                    if (!ListUtils.isEmpty(bean.getReplysList())) {
                        holder.setText(R.id.tv_reply, ((CY_ReplysListBean) bean.getReplysList().get(0)).getComment());
                        holder.setVisible(R.id.tv_item_comment, false);
                        holder.setVisible(R.id.ll_reply, true);
                        holder.setVisible(R.id.view_line, true);
                    } else {
                        holder.setVisible(R.id.tv_item_comment, true);
                        holder.setVisible(R.id.ll_reply, false);
                        holder.setVisible(R.id.view_line, false);
                    }

                    //回复
                    TextView comm = holder.getView(R.id.tv_item_comment);
                    // The reply popup is anchored at the row's reply button and posts for this
                    // row's evaluation id.
                    holder.setOnClickListener(R.id.tv_item_comment, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            comcommentPop(comm, bean, mContext);
                        }
                    });

                    //置顶
                    holder.setOnClickListener(R.id.tv_item_top, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Moves the row at this bind's position to the front; for example
                            // pinning position 3 in rows A,B,C,D gives D,A,B,C, then the moved
                            // row's id is sent to the server and the list scrolls to the top.
                            CY_EvaluateResult.DataBean cyBean = mLists.get(position);
                            mLists.remove(position);
                            mLists.add(0, cyBean);
                            mAdapter.notifyDataSetChanged();
                            int stickId = mLists.get(0).getId();
                            initStick(stickId);
                            mLinearLayoutManager.smoothScrollToPosition(mRecyclerView, null, 0);
                        }
                    });

                    //申诉
                    TextView complain = holder.getView(R.id.tv_item_complain);
                    // The appeal popup is anchored at the row's appeal button and also posts for
                    // this row's evaluation id.
                    holder.setOnClickListener(R.id.tv_item_complain, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            complaintPop(complain, bean, mContext);
                        }
                    });
                }
            };
            // Vertical, not reversed, so index 0 is the top row the pin action scrolls to.
            mLinearLayoutManager = new AdvertiseLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
        }

    }


    private void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Resets the footer only; unlike the two helpers below it does not change whether more pages
     * may load.
     */
    private void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Marks the footer as failed and stops further load-more until onRefresh or a non-empty page
     * turns it back on.
     */
    private void onLoadMoreError() {
        mRecyclerView.loadMoreError();
        mRecyclerView.setCanloadMore(false);
    }

    /**
     * Marks the footer as finished and, like an error, stops further load-more until onRefresh
     * turns it back on.
     */
    private void onLoadMoreEnd() {
        mRecyclerView.loadMoreEnd();
        mRecyclerView.setCanloadMore(false);
    }

    /**
     * Hides the list and shows the default view with the standard message; used for an empty first
     * page and for a false flag.
     */
    public void onLoadError() {
        mRecyclerView.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(getResources().getString(R.string.str_default_info));
    }

    /**
     * page is reset before updateListData because it reads page while building the request;
     * setCanloadMore(true) undoes an earlier end or error state.
     */
    @Override
    public void onRefresh() {
        page = 1;
        updateListData(true);
        mRecyclerView.setCanloadMore(true);
    }

    /**
     * Sends the pin request with the user key read fresh from preferences and the row id; the
     * loading dialog is hidden in both callbacks, and a toast reports success or failure from the
     * flag.
     */
    private void initStick(int id) {
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("id", "" + id);
        OKHttp3Task.newInstance(params, this.getMainLooper())
                .test()
                .responseBean(SystemConfig.URL.COMMENT_TOP, new IBeanCallBack<StickBean>() {
                    @Override
                    public void success(String json, StickBean bean) {
                        LoadingUtils.hideDialog();
                        if (bean.isTerminalExistFlag()) {
                            Toast.makeText(mContext, "置顶成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "置顶失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void fail(String json) {
                        LoadingUtils.hideDialog();
                    }
                });
    }

    /**
     * 评论弹窗
     *
     * @param anchor
     */
    private void comcommentPop(TextView anchor, CY_EvaluateResult.DataBean bean, Context context) {
        // Posting with non-empty text sends a reply for this evaluation; empty text only shows a
        // toast, and the popup is dismissed in both cases.
        new CommentPop(context, anchor, null) {
            @Override
            protected void clickpost(EditText edit) {
                if (!StringTool.isEmpty(edit.getText().toString())) {
                    doComComment(edit.getText().toString(), mUserId, bean.getId());
                } else {
                    Toast.makeText(getApplicationContext(), "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }
        };
    }

    /**********************************评价申诉弹窗***********************************************/

    private void complaintPop(TextView anchor, CY_EvaluateResult.DataBean bean, Context context) {
        // Works like the reply popup, with its own empty-text toast, and also submits through
        // doComComment for this evaluation's id.
        new ComplaintPop(context, anchor, null) {
            @Override
            protected void clickpost(EditText edit) {
                if (!StringTool.isEmpty(edit.getText().toString())) {
                    doComComment(edit.getText().toString(), mUserId, bean.getId());
                } else {
                    Toast.makeText(getApplicationContext(), "申诉内容不能为空", Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }
        };
    }

    /**********************************提交评论***********************************************/

    private void doComComment(String comtent, String userId, int optid) {
        String url = SystemConfig.URL.CY_REPLY_EVALTS;

        CY_EvaluateEnter bean = new CY_EvaluateEnter();
        bean.setUserid(Integer.valueOf(userId));
        bean.setPlid(optid);
        bean.setComment(comtent);
        String preJson = JsonUtils.serialize(bean);

        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsonObject", preJson);
        params.addBodyParameter("optype", "1");

        params.addBodyParameter("userkey", mUserKey);

        LogUtil.e("url", url);
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog is closed before parsing so it goes away even when parsing fails.
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    if (baseEntity != null) {
                        // On success the server message is shown and the list reloads from page 1
                        // so the row shows the new reply; a false flag shows a failure toast, and
                        // a null entity shows nothing.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            //重新调取接口
                            onRefresh();
                        }else {
                            Toast.makeText(mContext, "评价失败", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are only logged; the dialog is already closed by this point.
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                // onFinished is empty, so each result path closes the dialog itself.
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

    /**
     * 照片list
     */
    private void setPicRecycler(RecyclerView imgRecyclerView, List<String> list) {
        CommonAdapter<String> mPicAdapter = new CommonAdapter<String>(mContext, R.layout.sort_right_rview, list) {
            @Override
            protected void convert(ViewHolder holder, String path, int position) {
                holder.setVisible(R.id.tv_info, false);
                holder.setVisible(R.id.iv_notice, false);
                holder.setVisible(R.id.sort_right_rview_ispub_tv, false);
                holder.setVisible(R.id.sort_right_rview_price_tv, false);
                holder.setVisible(R.id.iv_notice_2, true);
                NiceImageView media = holder.getView(R.id.iv_notice_2);
                Glide.with(mContext).load(path).into(media);
            }
        };
        GridLayoutManager rightManager = new GridLayoutManager(mContext, 3);
        imgRecyclerView.setLayoutManager(rightManager);
        imgRecyclerView.setAdapter(mPicAdapter);
    }

    /**
     * Sets the screen title, shows the filter container, hides the code button and sets the search
     * hint; it runs first in onCreate, after injection.
     */
    private void initTitleBar() {
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_evaluate));
        ll_spinner.setVisibility(View.VISIBLE);
        iv_code.setVisibility(View.GONE);
        ed_query.setHint("请输入评价内容");
    }

}
