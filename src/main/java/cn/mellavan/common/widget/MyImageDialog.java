/*
 * Shows one image, loaded with Glide, in a dialog placed at given window offsets, with left and
 * right arrows that step through a list of image URLs and an "n/total" counter. A constructor
 * positions the window and stores the starting path, the list and the index; onCreate inflates the
 * view, shows path, sets the counter from position and wires the arrows to move position and
 * reload. Position is shared by the counter and both arrow handlers and stays between 0 and the
 * list size minus one.
 */
package cn.mellavan.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;
import java.util.List;

public class MyImageDialog extends Dialog {
    private Window window = null;
    private int position=0;
    private ImageView photoView;
    private ImageView ivLeft,ivRight;
    private TextView tvNum;
    private String path;
    private Context context ;
    private List<String> urlPath;
    public MyImageDialog(Context context) {
        super(context);
    }

    public MyImageDialog(Context context, int themeResId, int x, int y, String path) {
        super(context, themeResId);
        // Runs in the constructor because Dialog's constructor has already created the window, so
        // its attributes are set before show.
        windowDeploy(x, y);
        this.path = path;
        this.context = context ;
        // A one-item list keeps onCreate's size lookups valid: the counter reads 1/1 and both
        // arrows do nothing.
        this.urlPath = Collections.singletonList(path);
    }
    /**
     * Only this constructor sets position and a caller-given urlPath, and onCreate reads
     * urlPath.size(), so the list must be non-null for the dialog to be created.
     */
    public MyImageDialog(Context context, int themeResId, int x, int y, String path, List<String> urlPath, int position) {
        super(context, themeResId);
        windowDeploy(x, y);
        this.path = path;
        this.context = context ;
        this.urlPath = urlPath;
        this.position = position;
    }

    public MyImageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        View loadingview = LayoutInflater.from(getContext()).inflate(R.layout.imagedialogview, null);
        photoView = (ImageView) loadingview.findViewById(R.id.photoview);
        ivLeft = (ImageView) loadingview.findViewById(R.id.ic_arrow_left);
        ivRight = (ImageView)loadingview.findViewById(R.id.ic_arrow_right);
        tvNum = (TextView) loadingview.findViewById(R.id.img_num);
        // The counter is 1-based: position 0 in a 3-item list shows 1/3.
        tvNum.setText((position+1)+"/"+urlPath.size());
        // The first image comes from path, not urlPath.get(position); only the counter follows
        // position until an arrow is tapped. Loading and failed loads both show the same upload
        // icon.
        Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.drawable.upload_icon).error(R.drawable.upload_icon)).into(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first item: from position 1 of 3 a tap moves to 0 and shows 1/3.
                if(position>0){
                    position = position-1;
                    tvNum.setText((position+1)+"/"+urlPath.size());
                    Glide.with(context).load(urlPath.get(position)).apply(new RequestOptions().placeholder(R.drawable.upload_icon).error(R.drawable.upload_icon)).into(photoView);
                }

            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last item: with 3 URLs, position 2 ignores the tap.
                if(position<urlPath.size()-1){
                    position = position+1;
                    tvNum.setText((position+1)+"/"+urlPath.size());
                    Glide.with(context).load(urlPath.get(position)).apply(new RequestOptions().placeholder(R.drawable.upload_icon).error(R.drawable.upload_icon)).into(photoView);

                }

            }
        });
        // The view tree is attached only after every view lookup and listener is in place.
        setContentView(loadingview); // 加载dialog的布局
        super.onCreate(savedInstanceState);
    }

    public void windowDeploy(int x, int y) {
        window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.custom_dialog2); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(com.balysv.materialripple.R.color.transparent); // 设置对话框背景为透明
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = x;
        wl.y = y;
        window.setAttributes(wl);
    }

    @Override
    public void show() {
        // Set on each show, so a tap outside the image always closes the viewer.
        this.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
