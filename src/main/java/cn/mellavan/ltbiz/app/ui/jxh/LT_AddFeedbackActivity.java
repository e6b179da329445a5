/*
 * Screen for reporting the result of a rectification: the user types a description, attaches
 * photos and submits them against the check record passed in the "data" extra. initView injects
 * the views, stamps the current time, sets up the photo grid and wires the submit button to a
 * confirmation dialog that calls submitData. With photos, postImg compresses each one on a
 * background thread and uploads it; the returned addresses are joined into picPath, and only when
 * the last upload callback arrives does postReportData send the form. A successful response posts
 * a FeedbackSuccessEvent on EventBus and closes the screen. imgPathList, picPath, disposable and
 * progressDialog are shared across these asynchronous steps.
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
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Selected paths, upload results and dialogs live in fields because they are read from several
 * asynchronous callbacks. The view fields below are only filled by the xUtils injection in
 * initView, so nothing may touch them before that call.
 */
@SuppressLint("NonConstantResourceId")
public class LT_AddFeedbackActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    /**
     * Holds the description; the watcher in initView caps its trimmed length at 300, and empty
     * text blocks submission.
     */
    @ViewInject(R.id.etDescribe)
    private EditText etDescribe;
    /**
     * The last cell of this grid opens the picker while fewer than MAX_SELECT_IMG photos are
     * shown.
     */
    @ViewInject(R.id.gvShowImage)
    private NoScrollGridView gvShowImage;
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;
    /**
     * Shows how many characters may still be typed, computed from the trimmed description.
     */
    @ViewInject(R.id.tvTextNum)
    private TextView tvTextNum;
    @ViewInject(R.id.tvSubmit)
    private TextView tvSubmit;
    //修改日期
    @ViewInject(R.id.tvModifyDate)
    private TextView tvModifyDate;


    /**
     * Mirrors imgPathList as PhotoInfo entries in the same order; it is rebuilt from the whole
     * list after each picker result with request code 201.
     */
    private ImageInfoGridAdapter picAdapter;
    /**
     * One dialog serves both the upload phase and the report phase; only its message is changed
     * between them.
     */
    private ProgressDialog progressDialog;
    private Context mContext;
    /**
     * Null until the first picker result; submitData treats null and empty the same and skips the
     * upload step.
     */
    private ArrayList<String> imgPathList;//选择的图片地址集
    /**
     * Subscription of the current upload run, kept so that a later postImg call or the run's own
     * end can dispose it.
     */
    private Disposable disposable;
    /**
     * Comma-joined server addresses of uploaded photos, reset to an empty string at the start of
     * each postImg run. Example: results "a" then "b" give "a,b".
     */
    private String picPath;//图片上传结束后返回的路径，因为是异步访问接口，所有定义成属性
    /**
     * Captured once when the screen is built, then both shown and sent as reformtime, so it
     * records when the screen opened rather than when the form was submitted.
     */
    private String modifyDate;
    /**
     * Record being answered; its id is sent with the report and put into the success event.
     */
    private DalyCheckResultListBean.DalyCheckResultBean checkResultBean;

    /**
     * Shown by showSPTypeClickListener, which does nothing while this is null.
     */
    private AlertDialog.Builder scsTypeDialog;

    /**
     * Cap on attached photos, used both by the adapter and by the grid click check.
     */
    private final int MAX_SELECT_IMG = 30;

    /**
     * Indeterminate progress dialog built in initView; touching outside it does not dismiss it.
     */
    private MaterialDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initView, because the view injection looks up the fields
        // in this inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_feedback);
        mContext = this;

        initView();
    }

    /**
     * 初始化界面事件
     */
    private void initView() {

        // Fills every @ViewInject field; all the view access below depends on it.
        x.view().inject(this);
        // Creates progressDialog before any request can need it.
        setProgressDialog();
        // progress(true, 0) makes the bar indeterminate: a spinner with no maximum.
        mDialog = new MaterialDialog.Builder(this).title("正在提交数据").content("请稍等...").progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        // The empty listener means cancelling only closes the dialog and triggers nothing else.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // The extra is required: the next line calls a method on the result straight away.
        checkResultBean = (DalyCheckResultListBean.DalyCheckResultBean) getIntent().getSerializableExtra("data");
        LogUtil.d("Result", checkResultBean.getAddr());
        //显示标题
        ccwb_common_title_bar_tv_title.setText("整改上报");

        // Same pattern as the time shown on screen, so the displayed and sent values match
        // exactly.
        modifyDate = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");

        tvModifyDate.setText(modifyDate);

        //初始化图片选择
        initPicSelector();

        // Needed for onMoonEvent to receive DeleteImgRefreshEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);


        //相应文本变化的事件
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Length is measured after trimming, so leading and trailing spaces do not count.
                // Example: 298 characters show a remaining count of 2.
                int len = etDescribe.getText().toString().trim().length();
                if (len <= 300) {
                    tvTextNum.setText("还可输入" + (300 - len) + "个字");
                } else if (len > 300) {
                    // Over the limit, removes the character before the cursor through the
                    // selection end. The deletion fires this watcher again, so a long paste is
                    // trimmed one character at a time until the length is back at 300.
                    editable.delete(etDescribe.getSelectionStart() - 1,
                            etDescribe.getSelectionEnd()
                    );
                } else if (len == 0) {
                    tvTextNum.setText("可输入300字");
                }
            }
        });


        // The empty check uses untrimmed text, so text made only of spaces passes it. Only the
        // positive button of the confirmation starts submitData, and touching outside the dialog
        // does not close it.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.isEmpty(etDescribe.getText().toString())) {
                    ToastUtil.show(mContext, "请描述整改结果...");
                } else {
                    new MaterialDialog.Builder(LT_AddFeedbackActivity.this)
                            .title("提示")
                            .titleColor(getResources().getColor(R.color.red))
                            .content("是否提交整改信息?")
                            .positiveText("确定")
                            .positiveColor(getResources().getColor(R.color.blue_4584F6))
                            .canceledOnTouchOutside(false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The confirmation is closed before submitData shows the
                                    // progress dialog.
                                    dialog.dismiss();
                                    submitData();
                                }
                            })
                            .show();
                }
            }
        });
    }


    //初始化选择图片框
    private void initPicSelector() {
        // The adapter gets the same cap as the click check below.
        picAdapter = new ImageInfoGridAdapter(this, MAX_SELECT_IMG);
        gvShowImage.setAdapter(picAdapter);
        // Column size can only be worked out once the grid has a width; until then the callback
        // returns early and stays registered for the next layout pass.
        gvShowImage.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onGlobalLayout() {
                        int width = gvShowImage.getWidth();
                        if (width == 0) {
                            return;
                        }
                        int desireSize = getResources()
                                .getDimensionPixelOffset(
                                        R.dimen.image_size);
                        // Integer division, so any remainder narrower than one image is dropped. A
                        // grid narrower than image_size still gets one column.
                        int numCount = Math.max(1, width / desireSize);
                        // Example: width 1000, image_size 300, space_size 20 gives 3 columns, each
                        // (1000 - 2*20) / 3 = 320 pixels wide.
                        int columnSpace = getResources()
                                .getDimensionPixelOffset(
                                        R.dimen.space_size);
                        int columnWidth = (width - (numCount - 1)
                                * columnSpace)
                                / numCount;
                        picAdapter
                                .setItemSize(columnWidth);
                        // The listener removes itself after sizing once; the older method name is
                        // used below API 16, where the newer one does not exist.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            gvShowImage
                                    .getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(
                                            this);
                        } else {
                            gvShowImage
                                    .getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(
                                            this);
                        }
                    }
                });
        gvShowImage
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView,
                                            View view, int position, long rowId) {
                        // The last position acts as the add cell while the adapter holds fewer
                        // than 30 photos. The picker opens with the camera enabled and request
                        // code 201, whose result is appended to imgPathList.
                        if (position == picAdapter.getCount() - 1
                                && picAdapter
                                .getDatas().size() < MAX_SELECT_IMG) {
                            Intent intent = new Intent(
                                    LT_AddFeedbackActivity.this,
                                    MultiImageSelector7Activity.class);
                            intent.putExtra(
                                    "show_camera",
                                    true);
                            intent.putExtra(
                                    "select_count_mode",
                                    1);
                            startActivityForResult(intent, 201);
                        } else {
                            if (null != imgPathList
                                    && imgPathList
                                    .size() > 0) {
                                String[] picPaths = new String[imgPathList
                                        .size()];
                                for (int i = 0; i < imgPathList
                                        .size(); i++) {
                                    picPaths[i] = imgPathList
                                            .get(i);
                                }
                            }
                        }
                    }
                });


        // Fills the grid from any paths already held; on the call from initView the list has not
        // been assigned yet.
        if (imgPathList != null && imgPathList.size() > 0) {

            for (int i = 0; i < imgPathList.size(); i++) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setImagetype(1);
                photoInfo.setAbsolutePath(imgPathList.get(i));
                picAdapter.addData(photoInfo);
            }

            picAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 图片广场图片删除刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(
            DeleteImgRefreshEvent event
    ) {
        // Removes the path at the reported position only when it is in range, so the set that gets
        // uploaded follows the deletion. This relies on the grid and imgPathList sharing the same
        // order, which onActivityResult keeps by rebuilding the adapter from the list.
        if (null != event) {
            if (imgPathList != null && imgPathList.size() > 0) {
                if (event.getPosition() <
                        imgPathList.size()) {

                    imgPathList.remove(event
                            .getPosition());
                }
            }
        }
    }


    //提交表单
    private void submitData() {

        // With no photos the report is sent at once with an empty feedbackpic. Otherwise the
        // report is sent later from the upload stream's onComplete.
        if (imgPathList == null || imgPathList.size() == 0) {
            postReportData("");
        } else {
            postImg(imgPathList);
        }

    }



    /**
     * 提交图片
     *
     * @param imgpaths img path src
     */
    public void postImg(final ArrayList<String> imgpaths) {
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        // Reset so that a repeated submission does not append to the previous run's addresses.
        picPath = "";
        // Starts at the photo count, and each upload callback decrements it once; the one that
        // reaches zero completes the stream. Example: with 3 photos the counter goes 3, 2, 1, 0
        // and the third callback calls onComplete. Callers pass at least one path, since with none
        // no callback would ever complete the stream.
        final AtomicInteger pendingUploads = new AtomicInteger(imgpaths.size());
        // Each photo is re-encoded as WEBP at quality 80 before it is uploaded.
        Compressor c = new Compressor(this);
        Compressor mCompressor = c
                .setQuality(80)
                .setCompressFormat(Bitmap.CompressFormat.WEBP);
        Observable<String> observable = Observable.create(
                new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(
                            @NotNull ObservableEmitter<String> observableEmitter)
                            throws Exception {
                        // Each picture is compressed and uploaded in list order on this background
                        // thread. The stream completes after a callback has arrived for every picture.
                        for (int i = 0; i < imgpaths
                                .size(); i++) {

                            File file = new File(
                                    imgpaths
                                            .get(i));
                            // Logs the size of the original file in bytes.
                            LogUtil.d(
                                    "原图",
                                    file.length()
                                            + "");
                            // A compression exception escapes subscribe, and RxJava routes it to
                            // onError, so the report is not sent.
                            File compressImgFile = mCompressor
                                    .compressToFile(file);
                            // uploadPic returns before the request finishes, so emissions come
                            // from the xUtils callbacks. The stream completes when the last
                            // outstanding callback fires.
                            uploadPic(
                                    compressImgFile,
                                    observableEmitter,
                                    pendingUploads);
                        }
                    }
                });
        // Ends an unfinished earlier run before starting a new one; the field is then replaced in
        // onSubscribe.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Compression runs on a new thread. No observeOn is applied, so the observer methods run
        // on whichever thread calls the emitter.
        observable
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(
                            @NotNull Disposable disposable) {
                        // Stored so that onError, onComplete or the next run can dispose it.
                        LT_AddFeedbackActivity.this.disposable = disposable;
                    }

                    @Override
                    public void onNext(@NotNull String s) {
                        // Image Address
                        if (!TextUtils
                                .isEmpty(s)) {
                            if (TextUtils
                                    .isEmpty(picPath)) {
                                picPath = s;
                            } else {
                                picPath = new StringBuffer()
                                        .append(picPath)
                                        .append(",")
                                        .append(s)
                                        .toString();
                            }
                        }
                        LogUtil.d("Next", picPath);
                    }

                    @Override
                    public void onError(
                            @NotNull Throwable throwable) {
                        // Image upload error
                        if (progressDialog != null && progressDialog.isShowing()) {
                            // The report is not sent after an error; the form stays open for
                            // another try.
                            progressDialog.cancel();
                        }
                        ToastUtil.show(getApplicationContext(), "整改图片提交失败");
                        disposable.dispose();
                    }

                    @Override
                    public void onComplete() {
                        // Closes the upload dialog and hands the joined addresses to
                        // postReportData, which shows the same dialog again. picPath may be empty
                        // if every upload failed.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                        LogUtil.d("Image上传-结束了",
                                picPath);
                        disposable.dispose();
                        postReportData(picPath);
                    }
                });
    }


    /**
     * 提交报告数据
     */
    private void postReportData(String imgPath) {


        // The form fields are the user key, the description, the photo addresses, the time
        // captured in initView and the record id.
        String url = SystemConfig.URL.SECNE_CHECK_RESULT_FEEDBACK;
        RequestParams params = new RequestParams(url);

        //userkey
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        //反馈内容
        params.addBodyParameter("feedback", etDescribe.getText().toString());
        //反馈图片
        params.addBodyParameter("feedbackpic", imgPath);
        //反馈时间
        params.addBodyParameter("reformtime", modifyDate);
        //检查单号id
        params.addBodyParameter("id", String.valueOf(checkResultBean.getId()));

        LogUtil.e("url", url);

        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();

        // xUtils sends the request asynchronously, and the result arrives in the callback below.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                // On a network error only the dialog is closed; the form stays filled so the user
                // can try again.
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Closed before parsing, so the dialog is gone even when parsing fails.
                progressDialog.cancel();

                try {
                    BaseEntity disCheckResultBean = JSONHelper.getObject(result,
                            BaseEntity.class);
                    // A true flag counts as success: the server message is shown, the success
                    // event carries the record id so list screens can refresh, and the screen
                    // closes. A false flag only shows the message and the screen stays open.
                    if (disCheckResultBean.isTerminalExistFlag()) {

                        Toast.makeText(LT_AddFeedbackActivity.this, disCheckResultBean
                                .getErrMessage(), Toast.LENGTH_LONG).show();
                        //提交成功以后刷新问题列表
                        FeedbackSuccessEvent event = new FeedbackSuccessEvent();
                        event.entId = checkResultBean.getId();
                        event.isSuccess = true;
                        EventBus.getDefault().post(event);
                        finish();
                    } else {
                        Toast.makeText(LT_AddFeedbackActivity.this, disCheckResultBean
                                .getErrMessage(), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    // Parse failures are only logged, and the user sees nothing.
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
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
     * 点击选择照片或者拍照
     */
    private void choseItemsByPic() {
        // Opens the gallery picker through showImage.
        showImage();
    }


    /**
     * 跳转到相册
     */
    private void showImage() {
        // Opens the picker with the camera enabled and select_count_mode 0, under request code
        // 200; the result goes to the first branch of onActivityResult.
        Intent intent = new Intent(LT_AddFeedbackActivity.this,
                MultiImageSelector7Activity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 图片选择模式
        intent.putExtra("select_count_mode",
                0);
        startActivityForResult(intent, 200);
    }


    /**
     * 进度条设置
     */
    private void setProgressDialog() {
        // The dialog can be cancelled with the back button. No cancel listener is attached, so
        // cancelling it leaves running requests going.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog
                .setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }


    private void addPicView(String path) {

    }


    /**
     * 图片上传
     */
    private void uploadPic(File f, final ObservableEmitter<String> observableEmitter,
                           final AtomicInteger pending) {

        // Sends one compressed file as a multipart body under "file_upload".
        String url = SystemConfig.URL.webuploader;

        LogUtil.e("url", url);
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);

        params.addBodyParameter("file_upload", f);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request still emits one empty value and counts toward completion, so
                // the other uploads can still lead to the report being sent.
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                observableEmitter.onNext("");
                if (pending.decrementAndGet() == 0) {
                    observableEmitter.onComplete();
                }
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Every outcome emits exactly one value, an empty string when there is no usable
                // address. The final callback still completes the stream even if its response could
                // not be parsed.
                try {
                    // The msg field carries the uploaded address. If msg is null, the length call
                    // throws and the catch below emits an empty value and still decrements the
                    // counter.
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        if (imageUploadEntity.getMsg().length() > 0) {
                            observableEmitter.onNext(imageUploadEntity.getMsg());

                            if (pending.decrementAndGet() == 0) {
                                observableEmitter.onComplete();
                            }
                        } else {
                            observableEmitter.onNext("");

                            if (pending.decrementAndGet() == 0) {
                                observableEmitter.onComplete();
                            }
                        }
                    } else {
                        observableEmitter.onNext("");

                        if (pending.decrementAndGet() == 0) {
                            observableEmitter.onComplete();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    observableEmitter.onNext("");

                    if (pending.decrementAndGet() == 0) {
                        observableEmitter.onComplete();
                    }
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

    //长度限制
    private boolean lengthLimit(EditText edittext, String tips, int maxLength) {
        // Returns true and shows a toast when the untrimmed length is above maxLength. Example:
        // 301 characters with maxLength 300 returns true.
        boolean flag = false;
        if (edittext.getText().toString().length() > maxLength) {
            Toast.makeText(LT_AddFeedbackActivity.this, tips + "长度不能超过" + maxLength + "字符", Toast.LENGTH_SHORT).show();
            flag = true;
        }
        return flag;
    }


    private void addData() {

        // Posts to GetSaveManinfo with no form fields except "plateform", which is added only when
        // SystemConfig.EVN is 3, 4 or 5.
        String url = SystemConfig.URL.GetSaveManinfo;
        RequestParams params = new RequestParams(url);

        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            params.addBodyParameter("plateform", "nx");
        }

        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);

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
                    BaseEntity baseEntity = JSONHelper.getObject(result,
                            BaseEntity.class);
                    // A true flag shows the server message and closes the screen, and no event is
                    // posted. A false flag only shows the message.
                    if (baseEntity.isTerminalExistFlag()) {

                        Toast.makeText(LT_AddFeedbackActivity.this, baseEntity
                                .getErrMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(LT_AddFeedbackActivity.this, baseEntity
                                .getErrMessage(), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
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

    // 选择类型
    private View.OnClickListener showSPTypeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Shows the builder only once it has been assigned.
            if (scsTypeDialog != null)
                scsTypeDialog.show();
        }
    };

    /**
     * Runs the same empty check and confirmation as the listener set in initView, but its positive
     * button only closes the dialog. submitData is started by the initView listener.
     */
    @OnClick({R.id.tvSubmit})
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.tvSubmit:


                if (TextUtils.isEmpty(etDescribe.getText().toString())) {
                    ToastUtil.show(mContext, "请描述整改结果...");
                } else {
                    new MaterialDialog.Builder(LT_AddFeedbackActivity.this)
                            .title("提示")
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
                            })
                            .show();

                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 200 comes from showImage. Each selected image is scaled using the 480 by 800
        // size passed to ImageUtil.getSmallBitmap and saved under FILERESOURCES. The file name is
        // a timestamp followed by the loop index, so several images saved within the same second
        // get different names. The saved paths go to addPicView, not to imgPathList, so they are
        // not uploaded.
        if (requestCode == 200 && resultCode == RESULT_OK) {

            List<String> path = data
                    .getStringArrayListExtra(
                            "select_result");
            List<String> small = new ArrayList<String>();
            String strImgPath;
            String fileName;
            for (int i = 0; i < path.size(); i++) {
                strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                SimpleDateFormat format = new SimpleDateFormat(
                        "yyyyMMddHHmmss");
                // Example: the third image gets the timestamp followed by "2.jpg".
                fileName = format.format(new Date()) + i + ".jpg";
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(
                        path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath
                        + fileName);

                small.add(strImgPath + fileName);
            }

            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }


        }

        // Request 201 comes from the grid's add cell. New paths are appended, so repeated picks
        // accumulate and duplicates are kept. The adapter is then cleared and rebuilt from the
        // whole list, so grid positions match list indices, as onMoonEvent relies on. A RESULT_OK
        // intent is expected to carry select_result.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<String>();
            if (imgPathList == null) {
                imgPathList = new ArrayList<>();
            }
            imgPathList.addAll(path);

            if (picAdapter != null) {
                picAdapter.getDatas().clear();
                for (int i = 0; i < imgPathList.size(); i++) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setImagetype(1);
                    photoInfo.setAbsolutePath(imgPathList.get(i));
                    picAdapter.addData(photoInfo);
                }
                picAdapter.notifyDataSetChanged();
            }

        }
    }


    @Override
    public void onDestroy() {
        // Unregistering is wrapped in try so that a failure there cannot stop super.onDestroy from
        // running.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
