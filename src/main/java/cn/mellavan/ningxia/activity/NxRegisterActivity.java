package cn.mellavan.ningxia.activity;

import cn.mellavan.bright_kitchen.Activity.GsStoreEditActivity;

/**
 * The registration of the business, opened from the settings with "isAdd" false to change it: the
 * change-registration screen under the name the settings use.
 */
public class NxRegisterActivity extends GsStoreEditActivity {
}
