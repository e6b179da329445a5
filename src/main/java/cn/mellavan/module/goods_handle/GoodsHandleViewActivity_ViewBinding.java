/*
 * Connects the views of an inflated goods-handle layout to the matching fields of a
 * GoodsHandleViewActivity, and sends clicks on four of those views to its onClick. The constructor
 * looks up each view in source by id, casts it into the target's field, and attaches listeners. It
 * keeps the clicked views in private fields so that unbind can later detach their listeners and
 * clear every field. Create it once per inflated view and call unbind at most once, because a
 * second call throws.
 */
package cn.mellavan.module.goods_handle;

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

public class GoodsHandleViewActivity_ViewBinding<T extends GoodsHandleViewActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays set until unbind, and null here means the
   * binding has already been cleared.
   */
  protected T target;

  /**
   * The four views with click listeners are kept only so unbind can remove those listeners. Two of
   * them, food_lt_edt_xdjl_hg and food_lt_edt_xdjl_hg_img, are bound for clicks alone and have no
   * field on the target.
   */
  private View xdjlHgView;

  private View jyjyCodeView;

  private View xdjlHgImgView;

  private View tvBtnCheckView;

  @UiThread
  public GoodsHandleViewActivity_ViewBinding(final T target, View source) {
    // Each Utils.findRequired... call below throws if source lacks that id, so the layout must
    // contain every id used here. The quoted string only names the field or method in that error
    // message.
    this.target = target;

    View view;
    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    target.food_info_img = Utils.findRequiredViewAsType(source, R.id.food_info_img, "field 'food_info_img'", ImageView.class);
    target.food_inflow_record_code = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_code, "field 'food_inflow_record_code'", EditText.class);
    // tv_btn_check is both a field and a click source. It is first fetched as a plain View so the
    // same instance can be cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_check, "field 'tv_btn_check' and method 'onClick'");
    target.tv_btn_check = Utils.castView(view, R.id.tv_btn_check, "field 'tv_btn_check'", TextView.class);
    tvBtnCheckView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick, so the activity must tell the sources
        // apart by view id.
        target.onClick(p0);
      }
    });
    target.food_inflow_record_name = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_name, "field 'food_inflow_record_name'", TextView.class);
    target.food_inflow_record_gui = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_gui, "field 'food_inflow_record_gui'", EditText.class);
    target.food_inflow_record_number = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_number, "field 'food_inflow_record_number'", TextView.class);
    target.food_inflow_record_area = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_area, "field 'food_inflow_record_area'", EditText.class);
    target.food_inflow_record_jyjy_code_tv = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_jyjy_code_tv, "field 'food_inflow_record_jyjy_code_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.food_inflow_record_jyjy_code, "field 'food_inflow_record_jyjy_code' and method 'onClick'");
    target.food_inflow_record_jyjy_code = Utils.castView(view, R.id.food_inflow_record_jyjy_code, "field 'food_inflow_record_jyjy_code'", TextView.class);
    jyjyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.food_inflow_record_shr_tv = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_shr_tv, "field 'food_inflow_record_shr_tv'", TextView.class);
    target.food_inflow_record_shr = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_shr, "field 'food_inflow_record_shr'", EditText.class);
    target.food_inflow_record_ckmc = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_ckmc, "field 'food_inflow_record_ckmc'", EditText.class);
    target.food_inflow_record_ccmj_tv = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_ccmj_tv, "field 'food_inflow_record_ccmj_tv'", TextView.class);
    target.food_inflow_record_ccmj = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_ccmj, "field 'food_inflow_record_ccmj'", EditText.class);
    target.food_inflow_record_ccmj_sy = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_ccmj_sy, "field 'food_inflow_record_ccmj_sy'", EditText.class);
    target.food_inflow_record_cyqy = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_cyqy, "field 'food_inflow_record_cyqy'", EditText.class);
    target.food_inflow_record_cyqy_tv = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_cyqy_tv, "field 'food_inflow_record_cyqy_tv'", TextView.class);
    target.xdjl_tv = Utils.findRequiredViewAsType(source, R.id.xdjl_tv, "field 'xdjl_tv'", TextView.class);
    target.food_lt_edt_xdjl_hg_tv = Utils.findRequiredViewAsType(source, R.id.food_lt_edt_xdjl_hg_tv, "field 'food_lt_edt_xdjl_hg_tv'", TextView.class);
    target.goods_handle_stock_layout = Utils.findRequiredViewAsType(source, R.id.goods_handle_stock_layout, "field 'goods_handle_stock_layout'", LinearLayout.class);
    target.food_lt_xdjl_layout = Utils.findRequiredViewAsType(source, R.id.food_lt_xdjl_layout, "field 'food_lt_xdjl_layout'", LinearLayout.class);
    target.goods_handle_witness_layout = Utils.findRequiredViewAsType(source, R.id.goods_handle_witness_layout, "field 'goods_handle_witness_layout'", LinearLayout.class);
    target.goods_handle_place_layout = Utils.findRequiredViewAsType(source, R.id.goods_handle_place_layout, "field 'goods_handle_place_layout'", LinearLayout.class);
    target.save_date_unit = Utils.findRequiredViewAsType(source, R.id.save_date_unit, "field 'save_date_unit'", TextView.class);
    target.goods_handle_goods_type_layout = Utils.findRequiredViewAsType(source, R.id.goods_handle_goods_type_layout, "field 'goods_handle_goods_type_layout'", LinearLayout.class);
    target.goods_handle_goods_type = Utils.findRequiredViewAsType(source, R.id.goods_handle_goods_type, "field 'goods_handle_goods_type'", TextView.class);
    // This view has no field on the target. It is looked up only to carry a click listener, which
    // is why the message names just the method.
    view = Utils.findRequiredView(source, R.id.food_lt_edt_xdjl_hg, "method 'onClick'");
    xdjlHgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_lt_edt_xdjl_hg_img, "method 'onClick'");
    xdjlHgImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every view field on the activity and removes the four listeners, so the target no longer
   * holds these views after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the first one leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwb_common_title_bar_tv_title = null;
    target.food_info_img = null;
    target.food_inflow_record_code = null;
    target.tv_btn_check = null;
    target.food_inflow_record_name = null;
    target.food_inflow_record_gui = null;
    target.food_inflow_record_number = null;
    target.food_inflow_record_area = null;
    target.food_inflow_record_jyjy_code_tv = null;
    target.food_inflow_record_jyjy_code = null;
    target.food_inflow_record_shr_tv = null;
    target.food_inflow_record_shr = null;
    target.food_inflow_record_ckmc = null;
    target.food_inflow_record_ccmj_tv = null;
    target.food_inflow_record_ccmj = null;
    target.food_inflow_record_ccmj_sy = null;
    target.food_inflow_record_cyqy = null;
    target.food_inflow_record_cyqy_tv = null;
    target.xdjl_tv = null;
    target.food_lt_edt_xdjl_hg_tv = null;
    target.goods_handle_stock_layout = null;
    target.food_lt_xdjl_layout = null;
    target.goods_handle_witness_layout = null;
    target.goods_handle_place_layout = null;
    target.save_date_unit = null;
    target.goods_handle_goods_type_layout = null;
    target.goods_handle_goods_type = null;

    // Each listener is an anonymous class that captures target. Clearing it means a retained view
    // no longer refers back to the activity.
    tvBtnCheckView.setOnClickListener(null);
    tvBtnCheckView = null;
    jyjyCodeView.setOnClickListener(null);
    jyjyCodeView = null;
    xdjlHgView.setOnClickListener(null);
    xdjlHgView = null;
    xdjlHgImgView.setOnClickListener(null);
    xdjlHgImgView = null;

    // The target is cleared last, which makes any later unbind call throw at the check above.
    this.target = null;
  }
}
