package cn.mellavan.bright_kitchen.Activity;

import cn.mellavan.cybiz.app.ui.activity.AnnounceActivity;

/**
 * 通知公告: the notice list that the kitchen home screens open, the announcement list under the
 * name they use.
 */
public class NewsActivity extends AnnounceActivity {
}
