package cn.mellavan.ningxia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.ui.info.LT_FXSRecordActivity;
import cn.mellavan.ltbiz.app.ui.info.LT_FXSRecordUpdateActivity;

/**
 * Distributor filing of the Ningxia builds: "isAdd" true files a new distributor, false edits the
 * one passed as "bean"; both are done by the distributor record screens.
 */
public class NX_FXSRecordActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        // A missing "isAdd" reads as true, so an intent without it opens the new-distributor form.
        if (getIntent().getBooleanExtra("isAdd", true)) {
            intent = new Intent(this, LT_FXSRecordActivity.class);
        } else {
            // With "isAdd" false a "bean" extra is required; its id is read at once.
            LT_SCSListEntity.ListObjectBean bean = (LT_SCSListEntity.ListObjectBean) getIntent().getSerializableExtra("bean");
            intent = new Intent(this, LT_FXSRecordUpdateActivity.class);
            intent.putExtra("isAdd", false);
            // The id goes on as text.
            intent.putExtra("id", "" + bean.getId());
        }
        startActivity(intent);
        // Finished at once, so Back skips this screen.
        finish();
    }
}
