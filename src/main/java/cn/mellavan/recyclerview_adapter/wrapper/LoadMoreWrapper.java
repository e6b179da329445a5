package cn.mellavan.recyclerview_adapter.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter that passes the rows of the wrapped adapter through; the list it is set on (a
 * LoadMoreRecyclerView) asks for the next page when the end is reached.
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter mInnerAdapter;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions and view types are the wrapped adapter's own, not shifted.
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds at the same position, as no row is added before the wrapped ones.
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // No extra loading row is counted; the list itself handles reaching the end.
        return mInnerAdapter.getItemCount();
    }
}
