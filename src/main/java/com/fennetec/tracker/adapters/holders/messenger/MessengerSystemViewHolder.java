/*
 * Renders a system row in the chat. For the date-separator type it builds a label from the message
 * timestamp; for any other type it shows the text content unchanged. The label is Today or
 * Yesterday when the timestamp falls on those days, otherwise a short month, day and year in the
 * configured locale.
 */
package com.fennetec.tracker.adapters.holders.messenger;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fennetec.tracker.R;

import java.util.Calendar;

import unnamed.BaseViewHolder;
import unnamed.ChatMessage;
import unnamed.TimeFormatter;

public class MessengerSystemViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_messengerSystem_message) TextView tvMessage;

    public MessengerSystemViewHolder(View itemView) {
        super(itemView);
    }

    @Override public final void bind(Object item) {
        ChatMessage message = (ChatMessage) item;
        String text;
        // Type 774 is a date separator; its text is built from the message timestamp
        if (message.getMessageTypeCode() == 774) {
            long timestamp = message.getMessageDate();
            Context context = this.context;
            // The stored timestamp is in seconds, so it is scaled to milliseconds; 1500 seconds
            // becomes 1500000 ms.
            long date = timestamp * 1000;
            Calendar today = Calendar.getInstance();
            Calendar fake = Calendar.getInstance();
            fake.setTimeInMillis(date);
            String systemDateMessage = fake.getDisplayName(Calendar.MONTH, Calendar.SHORT,
                    context.getResources().getConfiguration().locale) + " " +
                    String.valueOf(fake.get(Calendar.DAY_OF_MONTH)) + ", " +
                    String.valueOf(fake.get(Calendar.YEAR));
            // Today is checked before yesterday, so a timestamp from today never reaches the
            // shifted calendar.
            if (TimeFormatter.isSameDay(date, today)) {
                systemDateMessage = context.getString(R.string.today);
            } else {
                // Moving today back one day lets the same check match yesterday.
                today.add(Calendar.DAY_OF_MONTH, -1);
                if (TimeFormatter.isSameDay(date, today)) {
                    systemDateMessage = context.getString(R.string.yesterday);
                }
            }
            if (!TextUtils.isEmpty(systemDateMessage)) {
                // Everything after the first character is lowercased, so yESTERDAY becomes
                // Yesterday and a month name loses any inner capitals; the empty check guards
                // substring.
                systemDateMessage =
                        systemDateMessage.substring(0, 1).toUpperCase() + systemDateMessage.substring(
                                1).toLowerCase();
            }
            text = systemDateMessage;
        } else {
            text = message.getTextContent();
        }
        tvMessage.setText(text);
    }

}
