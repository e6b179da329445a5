/*
 * Builds a screen of two panels of title, time, remark and count text fields, then fetches a count
 * from the server when asked. A refresh starts at setOnRefresh, which waits 100 ms and sends
 * message 1 to handlerRefresh. That handler calls updateListData, which posts the stored userid
 * and userkey. A successful reply is only logged. A failed one shows a toast and reveals the
 * failure layout, and tapping that layout hides it and runs the same refresh again. None of the
 * lifecycle methods starts a refresh, so it runs only when setOnRefresh is called or the failure
 * layout is tapped.
 */
package cn.mellavan.ltbiz.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.widget.custom.pullrefresh.PullRefreshLayout;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressLint("ValidFragment")
public class CPJHFragmentActivity extends Fragment {
    /**
     * Inflated once in onCreate and returned by every onCreateView call, so every lookup in
     * initView refers to this one tree for the fragment's life.
     */
    private View view;
    private FrameLayout common_layout_failure;
    private FrameLayout common_layout_load;
    private ViewPager app_common_viewpager;
    private MaterialRippleLayout food_sc_jh_btn_jh;
    private MaterialRippleLayout food_sc_jh_btn_xh;
    private FrameLayout food_sc_home_jh_function_yjh_layout_info;
    private FrameLayout food_sc_home_jh_function_yxh_layout_info;
    private LinearLayout food_sc_home_jh_function_yjh_layout_info_items_1;
    private LinearLayout food_sc_home_jh_function_yjh_layout_info_items_2;
    private TextView food_sc_home_jh_function_yjh_layout_tv_title1;
    private TextView food_sc_home_jh_function_yjh_layout_tv_title2;
    private TextView food_sc_home_jh_function_yjh_layout_tv_time1;
    private TextView food_sc_home_jh_function_yjh_layout_tv_time2;
    private TextView food_sc_home_jh_function_yjh_layout_tv_remark1;
    private TextView food_sc_home_jh_function_yjh_layout_tv_remark2;
    private TextView food_sc_home_jh_function_yxh_layout_tv_num1;
    private TextView food_sc_home_jh_function_yxh_layout_tv_num2;
    private TextView food_sc_home_jh_function_yxh_layout_tv_remark1;
    private TextView food_sc_home_jh_function_yxh_layout_tv_remark2;
    private TextView food_sc_home_jh_function_yxh_layout_tv_time1;
    private TextView food_sc_home_jh_function_yxh_layout_tv_time2;
    private TextView food_sc_home_jh_function_yxh_layout_tv_title1;
    private TextView food_sc_home_jh_function_yxh_layout_tv_title2;
    private LinearLayout food_sc_home_jh_function_yxh_layout_info_items_1;
    private LinearLayout food_sc_home_jh_function_yxh_layout_info_items_2;
    private TextView food_sc_home_jh_function_yjh_layout_tv_num1;
    private TextView food_sc_home_jh_function_yjh_layout_tv_num2;

