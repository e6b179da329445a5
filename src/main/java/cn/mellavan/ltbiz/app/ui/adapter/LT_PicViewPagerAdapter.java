/*
 * Feeds a ViewPager from a map of ready-made views keyed by page index. The pager asks for a page
 * by position, the adapter attaches that view to the container, and later detaches it again, so
 * each view is reused rather than rebuilt.
 */
package cn.mellavan.ltbiz.app.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/**
 * Pages over the home screens' banner views, one page a view, keyed by page index.
 */
public class LT_PicViewPagerAdapter extends PagerAdapter {

    private Map<Integer, View> picViewList;

    public LT_PicViewPagerAdapter(Map<Integer, View> picViewList) {
        this.picViewList = picViewList;
    }

    @Override
    public int getCount() {
        // The count is the map's size, so the keys must run 0 to size-1; a missing key makes
        // instantiateItem fetch null for that page.
        return picViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = picViewList.get(position);
        // A view can have only one parent, so destroyItem must have removed it before the pager
        // asks for the same position again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
