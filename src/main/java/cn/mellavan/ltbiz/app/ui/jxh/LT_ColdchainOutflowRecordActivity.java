/*
 * Records cold-chain goods leaving a store, either as a new outflow record or, when the screen is
 * started with a serialized "bean" extra, as an update to an existing one. Requests fired from
 * initView fill the province and cold store pick lists. The order number list comes from getDhs,
 * which runs at startup only in modify mode and otherwise on each product search. The click
 * handler later shows these arrays in single-choice dialogs, while a barcode search loads sales
 * records into a list dialog whose chosen row fills the name, date and enterprise fields. Photos
 * pass through a camera permission check, an image picker, local compression and an upload, with
 * one list for what the grid shows and one for server paths that commit or modify join and post
 * with the form through xUtils.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.adapter.BaseCommonAdapter;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.EditTextUtil;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.cybiz.app.ui.adapter.ImagePickerAdapter;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_ColdStorageByUserEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_JYDListEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_OutflowFoodEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_ProviceEntity;
import cn.mellavan.ningxia.bean.FillInSpDetialBean;
import cn.mellavan.ningxia.bean.OutFlowRecordBean;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.cold.SC_ColdStorageListActivity;

import com.dorvinix.printtest.util.ToastUtil;
import com.rey.material.app.DatePickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 描述：冷链物流——流出登记
 */
@SuppressLint("NonConstantResourceId")
public class LT_ColdchainOutflowRecordActivity extends BaseActivity {

    /**
     * initView sets this to a detail title in modify mode, and for a new record to one of two
     * titles depending on whether SystemConfig.EVN is 6.
     */
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;//标题
    @BindView(R.id.food_outflow_record_province)
    TextView food_outflow_record_province;//province
    /**
     * For a new record initView fills this with the stored username; choosing a sales record
     * replaces it with that record's supplyenter, and it is sent as enterprise.
     */
    @BindView(R.id.food_outflow_record_lcqy)
    EditText food_outflow_record_lcqy;//登记时的企业名称
    @BindView(R.id.food_outflow_record_qxqy)
    EditText food_outflow_record_qxqy;//去向企业名称
    /**
     * Filled either from the storages picker or, when SystemConfig.EVN is 6, from the cold storage
     * list screen, which also stores the returned regno as this view's tag.
     */
    @BindView(R.id.food_outflow_record_lclk)
    TextView food_outflow_record_lclk;//流出冷库
    @BindView(R.id.food_outflow_record_qxlk)
    EditText food_outflow_record_qxlk;//去向冷库
    /**
     * The one field commit checks: an empty value stops the submit with a toast. A chosen sales
     * record fills it with its regno.
     */
    @BindView(R.id.food_outflow_record_lcqyno)
    EditText food_outflow_record_lcqyno;//企业信用代码
    @BindView(R.id.food_outflow_record_lclkqy)
    EditText food_outflow_record_lclkqy;//流出冷库企业名称
    @BindView(R.id.food_outflow_record_qxlkqy)
    EditText food_outflow_record_qxlkqy;//去向冷库企业名称

    /**
     * The barcode every lookup sends; in modify mode it is disabled so the record keeps its
     * original barcode.
     */
    @BindView(R.id.food_outflow_record_code)
    EditText food_outflow_record_code;//商品编码
    @BindView(R.id.food_outflow_record_code_search)
    TextView food_outflow_record_code_search;//商品编码查询
    /**
     * Sent as customname; filled by a chosen sales record's mdsename or, when editing, the bean's
     * customname.
     */
    @BindView(R.id.food_outflow_record_name)
    TextView food_outflow_record_name;//商品名称
    /**
     * Clickable: shows the dhs choices, and choosing one also fills the batch field from batchnos
     * at the same index.
     */
    @BindView(R.id.food_outflow_record_jydh)
    TextView food_outflow_record_jydh;//检验单号
    @BindView(R.id.food_outflow_record_pc)
    EditText food_outflow_record_pc;//批次
    @BindView(R.id.food_outflow_record_weight)
    EditText food_outflow_record_weight;//重量
    /**
     * Set only by the date picker's confirm button, as yyyy-MM-dd text, and sent as regdate.
     */
    @BindView(R.id.food_outflow_record_lcrq)
    TextView food_outflow_record_lcrq;//登记日期
    /**
     * Filled from a chosen sales record's createtime and sent as lotnumber; in modify mode it
     * comes back from the bean's lotnumber.
     */
    @BindView(R.id.food_outflow_record_xhrq)
    TextView food_outflow_record_xhrq;//销货日期
    /**
     * Sent as commodityname and restored from the bean's commodityname; no other code here fills
     * it.
     */
    @BindView(R.id.food_outflow_record_ssqy)
    EditText food_outflow_record_ssqy;
    @BindView(R.id.food_outflow_record_commit_text)
    TextView food_outflow_record_commit_text;//提交按钮
    /**
     * Shows xdjlList through xdjlImageAdapter; tapping a photo asks to delete it, tapping the add
     * cell starts the photo flow.
     */
    @BindView(R.id.zj_xdjl_rv)
    RecyclerView zj_xdjl_rv;// 消毒记录照片

