/*
 * Connects CameraFragment to its inflated layout. The constructor fills the three view fields and
 * routes five click targets to flashClick, switchCameraClick, galleryClick,
 * onCaptureImageViewClicked and closeClick. Every lookup is required, so a missing or mistyped
 * view fails at bind time rather than at first use. The clickable views are kept only so that
 * unbind can detach their listeners. unbind releases everything once, and a second call throws.
 */
package com.fennetec.tracker.ui.camera.camera.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import io.fotoapparat.view.CameraView;

import unnamed.ButterKnifeUtils;
import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class CameraFragment_ViewBinding implements Unbinder {
    private CameraFragment target;

    /**
     * Held only for unbind; flashView and switchCameraView are the same view objects as ivFlash
     * and ivSwitchCamera.
     */
    private View flashView;
    private View switchCameraView;
    private View galleryView;
    private View captureView;
    private View closeView;

    public CameraFragment_ViewBinding(final CameraFragment target, View source) {
        this.target = target;

        target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
        View view;
        // One lookup serves both the ivFlash field and the flash click; the description names both
        // for the error message.
        view = Utils.findRequiredView(source, R.id.iv_flash, "field 'ivFlash' and method 'flashClick'");
        target.ivFlash = ButterKnifeUtils.castRequiredViewAsType(view, R.id.iv_flash, "field 'ivFlash'", ImageView.class);
        flashView = view;
        // Each listener captures target, so it keeps the fragment reachable until unbind removes
        // it.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                target.flashClick();
            }
        });
        // The switch view is found once, then cast into ivSwitchCamera and given the switch click,
        // just like the flash view.
        view = Utils.findRequiredView(source, R.id.iv_switch_camera, "field 'ivSwitchCamera' and method 'switchCameraClick'");
        target.ivSwitchCamera = ButterKnifeUtils.castRequiredViewAsType(view, R.id.iv_switch_camera, "field 'ivSwitchCamera'", ImageView.class);
        switchCameraView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                target.switchCameraClick();
            }
        });
        // The gallery, capture and close views are not stored on the fragment; only their clicks
        // are bound.
        view = Utils.findRequiredView(source, R.id.btn_gallery, "method 'galleryClick'");
        galleryView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                target.galleryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_capture, "method 'onCaptureImageViewClicked'");
        captureView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                target.onCaptureImageViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeClick'");
        closeView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                target.closeClick();
            }
        });
    }

    @Override
    public final void unbind() {
        CameraFragment target = this.target;
        // A null target means unbind already ran; the field is nulled first so that a repeated
        // call is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's three view fields so they no longer point into the released
        // layout.
        target.cameraView = null;
        target.ivFlash = null;
        target.ivSwitchCamera = null;

        // Removing each listener drops the view's reference to a handler that holds the fragment.
        flashView.setOnClickListener(null);
        flashView = null;
        switchCameraView.setOnClickListener(null);
        switchCameraView = null;
        galleryView.setOnClickListener(null);
        galleryView = null;
        captureView.setOnClickListener(null);
        captureView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
