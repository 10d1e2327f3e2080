/*
 * Binds a ChatMessage to an audio message row. It registers the message with the shared
 * ListenerRegistry and shows a play or pause icon from the message's playing flag. It formats the
 * duration as mm:ss, sets the date with a status icon, and shows the sender name only on
 * highlighted rows. A click on the play icon goes to onPlayClicked, which removes the message from
 * the same registry, so a message is added on each bind and removed on each click. The holder's
 * view fields are assigned by its ViewBinding class.
 */
package com.fennetec.tracker.adapters.holders.messenger.base;

import com.fennetec.tracker.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import unnamed.BaseMessengerHolder;
import unnamed.ChatMessage;
import unnamed.ListenerRegistry;
import unnamed.StatusIconUtils;
import unnamed.TextViewUtils;
import unnamed.TimeFormatter;

public class BaseMessengerAudioViewHolder extends BaseMessengerHolder {

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    /**
     * Registry supplied by the creator; bind adds the message to it and onPlayClicked removes it
     * again.
     */
    private final ListenerRegistry listener;

    public BaseMessengerAudioViewHolder(View itemView, ListenerRegistry listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public final void bind(Object data) {
        ChatMessage message = (ChatMessage) data;

        // Runs on every bind, including a rebind of a recycled row with the same message.
        listener.addListener(message);

        // bind the playback button
        int duration = message.getFileUrlInfo().getDuration();

        ivPlay.setImageResource(message.isPlaying() ? R.drawable.ic_audio_pause : R.drawable.ic_audio_play);
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayClicked(message, v);
            }
        });
        String time = TimeFormatter.format(message.getMessageDate(), context);


        String strDuration;
        // A zero duration keeps the text the view already shows for this same message. Only when
        // that text is empty, or the view last showed another message, does it fall through to
        // show "00:00".
        if (duration == 0 && message.equals(tvDuration.getTag())
                && !TextUtils.isEmpty((strDuration = tvDuration.getText().toString()))) {
            tvDuration.setText(strDuration);
        } else {
            // Seconds are split into minutes and seconds: 125 gives 2 and 5, shown as "02:05";
            // minutes above 99 print with more than two digits.
            int minutes = duration / 60;
            int sec = duration % 60;

            tvDuration.setText(String.format("%02d", minutes) + ":" + String.format("%02d", sec));
        }
        // The tag records which message this text belongs to, so the zero-duration check above can
        // tell a rebind of the same message from a recycled row.
        tvDuration.setTag(message);
        boolean outgoing;
        int messageType = message.getMessageTypeCode();
        // Only the six listed type codes count as outgoing; every other code is treated as
        // incoming.
        switch (messageType) {
            case 772:
            case 7722:
            case 779:
            case 7799:
            case 778:
            case 7788:
                outgoing = true;
                break;
            default:
                outgoing = false;
                break;
        }

        // Incoming messages pass -1 to setStatusIcon in place of a real status.
        int status = -1;

        if (outgoing) {
            status = message.getMessageStatus();
        }

        StatusIconUtils.setStatusIcon(status, tvDate);

        tvDate.setText(time);

        if (tvUserName != null) {
            String senderText = sender != null ? sender.getName() : null;
            // The sender name shows only on highlighted rows; otherwise null goes to
            // setTextOrHide.
            if (!highlighted) {
                senderText = null;
            }
            if (tvUserName != null) {
                TextViewUtils.setTextOrHide(senderText, tvUserName);
            }
        }
    }

    /**
     * Only unregisters the message; the play icon itself is not changed here.
     */
    private void onPlayClicked(ChatMessage message, View v) {
        listener.removeListener(message);
    }

}
