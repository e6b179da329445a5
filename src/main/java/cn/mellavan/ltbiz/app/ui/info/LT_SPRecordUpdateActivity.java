package cn.mellavan.ltbiz.app.ui.info;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.ltbiz.app.common.entity.LT_SPDetailEntity;
import cn.mellavan.scbiz.app.ui.R;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.List;

/**
 * 商品备案修改: the filing form of LT_SPRecordActivity, filled with the product of the "id" extra;
 * saving posts the form with that id, so the stored product is updated.
 */
public class LT_SPRecordUpdateActivity extends LT_SPRecordActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title view is looked up only after super.onCreate has built the form, so this title
        // replaces the filing one.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText("商品备案修改");
    }

    /**
     * The product is asked for once the units and the food types are both known, so that its own
     * unit replaces the default one and its type sets the form up as picking it does.
     */
    @Override
    protected void bindUnitView() {
        super.bindUnitView();
        // Asks only if the types have already arrived; if not, bindSPType asks once they do, so
        // the product is fetched once.
        if (spTypeEntity != null) {
            getSPDetail();
        }
    }

    /**
     * The other half of the pair: whichever of units and types arrives second asks for the
     * product.
     */
    @Override
    protected void bindSPType() {
        super.bindSPType();
        if (spUnitEntity != null) {
            getSPDetail();
        }
    }

    private void getSPDetail() {
        RequestParams params = new RequestParams(SystemConfig.URL.GetCeFoodDtailinfo);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", getIntent().getStringExtra("id"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                LT_SPDetailEntity entity = JSONHelper.getObject(json, LT_SPDetailEntity.class);
                // A response that does not parse, has no terminal flag or carries no product
                // counts as not found, and the form stays empty.
                if (entity != null && entity.isTerminalExistFlag() && entity.getListObject() != null) {
                    bindDetail(entity.getListObject(), entity.getData());
                } else {
                    Toast.makeText(getApplicationContext(), "未查询到商品信息", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure leaves the form unfilled, and nothing retries.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fills every field the save posts, so an edit keeps what it does not change: the types, the
     * cold-chain tick and its goods types, and the licences.
     */
    private void bindDetail(LT_SPDetailEntity.ListObjectBean bean, List<LT_SPDetailEntity.DataBean> data) {
        setText(R.id.food_sc_scs_record_edt_1, bean.getMdsename());
        setText(R.id.food_sc_scs_record_edt_2, bean.getTypespf());
        setText(R.id.food_sc_scs_record_edt_code, bean.getBarcode());
        setText(R.id.food_sc_scs_record_edt_4, bean.getSavedate());
        setText(R.id.food_sc_scs_record_edt_5, bean.getBrand());
        setText(R.id.food_sc_scs_record_edt_7, bean.getWholesaleprice());
        setText(R.id.food_sc_scs_record_edt_8, bean.getRetailprice());
        setText(R.id.food_sc_scs_record_edt_9, bean.getProenter());
        setText(R.id.food_sc_scs_record_edt_10, bean.getProadd());
        setPicked(R.id.food_sc_sp_record_tv_type, bean.getFoodtypezw(), bean.getFoodtype());
        setPicked(R.id.food_sc_sp_record_tv_type_2, bean.getSpfwdlzw(), bean.getSpfwdl());
        // As a pick of the stored type: its licence slots and the producer's mark. It unticks the
        // cold chain, which the product's own ncovtype then sets.
        for (int i = 0; i < spTypeEntity.getData().size(); i++) {
            // equals runs on the list's value, so a stored foodtype that is null or unknown
            // matches nothing and no type set-up runs.
            if (spTypeEntity.getData().get(i).getDvalue().equals(bean.getFoodtype())) {
                // There is no break: if several entries share the value, each is applied in turn
                // and the last one wins.
                initFoodTypeView(i);
            }
        }
        ((CheckBox) findViewById(R.id.food_sc_sp_bhsqc_type)).setChecked(bean.getNcovtype());
        setPicked(R.id.food_sc_shangp_record_tv_type, bean.getSpfwzlzw(), bean.getSpfwzl());
        setPicked(R.id.food_sc_shangp_record_tv_type_2, bean.getSpfwxlzw(), bean.getSpfwxl());
        // The licences by lictype into the slots the save posts them from: 5 (bus) the first, 1
        // (lic) the second, 17 (ogc) the third, 18 (geo) the fourth.
        for (LT_SPDetailEntity.DataBean licence : data) {
            // A lictype other than 5, 1, 17 or 18 is skipped; a repeated type overwrites its slot
            // with the later licence.
            if (licence.getLictype().equals("5")) {
                picPath1 = bindLicence(picView1, licence);
            } else if (licence.getLictype().equals("1")) {
                picPath2 = bindLicence(picView2, licence);
            } else if (licence.getLictype().equals("17")) {
                picPath3 = bindLicence(picView3, licence);
            } else if (licence.getLictype().equals("18")) {
                picPath4 = bindLicence(picView4, licence);
            }
        }
        for (C_SPUnitEntity.DataBean unit : spUnitEntity.getData()) {
            // If no unit matches, the default unit chosen by bindUnitView stays in place.
            if (unit.getDvalue().equals(bean.getUnit())) {
                setPicked(R.id.food_sc_scs_record_edt_3, unit.getDname(), unit.getDvalue());
            }
        }
    }

    /** Shows a licence in its slot and answers its picture's path as the save posts it. */
    private String bindLicence(View picView, LT_SPDetailEntity.DataBean licence) {
        x.image().bind((ImageView) picView.findViewById(R.id.food_sc_common_pic_upload_img_picchose), licence.getPicpath());
        ((TextView) picView.findViewById(R.id.food_sc_scs_record_edt_time)).setText(licence.getLicexpiry());
        ((TextView) picView.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(licence.getLicno());
        // The slot keeps the converted path, not the raw picpath the image was loaded from.
        return StringTool.updatePicPath(licence.getPicpath());
    }

    /** A picker's field: the name it shows and the value the save posts as its tag. */
    private void setPicked(int id, String name, String value) {
        setText(id, name);
        // The tag, not the shown text, is what gets posted, so name and value must be set
        // together.
        findViewById(id).setTag(value);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
