/*
 * Builds a home screen fragment whose view is inflated once in onCreate and returned unchanged
 * from onCreateView, so the same view tree is reused whenever the fragment's view is requested.
 * Four tappable areas each start a different activity, and a ViewPager shows a single carousel
 * page. Count data is fetched by an xUtils POST carrying the stored userid and userkey, on every
 * onResume, on each broadcast with action cn.mellavan.scbiz.update.num, and through setOnRefresh,
 * which reaches the request via a delayed runnable and a handlerRefresh message. A successful
 * response is parsed into jxhEntity and written to two text labels, and the receiver registered in
 * onCreate is unregistered in onDestroy.
 */
package cn.mellavan.ltbiz.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.widget.custom.pullrefresh.PullRefreshLayout;
import cn.mellavan.ltbiz.app.common.entity.LT_JXHEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_PicViewPagerAdapter;
import cn.mellavan.ltbiz.app.ui.jxh.LT_JHListActivity;
import cn.mellavan.ltbiz.app.ui.jxh.LT_SPJHActivity;
import cn.mellavan.ltbiz.app.ui.jxh.LT_SPXHActivity;
import cn.mellavan.ltbiz.app.ui.jxh.LT_XHListActivity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 首页
 */

@SuppressLint("ValidFragment")
public class LT_JXHFragmentActivity extends Fragment
{
    private MaterialRippleLayout food_sc_jh_btn_jh;//商品进货单
    private MaterialRippleLayout food_sc_jh_btn_xh;//商品销货单


    private TextView food_sc_home_jh_function_layout_yjh_tv_info_1;//进货信息
    private TextView food_sc_home_jh_function_yxh_layout_tv_info_1;//销货信息

    private FrameLayout food_sc_home_jh_function_yjh_layout_info;//进货信息
    private FrameLayout food_sc_home_jh_function_yxh_layout_info;//销货信息

    private FrameLayout common_layout_failure, common_layout_load;
    //视图
    private View view;
    //广播
    private UpdateReceiver updateReceiver;

    private ViewPager app_common_viewpager;
    //轮播图片集合
    private LT_PicViewPagerAdapter picViewPagerAdapter;
    /**
     * Carousel pages keyed by position; bindPicView fills this map and hands it to
     * LT_PicViewPagerAdapter, and it holds only key 0.
     */
    private Map<Integer, View> picViewList;

    /**
     * Latest parsed server response; it stays null until the first successful request, and
     * bindView reads it only from onSuccess after it has been assigned.
     */
    private LT_JXHEntity jxhEntity;


