package cn.mellavan.common.widget.custom.sticky;

import android.view.View;

/**
 * Helper of the sticky-header layout: each page below the header is a ScrollableContainer that
 * hands over the view that scrolls.
 */
public class ScrollableHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
