/*
 * Drives an on-site food production inspection checklist: it fills the form from the company
 * record passed in the intent, shows grouped check items in an expandable list, and submits the
 * filled sheet to the server. onCreate runs initView, initDate, setView, iniEvent and
 * initImgAdapter in that order. Each step relies on fields set by the one before, such as the item
 * map, the footer views and the image path list. A text watcher reads selection counts from the
 * adapter to pick the inspection and handling results. commit later sends those results with the
 * other form fields. Picked photos are scaled, date-stamped and saved on a background thread, and
 * their paths fill a three-column image grid.
 */
package cn.mellavan.cybiz.app.ui.zjzc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.score.Enterinfo;
import cn.mellavan.cybiz.app.common.entity.zjzc.BaseParamBean;
import cn.mellavan.cybiz.app.common.entity.zjzc.JianDuBean;
import cn.mellavan.cybiz.app.common.widget.BaseParm;
import cn.mellavan.cybiz.app.common.widget.MyExpandbleListView;
import cn.mellavan.cybiz.app.common.widget.MyGroupClickListner;
import cn.mellavan.cybiz.app.ui.adapter.JianDuExpandbleAdapter;
import cn.mellavan.cybiz.app.utils.DateUtil;
import cn.mellavan.cybiz.app.utils.MyHttpUtil;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

/**
 * Handles every click on this screen through onClick, which tells the views apart by id.
 */
