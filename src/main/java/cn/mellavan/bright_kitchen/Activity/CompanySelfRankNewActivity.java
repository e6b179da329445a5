/*
 * Replaces the fixed grade pages of CompanySelfRankingActivity with pages built from a server
 * response. The base onCreate calls initPages, but here the pages exist only once the response
 * arrives. showPages is therefore called from the callback, and until then the pager has no
 * adapter.
 */
package cn.mellavan.bright_kitchen.Activity;

import cn.mellavan.bright_kitchen.bean.excel.ZDBGBean;
import cn.mellavan.bright_kitchen.fragment.CompanySelfQYPDFragment;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.HashMap;

/**
 * 食安放心指数 of the business itself: one page (CompanySelfQYPDFragment) per assessed dimension,
 * with the business's score, its weight and the indicators of that dimension.
 */
public class CompanySelfRankNewActivity extends CompanySelfRankingActivity {

    @Override
    protected void initPages() {
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("userid", SystemUtils.getSharedPreferences(this, "userid"));
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.COMPANY_SELF_ZDBG, new IBeanCallBack<ZDBGBean>() {
            @Override
            public void success(String result, ZDBGBean bean) {
                LoadingUtils.hideDialog();
                if (bean.isTerminalExistFlag() && bean.getData() != null) {
                    // Titles and pages are added in step, so index i of both lists belongs to one
                    // dimension. For example, three data entries give three pages, and the first
                    // modelname becomes the title.
                    for (ZDBGBean.DataBean dataBean : bean.getData()) {
                        titles.add(dataBean.getModelname());
                        pages.add(new CompanySelfQYPDFragment(dataBean));
                    }
                    showPages();
                } else {
                    // A refused request hands the server's errMessage to showCustomDialogFinish
                    // instead of showing an empty pager.
                    showCustomDialogFinish(bean.getErrMessage());
                }
            }

            @Override
            public void fail(String result) {
                // On a network failure only the dialog closes, and the pager stays without pages.
                LoadingUtils.hideDialog();
            }
        });
    }
}
