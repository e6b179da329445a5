/*
 * Shows the dishes returned for the stored user as two linked lists. Dish types appear in a
 * vertical list on the left, and the dishes of the selected type appear in a two-column grid on
 * the right. Every onResume fetches the menu again, refills both lists and marks the first type as
 * checked. Tapping a type swaps its dishes into the right list. A dish card opens the entry screen
 * with that dish. A dish's delete button asks for confirmation and then posts an optype 3 request;
 * a successful reply triggers a reload. Both adapters read mLeftLists and mRightLists, which are
 * only cleared and refilled, each time followed by notifyDataSetChanged.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DishesEnter;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DishesResult;
import cn.mellavan.cybiz.app.common.widget.GridDividerItemDecoration;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DishesRecommendActivity extends CustomActivity {
    /**
     * These view fields are filled by x.view().inject in onCreate and stay null before that call.
     */
    @ViewInject(R.id.sort_left_rv)
    private RecyclerView mLeftRecyclerView;
    @ViewInject(R.id.sort_right_rv)
    private RecyclerView mRightRecyclerView;
    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout commonTitleBarLayoutRight;
    /**
     * Built once in initRecyclerView; the click handlers inside each adapter refresh both
     * adapters.
     */
    private CommonAdapter<CY_DishesResult.DataBean> mLeftAdapter;
    private CommonAdapter<CY_DishesResult.DataBean.ChildrenBean> mRightAdapter;
    /**
     * These are the lists given to the adapters when they are built. Every change to them is
     * followed by notifyDataSetChanged on both adapters.
     */
    private List<CY_DishesResult.DataBean> mLeftLists = new ArrayList<>();
    private List<CY_DishesResult.DataBean.ChildrenBean> mRightLists = new ArrayList<>();
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.tv_add_type)
    private TextView tvAddType;

    /**
     * Created in setProgressDialog; the load request and the delete request both share this one
     * dialog.
     */
    private ProgressDialog progressDialog;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here. The inject call must come before initTitleBar and initListener,
        // which use injected views. mContext must be set before initRecyclerView, whose adapters
        // use it. Data is loaded in onResume, not here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dishes_recommend);
        x.view().inject(this);
        mContext=this;
        initTitleBar();
        setProgressDialog();
        initView();
        initRecyclerView();
        initListener();

    }

    /**
     * Both buttons start their screens without extras, unlike the dish card click, which passes
     * the dish under "dishes".
     */
    private void initListener() {
        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DishesEnterActivity.class);
                startActivity(intent);
            }
        });
        tvAddType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DishesTypeManageActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so this one call covers the first load. It also
        // re-fetches the list when returning from any screen started here.
        super.onResume();
        initData();

    }

    private void initData() {

        updateListData();

    }

    private void initRecyclerView() {
        // The null checks make sure each adapter and its layout manager are built only once, even
        // if this method runs again.
        if (mLeftAdapter == null) {
            mLeftAdapter = new CommonAdapter<CY_DishesResult.DataBean>(mContext, R.layout.sort_left_rview, mLeftLists) {
                @Override
                protected void convert(ViewHolder holder,  final CY_DishesResult.DataBean fatherBean, int position) {
                    holder.setText(R.id.tv_left_type, fatherBean.getName());
                    // The checked type gets a white background and blue text; every other type
                    // gets a gray background with tab-colored text.
                    if (fatherBean.isChecked()) {
                        holder.setBackgroundColor(R.id.item_sort_left_type, Color.WHITE);
                        holder.setTextColor(R.id.tv_left_type, ContextCompat.getColor(mContext, R.color.color_38afff));
                    } else {
                        holder.setBackgroundColor(R.id.item_sort_left_type, ContextCompat.getColor(mContext, R.color.white_gray));
                        holder.setTextColor(R.id.tv_left_type, ContextCompat.getColor(mContext, R.color.tab_text));
                    }
                    holder.setOnClickListener(R.id.item_sort_left_type, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Tapping a type replaces the right list with that type's children.
                            // Every type is unchecked and then the tapped one is checked, so only
                            // one stays highlighted. For example, with types A (checked) and B,
                            // tapping B clears A's flag, sets B's flag and fills the grid with B's
                            // dishes.
                            mRightLists.clear();
                            mRightLists.addAll(fatherBean.getChildren());
                            for (CY_DishesResult.DataBean bean : mLeftLists) {
                                bean.setChecked(false);
                            }
                            fatherBean.setChecked(true);
                            mLeftAdapter.notifyDataSetChanged();
                            mRightAdapter.notifyDataSetChanged();

                        }
                    });
                }
            };
            LinearLayoutManager leftManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mLeftRecyclerView.setLayoutManager(leftManager);
            mLeftRecyclerView.setAdapter(mLeftAdapter);

        }
        if (mRightAdapter == null) {
            mRightAdapter = new CommonAdapter<CY_DishesResult.DataBean.ChildrenBean>(mContext, R.layout.item_delete_right_rview, mRightLists) {
                @Override
                protected void convert(ViewHolder holder, final CY_DishesResult.DataBean.ChildrenBean sortBena, int position) {
                    holder.setText(R.id.tv_info, sortBena.getName());
                    NiceImageView media = (NiceImageView) holder.getView(R.id.iv_notice);
                    // Only the first entry of a comma separated picture path is loaded; with no
                    // path, the layout's default picture is loaded in its place.
                    if (!StringTool.isEmpty(sortBena.getPicpath())) {
                        String path1 = StringTool.getPingString(sortBena.getPicpath(), ",", 0);

                        Glide.with(mContext)
                                .load(path1)
                                .into(media);
                    } else {
                        Glide.with(mContext).load(R.drawable.picture_1).into(media);
                    }
                    // Tapping a dish card sends the whole dish bean to DishesEnterActivity as a
                    // Serializable under the key "dishes".
                    holder.setOnClickListener(R.id.ll_item_sort, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, DishesEnterActivity.class);
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("dishes", sortBena);
                            intent.putExtras(mBundle);
                            startActivity(intent);

                        }
                    });
                    holder.getView(R.id.delete_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only the positive button calls delData; the negative button has no
                            // listener and just closes the dialog.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                                    .setTitle("确定删除该菜品？").setView(null);
                            builder.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            delData(sortBena);
                                        }
                                    }).setNegativeButton("取消", null).show();
                        }


                    });
                    // A cpstatus of "0" shows the label 发布 in blue, and "1" shows 下架 in red. Any
                    // other value changes neither the label's text nor its color.
                    if ("0".equals(sortBena.getCpstatus())) {
                        holder.setText(R.id.sort_right_rview_ispub_tv, "发布");
                        holder.setTextColor(R.id.sort_right_rview_ispub_tv, Color.rgb(000, 000, 200));
                    } else if ("1".equals(sortBena.getCpstatus())) {
                        holder.setTextColor(R.id.sort_right_rview_ispub_tv, Color.rgb(250, 20, 20));
                        holder.setText(R.id.sort_right_rview_ispub_tv, "下架");

                    }
                    // The price is shown with 元 appended, so a price of 12 reads "12元".
                    holder.setText(R.id.sort_right_rview_price_tv, sortBena.getPrice() + "元");
                }
            };


            // A two-column grid, with dividers drawn by GridDividerItemDecoration in the
            // bg_point_normal color.
            GridLayoutManager rightManager = new GridLayoutManager(mContext, 2);
            mRightRecyclerView.setLayoutManager(rightManager);
            mRightRecyclerView.addItemDecoration(new GridDividerItemDecoration(2, ContextCompat.getColor(mContext, R.color.bg_point_normal)));
            mRightRecyclerView.setAdapter(mRightAdapter);

        }


    }

    /**
     * Deletes a dish by posting a CY_DishesEnter copied from the dish bean to the add-dishes URL
     * with optype "3". The request body also carries the stored userkey.
     */
    private void delData(CY_DishesResult.DataBean.ChildrenBean sortBena) {
        String url = SystemConfig.URL.CY_ADD_DISHES;
        CY_DishesEnter bean = new CY_DishesEnter();

        bean.setId(sortBena.getId());
        bean.setUserid(sortBena.getUserid());
        bean.setName(sortBena.getName());
        bean.setTypeid(Integer.valueOf(sortBena.getTypeid()));
        // With no picture path an empty string is sent; otherwise only the value returned by
        // StringTool.getFileName for that path is sent.
        String picPath = "";
        if (!StringTool.isEmpty(sortBena.getPicpath())) {
            picPath = StringTool.getFileName(sortBena.getPicpath());
        }
        bean.setPicpath(picPath);
        bean.setRemarks(sortBena.getRemarks());

        String preJson = JsonUtils.serialize(bean);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsonObject", preJson);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.addBodyParameter("optype", "3");
        LogUtil.e("url", url);
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // onFinished is empty in this callback, so the dialog is cancelled here and in
                // onError instead.
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        // On a success flag, onResume is called directly, which runs initData and
                        // fetches the list again. On failure only the server's message is shown.
                        onResume();
                    } else {
                        Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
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

    private void initView() {

    }

    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载，请稍候");
        progressDialog.setCancelable(false);
    }
    /**
     * Posts the stored userid and userkey to the menu-list URL. The dialog shown here is closed in
     * onFinished, which runs after success, error or cancel.
     */
    private void updateListData() {
        String url = SystemConfig.URL.CY_MENU_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        LogUtil.e("ddsfec", "updateListData: " + SystemUtils.getSharedPreferences(mContext, "userid"));
        progressDialog.show();
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // An empty reply is ignored, so the lists on screen stay as they were.
                if (!StringTool.isEmpty(result)) {
                    try {
                        CY_DishesResult listResult = JsonUtils.deserialize(result, CY_DishesResult.class);
                        // On "usertimeout" the login screen is started and the app exits through
                        // CustomApplication.manager. The success-flag check below still runs
                        // afterward.
                        if ("usertimeout".equals(listResult.getErrMessage())) {
                            Intent intent = new Intent(DishesRecommendActivity.this, CY_PwdLoginActivity.class);
                            startActivity(intent);
                            Toast.makeText(DishesRecommendActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            CustomApplication.manager.exit();
                        }
                        // A failed result leaves the current lists untouched; an empty one clears
                        // them.
                        if (listResult.isTerminalExistFlag()) {
                            mLeftLists.clear();
                            mRightLists.clear();
                            if (!ListUtils.isEmpty(listResult.getData())) {
                                mLeftLists.addAll(listResult.getData());
                                // The first type is always selected again after a reload, whatever
                                // was selected before. For example, data [A, B] shows A and B on
                                // the left, A's dishes on the right, and A marked checked.
                                mRightLists.addAll(listResult.getData().get(0).getChildren());
                                listResult.getData().get(0).setChecked(true);
                            }

                            mLeftAdapter.notifyDataSetChanged();
                            mRightAdapter.notifyDataSetChanged();

                        }

                    } catch (JsonSyntaxException e) {
                        // Only JSON syntax errors are caught here, and they are only printed; the
                        // lists stay unchanged.
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // On a network error the toast says no data is available, and the lists keep their
                // previous contents.
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                progressDialog.cancel();
            }
        });
    }

    private void initTitleBar() {
        // The right title-bar button, labelled 添加, opens the dish entry screen through the
        // listener set in initListener.
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_dishes));

    }

}
