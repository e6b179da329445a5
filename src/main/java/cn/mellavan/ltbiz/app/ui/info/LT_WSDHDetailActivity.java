/*
 * Shows an order's details in a local HTML page inside a WebView. The activity hands a JavaScript
 * bridge built with the order id to the page, enables scripts and loads the bundled file; the page
 * then talks to the app only through that bridge.
 */
package cn.mellavan.ltbiz.app.ui.info;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.ltbiz.app.common.javascript.LT_JavaScriptWSDHDetailManage;
import cn.mellavan.scbiz.app.ui.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 网上订货详情: the bundled page shows the order of the "id" extra, fetched through the bridge,
 * and confirms receipt through it; a confirmed order closes this screen.
 */
public class LT_WSDHDetailActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.food_sc_web_webview)
    private WebView food_sc_web_webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_wsdh_detail);
        // Injection has to follow setContentView, since it looks the annotated views up in the
        // inflated layout.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("订货详情");
        LT_JavaScriptWSDHDetailManage js = new LT_JavaScriptWSDHDetailManage(this, this,
                food_sc_web_webview, getIntent().getStringExtra("id"));
        // The page reaches the bridge as the global object "Android"; this is registered before
        // loadUrl so the first scripts can see it.
        food_sc_web_webview.addJavascriptInterface(js, "Android");
        // Without JavaScript the page could not call the bridge at all.
        food_sc_web_webview.getSettings().setJavaScriptEnabled(true);
        food_sc_web_webview.getSettings().setDefaultTextEncodingName("UTF-8");
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an external browser.
        food_sc_web_webview.setWebViewClient(new WebViewClient());
        food_sc_web_webview.loadUrl("file:///android_asset/html/food_cy_wsdh_detail.html");
    }
}
