/*
 * Shows a paged list of exams, filtered by status, pass result and exam type, all read from the
 * fragment arguments. onStart binds the views, reads the arguments, sets the refresh listeners and
 * builds a new adapter over the shared mAgentList; onResume then asks for page 1. Pull-to-refresh
 * and the retry image reset page to 1 and replace the list, while load-more raises page and
 * appends. Each successful answer goes through the single callback in initOkHttp, which fills the
 * list and switches between the list and the failure layout. Tapping a row opens the exam page or
 * the result page, chosen by that row's own status.
 */
package cn.mellavan.bright_kitchen.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.Activity.IndependentTestActivity;
import cn.mellavan.bright_kitchen.Activity.TestResultActivity;
import cn.mellavan.bright_kitchen.bean.OnlinetestBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.gallerix.y_19_exam_control.bean.ClickEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    说明：在线考试fragment
 */
public class OnlineTestFragment extends Fragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * The response callback changes this list in place and then notifies the adapter that was
     * built over it.
     */
    private List<OnlinetestBean.DataListBean> mAgentList = new ArrayList<>();
    private CommonAdapter<OnlinetestBean.DataListBean> mAgentAdapter;
    /**
     * Number of the page asked for next, sent with rows=10. Refresh, retry and resume reset it to
     * 1, and each load-more raises it by one.
     */
    private int page = 1;
    private FrameLayout common_layout_failure;
    private ImageView common_failure_tv_info_img;
    /**
     * Filter values read from the arguments in initView. examstatus and ispass pick one of four
     * request forms, and examtype is the code sent as the examtype parameter.
     */
    private String examstatus;
    /**
     * Starts empty, which is also the code used for 在线考试. An unmatched type name keeps the
     * previous value.
     */
    private String examtype="";
    private String ispass;

    public OnlineTestFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_online_test, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so ClickEvent posts reach this
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the views, listeners and arguments are set up again and a new
        // adapter is built each time. It runs before onResume, whose first request needs them.
        initView();
    }

    /**
     * Subscribed on the main thread to ClickEvent, which this fragment itself posts from rows in
     * environments 6 and 8; this handler does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(ClickEvent event) {
    }

    /**
     * Finds the views on getView(), so it needs the layout inflated in onCreateView. The list view
     * id comes from the R class of another module.
     */
    private void initView() {
        View view = getView();
        recyclerView = (RecyclerView) view.findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        common_layout_failure = (FrameLayout) view.findViewById(R.id.common_layout_failure);
        common_failure_tv_info_img = (ImageView) view.findViewById(R.id.common_failure_tv_info_img);
        // Tapping the failure image does the same as a pull-to-refresh: it goes back to page 1 and
        // replaces the list.
        common_failure_tv_info_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                // Maps the filters to a request. Both empty sends empty status and pass values;
                // status "0" with no pass flag sends ("0", ""); status "1" sends pass flag "1" or
                // "0" with it. Any other combination sends no request.
                if (TextUtils.isEmpty(examstatus) && TextUtils.isEmpty(ispass)) {
                    initOkHttp("", "",examtype,false);
                } else if (examstatus.equals("0") && TextUtils.isEmpty(ispass)) {
                    initOkHttp("0", "",examtype,false);
                } else if (examstatus.equals("1") && ispass.equals("1")) {
                    initOkHttp("1", "1",examtype,false);
                } else if (examstatus.equals("1") && ispass.equals("0")) {
                    initOkHttp("1", "0",examtype,false);
                }
                // Closes the refresh indicator as soon as the request is sent, not when its answer
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        Bundle bundle = getArguments();
        examstatus = bundle.getString("examstatus");
        String name=bundle.getString("examtype");
        // Turns the exam type name from the arguments into the code sent to the server. For
        // example, 抽查考试 becomes "1" and 自主考试 becomes "6".
        switch (name){
            case "在线考试":
                examtype="";
                break;
            case "抽查考试":
                examtype="1";
                break;
            case "自主考试":
                examtype="6";
                break;
        }
        ispass=bundle.getString("ispass");
        initRecycleView();
        okAdapter();
    }

    /**
     * Asks the server for one page of exams. type and passFlag are the status and pass filters.
     * whether is true for a load-more, which appends rows, and false for a first page or refresh,
     * which replaces them.
     */
    private void initOkHttp(String type, String passFlag,String examtype,boolean whether) {
       HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(getActivity(), "userkey"));
        params.put("examstatus", type);
        params.put("ispass", passFlag);
        params.put("examtype",examtype);//抽查考试  ExamType  1
        // Accounts whose stored isEmployee value is TEST also send flag 1 and their stored login
        // name as idcard.
        if (SystemUtils.getSharedPreferences(getActivity(), "isEmployee").equals("TEST")) {
            params.put("flag", "1");
            params.put("idcard",  SystemUtils.getSharedPreferences(getActivity(), "loginname"));
        }
        params.put("page", page + "");
        params.put("rows", "10");
        LogUtil.e("params", params.toString());
        // The callback runs on the main looper, so it can touch the views and the adapter
        // directly.
        OKHttp3Task.newInstance(params, Looper.getMainLooper()).test().
                responseBean(SystemConfig.URL.ONLINE_TEST, new IBeanCallBack<OnlinetestBean>() {
                    @Override
                    public void success(String result, OnlinetestBean onlinetestBean) {
                        // An answer that comes after the fragment left its activity is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        if (onlinetestBean.isTerminalExistFlag()) {
                            List<OnlinetestBean.DataListBean> dataList = onlinetestBean.getDataList();
                            // A refresh replaces the old rows, so one that returns no rows
                            // empties the list.
                            if (!whether) {
                                mAgentList.clear();
                            }
                            if (dataList != null && dataList.size() > 0) {
                                mAgentList.addAll(onlinetestBean.getDataList());
                            } else {
                                Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                            }
                            // Also called after a refresh that added nothing, so a cleared list
                            // shows as empty.
                            mAgentAdapter.notifyDataSetChanged();
                        } else {
                            // When the server flag is false, the list is left as it was and only
                            // the error message is shown.
                            Toast.makeText(getContext(), onlinetestBean.getErrMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // The failure layout is shown only when the first page leaves the list
                        // empty; a later answer that leaves rows in it shows the rows again.
                        if (page == 1 && mAgentList.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            common_layout_failure.setVisibility(View.VISIBLE);
                        } else if (mAgentList.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            common_layout_failure.setVisibility(View.GONE);
                        }
                    }

                    // A failed request leaves the list and views unchanged. page keeps the value
                    // set before the call, so after a failed load-more the next one asks for the
                    // page after it.
                    @Override
                    public void fail(String result) {

                    }
                });
    }

    private void initRecycleView() {
        /*
          smartrefreshlayout刷新与加载更多回调
         */
        if (refreshLayout != null) {
            refreshLayout.setHeaderHeight(DensityUtil.px2dp(120));
            refreshLayout.setFooterHeight(DensityUtil.px2dp(100));
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // The same four-way filter mapping as the retry listener, with whether=false
                    // so the answer replaces the list.
                    page = 1;
                    if (TextUtils.isEmpty(examstatus) && TextUtils.isEmpty(ispass)) {
                        initOkHttp("", "",examtype,false);
                    } else if (examstatus.equals("0") && TextUtils.isEmpty(ispass)) {
                        initOkHttp("0", "",examtype,false);
                    } else if (examstatus.equals("1") && ispass.equals("1")) {
                        initOkHttp("1", "1",examtype,false);
                    } else if (examstatus.equals("1") && ispass.equals("0")) {
                        initOkHttp("1", "0",examtype,false);
                    }
                    refreshLayout.finishRefresh();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // page is raised before the request and not lowered when the answer has no
                    // rows. Each load-more past the last page therefore asks for a further page
                    // and shows the no-more-data toast.
                    page = page + 1;
                    if (TextUtils.isEmpty(examstatus) && TextUtils.isEmpty(ispass)) {
                        initOkHttp("", "",examtype,true);
                    } else if (examstatus.equals("0") && TextUtils.isEmpty(ispass)) {
                        initOkHttp("0", "",examtype,true);
                    } else if (examstatus.equals("1") && ispass.equals("1")) {
                        initOkHttp("1", "1",examtype,true);
                    } else if (examstatus.equals("1") && ispass.equals("0")) {
                        initOkHttp("1", "0",examtype,true);
                    }
                    // As with refresh, the footer is closed right after the request is sent.
                    refreshLayout.finishLoadMore();
                }
            });
        }
    }

    private void okAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        // Binds each row from the row's own fields. Holders are reused, so the two status branches
        // each set the visibility of tv3, tv4 and tv6 both ways.
        mAgentAdapter = new CommonAdapter<OnlinetestBean.DataListBean>(getActivity(), R.layout.item_online_test, mAgentList) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, OnlinetestBean.DataListBean dataListBean, final int position) {
                // These locals shadow the fragment's filter fields, so the rest of convert and the
                // click listener use the row's status, not the list filter.
                String examstatus = dataListBean.getExamstatus();
                String ispass = dataListBean.getIspass();
                // Rows with status "1" get the pass or fail icon from ispass, plus the examiner
                // name and exam time. A pass value other than "1" or "0" leaves whatever image the
                // reused holder had.
                if (examstatus.equals("1")) {
                    if (ispass.equals("1")) {
                        holder.setImageResource(R.id.online_test_iv, R.drawable.hege);
                    } else if (ispass.equals("0")) {
                        holder.setImageResource(R.id.online_test_iv, R.drawable.buhege);
                    }
                    holder.setVisible(R.id.online_test_tv3, false);
                    holder.setVisible(R.id.online_test_tv6, true);
                    //待考三行 ，考过2行
                    holder.setVisible(R.id.online_test_tv4, false);
                    holder.setText(R.id.online_test_tv5, "考试人员:" + dataListBean.getExamername());
                    holder.setText(R.id.online_test_tv6, "考试时间:" + dataListBean.getExametime());
                } else {
                    holder.setVisible(R.id.online_test_tv3, true);
                    holder.setVisible(R.id.online_test_tv6, false);
                    holder.setVisible(R.id.online_test_tv4, true);
                    holder.setImageResource(R.id.online_test_iv, R.drawable.daikao);
                    holder.setText(R.id.online_test_tv4, "发起时间:" + dataListBean.getCreatedate());
                    holder.setText(R.id.online_test_tv5, "考试人员:" + dataListBean.getExaminers());
                    holder.setText(R.id.online_test_tv3, "截止时间:" + dataListBean.getEndtime());
                }
                holder.setVisible(R.id.online_test_tv2, true);
                String examtitle="";
                // Prefixes the title by exam type. Type "3" also hides tv3, and type "4" adds no
                // prefix and appends the registration number to tv5. Example: type "1", title T,
                // sponsor type "1" and paper P give tv1 "(抽查) T-P".
                switch (dataListBean.getExamtype()) {
                    case "1":
                        examtitle="(抽查) " + dataListBean.getExamtitle();
                        holder.setVisible(R.id.online_test_tv5, true);
                        break;
                    case "2":
                        examtitle="(销分) " + dataListBean.getExamtitle();
                        holder.setVisible(R.id.online_test_tv5, true);
                        break;
                    case "3":
                        examtitle="(商户解锁考试) " + dataListBean.getExamtitle();
                        holder.setVisible(R.id.online_test_tv3, false);
                        break;
                    case "4":
                        examtitle= dataListBean.getExamtitle();
                        holder.setVisible(R.id.online_test_tv5, true);
                        holder.setVisible(R.id.online_test_tv3, false);
                        holder.setText(R.id.online_test_tv5, "考试人员:" + dataListBean.getExaminers() + "(" + dataListBean.getRegistrationnumber() + ")");
                        break;
                    case "6":
                        examtitle = "(自主) " + dataListBean.getExamtitle();
                        holder.setVisible(R.id.online_test_tv5, true);
                        // ViewHolders are recycled: tv2 is hidden only for type "6" and shown
                        // again above the switch for a reused row of another type.
                        holder.setVisible(R.id.online_test_tv2, false);
                        break;
                    default:
                        break;
                }
                // Sponsor type "2" shows the title without the paper number. Types "1", "3" and
                // any other value append it; "3" names the enterprise and the rest name the
                // organization.
                if (dataListBean.getSponsortype().equals("1")) {
                    holder.setText(R.id.online_test_tv2, "发起机构:" + dataListBean.getOrgname());
                    holder.setText(R.id.online_test_tv1, examtitle + "-" + dataListBean.getPaperno());
                } else if (dataListBean.getSponsortype().equals("2")) {
                    holder.setText(R.id.online_test_tv2, "发起人:" + "自主考试");
                    holder.setText(R.id.online_test_tv1, examtitle);
                } else if (dataListBean.getSponsortype().equals("3")) {
                    holder.setText(R.id.online_test_tv2, "发起企业:" + dataListBean.getEntname());
                    holder.setText(R.id.online_test_tv1, examtitle + "-" + dataListBean.getPaperno());
                } else {
                    holder.setText(R.id.online_test_tv2, "发起机构:" + dataListBean.getOrgname());
                    holder.setText(R.id.online_test_tv1, examtitle + "-" + dataListBean.getPaperno());
                }
                // A final copy so the click listener can capture the title built above.
                final String finalExamtitle = examtitle;
                holder.setOnClickListener(R.id.online_test_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row with status "0" opens the exam, and any other status opens the
                        // result page.
                        if (examstatus.equals("0")) {
                            //环境6、8下通过事件通知，其余环境直接打开考试页面
                            if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
                                ClickEvent event = new ClickEvent();
                                event.setData(dataListBean);
                                event.setStr(finalExamtitle);
                                // The position sent is always 0, not the row's position.
                                event.setPosition(0);
                                EventBus.getDefault().post(event);
                            } else {
                                Intent intent = new Intent(getActivity(), IndependentTestActivity.class);
                                intent.putExtra("bean", dataListBean);
                                intent.putExtra("examtitle", finalExamtitle);
                                // Here "id" carries the row id, while the result page below gets
                                // the exam id under the same key.
                                intent.putExtra("id", dataListBean.getId() + "");
                                intent.putExtra("examid", dataListBean.getExamid() + "");
                                intent.putExtra("examiner", dataListBean.getExaminers());
                                intent.putExtra("userid", dataListBean.getUserid());
                                intent.putExtra("idcard", dataListBean.getRegistrationnumber());
                                intent.putExtra("examtype", dataListBean.getExamtype());
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), TestResultActivity.class);
                            intent.putExtra("id", dataListBean.getExamid());
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(mAgentAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches page 1 on every resume, replacing the current list. page is reset here, as a
        // refresh resets it, so a later load-more goes on from page 2.
        page = 1;
        if (TextUtils.isEmpty(examstatus) && TextUtils.isEmpty(ispass)) {
            initOkHttp("", "",examtype,false);
        } else if (examstatus.equals("0") && TextUtils.isEmpty(ispass)) {
            initOkHttp("0", "",examtype,false);
        } else if (examstatus.equals("1") && ispass.equals("1")) {
            initOkHttp("1", "1",examtype,false);
        } else if (examstatus.equals("1") && ispass.equals("0")) {
            initOkHttp("1", "0",examtype,false);
        }
        // Only the refresh indicator is closed here; the request started above is still running.
        refreshLayout.finishRefresh();
    }
}
