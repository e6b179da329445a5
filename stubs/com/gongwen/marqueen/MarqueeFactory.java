package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for gongwen's MarqueeFactory: makes one item view for each data item of the marquee.
 */
public abstract class MarqueeFactory<T extends View, E> {
    private final Context context;
    private final List<E> datas = new ArrayList<>();
    private final List<T> views = new ArrayList<>();

    public MarqueeFactory(Context context) {
        this.context = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        this.datas.clear();
        this.views.clear();
        if (datas != null) {
            this.datas.addAll(datas);
            for (E data : datas) {
                views.add(generateMarqueeItemView(data));
            }
        }
    }

    public List<E> getData() {
        return datas;
    }

    public List<T> getMarqueeViews() {
        return views;
    }

    protected Context getContext() {
        return context;
    }
}
