/*
 * Turns a licence record passed in the intent into a prefilled registration form. The business
 * picks its type, scale and format from dialogs, chooses a regulator from a list fetched from the
 * server, fills its place from the device's last known position and uploads two pictures, then
 * posts everything to the register endpoint. The picture uploads and the regulator choice run as
 * separate requests before registering. Their results are kept in licpicpath, buspicpath and
 * orgcode and are read only when the register button sends the form. The static locate and
 * register helpers work only through the CustomActivity they are given and touch no field of this
 * class.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.mellavan.bright_kitchen.bean.RegistFirstResult;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.cybiz.app.common.entity.OrgEntity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Second step of a business registration, for a licence the server knows: its data ("lice") fills
 * the form, the business completes it (type, scale, format, regulator, place, licence pictures) and
 * registers; the account then logs in with the phone's password.
 */
public class RegistNewActivity extends CustomActivity {

    LinearLayout ccwbCommonTitleBarLayoutLeft;
    TextView ccwbCommonTitleBarTvTitle;
    TextView toolbarRightBtn;
    TextView foodCommonTitleBarRightTv;
    ImageView foodCommonTitleBarRightImage;
    LinearLayout commonTitleBarLayoutRight;
    LinearLayout titlebar;
    EditText edRegistEntname;
    EditText edRegistRegcode;
    EditText edRegistLxr;
    TextView edRegistLocation;
    TextView tvBtnLocation;
    ImageView imgXkz;
    LinearLayout llLayoutXkz;
    ImageView imgJyzz;
    LinearLayout llLayoutJyzz;
    MaterialRippleLayout btnRegist;
    TextView tvRegistShoptype;
    TextView tvRegistDimensions;
    TextView tvRegistTypes;
    EditText edRegistaddr;
    LinearLayout regist_ll1;
    LinearLayout regist_ll2;
    LinearLayout regist_ll3;
    EditText tv_regist_licno_tv;
    EditText tv_regist_phone_tv;
    EditText ed_regist_pass;
    TextView licenceTv;
    TextView businessTv;
    RelativeLayout filterFloatingLayout;
    LinearLayout areaFilterLayout;
    TabLayout filterTabLayout;
    LinearLayout areaFilterResult;
    RecyclerView areaFilterList;
    TextView sureTv;
    TextView orgTv;

    /**
     * Fixed choices for the scale and format dialogs. The chosen text itself, not an index, is
     * what regist() sends as managestate and managetype.
     */
    static final String[] DIMENSIONS = {"大型", "中型", "小型", "微型"};
    static final String[] TYPES = {"中餐", "快餐", "饮品店", "糕点店", "集体食堂", "其他"};

