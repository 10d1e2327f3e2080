/*
 * Connects CameraApproveFragment to its inflated layout. The constructor looks up the photo view
 * and the two buttons, all of which must be present, and routes their clicks to actionBackClick
 * and actionSendClick. The button views are kept only so that unbind can detach their listeners.
 * unbind clears everything once, and a second call throws.
 */
package com.fennetec.tracker.ui.camera.approve.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class CameraApproveFragment_ViewBinding implements Unbinder {
    private CameraApproveFragment target;

    private View actionBackView;
    private View actionSendView;

    public CameraApproveFragment_ViewBinding(final CameraApproveFragment target, View source) {
        this.target = target;

        // Throws when R.id.iv_photo is missing or is not an ImageView; the description string
        // names the field in the error message.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.action_back, "method 'actionBackClick'");
        actionBackView = view;
        // The listener captures target, so it keeps the fragment reachable until unbind removes
        // it.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                target.actionBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.action_send, "method 'actionSendClick'");
        actionSendView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                target.actionSendClick();
            }
        });
    }

    @Override
    public final void unbind() {
        CameraApproveFragment target = this.target;
        // A null target means unbind already ran; the field is nulled first so that a repeated
        // call is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;

        // Removing the listeners drops the views' references to the handlers that hold the
        // fragment.
        actionBackView.setOnClickListener(null);
        actionBackView = null;
        actionSendView.setOnClickListener(null);
        actionSendView = null;
    }
}
