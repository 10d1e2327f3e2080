package com.fennetec.tracker.adapters.holders.messenger.notification;

import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fennetec.tracker.views.CustomTypefaceSpan;

import unnamed.DeviceUtils;
import unnamed.LocationInfo;
import unnamed.Message;
import android.support.v4.content.ContextCompat;
import unnamed.SpanBuilder;
import unnamed.TitledItemHolder;

/**
 * Compact notification row with an icon, a styled title and a date, and no map.
 */
public class MessengerNotificationSmallViewHolder extends TitledItemHolder {

    @BindView(2131296997)
    ImageView ivIcon;
    @BindView(2131296998)
    TextView tvTitle;
    @BindView(2131296996)
    TextView tvDate;

    public MessengerNotificationSmallViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindText(String text) {
        // The date view takes the plain text; the title view is set only by bindHeader.
        tvDate.setText(text);
    }

    @Override
    public final void bindHeader(Message notification) {
        // The location info is dereferenced without a check, so every message bound here must
        // carry one.
        final LocationInfo locationInfo = notification.getNotification();
        String address = locationInfo.getPlaceName();
        // A missing place name becomes an empty string, so types 1 and 2 never append null to the
        // title.
        if (address == null) {
            address = "";
        }

        // Both locals are final and every case that breaks assigns them; the default returns
        // before the views are touched.
        final SpanBuilder titleString;
        final int iconRes;

        // Each event type has its own icon and title text; unknown types are left as they are.
        switch (locationInfo.getType()) {
            case 1:
                iconRes = 2131230967;
                String userToArrived = context.getString(2131755234);
                titleString = new SpanBuilder(notification.getSenderName())
                        .append(" ")
                        .append(userToArrived, new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)))
                        .append(" ")
                        .append(address);
                break;
            case 2:
                iconRes = 2131230968;
                String userToParking = context.getString(2131755235);
                titleString = new SpanBuilder(notification.getSenderName())
                        .append(" ")
                        .append(userToParking, new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)))
                        .append(" ")
                        .append(address);
                break;
            case 5:
                iconRes = 2131230965;
                String userCameToMe = context.getString(2131755232);
                String addressHome = context.getString(2131755242);
                titleString = new SpanBuilder(notification.getSenderName())
                        .append(" ")
                        .append(addressHome)
                        .append(" ")
                        .append(userCameToMe, new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)), new ForegroundColorSpan(ContextCompat.getColor(context, 2131100259)));
                break;
            case 6:
                iconRes = 2131230962;
                String userLeft = context.getString(2131755236);
                String addressDriving = context.getString(2131755231);
                titleString = new SpanBuilder(notification.getSenderName())
                        .append(" ")
                        .append(addressDriving)
                        .append(" ")
                        .append(userLeft, new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)));
                break;
            case 10:
                iconRes = 2131230970;
                String userIsAway = context.getString(2131755226);
                String addressFrom = context.getString(2131755241);
                // Only type 10 uses the raw getDistance value; type 13 uses the preformatted
                // getDistanceText.
                titleString = new SpanBuilder(notification.getSenderName())
                        .append(" ")
                        .append(addressFrom)
                        .append(" ")
                        .append(String.valueOf(locationInfo.getDistance()), new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)), new ForegroundColorSpan(ContextCompat.getColor(context, 2131100259)))
                        .append(userIsAway, new CustomTypefaceSpan(DeviceUtils.getBoldTypeface(context)), new ForegroundColorSpan(ContextCompat.getColor(context, 2131100259)));
                break;
            case 13:
                iconRes = 2131230964;
                String parkingAwayText = context.getString(2131755237);
                String milesAwayText = context.getString(2131755229);
                String milesText = context.getString(2131755230);
                // Type 13 names the place from getTargetName, so the placeName-derived address is
                // not used here.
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
            default:
                return;
        }
        // Reached only when one of the listed cases has set both the icon and the title.
        ivIcon.setImageResource(iconRes);
        tvTitle.setText(titleString);
    }
}