    /**
     * Regulator code sent as localadm. It starts empty, takes the licence's localadm in onCreate
     * and is replaced whenever a regulator is picked in chooseOrg, so the last of these wins.
     */
    private String orgcode = "";
    /**
     * Server paths of the uploaded licence pictures, set by the upload callback and sent as
     * licpicpath and buspicpath. They stay empty until an upload succeeds and are reset to empty
     * when the server reply carries no path.
     */
    private String licpicpath = "";
    private String buspicpath = "";
    /**
     * The image view whose picture is being chosen. pick() sets it just before the picker starts
     * and it is read when the result comes back; it decides which of the two path fields the
     * upload fills.
     */
    private ImageView pickFor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_new);
        ButterKnife.bind(this);
        ccwbCommonTitleBarTvTitle.setText("商户注册");
        ccwbCommonTitleBarLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        filterFloatingLayout.setVisibility(View.GONE);
        // The licence record is optional. Without it the form starts blank apart from the
        // registration number, phone and password set below, and orgcode stays empty until
        // chooseOrg sets it.
        RegistFirstResult.ListObjectBean.LiceBean lice = getIntent().getParcelableExtra("lice");
        if (lice != null) {
            edRegistEntname.setText(lice.getEntname());
            edRegistLxr.setText(lice.getLinkman());
            edRegistaddr.setText(lice.getAddr());
            tv_regist_licno_tv.setText(lice.getLicno());
            // A null localadm becomes an empty string, so localadm is sent as text even when the
            // licence has none.
            orgcode = lice.getLocaladm() == null ? "" : lice.getLocaladm();
        }
        edRegistRegcode.setText(getIntent().getStringExtra("regno"));
        tv_regist_phone_tv.setText(getIntent().getStringExtra("phone"));
        ed_regist_pass.setText(getIntent().getStringExtra("password"));
        btnRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regist();
            }
        });
    }

    /**
     * Click handler for the form's pickers. The licence layout and its image both open the picker
     * for imgXkz, and both business-licence views open it for imgJyzz. A tap on the floating
     * filter layout or its confirm button only hides that layout.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_regist_shoptype:
                // Enterprise types come from a string array resource, unlike scale and format,
                // which use the constants above.
                choose(tvRegistShoptype, getResources().getStringArray(R.array.enterprise_type));
                break;
            case R.id.tv_regist_dimensions:
                choose(tvRegistDimensions, DIMENSIONS);
                break;
            case R.id.tv_regist_types:
                choose(tvRegistTypes, TYPES);
                break;
            case R.id.tv_btn_location:
                locate(this, edRegistLocation);
                break;
            case R.id.ll_layout_xkz:
            case R.id.licence_iv:
                pick(imgXkz);
                break;
            case R.id.ll_layout_jyzz:
            case R.id.business_iv:
                pick(imgJyzz);
                break;
            case R.id.org_tv:
                chooseOrg();
                break;
            case R.id.filter_floating_layout:
            case R.id.sure_tv:
                filterFloatingLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows a single-choice dialog with nothing preselected (-1). Tapping an item writes its text
     * into target and closes the dialog; dismissing it any other way leaves target unchanged.
     */
    void choose(final TextView target, final String[] items) {
        new AlertDialog.Builder(this).setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                target.setText(items[which]);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Fills the place with the device's last known position, "longitude,latitude".
     */
    static void locate(final CustomActivity activity, final TextView target) {
        // Asks for fine location first. Only a granted permission reads a position; a denial
        // leaves the place text as it was.
        activity.checkpressmision(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
            @Override
            public void onGranted() {
                LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                Location location = null;
                // Walks every enabled provider and keeps the last non-null fix in list order, not
                // the newest by time. For example, with providers gps then network and both
                // holding a fix, the network one is used.
                for (String provider : manager.getProviders(true)) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null) {
                        location = last;
                    }
                }
                if (location == null) {
                    Toast.makeText(activity, "未能获取位置，请打开定位后重试", Toast.LENGTH_SHORT).show();
                } else {
                    // Longitude comes first. For example, longitude 116.4 and latitude 39.9 give
                    // "116.4,39.9", the text regist() later sends as location.
                    target.setText(location.getLongitude() + "," + location.getLatitude());
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }
        });
    }

    private void pick(ImageView target) {
        // Stored here because the result arrives later in onActivityResult, which has no other way
        // to know which picture was asked for.
        pickFor = target;
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        // Request code 200 is the one onActivityResult checks. A cancelled picker or any other
        // code is ignored there.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Only the first selected path is used. An empty or missing list leaves the preview
            // and the stored path as they were.
            List<String> paths = data.getStringArrayListExtra("select_result");
            if (paths == null || paths.isEmpty()) {
                return;
            }
            // Copied to a final local so the upload callback compares against the view picked for
            // this upload, even if pickFor changes before the reply.
            final ImageView target = pickFor;
            // The preview is shown at once from a bitmap scaled with 480 by 800 passed to
            // ImageUtil, before and regardless of the upload's outcome.
            target.setImageBitmap(ImageUtil.getSmallBitmap(paths.get(0), 480, 800));
            RequestParams params = new RequestParams(SystemConfig.URL.webuploader);
            params.setMultipart(true);
            // The file goes to the upload URL as a multipart form under the name file_upload.
            params.addBodyParameter("file_upload", new File(paths.get(0)));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    ImageUploadEntity entity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // The reply's msg is taken as the stored picture path. Identity against imgXkz
                    // selects the licence path; any other target fills the business-licence path.
                    if (entity != null && entity.getMsg() != null) {
                        if (target == imgXkz) {
                            licpicpath = entity.getMsg();
                        } else {
                            buspicpath = entity.getMsg();
                        }
                    } else {
                        if (target == imgXkz) {
                            licpicpath = "";
                        } else {
                            buspicpath = "";
                        }
                        // A reply without a path clears the stored path and reuses onError just
                        // for its toast.
                        onError(null, false);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Toast.makeText(RegistNewActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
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

    private void chooseOrg() {
        RequestParams params = new RequestParams(SystemConfig.URL.GET_ORG_LIST_URL);
        // The list is requested with the configured org code, not with the licence's orgcode.
        params.addBodyParameter("orgcode", SystemConfig.ORGCODE);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                final List<OrgEntity> orgs = new Gson().fromJson(result, new TypeToken<List<OrgEntity>>() {
                }.getType());
                // A null or an empty parse result both count as failure and show a toast; no
                // dialog opens.
                if (orgs == null || orgs.isEmpty()) {
                    Toast.makeText(RegistNewActivity.this, "获取机构列表失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] names = new String[orgs.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = orgs.get(i).getOrgname();
                }
                new AlertDialog.Builder(RegistNewActivity.this).setSingleChoiceItems(names, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orgTv.setText(orgs.get(which).getOrgname());
                        // Picking an org replaces orgcode, including one taken from the licence,
                        // and the name shown in orgTv. Dialog positions match list positions
                        // because names was built from the list index by index.
                        orgcode = orgs.get(which).getOrgcode();
                        dialog.dismiss();
                    }
                }).show();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(RegistNewActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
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
     * Checks name, type and address in that order and stops at the first empty one with a toast.
     * Only these three are required, so scale, format, place, licence number, pictures and
     * regulator may be sent empty.
     */
    private void regist() {
        if (TextUtils.isEmpty(edRegistEntname.getText().toString())) {
            Toast.makeText(this, "请输入企业名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvRegistShoptype.getText().toString())) {
            Toast.makeText(this, "请选择企业类型", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edRegistaddr.getText().toString())) {
            Toast.makeText(this, "请输入经营地址", Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("entname", edRegistEntname.getText().toString());
            params.put("regno", edRegistRegcode.getText().toString());
            params.put("linkman", edRegistLxr.getText().toString());
            // The phone field is sent twice, as linktel and as phone.
            params.put("linktel", tv_regist_phone_tv.getText().toString());
            params.put("phone", tv_regist_phone_tv.getText().toString());
            params.put("password", ed_regist_pass.getText().toString());
            params.put("addr", edRegistaddr.getText().toString());
            params.put("location", edRegistLocation.getText().toString());
            params.put("enttype", tvRegistShoptype.getText().toString());
            params.put("managestate", tvRegistDimensions.getText().toString());
            params.put("managetype", tvRegistTypes.getText().toString());
            params.put("liclicno", tv_regist_licno_tv.getText().toString());
            params.put("licpicpath", licpicpath);
            params.put("buspicpath", buspicpath);
            params.put("localadm", orgcode);
            register(this, params);
        }
    }

    /**
     * Sends the registration; a registered business goes back to the login screen it came from.
     */
    static void register(final CustomActivity activity, HashMap<String, String> params) {
        // Shows the loading dialog before the request. Both callbacks hide it before doing
        // anything else, so it does not stay up after a reply.
        LoadingUtils.newInstance(activity, false);
        OKHttp3Task.newInstance(params, activity.getMainLooper()).test().responseBean(SystemConfig.URL.USER_REGISTER, new IBeanCallBack<BaseEntity>() {
            @Override
            public void success(String result, BaseEntity entity) {
                LoadingUtils.hideDialog();
                // isTerminalExistFlag is the success test here. True shows a toast and finishes
                // the screen; false keeps the form and shows the server's error message with a
                // request to register again.
                if (entity.isTerminalExistFlag()) {
                    Toast.makeText(activity, "注册成功，请登录", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    activity.showCustomDialog(entity.getErrMessage() + ",请重新注册");
                }
            }

            @Override
            public void fail(String result) {
                LoadingUtils.hideDialog();
                // A request failure shows its text the same way, so the form stays filled for
                // another try.
                activity.showCustomDialog(result + ",请重新注册");
            }
        });
    }
}