    private View.OnClickListener picClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            // Each carousel page carries its position as a string tag set in createHeadPicView, so
            // the page index is recovered by parsing that tag back.
            int tag = Integer.parseInt(v.getTag().toString());
        }
    };

    private View.OnClickListener yjhClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            // getActivity() supplies both the intent context and the launcher, so these four click
            // handlers depend on the fragment being attached to its activity.
            Intent intent = new Intent(getActivity(), LT_JHListActivity.class);
            getActivity().startActivity(intent);
        }
    };


    private View.OnClickListener yxhClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), LT_XHListActivity.class);
            getActivity().startActivity(intent);
        }
    };


    private View.OnClickListener jhClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), LT_SPJHActivity.class);
            getActivity().startActivity(intent);
        }
    };

    private View.OnClickListener xhClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), LT_SPXHActivity.class);
            getActivity().startActivity(intent);
        }
    };


    /**
     * Pull-to-refresh callback that goes through the same delayed reload path as the failure
     * overlay.
     */
    private PullRefreshLayout.OnRefreshListener onRefresh = new PullRefreshLayout.OnRefreshListener()
    {
        @Override
        public void onRefresh() {
            setOnRefresh();
        }
    };

    private View.OnClickListener failureClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            // Hides the failure overlay before reloading so the content beneath it shows while the
            // request runs.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is inflated here with no parent instead of in onCreateView, and the receiver
        // is registered before initView; both steps call getActivity(), which is available once
        // onCreate runs.
        super.onCreate(savedInstanceState);
        //创建View
        view = getActivity().getLayoutInflater().inflate(R.layout.food_lt_home_jh_layout, null);
        //注册广播
        updateIF();
        //初始化视图
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view built in onCreate; the inflater and container arguments are not used.
        return view;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The page map must exist before bindPicView, called at the end of this method, fills it.
        picViewList = new HashMap<Integer, View>();
        common_layout_failure = (FrameLayout) view.findViewById(R.id.common_layout_failure);
        common_layout_load = (FrameLayout) view.findViewById(R.id.common_layout_load);
        //轮播图片
        app_common_viewpager = (ViewPager) view.findViewById(R.id.app_common_viewpager);

        food_sc_jh_btn_jh = (MaterialRippleLayout) view.findViewById(R.id.food_sc_jh_btn_jh);
        food_sc_jh_btn_xh = (MaterialRippleLayout) view.findViewById(R.id.food_sc_jh_btn_xh);

        food_sc_home_jh_function_yjh_layout_info = (FrameLayout) view.findViewById(R.id.food_sc_home_jh_function_yjh_layout_info);
        food_sc_home_jh_function_yxh_layout_info = (FrameLayout) view.findViewById(R.id.food_sc_home_jh_function_yxh_layout_info);
        food_sc_home_jh_function_layout_yjh_tv_info_1 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_layout_yjh_tv_info_1);
        food_sc_home_jh_function_yxh_layout_tv_info_1 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yxh_layout_tv_info_1);

        food_sc_jh_btn_jh.setOnClickListener(jhClickListener);
        food_sc_jh_btn_xh.setOnClickListener(xhClickListener);

        food_sc_home_jh_function_yjh_layout_info.setOnClickListener(yjhClickListener);
        food_sc_home_jh_function_yxh_layout_info.setOnClickListener(yxhClickListener);

        common_layout_failure.setOnClickListener(failureClickListener);

        // Runs last because it needs app_common_viewpager from the lookups above.
        bindPicView();
    }

    /**
     * 绑定轮播图数据
     */
    private void bindPicView() {
        // Only one page is built: index 0 of a count of 1, so its indicator row holds a single
        // dot, the red selected one.
        picViewList.put(0, createHeadPicView(0, 1, ""));
        picViewPagerAdapter = new LT_PicViewPagerAdapter(picViewList);
        app_common_viewpager.setAdapter(picViewPagerAdapter);
        picViewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * 创建轮播图
     */
    private View createHeadPicView(int index, int count, String pic) {
        // A new item layout is inflated for each page, so its dot row starts empty and is filled
        // by the loop below.
        View view = getActivity().getLayoutInflater().inflate(R.layout.food_home_index_focus_img_item, null);
        ImageView common_img_pic = (ImageView) view.findViewById(R.id.food_home_index_focus_img_pic);
        LinearLayout ccwb_home_index_focus_layout_tag = (LinearLayout) view.findViewById(R.id.food_home_index_focus_layout_tag);
        ccwb_home_index_focus_layout_tag.setVisibility(View.VISIBLE);
        // The dot at position index gets check 0 and every other dot gets check 1; for index 1 and
        // count 3 the row becomes white, red, white.
        for (int i = 0; i < count; i++) {
            if (index == i) {
                ccwb_home_index_focus_layout_tag.addView(createPointView(0));
            } else {
                ccwb_home_index_focus_layout_tag.addView(createPointView(1));
            }
        }
        // The decode size passes the screen width and height through SystemUtils.dip2px; a failed
        // load shows the food_head_pic_gs drawable.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setFailureDrawableId(R.mipmap.food_head_pic_gs)
                .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
                .setSize(SystemUtils.dip2px(getActivity(), SystemUtils.getScreenWidth(getActivity()))
                        , SystemUtils.dip2px(getActivity(), SystemUtils.getScreenHeight(getActivity())))
                .build();
        x.image().bind(common_img_pic, "", imageOptions);
        // Stored as a string so picClickListener can read it with
        // Integer.parseInt(v.getTag().toString()).
        view.setTag(index + "");
        view.setOnClickListener(picClickListener);
        return view;
    }

    /**
     * 创建点
     */
    private View createPointView(int check) {
        // Each dot is a 5 dp square converted to pixels by DensityUtil, with 10 dp of horizontal
        // padding from SystemUtils.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(5), DensityUtil.dip2px(5));
        View imgPoint = new View(getActivity());
        imgPoint.setLayoutParams(lp);
        imgPoint.setPadding(SystemUtils.dip2px(getActivity(), 10), 0, SystemUtils.dip2px(getActivity(), 10), 0);
        // check 0 marks the current page in red; any other value gives white.
        if (check == 0) {
            imgPoint.setBackgroundResource(R.color.red);
        } else {
            imgPoint.setBackgroundResource(com.gallerix.y_15_self_check.R.color.white);
        }
        return imgPoint;
    }


    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment; only message 1 is handled, and it starts the network request, while
     * any other what value is ignored.
     */
    private Handler handlerRefresh = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateListData();
                    break;
            }
        }
    };


    private void bindView()
    {
        // Each label puts its count in parentheses, so a getPucount of 12 gives 已进货信息(12).
        food_sc_home_jh_function_layout_yjh_tv_info_1.setText("已进货信息(" + jxhEntity.getPucount() + ")");
        food_sc_home_jh_function_yxh_layout_tv_info_1.setText("已销货信息(" + jxhEntity.getSacount() + ")");
    }


    /**
     * Posts a runnable with a 100 ms delay that then sends message 1, so the request starts on the
     * handler's thread after at least 100 ms; each call queues its own request, so rapid repeats
     * send several.
     */
    public void setOnRefresh() {
        handlerRefresh.postDelayed(new Runnable()
        {
            public void run() {
                Message m = new Message();
                m.what = 1;
                handlerRefresh.sendMessage(m);
            }
        }, 100);
    }


    /**
     * 更新数据
     */
    private void updateListData()
    {
        //加载
        String url = SystemConfig.URL.GetPuSaCount;
        // userid and userkey are read from shared preferences on every call, so changed values
        // apply to the next request.
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("userid", SystemUtils.getSharedPreferences(getActivity(),"userid"));
        requestParams.addBodyParameter("userkey", SystemUtils.getSharedPreferences(getActivity(),"userkey"));
        LogUtil.e("url", url);
        x.http().post(requestParams, new Callback.CommonCallback<String>()
                {
                    @Override
                    public void onCancelled(CancelledException arg0) {
                    }

                    @Override
                    public void onError(Throwable ex, boolean arg1) {
                        // The response can arrive after the fragment is detached, when
                        // getActivity() returns null, so the toast is shown only while attached.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                        }
                        ex.printStackTrace();
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String json)
                    {
                        LogUtil.e("json",json);
                        // Each successful response replaces the previous entity before both labels
                        // are rewritten.
                        jxhEntity= JSONHelper.getObject(json,LT_JXHEntity.class);

                        bindView();
                    }

                }
        );
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered; the exception is only
        // printed so super.onDestroy() still runs.
        try {
            try {
                //关闭广播
                getActivity().unregisterReceiver(updateReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } finally {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground sends a fresh request, in addition to the broadcast and
        // refresh triggers.
        updateListData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * 创建广播侦听
     */
    private void updateIF() {
        // Registered on the host activity, so the receiver stays active until onDestroy
        // unregisters it from that same activity.
        updateReceiver = new UpdateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.mellavan.scbiz.update.num");
        getActivity().registerReceiver(updateReceiver, intentFilter);
    }

    /**
     * 消息接收
     */
    private class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // The action is checked again although the filter admits only this one action, so only
            // the update broadcast triggers a reload.
            if (intent.getAction().equals("cn.mellavan.scbiz.update.num")) {
                updateListData();
            }
        }
    }

}
