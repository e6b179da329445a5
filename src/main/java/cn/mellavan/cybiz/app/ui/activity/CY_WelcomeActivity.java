/*
 * Shows the launch splash screen and decides, before any login screen, whether to ask for privacy
 * consent, show a one-time image guide, or move straight on. onCreate creates storage directories,
 * then either jumps to the login activity or holds a one-second CountDownTimer behind a consent
 * dialog whose agreement is stored under "started". When the timer ends, the "has_shown_pager"
 * preference decides between setting up the guide ViewPager and leaving. The guide is left by
 * tapping its last page or dragging on it. Every exit goes through intentActivity, which opens the
 * password login activity and finishes this one.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellavan.bright_kitchen.adapter.GuidePagerAdapter;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SharedPrefrenceUtils;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.scbiz.app.ui.BuildConfig;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 欢迎界面
 */
public class CY_WelcomeActivity extends CustomActivity implements GuidePagerAdapter.OnLastPageClickListener {

    private ImageView mWelcomeIv;
    private ViewPager viewPager;

    /**
     * onCreate方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_welcome);
        initView();
    }

    /**
     * 初始化方法
     */
    private void initView() {
        // 创建文件
        createFiles();
        // Only build environments 0 and 2 go through consent and the timed splash; any other value
        // leaves at once. The rest of initView still runs afterwards, because finish() does not
        // return early, so the splash image is still loaded.
        if (BuildConfig.EVN != 0 && BuildConfig.EVN != 2) {
            intentActivity();
        } else {
            String start = SharedPrefrenceUtils.getString(getApplicationContext(), "started");
            // "true" is written only by the dialog's agree button, so a user who has already
            // consented skips the dialog and goes straight to the timer.
            if (start.equals("true")) {
                welcomeTime.start();
            } else {
                permissionTips();
            }
        }
        mWelcomeIv = (ImageView) findViewById(R.id.welcome_iv);
        initialize();
    }

