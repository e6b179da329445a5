/*
 * Lets the user enter a new dish or edit an existing one, then posts it to the server. onCreate
 * binds views, reads the user id and key from shared preferences, and reads an optional serialized
 * dish from the intent. A dish puts the screen in edit mode: the form is prefilled and the
 * raw-material section is hidden. Without one, the raw-material list is fetched for a multi-choice
 * dialog. Each onResume reloads dish types and rebuilds the type picker. A chosen photo is shrunk
 * and uploaded, and the stored path it returns is sent with the dish when the add button passes
 * validation.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.EditTextUtil;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.CY_SPYLEntity;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DishesEnter;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DishesResult;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DishesTypeBean;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DishesTypeResult;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DishesEnterActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.pre_btn_add)
    private MaterialRippleLayout preBtnAdd;
    @ViewInject(R.id.img_path)
    private ImageView imgPath;
    @ViewInject(R.id.ll_path)
    private LinearLayout llPath;
    @ViewInject(R.id.info_sc_edt_1)
    private EditText infoScEdt1;
    @ViewInject(R.id.info_sc_tv_1)
    private TextView infoScTv1;

    @ViewInject(R.id.info_sc_edt_2)
    private EditText infoScEdt2;
    @BindView(R.id.dish_price_tv)
    EditText dishPriceTv;
    @BindView(R.id.dishes_enter0_radio_btn)
    RadioButton dishesEnter0RadioBtn;
    @BindView(R.id.dishes_enter1_radio_btn)
    RadioButton dishesEnter1RadioBtn;
    @BindView(R.id.layout_ycl)
    LinearLayout layout_ycl;
    @BindView(R.id.info_sc_tv_2)
    TextView info_sc_tv_2;
    @BindView(R.id.dishes_enter_rg)
    RadioGroup dishesEnterRg;
    /**
     * One non-cancelable dialog shared by the submit and upload requests. Each callback cancels it
     * on success or error.
     */
    private ProgressDialog progressDialog;
    private Context mContext;
    /**
     * ycls, yclIds and choices are parallel arrays: index i holds one raw material's name, id and
     * tick state. They stay null until updateListData gets a non-empty list, and in edit mode they
     * stay null.
     */
    private String[] ycls;
    private int[] yclIds;
    private boolean[] choices;
    /**
     * Comma-terminated ids of the ticked raw materials, e.g. "4,9,". Sent only while the
     * raw-material section is visible.
     */
    private String matids = "";
    /**
     * Non-null means edit mode. It decides the title, hides raw materials, and makes addData send
     * optype "2" with this dish's id.
     */
    private CY_DishesResult.DataBean.ChildrenBean mDishBean;
    private String imgYYZZ = "";
    /**
     * Server-side picture path sent as picpath. It is set from the upload reply, or in edit mode
     * from the stored picture's file name. Submit is refused while it is empty.
     */
    private String buspicpath = "";
    private String userId;
    private String userKey;

    /**
     * "1" for a new dish, "2" for an edit; the final value is chosen in addData.
     */
    private String mOpType = "";
    /**
     * Rebuilt by every bindView. While null, before the first type list arrives, tapping the type
     * label does nothing.
     */
    private AlertDialog.Builder spUnitDialog;
    /**
     * seleName and seleId keep the user's picked type across the onResume reloads, so bindView
     * restores it instead of the default; -1 means nothing picked yet.
     */
    private String seleName = "";
    private int seleId = -1;
    /**
     * Last parsed type list. bindView appends a "添加更多" entry to it, so its final item carries no
     * real type id.
     */
    private CY_DishesTypeResult dType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initData, because setUpDate writes into them,
        // and initData must run before initTitleBar, which reads mDishBean.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dishes_enter);
        ButterKnife.bind(this);
        x.view().inject(this);
        mContext = this;
        setProgressDialog();
        initData();
        initTitleBar();
        initView();
        initListener();
    }

    private void initListener() {
        preBtnAdd.setOnClickListener(addClickListener);
        llPath.setOnClickListener(choserImgClickListener);
        infoScTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spUnitDialog != null) {
                    spUnitDialog.show();
                }
            }
        });
        info_sc_tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only after the raw-material list has loaded. Ticks are written
                // into choices as they happen, so they remain after 取消 and show when the dialog
                // next opens. matids and the label change only on 确定.
                if (ycls != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMultiChoiceItems(ycls, choices, new DialogInterface.OnMultiChoiceClickListener() {
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            choices[which] = isChecked;
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Joins the ticked names with a full-width comma, with no leading
                            // separator. For example, choices {true,false,true} over {"A","B","C"}
                            // gives "A，C". Their ids go to matids, each followed by a comma.
                            int trues = 0;
                            StringBuffer sb = new StringBuffer();
                            StringBuffer ids = new StringBuffer();
                            for (int i = 0; i < choices.length; i++) {
                                if (choices[i] == true) {
                                    trues++;
                                    if (trues > 1) {
                                        sb.append("，");
                                    }
                                    sb.append(ycls[i]);
                                    ids.append(yclIds[i]).append(",");
                                }
                            }
                            matids = ids.toString();


                            info_sc_tv_2.setText(sb.toString());
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });
        dishPriceTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every text change reapplies EditTextUtil.keepTwoDecimals to the price field.
                EditTextUtil.keepTwoDecimals(dishPriceTv, 7);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String name = infoScEdt1.getText().toString();
            String bez = infoScEdt2.getText().toString();
            String type = infoScTv1.getText().toString();
            String ycl = info_sc_tv_2.getText().toString();
            // Checks run in a fixed order, and the first failure shows its toast and stops. Raw
            // materials are checked only in new-dish mode, where the section is visible.
            if (layout_ycl.getVisibility() == View.VISIBLE && StringTool.isEmpty(ycl)) {
                Toast.makeText(getApplicationContext(), "请选择原材料", Toast.LENGTH_SHORT).show();
                return;
            }
            if (StringTool.isEmpty(name)) {
                Toast.makeText(getApplicationContext(), "请输入菜品名称", Toast.LENGTH_SHORT).show();
                return;
            }
            if (StringTool.isEmpty(type)) {
                Toast.makeText(getApplicationContext(), "请选择菜品类型", Toast.LENGTH_SHORT).show();
                return;
            }
            if (StringTool.isEmpty(buspicpath)) {
                Toast.makeText(getApplicationContext(), "请添加菜品图片", Toast.LENGTH_SHORT).show();
                return;
            }
            if (StringTool.isEmpty(dishPriceTv.getText().toString())) {
                Toast.makeText(getApplicationContext(), "请输入菜品价格", Toast.LENGTH_SHORT).show();
                return;
            }
            // Overwritten in addData, which picks "1" or "2" from mDishBean.
            mOpType = "1";
            addData(name, bez);
        }
    };


    private void addData(String name, String bez) {
        String url = SystemConfig.URL.CY_ADD_DISHES;
        CY_DishesEnter bean = new CY_DishesEnter();
        // The stored user id is parsed with Integer.valueOf, which throws NumberFormatException if
        // it is missing or not numeric.
        bean.setUserid(Integer.valueOf(userId));
        bean.setName(name);
        // The type id is read from the tag that bindView or the type dialog put on the label, not
        // from the label text.
        bean.setTypeid((Integer) infoScTv1.getTag());
        bean.setPicpath(buspicpath);
        bean.setRemarks(bez);
        // The click handler already rejected an empty price, so e.g. "12.50" parses to 12.5 here.
        bean.setPrice(Double.valueOf(dishPriceTv.getText().toString().trim()));
        // "0" when the first radio button is checked, otherwise "1".
        bean.setCpstatus(dishesEnter0RadioBtn.isChecked() ? "0" : "1");
        if (mDishBean != null) {
            mOpType = "2";
            bean.setId(mDishBean.getId());
        } else {
            mOpType = "1";
        }
        String preJson = JsonUtils.serialize(bean);
        RequestParams params = new RequestParams(url);
        // The dish travels as one JSON string in the jsonObject field, next to userkey and optype.
        params.addBodyParameter("jsonObject", preJson);
        params.addBodyParameter("userkey", userKey);
        params.addBodyParameter("optype", mOpType);
        // Raw materials are picked only when entering a dish. An edit leaves them as stored.
        if (layout_ycl.getVisibility() == View.VISIBLE) {
            params.addBodyParameter("matids", matids);
        }
        LogUtil.e("url", url);
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        // The dialog is cancelled before the reply is read. A true terminalExistFlag shows the
        // server message and closes the screen; otherwise the message is shown and the form stays
        // open for another try.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The picker opens only after CAMERA is granted; a denial does nothing.
            checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                @Override
                public void onGranted() {
                    choseItemsByPic();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {

                }
            });
        }
    };


    private void choseItemsByPic() {
        showImage();
    }

    private void showImage() {
        Intent intent = new Intent(DishesEnterActivity.this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        // Request code 200 is the one onActivityResult listens for.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 处理多图选择的结果
        if (requestCode == 200) {
            // Only RESULT_OK is handled; a cancelled picker changes nothing.
            if (resultCode == RESULT_OK) {
                List<String> path = data.getStringArrayListExtra("select_result");
                List<String> small = new ArrayList<>();
                for (int i = 0; i < path.size(); i++) {
                    String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                    // Name is the stamp to the second plus the loop index, so two images saved in
                    // the same second still get distinct names such as <stamp>0.jpg and
                    // <stamp>1.jpg.
                    String fileName = new SimpleDateFormat("yyyyMMddHHmmss")
                            .format(new Date()) + i + ".jpg";
                    int width = 480;
                    int height = 800;
                    // Each image is decoded through ImageUtil.getSmallBitmap with 480 and 800 as
                    // bounds, then saved under FILERESOURCES, and that copy is what gets uploaded.
                    Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                    ImageUtil.savaImage(this, photo, strImgPath + fileName);
                    small.add(strImgPath + fileName);
                }
                if (small.size() > 0) {
                    // Each saved path is shown and uploaded in turn. With several paths, the image
                    // view ends on the last one, and buspicpath holds whichever upload answers
                    // last.
                    for (int i = 0; i < small.size(); i++) {
                        addPicView(small.get(i));
                    }
                }
            }
        }
    }

    private void addPicView(String path) {
        imgYYZZ = path;
        // The local copy is previewed from its file URI before the upload finishes, so the preview
        // can show a picture whose upload then fails.
        x.image().bind(imgPath,
                new File(path).toURI().toString());
        uploadPic(imgYYZZ);
    }


    private void uploadPic(String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        // Multipart post with the file under the file_upload field. The reply's msg is taken as
        // the server path.
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // An empty msg keeps the previous buspicpath. Only a null parse result
                        // or a missing msg clears it.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            buspicpath = imageUploadEntity.getMsg();
                        }

                    } else {
                        buspicpath = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    buspicpath = "";
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initView() {
        StringTool.updateLabelTextView(this, new int[]{
                R.id.info_sc_3,
                R.id.info_sc_2,
                R.id.info_sc_1,
                R.id.textView4});

    }

    private void initData() {
        // Both values come from shared preferences and are sent with every request on this screen.
        userId = SystemUtils.getSharedPreferences(this, "userid");
        userKey = SystemUtils.getSharedPreferences(this, "userkey");
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The "dishes" extra switches the screen to edit mode and prefills the form.
            mDishBean = (CY_DishesResult.DataBean.ChildrenBean) bundle.getSerializable("dishes");
            if (mDishBean != null) {
                setUpDate();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Types are reloaded on each resume, so a type added in DishesTypeEnterActivity appears
        // after returning here.
        getDtypeData();
    }

    private void setUpDate() {
        infoScEdt1.setText(mDishBean.getName());
        infoScEdt2.setText(mDishBean.getRemarks());
        dishPriceTv.setText(mDishBean.getPrice());
        // Only "0" checks the first button; any other status leaves the radio group as the layout
        // set it.
        if ("0".equals(mDishBean.getCpstatus())) {
            dishesEnter0RadioBtn.setChecked(true);
        }
        if (!StringTool.isEmpty(mDishBean.getPicpath())) {
            x.image().bind(imgPath, mDishBean.getPicpath());
            // Only the file name of the stored picture is kept, so an unchanged picture is
            // resubmitted by name, while a new upload replaces it with the server's reply.
            buspicpath = StringTool.getFileName(mDishBean.getPicpath());
            LogUtil.e("修改来的imgPath", buspicpath);
        }
    }

    private void getDtypeData() {
        String url = SystemConfig.URL.CY_GET_DISHES_TYPE;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", userKey);
        params.addBodyParameter("userid", userId);
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    dType = JSONHelper.getObject(result, CY_DishesTypeResult.class);
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onFinished() {

            }
        });

    }

    private void bindView() {
        // Label priority: a type the user already picked wins, then in edit mode the dish's own
        // type, then the first type. For example, types {3,"凉菜"},{7,"热菜"} and a dish typeid "7"
        // with nothing picked end with label "热菜" and tag 7.
        if (dType != null) {

            if (!ListUtils.isEmpty(dType.getData())) {

                if (StringTool.isEmpty(seleName)) {
                    infoScTv1.setText(dType.getData().get(0).getName());
                    infoScTv1.setTag(dType.getData().get(0).getId());
                } else {
                    infoScTv1.setText(seleName);
                    infoScTv1.setTag(seleId);
                }
            }
            CY_DishesTypeBean typeBean = new CY_DishesTypeBean();
            typeBean.setName("添加更多");
            // Added after the emptiness check, so an empty list still gives a picker holding only
            // this entry.
            dType.getData().add(typeBean);
            String[] type = new String[dType.getData().size()];
            for (int i = 0; i < dType.getData().size(); i++) {
                type[i] = dType.getData().get(i).getName();
                // The dish's typeid is a string, so each type id is turned into a string before
                // comparing.
                if (mDishBean != null && mDishBean.getTypeid().equals(String.valueOf(dType.getData().get(i).getId()))) {
                    if (StringTool.isEmpty(seleName)) {
                        infoScTv1.setText(dType.getData().get(i).getName());
                        infoScTv1.setTag(dType.getData().get(i).getId());
                    } else {
                        infoScTv1.setText(seleName);
                        infoScTv1.setTag(seleId);
                    }
                }
            }
            //设置菜品类型选择
            spUnitDialog = new AlertDialog.Builder(this);
            // The dialog always opens with the first entry checked, whatever the label currently
            // shows.
            spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The extra entry is recognised by its text and opens the type entry screen
                    // instead of being selected.
                    if ("添加更多".equals(dType.getData().get(which).getName())) {
                        Intent intent = new Intent(mContext, DishesTypeEnterActivity.class);
                        startActivity(intent);
                    } else {

                        seleName = dType.getData().get(which).getName();
                        seleId = dType.getData().get(which).getId();
                        infoScTv1.setText(seleName);
                        infoScTv1.setTag(seleId);
                    }
                    // Closes after any choice, including the one that opens the type entry screen.
                    dialog.cancel();

                }
            });

        }
    }

    private void initTitleBar() {
        // Edit mode hides raw materials, which skips both their check and the matids field on
        // submit. New mode loads the list.
        if (mDishBean != null) {
            ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_dishes_update));
            //修改的时候，隐藏原材料
            layout_ycl.setVisibility(View.GONE);
        } else {
            ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_dishes_enter));
            updateListData();
        }
    }

    /**
     * 加载原材料列表
     */
    private void updateListData() {
        String url = SystemConfig.URL.CY_SPYL;
        RequestParams params = new RequestParams(url);
        // Asks for page 1 with rows set to 50 and an empty barcode, so only what that single page
        // returns can be ticked.
        params.addBodyParameter("rows", "50");
        params.addBodyParameter("page", "1");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.addBodyParameter("barcode", "");
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    CY_SPYLEntity scsListEntity = JSONHelper.getObject(result, CY_SPYLEntity.class);
                    // Here a true flag is the success branch: a false flag shows the server
                    // message, and the arrays are left untouched.
                    if (!scsListEntity.isTerminalExistFlag()) {
                        Toast.makeText(mContext, scsListEntity.getErrMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // An empty list leaves the arrays null. The picker then never opens, and
                        // submit stops at 请选择原材料.
                        if (scsListEntity.getListObject().size() > 0) {
                            choices =new boolean[scsListEntity.getListObject().size()];
                            ycls = new String[scsListEntity.getListObject().size()];
                            yclIds = new int[scsListEntity.getListObject().size()];
                            for (int i = 0; i < scsListEntity.getListObject().size(); i++) {
                                ycls[i] = scsListEntity.getListObject().get(i).getMdsename();
                                yclIds[i] = scsListEntity.getListObject().get(i).getId();
                                choices[i] = false;
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {

            }

        });

    }

    /**
     * 初始化对话框
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载，请稍候");
        // Back cannot dismiss it, so it stays until a request callback cancels it.
        progressDialog.setCancelable(false);
    }
}
