/*
 * Turns two kinds of events into local notifications posted through NotificationHelper.
 * sendLocationFound announces where a user is, using a better address when reverse geocoding
 * returns a non-empty one. notifyMessage builds a chat notification from the room's messages in
 * the default Realm database. It chooses title, body and large icon by link type and posts under
 * an id derived from the room id.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import io.realm.Realm;

import com.fennetec.tracker.App;
import com.fennetec.tracker.R;
import com.fennetec.tracker.ui.main.MainActivity;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

public final class LocationNotificationSender {

    public static void sendLocationFound(final LocationFoundResponse response, final App app) {
        AddressGeocoder geocoder = AddressGeocoder.create(app);
        final String username = response.username;
        String address = response.address;
        // The fallback title uses the response's own address, or the location sharing string when
        // that address is empty.
        String title = app.getString(R.string.isAt, username,
                TextUtils.isEmpty(address)
                        ? app.getString(R.string.location_sharing)
                        : response.address);
        // Kept as a final copy so the error consumer can show it when geocoding fails.
        final String backupTitle = String.valueOf("" +
                title);
        geocoder.getAddressRaw(response.getLatLng())
                .subscribe(
                        new Consumer<AddressFormatter>() {
                            @Override
                            public void accept(AddressFormatter addressResult) throws Exception {
                                String rawAddress = addressResult.format();
                                if (TextUtils.isEmpty(rawAddress)) {
                                    // An empty formatted address is treated as a failure instead
                                    // of producing a title with no place in it.
                                    throw new IllegalArgumentException("Address is empty");
                                }

                                String title = app.getString(R.string.isAt, username,
                                        rawAddress);
                                // response.userId is passed as show's circleId argument, which
                                // picks the intent opened on tap.
                                NotificationHelper.show(String.valueOf("" + title), response.userId, app);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                NotificationHelper.show(backupTitle, response.userId, app);
                            }
                        }
                );
    }

    /**
     * Returns at once when the message is the user's own. The database is opened only after that
     * check.
     */
    public static void notifyMessage(Message message, App app, boolean silent, StringResolver stringResolver) {
        UserSession userSession = UserSession.create();
        int ownId = userSession.getOwnId();
        if (message.getSenderId() == ownId) {
            return;
        }

        // This instance is closed in finally on every exit path below, including the early return
        // for empty text.
        final Realm database = Realm.getDefaultInstance();
        String roomId = message.getRoomId();
        try {
            AreaStore areaStore = AreaStore.create(database);
            RoomStateRepository roomStorage = RoomStateRepository.create(database);
            long lastReadDate;

            Link link = roomStorage.findByKey(roomId);
            // A link of type 3 is handled as selfLink: it skips the member lookup and gets the
            // manager-chat title and the placeholder icon.
            boolean selfLink = link != null && link.getType() == 3;

            Member member = null;
            if (link != null && link.getType() != 3) {
                member = areaStore.findByKey(Integer.valueOf(message.getSenderId()));
                if (member == null) {
                    // Thrown into the catch below, so a sender missing from the area store ends
                    // the method with no notification.
                    throw new IllegalArgumentException("member == null");
                }
            }

            MessageRepository messageRepository = MessageRepository.create(database);
            String messageText = MessageFilter.getPreviewText(message, stringResolver);
            if (TextUtils.isEmpty(messageText)) {
                // A message whose preview text is empty produces no notification.
                return;
            }

            boolean showSenders = false;
            String title;
            if (link != null && link.isPublic()) {
                MemberStore memberStore = MemberStore.create(database, app);
                Circle2 circle = memberStore.findByKey(link.getCircleId());
                String circleName = circle == null ? "" : circle.getTitle();
                title = app.getString(R.string.chat_with_group, circleName);
                // In group chats another sender's name prefixes the text, as in "Sender: hi"; own
                // messages keep the bare text.
                messageText = MessageFilter.isOwnMessage(message, ownId) ? messageText : message.getSenderName() + ": " + messageText;
                showSenders = true;
            } else {
                title = selfLink
                        ? app.getString(R.string.chat_with_manager, app.getString(R.string.app_name))
                        : message.getSenderName();
            }

            lastReadDate = roomStorage.findOrCreateRoom(roomId).getLastVisitDate();
            // A room with no recorded visit gets a last-read date one below this message's date,
            // and that date is saved. For a message at date 500 it stores 499, so the query below
            // starts just before this message.
            if (lastReadDate == 0) {
                lastReadDate = message.getDate() - 1;
                roomStorage.updateLastRead(roomId, lastReadDate);
            }

            List<Message> messages = messageRepository.findByRoomAndDate(
                    roomId, lastReadDate);

            StringBuilder body = new StringBuilder();
            // Up to 10 messages are listed one per line after reversing the query's order. With 11
            // or more, the body is only the unread count text, which also replaces messageText.
            if (messages.size() <= 10) {
                Collections.reverse(messages);
                for (Message item : messages) {
                    if (showSenders && !MessageFilter.isOwnMessage(item, ownId)) {
                        body.append(item.getSenderName());
                        body.append(':');
                        body.append(" ");
                    }
                    body.append(MessageFilter.getPreviewText(item, stringResolver));
                    body.append('\n');
                }
            } else {
                String countMessages = app.getString(R.string.unread_messages, messages.size());
                body.append(countMessages);
                messageText = body.toString();
            }

            Bitmap bitmap;
            // Group and self-link chats get the placeholder image, and a direct chat uses the
            // sender's avatar. When no member is known, the default avatar resource is decoded
            // below.
            boolean useGroupAvatar = showSenders || selfLink;
            if (useGroupAvatar) {
                bitmap = ImageLoader.instance.getPlaceholderBitmap();
            } else if (member == null) {
                bitmap = null;
            } else {
                String avatarUrl = member.getAvatar();
                bitmap = ImageLoader.instance.getBitmap(avatarUrl);
            }

            Intent intent = MainActivity.createChatIntent(message.getCircleId(), roomId, app);
            // Using the room id's hash as both notification id and request code lets a newer
            // notification for the same room replace the earlier one.
            int id = roomId.hashCode();

            String compactTitle = title;
            String fullText = body.toString();

            Resources res = app.getResources();
            int largeIconHeight = (int) res.getDimension(android.R.dimen.notification_large_icon_height);
            int largeIconWidth = (int) res.getDimension(android.R.dimen.notification_large_icon_width);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_default_avatar);
            }
            // The icon is scaled to the platform's large notification icon size, without
            // filtering.
            bitmap = Bitmap.createScaledBitmap(bitmap, largeIconWidth, largeIconHeight, false);

            // The ticker joins the title and latest text, while the expanded style shows the full
            // listed body.
            NotificationCompat.Builder notification = NotificationHelper.buildNotification(
                    bitmap,
                    compactTitle + ": " + messageText,
                    fullText,
                    id,
                    intent,
                    System.currentTimeMillis(),
                    compactTitle,
                    messageText,
                    app);
            NotificationHelper.postNotification(notification, id, app);
        } catch (Exception e) {
        } finally {
            database.close();
        }
    }
}
