/*
 * Collects the data of a business whose licence the server did not recognise and passes it on for
 * registration. onCreate prefills the registration number, phone and password from the extras that
 * RegistCodeActivity puts on its Intent, and onClick dispatches the taps. onActivityResult uploads
 * the chosen licence picture and keeps the server's returned path in licpicpath. regist then
 * checks four fields in a fixed order, builds the request map and hands it to
 * RegistNewActivity.register, the same helper class the known-licence path opens.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Second step of a business registration for a licence the server does not know: the business
 * enters its licence (number, type, picture) with the rest of its data and registers.
 */
public class LicRegistActivity extends CustomActivity {

    /**
     * These fields are read in onCreate right after ButterKnife.bind(this), so they must be bound
     * by then or the first use throws NullPointerException.
     */
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    TextView ccwbCommonTitleBarTvTitle;
    TextView toolbarRightBtn;
    TextView foodCommonTitleBarRightTv;
    ImageView foodCommonTitleBarRightImage;
    LinearLayout commonTitleBarLayoutRight;
    LinearLayout titlebar;
    EditText edRegistPass;
    EditText edRegistEntname;
    TextView tvRegistType;
    EditText edRegistRegcode;
    EditText edRegistLxr;
    EditText edRegistLocation;
    TextView tvBtnLocation;
    ImageView imgXkz;
    LinearLayout llLayoutXkz;
    MaterialRippleLayout btnRegist;
    EditText tvRegistLicnoTv;
    EditText tvRegistPhoneTv;
    TextView tvRegistShoptype;
    TextView tvRegistDimensions;

    /**
     * The three licence types offered by the type picker; regist sends the chosen entry's own text
     * as lictype, not an index.
     */
    private static final String[] LICENCE_TYPES = {"食品经营许可证", "食品生产许可证", "营业执照"};
    /**
     * Server path of the uploaded licence picture. It stays empty until an upload succeeds and is
     * reset when the reply has no message. regist sends it in any state, so registering before the
     * upload finishes sends an empty path.
     */
    private String licpicpath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lic_regist);
        ButterKnife.bind(this);
        ccwbCommonTitleBarTvTitle.setText("商户注册");
        ccwbCommonTitleBarLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Prefills values entered in the first step; a missing extra gives null, which setText
        // shows as an empty field.
        edRegistRegcode.setText(getIntent().getStringExtra("regno"));
        tvRegistPhoneTv.setText(getIntent().getStringExtra("phone"));
        edRegistPass.setText(getIntent().getStringExtra("password"));
    }

    /**
     * Dispatches by view id, and an id not listed does nothing. The pickers write straight into
     * their TextView, so regist reads each choice back from the view text.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_regist_type:
                choose(tvRegistType, LICENCE_TYPES);
                break;
            case R.id.tv_regist_shoptype:
                choose(tvRegistShoptype, getResources().getStringArray(R.array.enterprise_type));
                break;
            case R.id.tv_regist_dimensions:
                choose(tvRegistDimensions, RegistNewActivity.DIMENSIONS);
                break;
            case R.id.tv_btn_location:
                // Gets edRegistLocation, the same field that regist later sends as location.
                RegistNewActivity.locate(this, edRegistLocation);
                break;
            case R.id.ll_layout_xkz:
                Intent intent = new Intent(this, MultiImageSelector7Activity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("select_count_mode", 0);
                // Request code 200 is matched again in onActivityResult, so both places must
                // change together.
                startActivityForResult(intent, 200);
                break;
            case R.id.btn_regist:
                regist();
                break;
        }
    }

    private void choose(final TextView target, final String[] items) {
        // Opens a single-choice list with nothing preselected (-1), even when target already holds
        // a value. Tapping an entry copies items[which] into target and closes the dialog; backing
        // out leaves target unchanged.
        new AlertDialog.Builder(this).setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                target.setText(items[which]);
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, so the previous preview and
        // licpicpath stay as they were.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> paths = data.getStringArrayListExtra("select_result");
            // Only the first selected path is used.
            if (paths == null || paths.isEmpty()) {
                return;
            }
            // The preview comes from ImageUtil.getSmallBitmap with size arguments 480 and 800,
            // while the original file, not that bitmap, is what gets uploaded.
            imgXkz.setImageBitmap(ImageUtil.getSmallBitmap(paths.get(0), 480, 800));
            RequestParams params = new RequestParams(SystemConfig.URL.webuploader);
            params.setMultipart(true);
            params.addBodyParameter("file_upload", new File(paths.get(0)));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    ImageUploadEntity entity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // The reply's msg field carries the stored path. A reply that parses to
                    // nothing or has no msg clears licpicpath and reuses onError to show the
                    // failure toast.
                    if (entity != null && entity.getMsg() != null) {
                        licpicpath = entity.getMsg();
                    } else {
                        licpicpath = "";
                        onError(null, false);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Toast.makeText(LicRegistActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    /**
     * Checks company name, licence type, licence number and enterprise type in that order, shows
     * the toast for the first empty one and sends nothing. For example, with name and type set but
     * no licence number, only the licence-number toast appears. Registration code, contact,
     * location, dimensions and picture are not checked and may go out empty.
     */
    private void regist() {
        if (TextUtils.isEmpty(edRegistEntname.getText().toString())) {
            Toast.makeText(this, "请输入企业名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvRegistType.getText().toString())) {
            Toast.makeText(this, "请选择证照类型", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvRegistLicnoTv.getText().toString())) {
            Toast.makeText(this, "请输入证照编号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvRegistShoptype.getText().toString())) {
            Toast.makeText(this, "请选择企业类型", Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("entname", edRegistEntname.getText().toString());
            params.put("regno", edRegistRegcode.getText().toString());
            params.put("linkman", edRegistLxr.getText().toString());
            // linktel and phone both come from the same field, so the contact phone is always the
            // login phone.
            params.put("linktel", tvRegistPhoneTv.getText().toString());
            params.put("phone", tvRegistPhoneTv.getText().toString());
            params.put("password", edRegistPass.getText().toString());
            params.put("location", edRegistLocation.getText().toString());
            params.put("enttype", tvRegistShoptype.getText().toString());
            params.put("managestate", tvRegistDimensions.getText().toString());
            params.put("lictype", tvRegistType.getText().toString());
            params.put("liclicno", tvRegistLicnoTv.getText().toString());
            params.put("licpicpath", licpicpath);
            RegistNewActivity.register(this, params);
        }
    }
}
