/*
 * Shows one electronic ticket handed over in the starting Intent as the serializable extra "bean":
 * nine text fields, an image, and for unconfirmed tickets a confirm button. initView reads that
 * extra right away, so the screen depends on it being set. When the state is "1" the image comes
 * from picpath1 and there is no button. Otherwise the image comes from picpath, and the button
 * posts the ticket id to the update URL behind a progress dialog that the user cannot cancel,
 * closing the screen on success. Tapping the image opens a full-screen popup with one zoomable
 * page.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.adapter.VpAdapter;
import cn.mellavan.bright_kitchen.widget.PinchImageView;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.CY_ElectronicTicketListEntity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * <p/>
 * 电子罚单详情
 */
public class ElectronicTicketDetailsActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.food_ticket_record_edt_1)
    private EditText food_ticket_record_edt_1;
    @ViewInject(R.id.food_ticket_record_edt_2)
    private EditText food_ticket_record_edt_2;
    @ViewInject(R.id.food_ticket_record_edt_3)
    private EditText food_ticket_record_edt_3;
    @ViewInject(R.id.food_ticket_record_edt_4)
    private EditText food_ticket_record_edt_4;
    @ViewInject(R.id.food_ticket_record_edt_5)
    private EditText food_ticket_record_edt_5;
    @ViewInject(R.id.food_ticket_record_edt_6)
    private EditText food_ticket_record_edt_6;
    @ViewInject(R.id.food_ticket_record_edt_7)
    private EditText food_ticket_record_edt_7;
    @ViewInject(R.id.food_ticket_record_edt_8)
    private EditText food_ticket_record_edt_8;
    @ViewInject(R.id.food_ticket_record_edt_9)
    private EditText food_ticket_record_edt_9;
    @ViewInject(R.id.food_ticket_record_img)
    private ImageView food_ticket_record_img;
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;

    /**
     * Created on the first showBigImage call and kept for later calls.
     */
    private PopupWindow mPopupWindow;

    private Context mContext;
    /**
     * Filled in onCreate from the Intent extra before initView reads any of its fields.
     */
    private CY_ElectronicTicketListEntity.ElectronicTicket SCSListEntity;
    /**
     * Full image URL built once in initView; the thumbnail and the popup both load from it.
     */
    private String confirmImage;
    /**
     * Built at the end of initView; only confirmElectronicTicket shows it, which needs a tap, so
     * it already exists by then.
     */
    ProgressDialog progressDialog;
    /**
     * When an image fails to load, the upload icon is shown in its place; loaded images are kept
     * in the memory cache.
     */
    ImageOptions options = new ImageOptions.Builder()
            .setFailureDrawableId(R.drawable.upload_icon)
            .setUseMemCache(true)
            .setIgnoreGif(false)
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_ticket_details);
        mContext = this;
        SCSListEntity = (CY_ElectronicTicketListEntity.ElectronicTicket) getIntent().getSerializableExtra("bean");
        initView();
    }

    private void initView() {
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("电子罚单详情");
        food_ticket_record_edt_1.setText(SCSListEntity.getNoticeno());
        food_ticket_record_edt_2.setText(SCSListEntity.getEntname());
        food_ticket_record_edt_3.setText(SCSListEntity.getRegno());
        food_ticket_record_edt_4.setText(SCSListEntity.getAddr());
        food_ticket_record_edt_5.setText(SCSListEntity.getIllegaltime());
        food_ticket_record_edt_6.setText(SCSListEntity.getIllegactivities());
        food_ticket_record_edt_7.setText(SCSListEntity.getDecision());
        food_ticket_record_edt_8.setText(SCSListEntity.getOrgname());
        food_ticket_record_edt_9.setText(SCSListEntity.getHandletime());
        // A state of "1" means the ticket is confirmed: picpath1 is shown and there is no button.
        // Any other value shows picpath plus the confirm button, which stays hidden unless this
        // branch runs.
        if(SCSListEntity.getElecticketstate().equals("1")){
            // The image URL is the HTTP0 prefix followed by the path as StringTool.transPicpath
            // rewrites it.
            confirmImage = SystemConfig.HTTP0+ StringTool.transPicpath(SCSListEntity.getPicpath1());
        }else{
            confirmImage = SystemConfig.HTTP0+ StringTool.transPicpath(SCSListEntity.getPicpath());
            food_sc_scs_record_btn_add.setVisibility(View.VISIBLE);
            food_sc_scs_record_btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmElectronicTicket();
                }
            });
        }
        // Loads the thumbnail asynchronously with the options above; the same URL is used again
        // for the enlarged view.
        x.image().bind(food_ticket_record_img, confirmImage, options);
        food_ticket_record_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigImage();
            }
        });
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(false);
    }

    /**
     * 提交
     */
    private void confirmElectronicTicket() {
        String url = SystemConfig.URL.YN_ELECTRONIC_TICKET_UPDATE;
        RequestParams params = new RequestParams(url);
        // Only the ticket id is sent; concatenating with "" turns it into text, e.g. 42 becomes
        // "42".
        params.addBodyParameter("id", SCSListEntity.getId()+"");

        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        progressDialog.setMessage("正在提交数据，请稍候");
        // The dialog cannot be dismissed by the user; it closes in onError or onSuccess.
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                progressDialog.cancel();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                // Only a body whose terminalExistFlag is true counts as confirmed; otherwise the
                // server's message is shown and the screen stays open. Closing the screen brings
                // the list back to the front, and its onResume reloads the tickets.
                BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                if (baseEntity != null && baseEntity.isTerminalExistFlag()) {
                    Toast.makeText(mContext, "电子罚单已确认", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // A body that cannot be parsed gets the generic message; otherwise the
                    // server's error text is shown.
                    Toast.makeText(mContext, baseEntity == null ? "暂无数据，请稍候再试" : baseEntity.getErrMessage(), Toast.LENGTH_SHORT).show();
                }
                // Closed after the outcome toast, whether the ticket was confirmed or not.
                progressDialog.cancel();
            }
        });
    }

    /**
     * 显示大图
     */
    private void showBigImage() {
        final View inflate = LayoutInflater.from(mContext).inflate(R.layout.popupitem, null, false);
        RelativeLayout rl = (RelativeLayout) inflate.findViewById(R.id.rl);
        ImageView iv_black = (ImageView) inflate.findViewById(R.id.iv_black);
        ViewPager mItem_vp = (ViewPager) inflate.findViewById(R.id.item_vp);
        final TextView tv_pagination = (TextView) inflate.findViewById(R.id.tv_pagination);
        // The popup window, its background, touch handling and animation are set up once, on the
        // first call.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setBackgroundDrawable(null);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        }
        // With match-parent size, anchored below the title bar, the popup covers the screen under
        // it.
        mPopupWindow.showAsDropDown(ccwb_common_title_bar_tv_title);


        final ArrayList<View> views = new ArrayList<>();
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager, null);
        PinchImageView iv = (PinchImageView) viewItem.findViewById(R.id.iv);

        // Glide loads the same URL as the thumbnail into the pinch-zoom view; tapping that view
        // dismisses the popup.
        Glide.with(mContext).load(confirmImage).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        views.add(viewItem);

        // The pager holds exactly one page, so the label reads 1/1; onPageSelected would show
        // position + 1 over a fixed total of 1.
        VpAdapter adapter = new VpAdapter(views);
        mItem_vp.setAdapter(adapter);
        mItem_vp.setCurrentItem(0);

        tv_pagination.setText("当前页面:1/1");
        mItem_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_pagination.setText("当前页面:" + (position + 1) + "/1");

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}
