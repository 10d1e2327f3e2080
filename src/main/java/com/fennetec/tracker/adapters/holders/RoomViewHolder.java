/*
 * Renders a chat room row from a RoomItem: the title, a preview line built from the last sender
 * and message, a date, an unread counter and an avatar. Fields whose value is empty or zero are
 * hidden or replaced by placeholders, and unbindView clears the four text views.
 */
package com.fennetec.tracker.adapters.holders;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.IItem;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fennetec.tracker.views.CustomTypefaceSpan;

import java.util.List;

import unnamed.ButterKnifeViewHolder;
import unnamed.DeviceUtils;
import unnamed.TimeFormatter;
import unnamed.ImageLoader;
import unnamed.RoomItem;
import unnamed.SpanBuilder;
import android.support.v4.content.ContextCompat;

public class RoomViewHolder extends ButterKnifeViewHolder {
  @BindView(R.id.iv_avatar) ImageView ivAvatar;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_message) TextView tvMessage;
  @BindView(R.id.tv_date) TextView tvDate;
  @BindView(R.id.tv_counter) TextView tvCounter;

  @Override public final void bindView(IItem listItem, List payloads) {
    RoomItem chat = (RoomItem) listItem;
    tvTitle.setText(chat.title);

    SpanBuilder builder;
    String message = chat.message;
    String senderName = chat.lastSenderName;
    // The no-messages string is shown only when both the message and the sender name are empty.
    if (TextUtils.isEmpty(message) && TextUtils.isEmpty(senderName)) {
      tvMessage.setText(R.string.room_no_messages);
    } else {
      if (!TextUtils.isEmpty(senderName)) {
        Typeface typeface = DeviceUtils.getTypeface(context);
        // The sender's name is styled with the device typeface and the sender color and followed
        // by ": ". For sender X and message Hi the line reads "X: Hi", with only X styled.
        builder = new SpanBuilder(senderName,
            new CustomTypefaceSpan(typeface),
            new ForegroundColorSpan(ContextCompat.getColor(context, R.color.room_sender_text)))
            .append(":")
            .append(" ");
      } else {
        builder = new SpanBuilder();
      }

      builder.append(message);
      tvMessage.setText(builder);
    }

    long date = chat.date;
    if (date == 0) {
      tvDate.setVisibility(View.GONE);
    } else {
      tvDate.setVisibility(View.VISIBLE);
      String dateValue = TimeFormatter.formatTime(date, context);
      tvDate.setText(dateValue);
    }

    int counter = chat.unreadCounter;
    // A counter of 0 hides the badge; any other value, such as 3, is shown as its decimal text.
    if (counter == 0) {
      tvCounter.setVisibility(View.GONE);
    } else {
      tvCounter.setVisibility(View.VISIBLE);
      tvCounter.setText(String.valueOf(counter));
    }

    if (!TextUtils.isEmpty(chat.avatarUrl)) {
      ImageLoader.instance.loadImage(chat.avatarUrl, ivAvatar);
    } else {
      // With no avatar URL, muted rooms get the muted icon and all others get the default avatar.
      ivAvatar.setImageResource(chat.muted
          ? R.drawable.ic_room_muted
          : R.drawable.ic_avatar_default);
    }
  }

  public RoomViewHolder(View itemView) {
    super(itemView);
  }

  @Override public final void unbindView(IItem item) {
    tvTitle.setText(null);
    tvMessage.setText(null);
    tvDate.setText(null);
    tvCounter.setText(null);
  }
}
