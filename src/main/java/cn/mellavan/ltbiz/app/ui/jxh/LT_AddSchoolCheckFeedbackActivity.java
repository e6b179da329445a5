/*
 * Screen where the user describes how a check result was fixed, attaches up to 30 photos and
 * submits both for the check result id passed in the "spentreviewid" intent extra. Picked photo
 * paths build up in imgPathList from request 201 and are copied into the grid adapter, and a
 * DeleteImgRefreshEvent removes one by position. On a confirmed submit with no photos the report
 * is posted at once. Otherwise postImg compresses each photo on a new RxJava thread, uploads it
 * with xUtils and joins the returned paths into picPath, and the stream completes only when the
 * pendingUploads counter reaches zero. A report the server accepts posts a FeedbackSuccessEvent
 * and closes the screen.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.adapter.ImageInfoGridAdapter;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.DalyCheckResultListBean;
import cn.mellavan.common.entity.PhotoInfo;
import cn.mellavan.common.event.DeleteImgRefreshEvent;
import cn.mellavan.common.event.FeedbackSuccessEvent;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.widget.NoScrollGridView;
import cn.mellavan.cybiz.app.utils.DateUtil;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.balysv.materialripple.MaterialRippleLayout;
import com.dorvinix.printtest.util.ToastUtil;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 功能：整改反馈提交界面
 */
@SuppressLint("NonConstantResourceId")
public class LT_AddSchoolCheckFeedbackActivity extends CustomActivity {
    //控件
    @ViewInject(R.id.gvShowImage)
    private NoScrollGridView gvShowImage;
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;
    @ViewInject(R.id.tvModifyDate)
    private TextView tvModifyDate;
    @ViewInject(R.id.etDescribe)
    private EditText etDescribe;
    @ViewInject(R.id.tvTextNum)
    private TextView tvTextNum;
    @ViewInject(R.id.tvSubmit)
    private TextView tvSubmit;  //提交按钮
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;   //界面title


    /**
     * Shown by showSPTypeClickListener only once it has been built; while it is null, that click
     * does nothing.
     */
    private AlertDialog.Builder scsTypeDialog;
    /**
     * Upper bound on photos, passed to the adapter and checked by the grid before it opens the
     * picker again.
     */
    private final int MAX_SELECT_IMG = 30;


    /**
     * Holds one PhotoInfo per entry of imgPathList, in the same order; the grid treats its last
     * cell as the add-photo cell.
     */
    private ImageInfoGridAdapter picAdapter;
    /**
     * Null until the first pick from request 201; a null or empty list makes submitData post the
     * report without uploading.
     */
    private ArrayList<String> imgPathList;   //多选图片集合

    /**
     * One dialog shared by the upload phase and the report phase, which each set their own message
     * before showing it.
     */
    private ProgressDialog progressDialog;
    /**
     * Subscription of the current upload stream, kept so a new postImg can dispose the old one and
     * the observer can dispose itself when it ends.
     */
    private Disposable disposable;
    private DalyCheckResultListBean.DalyCheckResultBean checkResultBean;
    /**
     * Set once in initView, so the reformtime sent is the moment the screen opened, not the moment
     * of submission.
     */
    private String modifyDate;//整改日期
    /**
     * Comes from the intent and is sent unchanged as a body parameter; getStringExtra gives null
     * when the extra is absent.
     */
    private String spentreviewid;//检查结果id
    /**
     * Indeterminate progress dialog built in initView that a touch outside cannot close.
     */
    private MaterialDialog mDialog;


    private Context mContext;
    /**
     * Comma-joined server paths of the uploaded photos, cleared at the start of each postImg and
     * appended in onNext.
     */
    private String picPath;
    /**
     * Set to the photo count in postImg and decremented once per finished upload in finishUpload;
     * reaching zero completes the stream.
     */
    private int pendingUploads;   //尚未结束的图片上传数

