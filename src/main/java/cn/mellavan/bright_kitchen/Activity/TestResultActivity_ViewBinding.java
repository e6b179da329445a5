/*
 * Connects a test result screen's views to the given activity's fields and routes clicks on the
 * title bar's left container to the activity's onClick. The constructor looks up each view by id
 * in source and assigns it straight to the target, so it must run once the layout is inflated.
 * unbind clears those fields, detaches the listener it added and then drops the target, which
 * makes a second call fail.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class TestResultActivity_ViewBinding<T extends TestResultActivity> implements Unbinder {
  /**
   * The activity whose fields receive the views; unbind sets it to null, and that is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from the target's field so that unbind can still remove the click listener after
   * that field has been cleared.
   */
  private View ccwbCommonTitleBarLayoutLeftView;

  @UiThread
  public TestResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is of another class, so a layout mismatch shows up while binding.
    target.firmNameTv = Utils.findRequiredViewAsType(source, R.id.firm_name_tv, "field 'firmNameTv'", TextView.class);
    target.testNameTv = Utils.findRequiredViewAsType(source, R.id.test_name_tv, "field 'testNameTv'", TextView.class);
    target.testResultTv = Utils.findRequiredViewAsType(source, R.id.test_result_tv, "field 'testResultTv'", TextView.class);
    target.testScoreTv = Utils.findRequiredViewAsType(source, R.id.test_score_tv, "field 'testScoreTv'", TextView.class);
    target.allTopicTv = Utils.findRequiredViewAsType(source, R.id.all_topic_tv, "field 'allTopicTv'", TextView.class);
    target.yesTopicTv = Utils.findRequiredViewAsType(source, R.id.yes_topic_tv, "field 'yesTopicTv'", TextView.class);
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.accuracy_tv, "field 'accuracyTv'", TextView.class);
    target.singleChoiceTv = Utils.findRequiredViewAsType(source, R.id.single_choice_tv, "field 'singleChoiceTv'", TextView.class);
    target.singleTopicTv = Utils.findRequiredViewAsType(source, R.id.single_topic_tv, "field 'singleTopicTv'", TextView.class);
    target.multipleChoiceTv = Utils.findRequiredViewAsType(source, R.id.multiple_choice_tv, "field 'multipleChoiceTv'", TextView.class);
    target.singleChoiceRv = Utils.findRequiredViewAsType(source, R.id.single_choice_rv, "field 'singleChoiceRv'", RecyclerView.class);
    target.singleTopicRv = Utils.findRequiredViewAsType(source, R.id.single_topic_rv, "field 'singleTopicRv'", RecyclerView.class);
    target.multipleChoiceRv = Utils.findRequiredViewAsType(source, R.id.multiple_choice_rv, "field 'multipleChoiceRv'", RecyclerView.class);
    // Fetched as a plain View because it backs both a field and the click handler; the cast to
    // LinearLayout happens on the next line.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    ccwbCommonTitleBarLayoutLeftView = view;
    // Clicks reach the activity's onClick through ButterKnife's debouncing listener, which drops a
    // click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firmNameTv = null;
    target.testNameTv = null;
    target.testResultTv = null;
    target.testScoreTv = null;
    target.allTopicTv = null;
    target.yesTopicTv = null;
    target.accuracyTv = null;
    target.singleChoiceTv = null;
    target.singleTopicTv = null;
    target.multipleChoiceTv = null;
    target.singleChoiceRv = null;
    target.singleTopicRv = null;
    target.multipleChoiceRv = null;
    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;

    // The listener is removed through the saved view because the target's field was nulled just
    // above.
    ccwbCommonTitleBarLayoutLeftView.setOnClickListener(null);
    ccwbCommonTitleBarLayoutLeftView = null;

    this.target = null;
  }
}
