/*
 * Binds the cold-storage record screen's widgets from an inflated layout onto fields of an
 * LT_ColdStorageRecordActivity, and routes clicks on seven of those widgets to the activity's
 * single onClick method. The constructor resolves every widget by resource id, fills 18 target
 * fields, and keeps its own reference to each clickable view. unbind is the matching teardown: it
 * clears those fields, detaches every listener it attached, and then drops the target. It may run
 * only once per binding; a second call throws.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class LT_ColdStorageRecordActivity_ViewBinding<T extends LT_ColdStorageRecordActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind finishes; unbind treats null here as "already
   * cleared".
   */
  protected T target;

  /**
   * Each private View reference is kept so that unbind can detach its listener after the matching
   * target field, if there is one, has been nulled.
   */
  private View viewFoodColdStorageSelf;

  private View viewFoodColdStorageOrg1;

  private View viewFoodColdStorageOrg2;

  private View viewFoodColdStorageOrg3;

  private View viewFoodColdStorageSearch;

  private View viewFoodColdStorageCommitText;

  /**
   * The location view has no field on the target, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View viewFoodColdStorageLocation;

  /**
   * Every id must exist in source: Utils.findRequiredView throws IllegalStateException, quoting
   * the description string, when an id is missing, and castView/findRequiredViewAsType throw when
   * the view is not of the requested class. Either failure leaves the binding partly built.
   */
  @UiThread
  public LT_ColdStorageRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    target.food_cold_storage_code = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_code, "field 'food_cold_storage_code'", EditText.class);
    target.food_cold_storage_name = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_name, "field 'food_cold_storage_name'", EditText.class);
    // One local variable is reused for each clickable view, because it is needed both for the cast
    // into the target field and for attaching the listener.
    View view = Utils.findRequiredView(source, R.id.food_cold_storage_self, "field 'food_cold_storage_self' and method 'onClick'");
    target.food_cold_storage_self = Utils.castView(view, R.id.food_cold_storage_self, "field 'food_cold_storage_self'", TextView.class);
    viewFoodColdStorageSelf = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same method, so the activity must branch on clickedView's
        // id; adding a clickable view means adding a case there too.
        target.onClick(clickedView);
      }
    });
    target.food_cold_storage_bah = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_bah, "field 'food_cold_storage_bah'", EditText.class);
    view = Utils.findRequiredView(source, R.id.food_cold_storage_org1, "field 'food_cold_storage_org1' and method 'onClick'");
    target.food_cold_storage_org1 = Utils.castView(view, R.id.food_cold_storage_org1, "field 'food_cold_storage_org1'", TextView.class);
    viewFoodColdStorageOrg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_cold_storage_org2, "field 'food_cold_storage_org2' and method 'onClick'");
    target.food_cold_storage_org2 = Utils.castView(view, R.id.food_cold_storage_org2, "field 'food_cold_storage_org2'", TextView.class);
    viewFoodColdStorageOrg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_cold_storage_org3, "field 'food_cold_storage_org3' and method 'onClick'");
    target.food_cold_storage_org3 = Utils.castView(view, R.id.food_cold_storage_org3, "field 'food_cold_storage_org3'", TextView.class);
    viewFoodColdStorageOrg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.food_cold_storage_addr = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_addr, "field 'food_cold_storage_addr'", EditText.class);
    target.food_cold_storage_type = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_type, "field 'food_cold_storage_type'", EditText.class);
    target.food_cold_storage_cap = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_cap, "field 'food_cold_storage_cap'", EditText.class);
    target.food_cold_storage_com = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_com, "field 'food_cold_storage_com'", EditText.class);
    target.food_cold_storage_fzr = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_fzr, "field 'food_cold_storage_fzr'", EditText.class);
    target.food_cold_storage_lxr = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_lxr, "field 'food_cold_storage_lxr'", EditText.class);
    target.food_cold_storage_phone = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_phone, "field 'food_cold_storage_phone'", EditText.class);
    target.food_cold_storage_latlon = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_latlon, "field 'food_cold_storage_latlon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.food_cold_storage_search, "field 'food_cold_storage_search' and method 'onClick'");
    target.food_cold_storage_search = Utils.castView(view, R.id.food_cold_storage_search, "field 'food_cold_storage_search'", TextView.class);
    viewFoodColdStorageSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_cold_storage_commit_text, "field 'food_cold_storage_commit_text' and method 'onClick'");
    target.food_cold_storage_commit_text = Utils.castView(view, R.id.food_cold_storage_commit_text, "field 'food_cold_storage_commit_text'", TextView.class);
    viewFoodColdStorageCommitText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only a click handler is bound for this id, so the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.food_cold_storage_location, "method 'onClick'");
    viewFoodColdStorageLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Must run on the same binding only once, normally when the activity's view is torn down;
   * subclasses overriding it must call super because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding widgets of a view hierarchy that is
    // going away.
    target.ccwb_common_title_bar_tv_title = null;
    target.food_cold_storage_code = null;
    target.food_cold_storage_name = null;
    target.food_cold_storage_self = null;
    target.food_cold_storage_bah = null;
    target.food_cold_storage_org1 = null;
    target.food_cold_storage_org2 = null;
    target.food_cold_storage_org3 = null;
    target.food_cold_storage_addr = null;
    target.food_cold_storage_type = null;
    target.food_cold_storage_cap = null;
    target.food_cold_storage_com = null;
    target.food_cold_storage_fzr = null;
    target.food_cold_storage_lxr = null;
    target.food_cold_storage_phone = null;
    target.food_cold_storage_latlon = null;
    target.food_cold_storage_search = null;
    target.food_cold_storage_commit_text = null;

    // The anonymous listeners capture target, so they are removed from the views to keep those
    // views from reaching the activity after unbind.
    viewFoodColdStorageSelf.setOnClickListener(null);
    viewFoodColdStorageSelf = null;
    viewFoodColdStorageOrg1.setOnClickListener(null);
    viewFoodColdStorageOrg1 = null;
    viewFoodColdStorageOrg2.setOnClickListener(null);
    viewFoodColdStorageOrg2 = null;
    viewFoodColdStorageOrg3.setOnClickListener(null);
    viewFoodColdStorageOrg3 = null;
    viewFoodColdStorageSearch.setOnClickListener(null);
    viewFoodColdStorageSearch = null;
    viewFoodColdStorageCommitText.setOnClickListener(null);
    viewFoodColdStorageCommitText = null;
    viewFoodColdStorageLocation.setOnClickListener(null);
    viewFoodColdStorageLocation = null;

    // Nulled last, so the guard above only reports "cleared" once every field and listener has
    // been released.
    this.target = null;
  }
}
