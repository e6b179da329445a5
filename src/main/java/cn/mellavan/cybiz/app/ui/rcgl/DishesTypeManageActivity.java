/*
 * Shows the signed-in user's dish types as a four-column grid and lets the user open, add or
 * delete them. onCreate injects the views, reads the user id and key from shared preferences and
 * builds the adapter over mLeftLists. Every onResume then posts to the list URL and refills that
 * list, so coming back from DishesTypeEnterActivity reloads the grid. Tapping an item opens the
 * entry screen with the bean as a "dishesType" extra, and the title-bar button opens it with no
 * extra. The delete icon asks for confirmation before delData posts the type with optype "3" and
 * reloads the list when the reply's flag is true.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DishesTypeBean;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DishesTypeResult;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DishesTypeManageActivity extends CustomActivity {

    @ViewInject(R.id.sort_right_rv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout commonTitleBarLayoutRight;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;
    private CommonAdapter<CY_DishesTypeBean> mLeftAdapter;
    /**
     * Shared with getDtypeData, which clears and refills this same instance rather than replacing
     * it; the adapter built in initRecyclerView was given this instance.
     */
    private List<CY_DishesTypeBean> mLeftLists = new ArrayList<>();
    private Context mContext;
    /**
     * Read once in initData and sent with every request; delData also parses userId as an integer.
     */
    private String userId;
    private String userKey;
    /**
     * Created once in setProgressDialog, and shown only while a delete request is in flight.
     */
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dishes_type_enter);
        // Injection fills the @ViewInject fields, so it must run before initTitleBar and
        // initRecyclerView touch them.
        x.view().inject(this);
        mContext = this;
        initTitleBar();
        setProgressDialog();
        // Must run before any request, since getDtypeData and delData read userId and userKey.
        initData();
        initView();
        initRecyclerView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also covers the first display, because onResume
        // follows onCreate, and it refreshes the grid after DishesTypeEnterActivity finishes.
        getDtypeData();
    }

    private void initData() {
        userId = SystemUtils.getSharedPreferences(this, "userid");
        userKey = SystemUtils.getSharedPreferences(this, "userkey");
    }

    private void initListener() {
        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extra is attached, unlike the item click, which passes the tapped bean under
                // "dishesType".
                Intent intent = new Intent(mContext, DishesTypeEnterActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {
        // The null check stops repeated calls from building a second adapter; only the first call
        // sets the layout manager and adapter.
        if (mLeftAdapter == null) {
            mLeftAdapter = new CommonAdapter<CY_DishesTypeBean>(mContext, R.layout.item_delete_left_rview, mLeftLists) {
                @Override
                protected void convert(ViewHolder holder, final CY_DishesTypeBean fatherBean, int position) {
                    holder.setVisible(R.id.tv_dishes_type, true);
                    // The item layout has two text views; only tv_dishes_type is shown, holding
                    // the type name.
                    holder.setVisible(R.id.tv_left_type, false);
                    holder.setText(R.id.tv_dishes_type, fatherBean.getName());
                    holder.setBackgroundRes(R.id.tv_dishes_type, R.drawable.shape_white_corner_4dp);
                    holder.setOnClickListener(R.id.item_sort_left_type, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, DishesTypeEnterActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("dishesType", fatherBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    holder.getView(R.id.delete_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Nothing is sent until the positive button is pressed; the negative
                            // button has no listener and only dismisses the dialog.
                            new AlertDialog.Builder(mContext).setTitle("确定删除该菜品类型？").setView(null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    delData(fatherBean);
                                }
                            }).setNegativeButton("取消", null).show();
                        }
                    });
                }
            };
            // Four columns, so nine types, for example, fill rows of 4, 4 and 1.
            GridLayoutManager rightManager = new GridLayoutManager(mContext, 4);
            mRecyclerView.setLayoutManager(rightManager);
            mRecyclerView.setAdapter(mLeftAdapter);
        }
    }

    private void delData(CY_DishesTypeBean typeBean) {
        String url = SystemConfig.URL.CY_ADD_DISHES_TYPE;
        // A fresh bean carries only the user id, name, remarks and id copied from the tapped item,
        // and is sent as JSON in the "jsonObject" field.
        CY_DishesTypeBean bean = new CY_DishesTypeBean();
        // Integer.valueOf needs the stored user id to be a decimal integer string; a null or
        // non-numeric value throws here, before the dialog shows or any request is made.
        bean.setUserid(Integer.valueOf(userId));
        bean.setName(typeBean.getName());
        bean.setRemarks(typeBean.getRemarks());
        bean.setId(typeBean.getId());
        String preJson = JsonUtils.serialize(bean);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsonObject", preJson);
        params.addBodyParameter("userkey", userKey);
        params.addBodyParameter("optype", "3");
        LogUtil.e("url", url);
        LogUtil.e("param", params.toString());
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultJson) {
                LogUtil.e("json", resultJson);
                // The dialog is closed before parsing, so an exception below still leaves it
                // dismissed.
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(resultJson, BaseEntity.class);
                    // Both branches toast the server's errMessage; only a true flag also reloads
                    // the list, so the grid matches the server's current types.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        getDtypeData();
                    } else {
                        Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();

                    }
                } catch (Exception ex) {
                    // If parsing yields null, the flag call above throws and ends here, so the
                    // user sees no message.
                    ex.printStackTrace();
                    LogUtil.e("error", ex.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                // The application context is used for this toast, and the dialog is cancelled so
                // the screen is not left blocked.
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
        //设置进度条的形式为圆形转动的进度条
        progressDialog.setMessage("正在加载，请稍候");
        // Not cancelable, so the back key cannot dismiss it; only the callbacks in delData close
        // it.
        progressDialog.setCancelable(false);
        //设置ProgressDialog 是否可以按退回按键取消
    }

    private void initTitleBar() {
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_dishes_type2));
        // Made visible here; its click listener is attached later in initListener.
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
    }

    private void getDtypeData() {
        String url = SystemConfig.URL.CY_GET_DISHES_TYPE;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", userKey);
        // Only the key and user id are posted; the data list in the reply replaces the grid's
        // contents.
        params.addBodyParameter("userid", userId);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultJson) {
                LogUtil.e("json", resultJson);
                try {
                    CY_DishesTypeResult dType = JSONHelper.getObject(resultJson, CY_DishesTypeResult.class);
                    // An unparsable reply returns early and keeps the old items on screen; an
                    // empty list clears them.
                    if (dType == null) {
                        return;
                    }
                    mLeftLists.clear();
                    // When the reply carries no types, the list stays cleared and the grid
                    // empties.
                    if (!ListUtils.isEmpty(dType.getData())) {
                        mLeftLists.addAll(dType.getData());
                    }
                    mLeftAdapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogUtil.e("error", ex.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                // List loads show no progress dialog, so there is nothing to cancel, and the items
                // already shown stay on screen.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
