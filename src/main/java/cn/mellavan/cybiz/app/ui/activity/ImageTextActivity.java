/*
 * Reads the launch extras once in onCreate and sets up the chapter adapter over the chapters
 * field. Loading is left to onResume, which sends the user key, courseid and staffcard to the
 * study detail endpoint each time the screen shows. The reply refills chapters in place and stores
 * studystaffid. Each row passes studystaffid on, with its chapter id, path and pages read, when it
 * opens ImageText_listActivity. Because onResume runs again after that screen closes, the progress
 * it saved appears on return.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.mellavan.StudyDetailEntity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 图文学习: one image and text course ("courseid") for one staff member ("staffcard"): its chapters
 * with the pages read, and the photo taken before studying ("img"), when there is one. A chapter
 * opens in ImageText_listActivity.
 */
public class ImageTextActivity extends CustomActivity {

    LinearLayout ccwbCommonTitleBarLayoutLeft;
    TextView ccwbCommonTitleBarTvTitle;
    TextView tvNameExam;
    ImageView imgP;
    TextView checkStatusTv;
    RecyclerView imageTextRv;
    LinearLayout verify_layout;

    private String courseid;
    private String staffcard;
    /**
     * Known only after the first reply; until then it is 0, so a chapter opened before the load
     * finishes passes 0.
     */
    private long studystaffid;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<StudyDetailEntity.DataBean.DetailListBean> chapters = new ArrayList<>();
    private CommonAdapter<StudyDetailEntity.DataBean.DetailListBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_text);
        // Must run before the setText and setVisibility calls below, which use the view fields it
        // fills.
        ButterKnife.bind(this);
        courseid = getIntent().getStringExtra("courseid");
        staffcard = getIntent().getStringExtra("staffcard");
        String title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to 图文学习.
        ccwbCommonTitleBarTvTitle.setText(StringTool.isEmpty(title) ? "图文学习" : title);
        tvNameExam.setText("学员：" + getIntent().getStringExtra("staffname"));
        String img = getIntent().getStringExtra("img");
        // The verification header keeps its layout state unless a photo path was passed; if that
        // file fails to load, the default head image is shown.
        if (!StringTool.isEmpty(img)) {
            verify_layout.setVisibility(View.VISIBLE);
            Glide.with(this).load(new File(img)).apply(new RequestOptions().error(R.drawable.cy_a_head)).into(imgP);
            checkStatusTv.setText("已拍照验证");
        }
        mAdapter = new CommonAdapter<StudyDetailEntity.DataBean.DetailListBean>(this, R.layout.video_item_layout, chapters) {
            @Override
            protected void convert(ViewHolder holder, final StudyDetailEntity.DataBean.DetailListBean bean, int position) {
                Glide.with(ImageTextActivity.this).load(bean.getPageimg())
                        .apply(new RequestOptions().error(R.drawable.picture_1)).into((ImageView) holder.getView(R.id.img_icon));
                holder.setText(R.id.tv_content, bean.getTitle());
                holder.setText(R.id.video_duration_tv, "共" + bean.getPagenumAll() + "页");
                holder.setText(R.id.last_study_time_tv, "上次学习:" + bean.getStaffcreated());
                // The last study time shows only when at least one page was read.
                holder.setVisible(R.id.last_study_time_tv, bean.getPagenum() > 0);
                // Example: 0 pages read gives 未学习, 10 of 10 gives 已完成, and 3 of 10 gives 3/10页.
                if (bean.getPagenum() <= 0) {
                    holder.setText(R.id.study_progress_tv, "未学习");
                } else if (bean.getPagenum() >= bean.getPagenumAll()) {
                    holder.setText(R.id.study_progress_tv, "已完成");
                } else {
                    holder.setText(R.id.study_progress_tv, bean.getPagenum() + "/" + bean.getPagenumAll() + "页");
                }
                holder.setOnClickListener(R.id.item_prefers_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ImageTextActivity.this, ImageText_listActivity.class);
                        intent.putExtra("courseid", courseid);
                        intent.putExtra("coursedetailid", bean.getId());
                        intent.putExtra("studystaffid", studystaffid);
                        intent.putExtra("title", bean.getTitle());
                        intent.putExtra("path", bean.getPath());
                        // The reader opens at this page and saves only when the user reads past
                        // it.
                        intent.putExtra("pagenum", bean.getPagenum());
                        startActivity(intent);
                    }
                });
            }
        };
        imageTextRv.setLayoutManager(new LinearLayoutManager(this));
        imageTextRv.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pages read change while a chapter is open, so the course is fetched on every return.
        requestData();
    }

    /**
     * Only the title bar's left area closes the screen; any other view id does nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.ccwb_common_title_bar_layout_left) {
            finish();
        }
    }

    private void requestData() {
        RequestParams params = new RequestParams(SystemConfig.URL.VIDEO_STUDY_DETAIL);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // String.valueOf turns a missing extra into the text "null" rather than leaving the
        // parameter out.
        params.addBodyParameter("courseid", String.valueOf(courseid));
        params.addBodyParameter("staffcard", String.valueOf(staffcard));
        LogUtil.e("url", SystemConfig.URL.VIDEO_STUDY_DETAIL);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                StudyDetailEntity entity = JSONHelper.getObject(result, StudyDetailEntity.class);
                // A reply that does not parse or has no data leaves the previous chapters and
                // studystaffid on screen.
                if (entity == null || entity.getData() == null) {
                    Toast.makeText(ImageTextActivity.this, "获取课程失败", Toast.LENGTH_LONG).show();
                    return;
                }
                studystaffid = entity.getStudystaffid();
                // Cleared before the null check on the list, so a course with no chapters shows an
                // empty list, not the previous one.
                chapters.clear();
                if (entity.getData().getDetailList() != null) {
                    chapters.addAll(entity.getData().getDetailList());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows a toast; chapters from the last successful load
                // stay on screen.
                Toast.makeText(ImageTextActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
