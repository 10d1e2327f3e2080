/*
 * Base for photo message rows. bind writes the formatted message date into tvDate, loads the
 * message's original file URL into ivPhoto through the shared ImageLoader, then hands the message
 * and the inherited sender to the subclass's bindContent. Because bind is final, subclasses add
 * their own views only through bindContent, which runs after the date and image are set.
 */
package com.fennetec.tracker.adapters.holders.messenger.base;

import com.fennetec.tracker.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import unnamed.BaseMessengerHolder;
import unnamed.ChatMessage;
import unnamed.ImageLoader;
import unnamed.Member;
import unnamed.TimeFormatter;

public abstract class BaseMessengerPhotoViewHolder extends BaseMessengerHolder {

    @BindView(R.id.ivPhoto)
    public ImageView ivPhoto;
    @BindView(R.id.tvDate)
    protected TextView tvDate;
    private ImageLoader imageLoader;

    public BaseMessengerPhotoViewHolder(View itemView, Context context) {
        super(itemView);

        // context is the inherited field that bind passes to TimeFormatter and that getContext
        // returns.
        this.context = context;
        imageLoader = ImageLoader.instance;

    }

    @Override
    public final void bind(Object data) {
        ChatMessage message = (ChatMessage) data;

        String time = TimeFormatter.format(message.getMessageDate(), context);

        String mediaUri = message.getFileUrlOrigin();


        tvDate.setText(time);

        imageLoader.loadImageKeepDrawableCrop(mediaUri, ivPhoto);

        bindContent(message, sender);
    }

    protected final Context getContext() {
        return context;
    }

    /**
     * Called last in bind with the same message and the inherited sender field.
     */
    protected abstract void bindContent(ChatMessage message, Member sender);

}