    private PullRefreshLayout.OnRefreshListener onRefresh = new PullRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            setOnRefresh();
        }
    };
    /**
     * Hides the failure layout before requesting again, so if the retry also fails, onError makes
     * it visible once more.
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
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
        super.onCreate(savedInstanceState);
        // Inflated with a null parent because the container is only known in onCreateView, so the
        // root's layout attributes get no parent to apply them. getActivity() is non-null here
        // because onCreate runs after the fragment is attached.
        view = getActivity().getLayoutInflater().inflate(R.layout.food_lt_home_jh_layout, null);
        // Runs in onCreate rather than onCreateView, so common_layout_failure is set before
        // setOnRefresh or onError can use it.
        initView();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the tree built in onCreate instead of inflating into container, so the inflater
        // and container arguments are not used.
        return view;
    }

    private void initView() {
        common_layout_failure = (FrameLayout) view.findViewById(R.id.common_layout_failure);
        common_layout_load = (FrameLayout) view.findViewById(R.id.common_layout_load);
        app_common_viewpager = (ViewPager) view.findViewById(R.id.app_common_viewpager);
        food_sc_jh_btn_jh = (MaterialRippleLayout) view.findViewById(R.id.food_sc_jh_btn_jh);
        food_sc_jh_btn_xh = (MaterialRippleLayout) view.findViewById(R.id.food_sc_jh_btn_xh);
        food_sc_home_jh_function_yjh_layout_info = (FrameLayout) view.findViewById(R.id.food_sc_home_jh_function_yjh_layout_info);
        food_sc_home_jh_function_yxh_layout_info = (FrameLayout) view.findViewById(R.id.food_sc_home_jh_function_yxh_layout_info);
        food_sc_home_jh_function_yjh_layout_info_items_1 = (LinearLayout) view.findViewById(R.id.food_sc_home_jh_function_yjh_layout_info_items_1);
        food_sc_home_jh_function_yjh_layout_info_items_2 = (LinearLayout) view.findViewById(R.id.food_sc_home_jh_function_yjh_layout_info_items_2);
        food_sc_home_jh_function_yjh_layout_tv_title1 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yjh_layout_tv_title1);
        food_sc_home_jh_function_yjh_layout_tv_title2 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yjh_layout_tv_title2);
        food_sc_home_jh_function_yjh_layout_tv_time1 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yjh_layout_tv_time1);
        food_sc_home_jh_function_yjh_layout_tv_time2 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yjh_layout_tv_time2);
        food_sc_home_jh_function_yjh_layout_tv_remark1 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yjh_layout_tv_remark1);
        food_sc_home_jh_function_yjh_layout_tv_remark2 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yjh_layout_tv_remark2);
        food_sc_home_jh_function_yxh_layout_tv_num1 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yxh_layout_tv_num1);
        food_sc_home_jh_function_yxh_layout_tv_num2 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yxh_layout_tv_num2);
        food_sc_home_jh_function_yxh_layout_tv_remark1 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yxh_layout_tv_remark1);
        food_sc_home_jh_function_yxh_layout_tv_remark2 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yxh_layout_tv_remark2);
        food_sc_home_jh_function_yxh_layout_tv_time1 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yxh_layout_tv_time1);
        food_sc_home_jh_function_yxh_layout_tv_time2 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yxh_layout_tv_time2);
        food_sc_home_jh_function_yxh_layout_tv_title1 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yxh_layout_tv_title1);
        food_sc_home_jh_function_yxh_layout_tv_title2 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yxh_layout_tv_title2);
        food_sc_home_jh_function_yxh_layout_info_items_1 = (LinearLayout) view.findViewById(R.id.food_sc_home_jh_function_yxh_layout_info_items_1);
        food_sc_home_jh_function_yxh_layout_info_items_2 = (LinearLayout) view.findViewById(R.id.food_sc_home_jh_function_yxh_layout_info_items_2);
        food_sc_home_jh_function_yjh_layout_tv_num1 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yjh_layout_tv_num1);
        food_sc_home_jh_function_yjh_layout_tv_num2 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yjh_layout_tv_num2);
        food_sc_home_jh_function_yjh_layout_tv_remark1 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yjh_layout_tv_remark1);
        food_sc_home_jh_function_yjh_layout_tv_remark2 = (TextView) view.findViewById(R.id.food_sc_home_jh_function_yjh_layout_tv_remark2);
        common_layout_failure = (FrameLayout) view.findViewById(R.id.common_layout_failure);
        // Tapping the failure layout is the retry wired in this class, and onError is what makes
        // this same layout visible.
        common_layout_failure.setOnClickListener(failureClickListener);

    }
    private void bindView() {
    }
    //手动刷新
    public void setOnRefresh(){
        // The Runnable does not call updateListData directly. It sends message what=1 back through
        // handlerRefresh, so the request starts from handleMessage on the handler's looper thread.
        // Each call schedules its own request with no merging, so two calls within 100 ms give two
        // posts.
        handlerRefresh.postDelayed(new Runnable() {//下拉刷新
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }
    //下拉刷新数据
    private Handler handlerRefresh = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 starts a request and any other code is ignored, so a new message type
            // needs its own case. The no-argument Handler binds to the looper of the thread that
            // creates the fragment, and handleMessage runs there.
            switch (msg.what) {
                case 1:
                    updateListData();
                    break;
                default:
                    break;
            }
        }
    };
    //下拉刷新数据方法
    private void updateListData() {
        // The body carries the values that SystemUtils reads with getActivity() as the context,
        // using the strings userid and userkey as keys.
        String url = SystemConfig.URL.GetPuSaCount;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(getActivity(),"userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(getActivity(), "userkey"));
        LogUtil.e("url",url);
        // xUtils sends the POST asynchronously and this method returns at once. The outcome
        // arrives later in one of the callbacks below.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply is only written to the log. No view is changed and the failure layout
                // keeps its current visibility.
                LogUtil.e("json",result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // getActivity() may be null if the request fails after the fragment is detached,
                // since the callback is not cancelled in any lifecycle method; no toast then.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                }
                ex.printStackTrace();
                // Shown even when the toast is skipped, because common_layout_failure is a field
                // set in initView and does not depend on the activity.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            // A cancelled request changes nothing on screen, so the failure layout stays as it
            // was.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            // Called after success, error or cancel, with nothing to do in any case.
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Only defers to the superclass. Pending handlerRefresh messages and a running request are
     * left as they are.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Nothing is added to outState. A recreated fragment inflates afresh in onCreate and shows no
     * loaded data until setOnRefresh runs again.
     */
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
}
