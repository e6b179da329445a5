/*
 * Lets the user edit one disinfection record, chosen by the "id" extra, and post the edited fields
 * back to the server. Three requests finish in any order: the disinfection-method dictionary fills
 * the method picker, a paged enterprise list fills the pick-list overlay, and the first non-empty
 * enterprise page triggers the record detail, which fills the form. The method and the enterprise
 * depend on two responses each, so bindMethodView and bindEntView are called again by whichever
 * response arrives later. When the "checktype" extra is 2, the record also carries comma-separated
 * pictures; each can be replaced by picking, resizing and uploading a new image before submit.
 */
package cn.mellavan.cybiz.app.ui.rcjl;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_XDUpdateEntity;
import cn.mellavan.cybiz.app.loadmore.LoadMoreFooter;
import cn.mellavan.cybiz.app.loadmore.LoadMoreListener;
import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_ZJitemAdapter;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.JsonSyntaxException;
import com.rey.material.app.DatePickerDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements the refresh listener so that pulling down the enterprise list restarts it from page 1
 * (see onRefresh).
 */
public class CY_XDRecordUpdateActivity extends CustomActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.ll_view_default)
    LinearLayout llViewDefault;
    @ViewInject(R.id.tv_default_info)
    TextView tvDefaultInfo;
    /**
     * Single-choice dialog over the method dictionary, built in bindUnitView and shown when the
     * method field is tapped.
     */
    private AlertDialog.Builder spUnitDialog;
    private Context mContext;
    private ProgressDialog progressDialog;
    private DatePickerDialog datePickerDialog;
    private Intent intent;
    /**
     * Selects which field the date picker writes to; the shown code only sets and handles 0, the
     * disinfection date.
     */
    private int choseTag = 0;
    /**
     * Record id read from the launching intent; both the detail request and the update request
     * send it.
     */
    private String id = "";
    /**
     * Today's date as yyyy-MM-dd, taken once in onCreate; a picked date is compared against it
     * before it is accepted.
     */
    private String mNowDay;
    /**
     * Detail of the record being edited. It stays null until getData succeeds, and the list
     * callback, bindEntView and bindMethodView all branch on it.
     */
    private CY_XDUpdateEntity spjhUpdateEntity;
    /**
     * Method dictionary; it stays null until getUnitData parses a response.
     */
    private C_SPUnitEntity spUnitEntity;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;//标题
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;

    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;//消毒日期

    /**
     * Its text holds the dictionary name, and its tag holds the dictionary value that addData
     * sends as dismethod.
     */
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;//消毒方式

    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;//消毒试剂名称

    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;//消毒用量

    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;//消毒人

    /**
     * Its text is the enterprise name, and its tag is the enterprise regno sent as disentregno; a
     * list row click or bindEntView sets both.
     */
    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7;//消毒企业

    @ViewInject(R.id.food_sc_edt_8)
    private EditText food_sc_edt_8;//消毒数量
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;//修改按钮

    /**
     * Overlay holding the enterprise list; tapping the enterprise field shows it, and the close
     * icon or a row click hides it.
     */
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;//企业选择列表
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;//关闭企业选择列表

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    /**
     * Adapter over mList, attached to mRecyclerView inside the enterprise overlay; initAdatper
     * creates it once.
     */
    private CommonAdapter<LT_SCSListEntity.ListObjectBean> mAdapter;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;

    @ViewInject(R.id.food_cy_pic_layout)
    private LinearLayout food_cy_pic_layout;//图片布局
    @ViewInject(R.id.zj_sccj_rv)
    private  RecyclerView reyclerView;
    @ViewInject(R.id.zj_scbg_show_tv)
    private TextView zj_scbg_show_tv;
    /**
     * Adapter over bspLists for the picture grid; bindView creates it only when checktype is 2.
     */
    private CY_ZJitemAdapter cy_zJitemAdapter;
    /**
     * Record type from the intent, -1 when the extra is absent; only 2 enables the picture section
     * and the picpath parameter.
     */
    private int checktype;
    /**
     * Index of the picture slot last tapped; onActivityResult, initImage and uploadPic all write
     * to or read that same slot.
     */
    private int mPosition;
    /**
     * bspLists is what the grid displays: detail paths, later replaced by local file paths after a
     * pick. image_list holds, at the same index, the value submitted in picpath: the mapped detail
     * path or the path returned by the upload. Both are created only in bindView.
     */
    private ArrayList<String> bspLists,image_list;
    /**
     * Comma-joined image_list, rebuilt on each submit and sent as picpath.
     */
    private String buspicpath = "";
    // 历史列表
    @ViewInject(com.gallerix.y_15_self_check.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(com.gallerix.y_15_self_check.R.id.recyclerView)
    private LoadMoreRecyclerView mRecyclerView;
    /**
     * Enterprises loaded so far across pages. Only a load with isHasLoadingDialog true clears it;
     * load-more pages are appended.
     */
    private List<LT_SCSListEntity.ListObjectBean> mList = new ArrayList<LT_SCSListEntity.ListObjectBean>();


    /**
     * Injection must run before the init calls, because each one reads injected views. initView
     * must also run before initAdatper, since it sets mContext, which the adapter constructor
     * receives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // 弹出软键盘时平移界面

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_cy_xd_record);

        /**
         * 注入控件
         */
        x.view().inject(this);
        // Fixed for the activity's lifetime, so a screen left open past midnight still compares
        // picked dates against the day it opened.
        mNowDay=  TimeTools.getSystemDateTime("yyyy-MM-dd");
        initView();
        initAdatper();
        initDate();
        initRecyclerView();
        initListener();
    }

    /**
     * Load-more and footer reload both advance page before requesting with false, so the result is
     * appended and the swipe spinner stays off.
     */
    private void initRecyclerView() {

        mSwipeRefreshLayout.setColorSchemeResources(com.baidu.ocr.ui.R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                updateListData(false);
            }
        });
        mRecyclerView.setOnClickReloadListener(new LoadMoreFooter.OnClickReloadListener() {
            @Override
            public void onClickReload() {
                page++;
                updateListData(false);
            }
        });
    }

    /**
     * The picker opens preset to the current time, and its neutral button serves as confirm, which
     * is why dateSelectClickListener is attached as the neutral action listener.
     */
    private void initListener() {

        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // The arguments are day, month and year triples for the lower and upper bounds of the
        // picker.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);//时间区间设置
        datePickerDialog.date(calendar.getTimeInMillis());  //设置当前时间
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        //取消
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        //确定
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        //弹出时间选取框
        food_sc_edt_2.setOnClickListener(showDateClickListener);
        //提交修改
        food_sc_btn_add.setOnClickListener(addClickListener);
        food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                food_sc_sp_record_layout_list.setVisibility(View.GONE);
            }
        });
        food_sc_edt_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                food_sc_sp_record_layout_list.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Starts the dictionary and first list-page requests in parallel; the detail request is not
     * started here but from the list callback.
     */
    private void initDate() {

        //消毒单位下拉列表
        getUnitData();
        updateListData(true);
    }

    /**
     * Any checktype other than 2, including the -1 default when the extra is missing, hides the
     * picture layout. For 2, the first field is relabelled as the disinfection place.
     */
    private void initView() {

        mContext=this;
        //初始化进度条
        setProgressDialog();
        //获取从消毒列表传来的数据
        intent = getIntent();
        id = intent.getStringExtra("id");
        checktype=intent.getIntExtra("checktype",-1);
        if (checktype!=2){
            food_cy_pic_layout.setVisibility(View.GONE);
        }else {
            TextView tv_xdwp=findViewById(R.id.xd_xdwp_tv);
            tv_xdwp.setText("消毒场所");
            food_sc_edt_1.setHint("消毒场所");
        }
        ccwb_common_title_bar_tv_title.setText("消毒记录");
        zj_scbg_show_tv.setVisibility(View.VISIBLE);
        //输入字符长度约束
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_1, 20);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_4, 20);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_5, 10);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_6, 5);
        //为文字添加标红
        StringTool.updateLabelTextView(this,new int[]{R.id.xd_xdwp_tv,R.id.xd_xdrq_tv,R.id.xd_xdfs_tv,R.id.food_sc_tv_7});

    }

    /**
     * The null guard keeps a single adapter instance, while the layout manager and adapter are
     * attached again on each call.
     */
    private void initAdatper() {
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<LT_SCSListEntity.ListObjectBean>(mContext, R.layout.food_lt_scs_list_item,
                    mList) {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                protected void convert(ViewHolder holder, final LT_SCSListEntity.ListObjectBean entity, int position) {
                    holder.setText(R.id.food_sc_scs_list_tv_title, entity.getEntname());
                    holder.setText(R.id.food_sc_scs_list_tv_summary, entity.getFzr() + " | " + entity.getPhone());
                    holder.setText(R.id.food_sc_scs_list_tv_id, entity.getRegno());
                    holder.setText(R.id.food_sc_scs_list_tv_time, TimeTools.cutTime(entity.getCreatetime()));
                    if (entity.getIscomplete().equals("Y")) {
                        holder.setText(R.id.food_sc_scs_list_tv_iscomplete, "证照完整");
                    } else {
                        holder.setText(R.id.food_sc_scs_list_tv_iscomplete, "证照不完整");
                    }
                    // The completeness text is set, then its view is hidden, so the label never
                    // shows in the shown code.
                    holder.setVisible(R.id.food_sc_scs_list_tv_iscomplete, false);
                    holder.setOnClickListener(R.id.food_sc_scs_list_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //企业列表里点击一项后，立刻展示到xml供选择，然后隐藏企业列表
                            food_sc_edt_7.setText(entity.getEntname());
                            food_sc_edt_7.setTag(entity.getRegno());
                            food_sc_sp_record_layout_list.setVisibility(View.GONE);
                        }
                    });
                }
            };
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    //获取消毒个体列表
    private int page = 1;

    /**
     * 商户列表
     */
    private void updateListData(final boolean isHasLoadingDialog) {

        String url = SystemConfig.URL.CY_GetReDisinft;//消毒列表url
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        if (isHasLoadingDialog) {
            showLoading();
        } else {
            onLoadMoreComplete();
        }
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            // Belongs to this one request and starts false; only a non-empty page sets it, and
            // onFinished reads it to decide whether to end load-more.
            private boolean hasMore;

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // Runs for refresh requests too, so a failed first load also leaves load-more
                // disabled until onRefresh turns it back on.
                onLoadMoreError();//加载更多失败
            }

            @Override
            public void onFinished() {
                if (isHasLoadingDialog) {
                    hideLoading();
                } else if (!hasMore) {
                    // After a load-more that fails or returns an empty page, further load-more is
                    // turned off until a pull-to-refresh turns it back on.
                    onLoadMoreEnd();//加载更多结束
                }
            }

            @Override
            public void onSuccess(String result) {
                // Restored on every success, so a later good response undoes the empty view that
                // onLoadError showed.
                mRecyclerView.setVisibility(View.VISIBLE);
                llViewDefault.setVisibility(View.GONE);
                LogUtil.e("json", result);

                if (!StringTool.isEmpty(result)) {
                    try {
                        LT_SCSListEntity listResult = JsonUtils.deserialize(result, LT_SCSListEntity.class);
                        // The session-expired marker opens the password login screen and exits
                        // through the application manager.
                        if ("usertimeout".equals(listResult.getErrMessage())) {
                            Intent intent = new Intent(mContext, CY_PwdLoginActivity.class);
                            startActivity(intent);
                            Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            CustomApplication.manager.exit();
                        }
                        // A false flag shows the empty view in both modes, replacing whatever rows
                        // were on screen.
                        if (listResult.isTerminalExistFlag()) {
                            if (!ListUtils.isEmpty(listResult.getListObject())) {
                                if (isHasLoadingDialog) {
                                    mList.clear();
                                }
                                mList.addAll(listResult.getListObject());
                                hasMore = true;
                                mAdapter.notifyDataSetChanged();
                                // The detail is fetched only after a non-empty enterprise page
                                // arrives, so bindView can match the enterprise against mList.
                                // Once the detail has arrived, later pages do not fetch it again;
                                // they only fill the enterprise while it is still unmatched.
                                if (spjhUpdateEntity == null) {
                                    getData();
                                } else if (food_sc_edt_7.getTag() == null) {
                                    bindEntView();
                                }
                            } else {
                                // On load-more, an empty page leaves the current rows in place;
                                // hasMore stays false for onFinished.
                                if (isHasLoadingDialog) {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    onLoadError();//加载数据为空显示空布局
                                }
                            }
                        } else {

                            onLoadError();//加载数据为空显示空布局

                        }

                    } catch (JsonSyntaxException e) {

                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Fills the text fields from the detail, and disquan is appended to "" to make text of it. It
     * then runs the two matchers, each of which does nothing while its other data source is still
     * missing, so the response that arrives later completes the match.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindView() {

        food_sc_edt_1.setText(spjhUpdateEntity.getListObject().getDisitem());
        food_sc_edt_2.setText(TimeTools.cutTime(spjhUpdateEntity.getListObject().getDisdate()));
        food_sc_edt_4.setText(spjhUpdateEntity.getListObject().getDisusename());
        food_sc_edt_6.setText(spjhUpdateEntity.getListObject().getDisperson());
        food_sc_edt_5.setText(spjhUpdateEntity.getListObject().getDisusecnt());
        food_sc_edt_8.setText(spjhUpdateEntity.getListObject().getDisquan() + "");
        //显示图片信息
        if (checktype==2){
            // Splits on commas, so "a.jpg,b.jpg" gives two slots, "a.jpg" then "b.jpg"; bspLists
            // keeps each raw entry, and image_list gets the StringTool.updatePicPath form at the
            // same index.
            String [] arr=spjhUpdateEntity.getListObject().getPicpath().split("[,]");
            bspLists=new ArrayList<>();
            image_list=new ArrayList<>();
            for (int i=0;i<arr.length;i++){
                bspLists.add(arr[i]);
                image_list.add(StringTool.updatePicPath(arr[i]));
            }
            cy_zJitemAdapter=new CY_ZJitemAdapter(this,bspLists);
            reyclerView.setAdapter(cy_zJitemAdapter);
            cy_zJitemAdapter.notifyDataSetChanged();
            cy_zJitemAdapter.setOnCYZjClickListener(new CY_ZJitemAdapter.OnCYZjClickListener() {
                @Override
                public void onZjClick(int position) {
                    // The slot index is stored before the permission check, because the
                    // image-picker result arrives later and reads only mPosition.
                    mPosition=position;
                    // Camera permission is checked here and again in showAll, and the selector
                    // opens only if both checks grant.
                    checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            showAll();
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {

                        }
                    });
                }

                @Override
                public void onLongZJClick(int position) {
                    // A long press opens the enlarge popup at that slot; onBackPressed closes that
                    // popup first.
                    View view= LayoutInflater.from(CY_XDRecordUpdateActivity.this).inflate(R.layout.popupitem,null,false);
                    ImageUtil.enlargeImage(CY_XDRecordUpdateActivity.this,view,bspLists,position);
                }
            });
            zj_scbg_show_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    View view1= LayoutInflater.from(CY_XDRecordUpdateActivity.this).inflate(R.layout.popupitem,null,false);
                    // The label opens the same viewer starting at the first picture.
                    ImageUtil.enlargeImage(CY_XDRecordUpdateActivity.this,view1,bspLists,0);
                }
            });

        }
        //消毒方式下拉列表
        bindMethodView();
        //消毒企业列表
        bindEntView();
    }
    /**
     * Compares each row's regno, converted with + "", against the detail's disentregno; for
     * example, row regno 123 matches "123". A match sets both text and tag. Without a match the
     * field is left as it was, which is why the list callback keeps calling this while the tag is
     * null. With several matching rows, the last one wins.
     */
    private void bindEntView() {
        for (int i=0; i< mList.size(); i++) {

            String id=mList.get(i).getRegno()+"";
            if (id.equals(spjhUpdateEntity.getListObject().getDisentregno())){
                food_sc_edt_7.setText(mList.get(i).getEntname());
                food_sc_edt_7.setTag(mList.get(i).getRegno()+"");
            }
        }
    }
    /**
     * Returns until both the dictionary and the detail exist, then looks for the dictionary entry
     * whose dvalue equals the record's dismethod. A match replaces the first-entry preset from
     * bindUnitView; no match leaves the preset.
     */
    private void bindMethodView() {
        if (spUnitEntity == null || spjhUpdateEntity == null) {
            return;
        }
        for (int i=0; i< spUnitEntity.getData().size(); i++) {


            if (spUnitEntity.getData().get(i).getDvalue().equals(spjhUpdateEntity.getListObject().getDismethod())) {
                food_sc_edt_3.setText(spUnitEntity.getData().get(i).getDname() + "");
                food_sc_edt_3.setTag(spjhUpdateEntity.getListObject().getDismethod() + "");

            }
        }
    }
    /**
     * Second camera-permission gate before the image selector opens.
     */
    private void showAll(){
        checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
            @Override
            public void onGranted() {
                choseItemsByPic();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }
    /**
     * 绑定数据
     */
    private void bindUnitView() {
        //消毒单位下拉列表
        String[] type=new String[spUnitEntity.getData().size()];
        for (int i=0; i< spUnitEntity.getData().size(); i++) {
            type[i]=spUnitEntity.getData().get(i).getDname();
        }
        spUnitDialog = new AlertDialog.Builder(this);
        spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice index maps straight back into the dictionary list, because the names
                // array was built in the same order.
                food_sc_edt_3.setText(spUnitEntity.getData().get(which).getDname());
                food_sc_edt_3.setTag(spUnitEntity.getData().get(which).getDvalue());

                dialog.cancel();
            }
        });
        food_sc_edt_3.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_edt_3.setTag(spUnitEntity.getData().get(0).getDvalue());
        food_sc_edt_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                spUnitDialog.show();
            }
        });



    }

    /**
     * 初始化进度条
     */
    private void setProgressDialog() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    /**
     * 修改消毒记录
     */
    private void addData() {

        if (food_sc_edt_1.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入废弃物类型", Toast.LENGTH_SHORT).show();
        }
        else if (food_sc_edt_3.getTag() == null) {
            Toast.makeText(this, "请选择消毒方式", Toast.LENGTH_SHORT).show();
        }
        else {
            //拼接图片地址
            if(checktype==2){
                // image_list is set only in bindView, so it is null until the detail has been
                // bound; the submit is refused then, so the stored pictures are not replaced by an
                // empty picpath.
                if (image_list == null) {
                    return;
                }
                buspicpath = "";
                // On API 26 and later, ["x","y"] joins to "x,y".
                if (image_list != null && image_list.size()!=0){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        buspicpath = String.join(",", image_list);
                    } else {
                        // Below API 26 the loop appends a comma after each entry, so ["x","y"]
                        // gives "x,y,".
                        for (int i=0;i<image_list.size();i++){
                            buspicpath+=image_list.get(i)+",";
                        }
                    }
                }else {
                    Toast.makeText(this,"请添加图片",Toast.LENGTH_SHORT).show();
                }
            }
            String url = SystemConfig.URL.CY_XD_UPDATE;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("id", id);
            params.addBodyParameter("disitem", food_sc_edt_1.getText().toString());//废弃物类型
            params.addBodyParameter("disdate", food_sc_edt_2.getText().toString());//消毒日期
            // The tags read here are set by the method dictionary, bindView or the enterprise
            // list. The method tag is checked above; the enterprise tag is null until bindView or
            // the list has set it.
            params.addBodyParameter("dismethod", food_sc_edt_3.getTag().toString());//消毒方式
            params.addBodyParameter("disusename", StringTool.isEmpty(food_sc_edt_4.getText().toString()) ? "" : food_sc_edt_4.getText().toString());//消毒试剂名称
            params.addBodyParameter("disusecnt", StringTool.isEmpty(food_sc_edt_5.getText().toString()) ? "" : food_sc_edt_5.getText().toString());//消毒试剂用量
            // Field 6 holds the name typed by the user.
            params.addBodyParameter("disperson", StringTool.isEmpty(food_sc_edt_6.getText().toString()) ? "" : food_sc_edt_6.getText().toString());//消毒人
            params.addBodyParameter("disentname", food_sc_edt_7.getText().toString());//消毒企业
            params.addBodyParameter("disentregno", food_sc_edt_7.getTag().toString());//消毒企业编号
            params.addBodyParameter("disquan", food_sc_edt_8.getText().toString());//消毒废弃物数量
            if (checktype==2){
                params.addBodyParameter("picpath",buspicpath);
            }
            params.addBodyParameter("checktype",String.valueOf(checktype));
            LogUtil.e("url", url);

            progressDialog.setMessage("正在提交数据，请稍候");
            // Only onError or onSuccess cancels this dialog; onFinished leaves it alone.
            progressDialog.show();

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String result) {

                    LogUtil.e("json", result);

                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(CY_XDRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast
                                    .LENGTH_LONG).show();
                            finish();
                        } else {

                            Toast.makeText(CY_XDRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast
                                    .LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                        LogUtil.e("error", e.toString());
                    }

                }
            });
        }
    }

    /**
     * 获取单位数据
     */
    private void getUnitData() {

        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "RE_DISMETHOD");
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {

                LogUtil.e("json", result);
                try {
                    spUnitEntity = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    //绑定数据
                    bindUnitView();
                    bindMethodView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }

    /**
     * 获取详情
     */
    private void getData() {

        String url = SystemConfig.URL.CY_XD_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", id);
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {

            }

            @RequiresApi(api = Build.VERSION_CODES.N)

            @Override
            public void onSuccess(String result) {

                LogUtil.e("json", result);

                try {

                    spjhUpdateEntity = JSONHelper.getObject(result, CY_XDUpdateEntity.class);
                    //绑定数据
                    bindView();

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Cancel button: closes the picker without touching the date field.
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };
    /**
     * Marks the disinfection date as the target before opening the shared picker; other views
     * leave choseTag unchanged.
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //消毒日期
                case R.id.food_sc_edt_2:
                    choseTag = 0;
                    break;
                default:
                    break;
            }
            datePickerDialog.show();
        }
    };

    /**
     * Formats the picked date as yyyy-MM-dd and asks TimeTools.dateDiff for the day difference
     * from mNowDay. A positive result is rejected with a toast and the picker stays open. Zero or
     * less writes the date into the target field and closes the picker.
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd" );
            String time= datePickerDialog.getFormattedDate(format);

            long diff=TimeTools.dateDiff(mNowDay,time,"yyyy-MM-dd","day");
            LogUtil.e("TAG","当前时间=="+mNowDay+"---选择时间==="+time+"----间隔天数=="+diff);

            if (TimeTools.dateDiff(mNowDay,time,"yyyy-MM-dd","day")>0){
                Toast.makeText(getApplicationContext(),"请选择有效期日期小于或等于今天日期",Toast.LENGTH_SHORT).show();
            }else {
                switch (choseTag) {
                    case 0:
                        food_sc_edt_2.setText(time);
                        break;
                }
                datePickerDialog.dismiss();
            }
        }
    };

    /**
     * First round of checks: name, date and enterprise text must be non-empty before addData runs
     * its own checks.
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (StringTool.isEmpty(food_sc_edt_1.getText().toString())) {
                Toast.makeText(CY_XDRecordUpdateActivity.this, "请输入消毒物品名称", Toast.LENGTH_SHORT).show();
            } else if (StringTool.isEmpty(food_sc_edt_2.getText().toString())) {
                Toast.makeText(CY_XDRecordUpdateActivity.this, "请选择消毒日期", Toast.LENGTH_SHORT).show();
            } else if (StringTool.isEmpty(food_sc_edt_7.getText().toString())){
                Toast.makeText(CY_XDRecordUpdateActivity.this, "请选择消毒企业", Toast.LENGTH_SHORT).show();
            }  else {
                addData();
            }
        }
    };
    //下拉刷新
    @Override
    public void onRefresh() {
        page = 1;
        updateListData(true);
        mRecyclerView.setCanloadMore(true);
    }
    /**
     * The swipe layout's spinner doubles as the loading indicator for first loads and refreshes.
     */
    private void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);

    }

    private void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Marks the footer as failed and stops further load-more until onRefresh.
     */
    private void onLoadMoreError() {
        mRecyclerView.loadMoreError();
        mRecyclerView.setCanloadMore(false);
    }

    private void onLoadMoreEnd() {
        mRecyclerView.loadMoreEnd();
        mRecyclerView.setCanloadMore(false);
    }
    /**
     * Swaps the list for the default view with the standard empty-data text.
     */
    public void onLoadError() {
        mRecyclerView.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(this.getResources().getString(R.string.str_default_info));
    }


    private void choseItemsByPic() {
       showImage();
    }
    /**
     * Opens the multi-image selector with its camera option and mode 0; request code 200 is the
     * one onActivityResult handles.
     */
    private void showImage() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }
    //上传图片
    private void uploadPic(String path) {
        String url = SystemConfig.URL.webuploader;//上传图片url
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {

                LogUtil.e("json", result);

                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // An empty msg leaves the slot holding its previous value.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            image_list.set(mPosition,imageUploadEntity.getMsg());
                            Toast.makeText(CY_XDRecordUpdateActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        image_list.set(mPosition,"");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    LogUtil.e("error", e.toString());
                    image_list.set(mPosition,"");
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Acts only on request 200 with RESULT_OK. Each selected file is scaled through ImageUtil to
     * fit 480 by 800 and saved under FILERESOURCES, but every iteration writes the same slot
     * mPosition. With three selections, only the third file stays in bspLists and gets uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 && resultCode == RESULT_OK) {
            //返回选中照片的路径
            List<String> path = data
                    .getStringArrayListExtra("select_result");
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;//文件本地地址
                // Timestamp to the second plus the loop index, so the second selection (index 1)
                // ends in "1.jpg" and files saved within the same second do not collide.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";// 照片命名
                // 缩放图片
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                //保存
                ImageUtil.savaImage(this,photo, strImgPath + fileName);
               // 把显示的图片更换成刚添加的本地图片
                bspLists.set(mPosition,strImgPath + fileName);

            }
            //刷新
            cy_zJitemAdapter.notifyDataSetChanged();
            //上传图片
            initImage();
        }

    }
    /**
     * Uploads the local file that onActivityResult has just put into bspLists at mPosition.
     */
    private void initImage() {
        uploadPic(bspLists.get(mPosition));
    }
    /**
     * The first back press closes an open enlarge popup from ImageUtil.enlargeImage; only when
     * none is showing does back leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (ImageUtil.mPopupWindow!=null&&ImageUtil.mPopupWindow.isShowing()) {
            ImageUtil.mPopupWindow.dismiss();
        }else {
            super.onBackPressed();
        }
    }
}