    /**
     * Sent as disinfectno and restored from the bean's disinfectno.
     */
    @BindView(R.id.food_lt_edt_xdjl)
    EditText food_lt_edt_xdjl;

    /**
     * Each pick list is rebuilt only from a flagged, non-empty server reply and stays null until
     * then, in which case the matching click shows a toast instead of a dialog.
     */
    private String[] provinces;
    /**
     * Kept index-aligned with batchnos: getDhs fills both from the same list, so dhs[i] and
     * batchnos[i] come from one server entry.
     */
    private String[] dhs;
    private String[] storages;
    private String[] batchnos;
    /**
     * Built once in initDatePicker and reused for every pick.
     */
    private DatePickerDialog datePickerDialog;// 选择日期
    /**
     * One builder shared by all single-choice pickers; each click resets its items and title
     * before show(), which creates a fresh dialog.
     */
    private AlertDialog.Builder builder;
    private boolean isModify; // 修改选择
    /**
     * Server id of the record being edited, taken from the bean and sent only by modify.
     */
    private String id;
    /**
     * Empty until the cold storage list screen returns a value; commit sends it as it stands.
     */
    private String coldstoreid = "";
    /**
     * Only ever assigned 5 in this class; the delete and upload handlers act on the photo lists
     * when it is 5.
     */
    private int imgTag = 5;
    private ImagePickerAdapter xdjlImageAdapter;
    /**
     * What the grid shows: local file paths of new photos, or the paths loaded for an edited
     * record. A photo is added here before its upload and removed again if the upload yields no
     * server path.
     */
    private ArrayList<String> xdjlList;// 照片路径
    /**
     * Server-side paths in upload order, which commit and modify join with commas. It can be
     * shorter than xdjlList while an upload is still running.
     */
    private ArrayList<String> xdjl_image;// 照片路径
    /**
     * Null until a join has run; if the server-path list is empty at submit, the value from an
     * earlier join is sent.
     */
    private String xdjlpicpath;//消毒记录凭证路径
    /**
     * Built in setProgressDialog and shown by uploadPic.
     */
    private ProgressDialog progressDialog;

