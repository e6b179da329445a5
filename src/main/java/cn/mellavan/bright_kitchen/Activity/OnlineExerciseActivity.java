/*
 * Fetches a set of practice questions from the server and shows them one per page in a ViewPager,
 * with a question-type label and an "n/total" counter above it. onCreate binds the views, sets the
 * title, then initOkHttp builds the request from values in shared preferences. When the response
 * has questions, they are appended to mList and initData inflates a true/false, single-choice or
 * multiple-choice page for each one. The answer listeners share the fields mPosition (current
 * page), type (last answer) and map (multiple-choice selections). The page-change listener keeps
 * these in step as the user moves between pages, and initData must only run after mList is filled.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.adapter.VpAdapter;
import cn.mellavan.bright_kitchen.bean.OnlineExerciseBean;
import cn.mellavan.bright_kitchen.bean.TestParticularsItemBean;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SharedPrefrenceUtils;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import io.vov.vitamio.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Package cn.mellavan.bright_kitchen.Activity
 * @描述: 在线练习
 */
public class OnlineExerciseActivity extends CustomActivity {
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    /**
     * One inflated page per question whose type matched a branch in initData; the list is handed
     * to VpAdapter after the loop finishes.
     */
    ArrayList<View> views=new ArrayList<View>();
    /**
     * Questions from the server, filled once in the success callback; the page-change listener
     * indexes it by pager position for the type label and counter.
     */
    private List<OnlineExerciseBean.DataListBean> mList=new ArrayList<>();
    @BindView(R.id.online_exercise_vp)
    ViewPager onlineExerciseVp;
    @BindView(R.id.online_exercise_tv)
    TextView onlineExerciseTv;
    @BindView(R.id.online_exercise_tv_type)
    TextView online_exercise_tv_type;
    @BindView(R.id.online_line)
    View online_line;
    /**
     * Title passed in the launching intent; may be null, in which case initToolBar falls back to a
     * string resource.
     */
    private String title;
    /**
     * Index of the page currently shown, updated only by onPageSelected. Answer listeners move to
     * mPosition+1, so its starting value of 0 matches the first page before any page change is
     * reported.
     */
    private int mPosition;
    /**
     * Letters ticked on a multiple-choice page, with each key equal to its value. One map is
     * shared by every multiple-choice page, so it is cleared on each page change to stop
     * selections carrying over.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Last answer string: "正确"/"错误" for true/false, one letter for single choice, or the
     * concatenated letters from map for multiple choice.
     */
    private String type = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must run before initToolBar, which writes to the
        // bound title view. initOkHttp then starts the load that eventually fills the pager.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exercise);
        ButterKnife.bind(this);
        initToolBar();
        initOkHttp();
    }

    /**
     * Tints the status bar and shows either the intent title or the default practice title.
     */
    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        title = getIntent().getStringExtra("title");
        ccwbCommonTitleBarTvTitle.setText(title == null ? getResources().getString(R.string.onlin_exercise) : title);
    }

    /**
     * Builds the request parameters and posts them to ONLINE_EXERCISE. On success with a non-empty
     * list it appends to mList and calls initData; otherwise it dismisses the loading dialog.
     */
    private void initOkHttp() {
        HashMap<String, String> params=new HashMap<>();
        // qtype is sent as an empty value, so the request names no question type.
        params.put("qtype", "");
        // Both values are read from shared preferences at call time, so they reflect whatever the
        // login flow stored last.
        params.put("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
        params.put("qyid", SystemUtils.getSharedPreferences(this,"userid"));

        // When isEmployee() returns true, the request needs both the employee type and the login
        // name. Otherwise only the enterprise types are sent as enttype.
        if (isEmployee()) {
            String emptype = SharedPrefrenceUtils.getString(getApplicationContext(), "emptype");
            String idcard = SharedPrefrenceUtils.getString(getApplicationContext(), "loginname");
            // Returning here happens before the loading dialog is shown and before any request, so
            // the screen stays with an empty pager and only the toast explains why.
            if(StringUtils.isEmpty(emptype)){
                Toast.makeText(this,"从业人员类型缺失，请补充用户信息",Toast.LENGTH_SHORT).show();
                return;
            }
            if(StringUtils.isEmpty(idcard)){
                Toast.makeText(this,"从业人员关键信息缺失，请补充用户信息",Toast.LENGTH_SHORT).show();
                return;
            }
            // For employees, the login name goes out as idcard and the employee type as enttype.
            params.put("idcard", SystemUtils.getSharedPreferences(this, "loginname"));
            params.put("enttype", SharedPrefrenceUtils.getString(getApplicationContext(), "emptype"));
        } else {
            params.put("enttype", SharedPrefrenceUtils.getString(getApplicationContext(), "enttypes"));
        }

        Log.i("params",params.toString());
        // The dialog shown here is dismissed on every callback path. The empty and error branches
        // hide it directly, fail hides it, and the data branch leaves it to initData, which hides
        // it in both its normal and exception paths.
        LoadingUtils.newInstance(this, false);
        // The main looper is handed to the task; the callbacks below update views and show
        // dialogs.
        OKHttp3Task.newInstance(params, getMainLooper())
                .test()
                .responseBean(SystemConfig.URL.ONLINE_EXERCISE, new IBeanCallBack<OnlineExerciseBean>() {


                    @Override
                    public void success(String result, OnlineExerciseBean onlineExerciseBean) {
                        Log.i("params", new Gson().toJson(onlineExerciseBean));
                        // A false flag and an empty or null dataList are handled the same way: the
                        // dialog is hidden and the server's error message is shown in the custom
                        // dialog.
                        if (onlineExerciseBean.isTerminalExistFlag()){
                            List<OnlineExerciseBean.DataListBean> dataList = onlineExerciseBean.getDataList();
                            if(dataList !=null &&dataList.size()>0){
                                // addAll appends rather than replaces. This is the only place
                                // mList is filled, and initData runs right after, so the list is
                                // non-empty whenever initData runs.
                                mList.addAll(dataList);
                                initData();
                            }else{
                                LoadingUtils.hideDialog();
                                showCustomDialog(onlineExerciseBean.getErrMessage());
                            }
                        }else{
                            LoadingUtils.hideDialog();
                            showCustomDialog(onlineExerciseBean.getErrMessage());
                        }

                    }

                    @Override
                    public void fail(String result) {
                        LoadingUtils.hideDialog();

                    }
                });
    }

    /**
     * Builds one page per question, choosing the layout by checking whether the question type
     * contains the true/false, single-choice or multiple-choice marker. It then attaches the pages
     * to the pager and sets up the header. The whole body is inside try, so any exception, for
     * example a null question type or malformed option JSON, just hides the dialog and leaves the
     * pager without an adapter.
     */
    private void initData() {


        try {
            // The divider is shown only once data is being laid out, so it stays hidden on the
            // empty and error paths.
            online_line.setVisibility(View.VISIBLE);
            for (int i = 0; i <mList.size() ; i++) {
                String questiontype = mList.get(i).getQuestiontype();
                // contains rather than equals, so any type text that includes the marker selects
                // the two-option layout.
                if(questiontype.contains("判断题")){
                    View view=LayoutInflater.from(this).inflate(R.layout.item_action_test1,null,false);
                    final TextView action_test_tv= (TextView) view.findViewById(R.id.action_test_tv);
                    final TextView action_test_tv1= (TextView) view.findViewById(R.id.action_test_tv1);
                    final TextView action_test_tv2= (TextView) view.findViewById(R.id.action_test_tv2);
                    final TextView action_test_iv1= (TextView) view.findViewById(R.id.action_test_iv1);
                    final TextView action_test_iv2= (TextView) view.findViewById(R.id.action_test_iv2);
                    final LinearLayout action_test_ll1= (LinearLayout) view.findViewById(R.id.action_test_ll1);
                    final LinearLayout action_test_ll2= (LinearLayout) view.findViewById(R.id.action_test_ll2);
                    final LinearLayout action_test_ll3= (LinearLayout) view.findViewById(R.id.action_test_ll3);
                    final MaterialRippleLayout confirm_btn = (MaterialRippleLayout) view.findViewById(R.id.confirm_btn);
                    final MaterialRippleLayout action_test_btn = (MaterialRippleLayout) view.findViewById(R.id.action_test_btn);
                    final LinearLayout answer_analysis_ll = (LinearLayout) view.findViewById(R.id.answer_analysis_ll);
                    final TextView answer_tv = (TextView) view.findViewById(R.id.answer_tv);
                    final TextView analysis_tv = (TextView) view.findViewById(R.id.analysis_tv);

                    // The third row is made visible only in the true/false layout.
                    action_test_ll3.setVisibility(View.VISIBLE);

                    // Answer and analysis are filled in up front but stay hidden inside
                    // answer_analysis_ll until a wrong answer reveals them.
                    answer_tv.setText(mList.get(i).getRightanswers());
                    analysis_tv.setText(mList.get(i).getAnswerKeys());
                    //设置题目
                    action_test_tv.setText((i+1)+". "+mList.get(i).getQuestionstem());
                    action_test_tv1.setText("正确");
                    action_test_tv2.setText("错误");

                    // Copy of i for the anonymous listeners, since the loop variable changes and
                    // cannot be captured.
                    final int finalI = i;
                    action_test_ll1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tapped label is compared with the server's right answer as exact
                            // text. If it matches, the icon turns blue, the other option is
                            // disabled and the pager moves on. If not, a red cross appears, the
                            // other option is disabled and the answer with its analysis is
                            // revealed. The tapped row itself stays enabled.
                            type = "正确";
                            if (type.equals(mList.get(finalI).getRightanswers())) {
                                action_test_iv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                                action_test_ll2.setEnabled(false);
                                // On the last page mPosition+1 is past the end; ViewPager clamps
                                // the index to the last page, so the pager does not move.
                                onlineExerciseVp.setCurrentItem(mPosition+1);
                            } else {
                                action_test_iv1.setBackgroundResource(R.drawable.ic_cancel_red_24dp);
                                action_test_ll2.setEnabled(false);
                                answer_analysis_ll.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    action_test_ll2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Mirror of the "正确" handler, with the two rows swapped.
                            type = "错误";
                            if (type.equals(mList.get(finalI).getRightanswers())) {
                                action_test_iv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                                action_test_ll1.setEnabled(false);
                                onlineExerciseVp.setCurrentItem(mPosition+1);
                            } else {
                                action_test_iv2.setBackgroundResource(R.drawable.ic_cancel_red_24dp);
                                action_test_ll1.setEnabled(false);
                                answer_analysis_ll.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    // True/false pages are answered by tapping a row, so both buttons in this
                    // layout are hidden.
                    confirm_btn.setVisibility(View.GONE);
                    action_test_btn.setVisibility(View.GONE);
                    views.add(view);
                }else if(questiontype.contains("单选题")){
                    // Single-choice layout with four options; the right answer is compared as a
                    // single letter.
                    View view=LayoutInflater.from(this).inflate(R.layout.item_action_test2,null,false);
                    final TextView action_test_tv= (TextView) view.findViewById(R.id.action_test_tv);
                    final TextView action_test_tv1= (TextView) view.findViewById(R.id.action_test_tv1);
                    final TextView action_test_tv2= (TextView) view.findViewById(R.id.action_test_tv2);
                    final TextView action_test_tv3= (TextView) view.findViewById(R.id.action_test_tv3);
                    final TextView action_test_tv4= (TextView) view.findViewById(R.id.action_test_tv4);
                    final TextView action_test_iv1= (TextView) view.findViewById(R.id.action_test_iv1);
                    final TextView action_test_iv2= (TextView) view.findViewById(R.id.action_test_iv2);
                    final TextView action_test_iv3= (TextView) view.findViewById(R.id.action_test_iv3);
                    final TextView action_test_iv4= (TextView) view.findViewById(R.id.action_test_iv4);
                    final LinearLayout action_test_ll1= (LinearLayout) view.findViewById(R.id.action_test_ll1);
                    final LinearLayout action_test_ll2= (LinearLayout) view.findViewById(R.id.action_test_ll2);
                    final LinearLayout action_test_ll3= (LinearLayout) view.findViewById(R.id.action_test_ll3);
                    final LinearLayout action_test_ll4= (LinearLayout) view.findViewById(R.id.action_test_ll4);
                    final MaterialRippleLayout confirm_btn = (MaterialRippleLayout) view.findViewById(R.id.confirm_btn);
                    final LinearLayout answer_analysis_ll = (LinearLayout) view.findViewById(R.id.answer_analysis_ll);
                    final TextView answer_tv = (TextView) view.findViewById(R.id.answer_tv);
                    final TextView analysis_tv = (TextView) view.findViewById(R.id.analysis_tv);

                    answer_tv.setText(mList.get(i).getRightanswers());
                    analysis_tv.setText(mList.get(i).getAnswerKeys());
                    //设置题目
                    action_test_tv.setText((i+1)+". "+mList.get(i).getQuestionstem());

                    String counter = mList.get(i).getCounter();
                    // serializeNulls only changes toJson output, so parsing here behaves like a
                    // plain Gson instance. A new Gson is built for each page.
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    // The question's counter field holds JSON that is parsed into the four options
                    // A–D shown below.
                    TestParticularsItemBean testParticularsItemBean = gson.fromJson(counter, TestParticularsItemBean.class);
                    action_test_tv1.setText("A. "+testParticularsItemBean.getCounterA().getCounter());
                    action_test_tv2.setText("B. "+testParticularsItemBean.getCounterB().getCounter());
                    action_test_tv3.setText("C. "+testParticularsItemBean.getCounterC().getCounter());
                    action_test_tv4.setText("D. "+testParticularsItemBean.getCounterD().getCounter());


                    final int finalI = i;
                    action_test_ll1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The letter is compared with getRightanswers, e.g. a right answer of
                            // "B" matches only the second row. The outcome follows the true/false
                            // pattern: the other three rows are disabled, and the pager either
                            // advances or reveals the answer.
                            type = "A";
                            if (type.equals(mList.get(finalI).getRightanswers())) {
                                action_test_iv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                                action_test_ll2.setEnabled(false);
                                action_test_ll3.setEnabled(false);
                                action_test_ll4.setEnabled(false);
                                onlineExerciseVp.setCurrentItem(mPosition+1);
                            } else {
                                action_test_iv1.setBackgroundResource(R.drawable.ic_cancel_red_24dp);
                                action_test_ll2.setEnabled(false);
                                action_test_ll3.setEnabled(false);
                                action_test_ll4.setEnabled(false);
                                answer_analysis_ll.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    action_test_ll2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same pattern as option A, for letter B.
                            type = "B";
                            if (type.equals(mList.get(finalI).getRightanswers())) {
                                action_test_iv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                                action_test_ll1.setEnabled(false);
                                action_test_ll3.setEnabled(false);
                                action_test_ll4.setEnabled(false);
                                onlineExerciseVp.setCurrentItem(mPosition+1);
                            } else {
                                action_test_iv2.setBackgroundResource(R.drawable.ic_cancel_red_24dp);
                                action_test_ll1.setEnabled(false);
                                action_test_ll3.setEnabled(false);
                                action_test_ll4.setEnabled(false);
                                answer_analysis_ll.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    action_test_ll3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same pattern as option A, for letter C.
                            type = "C";
                            if (type.equals(mList.get(finalI).getRightanswers())) {
                                action_test_iv3.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                                action_test_ll1.setEnabled(false);
                                action_test_ll2.setEnabled(false);
                                action_test_ll4.setEnabled(false);
                                onlineExerciseVp.setCurrentItem(mPosition+1);
                            } else {
                                action_test_iv3.setBackgroundResource(R.drawable.ic_cancel_red_24dp);
                                action_test_ll1.setEnabled(false);
                                action_test_ll2.setEnabled(false);
                                action_test_ll4.setEnabled(false);
                                answer_analysis_ll.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    action_test_ll4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same pattern as option A, for letter D.
                            type = "D";
                            if (type.equals(mList.get(finalI).getRightanswers())) {
                                action_test_iv4.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                                action_test_ll1.setEnabled(false);
                                action_test_ll2.setEnabled(false);
                                action_test_ll3.setEnabled(false);
                                onlineExerciseVp.setCurrentItem(mPosition+1);
                            } else {
                                action_test_iv4.setBackgroundResource(R.drawable.ic_cancel_red_24dp);
                                action_test_ll1.setEnabled(false);
                                action_test_ll2.setEnabled(false);
                                action_test_ll3.setEnabled(false);
                                answer_analysis_ll.setVisibility(View.VISIBLE);
                            }
                        }
                    });


                    // Single choice is answered on tap, so the confirm button is hidden.
                    confirm_btn.setVisibility(View.GONE);

                    views.add(view);
                }else if(questiontype.contains("多选题")){
                    // Multiple-choice layout. Taps only toggle selections; confirm reveals the
                    // answer, and a separate button closes the screen on the last page.
                    View view=LayoutInflater.from(this).inflate(R.layout.item_action_test3,null,false);
                    final TextView action_test_tv= (TextView) view.findViewById(R.id.action_test_tv);
                    final TextView action_test_tv1= (TextView) view.findViewById(R.id.action_test_tv1);
                    final TextView action_test_tv2= (TextView) view.findViewById(R.id.action_test_tv2);
                    final TextView action_test_tv3= (TextView) view.findViewById(R.id.action_test_tv3);
                    final TextView action_test_tv4= (TextView) view.findViewById(R.id.action_test_tv4);
                    final TextView action_test_iv1= (TextView) view.findViewById(R.id.action_test_iv1);
                    final TextView action_test_iv2= (TextView) view.findViewById(R.id.action_test_iv2);
                    final TextView action_test_iv3= (TextView) view.findViewById(R.id.action_test_iv3);
                    final TextView action_test_iv4= (TextView) view.findViewById(R.id.action_test_iv4);
                    final LinearLayout action_test_ll1= (LinearLayout) view.findViewById(R.id.action_test_ll1);
                    final LinearLayout action_test_ll2= (LinearLayout) view.findViewById(R.id.action_test_ll2);
                    final LinearLayout action_test_ll3= (LinearLayout) view.findViewById(R.id.action_test_ll3);
                    final LinearLayout action_test_ll4= (LinearLayout) view.findViewById(R.id.action_test_ll4);
                    final TextView tv_action_test= (TextView) view.findViewById(R.id.tv_action_test);
                    final MaterialRippleLayout confirm_btn = (MaterialRippleLayout) view.findViewById(R.id.confirm_btn);
                    final MaterialRippleLayout action_test_btn = (MaterialRippleLayout) view.findViewById(R.id.action_test_btn);
                    final LinearLayout answer_analysis_ll = (LinearLayout) view.findViewById(R.id.answer_analysis_ll);
                    final TextView answer_tv = (TextView) view.findViewById(R.id.answer_tv);
                    final TextView analysis_tv = (TextView) view.findViewById(R.id.analysis_tv);

                    answer_tv.setText(mList.get(i).getRightanswers());
                    analysis_tv.setText(mList.get(i).getAnswerKeys());
                    //设置题目
                    action_test_tv.setText((i+1)+". "+mList.get(i).getQuestionstem());

                    String counter = mList.get(i).getCounter();
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    TestParticularsItemBean testParticularsItemBean = gson.fromJson(counter, TestParticularsItemBean.class);
                    action_test_tv1.setText("A. "+testParticularsItemBean.getCounterA().getCounter());
                    action_test_tv2.setText("B. "+testParticularsItemBean.getCounterB().getCounter());
                    action_test_tv3.setText("C. "+testParticularsItemBean.getCounterC().getCounter());
                    action_test_tv4.setText("D. "+testParticularsItemBean.getCounterD().getCounter());

                    action_test_ll1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles A in the shared map and swaps the icon between a blue check
                            // and an empty circle. Nothing is checked against the right answer
                            // here.
                            if (!map.containsKey("A")) {
                                map.put("A", "A");
                                action_test_iv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                            } else {
                                map.remove("A");
                                action_test_iv1.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                            }
                        }
                    });

                    action_test_ll2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same toggle as option A, for letter B.
                            if (!map.containsKey("B")) {
                                map.put("B", "B");
                                action_test_iv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                            } else {
                                map.remove("B");
                                action_test_iv2.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                            }
                        }
                    });

                    action_test_ll3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same toggle as option A, for letter C.
                            if (!map.containsKey("C")) {
                                map.put("C", "C");
                                action_test_iv3.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                            } else {
                                map.remove("C");
                                action_test_iv3.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                            }
                        }
                    });

                    action_test_ll4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same toggle as option A, for letter D.
                            if (!map.containsKey("D")) {
                                map.put("D", "D");
                                action_test_iv4.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                            } else {
                                map.remove("D");
                                action_test_iv4.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                            }
                        }
                    });


                    final int finalI = i;
                    confirm_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // type is rebuilt from scratch on each confirm by concatenating the
                            // selected letters in HashMap iteration order, e.g. A and C ticked
                            // gives a two-letter string.
                            type = "";
                            for (String str : map.values()) {
                                type += str;
                            }
                            // With at least one letter chosen, the option texts and confirm are
                            // disabled and the answer with its analysis is shown. No comparison
                            // with the right answer is made. With none chosen, the same views are
                            // re-enabled and a toast asks for a choice.
                            if (!TextUtils.isEmpty(type)) {
                                action_test_tv1.setEnabled(false);
                                action_test_tv2.setEnabled(false);
                                action_test_tv3.setEnabled(false);
                                action_test_tv4.setEnabled(false);
                                confirm_btn.setEnabled(false);
                                answer_analysis_ll.setVisibility(View.VISIBLE);


                            } else {
                                action_test_tv1.setEnabled(true);
                                action_test_tv2.setEnabled(true);
                                action_test_tv3.setEnabled(true);
                                action_test_tv4.setEnabled(true);
                                confirm_btn.setEnabled(true);
                                Toast.makeText(OnlineExerciseActivity.this, "请您先选择答案", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // The button starts hidden and is shown, labelled "完成", only on the page for
                    // the last question in mList.
                    action_test_btn.setVisibility(View.GONE);
                    if (finalI ==mList.size()-1){
                        action_test_btn.setVisibility(View.VISIBLE);
                        tv_action_test.setText("完成");
                    }

                    action_test_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On the last question this finishes the activity. setCurrentItem
                            // still runs afterwards, and on the last page it is clamped to the
                            // same page.
                            if (finalI ==mList.size()-1){
                                tv_action_test.setText("完成");
                                finish();
                            }
                            onlineExerciseVp.setCurrentItem(mPosition+1);

                        }
                    });
                    views.add(view);
                }

            }
            // The adapter is created only after every page has been added, so the pager's page
            // count is fixed at this point.
            VpAdapter vpAdapter=new VpAdapter(views);
            onlineExerciseVp.setAdapter(vpAdapter);
            // mList is non-empty whenever initData runs, so index 0 is available for the first
            // label.
            online_exercise_tv_type.setText(mList.get(0).getQuestiontype());
            // Initial counter, e.g. 10 questions gives "1/10". onPageSelected keeps it updated
            // afterwards.
            onlineExerciseTv.setText("1/"+mList.size());
            onlineExerciseVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                @Override
                public void onPageSelected(int position) {
                    // Clears selections left on the previous multiple-choice page, resets the last
                    // answer and records the new position that the answer listeners use to
                    // advance.
                    if (map != null && map.size() != 0) {//清空map
                        map.clear();
                    }
                    type = "";
                    mPosition = position;
                    online_exercise_tv_type.setText(mList.get(position).getQuestiontype());
                    // Counter is 1-based, e.g. position 2 of 10 shows "3/10".
                    onlineExerciseTv.setText((position+1)+"/"+mList.size());
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Normal end of loading; the catch below also hides the dialog so it never stays up
            // after a failure.
            LoadingUtils.hideDialog();
        }catch (Exception e){
            LoadingUtils.hideDialog();
        }
    }

    /**
     * ButterKnife binds this to the title bar's left area; its only case closes the screen.
     */
    @OnClick(R.id.ccwb_common_title_bar_layout_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }
}
