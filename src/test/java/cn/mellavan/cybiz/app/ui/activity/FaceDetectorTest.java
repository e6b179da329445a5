/*
 * Registers a front-facing camera and starts the face screen with the extra the employee
 * registration uses. It then checks that taking a photo finishes the screen with a result whose
 * URI points to an existing file.
 */
package cn.mellavan.cybiz.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import cn.mellavan.scbiz.app.ui.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

/** The face photo is taken with the front camera and handed back as a file. */
@RunWith(RobolectricTestRunner.class)
public class FaceDetectorTest {

    @Test
    public void photoIsReturnedAsFile() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Id 0 is the only camera registered, so the assertion below proves the screen opened the
        // front one.
        ShadowCamera.addCameraInfo(0, front);
        // As EmployeeRegisterActivity starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceDetectorActivity.class);
        intent.putExtra("type", "employee");
        Activity face = Robolectric.buildActivity(FaceDetectorActivity.class, intent).setup().get();
        SurfaceView surface = face.findViewById(R.id.face_surface);
        // Robolectric never creates a real surface, so the test calls surfaceCreated on each
        // registered holder callback itself.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        ((ViewGroup) face.findViewById(R.id.face_btn_take)).getChildAt(0).performClick();
        assertTrue(face.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        // The path of the returned URI must name a regular file on disk.
        assertTrue(new File(shadowOf(face).getResultIntent().getData().getPath()).isFile());
    }
}
