package cn.mellavan.cybiz.app.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws one-pixel dividers of the given colour between the cells of a grid with spanCount
 * columns: a line on the right of every cell but the last in its row, and below every cell.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpanCount;
    private final Paint mPaint = new Paint();
    /**
     * One raw pixel, not scaled by density.
     */
    private final int mSize = 1;

    public GridDividerItemDecoration(int spanCount, int color) {
        // spanCount must be above 0. At 0 the modulo below throws ArithmeticException.
        mSpanCount = spanCount;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed gives NO_POSITION, -1. Then (-1 + 1) % n is 0, and it is treated as
        // the last column.
        int position = parent.getChildAdapterPosition(view);
        // With mSpanCount 3, positions 2, 5 and 8 end a row: (2 + 1) % 3 == 0. This holds only
        // while every item spans one column.
        boolean lastColumn = (position + 1) % mSpanCount == 0;
        // These offsets reserve the space onDraw paints the lines into. The two must match, or
        // lines fall over the cells.
        outRect.set(0, 0, lastColumn ? 0 : mSize, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int left = child.getLeft();
            int right = child.getRight();
            int top = child.getTop();
            int bottom = child.getBottom();
            // Runs one pixel past the right edge to fill the corner where it meets the right-hand
            // line.
            c.drawRect(left, bottom, right + mSize, bottom + mSize, mPaint);
            if ((position + 1) % mSpanCount != 0) {
                c.drawRect(right, top, right + mSize, bottom, mPaint);
            }
        }
    }
}
