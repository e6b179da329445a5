/*
 * Lets a user pick a past day, lists the automatic captures the server reports for that day, and
 * sends back a written reform note with uploaded photos. Choosing a date in the picker calls
 * getData, which fills snapList; onFinished then refreshes the list and shows or hides the detail
 * icon and the submit button. Photos come from the image selector and are shrunk into local files
 * in bspLists. initImage then uploads all of them in parallel, and the returned server paths land
 * in success_image at the same positions. addData posts only when every position in success_image
 * is filled, joining those paths into one string.
 */
package cn.mellavan.module.feedback;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageManager;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.ui.adapter.ImagePickerAdapter;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.module.entity.SnapListEntity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.MultiItemTypeAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.rey.material.app.DatePickerDialog;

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

public class SnapFeedbackActivity extends CustomActivity {

    private DatePickerDialog datePickerDialog;
    /**
     * Yesterday as yyyy-MM-dd, set once in initView and used as the reference day when the date
     * picker checks a chosen day.
     */
    private String mNowDay;
    /**
     * The same list object is given to mAdapter, so getData clears and refills it in place instead
     * of replacing it.
     */
    private List<SnapListEntity.ListObjectBean> snapList = new ArrayList<>();
    private CommonAdapter<SnapListEntity.ListObjectBean> mAdapter;
    /**
     * Set by a tap on a picture and read later by the delete dialog's confirm button.
     */
    private int mPosition;
    private ProgressDialog progressDialog;
    /**
     * Paths of the shrunk local copies, in picker order; the same list is passed to
     * imagePickerAdapter.setImages.
     */
    private ArrayList<String> bspLists;
    private ImagePickerAdapter imagePickerAdapter;


    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.tv_date)
    TextView tv_date;
    @ViewInject(R.id.iv_date)
    ImageView iv_date;
    @ViewInject(R.id.rv_snap)
    RecyclerView rv_snap;
    @ViewInject(R.id.iv_detail)
    ImageView iv_detail;
    @ViewInject(R.id.et_remark)
    EditText et_remark;
    @ViewInject(R.id.rv_pic)
    RecyclerView rv_pic;
    @ViewInject(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Server paths matching bspLists by position, with "" where an upload has not yet succeeded;
     * replaced with a new list on every initImage.
     */
    private ArrayList<String> success_image;

    /**
     * CLEAR_TOP together with SINGLE_TOP brings an existing instance to the front and drops the
     * activities above it, instead of stacking a second copy.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, SnapFeedbackActivity.class).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN moves the window rather than resizing it, so the focused remark field stays
        // in view above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_snap_feedback);
        // ButterKnife wires the @OnClick handler, while the @ViewInject fields are filled later by
        // xUtils inside initView.
        ButterKnife.bind(this);
        initView();
        // The first load uses the date that initView just wrote into tv_date, so initView must run
        // first.
        getData();
    }

    private void initView() {
        // Must come before any use of the injected views below.
        x.view().inject(this);
        setProgressDialog();
        ccwb_common_title_bar_tv_title.setText("智能抓拍反馈");

        mNowDay = getBeforeDate();
        tv_date.setText(mNowDay);
        bspLists = new ArrayList<>();
        imagePickerAdapter = new ImagePickerAdapter(this);
        rv_pic.setAdapter(imagePickerAdapter);
        //图片的点击事件监听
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
                //点击单张图片，弹出对话框删除图片
                initDelete();
            }
        });
        // Limits the remark field to 200 characters, with the filtering done inside StringTool.
        StringTool.setEditTextInhibitInputSpeChat(et_remark, 200);
        // The adapter is built and attached to rv_snap only once, even if initView ran again.
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<SnapListEntity.ListObjectBean>(this, R.layout.item_snap, snapList) {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                protected void convert(ViewHolder holder, SnapListEntity.ListObjectBean item, int position) {
                    holder.setText(R.id.tv_title, String.format("违规行为：%s", item.getIllbehavior()));
                    holder.setText(R.id.tv_time, String.format("抓拍时间：%s", item.getCreatetime()));
                    holder.setText(R.id.tv_add, String.format("监控地点：%s", item.getOsdaddr()));
                    // The image URL is SystemConfig.HTTP0 followed by the path as rewritten by
                    // StringTool.transPicpath; the same placeholder is shown while loading and on
                    // error.
                    String imageurl = SystemConfig.HTTP0 + StringTool.transPicpath(item.getPicpath());
                    ImageManager.load(mContext, (ImageView) holder.getView(R.id.iv_pic), imageurl,
                            R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
                }
            };
            mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Every row opens the detail screen for the date shown in tv_date, not for the
                    // tapped item; position is not used.
                    startActivity(SnapDetailActivity.getIntent(SnapFeedbackActivity.this, tv_date.getText().toString()));
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            rv_snap.setLayoutManager(new LinearLayoutManager(this));
            rv_snap.setAdapter(mAdapter);
        }
    }

    /**
     * 当前时间的前一天
     */
    private String getBeforeDate() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DATE, -1);

        // Moves the calendar back one day and formats it as yyyy-MM-dd.
        return TimeTools.getSystemDateTime("yyyy-MM-dd", c.getTime());
    }

    /**
     * Confirms removal of the picture at mPosition; cancelling only closes the dialog.
     */
    private void initDelete() {
        new TUIKitDialog(this)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要删除么？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // success_image holds one entry per picture in bspLists, so both are
                        // removed at mPosition; success_image is null until the first pick has
                        // gone through onActivityResult.
                        success_image.remove(mPosition);
                        bspLists.remove(mPosition);
                        // Redraws the picker from bspLists, the list it already holds.
                        imagePickerAdapter.notifyDataSetChanged();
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
     * The selector is opened only once the CAMERA permission is granted; a denial does nothing.
     */
    private void showAll() {
        checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
            @Override
            public void onGranted() {
                showImage();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }

    /**
     * Clears snapList at once and asks for the first page of 10 rows for the date in tv_date,
     * signed with the userid and userkey from shared preferences.
     */
    private void getData() {
        snapList.clear();
        String url = SystemConfig.URL.SPILLEGAL_FIND_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "1");
        params.addBodyParameter("captime", tv_date.getText().toString());
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("result", result);
                try {
                    SnapListEntity snapListEntity = JSONHelper.getObject(result, SnapListEntity.class);
                    if (snapListEntity != null) {
                        // A false flag means the day has no captures, so the list stays empty and
                        // the user is asked to pick another date.
                        if (snapListEntity.isTerminalExistFlag()) {
                            snapList.addAll(snapListEntity.getListObject());
                            Toast.makeText(SnapFeedbackActivity.this, "查询成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SnapFeedbackActivity.this, "当天没有抓拍数据，请重新选择日期", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(SnapFeedbackActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            // Runs after either success or error, so the list and the visibility of iv_detail and
            // tv_submit always match snapList; an empty list hides submit.
            @Override
            public void onFinished() {
                mAdapter.notifyDataSetChanged();
                iv_detail.setVisibility(snapList.size() > 0 ? View.VISIBLE : View.GONE);
                tv_submit.setVisibility(snapList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }


    @OnClick({R.id.iv_date, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_date:
                showDateDailog();
                break;
            case R.id.tv_submit:
                addData();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog and its listeners are built on the first call only and reused afterwards; its
     * initial date is the current time.
     */
    private void showDateDailog() {
        Calendar calendar = Calendar.getInstance();
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this);
            datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
            datePickerDialog.date(calendar.getTimeInMillis());
            datePickerDialog.neutralAction("确定");
            datePickerDialog.negativeAction("取消");
            datePickerDialog.negativeActionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datePickerDialog.dismiss();
                }
            });
            datePickerDialog.neutralActionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                    // mNowDay is yesterday, so the check compares the chosen day with yesterday
                    // using TimeTools.dateDiff in days.
                    long day = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
                    LogUtil.e("TAG", "当前时间==" + mNowDay + "---选择时间===" + time + "----间隔天数==" + day);
                    // A positive result keeps the dialog open and leaves tv_date and the list as
                    // they are.
                    if (TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day") > 0) {
                        Toast.makeText(SnapFeedbackActivity.this.getApplicationContext(), "请选择有效期日期小于今天日期", Toast.LENGTH_SHORT).show();
                    } else {
                        tv_date.setText(time);
                        datePickerDialog.dismiss();
                        // Only an accepted date reloads the list, and it runs after tv_date has
                        // been updated, because getData reads it.
                        getData();
                    }
                }
            });
        }
        datePickerDialog.show();
    }

    private void showImage() {
        Intent imagesIntent = new Intent(SnapFeedbackActivity.this, MultiImageSelector7Activity.class);
        imagesIntent.putExtra("show_camera", true);
        // 选择模式
        imagesIntent.putExtra("select_count_mode", 0);
        // Request code 200 is the one onActivityResult checks for.
        startActivityForResult(imagesIntent, 200);
    }

    /**
     * One dialog is shared by the uploads and the submit, each setting its own message before
     * showing it.
     */
    private void setProgressDialog() {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle("系统提示");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage("获取详细信息中....");
        this.progressDialog.setCancelable(true);
    }

    /**
     * Sends one local file as a multipart field named file_upload; the server's msg is taken as
     * the stored path.
     */
    private void uploadPic(final String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("result", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // A path is stored at the first still empty position of that picture; an
                    // empty msg or a null parse leaves the position empty.
                    if (imageUploadEntity != null) {
                        if (imageUploadEntity.getMsg().length() > 0) {
                            // The loop stops at the shorter of the two lists, so it does not read
                            // past the end if one list is longer.
                            for (int i = 0; i < bspLists.size() && i < success_image.size(); i++) {
                                if (bspLists.get(i).equals(path) && success_image.get(i).length() == 0) {
                                    success_image.set(i, imageUploadEntity.getMsg());
                                    break;
                                }
                            }
                            Toast.makeText(SnapFeedbackActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                        }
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

    /**
     * Checks run in order: captures exist, at least one picture, every upload finished, remark not
     * empty; the first one that fails shows a toast and stops.
     */
    private void addData() {
        if (snapList.size() == 0) {
            Toast.makeText(this, "当天没有抓拍数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // At least one local picture is required, and each must have finished uploading.
        if (bspLists.size() == 0) {
            Toast.makeText(this, "请您至少长传一张照片", Toast.LENGTH_SHORT).show();
            return;
        }
        // A size mismatch or any "" still in success_image means an upload is pending or failed.
        // For example, with two pictures and only the first upload done, success_image is [path,
        // ""] and the submit is blocked.
        if (success_image.size() != bspLists.size() || success_image.contains("")) {
            Toast.makeText(this, "图片尚未全部上传成功，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }
        String reformcontent = et_remark.getText().toString();
        if (TextUtils.isEmpty(reformcontent)) {
            Toast.makeText(this, "请输入描述", Toast.LENGTH_SHORT).show();
            return;
        }
        String reformpath = "";
        // Each path is followed by a comma, so two paths a and b give "a,b,", with a trailing
        // comma.
        for (String s : success_image) {
            reformpath += s + ",";
        }
        String url = SystemConfig.URL.SPILLEGAL_FIND_ADD;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("captime", tv_date.getText().toString());
        // The reform date is today, while captime is the day that was inspected.
        params.addBodyParameter("reformtime", TimeTools.getSystemDateTime("yyyy-MM-dd"));
        params.addBodyParameter("reformcontent", reformcontent);
        params.addBodyParameter("reformpath", reformpath);
        LogUtil.e("url", url);
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("result", result);
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    // Either way the server's message is shown; the activity closes only when the
                    // flag is true.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(SnapFeedbackActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(SnapFeedbackActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the selector started in showImage are handled; a cancelled pick
        // changes nothing.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // File names use a timestamp to the second plus the loop index, so images picked
                // in one batch get separate files.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                int width = 480;
                int height = 800;
                // Each pick is scaled with ImageUtil.getSmallBitmap against 480 by 800 and saved
                // to the app folder; only the saved copy's path is kept.
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                bspLists.add(strImgPath + fileName);
            }
            imagePickerAdapter.setImages(bspLists);
            // New pictures are added to the ones already there, and initImage then uploads the
            // whole list again.
            initImage();
        }
    }

    /**
     * Starts a fresh success_image and uploads every path in bspLists, including ones already
     * uploaded, so the server paths are rebuilt for the full list each time. Uploads run in
     * parallel, and each path is stored at its picture's position, which stays empty until that
     * upload succeeds.
     */
    private void initImage() {
        success_image = new ArrayList<>();
        for (int i = 0; i < bspLists.size(); i++) {
            success_image.add("");
            uploadPic(bspLists.get(i));
        }
    }

    @Override
    public void onBackPressed() {
        // ImageUtil keeps a shared static popup; if it is showing, Back only closes it and the
        // activity stays open.
        PopupWindow mPopupWindow = ImageUtil.mPopupWindow;
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
