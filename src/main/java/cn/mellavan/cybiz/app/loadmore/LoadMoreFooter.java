/*
 * Text view whose text and visibility follow an int state set through setState, and which passes a
 * tap to the reload listener only in STATE_ERROR. LoadMoreRecyclerView builds it as its footer row
 * and drives its state.
 */
package cn.mellavan.cybiz.app.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Last row of a LoadMoreRecyclerView: tells that the next page is loading, that there is no
 * more, or that loading failed; in the failed state a tap asks the OnClickReloadListener to load
 * again. Hidden otherwise.
 */
public class LoadMoreFooter extends TextView {

    public static final int STATE_HIDDEN = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_END = 2;
    public static final int STATE_ERROR = 3;

    /**
     * Starts hidden; the constructor also calls setState so that text and visibility match this
     * value.
     */
    private int state = STATE_HIDDEN;
    private OnClickReloadListener onClickReloadListener;

    public LoadMoreFooter(Context context) {
        super(context);
        // 12 dp of padding converted to pixels, for example 24 px at density 2; the cast drops any
        // fraction.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_ERROR && onClickReloadListener != null) {
                    // The state switches to loading before the listener runs, so further taps are
                    // ignored until STATE_ERROR is set again.
                    setState(STATE_LOADING);
                    onClickReloadListener.onClickReload();
                }
            }
        });
        setState(STATE_HIDDEN);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_LOADING:
                setText("正在加载...");
                break;
            case STATE_END:
                setText("没有更多了");
                break;
            case STATE_ERROR:
                setText("加载失败，点击重试");
                break;
            // Any value other than the three named states clears the text, but only STATE_HIDDEN
            // hides the view, so an unknown value leaves an empty row on screen.
            default:
                setText("");
                break;
        }
        setVisibility(state == STATE_HIDDEN ? GONE : VISIBLE);
    }

    public void setOnClickReloadListener(OnClickReloadListener onClickReloadListener) {
        this.onClickReloadListener = onClickReloadListener;
    }

    public interface OnClickReloadListener {
        void onClickReload();
    }
}
