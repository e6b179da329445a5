/*
 * Single-method callback through which a list asks its owner for the next page of items.
 */
package cn.mellavan.cybiz.app.loadmore;

public interface LoadMoreListener {
    void onLoadMore();
}
