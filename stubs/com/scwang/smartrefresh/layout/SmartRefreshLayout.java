package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): holds one content view (a list).
 * Pulling the content down past the header height calls onRefresh, pulling it up at its end past
 * the footer height calls onLoadMore; finishRefresh/finishLoadMore put the content back.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float headerHeight;
    private float footerHeight;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(100);
        footerHeight = dp(60);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(14));
        setWillNotDraw(false);
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        headerHeight = dp(dp);
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float dp) {
        footerHeight = dp(dp);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        settle();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        settle();
        return this;
    }

    private void settle() {
        View content = content();
        if (content != null) {
            // Snaps back at once; the library animates the content back.
            content.setTranslationY(0);
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loading) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
                return true;
            }
            if (dy < -touchSlop && loadMoreListener != null && !content.canScrollVertically(1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float offset = (ev.getY() - downY) / 2;
                content.setTranslationY(Math.max(-footerHeight, Math.min(headerHeight, offset)));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                float pulled = content.getTranslationY();
                if (pulled >= headerHeight && refreshListener != null) {
                    refreshing = true;
                    invalidate();
                    refreshListener.onRefresh(this);
                } else if (pulled <= -footerHeight && loadMoreListener != null) {
                    loading = true;
                    invalidate();
                    loadMoreListener.onLoadMore(this);
                } else {
                    settle();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View content = content();
        float pulled = content == null ? 0 : content.getTranslationY();
        if (pulled > 0) {
            // Only a line of text is drawn here, where the library lays out header and footer
            // views.
            String text = refreshing ? "正在刷新..." : pulled >= headerHeight ? "释放立即刷新" : "下拉可以刷新";
            canvas.drawText(text, getWidth() / 2f, pulled / 2 + textPaint.getTextSize() / 2, textPaint);
        } else if (pulled < 0) {
            String text = loading ? "正在加载..." : pulled <= -footerHeight ? "释放立即加载" : "上拉加载更多";
            canvas.drawText(text, getWidth() / 2f, getHeight() + pulled / 2 + textPaint.getTextSize() / 2, textPaint);
        }
    }
}
