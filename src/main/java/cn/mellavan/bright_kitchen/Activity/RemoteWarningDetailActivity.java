/*
 * Shows one remote warning passed in through the intent (time, message and picture) and, for an
 * open warning, lets the user attach rectification photos and submit them. onCreate must run
 * initData before initAdapter, because the name and pictures read from the intent decide whether
 * the picture list is read-only or editable. setWarnView, called from initData, also inflates the
 * popupitem that the enlarge handlers use. Picked photos become compressed local files in
 * bspLists, and every change to that list uploads the whole list again, with the replies filling
 * success_image. Submitting joins success_image into one path string and posts it with the warning
 * ids and the category code chosen from the dictionary that initView loads.
 */
package cn.mellavan.bright_kitchen.Activity;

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
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.BaojingResult;
import cn.mellavan.bright_kitchen.bean.BaojingSubmitBean;
import cn.mellavan.bright_kitchen.bean.CompanyTypeBean;
import cn.mellavan.bright_kitchen.bean.WarnType;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DishesTypeResult;
import cn.mellavan.cybiz.app.common.entity.ynentity.YN_WarnResult;
import cn.mellavan.cybiz.app.ui.adapter.CY_ZJitemAdapter;
import cn.mellavan.cybiz.app.ui.adapter.ImagePickerAdapter;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dorvinix.printtest.util.ToastUtil;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 远程预警详情页面
 */
