/*
 * Shows the placeholder text for a deleted chat message, choosing between a for-you and a for-all
 * wording.
 */
package com.fennetec.tracker.adapters.holders.messenger;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fennetec.tracker.R;

import unnamed.BaseViewHolder;
import unnamed.ChatMessage;
import unnamed.Message;

public class MessengerDeletedMessageViewHolder extends BaseViewHolder {

    @BindView(R.id.hctv_messengerDeleted_message) TextView tvMessage;

    public MessengerDeletedMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override public final void bind(Object item) {
        ChatMessage cm = (ChatMessage) item;
        // A ChatMessage that is not a Message is rejected here; anything that is not a ChatMessage
        // fails earlier, at the cast.
        if (!(cm instanceof Message)) {
            throw new IllegalArgumentException("item not instanceof Message");
        }
        Message message = (Message) cm;

        // The for-you wording, with the remote file name filled in, needs both a message that is
        // neither text nor media and a delete status of 2; every other case gets the for-all
        // wording.
        if (!message.isTextOrMedia() && message.getDeleteStatus() == 2) {
            tvMessage.setText(context.getString(R.string.message_deleted_for_you,
                    cm.getRemoteFileName()));
        } else {
            tvMessage.setText(R.string.message_deleted_for_all);
        }
    }

}
