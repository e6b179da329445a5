/*
 * Abstract support Fragment that also implements ScrollableHelper.ScrollableContainer, leaving
 * setParentView, pullToRefresh and refreshComplete for subclasses to implement.
 */
package cn.mellavan.common.widget.custom.sticky;

import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    public abstract void setParentView(View parentView);

    public abstract void pullToRefresh();

    public abstract void refreshComplete();

}
