/*
 * Drives the commitment flow against the test server that startServer brings up before the test
 * runs. A seeded promise record fills the commitment text. Tapping the signature image starts the
 * handwriting pad for a result, and the pad's 提交 finishes it with result code 200 and an intent.
 * That intent is handed back to the commitment screen before its own 提交, and the stored commitment
 * must carry the pad's pic extra as its undertakepath.
 */
package cn.mellavan.bright_kitchen.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import cn.mellavan.cybiz.app.ui.CyForms;
import cn.mellavan.scbiz.app.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import standin.server.AppTestSupport;

/** The commitment is read, signed on the pad, uploaded and its signature submitted. */
@RunWith(RobolectricTestRunner.class)
public class CommitmentTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.start();
    }

    @Test
    public void commitmentIsSignedAndSubmitted() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen is built, so a permission check on these screens meets it
        // already granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestSupport.loginAs(app, "cy_user");
        Map<String, Object> promise = new HashMap<>();
        promise.put("content", "一、依法经营，诚信守法。");
        AppTestSupport.seed("promise", promise);

        CommitmentActivity commitment = Robolectric.buildActivity(CommitmentActivity.class).setup().get();
        TextView text = commitment.findViewById(R.id.commitment_tv);
        // The text arrives after the screen loads, so the check waits for it to be non-empty; the
        // expected value is the seeded content followed by two line breaks.
        AppTestSupport.waitFor(() -> text.getText().length() > 0);
        assertEquals("一、依法经营，诚信守法。\n\n", text.getText().toString());

        commitment.findViewById(R.id.commitment_img).performClick();
        ShadowActivity.IntentForResult sign = shadowOf(commitment).getNextStartedActivityForResult();
        // The pad is built from the very intent the commitment screen started, so it sees whatever
        // extras that screen put there.
        CommitmentHandWriteActivity pad = Robolectric.buildActivity(CommitmentHandWriteActivity.class, sign.intent).setup().get();
        CyForms.button(pad, "提交").performClick();
        AppTestSupport.waitFor(pad::isFinishing);
        assertEquals(200, shadowOf(pad).getResultCode());
        Intent signed = shadowOf(pad).getResultIntent();

        // Returns the pad's result under the same request intent, with the same code 200 the pad
        // set, as the system would when the pad finishes.
        shadowOf(commitment).receiveResult(sign.intent, 200, signed);
        CyForms.button(commitment, "提交").performClick();
        AppTestSupport.waitFor(commitment::isFinishing);
        // The path sent on submit must equal the pic extra the pad returned, so the screen passes
        // the pad's upload on and not a path of its own.
        assertEquals(signed.getStringExtra("pic"), AppTestSupport.records("commitment").get(0).get("undertakepath"));
    }
}
