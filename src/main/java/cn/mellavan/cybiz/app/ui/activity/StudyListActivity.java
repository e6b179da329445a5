/*
 * Shows a list of staff study records and lets the user open a staff member's progress or start
 * video training. The intent extras "type" and "from" pick the data source. Types "1" and "2" use
 * the paged staff study list. Other types show an employee's own row built from preferences, or
 * call one of four provider endpoints chosen by "from". Every loader writes into the shared
 * studyList behind the adapter and uses the shared page counter to decide between clearing, the
 * spinner and the load-more state, while pull-to-refresh resets that counter. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.UIHelper;
import cn.mellavan.cybiz.app.common.entity.DaoYeStudyListBean;
import cn.mellavan.cybiz.app.common.entity.ZhongtStudyListBean;
import cn.mellavan.cybiz.app.common.entity.zjzc.StaffStudyListEntity;
import cn.mellavan.cybiz.app.loadmore.LoadMoreFooter;
import cn.mellavan.cybiz.app.loadmore.LoadMoreListener;
import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.cybiz.app.ui.videotrain.SyEmployeeListBean;
import cn.mellavan.cybiz.app.ui.videotrain.VideoTrainActivity2;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener because initRecyclerView registers this
 * activity, so a pull gesture calls onRefresh.
 */