public class FoodProduceCheckPointActivity extends Activity implements View.OnClickListener {
    public static final String secret_key = "YOUR_SECRET_KEY";
    private MyExpandbleListView listView;
    private JianDuExpandbleAdapter adapter;
    private Button print_btn,commit_button;
    private EditText note_name_edt, note_address_edt, note_lxr_edt,
            note_lxfs_edt,
            note_licno_edt,
            note_checkcount_edt,
            note_jcdw_edt,
            note_jcsj_edt,
            note_jczxm_edt,
            note_zdcount_edt,
            note_zdxuhao_edt,
            note_zdwtxcount_edt,
            note_zdwtxxuhao_edt,
            note_ybcount_edt,
            note_ybxuhao_edt,
            note_ybwtxcount_edt,
            note_ybwtxxuhao_edt,
            title_lxr_edt,
            title_lxfs_edt,
            title_xkzbh_edt,
            title_jccs_edt,
            title_address_edt,
            note_shuom_edt,
            note_zfry_edt,
            note_zfsj_edt,
            note_dwyj_edt,
            note_frfzr_edt,
            note_dwsj_edt,
            enterprise_name_edt,
            jiandutip_other;
    /**
     * Group titles from a string array resource; setView hands them to the adapter together with
     * map, so index i here names group i of map.
     */
    private String[] headerStrings;//头部数组
    private String[] item_array;
    private Intent intent;
    /**
     * Keyed by group index 0 to 8; each value is that group's check items, built once by
     * addItemtoMap during initDate and then passed to the adapter.
     */
    private HashMap<Integer, ArrayList<JianDuBean>> map = new HashMap<>();
    /**
     * Counts read from the adapter's selection tally: failed key items, failed ordinary items,
     * checked key items and checked ordinary items. Both the text watcher and the submit check
     * refresh them.
     */
    private int zdx_wt, normal_wt, zdx, normal;
    // 检查记录、处理结果控件
    private RadioGroup jcjg_group, cljg_group;
    private RadioButton jcjg_RadioButton_one, jcjg_RadioButton_two, jcjg_RadioButton_three,
            cljg_RadioButton_one, cljg_RadioButton_two, cljg_RadioButton_three;
    /**
     * Inspection result and handling result text, set only by the text watcher and sent as
     * reportresult and handresult on submit.
     */
    private String jcjg, cljg;
    private Enterinfo enterinfo;
    private Button loadinfo_btn;
    private TextView table_name_tv, table_tipone_tv, table_tiptwo_tv;
    private TextView bianhao_tv;
    /**
     * Count and serial-number fields of the summary section, filled in initView and passed to the
     * adapter's constructor.
     */
    private ArrayList<EditText> editText_lisTexts = new ArrayList<>();
    private Resources resources;
    private Context mContext;
    String result = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first because it reads the intent and looks up views. initDate must
        // come before setView because the adapter is built from map. setView must come before
        // iniEvent and initImgAdapter because it assigns tv_add_img and mRecyclerView from the
        // footer.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_produce_check_point);
        mContext = this;
        intent = getIntent();
        initView();
        initDate();
        setView();
        iniEvent();
        initImgAdapter();
    }

    /**
     * Binds each stored image path to a grid cell by loading it with xUtils' image loader. The
     * adapter shares the mAddImgPath list, so adding to that list and calling notifyDataSetChanged
     * shows new photos.
     */
    private void initImgAdapter() {
        mImgAdapter = new CommonAdapter<String>(mContext, com.gallerix.y_15_self_check.R.layout.food_cy_img, mAddImgPath) {
            @Override
            protected void convert(ViewHolder holder, String imagePath, int position) {
                ImageView imageView = (ImageView) holder.getView(com.gallerix.y_15_self_check.R.id.img_add);
                x.image().bind(imageView, imagePath);
            }
        };
        // Three columns per row in the photo grid.
        GridLayoutManager rightManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(rightManager);
        mRecyclerView.setAdapter(mImgAdapter);
    }

    private void iniEvent() {
        commit_button.setOnClickListener(this);
        note_zfsj_edt.setOnClickListener(this);
        note_jcsj_edt.setOnClickListener(this);
        note_dwsj_edt.setOnClickListener(this);
        tv_add_img.setOnClickListener(this);
        // A custom group click listener is set on the list; the groups themselves are all expanded
        // in setView.
        listView.setOnGroupClickListener(new MyGroupClickListner());
    }

    private void setView() {
        // The header and the footer are inflated without a parent. The footer holds the tip texts,
        // the extra remark field, the add-photo button and the photo grid.
        View layout = LayoutInflater.from(this).inflate(R.layout.jiandu_header, null);
        listView.setGroupIndicator(null);
        View footView = LayoutInflater.from(this).inflate(R.layout.jiandu_tip, null);
        // The footer views must be looked up before anything uses tv_add_img or mRecyclerView.
        initTip(footView);
        listView.addFooterView(footView);
        listView.addHeaderView(layout);
        // The adapter gets the group titles, the item map and the summary fields, so it can show
        // the items and report selection counts and results later.
        adapter = new JianDuExpandbleAdapter(headerStrings, map, this, editText_lisTexts);
        listView.setAdapter(adapter);
        // Only the key-item count field carries the watcher, so the results are recalculated
        // whenever that field's text changes.
        note_zdcount_edt.addTextChangedListener(getTextWatcher());
        // Every group is expanded up front so all check items show without tapping.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * Builds the watcher that turns the current failure counts into the matching inspection result
     * and handling result radio choices.
     */
    private TextWatcher getTextWatcher() {

        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This local map shadows the item map field; it holds the adapter's counts under
                // the keys imp_bhg, nor_bhg, import and normal.
                HashMap<String, Integer> map = adapter.getSelectCount();
                if (map != null) {
                    zdx_wt = map.get("imp_bhg");
                    normal_wt = map.get("nor_bhg");
                    zdx = map.get("import");
                    normal = map.get("normal");
                    // The three checks below are not exclusive, so the last one that matches wins.
                    // For example, 1 failed key item and 3 failed ordinary items first select the
                    // second option, and the third check then replaces it with the third.
                    if (zdx_wt == 0 && normal_wt == 0) {
                        jcjg_RadioButton_one.setChecked(true);
                        cljg_RadioButton_one.setChecked(true);
                        jcjg = "符合";
                        cljg = "通过";
                    }
                    // Between 1 and 7 failed ordinary items with no failed key item gives
                    // "basically compliant" with a written deadline for correction.
                    if (normal_wt > 0 && normal_wt < 8) {
                        jcjg_RadioButton_two.setChecked(true);
                        cljg_RadioButton_two.setChecked(true);
                        jcjg = "基本符合";
                        cljg = "书面限期整改";
                    }
                    // Any failed key item, or 8 or more failed ordinary items, gives
                    // "non-compliant" with an order to stop production at once.
                    if (zdx_wt >= 1 || normal_wt >= 8) {
                        jcjg_RadioButton_three.setChecked(true);
                        cljg_RadioButton_three.setChecked(true);
                        jcjg = "不符合";
                        cljg = "食品生产经营者立即停止食品生产经营活动 ";
                    }
                }
            }
        };
        return mTextWatcher;
    }

    /**
     * 页脚说明文字
     */
    TextView tip_one_tv, tip_two_tv, tip_three_tv, tip_four_tv, tip_five_tv;

    /**
     * Looks up the footer views, including the add-photo button and the photo grid, and fills the
     * five fixed explanation lines.
     */
    private void initTip(View footView) {
        tip_one_tv = (TextView) footView.findViewById(R.id.jiandutip_one);
        tip_two_tv = (TextView) footView.findViewById(R.id.jiandutip_two);
        tip_three_tv = (TextView) footView.findViewById(R.id.jiandutip_three);
        tip_four_tv = (TextView) footView.findViewById(R.id.jiandutip_four);
        tip_five_tv = (TextView) footView.findViewById(R.id.jiandutip_five);
        jiandutip_other = (EditText) footView.findViewById(R.id.jiandutip_other);
        tv_add_img = (TextView) footView.findViewById(R.id.tv_add_img);
        mRecyclerView = (RecyclerView) footView.findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);
        tip_one_tv.setText("说明：1.上表中打*号的为重点项，其他为一般项。");
        tip_two_tv.setText("2．每次检查抽查重点项不少于10个，总检查项目不少于20个。");
        tip_three_tv
                .setText("3．上表中除1.7、3.4、3.5、3.6项以及2.1项中关于“食品相关产品”的检查部分，其他项目均适用于食品添加剂生产者。");
        tip_four_tv
                .setText("4．对食品添加剂生产者每次检查，还需检查第9项，对食品生产者的检查不需检查第9项。");
        tip_five_tv.setText("5．如果检查项目存在合理缺项，该项无需勾选“是或否”，并在备注中说明，不计入不符合项数。 ");
    }

    /**
     * 将 item_array[start..end] 加入第 position 组，start_lable 中的序号标为重点项（*）
     */
    private void addItemtoMap(int start, int end, int position, int[] start_lable) {
        // Builds one group's items from item_array indices start to end, both included.
        ArrayList<JianDuBean> list = new ArrayList<>();
        // i walks the resource array while x counts from 1 inside the group; x becomes the item's
        // visible number after the group number.
        for (int i = start, x = 1; i <= end; i++, x++) {
            boolean flage = false;
            for (int j = 0; j < start_lable.length; j++) {
                // start_lable holds zero-based positions within the group, hence x - 1. For
                // example, addItemtoMap(0, 6, 0, {1, 2}) gives 1.1, *1.2, *1.3, 1.4, 1.5, 1.6 and
                // 1.7.
                if (x - 1 == start_lable[j]) {
                    flage = true;
                    break;
                }
            }
            if (flage) {
                // Key items get a leading asterisk in their code, which the header text explains.
                list.add(new JianDuBean("*" + (position + 1) + "." + x, item_array[i], "true", "", "3"));
            } else {
                list.add(new JianDuBean((position + 1) + "." + x, item_array[i], "true", "", "3"));
            }
        }
        // Calling this again for the same position replaces that group's list.
        map.put(position, list);
    }

    private void initDate() {
        // The image path list is created here, before initImgAdapter hands it to the grid adapter.
        if (ListUtils.isEmpty(mAddImgPath)) {
            mAddImgPath = new ArrayList<>();
        }
        resources = getResources();
        headerStrings = resources.getStringArray(com.gallerix.y_15_self_check.R.array.foodproduce_check_point_headarray);
        item_array = resources.getStringArray(com.gallerix.y_15_self_check.R.array.foodproduce_check_point_itemarray);

        // The nine calls below cover item_array indices 0 to 53 without gaps. Each call's position
        // matches a group title, and the arrays list which items in that group are key items.
        addItemtoMap(0, 6, 0, new int[]{1, 2});

        addItemtoMap(7, 9, 1, new int[]{0, 1, 2});
        addItemtoMap(10, 24, 2, new int[]{1, 2, 3, 4, 6, 7, 8, 13});
        addItemtoMap(25, 29, 3, new int[]{2, 3});
        addItemtoMap(30, 37, 4, new int[]{0, 1});
        addItemtoMap(38, 41, 5, new int[]{1, 2});
        addItemtoMap(42, 47, 6, new int[]{2, 4});
        addItemtoMap(48, 50, 7, new int[]{2});
        addItemtoMap(51, 53, 8, new int[]{0});
    }

    private void initView() {
        ((ScrollView) findViewById(R.id.this_layout)).smoothScrollTo(0, 0);
        // The company record arrives as a Parcelable under "bean". The calls below read it
        // directly, so this screen expects it to be present.
        enterinfo = intent.getParcelableExtra("bean");
        listView = (MyExpandbleListView) findViewById(R.id.foodsalecom_explistview);
        print_btn = (Button) findViewById(R.id.point_print);
        note_name_edt = (EditText) findViewById(R.id.note_name_edt);
        note_address_edt = (EditText) findViewById(R.id.note_address_edt);
        note_lxr_edt = (EditText) findViewById(R.id.note_lianxiren_edt);
        note_lxfs_edt = (EditText) findViewById(R.id.note_lxfs);
        note_licno_edt = (EditText) findViewById(R.id.note_xkzbh);
        note_checkcount_edt = (EditText) findViewById(R.id.note_checknum);
        note_jcdw_edt = (EditText) findViewById(R.id.note_jigou_edt);
        note_jcsj_edt = (EditText) findViewById(R.id.note_date_edt);
        note_jczxm_edt = (EditText) findViewById(R.id.note_tiaomu_edt);
        note_zdcount_edt = (EditText) findViewById(R.id.note_impornum_edt);
        note_zdxuhao_edt = (EditText) findViewById(R.id.note_imporxuhao_edt);
        note_zdwtxcount_edt = (EditText) findViewById(R.id.impor_wtcount_edt);
        note_zdwtxxuhao_edt = (EditText) findViewById(R.id.impor_wtxuhaos_edt);
        note_ybcount_edt = (EditText) findViewById(R.id.note_normalnum_edt);
        note_ybxuhao_edt = (EditText) findViewById(R.id.note_normalxuhao_edt);
        note_ybwtxcount_edt = (EditText) findViewById(R.id.note_normalcount_edt);
        note_ybwtxxuhao_edt = (EditText) findViewById(R.id.normal_wtxunhaos_edt);

        title_lxr_edt = (EditText) findViewById(R.id.title_lianxiren_edt);
        title_lxfs_edt = (EditText) findViewById(R.id.title_lxfs);
        title_xkzbh_edt = (EditText) findViewById(R.id.title_xkzbh);
        title_jccs_edt = (EditText) findViewById(R.id.title_checknum);
        title_address_edt = (EditText) findViewById(R.id.title_address_edt);
        // Title fields are filled from the company record. The inspection count field is filled by
        // BaseParm.getCheckNum using the company id.
        title_lxr_edt.setText(enterinfo.getFzr());
        title_lxfs_edt.setText(enterinfo.getPhone());
        title_xkzbh_edt.setText(enterinfo.getRegno());
        title_address_edt.setText(enterinfo.getAddr());
        BaseParm.getCheckNum(enterinfo.getId() + "", title_jccs_edt, this);
        // These nine summary fields go to the adapter in this order when setView builds it.
        editText_lisTexts.add(note_jczxm_edt);
        editText_lisTexts.add(note_zdcount_edt);
        editText_lisTexts.add(note_zdxuhao_edt);
        editText_lisTexts.add(note_zdwtxcount_edt);
        editText_lisTexts.add(note_zdwtxxuhao_edt);
        editText_lisTexts.add(note_ybcount_edt);
        editText_lisTexts.add(note_ybxuhao_edt);
        editText_lisTexts.add(note_ybwtxcount_edt);
        editText_lisTexts.add(note_ybwtxxuhao_edt);
        // 说明备注
        note_shuom_edt = (EditText) findViewById(R.id.note_shuom_edt);
        note_zfry_edt = (EditText) findViewById(R.id.note_zfry_edt);
        note_zfsj_edt = (EditText) findViewById(R.id.note_zfsj_edt);
        note_dwyj_edt = (EditText) findViewById(R.id.note_dwyj_edt);
        note_frfzr_edt = (EditText) findViewById(R.id.note_frfzr_edt);
        note_dwsj_edt = (EditText) findViewById(R.id.note_dwsj_edt);
        // 检查结果、处理结果
        jcjg_group = (RadioGroup) findViewById(R.id.note_jcjg_radiogp);
        cljg_group = (RadioGroup) findViewById(R.id.note_cljg_radiogp);
        jcjg_RadioButton_one = (RadioButton) findViewById(R.id.note_jcjg_radioone);
        jcjg_RadioButton_two = (RadioButton) findViewById(R.id.note_jcjg_radiotwo);
        jcjg_RadioButton_three = (RadioButton) findViewById(R.id.note_jcjg_radiothree);
        cljg_RadioButton_one = (RadioButton) findViewById(R.id.note_cljg_radione);
        cljg_RadioButton_two = (RadioButton) findViewById(R.id.note_cljg_radiotwo);
        cljg_RadioButton_three = (RadioButton) findViewById(R.id.note_cljg_radiothree);
        // 企业及生产加工场所名称
        enterprise_name_edt = (EditText) findViewById(R.id.enterprise_name_edt);
        loadinfo_btn = (Button) findViewById(R.id.load_info_btn);
        table_name_tv = (TextView) findViewById(R.id.table_name_tv);
        table_tipone_tv = (TextView) findViewById(R.id.table_tipone_tv);
        table_tiptwo_tv = (TextView) findViewById(R.id.table_tiptwo_tv);
        table_name_tv.setText("食品生产日常监督检查要点表");
        table_tipone_tv.setText("食品通用检查项目：重点项（*）21项，一般项30项，共51项。");
        table_tiptwo_tv.setText("食品添加剂通用检查项目：重点项（*）19项，一般项31项，共50项。");
        bianhao_tv = (TextView) findViewById(R.id.bianhao_tv);
        // The sheet number is loaded into bianhao_tv by the intent's "type" extra. commit later
        // takes the part after the colon in this text.
        MyHttpUtil.setBianhao(bianhao_tv, intent.getStringExtra("type"), mContext);

        note_name_edt.setText(enterinfo.getEntname());
        enterprise_name_edt.setText(enterinfo.getEntname());

        note_jcdw_edt.setText(enterinfo.getEntname());
        note_address_edt.setText(enterinfo.getAddr());
        note_lxr_edt.setText(enterinfo.getFzr());
        note_lxfs_edt.setText(enterinfo.getPhone());
        // The inspection, inspector-signature and company-signature dates start as today; tapping
        // these fields opens a date picker in onClick.
        note_jcsj_edt.setText(BaseParm.getYYMMDD());
        note_zfsj_edt.setText(BaseParm.getYYMMDD());
        note_dwsj_edt.setText(BaseParm.getYYMMDD());
        // The licence number is looked up by company id and written into both the body field and
        // the title field.
        MyHttpUtil.getLicno(null, note_licno_edt, enterinfo.getId() + "", mContext);
        MyHttpUtil.getLicno(null, title_xkzbh_edt, enterinfo.getId() + "", mContext);
        // The submit button is found here, before iniEvent attaches its click listener.
        commit_button = (Button) findViewById(R.id.point_commit);
        BaseParm.getCheckNum(enterinfo.getId() + "", note_checkcount_edt, this);
    }


    /**
     * Stays true until the server confirms a save. After that, further taps on submit only show
     * the duplicate-submit message.
     */
    protected boolean button_flage = true;

    @Override
    public void onClick(View v) {
        if (v != null) {
            int currentId = v.getId();
            if (currentId == R.id.point_commit) {
                if (button_flage) {
                    boolean flage = true;
                    //=========提交时必填项的验证=========//
                    ArrayList<EditText> editTexts_list = new ArrayList<>();
                    // Required fields are checked in this order; the first empty one stops the
                    // submit with a single message.
                    editTexts_list.add(note_jcsj_edt);
                    editTexts_list.add(note_address_edt);
                    editTexts_list.add(note_name_edt);
                    editTexts_list.add(note_lxfs_edt);
                    editTexts_list.add(note_licno_edt);
                    editTexts_list.add(note_checkcount_edt);
                    for (int i = 0; i < editTexts_list.size(); i++) {
                        boolean value = TextUtils.isEmpty(editTexts_list.get(i).getText().toString());
                        if (value) {
                            Toast.makeText(getApplicationContext(), "您有必填项目未选择，红色边框为必填项目！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    //==========重点项检查数目不小于10项，总检查项目不少于20个==========//
                    if (flage) {
                        // Enforces the sheet's rule of at least 10 checked key items and at least
                        // 20 checked items in total. For example, 12 key and 5 ordinary items give
                        // 17 in total and are rejected.
                        HashMap<String, Integer> map = adapter.getSelectCount();
                        if (map != null) {
                            zdx_wt = map.get("imp_bhg");
                            normal_wt = map.get("nor_bhg");
                            zdx = map.get("import");
                            normal = map.get("normal");
                            if (zdx < 10) {
                                Toast.makeText(getApplicationContext(), "重点项检查数目小于 10 项", Toast.LENGTH_SHORT).show();
                                return;
                            } else if ((zdx + normal) < 20) {
                                Toast.makeText(getApplicationContext(), "总检查项目不少于20个", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                // Both earlier branches have already returned when a limit is not
                                // met, so reaching this point always leads to commit.
                                if (zdx >= 10 && (zdx + normal) >= 20 - 13) {
                                    commit();
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请勿重复提交！", Toast.LENGTH_SHORT).show();
                }
            } else if (currentId == R.id.note_zfsj_edt) {
                // Each date field opens DateUtil's picker, which writes the chosen date back into
                // that field.
                DateUtil.getData(this, null, note_zfsj_edt);
            } else if (currentId == R.id.note_dwsj_edt) {
                DateUtil.getData(this, null, note_dwsj_edt);
            } else if (currentId == R.id.note_date_edt) {
                DateUtil.getData(this, null, note_jcsj_edt);
            }else if (currentId == R.id.tv_add_img) {
                choseItemsByPic();
            }
        }
    }

    private void choseItemsByPic() {
        // 打开图片选择
        showImage();
    }

    /**
     * Add-photo button and photo grid from the footer, both assigned in initTip. mAddImgPath holds
     * the saved watermarked file paths shown in the grid.
     */
    TextView tv_add_img;
    private RecyclerView mRecyclerView;
    private CommonAdapter<String> mImgAdapter;
    private List<String> mAddImgPath;

    /**
     * Opens the multi-image picker with the camera option on. Request code 200 ties the result to
     * onActivityResult.
     */
    private void showImage() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 设置选择模式
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 200 is handled; a cancelled pick changes nothing.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < path.size(); i++) {
                // Each picked image gets a new file in the app's resource folder. Its name is the
                // current time to the second plus the loop index, so several images picked
                // together don't clash.
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                merge(path.get(i), strImgPath, fileName);
                // The target path is added to the grid list right away, while the scaled, stamped
                // copy is written by merge on its own thread.
                mAddImgPath.add(strImgPath + fileName);
            }
            // One refresh after the loop redraws the grid with all new paths.
            mImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scales the source image with ImageUtil, stamps today's date on it and saves it as JPEG to
     * the given folder and file name.
     */
    private void merge(String path, String strImgPath, String fileName) {
        // Decoding, drawing and writing the file run off the main thread; nothing reports back
        // when the work ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 480 by 480 is the size requested from ImageUtil.getSmallBitmap.
                int width = 480;
                int height = 480;
                try {
                    Bitmap bitmap1 = ImageUtil.getSmallBitmap(path, width, height);
                    File imageFile = new File(strImgPath, fileName);
                    // The target file is created if it does not exist yet before the save writes
                    // to it.
                    if (!imageFile.exists()) imageFile.createNewFile();
                    //开始加水印
                    int textSize = 40;
                    // The date text is red, size 40, starting at the left edge and half way down
                    // the scaled image.
                    Bitmap bitmap2 = WatermarkUtil.addTextWatermark(bitmap1, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), textSize, Color.RED, 0, bitmap1.getHeight() / 2, true);
                    //保存到指定路径
                    WatermarkUtil.save(bitmap2, imageFile, Bitmap.CompressFormat.JPEG, true);
                } catch (Exception e) {
                    // Any failure while scaling, stamping or writing only prints a stack trace,
                    // and that photo's path stays in the grid list.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @SuppressLint("WrongConstant")
    private void commit() {
        // Every submitted field goes into this map, and the map is sent as one JSON string under
        // the strObject parameter.
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject mJsonObject = new JSONObject();
        JSONObject xxJsonObject = new JSONObject();
        try {
            // 这是编号
            if (TextUtils.isEmpty(bianhao_tv.getText().toString())) {
                map.put("reviewno", "");
                Toast.makeText(getApplicationContext(), "编号为空", Toast.LENGTH_SHORT).show();
            } else {
                // The sheet number text is split on colons and element 1 is trimmed, so "No: 123"
                // gives "123". An empty sheet number is sent as an empty string after a warning,
                // and the submit still goes ahead.
                map.put("reviewno", bianhao_tv.getText().toString().split(":")[1].trim());
            }
            map.put("reviewnum", "" + note_checkcount_edt.getText().toString().trim());
            map.put("reviewtype", intent.getStringExtra("type"));
            map.put("fsuserid", "" + enterinfo.getId());
            map.put("entname", enterinfo.getEntname().trim());
            map.put("licno", note_licno_edt.getText().toString().trim());
            map.put("addr", enterinfo.getAddr().trim());
            map.put("phone", enterinfo.getPhone().trim());
            map.put("enttype", enterinfo.getEnttype().trim());
            if (!TextUtils.isEmpty(enterinfo.getFzr())) {
                map.put("fzr", enterinfo.getFzr());
            } else {
                map.put("fzr", "");
            }
            map.put("fddbr", note_frfzr_edt.getText().toString().trim());
            // Inspection time joins the date field text with the current time of day from
            // BaseParm.gethhmmss.
            map.put("reviewtime", note_jcsj_edt.getText().toString().trim() + BaseParm.gethhmmss());
            // Per-item results and per-item remarks both come from the adapter.
            map.put("reviewresult", adapter.getCheckResult());
            map.put("remarks", adapter.getBeizhuResult());
            map.put("lightfailnum", "" + note_ybwtxcount_edt.getText().toString().trim());
            map.put("lightfailno", "" + note_ybwtxxuhao_edt.getText().toString().trim());
            map.put("gravefailnum", "" + note_zdwtxcount_edt.getText().toString().trim());
            map.put("gravefailno", "" + note_zdwtxxuhao_edt.getText().toString().trim());
            map.put("reviewer", "" + note_zfry_edt.getText().toString().trim());
            // reviewer is put twice; this second put decides the value, an empty string when the
            // field is blank.
            if (TextUtils.isEmpty(note_zfry_edt.getText().toString())) {
                map.put("reviewer", "");
            } else {
                map.put("reviewer", "" + note_zfry_edt.getText().toString().trim());
            }

            // Organisation and user ids are read from the "update" preferences, and a missing key
            // gives an empty string.
            map.put("orgid", getSharedPreferences("update", MODE_APPEND)
                    .getString("userorgid", ""));
            map.put("orgname", getSharedPreferences("update", MODE_APPEND)
                    .getString("userorgname", ""));
            map.put("orgcode", getSharedPreferences("update", MODE_APPEND).getString("orgcode", ""));
            // These values come from the text watcher, so they reflect the last time the key-item
            // count field changed.
            map.put("reportresult", jcjg);
            map.put("handresult", cljg);
            map.put("reviewpath", "null");
            map.put("userid",
                    getSharedPreferences("update", MODE_APPEND).getString("user_id", ""));
            if (TextUtils.isEmpty(jiandutip_other.getText().toString())) {
                map.put("reviewremark", "");
            } else {
                map.put("reviewremark", "" + jiandutip_other.getText().toString().trim());
            }


            if (TextUtils.isEmpty(note_shuom_edt.getText().toString())) {
                map.put("reportremark", "");
            } else {
                map.put("reportremark", "" + note_shuom_edt.getText().toString().trim());
            }

            if (TextUtils.isEmpty(note_dwyj_edt.getText().toString())) {
                map.put("entopinion", "");
            } else {
                map.put("entopinion", "" + note_dwyj_edt.getText().toString().trim());
            }
            // A blank signature date falls back to BaseParm.getTime(); otherwise the date text is
            // joined with the current time of day.
            if (TextUtils.isEmpty(note_zfsj_edt.getText().toString())) {
                map.put("resigntime", BaseParm.getTime());
            } else {
                map.put("resigntime", note_zfsj_edt.getText().toString().trim() + BaseParm.gethhmmss());
            }
            if (TextUtils.isEmpty(note_dwsj_edt.getText().toString())) {

                map.put("fssigntime", BaseParm.getTime());
            } else {
                map.put("fssigntime", note_dwsj_edt.getText().toString().trim() + BaseParm.gethhmmss());
            }
            xxJsonObject.put("strObject", mJsonObject);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Base request parameters come from BaseParamBean.build, and the form JSON is added to
        // them under strObject.
        HashMap<String, String> params = BaseParamBean.build();
        System.out.println("-------------" + new Gson().toJson(map));
        LogUtil.e("ddsfec", "commit: " + new Gson().toJson(map));
        params.put("strObject", new Gson().toJson(map));
        Log.i("params", params.toString());
        // The form is posted to the ADDRCJD URL; the callback receives the reply.
        OkHttpUtils
                .post()
                .url(SystemConfig.URL.ADDRCJD)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error is only logged, and button_flage stays true, so the user
                        // can tap submit again.
                        LogUtil.e("TAG", "添加日常监督检查失败" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("json", response);
                        // An empty reply is ignored. Otherwise the reply is parsed as JSON and its
                        // boolean "status" field decides success.
                        if (!(StringTool.isEmpty(response))) {
                            try {
                                if (new JSONObject(response).optBoolean("status")) {
                                    // Only a confirmed save blocks further submits from this
                                    // screen.
                                    button_flage = false;
                                    Toast.makeText(FoodProduceCheckPointActivity.this, "添加成功！",
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    // A reply whose status is false or missing shows the retry
                                    // message and leaves submit enabled.
                                    Toast.makeText(FoodProduceCheckPointActivity.this, "添加不成功！请重试！",
                                            Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });

    }
}
