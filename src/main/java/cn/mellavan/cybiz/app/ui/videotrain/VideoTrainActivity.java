/*
 * Hosts a full-screen WebView that opens a training web page chosen by the "from" intent extra,
 * passing in the saved user and enterprise values plus the staff details from the intent as query
 * parameters. Both kinds of WebView file-upload request are answered with a photo from the camera.
 * The upload request's callback is kept in a field, shoot() checks permissions, takePhoto() starts
 * the camera with a file Uri kept in imageUri, and onActivityResult() hands the result back to the
 * page. Each callback is cleared after use, so only one upload is open at a time.
 */
package cn.mellavan.cybiz.app.ui.videotrain;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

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

public class VideoTrainActivity extends CustomActivity {
    @BindView(R.id.video_web_webview)
    WebView videoWebWebview;
    /**
     * Upload callback from the older openFileChooser overloads, which take one Uri; it stays null
     * when the page used onShowFileChooser.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Upload callback from onShowFileChooser, which takes a Uri array; onActivityResult checks it
     * before mUploadMessage.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private final static int PHOTO_REQUEST = 100;
    private final static int VIDEO_REQUEST = 120;
    /**
     * Camera output target, kept here because a camera given EXTRA_OUTPUT often returns no data
     * Intent, so onActivityResult falls back to this Uri.
     */
    Uri imageUri;
    String userid , regno , emptype,enttypes , staffname , staffcard ,staffphone ,from ;

    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.video_title)
    FrameLayout video_title ;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_train);
        ButterKnife.bind(this);
        // Stored user and enterprise values are read before any intent extras because the URL
        // builders below combine both.
        userid =  SystemUtils.getSharedPreferences(this , "userid")  ;
        regno = SystemUtils.getSharedPreferences(this , "userregno")  ;
        emptype = SystemUtils.getSharedPreferences(this , "emptype")  ;
        enttypes = SystemUtils.getSharedPreferences(this , "enttypes")  ;
        staffname = getIntent().getStringExtra("staffname") ;
        staffcard = getIntent().getStringExtra("staffcard") ;
        staffphone = getIntent().getStringExtra("staffphone") ;
        // When the stored user id equals the staff card from the intent, the page gets an empty
        // userId instead of repeating the same value.
        if(userid.equals(staffcard)){
            userid = "" ;
        }
        from = getIntent().getStringExtra("from");
        initWebSettings();
        // All four chooser entry points store their callback and go to shoot(); onShowFileChooser
        // returns true to tell the WebView that this activity will answer the callback.
        videoWebWebview.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.d("webview", "openFileChoose(ValueCallback<Uri> uploadMsg)");
                mUploadMessage = uploadMsg;
                shoot();
            }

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
                return true;
            }
        });
        videoWebWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean ret = false;
                if (url.startsWith("weixin://wap/pay?")) {
                    ret = true;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // With no app to handle the link, it is logged and still reported as
                        // handled, so the WebView does not try to load it either.
                        Log.e("no activity for url:" + url);
                    }
                }
                return ret;
            }

            // Any certificate error cancels that load rather than going on with it.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // The page address comes from the "from" value; for a value matching none of the branches,
        // url stays empty and an empty URL is loaded.
        String url = "" ;
        if(from.equals("SIYANG")){
            String fromPro = "GS" ;
            url = "https://training-one.example/weix/public/userApi/gallerixApi.xhtml?companyNum=" + regno + "&userId=" + userid + "&realname=" + staffname + "&idcard=" + staffcard + "&telephone=" + staffphone + "&from=" + fromPro;
        }
        else if(from.equals("DAOYE")){
            // For DAOYE, SystemConfig.EVN picks both the host and the from code: 1 gives
            // course-east with GS, 8 gives course-north with NX, and any other value gives
            // course-east with JX.
            if (SystemConfig.EVN == 1) {
                String fromPro = "GS" ;
                url = "https://course-east.example/m/publicneed?companyNum=" + regno + "&userId=" + userid + "&realname=" + staffname + "&idcard=" + staffcard + "&telephone=" + staffphone + "&from=" + fromPro;
            } else if (SystemConfig.EVN == 8) {
                String fromPro = "NX" ;
                url = "https://course-north.example/m/publicneed?companyNum=" + regno + "&userId=" + userid + "&realname=" + staffname + "&idcard=" + staffcard + "&telephone=" + staffphone + "&from=" + fromPro;
            } else {
                String fromPro = "JX" ;
                url = "https://course-east.example/m/publicneed?companyNum=" + regno + "&userId=" + userid + "&realname=" + staffname + "&idcard=" + staffcard + "&telephone=" + staffphone + "&from=" + fromPro;
            }
        }
        else if(from.equals("XIANGMING")){
            String fromPro = "JX" ;
             url = "https://course-home.example/m/home?companyNum=" + regno + "&userId=" + userid + "&realname=" + staffname + "&idcard=" + staffcard + "&telephone=" + staffphone + "&from=" + fromPro;
            video_title.setBackgroundResource(R.color.whilte);
        }
        else if(from.equals("THIRD")){
            String fromPro = "JX" ;
            // THIRD uses emptype as workType and falls back to enttypes when emptype is empty; for
            // example, emptype "" and enttypes "A" send workType=A.
            String workType = emptype;
            if (StringTool.isEmpty(emptype)) {
                workType = enttypes;
            }
            url = "https://study-site.example:9007/#/pages/siteEntry/siteEntry?companyNum=" + regno + "&userId=" + userid + "&realname=" + staffname + "&idcard=" + staffcard + "&telephone=" + staffphone + "&from=" + fromPro + "&siteId=11" + "&workType=" + workType;
            video_title.setBackgroundResource(R.color.video_title_bg1);

        }
        // Cookies are cleared before the first load, so the page starts without a session left
        // over from an earlier visit.
        removeAllCookie(url);
        videoWebWebview.loadUrl(url);
        Log.e("url:"+url);
        // The title is read right after loadUrl, so it shows whatever title the WebView has at
        // that moment and is not updated later.
        ccwbCommonTitleBarTvTitle.setText(videoWebWebview.getTitle());

    }
    /**
     * Syncs, drops session cookies, then drops all cookies and syncs again, so the cleared state
     * is saved before the page asks for cookies; the getCookie results are not used.
     */
    private void removeAllCookie(String urlpath) {
        //首先同步一次cookie
        CookieSyncManager cookie = CookieSyncManager.createInstance(videoWebWebview.getContext());
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        //然后移除session级别cookie
        manager.removeSessionCookie();
        //获取登陆前cookie
        manager.getCookie(urlpath);
        //然后移除所有cookie
        manager.removeAllCookie();
        //同步一次cookie
        cookie.sync();
        //再获取下cookie
        manager.getCookie(urlpath);
    }
    /**
     * Settings are applied before the clients are attached and before the page loads, so the first
     * request already has JavaScript, DOM storage and file access turned on.
     */
    private void initWebSettings() {
        WebSettings webSetting = videoWebWebview.getSettings();
        webSetting.setDomStorageEnabled(true);//dom
        webSetting.setPluginState(WebSettings.PluginState.ON);//开启了html内部插件功能
        webSetting.setJavaScriptEnabled(true);//支持js
        webSetting.setBlockNetworkImage(false);//不阻止网络图片
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        webSetting.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);//缩放至屏幕大小
        webSetting.setDefaultTextEncodingName("UTF-8");//设置默认编码
        webSetting.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        webSetting.setAllowFileAccess(true);    // 是否可访问本地文件
        // 是否允许通过file url加载的Javascript读取本地文件
        webSetting.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);//支持缩放
        // The page may mix HTTP content into HTTPS pages on devices where this branch runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            videoWebWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

    }

    /**
     * Asks for storage and camera permission through checkpressmision before opening the camera.
     * On denial, every pending callback gets null and is cleared; a WebView callback that is never
     * answered blocks later chooser requests.
     */
    private void shoot() {
        checkpressmision(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionListener() {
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
        // The file name is the thread's CPU time in milliseconds, for example 1532.jpg, placed in
        // the root of external storage.
        File vFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(vFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = getUriForFile(VideoTrainActivity.this, this.getApplication().getApplicationInfo().packageName + ".FileProvider", vFile);//通过FileProvider创建一个content类型的Uri
        }
        takePicture(this, imageUri, PHOTO_REQUEST);
    }

    /**
     * Starts an image-capture Intent that tells the camera to write into imageUri; with a null
     * activity nothing is started and no result ever arrives.
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intentCamera = new Intent();
        //添加这一句表示对目标应用临时授权该Uri所代表的文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Lets the camera app use the content Uri made by FileProvider on API 24 and later.
            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        //设置 action
        intentCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //设置拍照的图片保存路径 ，将这个Uri传给了相机应用
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        if (activity != null) {
            activity.startActivityForResult(intentCamera, requestCode);
        }
    }

    private static Uri getUriForFile(Context context, String packageName, File vFile) {//获取文件的Uri
        Uri vUri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            vUri = Uri.fromFile(vFile);
        } else {
            vUri = FileProvider.getUriForFile(context, packageName, vFile);
        }
        return vUri;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no callback waiting, such as after a denial already answered it, the result is
        // dropped.
        if (requestCode == PHOTO_REQUEST) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = null;
            if (resultCode == RESULT_OK) {
                // A successful capture uses the returned data Uri when there is one and otherwise
                // the imageUri the camera wrote to; a cancel leaves result null.
                result = data == null || data.getData() == null ? imageUri : data.getData();
            }
            if (mUploadCallbackAboveL != null) {
                // The array callback is answered by onActivityResultAboveL, which works out its
                // own result from the Intent.
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == VIDEO_REQUEST) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = null;
            if (data != null && resultCode == RESULT_OK) {
                result = data.getData();
            }
            if (mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallbackAboveL = null;
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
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

    /**
     * Builds the Uri array for onShowFileChooser. A non-OK result sends null, which the WebView
     * reads as a cancel; a success with no Intent sends imageUri alone.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode == PHOTO_REQUEST && mUploadCallbackAboveL != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (intent == null) {
                    results = new Uri[]{imageUri};
                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // Each ClipData item becomes one entry, so three picked items give a
                    // three-element array.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // A data string takes the place of any ClipData array, so the page then gets
                    // that single Uri.
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                    // When the Intent has neither clip data nor a data string, the camera output
                    // file is used.
                    if (results == null)
                        results = new Uri[]{imageUri};
                }
            }
            LogUtil.e("onActivityResultAboveL1", String.valueOf(results));
            mUploadCallbackAboveL.onReceiveValue(results);
            // Clearing the field after answering keeps a later result from reaching a callback the
            // WebView has already used.
            mUploadCallbackAboveL = null;
        }

    }

    @Override
    public void onBackPressed() {
        // Back moves through the page's history first and closes the activity only when there is
        // no earlier page.
        if (videoWebWebview.canGoBack()){
            videoWebWebview.goBack();
        } else {
            finish();
        }
    }


}