    private void permissionTips() {
        final String tips1 = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                + "请你务必审慎阅读，充分理解\u201C隐私政策\u201D各条款，"
                + "包括但不限于：为了更好的向你提供服务，我们需要搜集你的设备标识和操作日志等信息用于分析、优化应用性能。"
                + "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                + "你可阅读</br>";
        // The ClickableSpan covers the whole link text, from 0 to its length, so a tap anywhere on
        // the title opens UserPrivacyActivity.
        SpannableString tips2 = new SpannableString(Html.fromHtml("<font color=\"#1e90ff\"><u>《隐私政策》</u></font>"));
        tips2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(CY_WelcomeActivity.this, UserPrivacyActivity.class);
                startActivity(intent);
            }
        }, 0, tips2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final String tips3 = "了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tips, null);
        TextView textView = (TextView) view.findViewById(com.shehuan.niv.R.id.content);
        textView.setText(Html.fromHtml(tips1));
        textView.append(tips2);
        textView.append(tips3);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The dialog cannot be cancelled, so a back press or an outside tap does not close it;
        // only the agree or disagree button ends it.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.setView(view).show();
        view.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                welcomeTime.start();
                // Saving consent here means the next launch starts the timer in initView without
                // showing the dialog.
                SharedPrefrenceUtils.saveString(getApplicationContext(), "started", "true");
            }
        });
        view.findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining finishes without saving anything, so the dialog appears again on the
                // next launch.
                finish();
            }
        });
    }

    /**
     * 界面初始化
     */
    private void initialize() {
        // The splash image is chosen from SystemConfig.EVN; 0, 2 and any unlisted value all use
        // splash_bg.
        if (SystemConfig.EVN == 0) {
            Glide.with(this).load(R.drawable.splash_bg).into(mWelcomeIv);
        } else if (SystemConfig.EVN == 1) {
            Glide.with(this).load(R.drawable.splash_bg1).into(mWelcomeIv);
        } else if (SystemConfig.EVN == 3) {
            Glide.with(this).load(R.drawable.nx_splash).into(mWelcomeIv);
        } else if (SystemConfig.EVN == 4) {
            Glide.with(this).load(R.drawable.splash_jx).into(mWelcomeIv);
        } else {
            Glide.with(this).load(R.drawable.splash_bg).into(mWelcomeIv);
        }
    }

    /**
     * CountDownTimer控制倒计时
     */
    private CountDownTimer welcomeTime = new CountDownTimer(1000, 1000) {

        // The total time and the interval are both 1000 ms, so the timer works as a one-second
        // delay and onTick has nothing to do.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            welcomeTime.cancel();
            // The flag defaults to false, so on a first run the guide counts as not yet seen.
            boolean shown = SystemUtils.getBoolean(CY_WelcomeActivity.this, "has_shown_pager", false);
            if (!shown) {
                // Only environments 0, 1 and 2 build the guide: EVN 0 or 2 gets three pages and
                // EVN 1 gets four.
                if (SystemConfig.EVN == 0 || SystemConfig.EVN == 1 || SystemConfig.EVN == 2) {
                    viewPager = findViewById(R.id.guide_pager);
                    int[] gildes = new int[]{};
                    if (SystemConfig.EVN == 0 || SystemConfig.EVN == 2) {
                        gildes = new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
                    } else if (SystemConfig.EVN == 1) {
                        gildes = new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4};
                    } else if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
                        gildes = new int[]{R.drawable.guide_1,};
                    }

                    final GuidePagerAdapter adapter = new GuidePagerAdapter(CY_WelcomeActivity.this, gildes);
                    viewPager.setAdapter(adapter);
                    // Registering the listener lets the adapter call OnLastPageClicked when the
                    // last page is tapped.
                    adapter.setListener(CY_WelcomeActivity.this);
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            // Leaves only while the user is dragging on the last page and the
                            // offset is still 0, and only once, as the drag keeps reporting that
                            // offset. This treats a swipe past the final page as "done".
                            if (viewPagerState == ViewPager.SCROLL_STATE_DRAGGING && position == adapter.getCount() - 1) {
                                if (positionOffset == 0 && !isFinishing()) {
                                    intentActivity();
                                }
                            }
                        }

                        @Override
                        public void onPageSelected(int position) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            // Keeps the latest scroll state so that onPageScrolled can tell an
                            // active user drag apart from other scrolling.
                            viewPagerState = state;
                        }
                    });
                    // The flag is set as soon as the guide is built, not when the user finishes
                    // it, so the guide appears at most once even if the app is closed partway
                    // through.
                    SystemUtils.setBoolean(CY_WelcomeActivity.this, "has_shown_pager", true);
                }
            } else {
                // The guide was already seen, so the app leaves right after the one-second splash.
                intentActivity();
            }
        }
    };
    /**
     * -1 matches none of ViewPager's scroll states and means no state has been reported yet. It is
     * written by onPageScrollStateChanged and read by onPageScrolled.
     */
    int viewPagerState = -1;

    /**
     * 页面跳转方法
     */
    private void intentActivity() {
        Intent i;
        String isFirst = SystemUtils.getSharedPreferences(CY_WelcomeActivity.this, "isFirst");
        //第一次进入程序
        if (isFirst.equals("") || isFirst == null || isFirst.equals("true")) {
            SystemUtils.setSharedPreferences(CY_WelcomeActivity.this, "isFirst", "false");
            i = new Intent(CY_WelcomeActivity.this, CY_PwdLoginActivity.class);
        } else {
            i = new Intent(CY_WelcomeActivity.this, CY_PwdLoginActivity.class);
        }

        startActivity(i);
        // Finishing removes the welcome screen from the back stack, so pressing back on the login
        // screen does not return here.
        finish();
    }

    private void createFiles() {
        //创建文件夹
        String[] s = {SystemConfig.AndroidConfig.FILERESOURCES,
                "/mnt/sdcard/mellavan/config/",
                "/mnt/sdcard/mellavan/图片下载/",
                "/mnt/sdcard/mellavan/headimg/",
                "/mnt/sdcard/mellavan/DB/",
                "/mnt/sdcard/mellavan/plugin/",
                "/mnt/sdcard/mellavan/视频拍摄/"};
        // mkdirs also creates missing parent directories. Its result is ignored, so paths that
        // already exist or cannot be created are passed over silently. This runs on every launch.
        for (int i = 0; i < s.length; i++) {
            File file = new File(s[i]);
            file.mkdirs();
        }
    }

    @Override
    public void OnLastPageClicked() {
        // Tapping the guide's last page leaves the same way as a drag on the last page.
        intentActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
