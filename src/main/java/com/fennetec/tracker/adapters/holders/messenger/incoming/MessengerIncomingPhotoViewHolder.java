/*
 * Incoming photo row that adds a sender label to what the base photo holder binds. bindContent
 * gives no label when the row is not highlighted. When it is highlighted, the label is the
 * sender's name; without one it falls back to the message's remote file name, or to the
 * chat_sender_you string when that name is empty.
 */
package com.fennetec.tracker.adapters.holders.messenger.incoming;

import com.fennetec.tracker.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fennetec.tracker.adapters.holders.messenger.base.BaseMessengerPhotoViewHolder;

import unnamed.ChatMessage;
import unnamed.Member;
import unnamed.TextViewUtils;

public class MessengerIncomingPhotoViewHolder extends BaseMessengerPhotoViewHolder {

    @BindView(R.id.tvUserName)
    TextView tvUserName;

    public MessengerIncomingPhotoViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public final void bindContent(ChatMessage message, Member sender) {
        // Non-highlighted rows keep senderText null, which also skips the fallback below.
        String senderText = highlighted ?
                (sender != null ? sender.getName() : null)
                : null;

        if (highlighted && senderText == null) {
            String fileName = message.getRemoteFileName();
            if (TextUtils.isEmpty(fileName))
                senderText = context.getString(R.string.chat_sender_you);
            else
                senderText = fileName;
        }

        TextViewUtils.setTextOrHide(senderText, tvUserName);
    }

}
