/*
 * Loads one staff member's record from CY_CYRY_DETAIL using the "id" extra. It fills the
 * certificate fields, the study time line and the list of studied courses. getData posts the
 * request, and only a reply that parses and has its terminal-exist flag set reaches bindView. Any
 * other outcome shows a toast and leaves the screen as laid out.
 */
package cn.mellavan.cybiz.app.ui.cyry;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.CY_CYRYUpdateEntity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 食品安全证：one staff member's food safety certificate (the staff member's "id" extra), with the
 * study time still owed and the courses studied.
 */
public class CY_CYRYFSCActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.fsc_img)
    private ImageView fscImg;
    @ViewInject(R.id.fsc_name_tv)
    private TextView fscNameTv;
    @ViewInject(R.id.fsc_staffcard_tv)
    private TextView fscStaffcardTv;
    @ViewInject(R.id.fsc_createtime_tv)
    private TextView fscCreatetimeTv;
    @ViewInject(R.id.fsc_validitytime_tv)
    private TextView fscValiditytimeTv;
    @ViewInject(R.id.fsc_iscount_tv)
    private TextView fscIscountTv;
    @ViewInject(R.id.fsc_time_tv)
    private TextView fscTimeTv;
    @ViewInject(R.id.fsc_study_rv)
    private RecyclerView fscStudyRv;

    /**
     * Backing list of the adapter; bindView replaces its contents on each load.
     */
    private List<CY_CYRYUpdateEntity.Studystaff> studyList = new ArrayList<>();
    private CommonAdapter<CY_CYRYUpdateEntity.Studystaff> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_cyry_fsc);
        x.view().inject(this);
        ccwbCommonTitleBarTvTitle.setText("食品安全证");
        mAdapter = new CommonAdapter<CY_CYRYUpdateEntity.Studystaff>(this, R.layout.item_staffstudy, studyList) {
            @Override
            protected void convert(ViewHolder holder, CY_CYRYUpdateEntity.Studystaff bean, int position) {
                holder.setText(R.id.staff_name, bean.getCourseName());
                holder.setText(R.id.study_time, "学习时间：" + bean.getCreated());
                // A percent of 75 shows as "75%"; a null percent leaves the cell blank.
                holder.setText(R.id.study_state, bean.getPercent() == null ? "" : bean.getPercent() + "%");
            }
        };
        fscStudyRv.setLayoutManager(new LinearLayoutManager(this));
        fscStudyRv.setAdapter(mAdapter);
        // The record loads once, on creation; nothing reloads it later.
        getData(getIntent().getStringExtra("id"));
    }

    private void getData(String id) {
        RequestParams params = new RequestParams(SystemConfig.URL.CY_CYRY_DETAIL);
        params.addBodyParameter("id", id);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", SystemConfig.URL.CY_CYRY_DETAIL);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                CY_CYRYUpdateEntity entity = JSONHelper.getObject(result, CY_CYRYUpdateEntity.class);
                // A reply that doesn't parse shows a generic failure toast, and a parsed reply
                // whose flag is false shows the server's own errMessage; neither touches the
                // views.
                if (entity == null || !entity.isTerminalExistFlag()) {
                    Toast.makeText(CY_CYRYFSCActivity.this, entity == null ? "数据获取失败" : entity.getErrMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                bindView(entity);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures only show a toast, leaving the empty layout.
                Toast.makeText(CY_CYRYFSCActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void bindView(CY_CYRYUpdateEntity entity) {
        CY_CYRYUpdateEntity.FoodSecurity fsc = entity.getFoodsecurity();
        // Without a certificate only the name line changes, to a not-yet-received message; the
        // other certificate fields keep their layout text.
        if (fsc != null) {
            fscNameTv.setText(fsc.getName());
            fscStaffcardTv.setText("证件编号：" + fsc.getStaffcard());
            fscCreatetimeTv.setText("发证时间：" + fsc.getCreatetime());
            fscValiditytimeTv.setText("有效期至：" + fsc.getValiditytime());
            // Only an iscount of exactly 1 reads as spot-checked; null or any other number reads
            // as not checked.
            fscIscountTv.setText(fsc.getIscount() != null && fsc.getIscount() == 1 ? "已抽查考试" : "未抽查考试");
            if (!StringTool.isEmpty(fsc.getPicture())) {
                // A path containing "http" is used as given; any other is turned into a URL
                // through transPicpath and the HTTP0 prefix. An empty picture skips loading and
                // leaves fscImg as laid out.
                String picture = fsc.getPicture().contains("http") ? fsc.getPicture() : SystemConfig.HTTP0 + StringTool.transPicpath(fsc.getPicture());
                // If the image fails to load, the default head picture shows.
                RequestOptions options = new RequestOptions().error(R.drawable.cy_a_head);
                Glide.with(this).load(picture).apply(options).into(fscImg);
            }
        } else {
            fscNameTv.setText("暂未领取食品安全证");
        }
        // Total and remaining study time are printed exactly as the server sent them.
        fscTimeTv.setText("学习总时长：" + entity.getTotaltime() + "，剩余学习时长：" + entity.getResiduetime());
        // Clearing first keeps a second load from duplicating rows; a null course list leaves the
        // list empty.
        studyList.clear();
        if (entity.getStudystaffList() != null) {
            studyList.addAll(entity.getStudystaffList());
        }
        mAdapter.notifyDataSetChanged();
    }
}
