/*
 * Shows a paged list of records fetched from the server, filtered by an optional start date, end
 * date and a code field that is sent as a barcode or as a name. The view is inflated once in
 * onCreate; onResume, pull-to-refresh, the search icon, the Enter key, a date choice and a tap on
 * the failure layout all lead to updateListData, which resets to page 1 and rebuilds the adapter.
 * Scrolling down to the last item calls onLoadMore, which leads to addListData; that appends the
 * next page to the list held by spkcEntity. The isLoadMore flag stops a second load-more from
 * starting while one is in flight. A broadcast receiver, registered in onCreate and removed in
 * onDestroy, copies scanned codes into the code field.
 */
package cn.mellavan.ltbiz.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.ltbiz.app.common.entity.LT_SPKCEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SPKCListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import com.rey.material.app.DatePickerDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Lint's ValidFragment check is silenced; all list, filter and paging state lives in instance
 * fields of this fragment.
 */
@SuppressLint("ValidFragment")
public class LT_KCFragmentActivity extends Fragment {
    /**
     * Inflated once per instance in onCreate, and the same view is returned from every
     * onCreateView call.
     */
    private View view;
    private RecyclerView app_common_list;
    private PtrClassicFrameLayout app_common_refresh;
    private TextView food_sc_home_kc_tv_start_time;
    private TextView food_sc_home_kc_tv_end_time;
    private EditText food_sc_home_kc_edt_code;
    private ImageView food_img_icon_search;
    private ImageView app_common_img_qr;
    private DatePickerDialog datePickerDialog;
    /**
     * An empty string means no date filter for updateListData; the date picker fills these with
     * yyyy-MM-dd strings.
     */
    private String start_time = "";
    private String end_time = "";
    /**
     * Holds the last first-page result; addListData appends into its list, so load-more needs an
     * earlier successful refresh.
     */
    private LT_SPKCEntity spkcEntity;
    /**
     * Rebuilt by bindView on each non-empty first page; addListData calls notifyDataSetChanged on
     * it after appending.
     */
    private LT_SPKCListAdapter spkcListAdapter;
    /**
     * 0 means the picker writes the start date, 1 means it writes the end date;
     * showDateClickListener sets it before the picker opens.
     */
    private int choseTag = 0;
    /**
     * One-based page number: reset to 1 on refresh, raised before each load-more and lowered again
     * when that load fails.
     */
    private int page = 1;
    private FrameLayout common_layout_failure;// 失败重新刷新
    private FrameLayout common_layout_load;// 正在加载数据
    private CodeReceiver codeReceiver;