public class RemoteWarningDetailActivity extends CustomActivity {

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout commonTitleBarLayoutRight;
    @BindView(R.id.tv_warn_date)
    TextView tvWarnDate;
    @BindView(R.id.tv_warn_content)
    TextView tvWarnContent;
    @BindView(R.id.tv_warn_type)
    TextView tvWarnType;
    @BindView(R.id.tv_warn_type1)
    TextView tvWarnType1;
    @BindView(R.id.img_path)
    ImageView imgPath;
    /**
     * Row holding the category picker; initData hides it for handled warnings and shows it for
     * unhandled ones.
     */
    @BindView(R.id.ll_warn_type1)
    LinearLayout llWarnType1;
    @BindView(R.id.ll_path)
    LinearLayout llPath;
    @BindView(R.id.food_common_title_bar_right_tv)
    TextView foodCommonTitleBarRightTv;
    @BindView(R.id.food_common_title_bar_right_image)
    ImageView foodCommonTitleBarRightImage;
    @BindView(com.gallerix.y_15_self_check.R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    /**
     * Holds either the read-only pictures of a handled warning or the editable picker, as chosen
     * in initAdapter.
     */
    @BindView(R.id.zj_scbg_rv)
    RecyclerView zjScbgRv;
    @BindView(R.id.food_cy_ybz_pic_layout)
    LinearLayout foodCyYbzPicLayout;

    /**
     * initAdapter hides this when a handled warning already has pictures and shows it in every
     * other branch it takes.
     */
    @BindView(R.id.baojing_submit_btn)
    TextView baojingSubmitBtn;
    /**
     * initData hides this when type is 2, 3 or 5.
     */
    @BindView(R.id.cy_baojing_gz_layout)
    LinearLayout cy_baojing_gz_layout;
    private Context mContext;
    private CY_DishesTypeResult dType;
    /**
     * Type code from the intent; tvWarnType1 shows it at start, and submit sends it as the content
     * when no category was picked.
     */
    private String type;
    /**
     * Status label from the intent; "已处理" and "未处理" are the two values the code branches on, and
     * any other value leaves the picture list without an adapter.
     */
    private String name;
    /**
     * userId and userKey are read from shared preferences in initData; userId goes into the submit
     * bean and userKey is posted as its own form field.
     */
    private String userId;
    private String userKey;
    /**
     * One dialog is shared by uploads and submit; its message is swapped before each show.
     */
    private ProgressDialog progressDialog;
    private CY_ZJitemAdapter cy_zJitemAdapter;
    private ImagePickerAdapter imagePickerAdapter;
    /**
     * Local file paths of the picked pictures, or the paths from pictures for a handled warning;
     * the adapters read this same list, so each change needs notifyDataSetChanged.
     */
    private ArrayList<String> bspLists;
    /**
     * Index of the picture last tapped, read later by the delete confirmation.
     */
    private int mPosition;

    /**
     * Warning being shown; it becomes an empty DataBean when the intent has none, so the getters
     * in setWarnView run on an empty object.
     */
    YN_WarnResult.DataBean bean;
    private View popupitem;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_detail);
        ButterKnife.bind(this);
        mContext = this;
        setProgressDialog();
        initData();
        initAdapter();
        initTitleBar();
        initListener();
        initView();
    }

    private void initAdapter() {
        bspLists = new ArrayList<>();
        // A handled warning with saved pictures is view-only: the submit button is hidden and
        // tapping a picture enlarges it.
        if (name.equals("已处理")) {
            if (!TextUtils.isEmpty(pictures)) {
                baojingSubmitBtn.setVisibility(View.GONE);
                // Splits on commas, so "a.jpg,b.jpg" gives two entries; per String.split, "a,,b"
                // keeps an empty middle entry while "a,b," drops the trailing one.
                String[] arr = pictures.split("[,]");
                for (int i = 0; i < arr.length; i++) {
                    bspLists.add(arr[i]);
                }
                cy_zJitemAdapter = new CY_ZJitemAdapter(this, bspLists);
                zjScbgRv.setAdapter(cy_zJitemAdapter);
                cy_zJitemAdapter.setOnCYZjClickListener(new CY_ZJitemAdapter.OnCYZjClickListener() {
                    @Override
                    public void onZjClick(int position) {
                        ImageUtil.enlargeImage(RemoteWarningDetailActivity.this, popupitem, bspLists, position);
                    }

                    @Override
                    public void onLongZJClick(int position) {

                    }
                });
            } else {
                // A handled warning with no saved pictures stays editable, wired the same way as
                // an unhandled one.
                baojingSubmitBtn.setVisibility(View.VISIBLE);
                imagePickerAdapter = new ImagePickerAdapter(this, bspLists, 5);
                zjScbgRv.setAdapter(imagePickerAdapter);
                imagePickerAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
                    @Override
                    public void onAddItemClick(View view, int position) {
                        showAll();
                    }
                });
                imagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        mPosition = position;
                        initDelete();
                    }
                });
            }

        } else if (name.equals("未处理")) {
            baojingSubmitBtn.setVisibility(View.VISIBLE);
            imagePickerAdapter = new ImagePickerAdapter(this, bspLists, 5);
            zjScbgRv.setAdapter(imagePickerAdapter);
            imagePickerAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
                @Override
                public void onAddItemClick(View view, int position) {
                    showAll();
                }
            });
            imagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped index is stored before the dialog opens, because the dialog's
                    // confirm button reads it later.
                    mPosition = position;
                    initDelete();
                }
            });
        }
    }


    /**
     * Asks before removing the picture at mPosition. The path is removed from bspLists and the
     * remaining pictures are uploaded again, so success_image matches the current list.
     */
    private void initDelete() {
        new TUIKitDialog(this).builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要删除么？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bspLists.remove(mPosition);
                        imagePickerAdapter.notifyDataSetChanged();
                        initImage();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    /**
     * Server paths returned for the current upload batch; initImage replaces it, and it stays null
     * until the first upload, which submit treats the same as empty.
     */
    private ArrayList<String> success_image;
    /**
     * Count of uploads still waiting for a reply across all batches; it decides when the progress
     * dialog closes.
     */
    private int pendingUploads;
    /**
     * Comma-joined picture paths of a handled warning, taken from the intent.
     */
    private String pictures;

    private void showAll() {
        // Only the camera permission is requested; when it is denied, nothing opens.
        checkpressmision(new String[]{Manifest.permission.CAMERA},
                new CustomActivity.PermissionListener() {
                    @Override
                    public void onGranted() {
                        showImage();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {

                    }
                });
    }

    private void showImage() {

        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        // Request code 200 is matched in onActivityResult.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 获取返回的图片列表
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // The selector returns its chosen paths under "select_result".
            List<String> path = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                // Names are the current time in yyyyMMddHHmmss plus the loop index, so two
                // pictures picked in the same second still differ, as in <stamp>0.jpg and
                // <stamp>1.jpg.
                String fileName = sdf.format(new Date()) + i + ".jpg";
                int width = 480;
                int height = 800;
                // Each picture is reduced toward the 480 by 800 size before saving, and the list
                // keeps the saved copy rather than the picked original.
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                bspLists.add(strImgPath + fileName);

            }
            imagePickerAdapter.notifyDataSetChanged();
            // New pictures are appended, then the whole list is uploaded again, earlier pictures
            // included.
            initImage();
        }
    }

    private void initImage() {
        // A fresh list per batch; uploads from an earlier batch still hold the old list through
        // their captured target, so their late replies stay out of this one.
        success_image = new ArrayList<>();// 上传成功的图片集合
        for (int i = 0; i < bspLists.size(); i++) {
            // All uploads start at once, so replies can arrive in any order, and success_image
            // follows reply order rather than list order.
            uploadPic(bspLists.get(i), i);
        }
    }

    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 设置可显示进度
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Uploads one file as multipart field "file_upload". A non-empty msg in the reply is taken as
     * the stored path and added to target, the success_image list of the batch this upload
     * started in. A null parsed reply adds an empty string, and an empty msg adds nothing.
     */
    private void uploadPic(String path, int position) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        final ArrayList<String> target = success_image;
        // Counted before the request so that the decrement in either callback balances it.
        pendingUploads++;
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);//支持多文件上传
        params.addBodyParameter("file_upload", new File(path));//文件路径
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog closes once every pending upload has replied.
                if (--pendingUploads <= 0) {
                    progressDialog.cancel();
                }
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        if (imageUploadEntity.getMsg().length() > 0) {
                            target.add(imageUploadEntity.getMsg());
                            // The result toast fires when the reply for the last list index
                            // arrives, which need not be the last reply; the count it checks is
                            // whatever success_image holds at that moment.
                            if (position == (bspLists.size() - 1)) {
                                if (success_image.size() == 0) {
                                    Toast.makeText(mContext, "请添加整改图片！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    } else {
                        target.add("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                // A failed upload adds nothing to target, so the submitted set simply lacks that
                // picture.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                if (--pendingUploads <= 0) {
                    progressDialog.cancel();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Category code the user picked; it stays empty until a pick, which makes submit fall back to
     * type.
     */
    private String way_number = "";
    /**
     * list_way and list_way_number are parallel lists filled by initView: the name at index i is
     * shown in the picker, and the code at the same index is the one stored.
     */
    private ArrayList<String> list_way = new ArrayList<>();
    private ArrayList<String> list_way_number = new ArrayList<>();

    private void initListener() {
        tvWarnType1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(RemoteWarningDetailActivity.this);
                builder.setTitle("请选择警告类别");

                // Built from list_way at click time, so if the dictionary reply has not arrived
                // yet the dialog has no items.
                final String[] items = list_way.toArray(new String[list_way.size()]);
                //    设置一个单项选择下拉框
                builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        way_number = list_way_number.get(which);
                        tvWarnType1.setText(items[which]);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });
    }

    private void initView() {
        HashMap<String, String> params = new HashMap<>();
        // Requests the dictionary of type SPILLEGAL_TYPE.
        params.put("dtype", "SPILLEGAL_TYPE");
        // When EVN is 0 the reply is parsed as WarnType, and for any other value as
        // CompanyTypeBean; both branches append dname and dvalue pairs in the same way.
        if (SystemConfig.EVN == 0) {
            OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.getData_DictInfo, new IBeanCallBack<WarnType>() {
                @Override
                public void success(String result, WarnType companyTypeBean) {
                    LogUtil.e("DictInfo", result);

                    List<WarnType.ListObjectBean> data_way = companyTypeBean.getListObject();
                    if (data_way != null && data_way.size() > 0) {
                        for (int i = 0; i < data_way.size(); i++) {
                            list_way.add(data_way.get(i).getDname());
                            list_way_number.add(data_way.get(i).getDvalue());
                        }
                    }

                }

                @Override
                public void fail(String result) {
                    LogUtil.e("tag", "fail: " + result);
                    Toast.makeText(RemoteWarningDetailActivity.this, result, Toast.LENGTH_SHORT).show();

                }
            });
        } else {
            OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.getData_DictInfo, new IBeanCallBack<CompanyTypeBean>() {
                @Override
                public void success(String result, CompanyTypeBean companyTypeBean) {
                    LogUtil.e("DictInfo", result);

                    List<CompanyTypeBean.DataBean> data_way = companyTypeBean.getListObject();
                    if (data_way != null && data_way.size() > 0) {
                        for (int i = 0; i < data_way.size(); i++) {
                            list_way.add(data_way.get(i).getDname());
                            list_way_number.add(data_way.get(i).getDvalue());
                        }
                    }

                }

                @Override
                public void fail(String result) {
                    LogUtil.e("tag", "fail: " + result);
                    Toast.makeText(RemoteWarningDetailActivity.this, result, Toast.LENGTH_SHORT).show();

                }
            });
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initData() {
        StringTool.updateLabelTextView(this, new int[]{R.id.text_img_upload});

        userId = SystemUtils.getSharedPreferences(this, "userid");
        userKey = SystemUtils.getSharedPreferences(this, "userkey");

        // Reads the warninfo, type, name and pictures extras; name and type must be present, since
        // equals is called on both.
        bean = getIntent().getParcelableExtra("warninfo");
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        tvWarnType.setText(name);
        // The type code fills the category view until the user picks a category.
        tvWarnType1.setText(type);

        pictures = getIntent().getStringExtra("pictures");
        if (name.equals("已处理")) {
            llWarnType1.setVisibility(View.GONE);
        } else if (name.equals("未处理")) {
            llWarnType1.setVisibility(View.VISIBLE);
        }
        if (bean == null) {
            bean = new YN_WarnResult.DataBean();
        }
        if (type.equals("2") || type.equals("3") || type.equals("5")) {
            cy_baojing_gz_layout.setVisibility(View.GONE);
        }

        setWarnView(bean);
    }

    /**
     * Holds the comma-joined uploaded paths. It is rebuilt from the current upload results on
     * every submit.
     */
    String buspicpath = "";

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setWarnView(YN_WarnResult.DataBean bean) {
        tvWarnDate.setText(TimeTools.cutTime(bean.getCreated()));
        tvWarnContent.setText(bean.getMsg());
        RequestOptions option = new RequestOptions();
        // A failed load shows icon_image_error, and jz_loading is shown while the picture loads.
        option.error(R.mipmap.icon_image_error).placeholder(cn.jzvd.R.drawable.jz_loading);
        Glide.with(mContext).applyDefaultRequestOptions(option).load(bean.getPicpath()).into(imgPath);

        // Inflated here, before initAdapter runs, so the enlarge handlers of both picture lists
        // can use it.
        popupitem = LayoutInflater.from(this).inflate(R.layout.popupitem, null, false);
        List<String> picPaths = new ArrayList<>();
        // The enlarged view gets a one-item list, so position 0 is the warning picture.
        picPaths.add(bean.getPicpath());

        imgPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtil.enlargeImage(RemoteWarningDetailActivity.this, popupitem, picPaths, 0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void bindView() {
        if (dType != null) {

        }
    }

    private void initTitleBar() {
        ccwbCommonTitleBarTvTitle.setText(this.getResources().getString(R.string.str_warn_detail));
    }

    @Override
    public void onBackPressed() {
        // ImageUtil keeps the enlarge popup in a static field; back closes that popup first and
        // leaves the page only when no popup is showing.
        PopupWindow mPopupWindow = ImageUtil.mPopupWindow;
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.baojing_submit_btn)
    public void onClick() {
        submitZgresult();
    }

    private void submitZgresult() {
        String url = SystemConfig.URL.URL_BAOJING_ZG_RESULT;
        LogUtil.e("url", url);
        // Submitting needs at least one uploaded path from the current batch.
        if (success_image == null || success_image.size() == 0) {
            ToastUtil.show(this, "请上传整改图片");
            return;
        }
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        buspicpath = "";
        if (TextUtils.isEmpty(buspicpath)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above the paths join as "a,b"; the older loop appends a comma
                // after each path, giving "a,b,".
                buspicpath = String.join(",", success_image);
            } else {
                for (int i = 0; i < success_image.size(); i++) {
                    buspicpath += success_image.get(i) + ",";
                }
            }
        }
        BaojingSubmitBean submitBean = new BaojingSubmitBean();
        submitBean.setUserid(userId);
        // The same warning id is sent twice, once as a string and once as it is.
        submitBean.setSpillegalids(bean.getId() + "");
        submitBean.setVideowarnid(bean.getId());
        submitBean.setPicpath(buspicpath);
        // When EVN is 6 or 8 the warning message text is sent as the content; otherwise the chosen
        // category code is sent, or the type code when none was chosen.
        if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            submitBean.setIllegalcontent(bean.getMsg());
        } else {
            submitBean.setIllegalcontent(TextUtils.isEmpty(way_number) ? type : way_number);

        }
        submitBean.setAttr1(bean.getVideoid() + "");
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", userKey);
        // The whole bean is sent as one JSON string in the listObject form field, next to userkey.
        params.addBodyParameter("listObject", new Gson().toJson(submitBean));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {

                    BaojingResult baojing = new Gson().fromJson(result, BaojingResult.class);
                    // A true terminalExistFlag counts as saved and closes the page; otherwise the
                    // server's errMessage is shown and the page stays open for another try.
                    if (baojing.isTerminalExistFlag()) {
                        Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), baojing.getErrMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed is only logged; the dialog is already closed
                    // by this point.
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
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }
}
