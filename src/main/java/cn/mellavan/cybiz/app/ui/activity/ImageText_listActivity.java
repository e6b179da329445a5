/*
 * onCreate takes the stored page as both startPage and the initial furthestPage. It then downloads
 * the chapter PDF into the cache folder and shows it once the download succeeds. Each page change
 * updates the page counter and raises furthestPage, counted from 1. The title bar's back area and
 * the system back button both go through saveProgressAndFinish. That method posts furthestPage to
 * the progress endpoint only when it exceeds startPage, showing a non-cancelable dialog until the
 * request ends and then closing.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.mellavan.bright_kitchen.bean.StudySavedEntity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.scbiz.app.ui.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Reads one chapter of an image and text course: the chapter's PDF ("path") opens at the page
 * read last time ("pagenum"); on leaving, the furthest page reached is saved as the chapter's
 * progress.
 */
public class ImageText_listActivity extends CustomActivity {

    LinearLayout ccwbCommonTitleBarLayoutLeft;
    TextView ccwbCommonTitleBarTvTitle;
    PDFView pdfView;
    TextView pageTv1;
    TextView pageTv;
    RelativeLayout selfImgSurfaceLayout;
    SurfaceView selfImgSurface;
    ImageView img_collect;

    private int startPage;
    /**
     * Never below startPage, so stored progress is never lowered by reading earlier pages.
     */
    private int furthestPage;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_text_list);
        ButterKnife.bind(this);
        ccwbCommonTitleBarTvTitle.setText(getIntent().getStringExtra("title"));
        startPage = getIntent().getIntExtra("pagenum", 0);
        furthestPage = startPage;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在保存学习进度，请稍等...");
        // Not cancelable, so the user cannot leave while the save runs; onFinished closes the
        // dialog and the screen together.
        progressDialog.setCancelable(false);
        downloadPdf(getIntent().getStringExtra("path"));
    }

    /**
     * The chapter file is fetched into the cache folder and shown from there.
     */
    private void downloadPdf(String path) {
        // With no path nothing loads and furthestPage stays at startPage, so leaving saves
        // nothing.
        if (StringTool.isEmpty(path)) {
            Toast.makeText(this, "暂无课程内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Relative paths get the server base prepended; anything starting with http, including
        // https, is used as given.
        String url = path.startsWith("http") ? path : SystemConfig.HTTP0 + StringTool.transPicpath(path);
        RequestParams params = new RequestParams(url);
        // The cache file is named by the chapter id, so reopening the same chapter downloads into
        // the same file.
        params.setSaveFilePath(new File(getCacheDir(), "chapter_" + getIntent().getStringExtra("coursedetailid") + ".pdf").getPath());
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File file) {
                showPdf(file);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(ImageText_listActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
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
     * Example: stored progress 5 opens at index 4, the fifth page; stored 0 and stored 1 both open
     * at index 0.
     */
    private void showPdf(File file) {
        // Pages are counted from 0 here and from 1 in the stored progress.
        pdfView.fromFile(file)
                .defaultPage(Math.max(startPage - 1, 0))
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        pageTv1.setText(String.valueOf(page + 1));
                        pageTv.setText(String.valueOf(pageCount));
                        // Going back to an earlier page leaves furthestPage unchanged, e.g.
                        // reading to page 7 and back to 3 still saves 7.
                        furthestPage = Math.max(furthestPage, page + 1);
                    }
                })
                .load();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ccwb_common_title_bar_layout_left) {
            saveProgressAndFinish();
        }
    }

    /**
     * super is not called, so the screen closes only inside saveProgressAndFinish, after any
     * needed save.
     */
    @Override
    public void onBackPressed() {
        saveProgressAndFinish();
    }

    /**
     * Saves only when a page beyond the stored progress was reached; the screen closes either way.
     */
    private void saveProgressAndFinish() {
        if (furthestPage <= startPage) {
            finish();
            return;
        }
        RequestParams params = new RequestParams(SystemConfig.URL.STUDY_PROGRESS_SAVE);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("courseid", getIntent().getStringExtra("courseid"));
        params.addBodyParameter("coursedetailid", getIntent().getStringExtra("coursedetailid"));
        // This screen always sends 0 for coursehour; pagenum carries the progress.
        params.addBodyParameter("coursehour", "0");
        // A missing extra sends 0.
        params.addBodyParameter("studystaffid", String.valueOf(getIntent().getLongExtra("studystaffid", 0)));
        params.addBodyParameter("pagenum", String.valueOf(furthestPage));
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                StudySavedEntity entity = JSONHelper.getObject(result, StudySavedEntity.class);
                // A failed save only shows a toast; the screen still closes in onFinished and the
                // pages read are not kept.
                if (entity == null || !entity.isSuccess()) {
                    Toast.makeText(ImageText_listActivity.this, "学习进度保存失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(ImageText_listActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the dialog is dismissed and
                // the screen closed in each case.
                progressDialog.cancel();
                finish();
            }
        });
    }
}
