/*
 * Shows a compact notification row: an icon, a one-line styled title and a date text. bindHeader
 * reads the message's LocationInfo and picks an icon and a SpanBuilder title from its numeric
 * event type. Key phrases get a bold CustomTypefaceSpan, and some also get a highlight
 * ForegroundColorSpan. bindText fills only the date view. The three view fields are injected by
 * MessengerNotificationSmallViewHolder_ViewBinding from the same ids.
 */
package com.fennetec.tracker.adapters.holders.messenger.notification;

import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomTypefaceSpan;

import unnamed.DeviceUtils;
import unnamed.LocationInfo;
import unnamed.Message;
import android.support.v4.content.ContextCompat;
import unnamed.SpanBuilder;
import unnamed.TitledItemHolder;

/**
 * Overrides the bindText and bindHeader hooks of TitledItemHolder, and uses its inherited context
 * for strings, colors and the bold typeface.
 */
public class MessengerNotificationSmallViewHolder extends TitledItemHolder {

    @BindView(R.id.messenger_notification_small_icon)
    ImageView ivIcon;
    @BindView(R.id.messenger_notification_small_title)
    TextView tvTitle;
    @BindView(R.id.messenger_notification_small_date)
    TextView tvDate;

    public MessengerNotificationSmallViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindText(String text) {
        // The text is shown exactly as passed; any date formatting is the caller's job.
        tvDate.setText(text);
    }

    @Override
    public final void bindHeader(Message notification) {
        final LocationInfo locationInfo = notification.getNotification();
        String address = locationInfo.getPlaceName();
        // A missing place name becomes an empty string, so types 1 and 2 append "" instead of
        // null; their title then ends with the trailing space appended before the address.
        if (address == null) {
            address = "";
        }

        // Both locals are final and set in every non-default case; the default case returns, so
        // the compiler sees them as definitely assigned before use.
        final SpanBuilder titleString;
        final int iconRes;

        // Each event type has its own icon and title text; unknown types are left as they are.
        switch (locationInfo.getType()) {
            // Types 1 and 2 build the same shape, sender name, space, bold verb phrase, space,
            // place name, and differ only in icon and phrase resource.
            case 1:
                iconRes = R.drawable.ic_notification_arrived;
                String userToArrived = context.getString(R.string.notification_arrived);
                titleString = new SpanBuilder(notification.getSenderName())
                        .append(" ")
                        .append(userToArrived, new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)))
                        .append(" ")
                        .append(address);
                break;
            case 2:
                iconRes = R.drawable.ic_notification_parked;
                String userToParking = context.getString(R.string.notification_parked);
                titleString = new SpanBuilder(notification.getSenderName())
                        .append(" ")
                        .append(userToParking, new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)))
                        .append(" ")
                        .append(address);
                break;
            // Types 5 and 6 put a fixed string where the place name would be and end with the bold
            // phrase; only type 5 also colors that phrase with the highlight color.
            case 5:
                iconRes = R.drawable.ic_notification_came_home;
                String userCameToMe = context.getString(R.string.notification_came_to_you);
                String addressHome = context.getString(R.string.notification_home);
                titleString = new SpanBuilder(notification.getSenderName())
                        .append(" ")
                        .append(addressHome)
                        .append(" ")
                        .append(userCameToMe, new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)), new ForegroundColorSpan(ContextCompat.getColor(context, R.color.notification_highlight_text)));
                break;
            case 6:
                iconRes = R.drawable.ic_notification_left;
                String userLeft = context.getString(R.string.notification_user_left);
                String addressDriving = context.getString(R.string.notification_driving);
                titleString = new SpanBuilder(notification.getSenderName())
                        .append(" ")
                        .append(addressDriving)
                        .append(" ")
                        .append(userLeft, new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)));
                break;
            // The distance's String.valueOf form is followed directly by the away phrase with no
            // space between them, and both are bold and highlight colored.
            case 10:
                iconRes = R.drawable.ic_notification_from;
                String userIsAway = context.getString(R.string.notification_is_away);
                String addressFrom = context.getString(R.string.notification_from);
                titleString = new SpanBuilder(notification.getSenderName())
                        .append(" ")
                        .append(addressFrom)
                        .append(" ")
                        .append(String.valueOf(locationInfo.getDistance()), new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)), new ForegroundColorSpan(ContextCompat.getColor(context, R.color.notification_highlight_text)))
                        .append(userIsAway, new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)), new ForegroundColorSpan(ContextCompat.getColor(context, R.color.notification_highlight_text)));
                break;
            // Type 13 uses the preformatted distance text rather than the raw distance, and ends
            // with the target name in bold.
            case 13:
                iconRes = R.drawable.ic_notification_away;
                String parkingAwayText = context.getString(R.string.notification_parked_away);
                String milesAwayText = context.getString(R.string.notification_away_from_you);
                String milesText = context.getString(R.string.notification_away);
                titleString = new SpanBuilder(notification.getSenderName())
                        .append(" ")
                        .append(parkingAwayText, new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)))
                        .append(" ")
                        .append(milesAwayText)
                        .append(" ")
                        .append(locationInfo.getDistanceText())
                        .append(" ")
                        .append(milesText)
                        .append(" ")
                        .append(locationInfo.getTargetName(), new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)));
                break;
            // An unknown type returns before any view is touched, so a recycled row keeps the icon
            // and title of whatever message was bound before.
            default:
                return;
        }
        // The views are updated only after a title was built, so the icon and title always change
        // together.
        ivIcon.setImageResource(iconRes);
        tvTitle.setText(titleString);
    }
}
