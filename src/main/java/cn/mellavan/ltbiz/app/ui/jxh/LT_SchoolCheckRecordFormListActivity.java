/*
 * Shows a completed school check form as a list. The question set comes from a JSON file in the
 * app's assets, and the answers and remarks stored on the check result are laid over it by
 * position. The result arrives as the serializable "data" extra. initView sets up an empty
 * adapter, then getData reads the asset, parses it with Gson, fills in each item and passes the
 * list to the adapter. When the form cannot be parsed or filled in, the list is hidden and a hint
 * text reports that the form data is wrong.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.mellavan.common.adapter.ImageInfoGridAdapter;
import cn.mellavan.common.adapter.SceneCheckResultInfoAdapter;
import cn.mellavan.common.entity.SceneCheckFormListBean;
import cn.mellavan.common.entity.SchoolCheckResultListBean;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 检查表记录列表
 */
@SuppressLint("NonConstantResourceId")
public class LT_SchoolCheckRecordFormListActivity extends BaseActivity {
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.app_common_list)
    RecyclerView app_common_list;
    @BindView(R.id.common_layout_failure)
    FrameLayout common_layout_failure;
    @BindView(R.id.common_layout_load)
    FrameLayout common_layout_load;
    @BindView(R.id.tvCheckFormHint)
    TextView tvCheckFormHint;
    private List<SceneCheckFormListBean.SceneCheckFormBean> list;
    private int type = -1;
    private SceneCheckResultInfoAdapter adapter;
    private ArrayList<String> imgPathList;//图片文件路径集合
    private ImageInfoGridAdapter picAdapter;
    private int PAGE = 1;
    private int total = 0;

    private SchoolCheckResultListBean.SchoolCheckResultBean checkResultBean;
    private String [] reviewresult;

    @Override
    public int getLayout() {
        return R.layout.activity_school_check_form_list;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager5 = new LinearLayoutManager(this);
        layoutManager5.setOrientation(LinearLayoutManager.VERTICAL);
        // The extra must be present and carry a non-null reviewresult, since it is split at once;
        // its comma-separated entries line up by index with the form's items.
        checkResultBean = (SchoolCheckResultListBean.SchoolCheckResultBean) getIntent().getSerializableExtra("data");
        reviewresult = checkResultBean.getReviewresult().split(",");

        ccwb_common_title_bar_tv_title.setText("秋季专项检查表记录");
        list = new ArrayList<>();
        app_common_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SceneCheckResultInfoAdapter(list);
        app_common_list.setAdapter(adapter);
        app_common_list.setNestedScrollingEnabled(false);

        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getData() {
        openProgressDialog();
        // choose the asset form file by enterprise type and review type
        String jsonAssert = "";
        // Enterprise type "2" uses the sale form only for review type "1". Type "3" picks the
        // center form for review type "2" or the school form for "3". Any other pairing picks no
        // form file.
        if (checkResultBean.getEnttype().equals("2")&&"1".equals(checkResultBean.getReviewtype())) {
            jsonAssert = "sale_ent_school_check_form.json";
        } else if (checkResultBean.getEnttype().equals("3")&&!TextUtils.isEmpty(checkResultBean.getReviewtype())) {
            switch (checkResultBean.getReviewtype()) {
                case "2":
                    jsonAssert = "center_ent_school_check_form.json";
                    break;
                case "3":
                    jsonAssert = "school_ent_school_check_form.json";
                    break;
            }
        }

        // If reading the asset fails, jsonData stays null and the parsing block is skipped, so the
        // list stays empty and no hint is shown.
        String jsonData = null;
        try {
            jsonData = StringUtils.toString(getAssets().open(jsonAssert));
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(jsonData)) {
            try {
                SceneCheckFormListBean listBean  = new Gson().fromJson(jsonData, SceneCheckFormListBean.class);
                LogUtil.d("ListBean", listBean.getData().size() + "----");
                if (listBean != null && listBean.getData() != null && listBean.getData().size() > 0) {
                    // Remarks are stored as a JSON array string whose element i belongs to form
                    // item i; text that is not a JSON array throws and ends in the hint below.
                    JSONArray remarkJson = new JSONArray(checkResultBean.getRemarks());
                    for (int i = 0; i < listBean.getData().size(); i++) {
                        // selectitem keeps only the last character of each result entry, so an
                        // entry "q7" yields "7", while an empty entry makes substring throw and
                        // also ends in the hint. Results or remarks beyond the form's length are
                        // ignored, and items past their length keep the values from the asset.
                        if (reviewresult != null && reviewresult.length > i){
                            listBean.getData().get(i).selectitem = reviewresult[i].substring(reviewresult[i].length() - 1);
                        }
                        if (remarkJson != null && remarkJson.length() > i){
                            listBean.getData().get(i).remarks = remarkJson.get(i).toString();
                        }
                    }
                    adapter.setData(listBean.getData());
                } else {
                    app_common_list.setVisibility(View.GONE);
                    tvCheckFormHint.setVisibility(View.VISIBLE);
                    tvCheckFormHint.setText("检查表数据有误");
                }
            } catch (Exception e) {
                app_common_list.setVisibility(View.GONE);
                tvCheckFormHint.setVisibility(View.VISIBLE);
                tvCheckFormHint.setText("检查表数据有误");
            }
        }

        // Everything above runs synchronously on the main thread, so the dialog closes as soon as
        // the list is filled or the hint is shown.
        closeProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
