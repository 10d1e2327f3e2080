/*
 * Base for text message rows; bind decides whether the date sits beside the text or below it in
 * the bubble, sets the text and date, then calls the subclass's bindContent. Multi-line text
 * always goes vertical. For single-line text, the text and date are measured with their own Paint
 * and added to every padding and margin between the bubble and the outer FrameLayout, plus the
 * date's right-hand icon. That total, with 5% added, is compared to maxBubbleWidth. The
 * constructor also forwards long clicks on the text to the list item view, so item-level
 * long-click handling still fires when the text takes the touch.
 */
package com.fennetec.tracker.adapters.holders.messenger.base;

import com.fennetec.tracker.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import unnamed.BaseMessengerHolder;
import unnamed.ChatMessage;
import unnamed.Member;
import unnamed.TimeFormatter;
import android.support.v4.graphics.drawable.WrappedDrawable;

public abstract class BaseMessengerTextViewHolder extends BaseMessengerHolder {

    @BindView(R.id.llBubble)
    LinearLayout llBubble;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvDate)
    protected TextView tvDate;
    /**
     * Pixel width from the creator; a single-line message goes horizontal only when its padded
     * measured width is strictly below this.
     */
    private int maxBubbleWidth;

    public BaseMessengerTextViewHolder(View itemView, Context context, int maxBubbleWidth) {
        super(itemView);
        this.context = context;
        this.maxBubbleWidth = maxBubbleWidth;

        tvText.setOnLongClickListener(v -> forwardLongClick(v));

    }

    /**
     * Walks up from the text view to the view whose parent is a RecyclerView, the list item root,
     * and long-clicks that. Returns false if the walk runs out of parents. It also returns false
     * after forwarding, so the text view does not report the event as consumed.
     */
    private static boolean forwardLongClick(View view) {
        ViewParent vp = view.getParent();
        while (!(vp.getParent() instanceof RecyclerView)) {
            vp = vp.getParent();
            if (vp == null)
                return false;
        }
        // Pass the long click on to the list item so that its long click listeners are called.
        ((View) vp).performLongClick();
        return false;
    }

    @Override
    public final void bind(Object data) {
        ChatMessage message = (ChatMessage) data;

        String time = TimeFormatter.format(message.getMessageDate(), context);
        String text = message.getTextContent();

        // Any newline forces the vertical layout with no date padding and skips the width
        // measurement entirely.
        if (text.contains("\n")) {
            llBubble.setOrientation(LinearLayout.VERTICAL);
            tvDate.setPadding(0, 0, 0, 0);
        } else {
            float interestedWidth = 0;

            interestedWidth += tvText.getPaint().measureText(text);
            interestedWidth += tvDate.getPaint().measureText(time);

            // These casts assume llBubble sits in a ConstraintLayout inside a FrameLayout; any
            // other hierarchy throws ClassCastException here.
            ConstraintLayout frameLayoutContainer = (ConstraintLayout) llBubble.getParent();
            FrameLayout frameLayout = (FrameLayout) frameLayoutContainer.getParent();

            interestedWidth += frameLayout.getPaddingRight() + frameLayout.getPaddingLeft();

            interestedWidth += frameLayoutContainer.getPaddingRight() + frameLayoutContainer.getPaddingLeft();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayoutContainer.getLayoutParams();
            interestedWidth += layoutParams.rightMargin + layoutParams.leftMargin;

            interestedWidth += llBubble.getPaddingLeft() + llBubble.getPaddingRight();

            ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams) llBubble.getLayoutParams();
            interestedWidth += cl.leftMargin + cl.rightMargin;

            interestedWidth += tvText.getPaddingLeft() + tvText.getPaddingRight();

            interestedWidth += tvDate.getPaddingLeft() + tvDate.getPaddingRight();

            interestedWidth += tvDate.getCompoundDrawablePadding();

            // Index 2 is the right-hand compound drawable. Only a bitmap, given directly or inside
            // a WrappedDrawable, adds its width.
            Drawable[] drawables = tvDate.getCompoundDrawables();
            Bitmap b = null;
            if (drawables.length > 0) {
                if ((drawables[2]) instanceof BitmapDrawable) {
                    b = ((BitmapDrawable) drawables[2]).getBitmap();
                } else if ((drawables[2]) instanceof WrappedDrawable) {
                    final WrappedDrawable drawable = (WrappedDrawable) drawables[2];
                    if (drawable.getWrappedDrawable() instanceof BitmapDrawable) {
                        BitmapDrawable bitmap = ((BitmapDrawable) drawable.getWrappedDrawable());
                        b = bitmap.getBitmap();
                    }
                }
                if (b != null) {
                    interestedWidth += b.getWidth();
                }
            }

            // Worked example: text 200 px, date 60 px and 40 px of paddings, margins and icon give
            // 300, scaled to 315; a maxBubbleWidth of 320 picks horizontal, while 315 or less
            // picks vertical.
            interestedWidth *= 1.05F; // 5% padding

            // if text is as wide as max, who cares, it'll take
            // vertical space anyway
            if (maxBubbleWidth > interestedWidth) {
                llBubble.setOrientation(LinearLayout.HORIZONTAL);
                // The horizontal layout puts messenger_date_padding on the date's left edge to
                // separate it from the text. Both vertical branches reset it to zero, because
                // setPadding persists and a recycled holder would otherwise keep it from a
                // previous bind.
                tvDate.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.messenger_date_padding), 0, 0, 0);
            } else {
                llBubble.setOrientation(LinearLayout.VERTICAL);
                tvDate.setPadding(0, 0, 0, 0);
            }
        }

        // Reads the text again from the same getter whose value was used for measuring.
        text = message.getTextContent();

        tvText.setText(text);
        tvDate.setText(time);

        // Runs after orientation, text and date are set, with the inherited sender field.
        bindContent(message, sender);
    }

    protected abstract void bindContent(ChatMessage message, Member sender);

}
