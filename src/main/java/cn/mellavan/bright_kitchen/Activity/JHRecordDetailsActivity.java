/*
 * Shows one purchase ledger entry taken from the Intent extra "bean", then fetches that entry's
 * certificates by barcode and lot number and lists them. initView fills the text fields from the
 * entry. Only when the entry is present does it prepare the certificate list and call getData. The
 * success callback of getData turns the first returned record into certificate rows, and each row
 * holds a three-column grid of images; tapping an image opens LicenseActivity with that image's
 * url. onClick toggles the extra details section or closes the screen.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.adapter.BaseCommonAdapter;
import cn.mellavan.bright_kitchen.bean.CertificateBean;
import cn.mellavan.bright_kitchen.bean.PurchaseAuditesBean;
import cn.mellavan.bright_kitchen.bean.PurchaseDetailsBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.ltbiz.app.ui.jxh.BaseActivity;
import cn.mellavan.scbiz.app.ui.R;

import com.dorvinix.printtest.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The binding class fills these fields and sets them back to null in unbind, so they are usable
 * only between those two points.
 */
public class JHRecordDetailsActivity extends BaseActivity {
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.purchase_audit_tv9)
    TextView purchaseAuditTv9;
    @BindView(R.id.purchase_audit_tv10)
    TextView purchaseAuditTv10;
    @BindView(R.id.purchase_audit_tv11)
    TextView purchaseAuditTv11;
    @BindView(R.id.purchase_audit_tv12)
    TextView purchaseAuditTv12;
    @BindView(R.id.purchase_audit_tv13)
    TextView purchaseAuditTv13;
    @BindView(R.id.purchase_audit_tv14)
    TextView purchaseAuditTv14;
    @BindView(R.id.purchase_audit_tv15)
    TextView purchaseAuditTv15;
    @BindView(R.id.purchase_audit_tv16)
    TextView purchaseAuditTv16;
    @BindView(R.id.jh_certificate_list)
    RecyclerView jh_certificate_list;
    @BindView(R.id.jh_more_layout)
    LinearLayout jh_more_layout;
    /**
     * The entry read from the Intent. getData reads barcode and lotnumber from it, so getData
     * depends on initView having set it to a non-null value.
     */
    private PurchaseAuditesBean.AccountsBean bean;

    @Override
    public int getLayout() {
        return R.layout.activity_jh_record_details;
    }

    @Override
    public void initView() {
        ccwbCommonTitleBarTvTitle.setText("台账详情");
        // getSerializableExtra returns null when the extra is absent. In that case the views keep
        // their layout text, and no request is sent.
        bean = (PurchaseAuditesBean.AccountsBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            purchaseAuditTv9.setText(bean.getMdsename());
            purchaseAuditTv10.setText(bean.getBarcode());
            purchaseAuditTv11.setText(bean.getTypespf());
            purchaseAuditTv12.setText(bean.getSavedate());
            // The lot number shows its first 10 characters, or whole when shorter. The regdate on
            // the next line must be at least 10 characters long and not null, or substring throws
            // and initView fails.
            String lotnumber = bean.getLotnumber();
            purchaseAuditTv13.setText(lotnumber == null || lotnumber.length() <= 10 ? lotnumber : lotnumber.substring(0, 10));
            purchaseAuditTv14.setText(bean.getRegdate().substring(0, 10));
            // Concatenating with "" passes setText a CharSequence whatever type getQuan returns;
            // for example 12 becomes "12". Both this view and the next show the same quantity.
            purchaseAuditTv15.setText("" + bean.getQuan());
            purchaseAuditTv16.setText("" + bean.getQuan());
            // Certificate rows are laid out in a vertical list, with divider lines drawn between
            // them.
            jh_certificate_list.setLayoutManager(new LinearLayoutManager(JHRecordDetailsActivity.this));
            jh_certificate_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            // getData is called only inside this branch because it dereferences bean.
            getData();
        }
    }

    private void getData() {
        String url = SystemConfig.URL.GetCeZJBGPurcBYID;
        RequestParams params = new RequestParams(url);
        // The same stored userid is sent both as the Authorization header and as the userid body
        // parameter.
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("barcode", bean.getBarcode());
        params.addBodyParameter("lotnumber", bean.getLotnumber());
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        LogUtil.e("params", params.toString());
        // The post call runs asynchronously. xUtils delivers these callbacks on the UI thread,
        // which is why they update views and show toasts directly.
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the error is logged and a toast is shown. No adapter is set, so the
                // certificate list stays empty.
                LogUtil.e("json error", ex.toString());
                Toast.makeText(JHRecordDetailsActivity.this.getApplicationContext(), "质检报告查询失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // This local bean shadows the activity's field; from here on, bean refers to the
                // parsed response.
                PurchaseDetailsBean bean = JSONHelper.getObject(result, PurchaseDetailsBean.class);
                if (bean.isTerminalExistFlag()) {
                    // Only the first element of the returned list is used; any further records are
                    // ignored.
                    PurchaseDetailsBean.ListObjectBean.ListBean listBean = bean.getListObject().getList().get(0);
                    if (listBean != null) {
                        // Rows are added in a fixed order: bus, customs, ncov, xdjl. Each non-null
                        // section adds one row, so the list holds between zero and four entries.
                        final List<CertificateBean> certificateBeans = new ArrayList<CertificateBean>();
                        if (listBean.getBus() != null) {
                            CertificateBean bus = new CertificateBean();
                            bus.setLicexpiry(listBean.getBus().getLicexpiry());
                            bus.setLicname(listBean.getBus().getLicname());
                            bus.setLicno(listBean.getBus().getLicno());
                            bus.setMdsename(listBean.getBus().getMdsename());
                            bus.setPicpath(listBean.getBus().getPicpath());
                            certificateBeans.add(bus);
                        }
                        if (listBean.getCustoms() != null) {
                            CertificateBean customs = new CertificateBean();
                            customs.setLicexpiry(listBean.getBus().getLicexpiry());
                            customs.setLicname(listBean.getBus().getLicname());
                            customs.setLicno(listBean.getBus().getLicno());
                            customs.setMdsename(listBean.getBus().getMdsename());
                            customs.setPicpath(listBean.getBus().getPicpath());
                            certificateBeans.add(customs);
                        }
                        if (listBean.getNcov() != null) {
                            CertificateBean ncov = new CertificateBean();
                            ncov.setLicexpiry(listBean.getBus().getLicexpiry());
                            ncov.setLicname(listBean.getBus().getLicname());
                            ncov.setLicno(listBean.getBus().getLicno());
                            ncov.setMdsename(listBean.getBus().getMdsename());
                            ncov.setPicpath(listBean.getBus().getPicpath());
                            certificateBeans.add(ncov);
                        }
                        if (listBean.getXdjl() != null) {
                            CertificateBean xdjl = new CertificateBean();
                            xdjl.setLicexpiry(listBean.getBus().getLicexpiry());
                            xdjl.setLicname(listBean.getBus().getLicname());
                            xdjl.setLicno(listBean.getBus().getLicno());
                            xdjl.setMdsename(listBean.getBus().getMdsename());
                            xdjl.setPicpath(listBean.getBus().getPicpath());
                            certificateBeans.add(xdjl);
                        }
                        // When no section is present, no adapter is attached and the list shows
                        // nothing.
                        if (certificateBeans.size() > 0) {
                            // BaseCommonAdapter calls setViews once for each row position. The
                            // position indexes into certificateBeans, which is final so this
                            // anonymous class can capture it.
                            BaseCommonAdapter certifiAdapter = new BaseCommonAdapter(certificateBeans, R.layout.item_jh_certificate_list) {
                                @Override
                                public void setViews(BaseCommonAdapter.MyViewHolder holder, int position) {
                                    CertificateBean bean = certificateBeans.get(position);
                                    holder.setText(R.id.certificate_name, bean.getLicname());
                                    holder.setText(R.id.certificate_piry, bean.getLicexpiry());
                                    holder.setText(R.id.certificate_regno, bean.getLicno());
                                    RecyclerView recyclerView = holder.getRecyclerView(R.id.certificate_imgs);
                                    // A vertical grid with three columns; for example, five images
                                    // fill one full row of three and a second row of two.
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(JHRecordDetailsActivity.this.mContext, 3);
                                    gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    recyclerView.setLayoutManager(gridLayoutManager);
                                    // StringTool splits the row's picpath into one entry per
                                    // image, and that list drives the inner adapter.
                                    final List<String> list = StringTool.getListFromPath(bean.getPicpath());
                                    BaseCommonAdapter adapter = new BaseCommonAdapter(list, R.layout.item_imagelist) {
                                        @Override
                                        public void setViews(BaseCommonAdapter.MyViewHolder holder, final int position) {
                                            holder.setImage(R.id.imglist_item, list.get(position));
                                            // position is final, so each cell's click listener
                                            // opens the image shown in that same cell.
                                            holder.setItemClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(JHRecordDetailsActivity.this.mContext, LicenseActivity.class);
                                                    intent.putExtra("url", list.get(position));
                                                    startActivity(intent);
                                                }
                                            });
                                        }
                                    };
                                    recyclerView.setAdapter(adapter);
                                }
                            };

                            jh_certificate_list.setAdapter(certifiAdapter);
                        }

                    }
                } else {
                    // When the response reports no terminal record, the user gets a toast and the
                    // list is left unset.
                    ToastUtil.showLong(mContext, "无质检报告数据");
                }
            }

            // A cancelled request needs no handling here; the screen simply keeps its current
            // state.
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * The binding class wires both ids to this method, so the switch tells them apart by view id.
     */
    @OnClick({R.id.ccwb_common_title_bar_layout_left, R.id.jh_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jh_more:
                // Any state other than VISIBLE, including INVISIBLE, leads to the else branch and
                // shows the section.
                if (jh_more_layout.getVisibility() == View.VISIBLE) {
                    jh_more_layout.setVisibility(View.GONE);
                } else {
                    jh_more_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ccwb_common_title_bar_layout_left:
                // The left area of the title bar closes this screen and returns to the previous
                // one.
                finish();
                break;
        }
    }
}
