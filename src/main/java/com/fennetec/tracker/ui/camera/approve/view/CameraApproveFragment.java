/*
 * Shows one photo so the user can accept or discard it. The URI enters through newInstance's
 * arguments, parseArguments reads it back and onReady puts it in ivPhoto. The send click hands
 * that same URI to the host captured in attachHost, and the back click only hides the fragment.
 */
package com.fennetec.tracker.ui.camera.approve.view;

import com.fennetec.tracker.R;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.SharedStateFragment;
import unnamed.CameraApproveFragmentModule;
import unnamed.CameraApproveFragmentPresenterComponent;
import unnamed.RestResponse;

public class CameraApproveFragment extends SharedStateFragment<CameraApproveFragmentModule>
        implements CameraApproveFragmentPresenterComponent {
    private Uri photoUri;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    private PhotoApprovalListener approveListener;

    public static CameraApproveFragment newInstance(Uri uri) {
        CameraApproveFragment fragment = new CameraApproveFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in parseArguments.
        bundle.putParcelable("key_photo_uri", uri);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_camera_approve;
    }

    @Override
    public final void onReady() {
        ivPhoto.setImageURI(photoUri);
    }

    @Override
    public final void attachHost(Context context) {
        super.attachHost(context);
        // approveListener stays null when the host does not implement PhotoApprovalListener, and
        // actionSendClick then throws NullPointerException.
        if (context instanceof PhotoApprovalListener) {
            approveListener = (PhotoApprovalListener) context;
        }
    }

    @Override
    public final void parseArguments(Bundle arguments) {
        photoUri = arguments.getParcelable("key_photo_uri");
    }

    /**
     * The click is wired to R.id.action_back in CameraApproveFragment_ViewBinding.
     */
    @OnClick
    public void actionBackClick() {
        onHide();
    }

    /**
     * Wired to R.id.action_send in CameraApproveFragment_ViewBinding; in CameraActivity,
     * onPhotoApproved sets the URI as the activity result and finishes.
     */
    @OnClick
    public void actionSendClick() {
        approveListener.onPhotoApproved(photoUri);
    }

    @Override
    public final void onResponse(RestResponse response) {
    }

    @Override
    public final void onServerError(Throwable e) {
    }

    @Override
    public final String getTitle() {
        return "CameraApproveFragment";
    }

    @Override
    public final void onUnauthorized() {
    }

    @Override
    public final int getTitleResId() {
        return R.string.screen_camera_approve;
    }

    @Override
    public final void onGenericError() {
    }

    public interface PhotoApprovalListener {
        void onPhotoApproved(Uri uri);
    }
}
