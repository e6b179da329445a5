/*
 * Binds the cold-chain inflow record screen's widgets onto an LT_ColdchainInflowRecordActivity.
 * The constructor looks up each id in the inflated source view and writes 37 target fields:
 * EditTexts, TextViews, ImageViews, LinearLayouts and one MaterialRippleLayout. For 13 ids it also
 * attaches a debouncing click listener that forwards to the activity's single onClick; the binding
 * keeps each of those views in a private field. unbind reverses this in a fixed order: it clears
 * the target fields, detaches and drops the listener views, and only then drops the target. A
 * second call fails.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * Each instance serves exactly one target and one bind/unbind cycle.
 */
public class LT_ColdchainInflowRecordActivity_ViewBinding<T extends LT_ColdchainInflowRecordActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state is what marks the binding as cleared.
   */
  protected T target;

  /**
   * The 13 private View references mirror the views that got a listener, so unbind can detach
   * every listener even where the target field is already null or was never created.
   */
  private View viewFoodInflowRecordCode;

  private View viewTvBtnCheck;

  private View viewFoodInflowRecordBzzl;

  private View viewFoodInflowRecordLylk;

  private View viewFoodInflowRecordLrlk;

  private View viewFoodInflowRecordLrrq;

  private View viewFoodInflowRecordProvince;

  private View viewFoodInflowRecordLrlx;

  private View viewFoodInflowRecordDate;

  private View viewFoodInflowRecordPort;

  private View viewTvBtnCheckJyzm;

  private View viewTvCheckRecord;

  /**
   * The scan view has no target field, so unbind can reach it only through this reference.
   */
  private View viewFoodInflowRecordDhScan;

  /**
   * Lookups happen in declaration order. A missing id or a mismatched widget type throws
   * IllegalStateException at the first failing lookup, and whatever was assigned before that point
   * stays on the target.
   */
  @UiThread
  public LT_ColdchainInflowRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The local is reused for every clickable view; each one is read once, for the cast into the
    // target field and for the listener.
    View view;
    // This EditText is also clickable, so a tap on it goes to onClick in addition to its normal
    // focus and typing behaviour.
    view = Utils.findRequiredView(source, R.id.food_inflow_record_code, "field 'food_inflow_record_code' and method 'onClick'");
    target.food_inflow_record_code = Utils.castView(view, R.id.food_inflow_record_code, "field 'food_inflow_record_code'", EditText.class);
    viewFoodInflowRecordCode = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a fast
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to the same onClick, so the activity has to
        // tell the 13 sources apart by clickedView's id.
        target.onClick(clickedView);
      }
    });
    // Plain findRequiredViewAsType is used for the views that only need a field and no click
    // handling.
    target.food_inflow_record_code_img = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_code_img, "field 'food_inflow_record_code_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_check, "field 'tv_btn_check' and method 'onClick'");
    target.tv_btn_check = Utils.castView(view, R.id.tv_btn_check, "field 'tv_btn_check'", TextView.class);
    viewTvBtnCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.food_inflow_record_name = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_name, "field 'food_inflow_record_name'", TextView.class);
    target.food_inflow_record_dh = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_dh, "field 'food_inflow_record_dh'", EditText.class);
    target.food_inflow_record_shr = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_shr, "field 'food_inflow_record_shr'", EditText.class);
    target.food_inflow_record_fhr = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_fhr, "field 'food_inflow_record_fhr'", EditText.class);
    target.food_inflow_record_ycg = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_ycg, "field 'food_inflow_record_ycg'", TextView.class);
    target.food_inflow_record_zl = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_zl, "field 'food_inflow_record_zl'", EditText.class);
    target.food_inflow_record_pc = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_pc, "field 'food_inflow_record_pc'", EditText.class);
    target.food_inflow_record_lrzl = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_lrzl, "field 'food_inflow_record_lrzl'", EditText.class);
    target.food_inflow_record_lrqy = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_lrqy, "field 'food_inflow_record_lrqy'", EditText.class);
    target.food_inflow_record_lyqy = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_lyqy, "field 'food_inflow_record_lyqy'", TextView.class);
    target.food_inflow_record_lyqy_img = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_lyqy_img, "field 'food_inflow_record_lyqy_img'", ImageView.class);
    target.food_inflow_record_lrlkqy = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_lrlkqy, "field 'food_inflow_record_lrlkqy'", EditText.class);
    target.food_inflow_record_lylkqy = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_lylkqy, "field 'food_inflow_record_lylkqy'", EditText.class);
    // The bzzl, lylk and lrlk views follow the same pattern: a required lookup, a cast to the
    // field's type (two EditTexts, then a TextView), and a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.food_inflow_record_bzzl, "field 'food_inflow_record_bzzl' and method 'onClick'");
    target.food_inflow_record_bzzl = Utils.castView(view, R.id.food_inflow_record_bzzl, "field 'food_inflow_record_bzzl'", EditText.class);
    viewFoodInflowRecordBzzl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_inflow_record_lylk, "field 'food_inflow_record_lylk' and method 'onClick'");
    target.food_inflow_record_lylk = Utils.castView(view, R.id.food_inflow_record_lylk, "field 'food_inflow_record_lylk'", EditText.class);
    viewFoodInflowRecordLylk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_inflow_record_lrlk, "field 'food_inflow_record_lrlk' and method 'onClick'");
    target.food_inflow_record_lrlk = Utils.castView(view, R.id.food_inflow_record_lrlk, "field 'food_inflow_record_lrlk'", TextView.class);
    viewFoodInflowRecordLrlk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The lrrq, province, lrlx, date and port TextViews are all clickable, so each stores both a
    // target field and a private listener reference.
    view = Utils.findRequiredView(source, R.id.food_inflow_record_lrrq, "field 'food_inflow_record_lrrq' and method 'onClick'");
    target.food_inflow_record_lrrq = Utils.castView(view, R.id.food_inflow_record_lrrq, "field 'food_inflow_record_lrrq'", TextView.class);
    viewFoodInflowRecordLrrq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_inflow_record_province, "field 'food_inflow_record_province' and method 'onClick'");
    target.food_inflow_record_province = Utils.castView(view, R.id.food_inflow_record_province, "field 'food_inflow_record_province'", TextView.class);
    viewFoodInflowRecordProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_inflow_record_lrlx, "field 'food_inflow_record_lrlx' and method 'onClick'");
    target.food_inflow_record_lrlx = Utils.castView(view, R.id.food_inflow_record_lrlx, "field 'food_inflow_record_lrlx'", TextView.class);
    viewFoodInflowRecordLrlx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_inflow_record_date, "field 'food_inflow_record_date' and method 'onClick'");
    target.food_inflow_record_date = Utils.castView(view, R.id.food_inflow_record_date, "field 'food_inflow_record_date'", TextView.class);
    viewFoodInflowRecordDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_inflow_record_port, "field 'food_inflow_record_port' and method 'onClick'");
    target.food_inflow_record_port = Utils.castView(view, R.id.food_inflow_record_port, "field 'food_inflow_record_port'", TextView.class);
    viewFoodInflowRecordPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.food_inflow_record_province_tv = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_province_tv, "field 'food_inflow_record_province_tv'", TextView.class);
    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    target.food_inflow_record_jzx = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_jzx, "field 'food_inflow_record_jzx'", TextView.class);
    // The commit layout is bound as a field only. This binding attaches no listener to it, so any
    // click handling for it must be set up elsewhere.
    target.food_inflow_record_commit = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_commit, "field 'food_inflow_record_commit'", MaterialRippleLayout.class);
    // The jyzm check button is bound the same way as tv_btn_check: a field plus a forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_check_jyzm, "field 'tv_btn_check_jyzm' and method 'onClick'");
    target.tv_btn_check_jyzm = Utils.castView(view, R.id.tv_btn_check_jyzm, "field 'tv_btn_check_jyzm'", TextView.class);
    viewTvBtnCheckJyzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.food_sc_shangp_record_tv_type = Utils.findRequiredViewAsType(source, R.id.food_sc_shangp_record_tv_type, "field 'food_sc_shangp_record_tv_type'", TextView.class);
    target.food_sc_shangp_record_tv_type_2 = Utils.findRequiredViewAsType(source, R.id.food_sc_shangp_record_tv_type_2, "field 'food_sc_shangp_record_tv_type_2'", TextView.class);
    target.food_sc_shangp_record_layout = Utils.findRequiredViewAsType(source, R.id.food_sc_shangp_record_layout, "field 'food_sc_shangp_record_layout'", LinearLayout.class);
    target.lt_sp_shangplx_layout_2 = Utils.findRequiredViewAsType(source, R.id.lt_sp_shangplx_layout_2, "field 'lt_sp_shangplx_layout_2'", LinearLayout.class);
    // These check-record widgets are field-only lookups, except tvCheckRecord below, which also
    // gets a listener.
    target.llCheckRecord = Utils.findRequiredViewAsType(source, R.id.llCheckRecord, "field 'llCheckRecord'", LinearLayout.class);
    target.tvCheckRecordTitle = Utils.findRequiredViewAsType(source, R.id.tvCheckRecordTitle, "field 'tvCheckRecordTitle'", TextView.class);
    target.tvRecordState = Utils.findRequiredViewAsType(source, R.id.tvRecordState, "field 'tvRecordState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCheckRecord, "field 'tvCheckRecord' and method 'onClick'");
    target.tvCheckRecord = Utils.castView(view, R.id.tvCheckRecord, "field 'tvCheckRecord'", TextView.class);
    viewTvCheckRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The description string mentions only the method, so a missing id here produces an error
    // about the onClick binding rather than a field.
    view = Utils.findRequiredView(source, R.id.food_inflow_record_dh_scan, "method 'onClick'");
    viewFoodInflowRecordDhScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Tears down the bindings made in the constructor. It must be called at most once per instance,
   * and an override must call super because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast instead of silently nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 37 target fields are nulled, including the field-only views and the commit layout, so
    // the activity releases the old view hierarchy.
    target.food_inflow_record_code = null;
    target.food_inflow_record_code_img = null;
    target.tv_btn_check = null;
    target.food_inflow_record_name = null;
    target.food_inflow_record_dh = null;
    target.food_inflow_record_shr = null;
    target.food_inflow_record_fhr = null;
    target.food_inflow_record_ycg = null;
    target.food_inflow_record_zl = null;
    target.food_inflow_record_pc = null;
    target.food_inflow_record_lrzl = null;
    target.food_inflow_record_lrqy = null;
    target.food_inflow_record_lyqy = null;
    target.food_inflow_record_lyqy_img = null;
    target.food_inflow_record_lrlkqy = null;
    target.food_inflow_record_lylkqy = null;
    target.food_inflow_record_bzzl = null;
    target.food_inflow_record_lylk = null;
    target.food_inflow_record_lrlk = null;
    target.food_inflow_record_lrrq = null;
    target.food_inflow_record_province = null;
    target.food_inflow_record_lrlx = null;
    target.food_inflow_record_date = null;
    target.food_inflow_record_port = null;
    target.food_inflow_record_province_tv = null;
    target.ccwb_common_title_bar_tv_title = null;
    target.food_inflow_record_jzx = null;
    target.food_inflow_record_commit = null;
    target.tv_btn_check_jyzm = null;
    target.food_sc_shangp_record_tv_type = null;
    target.food_sc_shangp_record_tv_type_2 = null;
    target.food_sc_shangp_record_layout = null;
    target.lt_sp_shangplx_layout_2 = null;
    target.llCheckRecord = null;
    target.tvCheckRecordTitle = null;
    target.tvRecordState = null;
    target.tvCheckRecord = null;

    // Each anonymous listener holds target, so each one is removed before its view reference is
    // dropped. A view that outlives the activity then no longer keeps the activity reachable.
    viewFoodInflowRecordCode.setOnClickListener(null);
    viewFoodInflowRecordCode = null;
    viewTvBtnCheck.setOnClickListener(null);
    viewTvBtnCheck = null;
    viewFoodInflowRecordBzzl.setOnClickListener(null);
    viewFoodInflowRecordBzzl = null;
    viewFoodInflowRecordLylk.setOnClickListener(null);
    viewFoodInflowRecordLylk = null;
    viewFoodInflowRecordLrlk.setOnClickListener(null);
    viewFoodInflowRecordLrlk = null;
    viewFoodInflowRecordLrrq.setOnClickListener(null);
    viewFoodInflowRecordLrrq = null;
    viewFoodInflowRecordProvince.setOnClickListener(null);
    viewFoodInflowRecordProvince = null;
    viewFoodInflowRecordLrlx.setOnClickListener(null);
    viewFoodInflowRecordLrlx = null;
    viewFoodInflowRecordDate.setOnClickListener(null);
    viewFoodInflowRecordDate = null;
    viewFoodInflowRecordPort.setOnClickListener(null);
    viewFoodInflowRecordPort = null;
    viewTvBtnCheckJyzm.setOnClickListener(null);
    viewTvBtnCheckJyzm = null;
    viewTvCheckRecord.setOnClickListener(null);
    viewTvCheckRecord = null;
    // The scan view is released here even though the target never had a field for it.
    viewFoodInflowRecordDhScan.setOnClickListener(null);
    viewFoodInflowRecordDhScan = null;

    // Cleared last so that the guard at the top of unbind means every step above has already
    // completed.
    this.target = null;
  }
}
