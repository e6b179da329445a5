/*
 * Hosts a web training page in a WebView and builds its start address from the user's stored ids
 * plus staff details passed in the Intent, then clears cookies and loads it. The WebChromeClient
 * swaps the page for full-screen custom views in landscape and turns the page's file-input
 * requests into a camera capture. The page's callback is stored in mUploadMessage or
 * mUploadCallbackAboveL, shoot() asks for camera and storage permissions, and takePhoto() launches
 * the camera writing to imageUri. onActivityResult then hands the resulting Uri back to whichever
 * callback is pending and clears it, so each request is answered once. Lifecycle methods forward
 * pause, resume and destroy to the WebView, and Back walks the page history before finishing.
 */
package cn.mellavan.cybiz.app.ui.videotrain;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.scbiz.app.ui.R;

import com.tencent.smtt.sdk.CookieSyncManager;

import io.vov.vitamio.utils.Log;

import java.io.File;
import java.util.List;

public class VideoTrainActivity2 extends CustomActivity {
    @BindView(R.id.video_web_webview)
    WebView videoWebWebview;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.video_title)
    View video_title;
    /**
     * User and staff values appended as-is, without URL encoding, as query parameters of the start
     * URL. userid, regno, emptype and enttypes come from shared preferences, and the staff fields
     * and from come from the Intent.
     */
    String userid;
    String regno;
    String staffname;
    String staffcard;
    String staffphone;
    String from;
    String enttypes;
    String emptype;
    /**
     * Request code given to the camera Intent in takePhoto and matched again in onActivityResult.
     */
    private static final int PHOTO_REQUEST = 100;// 调用照相机返回图片文件
    private static final int VIDEO_REQUEST = 120;// 调用摄像机返回视频
    /**
     * Pending single-Uri callback from the openFileChooser overloads. It is set before shoot() and
     * nulled once a value is delivered, so each chooser request gets exactly one answer.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending array callback from onShowFileChooser. It is answered with Uris, or with null when
     * permission is denied or the camera is cancelled.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Target the camera writes the photo to. It is also used as the result when the camera returns
     * no data Uri.
     */
    Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_train2);
        ButterKnife.bind(this);
        userid = SystemUtils.getSharedPreferences(VideoTrainActivity2.this, "userid");
        regno = SystemUtils.getSharedPreferences(VideoTrainActivity2.this, "userregno");
        emptype = SystemUtils.getSharedPreferences(VideoTrainActivity2.this, "emptype");
        enttypes = SystemUtils.getSharedPreferences(VideoTrainActivity2.this, "enttypes");
        staffname = getIntent().getStringExtra("staffname");
        staffcard = getIntent().getStringExtra("staffcard");
        staffphone = getIntent().getStringExtra("staffphone");
        // When the stored user id equals the staff id card, the userId parameter is sent empty.
        if (userid.equals(staffcard)) {
            userid = "";
        }
        from = getIntent().getStringExtra("from");
        initWebSettings();
        videoWebWebview.setWebChromeClient(new WebChromeClient() {


            // A non-null mCustomView means a full-screen view is already showing, and
            // mCustomViewCallback is the callback to notify when it is taken down.
            private View mCustomView;
            private WebChromeClient.CustomViewCallback mCustomViewCallback;

            // 旧版 <input type=file> 回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.d("webview", "openFileChoose(ValueCallback<Uri> uploadMsg)");
                mUploadMessage = uploadMsg;
                shoot();
            }

            // These openFileChooser overloads carry no @Override. Each only stores the single-Uri
            // callback and starts capture, ignoring acceptType and capture.
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                Log.d("webview", "openFileChoose( ValueCallback uploadMsg, String acceptType )");
                mUploadMessage = uploadMsg;
                shoot();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.d("webview", "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                mUploadMessage = uploadMsg;
                shoot();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.d("webview", "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                mUploadCallbackAboveL = filePathCallback;
                shoot();
                // Returning true means this client takes responsibility for calling
                // filePathCallback. It is answered later in onDenied or onActivityResultAboveL.
                return true;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // A second custom view arriving while one is shown is refused by telling its
                // callback it was hidden at once.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }

                // The title bar and WebView are hidden, the view is placed in mFrameLayout, and
                // landscape is requested. onConfigurationChanged then switches the window to full
                // screen when the orientation changes.
                video_title.setVisibility(View.GONE);
                mCustomView = view;
                mFrameLayout.addView(mCustomView);
                mCustomViewCallback = callback;

                videoWebWebview.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            }

            @Override
            public void onHideCustomView() {

                // The WebView is made visible before the null check, so even a hide call with no
                // active custom view restores the page.
                videoWebWebview.setVisibility(View.VISIBLE);
                if (mCustomView == null) {
                    return;
                } else {

                    video_title.setVisibility(View.VISIBLE);
                    mCustomView.setVisibility(View.GONE);
                    mFrameLayout.removeView(mCustomView);
                    // The callback is notified and mCustomView cleared, so the next
                    // onShowCustomView is accepted; portrait is then requested again.
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomView = null;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    super.onHideCustomView();
                }
            }
        });
        videoWebWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only URLs with the payment-scheme prefix are handed to another app through
                // ACTION_VIEW and reported as handled. Every other URL returns false, so the
                // WebView loads it itself.
                boolean b = false;
                if (url.startsWith("weixin://wap/pay?")) {
                    final Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    VideoTrainActivity2.this.startActivity(intent);
                    b = true;
                }
                return b;
            }

            @Override
            public void onReceivedSslError(WebView webView, android.webkit.SslErrorHandler sslErrorHandler, android.net.http.SslError sslError) {
                // Any SSL error cancels that load instead of proceeding with it.
                sslErrorHandler.cancel();
            }
        });
        // The host and from code depend on the from extra. For example, DAOYE with
        // SystemConfig.EVN 8 yields from=NX, and DAOYE with any EVN other than 1 or 8 yields JX. A
        // from value matching no branch leaves url as the empty string.
        String url = "";
        String fromPro = "";
        if (from.equals("SIYANG")) {
            fromPro = "GS";
            url = "https://zfwechat.sypxgl.org/weix/public/userApi/gallerixApi.xhtml?companyNum=" + regno
                    + "&userId=" + userid + "&realname=" + staffname + "&idcard=" + staffcard
                    + "&telephone=" + staffphone + "&from=" + fromPro;
        } else if (from.equals("DAOYE")) {
            if (SystemConfig.EVN == 1) {
                fromPro = "GS";
                url = "https://jiangxi.csyuda.com/m/publicneed?companyNum=" + regno +
                        "&userId=" + userid +
                        "&realname=" + staffname +
                        "&idcard=" + staffcard +
                        "&telephone=" + staffphone +
                        "&from=" + fromPro;
            } else if (SystemConfig.EVN == 8) {
                fromPro = "NX";
                url = "https://ningxia.csyuda.com/m/publicneed?companyNum=" + regno +
                        "&userId=" + userid +
                        "&realname=" + staffname +
                        "&idcard=" + staffcard +
                        "&telephone=" + staffphone +
                        "&from=" + fromPro;
            } else {
                fromPro = "JX";
                url = "https://jiangxi.csyuda.com/m/publicneed?companyNum=" + regno +
                        "&userId=" + userid +
                        "&realname=" + staffname +
                        "&idcard=" + staffcard +
                        "&telephone=" + staffphone +
                        "&from=" + fromPro;
            }
        } else if (from.equals("XIANGMING")) {
            fromPro = "JX";
            url = "https://jx.csyuda.com/m/home?companyNum=" + regno +
                    "&userId=" + userid +
                    "&realname=" + staffname +
                    "&idcard=" + staffcard +
                    "&telephone=" + staffphone +
                    "&from=" + fromPro;
        } else if (from.equals("THIRD")) {//第三方
            fromPro = "JX";
            String workType = "";
            // workType prefers emptype and falls back to enttypes when StringTool.isEmpty reports
            // emptype empty. For example, emptype "" with enttypes "A" gives workType=A.
            if (!StringTool.isEmpty(emptype)) {
                workType = emptype;
            } else {
                workType = enttypes;
            }
            url = "https://www.shianxue.com:9007/#/pages/siteEntry/siteEntry?companyNum=" + regno +
                    "&userId=" + userid +
                    "&realname=" + staffname +
                    "&idcard=" + staffcard +
                    "&telephone=" + staffphone +
                    "&from=" + fromPro + "&siteId=11&workType=" + workType;
        }
        // Cookies are cleared before the load so the page starts without an earlier session.
        this.removeAllCookie(url);//清除原来的cookie缓存
        videoWebWebview.loadUrl(url);
        io.vov.vitamio.utils.Log.e("url:" + url);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait drops full-screen and forces non-full-screen, and landscape does the reverse.
        // This pairs with the landscape request in onShowCustomView and the portrait request in
        // onHideCustomView.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: {
                //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

                break;
            }
            case Configuration.ORIENTATION_LANDSCAPE: {
                //横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            }
            default:
                break;
        }
    }

    private void removeAllCookie(String urlpath) {
        // A sync manager is created for the WebView's context so that sync() below flushes the
        // session and full cookie removals.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(videoWebWebview.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();// 移除

        String cookie = cookieManager.getCookie(urlpath);
        cookieManager.removeAllCookie(); //  清除全部的；如果要保留特定的，不调用此句
        cookieSyncManager.sync();


        cookie = cookieManager.getCookie(urlpath);
    }

    /**
     * Called from onCreate before the clients are set and before loadUrl, so the settings are in
     * place for the first page.
     */
    private void initWebSettings() {
        WebSettings webSettings = videoWebWebview.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setJavaScriptEnabled(true); //支持js
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDefaultTextEncodingName("UTF-8"); //设置编码格式

        webSettings.setAllowContentAccess(true) ; // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true) ;    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

        //允许加载http与https混合内容
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Both permissions are requested together. On grant the camera starts; on denial each pending
     * callback receives null and is cleared, which releases the page's file input so it can be
     * used again.
     */
    private void shoot() {

        checkpressmision(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new PermissionListener() {

                    @Override
                    public void onGranted() {
                        takePhoto();

                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        }
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                    }
                });
    }

    private void takePhoto() {

        // The file sits in the external storage root, named after the current thread's CPU time in
        // milliseconds plus .jpg.
        File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(fileUri);
        // From API 24 the file Uri is replaced by a content Uri whose authority is the package
        // name plus ".FileProvider". That authority has to match a FileProvider declared for the
        // app, or getUriForFile fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            imageUri = getUriForFile(this,getApplication().getApplicationInfo().packageName+".FileProvider", fileUri);
        }

        takePicture(VideoTrainActivity2.this, imageUri, PHOTO_REQUEST);
    }
    /**
     * Builds ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT so the camera writes to imageUri, adding a
     * read grant on API 24 and above. A null activity launches nothing, which leaves any pending
     * callback unanswered.
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intentCamera = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加权限
        }
        intentCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        if (activity != null) {
            activity.startActivityForResult(intentCamera, requestCode);
        }
    }
    /**
     * Returns a file Uri below API 24 and a FileProvider content Uri otherwise. takePhoto calls it
     * only on API 24 and above, so there it always takes the FileProvider branch.
     */
    private static Uri getUriForFile(Context context, String FileProviderStr, File file) {
        Uri cameraUri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            cameraUri = Uri.fromFile(file);
        }else{
            cameraUri = FileProvider.getUriForFile(context, FileProviderStr, file);
        }
        return cameraUri;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_REQUEST) {
            // Results arriving with no pending callback are ignored.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            // result is null on cancel. Otherwise it is the Intent's data Uri, or imageUri when
            // the camera returns no Intent or no data Uri.
            Uri result = resultCode != RESULT_OK ? null : (data == null || data.getData() == null ? imageUri : data.getData());

            // The array callback takes precedence and builds its own result in
            // onActivityResultAboveL. result is used only on the single-Uri path.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == VIDEO_REQUEST) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            // On success the data Uri is passed on. On cancel the array callback gets an empty
            // array and the single callback gets Uri.EMPTY, and either callback is then cleared.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

            if (mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallbackAboveL = null;
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[0]);
                    mUploadCallbackAboveL = null;
                }

            } else if (mUploadMessage != null) {
                if (resultCode == RESULT_OK) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }
            }
        }
    }
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // Guards against calls for other request codes or with no pending array callback.
        if (requestCode != PHOTO_REQUEST || mUploadCallbackAboveL == null) {
            return;
        }

        // results stays null unless resultCode is RESULT_OK, and that null tells the WebView
        // nothing was chosen.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                results = new Uri[]{imageUri};
            } else {
                // A non-null data string overrides clip data, and with neither present imageUri is
                // used. For example, two clip items and no data string give two Uris, while an
                // Intent without either gives [imageUri].
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};

                if (results == null)
                    results = new Uri[]{imageUri};
            }
        }
        LogUtil.e("onActivityResultAboveL1", String.valueOf(results));
        // The callback is cleared after answering so a later chooser request can store a fresh
        // one.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;

    }
    @Override
    public void onBackPressed() {

        // Back steps through the WebView's history first and finishes the activity only when there
        // is no earlier page.
        if (videoWebWebview.canGoBack()) {
            videoWebWebview.goBack();
        } else {
            finish();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume the WebView's own processing along with the activity.
        videoWebWebview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoWebWebview.onResume();
    }

    @Override
    public void onDestroy() {
        // destroy() releases the WebView, so it must not be touched after this line.
        videoWebWebview.destroy();
        super.onDestroy();
    }
}
