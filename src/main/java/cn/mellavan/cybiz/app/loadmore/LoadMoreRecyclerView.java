/*
 * Wraps the given adapter in FooterAdapter, which adds one LoadMoreFooter row after the inner
 * rows, and calls onLoadMore when scrolling comes to rest near the end. The loading and
 * canLoadMore flags gate that call: a call sets loading, and loadMoreComplete, loadMoreEnd or
 * loadMoreError clear it, so each request must be answered with one of these before another can
 * start. The footer's state is kept in footerState because the footer view exists only after it is
 * bound, and it is applied on each bind.
 */
package cn.mellavan.cybiz.app.loadmore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * RecyclerView that asks its LoadMoreListener for the next page when the user has scrolled to
 * the last row, while load-more is switched on and no page is being loaded. The adapter set on it
 * is shown with a LoadMoreFooter below its rows.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private LoadMoreListener loadMoreListener;
    /**
     * Turned off by loadMoreEnd; only setCanloadMore(true) turns it back on.
     */
    private boolean canLoadMore = true;
    private boolean loading;
    private int footerState = LoadMoreFooter.STATE_HIDDEN;
    private LoadMoreFooter.OnClickReloadListener reloadListener;
    private LoadMoreFooter footer;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set by default because the end check in onScrollStateChanged works only with a
        // LinearLayoutManager; any other kind turns load-more off without notice.
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !canLoadMore || loading || loadMoreListener == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        Adapter adapter = getAdapter();
        if (!(layoutManager instanceof LinearLayoutManager) || adapter == null) {
            return;
        }
        // getAdapter returns the FooterAdapter, so the count includes the footer. With 10 inner
        // rows the count is 11 and the threshold 9, so a load starts once the last inner row is
        // visible. With an empty inner adapter the threshold is -1, so any idle state starts a
        // load, even when nothing is visible and -1 is returned.
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (last >= adapter.getItemCount() - 2) {
            // Set before the listener is called, so another idle event during the request does not
            // start a second one.
            loading = true;
            setFooterState(LoadMoreFooter.STATE_LOADING);
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // RecyclerView holds the wrapper, so getAdapter returns it rather than the adapter passed
        // in.
        super.setAdapter(adapter == null ? null : new FooterAdapter(adapter));
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnClickReloadListener(final LoadMoreFooter.OnClickReloadListener listener) {
        // The wrapper marks the view as loading before the caller's listener runs, so a scroll
        // during the reload does not start another request. It updates footerState without
        // touching the footer view, which has already switched itself to loading on the tap.
        reloadListener = new LoadMoreFooter.OnClickReloadListener() {
            @Override
            public void onClickReload() {
                loading = true;
                footerState = LoadMoreFooter.STATE_LOADING;
                listener.onClickReload();
            }
        };
        // If no footer is bound yet, onBindViewHolder hands reloadListener to it later.
        if (footer != null) {
            footer.setOnClickReloadListener(reloadListener);
        }
    }

    public void setCanloadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /** The page came in: the footer hides and the next page may be asked for. */
    public void loadMoreComplete() {
        loading = false;
        setFooterState(LoadMoreFooter.STATE_HIDDEN);
    }

    /** There are no more pages. */
    public void loadMoreEnd() {
        loading = false;
        canLoadMore = false;
        setFooterState(LoadMoreFooter.STATE_END);
    }

    /** The page failed; the footer offers to load it again. */
    public void loadMoreError() {
        loading = false;
        setFooterState(LoadMoreFooter.STATE_ERROR);
    }

    /**
     * Stores the state first so that a footer bound later picks it up; the current footer, if any,
     * is updated at once.
     */
    private void setFooterState(int state) {
        footerState = state;
        if (footer != null) {
            footer.setState(state);
        }
    }

    /**
     * Shows the rows of the given adapter and then the footer; changes of the given adapter are
     * passed on.
     */
    private class FooterAdapter extends Adapter<ViewHolder> {

        /**
         * An inner adapter that returns this same view type would have its rows built as footers.
         */
        private static final int TYPE_FOOTER = Integer.MIN_VALUE;
        private final Adapter inner;

        FooterAdapter(Adapter inner) {
            this.inner = inner;
            // Every inner change, range changes included, is forwarded as a full data set change,
            // so the inner adapter's item animations are not shown.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // The footer sits at position inner.getItemCount(), one past the last inner row.
            return position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new ViewHolder(new LoadMoreFooter(getContext())) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position < inner.getItemCount()) {
                inner.onBindViewHolder(holder, position);
            } else {
                // Keeps only the most recently bound footer; the stored footerState and
                // reloadListener are applied on every bind, so a new or recycled footer view shows
                // the current state.
                footer = (LoadMoreFooter) holder.itemView;
                footer.setState(footerState);
                footer.setOnClickReloadListener(reloadListener);
            }
        }

        @Override
        public int getItemCount() {
            // Always one more than the inner count, so the footer row exists even when the inner
            // adapter is empty; it is GONE while hidden.
            return inner.getItemCount() + 1;
        }
    }
}
