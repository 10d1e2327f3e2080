/*
 * Hosts the camera flow and turns its outcomes into this activity's result. The multi-select flag
 * travels from createIntent through an intent extra to onIntentReceived and on into the
 * CameraFragment built by createPresenter. A gallery pick comes back through onResultIntent. A
 * capture goes through onPhotoCaptured to the approval step and returns through onPhotoApproved.
 */
package com.fennetec.tracker.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fennetec.tracker.R;
import com.fennetec.tracker.ui.camera.approve.view.CameraApproveFragment;
import com.fennetec.tracker.ui.camera.camera.view.CameraFragment;

import unnamed.BaseActivityWithLocale;
import unnamed.BaseMvpFragment;
import unnamed.CameraNavigator;

public class CameraActivity extends BaseActivityWithLocale implements CameraApproveFragment.PhotoApprovalListener, CameraFragment.CameraResultListener {

    private boolean multiSelectAvailable = false;

    public static Intent createIntent(boolean multiSelectAvailable, Context applicationContext) {
        Intent intent = new Intent(applicationContext.getApplicationContext(), CameraActivity.class);
        // The key must match the one read back in onIntentReceived.
        intent.putExtra("key_available_multi_select", multiSelectAvailable);
        return intent;
    }

    @Override
    public final void onIntentReceived(Intent intent) {
        multiSelectAvailable = intent.getBooleanExtra("key_available_multi_select", false);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_camera;
    }

    @Override
    public final BaseMvpFragment createPresenter() {
        // The fragment gets the value onIntentReceived stored; if that has not run yet it gets the
        // default false.
        return CameraFragment.newInstance(multiSelectAvailable);
    }

    @Override
    public final void onPhotoApproved(Uri uri) {
        Intent result = new Intent();
        // 3533 tags an approved capture under the same key on which CameraFragment puts 3532 for a
        // gallery pick, so the caller can tell the two apart.
        result.putExtra("result_type", 3533);
        result.putExtra("photo_uri", uri);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * The object in presenter must implement CameraNavigator, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void onPhotoCaptured(Uri uri) {
        ((CameraNavigator) this.presenter).showApprove(uri);
    }

    @Override
    public final void onResultIntent(Intent data) {
        // data can be null when the picker returned none; it is passed on unchanged.
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
