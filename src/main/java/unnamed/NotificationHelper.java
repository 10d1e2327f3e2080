/*
 * Gives simple entry points for a found-location message and a live-location share. It also
 * provides buildNotification and postNotification, which other senders call in that order. Each
 * simple message gets the launcher icon, the app name as title, and an id taken from the current
 * time. Repeated simple messages therefore sit side by side rather than replacing each other.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.fennetec.tracker.R;
import com.fennetec.tracker.ui.main.MainActivity;

/**
 * Builds and posts local notifications on the "com.fennetec.app.channel.notifications" channel.
 * The build and post steps are package-visible so other senders can reuse them.
 */
public final class NotificationHelper {

    public static void show(String message, int circleId, Context context) {
        showMessage(message, MainActivity.createLocationFoundIntent(circleId, context), context);
    }

    public static void showLiveLocation(Context context) {
        Intent intent = MainActivity.createLiveLocationIntent(context);
        String message = StringResolver.create(context).getString(R.string.share_live_location);
        showMessage(message, intent, context);
    }

    private static void showMessage(String message, Intent intent, Context context) {
        String idString = String.valueOf(System.currentTimeMillis());
        // Keeps the digits after the first five of the millisecond clock: a 13-digit count leaves
        // 8 digits, at most 99,999,999, which fits in an int.
        int id = Integer.parseInt(idString.substring(5));
        showNotification(message, id, intent, context);
    }

    private static void showNotification(String message, int id, Intent intent, Context context) {

        Resources res = context.getResources();
        int largeIconHeight = (int) res.getDimension(android.R.dimen.notification_large_icon_height);
        int largeIconWidth = (int) res.getDimension(android.R.dimen.notification_large_icon_width);
        Bitmap bitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(res, R.mipmap.ic_launcher), largeIconWidth, largeIconHeight, false);

        // This string becomes the content title, not the channel's name.
        String channelName = context.getString(R.string.app_name);
        NotificationCompat.Builder notification = buildNotification(bitmap, message, message,
                id, intent, System.currentTimeMillis(), channelName, message, context);
        postNotification(notification, id, context);
    }

    static NotificationCompat.Builder buildNotification(Bitmap largeIcon,
                                                        String ticket,
                                                        String message,
                                                        int requestCode,
                                                        Intent intent,
                                                        long when,
                                                        String contentTitle,
                                                        String contentText,
                                                        Context context) {

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "com.fennetec.app.channel.notifications")
                .setLargeIcon(largeIcon)
                .setTicker(ticket)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message));
        // FLAG_CANCEL_CURRENT cancels an earlier PendingIntent matching this request code and
        // intent, so a tap delivers the newest extras.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT));
        notificationBuilder = notificationBuilder
                .setWhen(when)
                .setContentTitle(contentTitle)
                .setContentText(contentText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 1 is NotificationCompat.PRIORITY_HIGH. Before Android O it sets how prominent the
            // notification is; from O on, the channel importance set in postNotification decides.
            notificationBuilder.setPriority(1);
        }

        return notificationBuilder;
    }

    static void postNotification(NotificationCompat.Builder notificationBuilder, int id, Context context) {

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating the channel again on each post is allowed, and an existing channel keeps its
        // user-changed settings. Its id must equal the one given to the builder, or the
        // notification is not shown on Android O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    "com.fennetec.app.channel.notifications",
                    "All notifications",
                    NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.setDescription(context.getString(R.string.app_name));
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        // A small icon is required before build; auto-cancel removes the notification when it is
        // tapped.
        notificationBuilder.setSmallIcon(R.drawable.ic_status)
                .setAutoCancel(true);
        Notification notification = notificationBuilder.build();

        // play notification sound
        notification.sound = Uri.parse("android.resource://"
                + context.getPackageName() + "/" + R.raw.notification);
        // Sound and vibration set on the built Notification apply before Android O; from O on, the
        // channel's settings govern them.
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        // Posting with an id that is already shown replaces that notification.
        notificationManager.notify(id, notification);
    }
}
