/*
 * Turns MultiItemTypeAdapter into a single-layout adapter by registering one delegate that accepts
 * every row. That delegate passes the binding on to the subclass's convert.
 */
package cn.mellavan.recyclerview_adapter;

import android.content.Context;

import java.util.List;

import cn.mellavan.recyclerview_adapter.base.ItemViewDelegate;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;

/**
 * Adapter whose rows all share one layout: subclasses fill a row in convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;

    public CommonAdapter(final Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // This delegate accepts every row, so it is always view type 0. Any delegate added
                // later is never chosen, because the first delegate that matches wins.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
