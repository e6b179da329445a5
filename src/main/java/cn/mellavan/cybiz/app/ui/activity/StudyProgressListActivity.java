/*
 * Pages one staff member's course progress from STUDY_PROGRESS_LIST into a recycler view and opens
 * a tapped course in the matching study screen. onResume calls onRefresh, which resets to page 1
 * and calls updateListData. The load-more footer and its reload button raise page and call the
 * same method, so page is shared state that every reply reads to decide whether to replace the
 * list or append to it. Before a video course opens, toStudy may go through the camera first:
 * onActivityResult stores the photo path in this activity's own intent and calls toStudy again,
 * with photoCourse holding the tapped course across that round trip.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.bean.StudyProgressListEntity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.loadmore.LoadMoreFooter;
import cn.mellavan.cybiz.app.loadmore.LoadMoreListener;
import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_15_self_check.util.DateUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * One staff member's study progress: the courses of the type in "coursestype" ("1" video, "2"
 * image and text) with how far each was studied. A tap opens the course to study it.
 */
public class StudyProgressListActivity extends CustomActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.recyclerView)
    private LoadMoreRecyclerView mRecyclerView;
    @ViewInject(R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.tv_default_info)
    private TextView tvDefaultInfo;
    @ViewInject(R.id.ll_view_default)
    private LinearLayout llViewDefault;

    /**
     * Next page to request, starting at 1; onRefresh resets it and each load-more adds one.
     */
    private int page = 1;
    /**
     * Page size sent to the server; a reply with fewer rows than this is taken as the last page.
     */
    private int rows = 10;
    private CommonAdapter<StudyProgressListEntity.RowsBean> mAdapter;
    /**
     * Backing list the adapter renders; a page 1 reply clears it and later pages append to it.
     */
    private List<StudyProgressListEntity.RowsBean> progressList = new ArrayList<>();
    private String coursestype;
    private String staffcard;
    private String staffname;
    private String searchType;
    /**
     * Course tapped when a photo was needed, kept so toStudy can continue with it once the photo
     * is saved; it also goes into the saved state bundle, because the activity may be recreated
     * while the camera is in front.
     */
    private StudyProgressListEntity.RowsBean photoCourse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        x.view().inject(this);
        coursestype = getIntent().getStringExtra("coursestype");
        staffcard = getIntent().getStringExtra("staffcard");
        staffname = getIntent().getStringExtra("staffname");
        searchType = getIntent().getStringExtra("searchType");
        if (savedInstanceState != null) {
            // Restores the course saved by onSaveInstanceState, so a photo result delivered to a
            // recreated activity still knows which course to open.
            photoCourse = (StudyProgressListEntity.RowsBean) savedInstanceState.getSerializable("photoCourse");
        }
        // Any coursestype other than "2", including null, gets the video title.
        ccwbCommonTitleBarTvTitle.setText("2".equals(coursestype) ? "图文学习进度" : "视频学习进度");
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Progress changes while a course is studied, so the list is reloaded on every return.
        onRefresh();
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request, so the reply sees a page above 1 and appends
                // instead of clearing.
                page++;
                updateListData();
            }
        });
        mRecyclerView.setOnClickReloadListener(new LoadMoreFooter.OnClickReloadListener() {
            @Override
            public void onClickReload() {
                page++;
                updateListData();
            }
        });
        // Each row shows the course title, the time studied and the percent as the server sent it;
        // tapping the row opens the course through toStudy.
        mAdapter = new CommonAdapter<StudyProgressListEntity.RowsBean>(this, R.layout.item_staffstudy, progressList) {
            @Override
            protected void convert(ViewHolder holder, final StudyProgressListEntity.RowsBean bean, int position) {
                holder.setText(R.id.staff_name, bean.getTitle());
                holder.setText(R.id.study_time, "学习时间：" + bean.getCreated());
                holder.setText(R.id.study_state, bean.getPercent());
                holder.setOnClickListener(R.id.item_prefers_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toStudy(bean);
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Video courses play in ArtplayerActivity, image and text courses open in ImageTextActivity;
     * both take the course and the staff member, and the photo taken before studying, if any. A
     * video course needs that photo: without one, it is taken first (request 203).
     */
    private void toStudy(StudyProgressListEntity.RowsBean bean) {
        // The check reads "img" from this activity's intent, which onActivityResult fills, so
        // after one photo every further video course opens without the camera.
        if (!"2".equals(coursestype) && StringTool.isEmpty(getIntent().getStringExtra("img"))) {
            photoCourse = bean;
            // ACTION_IMAGE_CAPTURE with no output file returns its bitmap in the "data" extra,
            // which onActivityResult reads.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 203);
            return;
        }
        Intent intent = new Intent(this, "2".equals(coursestype) ? ImageTextActivity.class : ArtplayerActivity.class);
        intent.putExtra("courseid", bean.getCourseid());
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("staffcard", staffcard);
        intent.putExtra("staffname", staffname);
        intent.putExtra("img", getIntent().getStringExtra("img"));
        startActivity(intent);
    }

    /**
     * The thumbnail is kept as KitchenHomeActivity2 keeps its request-203 photo: fitted to 800x800,
     * stamped with the time and saved under it; it serves every course opened from this list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 203 && resultCode == RESULT_OK) {
            // The file is named after the current time to the second, under FILERESOURCES.
            String img = SystemConfig.AndroidConfig.FILERESOURCES + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            Bitmap comp = ImageUtil.zoomBitmap((Bitmap) data.getParcelableExtra("data"), 800, 800);
            // The watermark is the current date and time in red at size 30, at the left edge and
            // 10 pixels above the bottom; the result is written as JPEG to the file named above.
            WatermarkUtil.save(WatermarkUtil.addTextWatermark(comp, DateUtil.getSystemDateTime(), 30,
                    Color.RED, 0, comp.getHeight() - 10, true), new File(img), Bitmap.CompressFormat.JPEG, true);
            // Storing the path in the intent lets toStudy pass its check and forward "img" on this
            // tap and every later one.
            getIntent().putExtra("img", img);
            toStudy(photoCourse);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; photoCourse stays null until a video course asks for
        // a photo.
        outState.putSerializable("photoCourse", photoCourse);
    }

    /**
     * Posts one page with the user key from shared preferences; only page 1 shows the swipe
     * spinner, and onFinished hides it whatever the outcome.
     */
    private void updateListData() {
        if (page == 1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        RequestParams params = new RequestParams(SystemConfig.URL.STUDY_PROGRESS_LIST);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("staffcard", staffcard);
        params.addBodyParameter("coursestype", coursestype);
        // A missing searchType is sent as an empty string rather than left out.
        params.addBodyParameter("searchtype", searchType == null ? "" : searchType);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        LogUtil.e("url", SystemConfig.URL.STUDY_PROGRESS_LIST);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Clearing inside the reply keeps the old rows on screen until the new first page
                // arrives.
                if (page == 1) {
                    progressList.clear();
                }
                StudyProgressListEntity entity = JSONHelper.getObject(result, StudyProgressListEntity.class);
                // A reply that doesn't parse, or has no rows, adds nothing and is then treated as
                // the last page below.
                List<StudyProgressListEntity.RowsBean> rowList = entity == null ? null : entity.getRows();
                if (rowList != null) {
                    progressList.addAll(rowList);
                }
                mAdapter.notifyDataSetChanged();
                // Worked case with rows 10: 23 courses arrive as 10, 10 and 3; the third reply has
                // fewer than 10 rows, so the footer shows its end state and load-more is turned
                // off. An empty first page instead replaces the list with the no-data view.
                if (page == 1 && progressList.isEmpty()) {
                    onLoadFailure(R.string.str_no_data);
                } else if (rowList == null || rowList.size() < rows) {
                    mRecyclerView.loadMoreEnd();
                    mRecyclerView.setCanloadMore(false);
                } else {
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request on any page replaces the list with the error view; the next
                // onRefresh shows the list again.
                Toast.makeText(StudyProgressListActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
                onLoadFailure(R.string.str_error);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Hides the list and shows the default view, with the given string resource as its message.
     */
    private void onLoadFailure(int info) {
        mRecyclerView.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(info);
    }

    @Override
    public void onRefresh() {
        // Undoes onLoadFailure and re-enables load-more, which the last page turned off, before
        // reloading page 1.
        mRecyclerView.setVisibility(View.VISIBLE);
        llViewDefault.setVisibility(View.GONE);
        page = 1;
        mRecyclerView.setCanloadMore(true);
        updateListData();
    }
}
