/*
 * Shows one announcement: the title and date extras go into text views, and the content extra is
 * flattened with Html.fromHtml, cleaned of leftover entity fragments and loaded into a WebView as
 * HTML.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.webkit.WebView;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class AnnounceDetailActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.inform_notice_tv)
    private TextView informNoticeYTv;
    @ViewInject(R.id.date)
    private TextView dateView;
    @ViewInject(com.shehuan.niv.R.id.content)
    private WebView contentView;

    private Context mContext;
    private String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce_detail);
        x.view().inject(this);
        mContext = this;
        initData();
    }

    private void initData() {
        // Expects extras from the launching intent; each missing key falls back to an empty
        // string.
        Bundle bundle = getIntent().getExtras();
        mContent = bundle.getString("content", "");
        String date = bundle.getString("date", "");
        String title = bundle.getString("title", "");

        informNoticeYTv.setText(title);
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_announce_detail));
        dateView.setText(date);

        // fromHtml decodes one level of entities and drops tags; the replacements then strip
        // fragments such as amp; and nbsp; and turn quot;, lt; and gt; into characters, so text
        // like lt;bgt; becomes <b> for the WebView.
        Spanned textspan = Html.fromHtml(mContent);
        String htmlData = textspan.toString()
                .replaceAll("-;", "")
                .replaceAll("&amp;", "")
                .replaceAll("amp;", "")
                .replaceAll("nbsp;", "")
                .replaceAll("quot;", "\"")
                .replaceAll("lt;", "<")
                .replaceAll("gt;", ">");

        // With no base or history URL, the cleaned string is rendered as UTF-8 HTML.
        contentView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }
}