    private View.OnClickListener showSPTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (scsTypeDialog != null) {
                scsTypeDialog.show();
            }
        }
    };



    /**
     * The layout must be set before initView, because view injection looks the views up in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_feedback);
        mContext = this;
        initView();
    }

    /**
     * Injection must run first, since every later step uses injected views, and the progress
     * dialog is created before anything can show it.
     */
    private void initView() {
        x.view().inject(this);
        setProgressDialog();
        mDialog = new MaterialDialog.Builder(this)
                .title("正在提交数据")
                .content("请稍等...")
                .progress(true, 0)
                .build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });



        // Id of the check result this feedback belongs to.
        spentreviewid = getIntent().getStringExtra("spentreviewid");

        ccwb_common_title_bar_tv_title.setText("整改上报");

        // The time text shown on screen and the value sent as reformtime are the same string.
        modifyDate = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        tvModifyDate.setText(modifyDate);

        initPicSelector();//初始化图片选择逻辑
        // Registered so onMoonEvent receives delete events from the grid; onDestroy unregisters.
        EventBus.getDefault().register(this);

        //描述文本输入监听
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Counts trimmed text, so spaces at either end do not count toward the 300 limit;
                // with 120 characters the counter reads "还可输入180个字".
                int len = etDescribe.getText().toString().trim().length();
                //描述可输入300字
                if (len <= 300) {
                    tvTextNum.setText("还可输入" + (300 - len) + "个字");
                } else if (len > 300) {
                    // Over the limit, removes the range from just before the cursor to the
                    // selection end, i.e. the character just typed; the edit fires this watcher
                    // again, which re-checks the new length.
                    editable.delete(etDescribe.getSelectionStart() - 1, etDescribe.getSelectionEnd());
                } else if (len == 0) {
                    tvTextNum.setText("可输入300字");
                }
            }

        });

        //提交
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a fully empty box is rejected here; text made only of spaces passes this
                // check.
                if (TextUtils.isEmpty(etDescribe.getText().toString())) {
                    ToastUtil.show(mContext, "请描述整改结果...");
                } else {
                    // Submission runs only from the positive button of this confirmation dialog,
                    // and the dialog cannot be closed by touching outside it.
                    new MaterialDialog.Builder(LT_AddSchoolCheckFeedbackActivity.this).title("提示")
                            .titleColor(getResources().getColor(R.color.red))
                            .content("是否提交整改信息?")
                            .positiveText("确定")
                            .positiveColor(getResources().getColor(R.color.blue_4584F6))
                            .canceledOnTouchOutside(false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The dialog is closed before submitData shows the progress
                                    // dialog.
                                    dialog.dismiss();
                                    submitData();
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * 图片选择逻辑处理
     */
    private void initPicSelector() {
        // 初始化图片GridView
        picAdapter = new ImageInfoGridAdapter(this, MAX_SELECT_IMG);
        gvShowImage.setAdapter(picAdapter);
        // The grid's width is only known after layout. This listener returns while the width is 0
        // and removes itself after the first non-zero width, so the cell size is set once.
        gvShowImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int gvWidth = gvShowImage.getWidth();
                if (gvWidth == 0) {
                    return;
                }
                // Target cell width in pixels, taken from the image_size dimension.
                int desireWidth = getResources().getDimensionPixelOffset(cn.mellavan.scbiz.app.ui.R.dimen.image_size);
                // Columns are how many image_size cells fit across the grid; e.g. a 1080px grid
                // with 300px cells gives 3 columns, and with 15px spacing each cell becomes (1080
                // - 15*2) / 3 = 350px. A grid narrower than one cell still gets one column.
                int numCount = Math.max(1, gvWidth / desireWidth);
                int spaceWidth = getResources().getDimensionPixelOffset(cn.mellavan.scbiz.app.ui.R.dimen.space_size);
                // Spacing falls only between cells, so numCount columns have numCount - 1 gaps.
                int itemWidth = (gvWidth - spaceWidth * (numCount - 1)) / numCount;
                picAdapter.setItemSize(itemWidth);
                // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN); older systems use
                // the older method name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    gvShowImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    gvShowImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

            }
        });
        // The last cell opens the picker in multi-select mode with request 201, but only while
        // fewer than MAX_SELECT_IMG photos are held; when the grid is full, a tap there takes the
        // other branch.
        gvShowImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == picAdapter.getCount() - 1 && picAdapter.getDatas().size() < MAX_SELECT_IMG) {
                    Intent intent = new Intent(LT_AddSchoolCheckFeedbackActivity.this, MultiImageSelector7Activity.class);
                    //是否显示照相
                    intent.putExtra("show_camera", true);
                    // 选择模式 0 单选 1 多选
                    intent.putExtra("select_count_mode", 1);
                    startActivityForResult(intent, 201);
                } else {
                    // Other cells copy the held paths into a local array; nothing happens when no
                    // paths are held.
                    if (imgPathList == null || imgPathList.size() <= 0) {
                        return;
                    } else {
                        String[] pics = new String[imgPathList.size()];
                        for (int i = 0; i < imgPathList.size(); i++) {
                            pics[i] = imgPathList.get(i);
                        }
                    }
                }
            }
        });

        // Adds any paths already held to the grid as PhotoInfo entries with image type 1.
        if (imgPathList != null && imgPathList.size() > 0) {
            for (int i = 0; i < imgPathList.size(); i++) {
                PhotoInfo info = new PhotoInfo();
                info.setImagetype(1);
                info.setAbsolutePath(imgPathList.get(i));
                picAdapter.addData(info);
            }
            picAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the main thread. It works because imgPathList and the adapter data are filled in the
     * same order, so a grid position matches a list index; out-of-range positions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(DeleteImgRefreshEvent event) {
        if (event != null && imgPathList != null && imgPathList.size() > 0) {
            if (event.getPosition() < imgPathList.size()) {
                imgPathList.remove(event.getPosition());
            }
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // With no photos the report goes out with an empty feedbackpic; with photos the report is
        // posted from the upload stream's onComplete.
        if (imgPathList == null || imgPathList.size() == 0) {  //没有选择图片
            postReportData("");
        } else {
            postImg(imgPathList);
        }
    }


    /**
     * 提交图片
     *
     * @param imgpaths
     */
    public void postImg(final ArrayList<String> imgpaths) {
        // The dialog stays up until the stream ends with onComplete or onError.
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        // Cleared so paths from an earlier attempt are not sent again.
        picPath = "";
        // Set before subscribing, so finishUpload counts down from the full number of photos.
        pendingUploads = imgpaths.size();
        //1.压缩图片
        final Compressor compressor = new Compressor(this)
                .setQuality(80)
                .setCompressFormat(Bitmap.CompressFormat.WEBP);

        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NotNull ObservableEmitter<String> observableEmitter) throws Exception {

                // Each image is compressed on this worker thread and its upload started; only
                // the last upload to finish may complete the stream, so an empty list never
                // reaches onComplete here, which is why submitData sends an empty path list
                // without calling postImg.
                for (int i = 0; i < imgpaths.size(); i++) {
                    // Each path is opened and compressed to WEBP at quality 80 before its upload
                    // starts; compression blocks this worker thread.
                    File file = new File(imgpaths.get(i));

                    LogUtil.d("原图", "" + file.length());
                    File actualImage = compressor.compressToFile(file);
                    //图片上传
                    uploadPic(actualImage, observableEmitter, i == imgpaths.size() - 1);
                }
            }
        });

        // Disposing an earlier stream marks its emitter disposed, so finishUpload drops that
        // stream's late upload results.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // There is no observeOn. The observer runs on whichever thread calls the emitter: the
        // worker thread when subscribe throws, otherwise the thread of the upload callback that
        // calls finishUpload.
        observable.subscribeOn(Schedulers.newThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NotNull Disposable disposable) {
                LT_AddSchoolCheckFeedbackActivity.this.disposable = disposable;
            }

            @Override
            public void onNext(@NotNull String s) {
                // Failed uploads emit an empty string and are skipped, so results "a.webp", "",
                // "b.webp" give picPath "a.webp,b.webp".
                if (!TextUtils.isEmpty(s)) {
                    if (TextUtils.isEmpty(picPath)) {
                        picPath = s;
                    } else {
                        picPath = new StringBuffer().append(picPath).append(",").append(s).toString();
                    }
                }

                LogUtil.d("Next", picPath);
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                // Reached when something in subscribe throws, such as compression or file access;
                // failed uploads never get here because they emit an empty path instead.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
                ToastUtil.show(getApplicationContext(), "整改图片提交失败");
                disposable.dispose();
            }

            @Override
            public void onComplete() {
                // Runs once every upload has finished, whether it worked or not, so the report can
                // go out with only some photo paths, or with none.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
                LogUtil.d("Image上传-结束了", picPath);
                disposable.dispose();
                //完成后调用提交功能
                postReportData(picPath);
            }
        });

    }


    /**
     * 提交整改复查信息
     *
     * @param imgPath
     */
    private void postReportData(String imgPath) {
        // Authorization comes from the "userkey" shared preference; linktype is always "2" for
        // this request.
        String url = SystemConfig.URL.SCHOOL_CHECK_RESULT_FEEDBACK_ADD;
        RequestParams params = new RequestParams(url);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        // Sends the text as typed, untrimmed, though the counter above counts it trimmed.
        params.addBodyParameter("feedback", etDescribe.getText().toString());
        params.addBodyParameter("feedbackpic", imgPath);
        params.addBodyParameter("reformtime", modifyDate);
        params.addBodyParameter("spentreviewid", spentreviewid);
        params.addBodyParameter("linktype", "2");
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        //提交数据
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The screen stays open, so the user can submit again, which uploads the photos
                // again.
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    final BaseEntity data = JSONHelper.getObject(result, BaseEntity.class);
                    // A true isTerminalExistFlag counts as success. The server's errMessage is
                    // shown in both cases, and only success notifies subscribers and closes the
                    // screen.
                    if (data.isTerminalExistFlag()) {
                        Toast.makeText(LT_AddSchoolCheckFeedbackActivity.this, data.getErrMessage(), Toast.LENGTH_LONG).show();
                        FeedbackSuccessEvent event = new FeedbackSuccessEvent();
                        event.isSuccess = true;
                        EventBus.getDefault().post(event);
                        LT_AddSchoolCheckFeedbackActivity.this.finish();
                    } else {
                        Toast.makeText(LT_AddSchoolCheckFeedbackActivity.this, data.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    //选择图片
    private void choseItemsByPic() {
        // Opens the picker via showImage.
        showImage();
    }

    //显示图片
    private void showImage() {
        // Single-select picker for request 200, whose results onActivityResult rescales and saves.
        Intent intent = new Intent(LT_AddSchoolCheckFeedbackActivity.this, MultiImageSelector7Activity.class);
        //是否显示照相
        intent.putExtra("show_camera", true);
        // 选择模式 0 单选 1 多选
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    //设置提示框
    private void setProgressDialog() {
        // Cancelable, so Back hides the dialog; this dialog has no cancel listener, so hiding it
        // leaves any upload or request running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * 上传单张图片
     *
     * @param imgFile
     * @param observableEmitter
     * @param isLastImg
     */
    private void uploadPic(File imgFile, final ObservableEmitter<String> observableEmitter, final boolean isLastImg) {
        // Sends one compressed file as the multipart field "file_upload" and reports the result
        // through finishUpload.
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", imgFile);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error counts as a failed upload, so the stream still completes once
                // every upload has finished.
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                finishUpload(observableEmitter, "");
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    final ImageUploadEntity data = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // A non-empty msg is taken as the stored path. A null msg throws here, is
                    // caught below, and counts as a failed upload.
                    if (data != null && data.getMsg().length() > 0) {
                        finishUpload(observableEmitter, data.getMsg());
                    } else {
                        //fail
                        // The last upload to finish must complete the stream even on failure,
                        // otherwise the progress dialog stays up and the report is never posted.
                        finishUpload(observableEmitter, "");
                    }

                } catch (Exception e) {
                    // Parse failures still count as a finished upload, so the stream can complete.
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());

                    finishUpload(observableEmitter, "");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //单张图片上传结束，全部结束后完成
    private void finishUpload(ObservableEmitter<String> observableEmitter, String path) {
        // Once the stream is disposed (replaced, errored or completed), results are dropped and
        // the counter no longer changes. With 3 photos, the third finish takes the count from 1 to
        // 0 and completes the stream. Paths join in the order uploads finish, which can differ
        // from the order picked.
        if (observableEmitter.isDisposed()) {
            return;
        }
        observableEmitter.onNext(path);
        if (--pendingUploads == 0) {
            observableEmitter.onComplete();
        }
    }

    //限制输入字数
    private boolean lengthLimit(EditText editText, String desc, int limitLength) {
        boolean flag = false;

        int sLength = editText.getText().toString().length();
        if (sLength > limitLength) {
            Toast.makeText(this, desc + "长度不能超过" + limitLength + "字符", Toast.LENGTH_SHORT).show();
            flag = true;
        }

        return flag;
    }

    /**
     * Posts to GetSaveManinfo with no body apart from "plateform"="nx", added only when
     * SystemConfig.EVN is 3, 4 or 5. On success it closes the screen without posting an event.
     */
    private void addData() {
        String url = SystemConfig.URL.GetSaveManinfo;
        RequestParams params = new RequestParams(url);
        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4
                || SystemConfig.EVN == 5) {
            params.addBodyParameter("plateform", "nx");
        }
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);

        //提交数据
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    final BaseEntity data = JSONHelper.getObject(result, BaseEntity.class);
                    if (data.isTerminalExistFlag()) {
                        Toast.makeText(LT_AddSchoolCheckFeedbackActivity.this, data.getErrMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(LT_AddSchoolCheckFeedbackActivity.this, data.getErrMessage(), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    private void addPicView(String imgPath) {

    }

    /**
     * Checks the text and asks for confirmation the same way as the listener set in initView, but
     * here the positive button only closes the dialog.
     */
    @OnClick(R.id.tvSubmit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                if (TextUtils.isEmpty(etDescribe.getText().toString())) {
                    ToastUtil.show(mContext, "请描述整改结果...");
                } else {
                    new MaterialDialog.Builder(this).title("提示")
                            .titleColor(getResources().getColor(R.color.red))
                            .content("是否提交整改信息?")
                            .positiveText("确定")
                            .positiveColor(getResources().getColor(R.color.blue_4584F6))
                            .canceledOnTouchOutside(false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 200 scales each picked image to fit 480x800 and saves it under FILERESOURCES as
        // a second-precision timestamp plus the loop index, so image 1 ends in "1.jpg" and names
        // differ even within one second.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Get the result list of select image paths
            List<String> path = data.getStringArrayListExtra("select_result");

            //压缩
            List<String> small = new ArrayList<>();
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                String fileName = "";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                fileName = sdf.format(new Date()) + i + ".jpg";
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }

            //设置上传图片
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }

        // Request 201 appends the new paths to imgPathList, keeping duplicates. The adapter is
        // then rebuilt from the whole list, which keeps grid positions in line with list indexes
        // for onMoonEvent.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            // Get the result list of select image paths
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<>();
            if (imgPathList == null) {
                imgPathList = new ArrayList<>();
            }
            imgPathList.addAll(path);

            if (picAdapter != null) {
                picAdapter.getDatas().clear();
                for (int i = 0; i < imgPathList.size(); i++) {
                    PhotoInfo info = new PhotoInfo();
                    info.setImagetype(1);
                    info.setAbsolutePath(imgPathList.get(i));
                    picAdapter.addData(info);
                }
                picAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A failed unregister is only logged, so super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
