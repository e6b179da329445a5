/*
 * Plays the video URI passed in the "path" extra in a Vitamio VideoView with a MediaController,
 * showing a progress wheel until the player is prepared. The prepared listener sets normal speed
 * and hides the wheel. The completion listener restarts playback when it has stopped, and the
 * error listener shows a toast and closes the screen. Back closes the screen with a slide
 * animation.
 */
package cn.mellavan.cybiz.app.ui.video;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.widget.custom.progress.ProgressWheel;
import cn.mellavan.scbiz.app.ui.R;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 视频播放界面
 */
public class CY_VideoPlayActivity extends CustomActivity {
    @ViewInject(R.id.ccwb_video_play_video_view)//视频播放器
    private VideoView ccwb_video_play_video_view;
    @ViewInject(R.id.ccwb_video_play_video_pr)//加载框
    private ProgressWheel ccwb_video_play_video_pr;
    //视频播放面板
    private MediaController mediaController;
    //视频播放路径
    private String videoPath="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the Vitamio call is made with the application context
        // before the layout's VideoView is built.
        Vitamio.isInitialized(getApplicationContext());
        setContentView(R.layout.food_cy_video_play);
        this.initView();
    }
    @Override
    public void onClickBack(View v) {
        finish();
        // Called right after finish so that these enter and exit animations apply to this close.
        overridePendingTransition(R.anim.food_right_in,R.anim.food_right_out);
    }
    private void initView(){
        x.view().inject(this);
        mediaController=new MediaController(this);
        Toast.makeText(getApplicationContext(), "\u6b63\u5728\u52a0\u8f7d\u76f4\u64ad\u4e2d\uff0c\u8bf7\u7a0d\u5019....",
                Toast.LENGTH_SHORT).show();
        // The starting intent must carry a "path" string, since it is parsed into the URI below.
        videoPath=getIntent().getStringExtra("path");
        ccwb_video_play_video_view.setMediaController(mediaController);
        ccwb_video_play_video_view.setVideoURI(Uri.parse(videoPath));
        // Playback is requested before preparation completes; onPrepared hides the wheel once the
        // stream is ready.
        ccwb_video_play_video_view.start();
        ccwb_video_play_video_view.requestFocus();
        // The bar colour is read from a resource in a different package's R class.
        ccwb_video_play_video_pr.setBarColor(getResources().getColor(com.gallerix.y_15_self_check.R.color.white));
        ccwb_video_play_video_pr.setVisibility(View.VISIBLE);
        mediaController.show();
        ccwb_video_play_video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion, the wheel is hidden if the player is still playing; otherwise it
                // is shown again and playback restarts, so an ended stream is reopened.
                if(mediaPlayer.isPlaying()){
                    ccwb_video_play_video_pr.setVisibility(View.GONE);
                }else{
                    ccwb_video_play_video_pr.setVisibility(View.VISIBLE);
                    ccwb_video_play_video_view.start();
                }
            }
        });
        ccwb_video_play_video_view.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Toast.makeText(getApplicationContext(), "\u76f4\u64ad\u6682\u65f6\u65e0\u6cd5\u64ad\u653e\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5",
                        Toast.LENGTH_SHORT).show();
                finish();
                // Returns false, reporting the error as not handled, after the activity has
                // already been asked to finish.
                return false;
            }
        });
        //设置播放速度
        ccwb_video_play_video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // A speed of 1.0 is the normal playback rate.
                mediaPlayer.setPlaybackSpeed(1.0f);
                ccwb_video_play_video_pr.setVisibility(View.GONE);
            }
        });
    }
}