    /**
     * Registers on the host activity, so onDestroy must unregister through the same activity.
     */
    private void codeIF(){
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        getActivity().registerReceiver(codeReceiver, filter);
    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction",intent.getAction());
            if(intent.getAction().equals("cn.mellavan.scbiz.qrcode")){
                String code = intent.getStringExtra("result");
                // Setting the text does not start a query; the list reloads on Enter, the search
                // icon, a pull or the next onResume.
                food_sc_home_kc_edt_code.setText(code);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent here rather than in onCreateView, so the views exist before
        // initView wires them.
        view = getActivity().getLayoutInflater().inflate(R.layout.food_lt_home_kc_layout, null);
        // The receiver is registered before initView runs, but both run in this same main-thread
        // call, so onReceive cannot see the code field unset.
        codeIF();
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view;
    }

    private void initView() {
        common_layout_failure = (FrameLayout) view.findViewById(R.id.common_layout_failure);
        common_layout_load = (FrameLayout) view.findViewById(R.id.common_layout_load);
        common_layout_failure.setOnClickListener(failureClickListener);
        app_common_list = (RecyclerView) view.findViewById(R.id.app_common_list);
        app_common_refresh = (PtrClassicFrameLayout) view.findViewById(R.id.app_common_refresh);
        food_sc_home_kc_tv_start_time = (TextView) view.findViewById(R.id.food_sc_home_kc_tv_start_time);
        food_sc_home_kc_tv_end_time = (TextView) view.findViewById(R.id.food_sc_home_kc_tv_end_time);
        food_sc_home_kc_edt_code = (EditText) view.findViewById(R.id.food_sc_home_kc_edt_code);
        food_img_icon_search = (ImageView) view.findViewById(com.gallerix.y_15_self_check.R.id.food_img_icon_search);
        app_common_img_qr = (ImageView) view.findViewById(R.id.app_common_img_qr);
        food_sc_home_kc_edt_code.setHint("请输入条形码或名称");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        // The pull-to-refresh layout keeps its header visible while loading; ptrHandler decides
        // when a pull is allowed and what it starts.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);

        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(getActivity());
        // The picker is limited to dates from 1900 to 2050 and opens on today's date.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        food_sc_home_kc_tv_start_time.setOnClickListener(showDateClickListener);
        food_sc_home_kc_tv_end_time.setOnClickListener(showDateClickListener);
        food_sc_home_kc_edt_code.setOnKeyListener(searchKeyListener);
        app_common_list.addOnScrollListener(onScrollListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        // The search icon is looked up from a different resource class and may be missing from
        // this layout, so it is only wired when found.
        if (food_img_icon_search != null)
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
    }
    private void bindView(){
        // The adapter is replaced only when the new list is non-empty; otherwise the previous
        // adapter stays in place.
        if (spkcEntity != null)
            if (spkcEntity.getListObject().size() > 0) {
                spkcListAdapter = new LT_SPKCListAdapter(getActivity(), getActivity(),spkcEntity.getListObject());
                app_common_list.setAdapter(spkcListAdapter);
            }
    }
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The scan screen is started without asking for a result; a scanned code comes back
            // through CodeReceiver, not onActivityResult.
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            startActivity(intent);
        }
    };
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            //　按回车键查询
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // No key action is checked, so both the down and the up event of one Enter press
                // reach this branch. Returning false lets the EditText handle the key as well.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };
    /**
     * 时间对话框点击
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both date fields share this listener and the one dialog; the view id decides which
            // field the next confirm writes to.
            switch (v.getId()) {
                case R.id.food_sc_home_kc_tv_start_time:
                    choseTag = 0;
                    break;
                case R.id.food_sc_home_kc_tv_end_time:
                    choseTag = 1;
                    break;
            }
            datePickerDialog.show();
        }
    };
    /**
     * 取消时间选择
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };
    /**
     * 选择时间
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each confirmed date is stored, shown, and starts an immediate first-page reload that
            // uses the new filter.
            if (choseTag == 0) {
                start_time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                food_sc_home_kc_tv_start_time.setText(start_time);
                updateListData();
            } else {
                end_time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                food_sc_home_kc_tv_end_time.setText(end_time);
                updateListData();
            }
            datePickerDialog.dismiss();
        }
    };
    // 加载更多
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        //用来标记是否正在向最后一个滑动
        boolean isSlidingToLast = false;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当滚动停止
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 判断是否滚动到底部
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // Example: with 10 items, load-more fires when position 9 is completely visible,
                // the scroll has stopped, and the last movement was downward.
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        LogUtil.e("加载更多", "加载更多");
                        if (!isLoadMore) {
                            isLoadMore = true;
                            onLoadMore();
                        }
                }
            }
        }
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //dy大于0 为向下滑动，小于0为向上滑动
            if (dy > 0) {
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }
    };

    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // A pull starts a refresh only when the list is already scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };
    /**
     * Waits 100 ms, then sends message 1 to handlerRefresh, which runs updateListData on the
     * handler's thread.
     */
    public void setOnRefresh() {
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }
    private FrameLayout.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };
    /**
     * Same delayed-message pattern as setOnRefresh, but sends to handlerLoadMore, which runs
     * addListData.
     */
    public void onLoadMore() {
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
     * Created with no Looper argument, so it is bound to the thread that constructs the fragment;
     * messages other than 1 are ignored.
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateListData();
                    break;
            }
        }
    };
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
    private void updateListData(){
        // Starting over at page 1 means any later load-more continues from page 2 of the new
        // filter.
        page = 1;
        String url = SystemConfig.URL.GetStore;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page",page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(getActivity(), "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(getActivity(), "userkey"));
        // Date filters are only sent once they are set. The code field is sent as barcode when
        // StringTool.isNum accepts it, and as msdname otherwise. An empty field sends neither.
        if(start_time.length() != 0)
            params.addBodyParameter("stime", start_time);
        if(end_time.length() != 0)
            params.addBodyParameter("etime", end_time);
        if(food_sc_home_kc_edt_code.getText().toString().length() != 0)
            if(StringTool.isNum(food_sc_home_kc_edt_code.getText().toString())){
                params.addBodyParameter("barcode",food_sc_home_kc_edt_code.getText().toString());
            }else{
                params.addBodyParameter("msdname",food_sc_home_kc_edt_code.getText().toString());
            }
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // getActivity is null once the fragment is detached, so the toast is skipped; the
                // failure layout is still shown.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                }
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                // Runs after either success or error, so the pull-to-refresh header is always
                // released.
                app_common_refresh.refreshComplete();

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // spkcEntity is replaced before its flag and list are checked. A false flag or an
                // empty list shows the failure layout and keeps the old adapter.
                spkcEntity = JSONHelper.getObject(result, LT_SPKCEntity.class);
                if (spkcEntity.isTerminalExistFlag()) {
                    if (spkcEntity.getListObject().size() > 0) {
                        common_layout_failure.setVisibility(View.GONE);
                        bindView();
                    } else {
                        common_layout_failure.setVisibility(View.VISIBLE);
                    }
                } else {
                    common_layout_failure.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    private void addListData() {
        // Example: after a refresh page is 1, so this request asks for page 2; if it fails,
        // onError sets page back to 1.
        page += 1;
        String url = SystemConfig.URL.GetStore;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page +"");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(getActivity(), "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(getActivity(), "userkey"));
        // Unlike updateListData, these filters are sent even when empty, and the code text is
        // always sent as either barcode or msdname.
        params.addBodyParameter("stime", start_time);
        params.addBodyParameter("etime", end_time);
        if(StringTool.isNum(food_sc_home_kc_edt_code.getText().toString())){
            params.addBodyParameter("barcode",food_sc_home_kc_edt_code.getText().toString());
        }else{
            params.addBodyParameter("msdname",food_sc_home_kc_edt_code.getText().toString());
        }
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page -= 1;
                LogUtil.e("HTTPERROR", ex.getMessage());
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                }
                isLoadMore = false;
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                LT_SPKCEntity entity = JSONHelper.getObject(result, LT_SPKCEntity.class);
                try {
                    // Each new item is appended to the existing list. An empty page shows a toast
                    // but leaves page raised.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            spkcEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(getActivity(), "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(getActivity(), "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page -= 1;
                }
                // Runs after either branch and then clears isLoadMore, so the next time the list
                // reaches the bottom a new request can start.
                spkcListAdapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(getActivity(), getActivity())) {
                }
                // Returning false tells xUtils not to use the cached body as the result, so
                // onSuccess receives the network response.
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // The receiver is nulled after unregistering so a repeated onDestroy does not unregister
        // it twice.
        if (codeReceiver != null) {
            getActivity().unregisterReceiver(codeReceiver);
            codeReceiver = null;
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 with the current filters, including the return from the scan
        // screen.
        updateListData();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
}
