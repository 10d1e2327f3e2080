package com.fennetec.tracker.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.fennetec.tracker.R;
import com.fennetec.tracker.ui.camera.approve.view.CameraApproveFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

/**
 * The chat's camera job: CameraActivity opens the back camera through CameraFragment, a capture is
 * saved and shown by CameraApproveFragment, and Send returns it to the caller as photo_uri.
 * App's stores keep their Realm instances open for the process's life, and the Realm stand-in's
 * stores outlive a test, so this runs in StartTest's sandbox (native graphics), apart from the
 * tests that drop the store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraJobTest {

    @Test
    public void captureThenSendReturnsThePhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);

        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class,
                CameraActivity.createIntent(false, app)).setup();
        CameraActivity activity = controller.get();

        activity.findViewById(R.id.iv_capture).performClick();
        // The capture runs on the camera's thread and the save on the io scheduler; the approve
        // screen appears once the main looper delivers the saved photo.
        Fragment approve = null;
        for (int i = 0; i < 100 && approve == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof CameraApproveFragment) approve = f;
            }
        }
        assertNotNull("approve screen", approve);

        approve.getView().findViewById(R.id.action_send).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(3533, result.getIntExtra("result_type", -1));
        Uri uri = result.getParcelableExtra("photo_uri");
        assertTrue(new File(uri.getPath()).length() > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void captureBeforeCameraPermissionDoesNothing() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class,
                CameraActivity.createIntent(false, RuntimeEnvironment.getApplication())).setup().get();

        activity.findViewById(R.id.iv_capture).performClick();
        activity.findViewById(R.id.iv_switch_camera).performClick();

        assertFalse(activity.isFinishing());
    }
}
