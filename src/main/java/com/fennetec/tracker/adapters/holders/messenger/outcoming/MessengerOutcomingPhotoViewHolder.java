/*
 * Binds an outgoing photo message into its chat bubble, picking the bubble background, the action
 * button and the progress ring from the message's state. Messages still held locally show a reload
 * icon on upload error and otherwise a progress ring. That ring is indeterminate at 0 or 100 and
 * determinate in between. Other messages hide the action and show only a status icon. The holder
 * is reused across rows, so progressAnimator and lastMessageKey carry state from one bindContent
 * call to the next. A progress change animates only when the same message is bound again.
 */
package com.fennetec.tracker.adapters.holders.messenger.outcoming;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.messenger.base.BaseMessengerPhotoViewHolder;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import me.zhanghai.android.materialprogressbar.WhiteCircularProgressDrawable;
import me.zhanghai.android.materialprogressbar.WhiteThinIndeterminateCircularProgressDrawable;

import unnamed.ChatMessage;
import unnamed.LocalMessage;
import unnamed.Member;
import unnamed.ProgressAnimations;
import unnamed.StatusIconUtils;
import unnamed.UploadStatus;

public class MessengerOutcomingPhotoViewHolder extends BaseMessengerPhotoViewHolder {
    @BindView(R.id.rlBubble) ConstraintLayout rlBubble;
    @BindView(R.id.flAction) public FrameLayout flAction;
    @BindView(R.id.ivAction) ImageView ivAction;
    @BindView(R.id.materialProgressBar) MaterialProgressBar materialProgressBar;

    /**
     * Animation started by an earlier bind. It is cancelled before a new one starts, when progress
     * turns indeterminate, and when a non-local message is bound, so it cannot keep moving the bar
     * for another row.
     */
    private ValueAnimator progressAnimator;
    /**
     * Id recorded at the end of the previous bind. Because the holder is recycled, comparing it
     * with the current key tells a rebind of the same message from a new message.
     */
    private String lastMessageKey;

    public MessengerOutcomingPhotoViewHolder(View itemView, Context context) {
        super(itemView, context);

        // Both drawables are set once here, because bindContent switches the same bar between
        // indeterminate and determinate mode.
        materialProgressBar.setIndeterminateDrawable(new WhiteThinIndeterminateCircularProgressDrawable(getContext()));
        materialProgressBar.setProgressDrawable(new WhiteCircularProgressDrawable(getContext()));
    }

    @Override
    public final void bindContent(ChatMessage item, Member member) {
        // Padding is read before any setBackgroundResource call, because setting a drawable
        // background can replace the view's padding with the drawable's own. It is put back at the
        // end of bindContent.
        int paddingTop = rlBubble.getPaddingTop();
        int paddingBottom = rlBubble.getPaddingBottom();
        int paddingRight = rlBubble.getPaddingRight();
        int paddingLeft = rlBubble.getPaddingLeft();

        if (item instanceof LocalMessage) {
            setDateVisibility(View.VISIBLE);
            flAction.setVisibility(View.VISIBLE);
            ivAction.setVisibility(View.VISIBLE);
            // Re-enabled on every local bind, because a previous UPLOADED bind on this reused
            // holder may have disabled it.
            flAction.setEnabled(true);

            LocalMessage localMessage = (LocalMessage) item;
            UploadStatus status = UploadStatus.parse(localMessage.getFileState());
            String messageKey = localMessage.getLocalId();
            int progress = localMessage.getProgress();
            if (status == UploadStatus.ERROR) {
                ivAction.setImageResource(R.drawable.ic_reload);
                materialProgressBar.setVisibility(View.GONE);

                Object tag = rlBubble.getTag();
                // Only the String tag "SHORT" selects the second-style error bubble; a null tag or
                // any other value gets the full one.
                int styleResId = (tag instanceof String && "SHORT".equals(tag)) ? R.drawable.messenger_row_msg1_out_second_error
                        : R.drawable.messenger_row_msg1_out_error;

                rlBubble.setBackgroundResource(styleResId);
            } else {
                // Uploaded messages hide the icon and disable the button but still take the path
                // below, so the progress bar is still made visible and the normal bubble is set.
                if (status == UploadStatus.UPLOADED) {
                    ivAction.setVisibility(View.GONE);
                    flAction.setEnabled(false);
                }

                ivAction.setImageResource(R.drawable.ic_download_dark);
                materialProgressBar.setVisibility(View.VISIBLE);

                Object tag = rlBubble.getTag();
                int styleResId = (tag instanceof String && "SHORT".equals(tag)) ? R.drawable.messenger_row_outcoming_message_second
                        : R.drawable.messenger_row_outcoming_message;

                rlBubble.setBackgroundResource(styleResId);

                // Both 0 and 100 count as no measurable progress and show the spinning ring. Any
                // running animator is cancelled first so it cannot push a determinate value
                // afterwards.
                if (progress == 100 || progress == 0) {
                    if (progressAnimator != null) {
                        progressAnimator.cancel();
                        progressAnimator = null;
                    }
                    if (!materialProgressBar.isIndeterminate()) {
                        materialProgressBar.setIndeterminate(true);
                    }
                } else {
                    if (materialProgressBar.isIndeterminate()) {
                        materialProgressBar.setIndeterminate(false);
                    }
                    // Example: the bar shows 40 and 65 arrives. For the same message it animates
                    // from 40 to 65; for a newly bound message it jumps straight to 65. An
                    // unchanged value leaves the bar and any running animation alone.
                    if (progress != materialProgressBar.getProgress()) {
                        if (progressAnimator != null) {
                            progressAnimator.cancel();
                            progressAnimator = null;
                        }
                        if (messageKey.equals(lastMessageKey)) {
                            progressAnimator = ProgressAnimations.animate(materialProgressBar,
                                  materialProgressBar.getProgress(), progress);
                            progressAnimator.start();
                        } else {
                            materialProgressBar.setProgress(progress);
                        }
                    }
                }
            }
        } else {
            // Non-local messages take their icon from the message status, and the action button is
            // removed from layout entirely.
            setDateVisibility(item.getMessageStatus());
            flAction.setVisibility(View.GONE);

            Object tag = rlBubble.getTag();
            int styleResId = (tag instanceof String && "SHORT".equals(tag)) ? R.drawable.messenger_row_outcoming_message_second
                    : R.drawable.messenger_row_outcoming_message;

            rlBubble.setBackgroundResource(styleResId);

            if (progressAnimator != null) {
                progressAnimator.cancel();
                progressAnimator = null;
            }
        }

        rlBubble.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // Recorded for every item, local or not, so the next bind can tell whether the same
        // message came back.
        lastMessageKey = item.getMessageId();
    }

    /**
     * Delegates to StatusIconUtils with the base class's tvDate view; local messages pass
     * View.VISIBLE here as the status value.
     */
    private void setDateVisibility(int status) {
        StatusIconUtils.setStatusIcon(status, tvDate);
    }
}
