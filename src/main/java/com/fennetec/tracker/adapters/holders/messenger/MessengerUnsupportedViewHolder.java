/*
 * Binds a chat row for a message that cannot be displayed: tapping the row passes the context to
 * DeviceUtils.openLink. Bind only decides which sender name, if any, the row shows.
 */
package com.fennetec.tracker.adapters.holders.messenger;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fennetec.tracker.R;

import unnamed.BaseMessengerHolder;
import unnamed.ChatMessage;
import unnamed.DeviceUtils;
import unnamed.Member;
import unnamed.TextViewUtils;

public class MessengerUnsupportedViewHolder extends BaseMessengerHolder {

    @BindView(R.id.tvUserName) TextView tvUserName;

    public MessengerUnsupportedViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this::onItemClicked);
    }

    @Override public final void bind(Object item) {
        ChatMessage message = (ChatMessage) item;

        final Member sender = this.sender;

        // The null check covers the field having been cleared by the view binding's unbind.
        if (tvUserName != null) {
            String senderName = null;
            // Only highlighted rows get a name, trying the sender's name, then the remote file
            // name, then the unknown string; other rows pass null on.
            if (highlighted) {
                if (sender != null) {
                    senderName = sender.getName();
                }
                if (senderName == null) {
                    senderName = message.getRemoteFileName();
                    if (TextUtils.isEmpty(senderName)) {
                        senderName = context.getString(R.string.unknown);
                    }
                }
            }
            TextViewUtils.setTextOrHide(senderName, tvUserName);
        }
    }

    private void onItemClicked(View v) {
        DeviceUtils.openLink(context);
    }

}
