/*
 * Binds the chat screen's views into a ChatFragment and wires three of them to its click handlers,
 * then releases them all in unbind. The constructor looks up each view by id in the inflated
 * source view and assigns it to a field on the target, failing at once if a required view is
 * missing or has the wrong type. For the three clickable views it also keeps its own reference, so
 * unbind can detach their listeners later. unbind must run at most once per binding, after which
 * the target's view fields are null again.
 */
package com.fennetec.tracker.ui.chat.chat.view;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target and the clickable views between construction and unbind; a null target means
 * unbind has already run.
 */
public class ChatFragment_ViewBinding implements Unbinder {
    private ChatFragment target;
    private View actionView;
    private View attachmentView;
    private View actionMapView;

    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        this.target = target;

        target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
        target.rvMessages = Utils.findRequiredViewAsType(source, R.id.rvMessages, "field 'rvMessages'", RecyclerView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", CustomEditText.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.ivSend, "field 'ivSend'", ImageView.class);
        target.ivRecord = Utils.findRequiredViewAsType(source, R.id.ivRecord, "field 'ivRecord'", ImageView.class);

        // The same local is reused for each clickable view: it is looked up, cast into the
        // target's field, saved in this binding's own field, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.flAction, "field 'flAction' and method 'actionClick'");
        target.flAction = Utils.castView(view, R.id.flAction, "field 'flAction'", FrameLayout.class);
        actionView = view;
        // The debouncing listener filters rapid repeated clicks, so a fast double tap calls
        // actionClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.actionClick();
            }
        });


        target.flInput = Utils.findRequiredViewAsType(source, R.id.flInput, "field 'flInput'", FrameLayout.class);

        view = Utils.findRequiredView(source, R.id.flAttachment, "field 'flAttachment' and method 'actionAttachmentClick'");
        target.flAttachment = Utils.castView(view, R.id.flAttachment, "field 'flAttachment'", FrameLayout.class);
        attachmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.actionAttachmentClick();
            }
        });

        target.tvConnectState = Utils.findRequiredViewAsType(source, R.id.tvConnectState, "field 'tvConnectState'", TextView.class);
        target.tvSwipeToCancel = Utils.findRequiredViewAsType(source, R.id.tvSwipeToCancel, "field 'tvSwipeToCancel'", TextView.class);
        target.tvRecordingTime = Utils.findRequiredViewAsType(source, R.id.tvRecordingTime, "field 'tvRecordingTime'", TextView.class);
        // vRecordingIndicator is bound as a plain View with no type check, so any view type in the
        // layout is accepted.
        target.vRecordingIndicator = Utils.findRequiredView(source, R.id.vRecordingIndicator, "field 'vRecordingIndicator'");
        target.tvAudioHintBubble = Utils.findRequiredViewAsType(source, R.id.tvAudioHintBubble, "field 'tvAudioHintBubble'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ivActionMap, "field 'ivActionMap' and method 'actionMapClick'");
        target.ivActionMap = Utils.castView(view, R.id.ivActionMap, "field 'ivActionMap'", ImageView.class);
        actionMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.actionMapClick();
            }
        });

    }

    /**
     * Clears every view field set by the constructor and detaches the three click listeners, so
     * the fragment holds no views after its layout is gone.
     */
    @Override
    public final void unbind() {
        ChatFragment target = this.target;
        // The target is nulled before the fields are cleared, so a second call fails here instead
        // of writing to a target that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clRoot = null;
        target.rvMessages = null;
        target.etInput = null;
        target.ivSend = null;
        target.ivRecord = null;
        target.flAction = null;
        target.flInput = null;
        target.flAttachment = null;
        target.tvConnectState = null;
        target.tvSwipeToCancel = null;
        target.tvRecordingTime = null;
        target.vRecordingIndicator = null;
        target.tvAudioHintBubble = null;
        target.ivActionMap = null;

        // Each listener is removed through the saved view reference rather than the target field,
        // because the target's fields were cleared on the lines above.
        actionView.setOnClickListener(null);
        actionView = null;
        attachmentView.setOnClickListener(null);
        attachmentView = null;
        actionMapView.setOnClickListener(null);
        actionMapView = null;
    }
}
