package tmpcheck;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.mellavan.scbiz.app.ui.R;

@RunWith(RobolectricTestRunner.class)
public class InflateAllTmpTest {
    @Test
    public void inflate() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(a);
        int[] ids = {R.layout.bill_info_detail_list_item_landscape, R.layout.common_dialog_checkview, R.layout.expand_first_layout, R.layout.food_common_popup, R.layout.food_cy_more_layout, R.layout.food_cy_scs_layout, R.layout.food_cy_wsdh_code_layout, R.layout.food_cy_wsdh_layout, R.layout.food_cy_wsdh_record, R.layout.food_lt_coldchain_record_list, R.layout.food_lt_common_pic_upload, R.layout.food_lt_scs_layout, R.layout.food_lt_scs_list_item, R.layout.food_sc_spyl_record, R.layout.item_dialog_checkview, R.layout.layout_item_add_goods_list, R.layout.layout_item_coldchaincode_list, R.layout.layout_item_coldstorage_list, R.layout.layout_item_inflow_list, R.layout.comm_item_import_images, R.layout.comm_list_item_add_image, R.layout.dailog_comment, R.layout.dailog_complaint, R.layout.imagedialogview, R.layout.item_scene_check_result_info, R.layout.item_school_check_modify_info, R.layout.item_school_check_result_header, R.layout.layout_choose_dialog, R.layout.layout_done_setting_dialog, R.layout.self_check_date_layout, R.layout.selfcheck_dropdown_layout, R.layout.selfcheck_input_layout, R.layout.selfcheck_scan_layout, R.layout.cy_zj_item, R.layout.common_capture_layout, R.layout.common_image_selector_layout, R.layout.common_image_selector_item};
        for (int id : ids) {
            try {
                LayoutInflater.from(a).inflate(id, parent, false);
            } catch (Throwable t) {
                System.out.println("INFLATEFAIL " + a.getResources().getResourceEntryName(id) + " " + t);
            }
        }
        System.out.println("INFLATEDONE");
    }
}
