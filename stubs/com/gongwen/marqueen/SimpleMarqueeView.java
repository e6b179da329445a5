package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;

/**
 * Stand-in for gongwen's SimpleMarqueeView: a ViewFlipper that shows the factory's items one at
 * a time, fading to the next every three seconds while flipping, and reports taps on an item.
 */
public class SimpleMarqueeView<E> extends ViewFlipper {
    private MarqueeFactory<TextView, E> factory;
    private OnItemClickListener<TextView, E> onItemClickListener;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void setMarqueeFactory(MarqueeFactory<TextView, E> factory) {
        this.factory = factory;
        removeAllViews();
        List<TextView> views = factory.getMarqueeViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            final TextView view = views.get(i);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(view, SimpleMarqueeView.this.factory.getData().get(position), position);
                    }
                }
            });
            addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Flips only when there is another item to flip to. */
    @Override
    public void startFlipping() {
        if (getChildCount() > 1) {
            super.startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<TextView, E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
