/*
 * Consumes every group click by returning true, so an ExpandableListView using it never expands or
 * collapses a group when the user taps it.
 */
package cn.mellavan.cybiz.app.common.widget;

import android.view.View;
import android.widget.ExpandableListView;

public class MyGroupClickListner implements ExpandableListView.OnGroupClickListener {
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {

		return true;
	}
}