public class StudyListActivity extends CustomActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The view fields stay null until x.view().inject(this) runs in onCreate, so every init method
     * must run after that call.
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.recyclerView)
    private LoadMoreRecyclerView mRecyclerView;

    @ViewInject(com.gallerix.y_15_self_check.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;

    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;

    @ViewInject(R.id.tv_default_info)
    TextView tvDefaultInfo;
    @ViewInject(R.id.ll_view_default)
    LinearLayout llViewDefault;

    /**
     * A 1-based page counter shared by all loaders. Page 1 means clear the list, show the spinner
     * and show the empty placeholder on no data. The load-more and reload listeners increment it,
     * and onRefresh sets it back to 1.
     */
    private int page = 1;
    /**
     * The provider loaders never send this value. They only compare a response against it: fewer
     * than 20 entries ends load-more. The staff list loader uses its own size of 10.
     */
    private int rows = 20;
    private CommonAdapter<StaffStudyListEntity.RowsBean> mAdapter;
    /**
     * This is the same list instance handed to the adapter in initView, so loaders change it in
     * place and then call notifyDataSetChanged. Assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<StaffStudyListEntity.RowsBean> studyList = new ArrayList<>();
    /**
     * Taken from the intent. "1" and "2" select the staff list loader, the title and the progress
     * screen on tap. "3" selects its title and the training dialog. It is forwarded as
     * "coursestype" to later screens.
     */
    private String type;
    /**
     * Selects the provider loader in updateEmployeeData and is forwarded to the staff chooser and
     * the video training screen.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        x.view().inject(this);
        // Both extras are read before initView and updateListData, which branch on them.
        type = getIntent().getStringExtra("type");
        from = getIntent().getStringExtra("from");
        EventBus.getDefault().register(this);
        // initView must run before updateListData, because the employee branch calls
        // mAdapter.notifyDataSetChanged and initView creates mAdapter.
        initRecyclerView();
        initView();
        updateListData();
    }

    private  void updateListData() {
        // Types "1" and "2" go to the server-paged staff list, and any other type goes to the
        // employee or provider path.
        if (type.equals("1")||type.equals("2")) {
            getEmpoyeeData();
        } else {
            // An employee sees only their own row, built from stored preferences with no network
            // call, so only the pull-to-refresh spinner is stopped and no paging callbacks follow.
            if (isEmployee()) {
                StaffStudyListEntity.RowsBean bean = new StaffStudyListEntity.RowsBean();
                bean.setStaffcard(getUserid());
                bean.setPhone(SystemUtils.getSharedPreferences(this, "phone"));
                bean.setStaffname(SystemUtils.getSharedPreferences(this, "userrealname"));
                bean.setEntname(SystemUtils.getSharedPreferences(this, "empcode"));
                studyList.clear();
                studyList.add(bean);
                mAdapter.notifyDataSetChanged();
                hideLoading();
            } else {
                updateEmployeeData();
            }

        }
    }

    private void updateEmployeeData() {
        // A "from" value outside these four loads nothing: no spinner is shown and the list stays
        // empty.
        if (from.equals("SIYANG")) {
            updateSyList();
        } else if (from.equals("DAOYE")) {
            updateDyList();
        } else if (from.equals("XIANGMING")) {
            updateXmList();
        } else if (from.equals("THIRD")) {
            updateZtList();
        }
    }

    private void updateDyList() {
        // The spinner is shown only for the first page, so load-more pages rely on the footer.
        // onFinished hides it under the same condition.
        if (page == 1) {
            showLoading();
        }
        String url;
        // The base address depends on SystemConfig.EVN and is passed through SystemConfig.outside.
        // The stored user id is appended as the last path segment.
        if (SystemConfig.EVN == 8) {
            url = SystemConfig.outside("https://north.study-sync.example/qm/api/v5/sync/study/") + SystemUtils.getSharedPreferences(this, "userid");
        } else {
            url = SystemConfig.outside("https://south.study-sync.example/qm/api/v5/sync/study/") + SystemUtils.getSharedPreferences(this, "userid");
        }
        RequestParams params = new RequestParams(url);
        LogUtil.e("param", params.toString());

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // onLoadError replaces the whole list with the error panel, and it does so on
                // load-more pages too.
                Toast.makeText(StudyListActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
                onLoadError();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Page 1 replaces the list; the URL carries no page, so a later page returns the
                // same rows and only ends load-more.
                if (page == 1) {
                    studyList.clear();
                } else {
                    onLoadMoreEnd();
                    return;
                }
                // The response is parsed into DaoYeStudyListBean, and its data entries are
                // converted by parseToStudy.
                DaoYeStudyListBean entity = JSONHelper.getObject(result, DaoYeStudyListBean.class);
                if (entity.getData() != null) {
                    studyList.addAll(parseToStudy(entity.getData()));
                    mAdapter.notifyDataSetChanged();
                } else {
                    UIHelper.showToast(entity.getMessage());
                }
                // Example: page 1 with null data shows the no-data panel. Page 1 with 15 entries
                // ends load-more. Page 1 with 20 entries calls onLoadMoreComplete. An empty but
                // non-null list on page 1 takes the onLoadMoreEnd branch, so it leaves an empty
                // list rather than the placeholder.
                if (page == 1 && entity.getData() == null) {
                    onLoadNoData();
                } else if (entity.getData() == null || entity.getData().size() < rows) {
                    onLoadMoreEnd();
                } else {
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished follows success or error, so the page 1 spinner is cleared on either
                // outcome.
                if(page == 1) {
                    hideLoading();
                }
            }
        });
    }

    /**
     * Same flow as updateDyList against a single fixed endpoint. It parses ZhongtStudyListBean,
     * takes its message from getMsg and converts the entries with parseToComStudy.
     */
    private void updateZtList() {
        if (page == 1) {
            showLoading();
        }
        String url = SystemConfig.outside("https://www.course-center.example:9001/course/checkEnterStudy/") + SystemUtils.getSharedPreferences(this, "userid");
        RequestParams params = new RequestParams(url);
        LogUtil.e("param", params.toString());

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(StudyListActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
                onLoadError();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                if (page == 1) {
                    studyList.clear();
                } else {
                    onLoadMoreEnd();
                    return;
                }
                ZhongtStudyListBean entity = JSONHelper.getObject(result, ZhongtStudyListBean.class);
                if (entity.getData() != null) {
                    studyList.addAll(parseToComStudy(entity.getData()));
                    mAdapter.notifyDataSetChanged();
                } else {
                    UIHelper.showToast(entity.getMsg());
                }
                // Same decision chain as in updateDyList: null data on page 1 shows the
                // placeholder, and fewer than 20 entries ends load-more.
                if (page == 1 && entity.getData() == null) {
                    onLoadNoData();
                } else if (entity.getData() == null || entity.getData().size() < rows) {
                    onLoadMoreEnd();
                } else {
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

                if(page == 1) {
                    hideLoading();
                }
            }
        });
    }

    /**
     * Identical to updateDyList except for the endpoint used when EVN is not 8. It shares the
     * DaoYeStudyListBean parsing and parseToStudy.
     */
    private void updateXmList() {
        if (page == 1) {
            showLoading();
        }
        String url;
        if (SystemConfig.EVN == 8) {
            url = SystemConfig.outside("https://north.study-sync.example/qm/api/v5/sync/study/") + SystemUtils.getSharedPreferences(this, "userid");
        } else {
            url = SystemConfig.outside("https://east.study-platform.example/qm/api/v5/sync/study/") + SystemUtils.getSharedPreferences(this, "userid");
        }

        RequestParams params = new RequestParams(url);
        LogUtil.e("param", params.toString());

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(StudyListActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
                onLoadError();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                if (page == 1) {
                    studyList.clear();
                } else {
                    onLoadMoreEnd();
                    return;
                }
                DaoYeStudyListBean entity = JSONHelper.getObject(result, DaoYeStudyListBean.class);
                if (entity.getData() != null) {
                    studyList.addAll(parseToStudy(entity.getData()));
                    mAdapter.notifyDataSetChanged();
                } else {
                    UIHelper.showToast(entity.getMessage());
                }
                if (page == 1 && entity.getData() == null) {
                    onLoadNoData();
                } else if (entity.getData() == null || entity.getData().size() < rows) {
                    onLoadMoreEnd();
                } else {
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

                if(page == 1) {
                    hideLoading();
                }
            }
        });
    }

    /**
     * Builds one new RowsBean per entry, in order, and an empty input gives an empty list. The
     * progress column receives the get_time value. The entity name is left unset, so only the
     * employee-built row carries one.
     */
    private List<StaffStudyListEntity.RowsBean> parseToStudy(List<DaoYeStudyListBean.DataBean> data) {
        List<StaffStudyListEntity.RowsBean> list = new ArrayList<>();
        for (DaoYeStudyListBean.DataBean bean : data) {
            StaffStudyListEntity.RowsBean newbean = new StaffStudyListEntity.RowsBean();
            newbean.setStaffname(bean.getReal_name());
            newbean.setPhone(bean.getMobile_phone());
            newbean.setStaffcard(bean.getNational_id());
            newbean.setProgress(bean.getGet_time());
            list.add(newbean);
        }
        return list;
    }

    /**
     * Same mapping shape as parseToStudy for the other provider's entries. Name, telephone and id
     * card fill the name, phone and staff card fields.
     */
    private List<StaffStudyListEntity.RowsBean> parseToComStudy(List<ZhongtStudyListBean.DataDTO> data) {
        List<StaffStudyListEntity.RowsBean> list = new ArrayList<>();
        for (ZhongtStudyListBean.DataDTO bean : data) {
            StaffStudyListEntity.RowsBean newbean = new StaffStudyListEntity.RowsBean();
            newbean.setStaffname(bean.getName());
            newbean.setPhone(bean.getTelephone());
            newbean.setStaffcard(bean.getIdCard());
            // Total viewing time is turned into text by string concatenation because the progress
            // field holds a string.
            newbean.setProgress(bean.getTotalViewingTime()+"");
            list.add(newbean);
        }
        return list;
    }

    /**
     * The user id goes both into the query string and into a parameter named "userid". The parsed
     * rows are already RowsBean objects, so they are added without mapping. Errors toast the
     * exception text instead of the fixed message.
     */
    private void updateSyList() {
        if (page == 1) {
            showLoading();
        }
        String url = SystemConfig.outside("https://portal.training-admin.example/weix/public/userApi/checkEnterStudyApi.xhtml?userId=")
                + SystemUtils.getSharedPreferences(this, "userid");
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        LogUtil.e("param", params.toString());

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(StudyListActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
                onLoadError();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                if (page == 1) {
                    studyList.clear();
                } else {
                    onLoadMoreEnd();
                    return;
                }
                SyEmployeeListBean entity = JSONHelper.getObject(result, SyEmployeeListBean.class);
                if (entity.getRows() != null) {
                    studyList.addAll(entity.getRows());
                    mAdapter.notifyDataSetChanged();
                } else {
                    UIHelper.showToast(entity.getRetMsg());
                }
                if (page == 1 && entity.getRows() == null) {
                    onLoadNoData();
                } else if (entity.getRows() == null || entity.getRows().size() < rows) {
                    onLoadMoreEnd();
                } else {
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

                if(page == 1) {
                    hideLoading();
                }
            }
        });
    }

    /**
     * This is the only loader that sends page and row count, so successive pages return different
     * rows. Credentials and the course type come from preferences and the type extra.
     */
    private void getEmpoyeeData() {
        if (page == 1) {
            showLoading();
        }
        String url = SystemConfig.URL.STAFF_STUDY_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("coursestype", type);
        params.addBodyParameter("page", page + "");
        // The page size sent here is 10, and the end-of-data check below compares against the same
        // 10.
        params.addBodyParameter("rows", 10 + "");
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // Only the URL is logged; the parameters carry the user key
        LogUtil.e("param", url);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(StudyListActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
                onLoadError();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Later pages are not cleared and do not return early, so each page's rows are
                // appended after the earlier ones.
                if (page == 1) {
                    studyList.clear();
                }
                StaffStudyListEntity entity = JSONHelper.getObject(result, StaffStudyListEntity.class);
                // As in the provider branches, an error answer without rows adds nothing. A null or
                // empty page 1 list shows the empty placeholder.
                if (entity.getRows() != null) {
                    studyList.addAll(entity.getRows());
                }
                // The adapter is notified even when nothing was added, which is harmless for an
                // unchanged list.
                mAdapter.notifyDataSetChanged();
                // Example: page 1 with 0 rows shows the no-data panel. Page 2 with 4 rows appends
                // them and ends load-more. A full page of 10 calls onLoadMoreComplete so the next
                // scroll can ask for page 3.
                if (page == 1 && (entity.getRows() == null || entity.getRows().size() == 0)) {
                    onLoadNoData();
                } else if (entity.getRows() == null || entity.getRows().size() < 10) {
                    onLoadMoreEnd();
                } else {
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if(page == 1) {
                    hideLoading();
                }
            }
        });
    }


    private void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    private void onLoadMoreError() {
        mRecyclerView.loadMoreError();
        mRecyclerView.setCanloadMore(false);
    }

    /**
     * Also disables load-more, so further scrolling starts no request until onRefresh turns it
     * back on.
     */
    private void onLoadMoreEnd() {
        mRecyclerView.loadMoreEnd();
        mRecyclerView.setCanloadMore(false);
    }

    /**
     * Hides the recycler and shows the default panel with the error text. Only onRefresh makes the
     * recycler visible again.
     */
    public void onLoadError() {
        mRecyclerView.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(getResources().getString(R.string.str_error));
    }

    /**
     * Same swap as onLoadError, but with the no-data text.
     */
    public void onLoadNoData() {
        mRecyclerView.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(getResources().getString(R.string.str_no_data));
    }

    /**
     * Wires the refresh, load-more and reload callbacks to the shared page and loader path.
     */
    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeResources(com.baidu.ocr.ui.R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the shared dispatcher runs, so each loader sees page
                // > 1 and appends or ends load-more instead of clearing.
                page++;
                updateListData();

            }
        });

        mRecyclerView.setOnClickReloadListener(new LoadMoreFooter.OnClickReloadListener() {
            @Override
            public void onClickReload() {
                // Reloading from the footer takes the same path as load-more, including the page
                // increment.
                page++;
                updateListData();
            }
        });

        // Load-more starts disabled, and none of the loaders enable it. It becomes active only
        // after onRefresh.
        mRecyclerView.setCanloadMore(false);


    }

    private void initView() {
        // Types other than "1", "2" and "3" keep the title from the layout.
        if ("1".equals(type)) {
            ccwbCommonTitleBarTvTitle.setText("视频学习");
        } else if ("2".equals(type)) {
            ccwbCommonTitleBarTvTitle.setText("图文学习");
        } else if ("3".equals(type)) {
            ccwbCommonTitleBarTvTitle.setText("视频培训");
        }
        // Only non-employees get a visible "add" button. The listener is attached either way, so
        // the button's layout visibility decides whether it can be tapped.
        if (!isEmployee()) {
            toolbar_right_btn.setVisibility(View.VISIBLE);
            toolbar_right_btn.setText("添加");
        }
        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterStaffChoosePage();
            }
        });

        // The adapter is created once and bound to studyList, which the loaders mutate.
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<StaffStudyListEntity.RowsBean>(this,
                    R.layout.item_staffstudy, studyList) {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                protected void convert(ViewHolder holder, final StaffStudyListEntity.RowsBean bean, int position) {
                    holder.setText(R.id.staff_name, bean.getStaffname());
                    holder.setVisible(R.id.study_state, false);
                    if (isEmployee()) {
                        holder.setVisible(R.id.study_state, false);
                    }
                    if (type.equals("1")||type.equals("2")) {
                        holder.setText(R.id.study_time, "学习时间：" + bean.getCreated());
                        holder.setText(R.id.study_state, bean.getProgress());
                    }else {
                        holder.setText(R.id.study_time, "身份证号：" + bean.getStaffcard());
                        holder.setText(R.id.study_state, bean.getProgress());
                    }
                    holder.setOnClickListener(R.id.item_prefers_view, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Types "1"/"2" open the per-staff progress list with the course type
                            // and staff identity. Type "3" asks for confirmation first, and any
                            // other type ignores the tap.
                            if (type.equals("1")||type.equals("2")) {
                                Intent intent = new Intent(StudyListActivity.this, StudyProgressListActivity.class);
                                intent.putExtra("coursestype", type);
                                intent.putExtra("staffcard", bean.getStaffcard());
                                intent.putExtra("staffname", bean.getStaffname());
                                startActivity(intent);
                            } else if (type.equals("3")) {
                                showTipDialog(type, bean);
                            }
                    }
                    });

                }
            };
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(mAdapter);
        }
    }


    /**
     * The dialog message is picked by SystemConfig.EVN: 1, 8, or any other value. Both buttons
     * close this activity as well as the dialog. Dismissing the dialog any other way, such as with
     * back, leaves the activity open.
     */
    private void showTipDialog(final String type, final StaffStudyListEntity.RowsBean bean) {
        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this);
        if (SystemConfig.EVN == 1) {
            alertdialogbuilder.setMessage(getString(R.string.trains_tips_gs));
        } else if (SystemConfig.EVN == 8) {
            alertdialogbuilder.setMessage(getString(R.string.trains_tips_nx));
        } else {
            alertdialogbuilder.setMessage(getString(R.string.trains_tips_jx));
        }

        alertdialogbuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // The staff details and "from" are passed so the training screen can identify the
                // staff member and source without this list.
                Intent intent = new Intent(StudyListActivity.this, VideoTrainActivity2.class);
                intent.putExtra("coursestype", type);
                intent.putExtra("staffcard", bean.getStaffcard());
                intent.putExtra("staffname", bean.getStaffname());
                intent.putExtra("staffphone", bean.getPhone());
                intent.putExtra("from", from);
                StudyListActivity.this.startActivity(intent);
                dialog.cancel();
                StudyListActivity.this.finish();
            }
        });
        alertdialogbuilder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                StudyListActivity.this.finish();

            }
        });
        AlertDialog alertdialog1 = alertdialogbuilder.create();
        alertdialog1.show();
    }

    /**
     * Opens the staff chooser with the same course type and source, so a staff member added there
     * belongs to this list's context.
     */
    private void enterStaffChoosePage() {
        Intent intent = new Intent(StudyListActivity.this, StaffListActivity.class);
        intent.putExtra("coursestype", type);
        intent.putExtra("from", from);
        StudyListActivity.this.startActivity(intent);
    }


    /**
     * Opens a GET connection on a new thread with a 3-second connect timeout. On HTTP 200 it posts
     * the raw response stream through EventBus, which delivers it to showPDF on the main thread.
     * Any other status or exception posts nothing, and exceptions are only logged.
     */
    private void downloadPDFInputstream(final String urlStr) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(urlStr);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(3000);
                    connection.setRequestMethod("GET");
                    connection.setDoInput(true);
                    if (connection.getResponseCode() == 200) {
                        EventBus.getDefault().post(connection.getInputStream());
                    }
                } catch (Exception e) {
                    LogUtil.e("StudyList", e.getMessage());
                }
            }
        });
        thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate, so EventBus drops its reference to this activity once
        // the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPDF(final InputStream inputStream) {
    }

    /**
     * Undoes a previous error or no-data swap, then restarts from page 1 so the loader clears and
     * replaces the list. Load-more is enabled after the call returns, which is before the
     * asynchronous response arrives. For an employee, every page rebuilds the same single row.
     */
    @Override
    public void onRefresh() {
        mRecyclerView.setVisibility(View.VISIBLE);
        llViewDefault.setVisibility(View.GONE);
        page = 1;
        updateListData();
        mRecyclerView.setCanloadMore(true);

    }

}
