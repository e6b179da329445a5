/*
 * Displays a privacy page in a WebView and lets the title bar's left button close the screen. The
 * page address is picked from SystemConfig.EVN when the activity is created. A private helper can
 * also read a bundled text asset into one string.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.scbiz.app.ui.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class UserPrivacyActivity extends CustomActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userprivacy);
        findViewById(R.id.ccwb_common_title_bar_layout_left).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }
        );
        WebView webView = (WebView) findViewById(R.id.web);
        String url;
        // An EVN of 2 selects the telecom privacy page; 0 and every other value load the same
        // general privacy page.
        if (SystemConfig.EVN == 2) {
            url = "http://www.privacy-host.example/webs/telecomsecret.html";
        } else if (SystemConfig.EVN == 0) {
            url = "http://www.privacy-host.example/webs/privacy.html";
        } else {
            url = "http://www.privacy-host.example/webs/privacy.html";
        }
        webView.loadUrl(url);
    }

    /**
     * Reads the userprivacy.txt asset line by line and rejoins it with a newline after every line,
     * so a blank line stays a blank line. On any read error it prints the stack trace and returns
     * whatever text was gathered so far, which may be empty.
     */
    private String readFile() {
        StringBuffer sb = new StringBuffer();
        try {
            InputStreamReader inputReader = new InputStreamReader(getAssets().open("userprivacy.txt"));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                if (line.equals(""))
                    sb.append("\n");
                else
                    sb.append(line + "\n");
            }
            bufReader.close();
            inputReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
