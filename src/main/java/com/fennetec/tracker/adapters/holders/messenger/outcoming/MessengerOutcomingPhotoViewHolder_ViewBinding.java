/*
 * Fills the holder's four view fields from its item view after the base binding has filled the
 * inherited ones. Each lookup is required and type-checked. unbind clears these fields and then
 * the base ones, and may run only once.
 */
package com.fennetec.tracker.adapters.holders.messenger.outcoming;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.messenger.base.BaseMessengerPhotoViewHolder_ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class MessengerOutcomingPhotoViewHolder_ViewBinding extends BaseMessengerPhotoViewHolder_ViewBinding {
    /**
     * Kept until unbind; null marks the bindings as already cleared.
     */
    private MessengerOutcomingPhotoViewHolder target;

    public MessengerOutcomingPhotoViewHolder_ViewBinding(MessengerOutcomingPhotoViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // Fails when the id is missing or the view has another type, naming the field in the
        // failure message.
        target.rlBubble = Utils.findRequiredViewAsType(source,
                R.id.rlBubble, "field 'rlBubble'", ConstraintLayout.class);
        target.flAction = Utils.findRequiredViewAsType(source,
                R.id.flAction, "field 'flAction'", FrameLayout.class);
        target.ivAction = Utils.findRequiredViewAsType(source,
                R.id.ivAction, "field 'ivAction'", ImageView.class);
        target.materialProgressBar = Utils.findRequiredViewAsType(source,
                R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    }

    @Override
    public final void unbind() {
        MessengerOutcomingPhotoViewHolder target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.rlBubble = null;
        target.flAction = null;
        target.ivAction = null;
        target.materialProgressBar = null;

        // The base class's fields are cleared only after this class's own.
        super.unbind();
    }

}
