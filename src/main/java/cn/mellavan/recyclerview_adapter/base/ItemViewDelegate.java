package cn.mellavan.recyclerview_adapter.base;

/**
 * One delegate per item layout; the adapter asks isForViewType for each item to decide which
 * delegate's layout and convert apply.
 */
public interface ItemViewDelegate<T> {
    /**
     * item布局
     * @return
     */
    int getItemViewLayoutId();

    /**
     * item类型
     * @param item
     * @param position
     * @return
     */
    boolean isForViewType(T item, int position);

    /**
     * 布局赋值
     * @param holder
     * @param t
     * @param position
     */
    void convert(ViewHolder holder, T t, int position);
}
