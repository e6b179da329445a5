/*
 * Records a disinfection entry through a form that takes the item or place, the date, the method,
 * usage details and the person, plus an optional registered entity picked from a server list and,
 * when checktype is 2, an uploaded picture. onCreate reads checktype and injects the views, then
 * wires the form, starts loading the method dictionary and the first page of entities, and sets up
 * refresh and paging. The dictionary reply fills food_sc_edt_3's text and tag, a tapped list row
 * fills food_sc_edt_7's text and tag, and picture uploads fill success_image. The submit handler
 * checks these before addData posts them. mList, page and the load-more flags are shared by
 * onRefresh, the paging listeners and updateListData's callbacks.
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
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.loadmore.LoadMoreFooter;
import cn.mellavan.cybiz.app.loadmore.LoadMoreListener;
import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.ImagePickerAdapter;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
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

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 *  消毒记录
 */
public class CY_XDRecordActivity extends CustomActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Item name, or place name when checktype is 2; it is required on submit, sent as disitem, and
     * limited to 20 characters in initView.
     */
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;

    /**
     * Disinfection date as yyyy-MM-dd. It defaults to today and is changed only through the date
     * picker, which rejects dates after today.
     */
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;

    /**
     * Disinfection method; its text is the dictionary display name and its tag the dictionary
     * value sent as dismethod. The tag stays null until the dictionary loads, and submit is
     * refused while it is null.
     */
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;

    /**
     * Sent as disusename; limited to 20 characters.
     */
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;

    /**
     * Sent as disusecnt; limited to 10 characters.
     */
    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;

    /**
     * Sent as disperson; limited to 15 characters.
     */
    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;

    /**
     * Entity name picked from the list overlay. Its tag holds the matching regno, and both are set
     * together by a row tap; tapping this view opens the overlay.
     */
    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7;

    /**
     * Sent as disquan.
     */
    @ViewInject(R.id.food_sc_edt_8)
    private EditText food_sc_edt_8;

    /**
     * Submit button, handled by addClickListener.
     */
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    /**
     * Hides the entity list overlay without changing the current selection.
     */
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;

    /**
     * Overlay that holds the paged entity list; it is shown from food_sc_edt_7 and hidden by the
     * close icon or a row tap.
     */
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;

    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;

    //添加图片
    @ViewInject(R.id.zj_sccj_rv)
    private RecyclerView reyclerView;

    /**
     * Shows bspLists; tapping its add cell or a picture goes through showAll or initDelete.
     */
    private ImagePickerAdapter imagePickerAdapter;

    /**
     * Launching intent, kept so initView can read the "id" extra.
     */
    private Intent intent;

    private LT_SCSRecordEntity scsRecordEntity;

    /**
     * One dialog shared by picture upload and submit; its message is replaced before each show.
     */
    private ProgressDialog  progressDialog;

    /**
     * Parsed method dictionary. bindUnitView and its choice dialog index into getData() with the
     * same positions as the labels array.
     */
    private C_SPUnitEntity spUnitEntity;

    /**
     * Selects which field a confirmed date goes to; only 0, the date field, is ever set or
     * handled.
     */
    private int choseTag=0;

    private Context mContext;

    /**
     * Replaced in initView by the "id" extra, so it can become null if the extra is absent.
     */
    private String id="";

    /**
     * Built only after the dictionary loads, which is also when food_sc_edt_3 gets the click
     * listener that shows it.
     */
    private AlertDialog.Builder spUnitDialog;

    /**
     * Date picker configured in initListener and shared by the show, cancel and confirm listeners.
     */
    private DatePickerDialog datePickerDialog;

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;

    //添加图片
    private ArrayList<String> bspLists;

    /**
     * Read from the "checktype" extra, defaulting to -1. Only the value 2 shows the picture area,
     * relabels field 1, requires an upload and sends picpath; every value is posted as checktype.
     */
    private int checktype;

    /**
     * Today as yyyy-MM-dd, fixed once in onCreate. It is the default date and the upper bound
     * checked on each date pick.
     */
    private String mNowDay;

    // 图片区域
    @ViewInject(R.id.food_cy_pic_layout)
    private LinearLayout food_cy_pic_layout;

    /**
     * Comma-joined uploaded paths; it is cleared and rebuilt on each submit tap when checktype is
     * 2.
     */
    private String buspicpath = "";

    /**
     * Pull-to-refresh spinner; showLoading and hideLoading toggle it only for refresh requests.
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Paged entity list whose footer drives load-more and reload through initRecyclerView.
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.recyclerView)
    private LoadMoreRecyclerView mRecyclerView;
    /**
     * Backing rows for mAdapter. A refresh with rows replaces them, a load-more page appends, and
     * an empty refresh clears them.
     */
    private List<LT_SCSListEntity.ListObjectBean> mList = new ArrayList<>();
    private CommonAdapter<LT_SCSListEntity.ListObjectBean> mAdapter;
    /**
     * Empty-state view, shown by onLoadError in place of the list.
     */
    @ViewInject(R.id.ll_view_default)
    LinearLayout llViewDefault;
    @ViewInject(R.id.tv_default_info)
    TextView tvDefaultInfo;
    @ViewInject(R.id.xd_xdwp_tv)
    private TextView xd_xdwp_tv;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;

    /**
     * Order matters: the layout must be set before injection, checktype must be read before
     * initView branches on it, and initView sets mContext and the progress dialog before
     * initAdatper and the upload code use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the focused field visible above the keyboard without resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_cy_xd_record);
        checktype = getIntent().getIntExtra("checktype",-1);
        x.view().inject(this);
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        initView();
        // The adapter is attached before initDate starts the first list request, so its
        // asynchronous reply finds mAdapter ready.
        initAdatper();
        initDate();
        initRecyclerView();
        initListener();
    }

    /**
     * Wires pull-to-refresh to onRefresh. Both the footer's load-more and its reload click advance
     * page by one and request without clearing, so the reply is appended to mList.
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
     * Sets up the date picker, the field listeners and the picture picker. It runs after initDate,
     * so bspLists and imagePickerAdapter are created before any picture callback can fire.
     */
    private void initListener(){

        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // The allowed range runs from 1 Jan 1900 to 30 Dec 2050, in day, month, year order;
        // dateSelectClickListener narrows it further so no date after today is accepted.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral action is the confirm button; its listener validates the date before
        // closing.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        food_sc_edt_2.setOnClickListener(showDateClickListener);
        food_sc_edt_2.setText(mNowDay);

        food_sc_btn_add.setOnClickListener(addClickListener);
        food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                food_sc_sp_record_layout_list.setVisibility(View.GONE);
            }
        });

        food_sc_edt_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                food_sc_sp_record_layout_list.setVisibility(View.VISIBLE);
            }
        });

        //添加图片
        bspLists = new ArrayList<>();
        // The adapter shares bspLists, so the list must be changed before notifyDataSetChanged for
        // the grid to match.
        imagePickerAdapter = new ImagePickerAdapter(this, bspLists, 1);
        reyclerView.setAdapter(imagePickerAdapter);

        imagePickerAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                showAll();
            }
        });
        // The tapped index is stored in mPosition because the confirm dialog's callback reads it
        // later.
        imagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mPosition=position;
                initDelete();
            }
        });
    }

    /**
     * Opens the picture selector only once the camera permission is granted; on denial nothing
     * happens and the picture list is unchanged.
     */
    private void showAll() {

        checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
            @Override
            public void onGranted() {
                choseItemsByPic();
            }

            @Override
            public void onDenied(List<String>  deniedPermission) {
            }

        });

    }

    /**
     * Index of the picture last tapped for deletion; bspLists and success_image are assumed to
     * share this index.
     */
    private int mPosition;
    /**
     * Asks for confirmation and then removes the picture at mPosition from both lists. The size
     * guard on success_image covers a picture whose upload has not succeeded, which has no server
     * path.
     */
    private void initDelete() {
        new TUIKitDialog(CY_XDRecordActivity.this)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要删除么？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 上传失败时没有对应的已上传地址
                        if (mPosition < success_image.size()) {
                            success_image.remove(mPosition);
                        }
                        bspLists.remove(mPosition);
                        imagePickerAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .show();
    }

    private void choseItemsByPic() {
        showImage();

    }

    /**
     * Request code 300 is the one onActivityResult matches, so both must change together.
     */
    private void showImage(){
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 300);
    }
    /**
     * Each picked image is downscaled with the bounds 480 by 800, saved under FILERESOURCES as a
     * timestamp plus loop index plus .jpg, and written into slot 0 of bspLists. For example,
     * picking three images writes files ending 0.jpg, 1.jpg and 2.jpg, but bspLists keeps only the
     * 2.jpg path. initImage then uploads what is left.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 300 && resultCode == RESULT_OK) {
            // 获取返回的图片列表
            List<String> path = data.getStringArrayListExtra("select_result");
            for(int i=0;i<path.size() ;i++){

                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;

                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");

                String fileName = sdf1.format(new Date())+i+".jpg";

                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), 480, 800);
                ImageUtil.savaImage(CY_XDRecordActivity.this, photo, strImgPath+fileName);
                if(bspLists.size()==0){
                    bspLists.add(strImgPath+fileName);

                }else{
                    bspLists.set(0,strImgPath+fileName);

                }

            }

            imagePickerAdapter.notifyDataSetChanged();
            initImage();
        }
    }


    /**
     * success_image is replaced before uploading so the server path of a replaced picture is
     * dropped, which keeps it index-aligned with bspLists.
     */
    private void initImage(){

        success_image  = new ArrayList<>();
        for(int i=0;i<bspLists.size();i++){

            uploadPic( bspLists.get(i));

        }

    }

    /**
     * Posts the file as multipart field file_upload. On success the returned msg is appended to
     * success_image, unless the picture has left bspLists meanwhile. A failure only shows a toast
     * and closes the dialog, leaving success_image without an entry for this path.
     */
    private void uploadPic(final String path) {

        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);

        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();

        RequestParams params = new RequestParams(url);
        //设置传参方式
        params.setMultipart(true);
        params.addBodyParameter("file_upload",new File(path));

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR",ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                progressDialog.cancel();
                // A reply for a picture deleted before it arrived is dropped.
                if (!bspLists.contains(path)) {
                    return;
                }
                try {

                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);

                    // A null parse result still appends an empty entry, which counts toward the
                    // size check in the submit handler. A null msg throws inside the try and is
                    // only logged.
                    if (imageUploadEntity!=null){
                        if(imageUploadEntity.getMsg().length()>0){
                            success_image.add(imageUploadEntity.getMsg());
                        }

                    }else{
                        success_image.add("");

                    }

                } catch (Exception e) {

                    e.printStackTrace();
                    LogUtil.e("error",e.toString());
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    /**
     * Server paths of the pictures that uploaded successfully, in the order their replies arrived.
     * Submit joins them into picpath when checktype is 2.
     */
    private ArrayList<String> success_image = new ArrayList<>();

    /**
     * Starts two independent requests whose replies may arrive in either order: the method
     * dictionary and page 1 of the entity list.
     */
    private void initDate(){

        getUnitData();
        updateListData(true);
    }

    /**
     * Needs mContext, so it must run after initView. Each row shows the entity name, the
     * responsible person and phone, the regno and the trimmed creation time. Tapping a row copies
     * the name and regno into food_sc_edt_7 and closes the overlay.
     */
    private void initAdatper() {
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<LT_SCSListEntity.ListObjectBean>(mContext, R.layout.food_lt_scs_list_item, mList) {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                protected void convert(ViewHolder holder, final LT_SCSListEntity.ListObjectBean entity, int position) {
                    holder.setText(R.id.food_sc_scs_list_tv_title,entity.getEntname());
                    holder.setText(R.id.food_sc_scs_list_tv_summary,entity.getFzr()+" | "+entity.getPhone());
                    holder.setText(R.id.food_sc_scs_list_tv_id,entity.getRegno());
                    holder.setText(R.id.food_sc_scs_list_tv_time,TimeTools.cutTime(entity.getCreatetime()));
                    // The completeness text is set and then hidden on the next line, so it is
                    // never visible.
                    if(entity.getIscomplete().equals("Y")){
                        holder.setText(R.id.food_sc_scs_list_tv_iscomplete,"证照完整");
                    }else{
                        holder.setText(R.id.food_sc_scs_list_tv_iscomplete,"证照不完整");

                    }
                    holder.setVisible(R.id.food_sc_scs_list_tv_iscomplete,false);
                    holder.setOnClickListener(R.id.food_sc_scs_list_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            food_sc_edt_7.setText(entity.getEntname());
                            food_sc_edt_7.setTag(entity.getRegno());
                            food_sc_sp_record_layout_list.setVisibility(View.GONE);
                        }
                    });
                }
            };

        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * When checktype is 2, the first field is relabelled as the disinfection place and the picture
     * area stays visible; for every other value the picture area is hidden. The input limits here
     * match the sizes noted on each field.
     */
    private void initView(){
        mContext = this;
        setProgressDialog();
        intent= getIntent();
        id =intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("消毒记录");
        if ( checktype != 2 ){
            food_cy_pic_layout.setVisibility(View.GONE);
        }else{
            xd_xdwp_tv.setText("消毒场所");
            food_sc_edt_1.setHint("消毒场所");
        }
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_1,20);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_4,20);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_5,10);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_6,15);
        StringTool.updateLabelTextView(this,
                new int[]{R.id.xd_xdwp_tv,R.id.xd_xdrq_tv,R.id.xd_xdfs_tv}
                );
    }
    /**
     * 1-based page number for the entity list; onRefresh resets it and the load-more listeners
     * advance it.
     */
    private int page = 1;

    /**
     * Requests 10 rows of page number page. When pullToRefresh is true it shows the spinner, and a
     * reply with rows replaces mList. Otherwise the footer is marked complete before sending, and
     * a reply with rows is appended and load-more is re-enabled. A reply whose terminalExistFlag
     * is false shows the empty state.
     */
    private void updateListData(boolean pullToRefresh) {

        String url = SystemConfig.URL.CY_GetReDisinft;


        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows","10");
        params.addBodyParameter("page",  "" + page);
        params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));
        if (pullToRefresh) {
            showLoading();
        } else {
            onLoadMoreComplete();
        }

        LogUtil.e("url",url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any failed request, even a refresh, goes through onLoadMoreError, which turns
                // off load-more until the next refresh.
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                onLoadMoreError();
            }

            @Override
            public void onSuccess(String result) {
                // The list is shown before parsing; onLoadError hides it again when the reply is
                // empty or flagged as failed.
                mRecyclerView.setVisibility(View.VISIBLE);
                llViewDefault.setVisibility(View.GONE);
                LogUtil.e("json", result);
                if (!StringTool.isEmpty(result)) {
                    try {
                        LT_SCSListEntity listResult = JsonUtils.deserialize(result, LT_SCSListEntity.class);
                        // A usertimeout reply opens the password login screen and calls the
                        // application's exit.
                        if("usertimeout".equals(listResult.getErrMessage())) {
                            //登录失效，强制退出到登录界面
                            Intent intent = new Intent(mContext, CY_PwdLoginActivity.class);
                            startActivity(intent);
                            Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            CustomApplication.manager.exit();
                        }
                        if (listResult.isTerminalExistFlag()) {
                            if (!ListUtils.isEmpty(listResult.getListObject())) {
                                if (pullToRefresh) {
                                    mList.clear();
                                }
                                mList.addAll(listResult.getListObject());
                                mAdapter.notifyDataSetChanged();
                                if (!pullToRefresh) {
                                    onLoadMoreComplete();
                                    mRecyclerView.setCanloadMore(true);
                                }
                            } else {
                                // An empty page during load-more ends paging.
                                if (pullToRefresh)  {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    onLoadError();
                                } else {
                                    onLoadMoreEnd();
                                }
                            }
                        } else {
                            onLoadError();
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // This runs after success and after error; load-more paging state is set in
                // onSuccess and onError.
                if (pullToRefresh) {
                    hideLoading();
                }
            }
        });




    }



    /**
     * Turns the dictionary entries into a single-choice list of display names. It preselects entry
     * 0, so the method tag is set as soon as the dictionary loads. If the list is empty, get(0)
     * throws; getUnitData's catch logs it and the tag stays null, so submit is refused.
     */
    private void bindUnitView() {

        String[] type = new String[spUnitEntity.getData().size()];
        for(int i=0;i<spUnitEntity.getData().size();i++){
            type[i] = spUnitEntity.getData().get(i).getDname();
        }
        spUnitDialog = new AlertDialog.Builder(this);
        spUnitDialog.setSingleChoiceItems(type,0, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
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
     * Cancellable, so the user can close it while an upload or submit is still running.
     */
    private void setProgressDialog(){

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Validation runs in order (item name, date, method tag), and only the first failure is
     * reported. When checktype is 2, at least one uploaded path is also required before addData
     * runs.
     */
    private  View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if(StringTool.isEmpty(food_sc_edt_1.getText().toString())){
                Toast.makeText(CY_XDRecordActivity.this,"请输入消毒物品名称",Toast.LENGTH_SHORT).show();
            }else if(StringTool.isEmpty(food_sc_edt_2.getText().toString())){
                Toast.makeText(CY_XDRecordActivity.this,"请选择消毒日期",Toast.LENGTH_SHORT).show();
            }else if(food_sc_edt_3.getTag()==null){
                Toast.makeText(CY_XDRecordActivity.this,"请选择消毒方式",Toast.LENGTH_SHORT).show();
            }else{

                // The joined path is built again on every tap, so pictures changed after a
                // rejected submit are sent.
                if(checktype==2){
                    buspicpath = "";
                    if (success_image.size() == 0) {
                        Toast.makeText(CY_XDRecordActivity.this, "请输入上传图片", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The two branches produce different strings: for paths a and b,
                        // String.join gives "a,b", while the loop gives "a,b," with a trailing
                        // comma.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                            buspicpath = String.join(",", success_image);
                        }else{
                            for (int i=0;i<success_image.size();i++){
                                buspicpath += success_image.get(i)+",";
                            }
                        }
                    }
                }
                addData();

            }

        }
    };

    /**
     * Posts the form to CY_XD_ADD. On a reply whose terminalExistFlag is true it shows the server
     * message and closes the screen; otherwise it shows the message and stays, so the user can
     * change the form and submit again.
     */
    private void addData() {
        String url = SystemConfig.URL.CY_XD_ADD;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("disitem",  food_sc_edt_1.getText().toString());
        params.addBodyParameter("disdate",  food_sc_edt_2.getText().toString());
        // The tag is set only once the dictionary has loaded in bindUnitView; the submit handler
        // refuses to call this while getTag() is null.
        params.addBodyParameter("dismethod",  food_sc_edt_3.getTag().toString());
        params.addBodyParameter("disusename",  food_sc_edt_4.getText().toString());
        params.addBodyParameter("disusecnt",  food_sc_edt_5.getText().toString());
        params.addBodyParameter("disperson",  food_sc_edt_6.getText().toString());
        // The entity fields are optional and are sent only when a name was picked. The name and
        // the regno tag are set together by a row tap, so the tag is present whenever the name is.
        if (!StringUtils.isEmpty(food_sc_edt_7.getText().toString())) {
            params.addBodyParameter("disentname", food_sc_edt_7.getText().toString());
            params.addBodyParameter("disentregno", food_sc_edt_7.getTag().toString());
        }

        params.addBodyParameter("disquan",  food_sc_edt_8.getText().toString());
        params.addBodyParameter("checktype",  String.valueOf(checktype));
        // picpath is sent only for checktype 2, matching the only case where the submit handler
        // builds buspicpath.
        if (checktype == 2) {
            params.addBodyParameter("picpath",  buspicpath);

        }
        LogUtil.e("url",url);

        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR",ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                progressDialog.cancel();
                try {

                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);

                   if (baseEntity.isTerminalExistFlag()){
                       Toast.makeText(CY_XDRecordActivity.this, baseEntity.getErrMessage(),Toast.LENGTH_LONG).show();
                       finish();
                   }else{
                       Toast.makeText(CY_XDRecordActivity.this, baseEntity.getErrMessage(),Toast.LENGTH_LONG).show();

                   }

                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.e("error",e.toString());
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Any view with this listener opens the picker; only the date field sets choseTag, which
     * decides where the confirmed date goes.
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.food_sc_edt_2:
                    choseTag = 0;
                    break;
            }
            datePickerDialog.show();
        }
    };

    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    /**
     * Formats the picked date as yyyy-MM-dd and compares it with mNowDay by days. A positive
     * difference is refused with a toast asking for a date no later than today, and the picker
     * stays open; otherwise the date is written to the field for choseTag 0 and the picker closes.
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = datePickerDialog.getFormattedDate(sdf);

            // This first result is only logged; the check below computes the difference again.
            long beteen = TimeTools.dateDiff(mNowDay,time, "yyyy-MM-dd","day");
            LogUtil.e("TAG","当前时间=="+mNowDay+"---选择时间==="+time+"----间隔天数=="+beteen);
            if(TimeTools.dateDiff(mNowDay,time, "yyyy-MM-dd","day")>0){
                Toast.makeText(getApplicationContext(),"请选择有效期日期小于或等于今天日期",Toast.LENGTH_SHORT).show();
            }else{
                if(choseTag==0){
                    food_sc_edt_2.setText(time);
                }
                datePickerDialog.dismiss();
            }
        }
    };

    /**
     * Loads the RE_DISMETHOD dictionary for the method choice. On a network error only a toast is
     * shown, and the method tag stays null until a later successful load.
     */
    private void getUnitData(){

        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "RE_DISMETHOD");
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {

                    spUnitEntity = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindUnitView();
                } catch (Exception e) {

                    e.printStackTrace();
                    LogUtil.e("error",e.toString());
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Resets the footer's loading state so the next load-more can fire.
     */
    private void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    /**
     * A failed page also turns off load-more, so only a pull-to-refresh, or a reloaded page with
     * rows, can restart paging.
     */
    private void onLoadMoreError() {
        mRecyclerView.loadMoreError();
        mRecyclerView.setCanloadMore(false);
    }

    /**
     * No further pages: the footer shows its end state and load-more stays off until onRefresh
     * turns it back on.
     */
    private void onLoadMoreEnd() {
        mRecyclerView.loadMoreEnd();
        mRecyclerView.setCanloadMore(false);
    }
    /**
     * Replaces the list with the default empty-state message; it is used both for an empty first
     * page and for a reply flagged as failed.
     */
    public void onLoadError() {
        mRecyclerView.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(getResources().getString(R.string.str_default_info));
    }

    /**
     * Restarts from page 1 as a refresh, so the reply replaces mList. Load-more is re-enabled
     * right away, before that reply arrives.
     */
    @Override
    public void onRefresh() {
        page = 1;
        updateListData(true);
        mRecyclerView.setCanloadMore(true);
    }
}
