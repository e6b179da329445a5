/*
 * Shows one complaint's details and lets the user post a reply to it. onCreate binds the views,
 * then initData reads the stored user key and the complaint id and status passed in the intent.
 * initData hides sections according to status, sets up a three-column image grid backed by mLists,
 * and requests the detail with a POST. On success the JSON is parsed, and bindView fills the text
 * views and appends image URLs to mLists. Tapping the reply view opens a CommentPop; its post
 * button sends non-empty text through doComComment, which shows a progress dialog and closes the
 * activity when the server's flag comes back true.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.ynentity.YN_ComplainDetailResult;
import cn.mellavan.cybiz.app.common.widget.CommentPop;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.shehuan.niv.NiceImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The annotated view fields stay null until ButterKnife.bind runs in onCreate, so no method may
 * touch them before that.
 */
public class ComplainDetailActivity extends CustomActivity{
    //标题
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.food_common_title_bar_right_tv)
    TextView foodCommonTitleBarRightTv;
    @BindView(R.id.food_common_title_bar_right_image)
    ImageView foodCommonTitleBarRightImage;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout commonTitleBarLayoutRight;
    @BindView(com.gallerix.y_15_self_check.R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_comp_person)
    TextView tvCompPerson;
    @BindView(R.id.tv_comp_date)
    TextView tvCompDate;
    @BindView(R.id.tv_comp_is)
    TextView tvCompIs;
    @BindView(R.id.tv_comp_content)
    TextView tvCompContent;
    @BindView(R.id.ll_path)
    LinearLayout llPath;
    @BindView(R.id.food_cy_ybz_pic_layout)
    LinearLayout foodCyYbzPicLayout;
    @BindView(R.id.tv_comp_deal_time)
    TextView tvCompDealTime;
    @BindView(R.id.pre_btn_add)
    MaterialRippleLayout preBtnAdd;
    @BindView(R.id.tv_item_comment)
    TextView tvItemComment;
    @BindView(R.id.tv_comp_phone)
    TextView tvCompPhone;
    @BindView(R.id.tv_comp_ques)
    TextView tvCompQues;
    @BindView(com.gallerix.y_15_self_check.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_com_deal_time)
    LinearLayout llComDealTime;
    @BindView(R.id.ll_com_deal_info)
    LinearLayout llComDealInfo;

    /**
     * Read from shared preferences under "userkey" and sent as a body parameter in both the detail
     * request and the reply request.
     */
    private String userKey;
    private Context mContext;
    /**
     * String form of the intent's int extra; when the extra is absent the default 0 is used, so
     * "0" is sent to the server.
     */
    private String complaintid;
    /**
     * Built in setProgressDialog and shown only while a reply is being submitted.
     */
    private ProgressDialog progressDialog;

    /**
     * Image URLs for the grid, shared by the adapter and by the enlarge call; only bindView adds
     * to it, and it always appends.
     */
    private List<String> mLists = new ArrayList<>();

    private CommonAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_detail);

        // Binding must come before initData, which changes the visibility of bound views and
        // attaches the adapter to mRecyclerView.
        ButterKnife.bind(this);

        // mContext must be set before initData, because the adapter and Glide calls use it.
        mContext = this;
        initData();
        initTitleBar();
        setProgressDialog();
        initView();
        initListener();
    }

    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载，请稍候");
        // Not cancelable, so the user cannot dismiss it during a submission; only the reply
        // callbacks in doComComment close it.
        progressDialog.setCancelable(false);
    }

    private void initListener() {

    }

    private void initView() {

    }

    private void initData() {
        userKey = SystemUtils.getSharedPreferences(this,"userkey");
        // Read as an int, with 0 when the intent carries no "complaintid" extra.
        int inId = getIntent().getIntExtra("complaintid",0);
        complaintid = String.valueOf(inId);
        String type = getIntent().getStringExtra("status");
        // A null or empty status leaves the deal sections and the reply view all visible.
        if (!StringTool.isEmpty(type)){
            if ("1".equals(type)) {  //未回复
                llComDealTime.setVisibility(View.GONE);
                llComDealInfo.setVisibility(View.GONE);
            }else {                //已回复
                tvItemComment.setVisibility(View.GONE);
            }
        }

        // The adapter wraps mLists itself, so URLs appended later in bindView appear after
        // notifyDataSetChanged without a new adapter.
        if (mAdapter == null){
            mAdapter = new CommonAdapter<String>(mContext,R.layout.item_remote_view,mLists) {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                protected void convert(ViewHolder holder, String path, final int position) {
                    // Each grid cell hides its text label and shows only the image.
                    holder.setVisible(R.id.tv_info,false);
                    NiceImageView media = holder.getView(R.id.iv_remote_img);
                    // An empty or null path skips loading, so that cell's image view is left as it
                    // was.
                    if (!StringTool.isEmpty(path)){
                        Glide.with(mContext).load(path).into(media);
                    }
                    holder.setOnClickListener(R.id.ll_item_remote, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the whole URL list and this cell's position, so the enlarged
                            // view can open at the tapped image.
                            ImageUtil.enlargeImage(mContext, titlebar,mLists, position);
                        }
                    });
                }
            };

            // Three images per row; for example, five URLs fill one full row and two cells of a
            // second row.
            GridLayoutManager rightManager = new GridLayoutManager(mContext,3);
            mRecyclerView.setLayoutManager(rightManager);
            mRecyclerView.setAdapter(mAdapter);
        }

        // Requested last, after mAdapter exists, because the success path ends in
        // mAdapter.notifyDataSetChanged.
        getDtypeData();
    }

    //获取详情
    private void getDtypeData(){
        // Sends userkey and complaintid as form body parameters to the complaint detail URL.
        String url = SystemConfig.URL.YN_COMPLAINT_DETAIL_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey",userKey);
        params.addBodyParameter("complaintid",complaintid);
        LogUtil.e("params",params.toString());
        LogUtil.e("url",url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                try {
                    YN_ComplainDetailResult detailResult = JSONHelper.getObject(result,YN_ComplainDetailResult.class);
                    // When the flag is false nothing is shown and no message appears; a parse
                    // failure, or a null result making this call throw, is caught below and only
                    // logged.
                    if (detailResult.isTerminalExistFlag()){
                        bindView(detailResult.getData());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.e("error",e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR",ex.toString());
                // On a network error the fields stay empty and only a short toast appears.
                Toast.makeText(getApplicationContext(),"网络不给力",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    //绑定数据
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindView(List<YN_ComplainDetailResult.DataBean> dataBeenList){
        // A null or empty list changes nothing; otherwise only the first entry is shown.
        if (!ListUtils.isEmpty(dataBeenList)){
            YN_ComplainDetailResult.DataBean dataBean = dataBeenList.get(0);

            // When the name is empty, the phone number is shown in the person field instead.
            tvCompPerson.setText(!TextUtils.isEmpty(dataBean.getName()) ? dataBean.getName() : dataBean.getPhone());
            try {
                // The question arrives URL-encoded and is decoded as UTF-8, so "a%20b+c" is shown
                // as "a b c"; if the encoding were unsupported the field would keep its old text.
                String detais = URLDecoder.decode(dataBean.getQuestion(),"UTF-8");
                tvCompQues.setText(detais);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // An empty phone shows the placeholder text instead.
            tvCompPhone.setText(TextUtils.isEmpty(dataBean.getPhone()) ? "未留电话" : dataBean.getPhone());
            tvCompDate.setText(TimeTools.cutTime(dataBean.getCreatetime()));
            // Same status rule as in initData: "1" shows the pending label, and any other value,
            // including null, shows the replied label.
            if ("1".equals(dataBean.getStatus())) {
                tvCompIs.setText("待处理");
            }else {
                tvCompIs.setText("已回复");
            }
            tvCompDealTime.setText(TimeTools.cutTime(dataBean.getDealtime()));
            tvCompContent.setText(dataBean.getDealinfo());

            String[] picpaths = dataBean.getPicpath();

            // Null and empty entries are skipped, so ["a.jpg", "", null, "b.jpg"] adds two cells.
            for (String url: picpaths
                 ) {
                if (url != null && !url.equals(""))
                mLists.add(url);
            }
            // Redraws the grid after all new URLs have been appended.
            mAdapter.notifyDataSetChanged();
        }

    }

    //投诉详情标题
    private void initTitleBar() {
        // The title text comes from a string resource.
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_complain_detail));
    }

    @OnClick({R.id.tv_item_comment})
    public void onClick(View view) {
        // Only the reply view is routed here, so any other id falls through with no action.
        switch (view.getId()){
            case R.id.tv_item_comment:
                comcommentPop(tvItemComment,mContext);
                break;
        }
    }

    private void comcommentPop(TextView textView,Context context){
        // The pop is created around the reply view with a fixed label; what happens on post is
        // defined by the clickpost override.
        new CommentPop(context,textView,"回复信息") {
            @Override
            protected void clickpost(EditText edit) {
                // Empty text sends no request and only shows a toast; in both cases the pop is
                // dismissed afterwards.
                if (!StringTool.isEmpty(edit.getText().toString())) {
                    doComComment(edit.getText().toString());
                }else {
                    Toast.makeText(getApplicationContext(), "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }

                dismiss();
            }
        };
    }

    //提交回复
    private void doComComment(String data){
        // Posts userkey, complaintid and the reply text as dealinfo to the reply URL.
        String url = SystemConfig.URL.YN_COMPLAINT_REPLY_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey",userKey);
        params.addBodyParameter("complaintid",complaintid);
        params.addBodyParameter("dealinfo",data);
        LogUtil.e("url",url);
        LogUtil.e("param",params.toString());
        // Replaces the loading message set in setProgressDialog, because this dialog is reused for
        // submitting.
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                // The dialog is closed before parsing, so it does not stay up if parsing throws.
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result,BaseEntity.class);
                    if (baseEntity != null) {
                        // The server's message is shown either way, but the activity closes only
                        // when the flag is true; a null entity shows nothing.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(mContext,baseEntity.getErrMessage(),Toast.LENGTH_LONG).show();
                            finish();
                        }else {
                            Toast.makeText(mContext,baseEntity.getErrMessage(),Toast.LENGTH_LONG).show();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.e("error",e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR",ex.toString());
                Toast.makeText(getApplicationContext(),"网络不给力",Toast.LENGTH_SHORT).show();
                // The dialog is closed on network failure too, so the user can try again.
                progressDialog.cancel();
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
