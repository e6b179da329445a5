/*
 * PagerAdapter for guide pages: each page inflates the same guide_layout and takes one drawable
 * from ids as its background, and the page count equals the array length, or 0 when the array is
 * null. Pages are added to the container when instantiated and removed when destroyed, and the
 * view itself serves as the page key. Only the last page gets a click handler, which forwards to
 * the listener set through setListener.
 */
package cn.mellavan.bright_kitchen.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mellavan.scbiz.app.ui.R;

/***
 * 引导页适配器
 * 最后一页额外设置一个点击事件
 */
public class GuidePagerAdapter extends PagerAdapter {
    private OnLastPageClickListener listener;

    public interface OnLastPageClickListener{
        void OnLastPageClicked();
    }

    private Context ctx;
    private int[] ids;

    public GuidePagerAdapter(Context ctx, int[] ids) {
        this.ctx = ctx;
        this.ids = ids;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.guide_layout,container,false);
        // ids[position] is a drawable resource id; position stays within 0..ids.length-1 because
        // getCount returns ids.length.
        view.setBackground(ActivityCompat.getDrawable(ctx,ids[position]));
        if (position == ids.length-1){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setListener may be called after the
                    // page exists; with none set the click does nothing.
                    if (listener!=null){
                        listener.OnLastPageClicked();
                    }
                }
            });
        }
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return ids!=null ? ids.length : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated view itself, so an identity comparison is enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setListener(OnLastPageClickListener listener) {
        this.listener = listener;
    }
}
