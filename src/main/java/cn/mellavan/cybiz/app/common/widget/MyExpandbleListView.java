package cn.mellavan.cybiz.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that measures all its rows, so it can sit inside a ScrollView and show every
 * group and child without scrolling on its own.
 */
public class MyExpandbleListView extends ExpandableListView {

    public MyExpandbleListView(Context context) {
        super(context);
    }

    public MyExpandbleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExpandbleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a measure spec hold the mode, so MAX_VALUE >> 2 is the largest size
        // that fits. With AT_MOST the list measures every row and takes its full height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
