/*
 * Lets the user pick how videos may be played from a six-item spinner, turns the chosen index into
 * an online code and submits it to the server. For the partial modes (index 3 and 4) it loads the
 * existing whitelist or blacklist of phone numbers into a RecyclerView. On those modes new numbers
 * can be added through VideoAddPhoneActivity and rows can be deleted. Numbers added here are kept
 * in phone and sent comma-joined with the submit. A successful submit saves the spinner index in
 * shared preferences, and initData restores it on the next launch before the selection listener is
 * attached.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.VideoBean;
import cn.mellavan.bright_kitchen.bean.VideoStateSelectionBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.DeteleUserResult;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoSettingsActivity extends AppCompatActivity {

    /**
     * Server code for the chosen mode: -1 nothing chosen (submit is refused), 0 all playable, 2
     * all unplayable, 3 whitelist, 4 blacklist, 1 disabled. The spinner index and this code differ
     * for index 1 (code 0) and index 5 (code 1).
     */
    private int online;
    /**
     * Rows shown in the list. Server entries carry their real id, while numbers added on this
     * screen carry id 0, which the delete dialog uses to tell the two apart.
     */
    private List<VideoStateSelectionBean.DataBean> mAgentList = new ArrayList<>();
    /**
     * Numbers added on this screen and not yet submitted. Server-loaded rows are never put here,
     * so the submit sends only these.
     */
    private ArrayList<String> phone = new ArrayList<>();
    /**
     * Comma-joined form of phone, built at submit time.
     */
    private String Aphone;
    /**
     * Spinner index last chosen by the user in this session. -1 means the listener has not yet
     * handled a selection, and in that case the submit saves the restored sp instead.
     */
    private int mPosition = -1;

    /**
     * The listener reads the label at the selected position from this array, so its order has to
     * line up with the spinner's items and with the index cases in initData.
     */
    String[] videosettingsSpinner_list = {"请选择", "全部可播", "全部不可播", "部分可播", "部分不可播", "禁用(对公众不可见)"};
    private CommonAdapter<VideoStateSelectionBean.DataBean> mAgentAdapter;
    /**
     * Saved spinner index as text, read once in initData; it is empty when nothing was saved
     * before.
     */
    private String sp;

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;//返回
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;//标题栏

    @BindView(R.id.videosettings_spinner)
    Spinner videosettingsSpinner;
    @BindView(R.id.video_list_tv)//显示白名单黑名单
    TextView videoListTv;
    @BindView(R.id.video_list_iv)//添加电话号码
    TextView videoListIv;
    @BindView(R.id.video_list_rv)//显示列表数据
    RecyclerView videoListRv;
    @BindView(R.id.common_layout_failure)
    FrameLayout commonLayoutFailure;

    /**
     * Binding must come first because the other steps touch bound views. initAdapter must run
     * before initData, because restoring mode 3 or 4 calls initOKHttp, which notifies
     * mAgentAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_settings);
        ButterKnife.bind(this);
        initToolBar();
        initAdapter();
        initData();//回显操作
    }

    /**
     * 标题栏设置
     */
    private void initToolBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();//沉浸式标题栏
        ccwbCommonTitleBarTvTitle.setText("视频权限设置");

    }


    private void initAdapter() {
        videoListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter holds the mAgentList object itself, and every change below mutates that list
        // and then notifies, so the field must not be reassigned.
        mAgentAdapter = new CommonAdapter<VideoStateSelectionBean.DataBean>(this, R.layout.item_video_stateselection, mAgentList) {
            // Binds one row: it shows the number and wires the row's delete icon to a confirmation
            // dialog. The position captured here is the index removed when the dialog is
            // confirmed.
            @Override
            @RequiresApi(api = 24)
            protected void convert(ViewHolder holder, VideoStateSelectionBean.DataBean dataBean, final int position) {
                holder.setText(R.id.video_stateselection_tv, dataBean.getPhone());
                holder.setOnClickListener(R.id.video_stateselection_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int id = dataBean.getId();
                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(VideoSettingsActivity.this);
                        alertDialog.setTitle("系统提示");
                        alertDialog.setMessage("是否删除数据？");
                        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // id 0 marks a number added on this screen that the server has
                                // never seen, so it is dropped only locally. phone.remove drops
                                // the first equal string, which is one copy per row.
                                if (id == 0) {
                                    // 未提交的电话号码，也从待提交列表中移除
                                    phone.remove(dataBean.getPhone());
                                    mAgentList.remove(position);
                                    mAgentAdapter.notifyDataSetChanged();
                                    Toast.makeText(VideoSettingsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The row is removed right away. initOKHttp_delete only
                                    // reports the server result by toast and does not touch the
                                    // list.
                                    initOKHttp_delete(id);//删除数据
                                    mAgentList.remove(position);
                                    mAgentAdapter.notifyDataSetChanged();
                                }
                                dialog.cancel();
                            }
                        });
                        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    }
                });
            }
        };
        videoListRv.setAdapter(mAgentAdapter);
    }

    /**
     * 删除
     *
     * @param id
     */
    private void initOKHttp_delete(int id) {
        // Posts userkey and the row id to the delete endpoint behind a loading dialog that both
        // callbacks hide. A failed request closes the dialog without a message.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("id", id + "");
        OKHttp3Task.newInstance(params, getMainLooper()).test()
                .responseBean(SystemConfig.URL.VIDEO_DELETE_LIST, new IBeanCallBack<DeteleUserResult>() {
                    @Override
                    public void success(String result, DeteleUserResult baseEntity) {
                        if (baseEntity.isFlag()) {
                            Toast.makeText(VideoSettingsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VideoSettingsActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                        }
                        LoadingUtils.hideDialog();
                    }

                    @Override
                    public void fail(String result) {
                        LoadingUtils.hideDialog();
                    }
                });
    }


    /**
     * 回显操作
     * 如果是之前选择过的进行赋值操作
     */
    private void initData() {
        // The stored value is written only by the submit, always as a spinner index, so parseInt
        // below gets a digit string.
        sp = SystemUtils.getSharedPreferences(this, "mPosition");
        if (!TextUtils.isEmpty(sp)) {
            int i = Integer.parseInt(sp);
            // The selection is set before the listener is attached below; the spinner still reports
            // it on layout, and the listener skips that restored index.
            videosettingsSpinner.setSelection(i, true);
            // These branches mirror the listener's branches so that a restored state looks the
            // same as a fresh selection; keep both in step when modes change.
            if (i == 0) {//0 是 下拉框的请选择
                online = -1;
            } else if (i == 1) {//1 是 下拉框的全部可播

                videoListTv.setVisibility(View.GONE);
                videoListIv.setVisibility(View.GONE);
                videoListRv.setVisibility(View.GONE);
                online = 0;
            } else if (i == 2) {//2 是 下拉框的全部不可播
                videoListTv.setVisibility(View.GONE);
                videoListIv.setVisibility(View.GONE);
                videoListRv.setVisibility(View.GONE);
                online = 2;
            } else if (i == 3) {//3 是 下拉框的部分可播
                videoListTv.setText("白名单");
                videoListTv.setVisibility(View.VISIBLE);
                videoListIv.setVisibility(View.VISIBLE);
                videoListRv.setVisibility(View.VISIBLE);
                // For the partial modes the list request type equals the online code: 3 fetches
                // the whitelist, 4 the blacklist.
                initOKHttp(3, false);
                online = 3;
            } else if (i == 4) {//4 是 下拉框的部分不可播
                videoListTv.setText("黑名单");
                videoListTv.setVisibility(View.VISIBLE);
                videoListIv.setVisibility(View.VISIBLE);
                videoListRv.setVisibility(View.VISIBLE);
                initOKHttp(4, false);
                online = 4;
            } else if (i == 5) {//5 是 下拉框的禁用(对公众不可见)
                videoListTv.setVisibility(View.GONE);
                videoListIv.setVisibility(View.GONE);
                videoListRv.setVisibility(View.GONE);
                online = 1;
            }
        }
        videosettingsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            //点击下拉选择触发的方法
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: saved "3" is restored, and the layout then reports position 3 with
                // mPosition still -1, so the listener returns and the list is not fetched twice.
                // Any later selection sets mPosition and passes this check.
                if (mPosition == -1 && !TextUtils.isEmpty(sp) && position == Integer.parseInt(sp)) {
                    return;
                }
                mPosition = position;
                // The label, not the index, chooses the branch, so the array order decides which
                // mode each position means.
                String s = videosettingsSpinner_list[position];
                if (s.equals("请选择")) {//无选择
                    online = -1;
                } else if (s.equals("全部可播")) {//不显示 白名单黑名单
                    videoListTv.setVisibility(View.GONE);
                    videoListIv.setVisibility(View.GONE);
                    videoListRv.setVisibility(View.GONE);
                    online = 0;
                } else if (s.equals("全部不可播")) {//不显示 白名单黑名单
                    videoListTv.setVisibility(View.GONE);
                    videoListIv.setVisibility(View.GONE);
                    videoListRv.setVisibility(View.GONE);
                    online = 2;
                } else if (s.equals("部分可播")) {//显示 白名单黑名单
                    videoListTv.setText("白名单");
                    videoListTv.setVisibility(View.VISIBLE);
                    videoListIv.setVisibility(View.VISIBLE);
                    videoListRv.setVisibility(View.VISIBLE);
                    initOKHttp(3, false);
                    online = 3;
                } else if (s.equals("部分不可播")) {//显示 白名单黑名单
                    videoListTv.setText("黑名单");
                    videoListTv.setVisibility(View.VISIBLE);
                    videoListIv.setVisibility(View.VISIBLE);
                    videoListRv.setVisibility(View.VISIBLE);
                    initOKHttp(4, false);
                    online = 4;
                } else if (s.equals("禁用(对公众不可见)")) {//不显示 白名单黑名单
                    videoListTv.setVisibility(View.GONE);
                    videoListIv.setVisibility(View.GONE);
                    videoListRv.setVisibility(View.GONE);
                    online = 1;
                }
            }

            //没有选择触发的方法
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Sends the online code, plus Aphone for modes 3 and 4. On a true flag it saves the spinner
     * index for initData and closes the screen. On a false flag it stays open with a toast, and a
     * failed request only hides the loading dialog.
     */
    private void initOkHttp_submit() {
        if (online == -1) {
            Toast.makeText(this, "请选择企业状态", Toast.LENGTH_SHORT).show();
        } else {
            // String.join needs API 26, so older devices use TextUtils.join. Both give the same
            // text: for example ["A","B"] becomes "A,B" and an empty list becomes an empty string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Aphone = String.join(",", phone);
            } else {
                Aphone = TextUtils.join(",", phone);
            }
            LoadingUtils.newInstance(this, false);
            final HashMap<String, String> params = new HashMap<>();
            params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.put("online", online + "");
            // Other modes send no Aphone key at all.
            if (online == 3 || online == 4) {
                if (phone != null && phone.size() > 0) {
                    params.put("Aphone", Aphone);
                } else {
                    params.put("Aphone", "");
                }
            }
            OKHttp3Task.newInstance(params, getMainLooper()).test()
                    .responseBean(SystemConfig.URL.VIDEO_AMEND_SUBMIT, new IBeanCallBack<VideoBean>() {
                        @Override
                        public void success(String result, VideoBean videoBean) {
                            if (videoBean.isFlag()) {
                                // No selection was made in this session, so the value restored at
                                // launch is saved again unchanged.
                                if (mPosition == -1) {
                                    SystemUtils.setSharedPreferences(VideoSettingsActivity.this, "mPosition", sp);
                                } else {
                                    SystemUtils.setSharedPreferences(VideoSettingsActivity.this, "mPosition", mPosition + "");
                                }
                                Toast.makeText(VideoSettingsActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(VideoSettingsActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                            }
                            LoadingUtils.hideDialog();
                        }

                        @Override
                        public void fail(String result) {
                            LoadingUtils.hideDialog();
                        }
                    });
        }
    }

    /**
     * OKHttp网络请求
     * 显示列表
     *
     * @param type
     */
    private void initOKHttp(int type, boolean init) {
        // With init false the rows and pending numbers are cleared before loading, so switching
        // between modes 3 and 4 does not mix the two lists.
        if (!init) {
            mAgentList.clear();
            phone.clear();
            mAgentAdapter.notifyDataSetChanged();
        }
        // Fetches the first page, up to 30 rows, for type with the user's key. A true flag with
        // data appends the rows; empty data hides the list and shows the failure layout; a false
        // flag leaves the list as cleared.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("online", type + "");
        params.put("pageno", "1");
        params.put("rows", "30");
        OKHttp3Task.newInstance(params, getMainLooper()).test()
                .responseBean(SystemConfig.URL.VIDEO_STATE_SELECTION, new IBeanCallBack<VideoStateSelectionBean>() {
                    @Override
                    public void success(String result, VideoStateSelectionBean videoStateSelectionBean) {
                        if (videoStateSelectionBean.isFlag()) {
                            List<VideoStateSelectionBean.DataBean> data = videoStateSelectionBean.getData();
                            if (data != null && data.size() > 0) {
                                videoListRv.setVisibility(View.VISIBLE);
                                commonLayoutFailure.setVisibility(View.GONE);
                                // Rows are appended, not replaced. The clear above is what keeps
                                // repeated loads from duplicating them.
                                mAgentList.addAll(data);
                                mAgentAdapter.notifyDataSetChanged();
                            } else {
                                videoListRv.setVisibility(View.GONE);
                                commonLayoutFailure.setVisibility(View.VISIBLE);
                            }
                        }
                        LoadingUtils.hideDialog();
                    }

                    @Override
                    public void fail(String result) {
                        LoadingUtils.hideDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 50 is the request code used when onClick opens VideoAddPhoneActivity; only result code
        // 100 is handled.
        if (requestCode == 50 && resultCode == 100) {
            ArrayList<String> phone_list = data.getStringArrayListExtra("phone_list");
            // New numbers go both to phone, to be submitted, and to mAgentList as id-0 rows, so
            // they show at once and can be deleted locally.
            phone.addAll(phone_list);
            if (phone_list.size() > 0) {
                videoListRv.setVisibility(View.VISIBLE);
                commonLayoutFailure.setVisibility(View.GONE);
            }
            for (int i = 0; i < phone_list.size(); i++) {
                VideoStateSelectionBean.DataBean dataBean = new VideoStateSelectionBean.DataBean();
                dataBean.setPhone(phone_list.get(i));
                dataBean.setId(0);
                mAgentList.add(dataBean);
                mAgentAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Bound to the back area, the add-number view and the submit button. The add-number view opens
     * VideoAddPhoneActivity, whose numbers come back through onActivityResult.
     */
    @OnClick({R.id.ccwb_common_title_bar_layout_left, R.id.video_list_iv, R.id.videoprocessing_btn_settings})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_list_iv://添加电话号码 跳转到添加电话号码页面
                Intent intent = new Intent(this, VideoAddPhoneActivity.class);
                startActivityForResult(intent, 50);
                break;
            case R.id.videoprocessing_btn_settings://提交
                initOkHttp_submit();
                break;
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }
}
