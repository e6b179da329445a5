/*
 * Shows a title bar, a two-option selector and a container that displays a
 * VideoProcessingFragment, with views bound by ButterKnife. On creation it styles the status bar
 * and title bar and loads the fragment with auditstatus "1". Tapping either selector option
 * restyles both options and swaps in a fresh fragment with auditstatus "1" or "2". The title bar's
 * left area closes the activity, and its right button opens VideoSettingsActivity.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.fragment.VideoProcessingFragment;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;

//视频查看权限申请
public class VideoReviewActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;

    @BindView(R.id.videoReview_select_1)
    TextView foodScGhsSelect1;
    @BindView(R.id.videoReview_select_2)
    TextView foodScGhsSelect2;
    /**
     * Created in initFragment and reused on every selector tap, so onClick relies on onCreate
     * having run first. Each tap overwrites the auditstatus entry in this same bundle.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_review);
        // Binding must come after setContentView, because the views are looked up in that layout.
        // It must also come before the init calls, which use the bound fields.
        ButterKnife.bind(this);
        initToolBar();
        initFragment();
    }
    private void initToolBar() {
        // Colors the status bar with the same color the selector uses for its unselected text.
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();
        ccwbCommonTitleBarTvTitle.setText("视频权限申请");
        toolbarRightBtn.setText("去设置");
        // The right button is made visible explicitly, with the text "去设置". Its click opens the
        // settings screen.
        toolbarRightBtn.setVisibility(View.VISIBLE);

    }

    private void initFragment() {
        VideoProcessingFragment videoProcessingFragment = new VideoProcessingFragment();
        bundle = new Bundle();
        bundle.putString("auditstatus","1");
        videoProcessingFragment.setArguments(bundle);
        // replace removes any fragment the container already holds before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.videoReview_fl, videoProcessingFragment).commit();
    }


    @OnClick({R.id.videoReview_select_1, R.id.videoReview_select_2, R.id.ccwb_common_title_bar_layout_left, R.id.toolbar_right_btn})
    public void onClick(View view) {
        VideoProcessingFragment videoProcessingFragment = new VideoProcessingFragment();

        // Dispatches on the clicked view's id. The four cases match the four ids listed in
        // @OnClick.
        switch (view.getId()) {
            // Option 1 gets the checked background and white text, and option 2 goes back to its
            // plain background and accent-colored text. The fragment is then reloaded with
            // auditstatus "1", the same state initFragment sets up.
            case R.id.videoReview_select_1:
                foodScGhsSelect1.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
                foodScGhsSelect1.setTextColor(ContextCompat.getColor(VideoReviewActivity.this,com.gallerix.y_15_self_check.R.color.white));

                foodScGhsSelect2.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
                foodScGhsSelect2.setTextColor(ContextCompat.getColor(VideoReviewActivity.this,R.color.color_38afff));
                bundle.putString("auditstatus","1");
                videoProcessingFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.videoReview_fl, videoProcessingFragment).commit();
                break;
            // Mirrors the case above with the left and right variants of the drawables, putting
            // option 2 in the checked style and reloading with auditstatus "2".
            case R.id.videoReview_select_2:
                foodScGhsSelect1.setBackgroundResource(R.drawable.food_sc_fxs_select_left_bg);
                foodScGhsSelect1.setTextColor(ContextCompat.getColor(VideoReviewActivity.this,R.color.color_38afff));

                foodScGhsSelect2.setBackgroundResource(R.drawable.food_sc_fxs_select_check_right_bg);
                foodScGhsSelect2.setTextColor(ContextCompat.getColor(VideoReviewActivity.this,com.gallerix.y_15_self_check.R.color.white));
                bundle.putString("auditstatus","2");
                videoProcessingFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.videoReview_fl,videoProcessingFragment).commit();
                break;
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
            case R.id.toolbar_right_btn:
                //跳转至视频设置页面
                Intent intent = new Intent(this, VideoSettingsActivity.class);
                // Starts VideoSettingsActivity without finishing this one, so pressing back
                // returns here.
                startActivity(intent);
                break;
        }

    }
}