    @OnClick({R.id.food_outflow_record_lcrq_btn, R.id.food_outflow_record_jydh, R.id.food_outflow_record_code_search, R.id.food_outflow_record_province, R.id.food_outflow_record_lclk, R.id.food_outflow_record_commit_text})
    public void onClick(View v) {
        // Dispatches on view id; each picker case reads an array filled by an earlier request, so
        // a click before that request answers gives a toast instead of a dialog.
        switch (v.getId()) {
            case R.id.food_outflow_record_code_search:
                // Starts the sales record lookup for the typed barcode, which also refreshes the
                // order number list.
                getXHRecord();
                break;
            case R.id.food_outflow_record_jydh:
                if (dhs != null && dhs.length > 0) {
                    // Preselects the first entry; the listener uses the chosen index in both dhs
                    // and batchnos.
                    builder.setSingleChoiceItems(dhs, 0, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            food_outflow_record_jydh.setText(dhs[which]);// 检验单号
                            food_outflow_record_pc.setText(batchnos[which]);// 批次
                            dialog.dismiss();
                        }
                    }).setTitle("请选择单号").show();
                } else {
                    ToastUtil.show(mContext, "未获取到检疫单号数据");
                }
                break;
            case R.id.food_outflow_record_province:
                if (provinces != null && provinces.length > 0) {
                    builder.setSingleChoiceItems(provinces, 0, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            food_outflow_record_province.setText(provinces[which]);
                            dialog.dismiss();
                        }
                    }).setTitle("请选择省份").show();
                } else {
                    ToastUtil.show(mContext, "未获取到省份数据");
                }
                break;
            case R.id.food_outflow_record_lcrq_btn:
                datePickerDialog.show();
                break;
            case R.id.food_outflow_record_lclk:
                // When SystemConfig.EVN is 6 the cold store comes from a separate list screen
                // whose answer arrives in onActivityResult under request code 500; otherwise it
                // comes from the storages array, which initView loads only in that case.
                if (SystemConfig.EVN == 6) {
                    Intent intent = new Intent(this, SC_ColdStorageListActivity.class);
                    startActivityForResult(intent, 500);
                } else {
                    if (storages != null && storages.length > 0) {
                        builder.setSingleChoiceItems(storages, 0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                food_outflow_record_lclk.setText(storages[which]);// 流出冷库
                                dialog.dismiss();
                            }
                        }).setTitle("请选择冷库").show();
                    } else {
                        ToastUtil.show(mContext, "未获取到冷库数据");
                    }
                }
                break;
            case R.id.food_outflow_record_commit_text:
                // isModify is fixed in initView by whether a bean extra was passed, so this one
                // button either updates or creates.
                if (isModify)
                    modify();
                else
                    commit();
                break;
        }
    }

    /**
     * Looks up one product by barcode and, when the reply's flag is set, shows its mdsename as the
     * product name; an unset flag gives one toast and a network failure another.
     */
    private void search() {
        if (food_outflow_record_code.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "输入商品编码", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.GetCeFoodinfoPurcBYID;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("barcode", food_outflow_record_code.getText() + "");
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            LogUtil.e("params", params.getUri());
            LogUtil.e("url", url);
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    // The flag is checked before getListObject() is read, so a negative reply
                    // never touches the product data.
                    FillInSpDetialBean fillInSpDetialBean = JSONHelper.getObject(result, FillInSpDetialBean.class);
                    if (fillInSpDetialBean.isTerminalExistFlag()) {
                        food_outflow_record_name.setText(fillInSpDetialBean.getListObject().getMdsename());
                    } else {
                        ToastUtil.show(mContext, "食品没有备案或备案证照过期");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("json error", ex.toString());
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
    }

    private void getXHRecord() {
        // An empty barcode stops here, before any request, so neither this lookup nor getDhs runs.
        if (food_outflow_record_code.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品编码", Toast.LENGTH_SHORT).show();
        } else {
            // getDhs runs alongside the post below; its reply fills dhs and batchnos whichever of
            // the two answers first.
            getDhs();
            String url = SystemConfig.URL.GetCeFoodRecordPurcBYID;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("barcode", food_outflow_record_code.getText() + "");
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            // Asks for a single page with a row limit of 10000, so all records up to that count
            // arrive in one reply.
            params.addBodyParameter("rows", "10000");
            params.addBodyParameter("page", "1");
            LogUtil.e("params", params.getUri());
            LogUtil.e("url", url);
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    OutFlowRecordBean fillInSpDetialBean = JSONHelper.getObject(result, OutFlowRecordBean.class);
                    // An unset flag and an empty list give the same toast, so both block the
                    // outflow entry in the same way.
                    if (fillInSpDetialBean.isTerminalExistFlag()) {
                        if (fillInSpDetialBean.getListObject().size() == 0) {
                            ToastUtil.show(mContext, "未查到该商品的销货记录无法登记流出");
                        } else {
                            setListDialog(fillInSpDetialBean.getListObject());
                        }
                    } else {
                        ToastUtil.show(mContext, "未查到该商品的销货记录无法登记流出");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("json error", ex.toString());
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


    }

    /**
     * Shows sales records in a RecyclerView inside an AlertDialog; the dialog is shown first and
     * the adapter attached after, and a row click copies that record into the form and closes the
     * dialog.
     */
    private void setListDialog(List<OutFlowRecordBean.ListObjectBean> xs){
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        // The inflated layout's root must be a RecyclerView for this cast to hold.
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.dialog_xh_record,null);
        AlertDialog dialog = b.setTitle("请单击选择销货记录").setView(recyclerView).show();
        // Both the row binder and its click listener index into xs by position, so the list passed
        // in must stay unchanged while the dialog is open.
        BaseCommonAdapter adapter = new BaseCommonAdapter(xs, R.layout.item_xh_record_dialog) {
            @Override
            public void setViews(MyViewHolder holder, final int position) {
                holder.setText(R.id.xh_item_name,""+xs.get(position).getMdsename());
                holder.setText(R.id.xh_item_fxs,"分销商："+xs.get(position).getSupplyenter());
                // Only the first 10 characters are shown, which is the length of a "yyyy-MM-dd"
                // date, so any time part after it is dropped. Shorter values are shown whole, and a
                // missing one as empty.
                String lotnumber = xs.get(position).getLotnumber();
                holder.setText(R.id.xh_item_date,"生产日期："+(lotnumber == null ? "" : lotnumber.length()>10?lotnumber.substring(0,10):lotnumber));
                holder.setText(R.id.xh_item_count,"销货数量："+xs.get(position).getQuan()+"");
                // The listener captures dialog, which is already shown, so dismissing it ends the
                // pick.
                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        food_outflow_record_name.setText(xs.get(position).getMdsename());
                        // createtime is cut to 10 characters in the same way as lotnumber above,
                        // so "yyyy-MM-dd HH:mm:ss" fills the field as "yyyy-MM-dd".
                        String creattime = xs.get(position).getCreatetime();
                        food_outflow_record_xhrq.setText(creattime.length()>10?creattime.substring(0,10):creattime);
                        food_outflow_record_lcqyno.setText(xs.get(position).getRegno());
                        // supplyenter, shown in the row as the distributor, becomes the outflow
                        // enterprise, while entername goes to the destination enterprise.
                        food_outflow_record_lcqy.setText(xs.get(position).getSupplyenter());
                        food_outflow_record_qxqy.setText(xs.get(position).getEntername());
                        dialog.dismiss();
                    }
                });
            }
        };

        // Divider and layout manager are set after the dialog is already on screen; the rows
        // appear once the adapter is attached.
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_outflow_record;
    }

    @Override
    public void initView() {
        x.view().inject(this);
        setProgressDialog();
        // The shared picker builder must exist before any click handler runs.
        builder = new AlertDialog.Builder(mContext);
        // ImageUtil.mPopupWindow is static; clearing it here lets onBackPressed tell whether a
        // photo popup is open on this screen.
        ImageUtil.mPopupWindow = null; // 照片选择框
        xdjlList = new ArrayList<>();
        xdjl_image = new ArrayList<>();

        // A serialized bean extra switches the whole screen into modify mode; without it the form
        // starts empty for a new record.
        LT_OutflowFoodEntity.ListObjectBean bean = (LT_OutflowFoodEntity.ListObjectBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            isModify = true;
            id = bean.getId();
            ccwb_common_title_bar_tv_title.setText("流出登记详情");
            food_outflow_record_commit_text.setText("修改");
            // The search button is hidden and the barcode and name are locked, so an edited record
            // keeps its product while other fields stay editable.
            food_outflow_record_code_search.setVisibility(View.GONE);
            food_outflow_record_code.setText(bean.getBarcode());//商品编码
            food_outflow_record_code.setEnabled(false);
            food_outflow_record_name.setText(bean.getCustomname());//商品名称
            food_outflow_record_name.setEnabled(false);
            food_outflow_record_province.setText(bean.getToprovince());//流向省份
            food_outflow_record_pc.setText(bean.getBatchno());//批次
            // Keeps the text before the first space, so "yyyy-MM-dd HH:mm:ss" becomes
            // "yyyy-MM-dd"; an empty or null regdate gives an empty field.
            food_outflow_record_lcrq.setText(TextUtils.isEmpty(bean.getRegdate()) ? "" : bean.getRegdate().split(" ")[0]);//登记日期
            food_outflow_record_lcqy.setText(bean.getEnterprise());//登记企业名称
            food_outflow_record_weight.setText(bean.getOutweight() + "");//重量
            food_outflow_record_qxqy.setText(bean.getToenterprise());
            food_outflow_record_lclk.setText(bean.getColdstorage());//流出冷库
            food_outflow_record_qxlk.setText(bean.getTocoldstorage());//去向冷库
            food_outflow_record_lclkqy.setText(bean.getColdstorageenterprise());//流出企业名称
            food_outflow_record_qxlkqy.setText(bean.getTocoldstorageenterprise());

            food_outflow_record_jydh.setText(bean.getOrderno());//检验单号
            food_outflow_record_lcqyno.setText(bean.getRegno());//企业信用代码
            // The bean's lotnumber goes into the sales date field, the same field commit and
            // modify send as lotnumber.
            food_outflow_record_xhrq.setText(bean.getLotnumber());//销货日期
            food_outflow_record_ssqy.setText(bean.getCommodityname());
            food_lt_edt_xdjl.setText(bean.getDisinfectno());//消毒记录编号

            // The stored value is a comma-joined list of server paths, the same format commit and
            // modify send.
            String pic = bean.getDisinfectpicpath();//消毒记录照片
            if (!StringUtils.isEmpty(pic)) {
                List<String> pic_list = new ArrayList<>();
                List<String> pic_image = new ArrayList<>();
                // Example: "a.jpg, b.jpg" loses its spaces and splits into a.jpg and b.jpg; the
                // grid gets SystemConfig.HTTP0 plus transPicpath of each, while xdjl_image keeps
                // the bare names to send back.
                if (pic.contains(",")) {
                    pic_image = Arrays.asList(pic.replace(" ", "").split(","));
                    if (pic_image.size() > 0) {
                        for (int i = 0; i < pic_image.size(); i++) {
                            pic_list.add(SystemConfig.HTTP0 + StringTool.transPicpath(pic_image.get(i)));
                        }
                        xdjlList.addAll(pic_list);
                        xdjl_image.addAll(pic_image);
                    }
                } else {
                    // A single path with no comma goes into both lists unchanged.
                    pic_image.add(pic);
                    xdjlList.addAll(pic_image);
                    xdjl_image.addAll(pic_image);
                }

            }
            // In modify mode the order number list is fetched at once for the barcode shown, since
            // the search button that would trigger it is hidden.
            getDhs();
        } else {
            isModify = false;
            if (SystemConfig.EVN == 6) {
                ccwb_common_title_bar_tv_title.setText("流出江西");
            } else {
                ccwb_common_title_bar_tv_title.setText("流出登记");
            }
            food_outflow_record_commit_text.setText("提交");
            food_outflow_record_lcqy.setText(SystemUtils.getSharedPreferences(mContext, "username"));//登记企业
        }

        // Returning false leaves every editor action to the default handling, so the keyboard
        // action does not start a search.
        food_outflow_record_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return false;
            }
        });

        food_outflow_record_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on each change to the weight text, so whatever is sent as outweight has
                // passed through EditTextUtil.keepTwoDecimals.
                EditTextUtil.keepTwoDecimals(food_outflow_record_weight, 10);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 消毒记录照片
        xdjlImageAdapter = new ImagePickerAdapter(this, 4);
        zj_xdjl_rv.setAdapter(xdjlImageAdapter);
        xdjlImageAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View v, int pos) {
                // Marks the photo list, then asks for camera permission; request code 600 lets
                // onActivityResult add the picked image to xdjlList.
                imgTag = 5; // 照片标志码
                showAll(600);
            }
        });
        xdjlImageAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is the grid index, which matches xdjlList; initdelete applies it to
                // both photo lists.
                initdelete(position); // 删除照片提示框
            }
        });

        // Only loaded photos exist at this point, so an edited record fills the grid once here.
        if (bean != null && xdjlList.size() > 0) {
            xdjlImageAdapter.setImages(xdjlList);
        }


        initDatePicker();
        // One progress dialog covers the startup requests; each of them calls closeProgressDialog
        // when it finishes, whether it succeeded or failed.
        openProgressDialog();
        getProvinces();
        // The storages list is needed only when the cold store is picked from it, that is, when
        // SystemConfig.EVN is not 6.
        if (SystemConfig.EVN != 6) {
            getStorages();
        }
        StringTool.updateLabelTextView(this, new int[]{R.id.food_outflow_record_name_tv, R.id.food_outflow_record_xhrq_tv,
                R.id.food_outflow_record_code_tv, R.id.food_outflow_record_jydh_tv, R.id.food_outflow_record_pc_tv, R.id.food_outflow_record_weight_tv,
                R.id.food_outflow_record_province_tv, R.id.food_outflow_record_lcqy_tv, R.id.food_outflow_record_lcqyno_tv,
                R.id.food_outflow_record_qxqy_tv, R.id.food_outflow_record_lclk_tv,
                R.id.food_outflow_record_lclkqy_tv, R.id.food_outflow_record_qxlk_tv, R.id.food_outflow_record_qxlkqy_tv});

    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open photo popup and clears the static reference; only a
        // later press leaves the screen.
        if (ImageUtil.mPopupWindow != null) {
            ImageUtil.mPopupWindow.dismiss();
            ImageUtil.mPopupWindow = null;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Posts the edited form as an update under the record's id. Unlike commit it runs no field
     * check before posting, and it closes the screen only when the server reply's flag is set.
     */
    private void modify() {
        openProgressDialog();
        RequestParams params = new RequestParams(SystemConfig.URL.OUTFLOW_UPDATE);
        // The userkey goes both in the Authorization header and as a parameter.
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("customname", food_outflow_record_name.getText().toString());
        // specification, productname and producttype are sent as the fixed text "12", not read
        // from the form.
        params.addParameter("specification", "12");
        params.addParameter("productname", "12");
        params.addParameter("producttype", "12");
        params.addParameter("orderno", food_outflow_record_jydh.getText().toString());
        params.addParameter("batchno", food_outflow_record_pc.getText().toString());
        params.addParameter("outweight", food_outflow_record_weight.getText().toString());
        params.addParameter("toprovince", food_outflow_record_province.getText().toString());
        params.addParameter("enterprise", food_outflow_record_lcqy.getText().toString());
        params.addParameter("coldstorage", food_outflow_record_lclk.getText().toString());
        params.addParameter("coldstorageenterprise", food_outflow_record_lclkqy.getText().toString());
        params.addParameter("toenterprise", food_outflow_record_qxqy.getText().toString());
        params.addParameter("tocoldstorage", food_outflow_record_qxlk.getText().toString());
        params.addParameter("tocoldstorageenterprise", food_outflow_record_qxlkqy.getText().toString());
        params.addParameter("barcode", food_outflow_record_code.getText().toString());
        params.addParameter("id", id);
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("username", SystemUtils.getSharedPreferences(getApplicationContext(), "username"));
        params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
        params.addParameter("regno", food_outflow_record_lcqyno.getText().toString());
        params.addParameter("lotnumber", food_outflow_record_xhrq.getText().toString());
        params.addParameter("regdate", food_outflow_record_lcrq.getText().toString());//登记日期
        params.addParameter("commodityname", food_outflow_record_ssqy.getText().toString());
        // 消毒记录照片
        if (xdjl_image != null && xdjl_image.size() > 0) {
            StringBuilder paths1 = new StringBuilder();
            for (int i = 0; i < xdjl_image.size(); i++) {
                paths1.append(xdjl_image.get(i));
                if (i != (xdjl_image.size() - 1)) {
                    paths1.append(",");
                }
            }
            xdjlpicpath = paths1.toString();
        }
        params.addBodyParameter("disinfectno", food_lt_edt_xdjl.getText().toString());//消毒记录编号
        params.addBodyParameter("disinfectpicpath", xdjlpicpath);//消毒记录照片路径
        LogUtil.e("params", params.getUri());
        // onError only logs, so the screen stays open; onFinished closes the progress dialog after
        // success, error or cancel alike.
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean arg1) {
                Log.d("json onError", String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onFinished() {
                closeProgressDialog();
            }

            @Override
            public void onSuccess(String json) {
                LogUtil.e("json commit", json);
                BaseEntity baseEntity = JSONHelper.getObject(json, BaseEntity.class);
                // On success the screen closes; otherwise the server's errMessage is shown and the
                // form stays for another try.
                if (baseEntity.isTerminalExistFlag()) {
                    ToastUtil.show(mContext, "修改成功");
                    finish();
                } else {
                    ToastUtil.show(mContext, baseEntity.getErrMessage());
                }
            }
        });
    }

    /**
     * Creates a new record from the form. It checks only that lcqyno is not empty, then posts the
     * same fields as modify, plus coldstoreid from the cold storage list screen.
     */
    private void commit() {

        if (food_outflow_record_lcqyno.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入去向企业信用代码", Toast.LENGTH_SHORT).show();
        } else {
            openProgressDialog();
            RequestParams params = new RequestParams(SystemConfig.URL.OUTFLOW_SAVE);
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("customname", food_outflow_record_name.getText().toString());
            params.addParameter("specification", "12");
            params.addParameter("productname", "12");
            params.addParameter("producttype", "12");
            params.addParameter("orderno", food_outflow_record_jydh.getText().toString());
            params.addParameter("batchno", food_outflow_record_pc.getText().toString());
            params.addParameter("outweight", food_outflow_record_weight.getText().toString());
            params.addParameter("toprovince", food_outflow_record_province.getText().toString());
            params.addParameter("enterprise", food_outflow_record_lcqy.getText().toString());
            params.addParameter("coldstorage", food_outflow_record_lclk.getText().toString());
            params.addParameter("coldstorageenterprise", food_outflow_record_lclkqy.getText().toString());
            params.addParameter("coldstoreid", coldstoreid);
            params.addParameter("toenterprise", food_outflow_record_qxqy.getText().toString());
            params.addParameter("tocoldstorage", food_outflow_record_qxlk.getText().toString());
            params.addParameter("tocoldstorageenterprise", food_outflow_record_qxlkqy.getText().toString());
            params.addParameter("barcode", food_outflow_record_code.getText().toString());
            // id is sent empty here, while modify sends the bean's id.
            params.addParameter("id", "");
            params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("username", SystemUtils.getSharedPreferences(getApplicationContext(), "username"));
            params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
            params.addParameter("regno", food_outflow_record_lcqyno.getText().toString());
            params.addParameter("lotnumber", food_outflow_record_xhrq.getText().toString());
            params.addParameter("regdate", food_outflow_record_lcrq.getText().toString());//登记日期
            params.addParameter("commodityname", food_outflow_record_ssqy.getText().toString());
            // 消毒记录照片
            if (xdjl_image != null && xdjl_image.size() > 0) {
                StringBuilder paths = new StringBuilder();
                for (int i = 0; i < xdjl_image.size(); i++) {
                    paths.append(xdjl_image.get(i));
                    if (i != (xdjl_image.size() - 1)) {
                        paths.append(",");
                    }
                }
                xdjlpicpath = paths.toString();
            }
            params.addBodyParameter("disinfectno", food_lt_edt_xdjl.getText().toString());//消毒记录编号
            params.addBodyParameter("disinfectpicpath", xdjlpicpath);//消毒记录照片路径
            LogUtil.e("params", params.getUri());
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onError(Throwable ex, boolean arg1) {
                    Log.d("json onError", String.valueOf(ex.getMessage()));
                }

                @Override
                public void onCancelled(CancelledException arg0) {
                }

                @Override
                public void onFinished() {
                    closeProgressDialog();
                }

                @Override
                public void onSuccess(String json) {
                    LogUtil.e("json commit", json);
                    BaseEntity baseEntity = JSONHelper.getObject(json, BaseEntity.class);
                    if (baseEntity.isTerminalExistFlag()) {
                        ToastUtil.show(mContext, "提交成功");
                        finish();
                    } else {
                        ToastUtil.show(mContext, baseEntity.getErrMessage());
                    }
                }
            });
        }
    }

    /**
     * Fetches order and batch numbers for the barcode currently typed, sending whatever text is
     * there. Only a flagged, non-empty reply replaces dhs and batchnos, so any other reply keeps
     * the earlier arrays.
     */
    private void getDhs() {
        RequestParams params = new RequestParams(SystemConfig.URL.GETSSIQBYID);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("barcode", food_outflow_record_code.getText().toString());//商品编码
        LogUtil.e("params", params.getUri());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean arg1) {
                Log.d("json onError", String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onFinished() {
                // Calls closeProgressDialog like the startup requests, so when this runs alongside
                // them any of them may close the shared dialog first.
                closeProgressDialog();
            }

            @Override
            public void onSuccess(String json) {
                LogUtil.e("json getDhs", json);
                LT_JYDListEntity getListEntity = JSONHelper.getObject(json, LT_JYDListEntity.class);
                if (getListEntity.isTerminalExistFlag()) {
                    if (getListEntity.getListObject() != null && getListEntity.getListObject().size() > 0) {
                        // Both arrays take the list size, so every index of dhs has a matching
                        // batchno.
                        dhs = new String[getListEntity.getListObject().size()];
                        batchnos = new String[getListEntity.getListObject().size()];
                        for (int i = 0; i < getListEntity.getListObject().size(); i++) {
                            dhs[i] = getListEntity.getListObject().get(i).getOrderno();
                            batchnos[i] = getListEntity.getListObject().get(i).getBatchno();
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the user's cold stores with a GET and keeps only each lkname for the picker; an unset
     * flag shows the server's errMessage instead.
     */
    private void getStorages() {
        RequestParams params = new RequestParams(SystemConfig.URL.COLD_STORAGES);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("params", params.getUri());
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean arg1) {
                Log.d("json onError", String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onFinished() {
                closeProgressDialog();
            }

            @Override
            public void onSuccess(String json) {
                LogUtil.e("json getStorages", json);
                LT_ColdStorageByUserEntity entity = JSONHelper.getObject(json, LT_ColdStorageByUserEntity.class);
                if (entity.isTerminalExistFlag()) {
                    if (entity.getListObject() != null && entity.getListObject().size() > 0) {
                        storages = new String[entity.getListObject().size()];
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            storages[i] = entity.getListObject().get(i).getLkname();
                        }
                    }
                } else {
                    ToastUtil.show(mContext, entity.getErrMessage());
                }
            }
        });
    }

    /**
     * Loads the province dictionary by sending dvalue "province" and keeps each dname; the picker
     * lists them in reply order.
     */
    private void getProvinces() {
        RequestParams params = new RequestParams(SystemConfig.URL.PORT_PROVICE);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("dvalue", "province");
        params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("params", params.getUri());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean arg1) {
                // Logs ex.toString(), which also carries the exception class, where the other
                // handlers log only the message.
                Log.d("json onError", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onFinished() {
                closeProgressDialog();
            }

            @Override
            public void onSuccess(String json) {
                LogUtil.e("json getProvinces", json);
                LT_ProviceEntity entity = JSONHelper.getObject(json, LT_ProviceEntity.class);
                if (entity.isTerminalExistFlag()) {
                    if (entity.getDict() != null && entity.getDict().size() > 0) {
                        provinces = new String[entity.getDict().size()];
                        for (int i = 0; i < entity.getDict().size(); i++) {
                            provinces[i] = entity.getDict().get(i).getDname();
                        }
                    }
                } else {
                    ToastUtil.show(mContext, entity.getErrMessage());
                }
            }
        });
    }

    /**
     * 初始化DatePicker
     */
    private void initDatePicker() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Arguments are day, month and year of the first selectable day, then of the last.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);// 设置日期范围
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral button acts as confirm and the negative one as cancel; their listeners are
        // fields, already initialised when the activity was constructed, so they are set before
        // initView calls this.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
    }

    // 日期选择关闭按钮事件
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    // 显示日期类型
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        // Opens the shared date picker whatever view it is attached to; the single switch case
        // adds nothing to that.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_outflow_record_lcrq_btn:// 登记日期
                    break;
            }
            datePickerDialog.show();
        }
    };

    // 日期选择确定后事件
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The confirmed date is written as yyyy-MM-dd, the text later sent as regdate.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = datePickerDialog.getFormattedDate(sdf);

            food_outflow_record_lcrq.setText(time);// 登记日期

            datePickerDialog.dismiss();
        }
    };

    /**
     * 下面方法处理从其他界面传回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result code 500 both come from the cold storage list screen; its name, regno
        // as a tag, company and coldstoreid fill the outflow cold store fields.
        if (requestCode == 500 && resultCode == 500) {
            if (data != null) {
                food_outflow_record_lclk.setText(data.getStringExtra("name"));
                food_outflow_record_lclk.setTag(data.getStringExtra("regno"));
                food_outflow_record_lclkqy.setText(data.getStringExtra("company"));
                coldstoreid = data.getStringExtra("coldstoreid");
            }
        } else if (resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
            String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            // 压缩
            int width = 480;
            int height = 800;
            // Only the first selected image is used; it is scaled for 480 by 800 and saved under
            // FILERESOURCES with a name built from the current time to the second.
            Bitmap b = ImageUtil.getSmallBitmap(path.get(0), width, height);

            ImageUtil.savaImage(this, b, strImgPath + fileName);
            String imagePath = strImgPath + fileName;
            // Only request code 600 adds the photo to the grid list, but the upload runs for any
            // image result; uploadPic then drops a reply whose path is not in xdjlList.
            if (requestCode == 600) {
                xdjlList.add(imagePath);
                xdjlImageAdapter.setImages(xdjlList);
            }
            uploadPic(imagePath);
        }
    }

    /**
     * 删除照片提示框
     */
    private void initdelete(final int position) {
        //删除
        new TUIKitDialog(this)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要删除么？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both photo lists change only for imgTag 5, which is the only value this
                        // class assigns.
                        if (imgTag == 5) {
                            // xdjl_image loses the entry only when it has that index, because a
                            // photo still uploading is in xdjlList but not yet in xdjl_image;
                            // xdjlList is then cut at the position and the grid redrawn.
                            if (position < xdjl_image.size()) {
                                xdjl_image.remove(position);
                            }
                            xdjlList.remove(position);
                            xdjlImageAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .show();
    }

    /**
     * 图片权限
     */
    private void showAll(final int code) {
        // Camera permission gates the picker; on denial nothing happens and the grid stays as it
        // was.
        checkpressmision(new String[]{Manifest.permission.CAMERA}, new CustomActivity.PermissionListener() {
            @Override
            public void onGranted() {
                showImage(code);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }

    /**
     * 获取图片
     */
    private void showImage(int code) {
        // The request code passed in comes back to onActivityResult, where 600 routes the picked
        // image into the photo grid.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, code);
    }


    private void setProgressDialog() {
        // Cancelable, so the user can dismiss it with back; the upload callbacks still run
        // afterwards.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Uploads one saved photo as the multipart field file_upload and records the returned server
     * path. Each call gets its own callback object with its own uploaded flag, so concurrent
     * uploads keep their outcomes apart.
     */
    private void uploadPic(String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            // Set only once a server path has been added to xdjl_image.
            private boolean uploaded;

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog closes before the reply is checked, so it goes away for dropped and
                // failed replies too.
                progressDialog.cancel();
                // A reply for a picture deleted before it arrived is dropped.
                if (!xdjlList.contains(path)) {
                    return;
                }
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // The reply's msg is taken as the server path. An empty msg shows no
                        // toast, and a null one throws into the catch below; in both cases
                        // uploaded stays false.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            if (imgTag == 5) {
                                xdjl_image.add(imageUploadEntity.getMsg());
                                uploaded = true;
                            }
                            Toast.makeText(LT_ColdchainOutflowRecordActivity.this, "上传成功",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LT_ColdchainOutflowRecordActivity.this, "上传失败",
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();

            }

            @Override
            public void onCancelled(CancelledException cex) {


            }

            // Runs after success, error or cancel, so this is where a preview whose upload
            // produced no server path is removed; remove returns false for a path already deleted,
            // and then the grid is left alone.
            @Override
            public void onFinished() {
                // A picture that got no server path leaves the grid again.
                if (!uploaded && xdjlList.remove(path)) {
                    xdjlImageAdapter.setImages(xdjlList);
                }
            }
        });
    }

}
