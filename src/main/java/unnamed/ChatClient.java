/*
 * Keeps one Socket.IO connection for chat, member presence and live location, and writes what
 * arrives into the Realm database. connect() builds a fresh socket from stored credentials, its
 * connect event runs authenticate(), and a successful authentication registers the server event
 * handlers, switches to the selected circle, notifies connect listeners and resends any location
 * held while offline. Outgoing calls first check isConnected(), which also keeps a 15-second timer
 * alive that reconnects when the socket drops. Each acknowledgement is parsed into a
 * SocketResponse, and a false auth flag sends control to handleDisconnect(), which
 * re-authenticates a live socket or rebuilds a dead one. Incoming messages are stored, update the
 * room preview and unread counter, are reported as delivered, and fan out to the listener fields
 * and app broadcasts; ids, token, open room and pending location are kept in plain fields shared
 * by all of these paths.
 */
package unnamed;

import io.realm.Realm;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;

import com.fennetec.tracker.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.socket.client.Ack;
import io.socket.client.Socket;
import io.socket.client.IO;
import org.json.JSONObject;
import org.json.JSONArray;

public final class ChatClient {
    /**
     * Sent to the server in every authenticate request; setting it to true through setForeground
     * also clears paused.
     */
    public boolean foreground;
    /**
     * While true, handleDisconnect() does nothing and setForeground(false) does not open a socket,
     * so the timer stops reconnecting.
     */
    public boolean paused;
    /**
     * Reloaded from preferences on each connect(); used to mark messages as outgoing, to skip own
     * messages when reporting delivered or seen, and to leave the user out of the listened member
     * list.
     */
    private int ownMemberId;
    private String authToken;
    /**
     * Circle the session should be on, read from userSession in connect(); -1 means no circle is
     * requested after authentication.
     */
    private int pendingCircleId;
    /**
     * Circle the server last confirmed in switchCircleCallback; connect() resets it to -1 so every
     * new socket sends client_switch_circle again.
     */
    private int activeCircleId;
    private GhostModePreferences locationFilter;
    private Gson gson = new Gson();
    private App app;
    private final StringResolver encryptionHelper;
    private CircleSelectionPreferences userSession;
    private UserSession preferences;
    /**
     * Id of the room currently open, or empty; messages for this room do not raise the unread
     * counter or a notification.
     */
    public String roomId = "";
    /**
     * Interval timer that calls reconnectIfNeeded(); created by connect() or by isConnected(),
     * disposed and set to null only by destroy().
     */
    private Disposable pollingSubscription;
    /**
     * Notified in list order from notifyConnect() after each successful authentication; callers
     * add and remove entries directly.
     */
    public List<ConnectListener> connectListeners = new ArrayList<>();
    public List<NewMessageListener> newMessageListeners = new ArrayList<>();
    /**
     * Last fix that passed the spacing and speed filter in sendLocation(); the next fix is
     * compared against it.
     */
    private Location lastSentLocation = null;
    /**
     * Fix waiting to be sent: stored while offline, and again while a send awaits its
     * acknowledgement; authenticateCallback() resends it.
     */
    private Location pendingLocation = null;
    /**
     * Replaced by every connect() and set to null by destroy(), so each use is guarded by
     * isConnected() or a null check.
     */
    private Socket socket;
    private final ApiConfig socketConfig;
    /**
     * Single-slot callbacks; setting one replaces the previous listener, and the code null-checks
     * each before calling it.
     */
    public BatchMessageListener messagesListener;
    public RoomListener roomListener;
    public DisconnectListener connectionListener;
    public ReceivedMessageListener messageListener;
    public TypingListener typingListener;
    public StatusChangeListener statusListener;
    public DeleteListener deleteListener;
    public PositionChangeListener memberStatusListener;
    public PresenceListener presenceListener;
    public LocationResponseListener realTimeLocationListener;
    public SocketListener socketListener;

    /**
     * Dependencies come from injection; the ghost-mode setting is read through its own factory
     * rather than injected.
     */
    @Inject
    public ChatClient(App app, CircleSelectionPreferences userSession, UserSession preferences,
                      StringResolver encryptionHelper, ApiConfig socketConfig) {
        this.app = app;
        this.socketConfig = socketConfig;
        this.userSession = userSession;
        this.preferences = preferences;
        this.encryptionHelper = encryptionHelper;
        this.locationFilter = GhostModePreferences.create();
    }

    /**
     * Reapplies the current foreground flag, which opens a new socket unless the client is paused
     * and in the background.
     */
    public void refreshForeground() {
        setForeground(foreground);
    }

    /**
     * With foreground true, paused is cleared and connect() always runs; with false, connect()
     * runs only when not paused, so a paused background client stays offline.
     */
    public void setForeground(boolean foreground) {
        this.foreground = foreground;
        if (foreground) {
            paused = false;
        }
        if (!paused) {
            connect();
        }
    }

    /**
     * Besides reporting socket state, this restarts the 15-second timer whenever it is missing or
     * disposed, so any outgoing call after destroy() brings back automatic reconnection.
     */
    public boolean isConnected() {
        boolean bConnected = socket != null && socket.connected();
        if (pollingSubscription == null || pollingSubscription.isDisposed()) {
            // Observable.interval emits on RxJava's computation scheduler by default, so ticks run
            // off the main thread; errors go to a handler that ignores them.
            pollingSubscription = Observable.interval(15L, TimeUnit.SECONDS)
                    .subscribe(t -> onPollTick(t), ChatClient::onIgnoredFailure);
        }
        return bConnected;
    }

    private void onPollTick(Long aLong) throws Exception {
        reconnectIfNeeded();
    }

    /**
     * Only closes the connection; listeners stay registered until connect() or destroy() calls
     * off().
     */
    private void disconnectSocket() {
        if (socket != null) {
            socket.disconnect();
        }
    }

    /**
     * The acknowledgement goes to handleCircleStatus(), which passes online flag, last activity
     * and member id to presenceListener.onTimedResult.
     */
    public void requestMemberStatus(int selectedMemberId) {
        if (!isConnected()) {
            return;
        }

        SocketGetMemberOnlineStatusRequest presenceRequest = new SocketGetMemberOnlineStatusRequest(selectedMemberId);
        try {
            socket.emit("client_get_member_status", wrapRequest(presenceRequest),
                     (Ack) requestStatusArgs -> handleCircleStatus(requestStatusArgs));
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when the same room is already open, so repeated calls send one request.
     */
    public void openRoom(String roomId) {
        if (!isConnected()) {
            return;
        }
        if (this.roomId.equals(roomId)) {
            return;
        }

        OpenRoomRequest openRoomRequest = new OpenRoomRequest(roomId);
        try {
            socket.emit("client_open_room", wrapRequest(openRoomRequest),
                     (Ack) args -> openRoomCallback(args));
        } catch (Exception e) {
        }
        // The room is recorded even if emit threw, so local notification suppression follows the
        // caller's request.
        this.roomId = roomId;
    }

    /**
     * Clears the open room before the connectivity check, so notifications for every room resume
     * even when the close request cannot be sent.
     */
    public void closeRoom() {
        this.roomId = "";
        if (!isConnected()) {
            return;
        }
        try {
            socket.emit("client_close_room", new JSONObject(), (Ack) args -> closeRoomCallback(args));
        } catch (Exception e) {
        }
    }

    /**
     * Only the server acknowledgement is handled here; location updates for the member arrive
     * through the server_user_location event.
     */
    public void startTrackingLocation(int selectedMemberId) {
        if (!isConnected()) {
            return;
        }

        SocketRealTimeStartTrackRequest socketRealTimeRequest = new SocketRealTimeStartTrackRequest(selectedMemberId);
        try {
            socket.emit("client_start_tracking_location", wrapRequest(socketRealTimeRequest), (Ack) args -> this
                    .onStartTrackingCallback(args));
        } catch (Exception e) {
        }
    }

    public void stopTrackingLocation(int selectedMemberId) {
        if (!isConnected()) {
            return;
        }

        SocketRealTimeStopTrackRequest socketRealTimeRequest = new SocketRealTimeStopTrackRequest(selectedMemberId);
        try {
            socket.emit("client_stop_tracking_location", wrapRequest(socketRealTimeRequest), (Ack) args -> this
                    .onStopTrackingCallback(args));
        } catch (Exception e) {
        }
    }

    /**
     * Sends the device's own fix; forceSave bypasses the spacing and speed filter, as
     * authenticateCallback() does when resending a fix that was sent but not acknowledged.
     */
    public void sendLocation(boolean forceSave, Location location) {
        boolean spoofing = locationFilter.isEnabled();
        // With ghost mode enabled the fix is dropped outright and not kept as pending.
        if (spoofing) {
            return;
        }

        // Offline, the newest fix replaces any older pending one; it goes out after the next
        // successful authentication.
        if (!isConnected()) {
            pendingLocation = location;
            return;
        }

        // A null location is never sent and never compared.
        boolean isValid = location != null;
        // Skip fixes less than a second apart or implying a speed of 300 km/h or more
        if (isValid && lastSentLocation != null && !forceSave) {
            double lastlatitude = lastSentLocation.getLatitude();
            double lastlongitude = lastSentLocation.getLongitude();
            long lasttime = lastSentLocation.getTime();

            float[] results = new float[1];
            Location.distanceBetween(lastlatitude, lastlongitude, location.getLatitude(),
                                     location.getLongitude(), results);
            float metersBetween = results[0];
            // Worked example: 500 m covered in 5000 ms gives 500 / 5.0 * 3.6 = 360 km/h, rejected;
            // 500 m in 10000 ms gives 180 km/h, accepted. Under 1000 ms, including 0 or a negative
            // gap, hasTime is false and the fix is rejected before the speed matters.
            long millis = location.getTime() - lasttime;
            boolean hasTime = millis >= 1000;
            double speedKm = (metersBetween / (millis / 1000.0)) * 3.6;
            // The cast truncates, so 299.9 km/h becomes 299 and still passes.
            boolean impossible = ((int) speedKm) >= 300;

            isValid = hasTime && !impossible;
        }

        if (!isValid) {
            return;
        }

        // Recorded before emitting, so the next fix is filtered against this one even if the send
        // fails.
        lastSentLocation = location;
        // Accuracy is truncated to whole metres and the time is converted from milliseconds to
        // seconds, e.g. 12345 ms becomes 12.
        SocketRealTimeSendLocationRequest request = new SocketRealTimeSendLocationRequest(location.getLatitude(),
                                                                                          location.getLongitude(),
                                                                                          (int) location.getAccuracy(),
                                                                                          location.getTime() / 1000);
        // Held as pending until acknowledged, so a socket that drops before the answer leads
        // authenticateCallback() to resend it.
        pendingLocation = location;
        try {
            socket.emit("client_send_location", wrapRequest(request), new Ack() {
                @Override public void call(final Object... responseObjects) {
                    // Identity comparison: pending is cleared only if no newer fix has replaced it
                    // since this send.
                    if (location == pendingLocation) {
                        pendingLocation = null;
                    }
                    Type typeToken = new TypeToken<SocketResponse<SocketRealTimeSendLocationCallbackResponse>>() {
                    }.getType();
                    SocketResponse<SocketRealTimeSendLocationCallbackResponse> param
                            = parseResponse(typeToken, responseObjects);
                    // A false auth flag starts the re-authenticate or reconnect path; the response
                    // track is still passed to realTimeLocationListener afterwards.
                    if (!param.auth) {
                        handleDisconnect();
                    }
                    SocketRealTimeSendLocationCallbackResponse response = param.data;
                    if (realTimeLocationListener != null) {
                        realTimeLocationListener.OnSocketRealTimeLocationResponse(response.track);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * The acknowledgement is handled by getMessagesCallback(), which stores the batch and reports
     * it to messagesListener.
     */
    public void getMessages(String roomId, String lastMessageId, long timeStamp) {

        if (!isConnected()) {
            return;
        }

        GetMessagesRequest getMessagesRequest = new GetMessagesRequest(roomId, lastMessageId);
        try {
            socket.emit("client_get_messages", wrapRequest(getMessagesRequest),
                     (Ack) args -> getMessagesCallback(args));
        } catch (Exception e) {
        }
    }

    /**
     * Empty payload; the server identifies the sender and room from the authenticated socket
     * state.
     */
    public void sendKeyPress() {
        if (!isConnected()) {
            return;
        }

        try {
            socket.emit("client_key_press", new JSONObject(), (Ack) args -> this.sendKeyPressCallback(args));
        } catch (Exception e) {
        }
    }

    /**
     * Own messages and messages whose status is already 3 are skipped without contacting the
     * server.
     */
    public synchronized void setMessageStatusSeen(final Message message) {
        new StringBuilder("setMessageStatusSeen: message - ").append(message);
        boolean mMessageStatusDontFire = MessageFilter.isOwnMessage(message, ownMemberId);
        boolean mMessageStatusDontFire2 = message.getStatus() == 3;
        if (!mMessageStatusDontFire && !mMessageStatusDontFire2) {
            if (!isConnected()) {
                return;
            }

            ChangeMessageStatusRequest changeMessageStatusRequest = new ChangeMessageStatusRequest(message.getId());
            try {
                socket.emit("client_set_seen", wrapRequest(changeMessageStatusRequest),
                         (Ack) args -> setMessageStatusSeenCallback(message, args));
            } catch (Exception e) {
            }
        }
    }

    public synchronized void setRoomSeen(final Link room) {
        new StringBuilder("setSeenRoom: room - ").append(room);
        if (!isConnected()) {
            return;
        }

        SeenRoomRequest seenRoomRequest = new SeenRoomRequest(room.getId());
        try {
            socket.emit("client_set_seen_room", wrapRequest(seenRoomRequest),
                     (Ack) args -> setSeenRoomCallback(room, args));
        } catch (Exception e) {
        }
    }

    /**
     * Each entry becomes its own client_set_delete request; a delete status of 2 is sent as
     * deleteForAll.
     */
    public synchronized void handleDeletedMessages(List<DeletedMessage> deletedMessageList) {
        new StringBuilder("setMessagesDeleted: deletedMessageList - ").append(deletedMessageList.toString());
        for (DeletedMessage deletedMessage : deletedMessageList) {
            setMessageDeleted(deletedMessage.getId(), deletedMessage.getDeleteStatus() == 2);
        }
    }

    /**
     * Returns false only when offline; true means the request was attempted, even if emit threw.
     */
    public synchronized boolean setMessageDeleted(final String messageId, boolean deleteForAll) {
        if (!isConnected()) {
            return false;
        }

        DeleteMessageRequest deleteMessageRequest = new DeleteMessageRequest(messageId, deleteForAll);
        try {
            socket.emit("client_set_delete", wrapRequest(deleteMessageRequest),
                     (Ack) args -> this.onDeleteMessageResponse(messageId, deleteForAll, args));
        } catch (Exception e) {
        }
        return true;
    }

    private void onDeleteMessageResponse(String messageId, boolean deleteForAll, Object[] args) {
        messageDeletedCallback(messageId, deleteForAll, args);
    }

    /**
     * Must run on a thread with a Looper, since new Handler() binds to the calling thread's
     * looper; returns false when offline or when emit throws.
     */
    public boolean sendTextMessage(final LocalMessage temp) {
        new StringBuilder("sendTextMessage() called with: localMessage = [").append(temp).append(']');
        if (!isConnected()) {
            return false;
        }

        SendMessageRequest sendMessageRequest = new SendMessageRequest(temp.getText(), temp.getLocalId(), temp.getRoomId());
        // Held in an array so the acknowledgement lambda can clear the handler after cancelling
        // the fallback.
        final Handler[] handler = new Handler[] { new Handler() };
        // Stores the message locally if the server has not answered within five seconds
        final Runnable runnable = () -> saveMessageLocally(temp);
        try {
            // The five-second fallback is scheduled before emitting, so a fast acknowledgement can
            // still cancel it.
            handler[0].postDelayed(runnable, 5000);
            socket.emit("client_send_message", wrapRequest(sendMessageRequest), (Ack) args ->
                    ChatClient.this.sendTextMessageCallback(handler, runnable, args));
            return true;
        } catch (Exception e) {
            // When emit fails the fallback is cancelled too, so nothing is saved locally and the
            // caller sees false.
            handler[0].removeCallbacks(runnable);
            handler[0] = null;
            return false;
        }
    }

    /**
     * Runs on the handler's thread and opens and closes its own Realm instance.
     */
    private static void saveMessageLocally(LocalMessage temp) {
        Realm realm = Realm.getDefaultInstance();
        MessageRepository cache = MessageRepository.create(realm);
        cache.saveMedia(temp);
        realm.close();
    }

    /**
     * Cancelling first keeps the local copy from being written once the server has answered; the
     * returned message is then stored through receivedMessage() under the local id.
     */
    private void sendTextMessageCallback(Handler[] handler, Runnable runnable, Object[] args) {
        handler[0].removeCallbacks(runnable);
        handler[0] = null;

        Type typeToken = new TypeToken<SocketResponse<MessageResponse>>() {
        }.getType();
        SocketResponse<MessageResponse> newMessageResponse = parseResponse(typeToken, args);
        if (!newMessageResponse.auth) {
            handleDisconnect();
            return;
        }
        MessageResponse payload = newMessageResponse.data;
        Message message = new Message(payload);
        receivedMessage(message, message.getLocalId());
    }

    /**
     * Replaces the local placeholder with the server copy: the entry keyed by localId is deleted,
     * photos are pre-fetched, and saveNewMessage() stores it and updates the room.
     */
    public synchronized void receivedMessage(Message message, String localId) {
        new StringBuilder("receivedMessage: localId - ").append(localId).append(", message - ").append(message);
        Realm realm = Realm.getDefaultInstance();
        // Null or empty local ids skip the delete, e.g. for messages that never had a local
        // placeholder.
        if (localId != null && !localId.isEmpty()) {
            MessageStore cache = MessageStore.create(realm);
            cache.deleteByKey(localId);
        }

        // Waits at most one second for the bitmap to load into the image cache; a timeout or
        // failure is ignored and the message is saved anyway.
        if (MessageType.parse(message.getType()) == MessageType.PHOTO) {
            GlideImageLoader loader = (GlideImageLoader) ImageLoader.instance;
            String imageUrl = message.getFileUrlInfo().getOrigin();
            try {
                loader.requests.asBitmap().load(imageUrl).submit().get(1, TimeUnit.SECONDS);
            } catch (Exception e) {
            }
        }
        saveNewMessage(message);
        new StringBuilder("notifyReceivedMessage: message - ").append(message);
        if (messageListener != null) {
            messageListener.onReceivedMessage(message);
        }
        realm.close();
    }

    /**
     * The member id from the response, not the requested one, is passed on, so the listener can
     * match answers to requests.
     */
    private void handleCircleStatus(Object[] responseObjects) {
        Type typeToken = new TypeToken<SocketResponse<SocketGetMemberOnlineStatusResponse>>() {
        }.getType();
        SocketResponse<SocketGetMemberOnlineStatusResponse> response = parseResponse(typeToken, responseObjects);
        if (!response.auth) {
            handleDisconnect();
        }

        SocketGetMemberOnlineStatusResponse requestStatusResponse = response.data;
        boolean isOnline = requestStatusResponse.isOnline;
        long lastActivity = requestStatusResponse.lastActivity;
        int memberId = requestStatusResponse.memberId;
        if (presenceListener != null) {
            presenceListener.onTimedResult(isOnline, lastActivity, memberId);
        }
    }

    /**
     * Each call tears down the previous socket and its listeners before building a new one, so
     * repeated reconnects do not stack handlers.
     */
    private void connect() {
        disconnectSocket();

        if (socket != null) {
            socket.off();
        }

        // Credentials and the selected circle are reread on every connect, so changes in
        // preferences take effect on the next reconnect.
        ownMemberId = preferences.getOwnId();
        activeCircleId = -1;
        pendingCircleId = userSession.getSelectedCircleId();
        authToken = preferences.getAccessToken();

        String url = socketConfig.altBaseUrl;
        try {
            IO.Options opts = new IO.Options();
            // forceNew makes the Socket.IO client build a new manager instead of reusing a cached
            // connection for the same URL.
            opts.forceNew = true;
            socket = IO.socket(url, opts);

            // Only connect and disconnect are bound here; server events are bound after
            // authentication succeeds.
            socket.on("connect", args -> onSocketConnect(args));
            socket.on("disconnect", args -> onSocketDisconnect(args));

            socket.connect();

            // Starts the timer only when none exists; a disposed timer is restarted by
            // isConnected() instead.
            if (pollingSubscription == null) {
                pollingSubscription = Observable.interval(15L, TimeUnit.SECONDS)
                        .subscribe(t -> onTimerTick(t), ChatClient::onIgnoredError);
            }
        } catch (Exception e) {
        }
    }

    private void onSocketConnect(Object[] args) {
        authenticate();
    }

    /**
     * Notifies the listener and closes the socket; the timer later notices the dead socket and
     * reconnects.
     */
    private void onSocketDisconnect(Object[] args) {
        if (connectionListener != null) {
            connectionListener.onDisconnect();
        }
        disconnectSocket();
    }

    private void onTimerTick(Long aLong) throws Exception {
        reconnectIfNeeded();
    }

    /**
     * Called on every rejected acknowledgement: a live socket is re-authenticated, otherwise the
     * listener is told and refreshForeground() runs; since paused is false at that point, it
     * always ends in connect().
     */
    public void handleDisconnect() {
        if (paused) {
            return;
        }
        if (isConnected()) {
            authenticate();
            return;
        }

        if (connectionListener != null) {
            connectionListener.onDisconnect();
        }
        refreshForeground();
    }

    /**
     * Shared by both timer callbacks; a live socket is left alone.
     */
    private void reconnectIfNeeded() {
        if (!isConnected()) {
            handleDisconnect();
        }
    }

    /**
     * Stops the timer and drops the socket; a later isConnected() call starts the timer again,
     * which then reconnects unless paused.
     */
    public void destroy() {
        if (pollingSubscription != null) {
            pollingSubscription.dispose();
            pollingSubscription = null;
        }

        if (connectionListener != null) {
            connectionListener.onDisconnect();
        }
        disconnectSocket();

        if (socket != null) {
            socket.off();
        }

        socket = null;
    }

    /**
     * Runs the member listen step whether or not the switch was accepted; a rejected switch also
     * starts handleDisconnect().
     */
    private void switchCircleCallback(Object[] responseObjects) {
        SocketResponse switchCircleResponse = parseResponse(VoidSocketResponse.class, responseObjects);
        if (switchCircleResponse.auth) {
            // Marks the circle as confirmed, so a re-authentication on the same socket skips
            // client_switch_circle.
            activeCircleId = pendingCircleId;

            if (isConnected()) {
                // Uses the raw acknowledgement format handled by onSentMessages(), not a
                // SocketResponse.
                socket.emit("client_get_sent_messages", null, args -> onSentMessages(args));
            }
        } else {
            handleDisconnect();
        }

        Realm realm = Realm.getDefaultInstance();
        // Reads the currently selected circle from preferences, which may differ from
        // pendingCircleId if the selection changed after connect().
        Circle2 circle = MemberStore.create(realm, app).findByKey(userSession.getSelectedCircleId());
        List<CircleMember> circleMemberList;
        if (circle != null) {
            circleMemberList = circle.getMembers();
        } else {
            circleMemberList = new ArrayList<>();
        }
        realm.close();

        List<Integer> memberIdList = new ArrayList<>();
        for (CircleMember c : circleMemberList) {
            int memberId = c.getMemberId();
            // The user's own id is left out, so only other members are listened to.
            if (memberId == ownMemberId) {
                continue;
            }
            memberIdList.add(memberId);
        }

        if (!isConnected()) {
            return;
        }

        SocketRealmTimeListenMembersRequest load = new SocketRealmTimeListenMembersRequest(memberIdList);
        try {
            socket.emit("client_listen_user_events", wrapRequest(load),
                     (Ack) requestStatusArgs -> onListenUserEventsCallback(requestStatusArgs));
        } catch (Exception e) {
        }
    }

    private void openRoomCallback(Object[] responseObjects) {
        SocketResponse openRoomResponse = parseResponse(VoidSocketResponse.class, responseObjects);
        if (!openRoomResponse.auth) {
            handleDisconnect();
        }
    }

    private void closeRoomCallback(Object[] responseObjects) {
        SocketResponse closeRoomResponse = parseResponse(VoidSocketResponse.class, responseObjects);
        if (!closeRoomResponse.auth) {
            handleDisconnect();
        }
    }

    private void onStartTrackingCallback(Object[] responseObjects) {
        Class clazz = VoidSocketResponse.class;
        SocketResponse trackingCallbackResponse = parseResponse(clazz, responseObjects);
        if (!trackingCallbackResponse.auth) {
            handleDisconnect();
        }
    }

    private void onStopTrackingCallback(Object[] responseObjects) {
        Class clazz = VoidSocketResponse.class;
        SocketResponse trackingCallbackResponse = parseResponse(clazz, responseObjects);
        if (!trackingCallbackResponse.auth) {
            handleDisconnect();
        }
    }

    private void onListenUserEventsCallback(Object[] responseObjects) {
        Class clazz = VoidSocketResponse.class;
        SocketResponse listenEventsResponse = parseResponse(clazz, responseObjects);
        if (!listenEventsResponse.auth) {
            handleDisconnect();
        }
    }

    /**
     * On a rejected answer nothing is stored and messagesListener is not called.
     */
    private void getMessagesCallback(Object[] responseObjects) {
        Type typeToken = new TypeToken<SocketResponse<GetMessagesResponse>>() {
        }.getType();
        SocketResponse<GetMessagesResponse> getMessagesResponse = parseResponse(typeToken, responseObjects);
        if (!getMessagesResponse.auth) {
            handleDisconnect();
            return;
        }

        GetMessagesResponse data = getMessagesResponse.data;
        List<MessageResponse> messageResponseList;
        // A missing message list is treated as empty, so the listener is still told with a count
        // of 0.
        if (data.messages == null) {
            messageResponseList = new ArrayList<>();
        } else {
            messageResponseList = data.messages;
        }
        int receivedCount = messageResponseList.size();
        List<Message> messageList = Message.fromResponses(messageResponseList);

        // Storing is skipped for an empty batch, but the listener always gets lastMsgDate so it
        // can page further.
        if (receivedCount != 0) {
            saveMessages(messageList);
        }

        long lastMessageDate = data.lastMsgDate;
        new StringBuilder("notifyGetMessages: lastMessageDate - ").append(lastMessageDate)
                .append(",receivedCount - ").append(receivedCount)
                .append(", messageList - ").append(messageList.toString());
        if (messagesListener != null) {
            messagesListener.onReceiveMessages(lastMessageDate, receivedCount, messageList);
        }
    }

    /**
     * Expects a boolean success flag in the first argument and a JSON array of messages in the
     * second; any cast or parse failure is ignored.
     */
    @Deprecated private void onSentMessages(Object[] responseObjects) {
        try {
            boolean status = (boolean) responseObjects[0];
            if (!status) {
                handleDisconnect();
                return;
            }
            JSONArray arrayPayload = (JSONArray) responseObjects[1];
            Gson gson = new Gson();
            Type listType = new TypeToken<List<Message>>() {
            }.getType();
            List<Message> messageList = gson.fromJson(arrayPayload.toString(), listType);
            if (messageList.isEmpty()) {
                return;
            }
            saveMessages(messageList);
        } catch (Exception e) {
        }
    }

    private void sendKeyPressCallback(Object[] responseObjects) {
        SocketResponse sendKeyPressResponse = parseResponse(VoidSocketResponse.class, responseObjects);
        if (!sendKeyPressResponse.auth) {
            handleDisconnect();
        }
    }

    /**
     * Only incoming messages with status exactly 1 are reported, so a message already past that
     * status is not sent again.
     */
    private synchronized void setMessageStatusDelivered(final Message deliveryMessage) {
        new StringBuilder("setMessageStatusDelivered: message - ").append(deliveryMessage);
        if (MessageFilter.isOwnMessage(deliveryMessage, ownMemberId) || !(deliveryMessage.getStatus() == 1)) {
            return;
        }

        if (!isConnected()) {
            return;
        }

        ChangeMessageStatusRequest changeMessageStatusRequest = new ChangeMessageStatusRequest(deliveryMessage.getId());
        try {
            socket.emit("client_set_delivered", wrapRequest(changeMessageStatusRequest),
                     (Ack) args -> setMessageStatusDeliveredCallback(deliveryMessage, args));
        } catch (Exception e) {
        }
    }

    /**
     * Applies the delete status from the server to the stored message, then removes the entry with
     * the same key from the avatar repository.
     */
    private synchronized void messageDeletedCallback(String messageId, boolean deleteForAll,
                                                     Object[] args) {
        Type typeToken = new TypeToken<SocketResponse<DeleteMessageResponse>>() {
        }.getType();
        SocketResponse<DeleteMessageResponse> deleteMessageResponse = parseResponse(typeToken, args);
        if (!deleteMessageResponse.auth) {
            handleDisconnect();
        }

        DeleteMessageResponse deleteMessagePayload = deleteMessageResponse.data;
        Realm realm = Realm.getDefaultInstance();
        MessageRepository repository = MessageRepository.create(realm);
        int messageDeleteStatus = deleteMessagePayload.deleteStatus;
        Message dataBaseMessage = repository.findByKey(messageId);
        if (dataBaseMessage != null) {
            // Joins a transaction already open on this thread instead of beginning a nested one,
            // which Realm does not allow.
            boolean skipTransaction = repository.isInTransaction();
            if (!skipTransaction) {
                repository.beginTransaction();
            }
            dataBaseMessage.setDeleteStatus(messageDeleteStatus);
            if (!skipTransaction) {
                repository.commitTransaction();
            }
        }
        repository.avatarRepository.deleteByKey(messageId);
        realm.close();
    }

    /**
     * Uses the id and token loaded by the latest connect(); the answer goes to
     * authenticateCallback().
     */
    private void authenticate() {
        AuthenticateRequest authenticateRequest = new AuthenticateRequest(ownMemberId,
                                                                          authToken, foreground);
        try {
            socket.emit("client_authenticate", wrapRequest(authenticateRequest),
                     (Ack) args -> authenticateCallback(args));
        } catch (Exception e) {
        }
    }

    /**
     * Sets up the session in a fixed order: event handlers first, then the circle switch, then
     * connect listeners, then the pending location.
     */
    private void authenticateCallback(Object[] responseObjects) {
        SocketResponse authenticateResponse = parseResponse(VoidSocketResponse.class, responseObjects);
        if (!authenticateResponse.auth) {
            // A rejected authentication tears everything down instead of retrying, since retrying
            // with the same token would repeat the rejection.
            destroy();
            return;
        }

        Socket newSocket = socket;
        if (newSocket != null) {
            // off() before on() keeps one handler per event, as authentication can run many times
            // on one socket through handleDisconnect().
            newSocket.off("server_action_event").on("server_action_event", args -> onActionEvent(args));
            newSocket.off("server_removed_user").on("server_removed_user", args -> onRemovedFromCircle(args));
            newSocket.off("server_current_member_location").on("server_current_member_location", args -> onCurrentMemberLocation(args));
            newSocket.off("server_twilio_status").on("server_twilio_status", args -> onTwilioStatus(args));
            newSocket.off("server_user_location").on("server_user_location", args -> onUserLocation(args));
            newSocket.off("server_user_online_status").on("server_user_online_status", args -> onUserOnlineStatus(args));
            newSocket.off("typing").on("typing", args -> onTypingEvent(args));
            newSocket.off("new_message").on("new_message", args -> onNewMessageEvent(args));
            newSocket.off("status_changed").on("status_changed", args -> onStatusChangedEvent(args));
            newSocket.off("delete_message").on("delete_message", args -> onDeleteMessageEvent(args));
        }

        // Switches only when a circle is selected; a switch is sent only if the server has not
        // already confirmed this circle.
        if (pendingCircleId != -1) {
            int circleId = pendingCircleId;
            pendingCircleId = circleId;
            if (!isConnected()) {
                handleDisconnect();
            } else if (activeCircleId != circleId) {
                SwitchCircleRequest switchCircleRequest = new SwitchCircleRequest(circleId);
                try {
                    socket.emit("client_switch_circle", wrapRequest(switchCircleRequest),
                             (Ack) args -> switchCircleCallback(args));
                } catch (Exception e) {
                }
            }
        }
        // Connect listeners run before the switch is acknowledged, so the active circle may not be
        // confirmed yet.
        notifyConnect();
        // A fix that was sent but not acknowledged is still lastSentLocation, so forceSave is true
        // and the filter does not reject it for being 0 ms from itself; a fix stored while offline
        // goes through the filter normally.
        if (pendingLocation != null) {
            Location location = pendingLocation;
            pendingLocation = null;
            sendLocation(location == lastSentLocation, location);
        }
    }

    private synchronized void onTwilioStatus(Object[] responseObjects) {
    }

    /**
     * Push counterpart of handleCircleStatus(): no last-activity value, and the auth flag is not
     * checked.
     */
    private synchronized void onUserOnlineStatus(Object[] responseObjects) {
        Type typeToken = new TypeToken<SocketResponse<SocketGetMemberOnlineStatusResponse>>() {
        }.getType();
        SocketResponse<SocketGetMemberOnlineStatusResponse> userEvent = parseResponse(typeToken, responseObjects);
        SocketGetMemberOnlineStatusResponse data = userEvent.data;
        boolean isOnline = data.isOnline;
        int memberId = data.memberId;
        if (presenceListener != null) {
            presenceListener.onResult(isOnline, memberId);
        }
    }

    /**
     * Stores a member's live position and tells memberStatusListener; updates for members not in
     * the local store are dropped.
     */
    private synchronized void onUserLocation(Object[] responseObjects) {
        Type typeToken = new TypeToken<SocketResponse<RealTimeLocationResponse>>() {
        }.getType();
        SocketResponse<RealTimeLocationResponse> locationEvent = parseResponse(typeToken, responseObjects);
        RealTimeLocationResponse locationResponse = locationEvent.data;
        Realm realm;
        // Without a Realm instance the update is dropped silently.
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
            return;
        }

        AreaStore memberCache = AreaStore.create(realm);
        Member realmMember = memberCache.findByKey(locationResponse.memberId);
        if (realmMember != null) {
            // Joins an open transaction rather than beginning a nested one, and commits only the
            // transaction it began.
            boolean inTransaction = realm.isInTransaction();
            if (!inTransaction) {
                realm.beginTransaction();
            }

            LocationAddressModel currentAddress = realmMember.getLocationAddressModel();
            String addressString = "";
            // The stored address is kept only when the coordinates are unchanged; a moved member
            // gets an empty address.
            if (currentAddress != null && locationResponse.toLatLng().equals(currentAddress.toLatLng())) {
                addressString = currentAddress.getAddress();
            }

            LocationAddressModel liveAddress = new LocationAddressModel(
                    LocationAddressModel.memberKey(realmMember.getId()), locationResponse.latitude,
                    locationResponse.longitude, addressString);
            // The key is derived from the member id, so copyToRealmOrUpdate overwrites that
            // member's previous live address instead of adding rows.
            liveAddress = realm.copyToRealmOrUpdate(liveAddress);
            liveAddress.setAccuracy(locationResponse.accuracy);
            liveAddress.setData(locationResponse.serverDate);
            realmMember.setLastTrackedDate(locationResponse.serverDate);
            realmMember.setLocationAddressModel(liveAddress);

            if (!inTransaction) {
                realm.commitTransaction();
            }

            if (memberStatusListener != null) {
                memberStatusListener.onPositionChanged(locationResponse.memberId, locationResponse.toLatLng());
            }
        }
        realm.close();
    }

    /**
     * Hands the payload to LocationNotificationSender, which receives the app context to post
     * with.
     */
    private synchronized void onCurrentMemberLocation(Object[] responseObjects) {
        Type typeToken = new TypeToken<SocketResponse<LocationFoundResponse>>() {
        }.getType();
        SocketResponse<LocationFoundResponse> locationFoundSocketResponse = parseResponse(typeToken, responseObjects);
        LocationFoundResponse messageResponse = locationFoundSocketResponse.data;
        LocationNotificationSender.sendLocationFound(messageResponse, app);
    }

    /**
     * The payload is parsed but only used in a log string; the app is told to refresh circles.
     */
    private synchronized void onRemovedFromCircle(Object[] responseObjects) {
        Type typeToken = new TypeToken<SocketResponse<Object>>() {
        }.getType();
        SocketResponse deletedFromCircleResponse = parseResponse(typeToken, responseObjects);
        new StringBuilder("deletedFromCircleResponse - ").append(deletedFromCircleResponse);
        notifyCircleEvent(1);
    }

    /**
     * Handles server_action_event messages; non-notification messages are dropped here and only
     * notifications reach handleNewMessage().
     */
    private synchronized void onActionEvent(Object[] responseObjects) {
        try {
            Type typeToken = new TypeToken<SocketResponse<MessageResponse>>() {
            }.getType();
            SocketResponse<MessageResponse> messageEvent = parseResponse(typeToken, responseObjects);
            MessageResponse messageResponse = messageEvent.data;
            Message message = new Message(messageResponse);
            boolean z = ownMemberId == message.getSenderId();
            message.setOutgoingType(z);
            if (!message.isNotification()) {
                return;
            }
            handleNewMessage(message);
            // Notification type 13 also triggers a broadcast asking the app to refresh its member
            // data.
            if (message.getNotification().getType() == 13) {
                Intent intent = new Intent("com.fennetec.app.refresh.members");
                app.sendBroadcast(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parses the raw JSON payload directly, without a SocketResponse wrapper or auth check.
     */
    @Deprecated private synchronized void onNewMessageEvent(Object[] args) {
        try {
            JSONObject payload = (JSONObject) args[0];
            Gson gson = new Gson();
            MessageResponse messageResponse = gson.fromJson(payload.toString(), MessageResponse.class);
            Message message = new Message(messageResponse);
            handleNewMessage(message);
        } catch (Exception e) {
        }
    }

    /**
     * Common path for pushed messages: geocode notification coordinates, report delivery,
     * pre-fetch photos, store, update the room, then notify listeners and the user.
     */
    private synchronized void handleNewMessage(Message message) {
        new StringBuilder("with params: message = [").append(message).append(']');
        if (message.getRecipientId() != ownMemberId) {
            new StringBuilder("RecipientId - ").append(message.getRecipientId()).append(" != ownId - ")
                    .append(ownMemberId);
        }

        boolean z = ownMemberId == message.getSenderId();
        message.setOutgoingType(z);
        LocationInfo notification = message.getNotification();
        if (message.isNotification() && notification != null) {
            Geocoder geocoder;
            List<Address> addressList;
            double latitude = notification.getLatitude();
            double longitude = notification.getLongitude();
            // A coordinate of exactly 0 on either axis skips geocoding and leaves the notification
            // address unchanged.
            if (latitude != 0 && longitude != 0) {
                try {
                    geocoder = new Geocoder(app, Locale.getDefault());
                    // Geocoder performs a blocking lookup; any failure is ignored and the message
                    // continues without an address.
                    addressList = geocoder.getFromLocation(latitude, longitude, 1);
                    if (!addressList.isEmpty()) {
                        AddressFormatter formatter = new AddressFormatter(addressList.get(0));
                        String addressString = formatter.format();
                        if (!TextUtils.isEmpty(addressString)) {
                            notification.setAddress(addressString);
                        }
                    }
                } catch (Exception e) {
                }

            }
            notifyCircleEvent(notification.getType());
        }

        // Runs before saving; own messages and statuses other than 1 are filtered inside.
        setMessageStatusDelivered(message);

        if (MessageType.parse(message.getType()) == MessageType.PHOTO) {
            GlideImageLoader loader = (GlideImageLoader) ImageLoader.instance;
            String imageUrl = message.getFileUrlInfo().getOrigin();
            try {
                loader.requests.asBitmap().load(imageUrl).submit().get(1, TimeUnit.SECONDS);
            } catch (Exception e) {
            }
        }

        Realm realm = Realm.getDefaultInstance();
        MessageRepository messageCache = MessageRepository.create(realm);
        messageCache.save(message);
        RoomStateRepository roomCache = RoomStateRepository.create(realm);
        Link contact = roomCache.findByKey(message.getRoomId());

        // Stays true when the room is not stored locally, so a message for an unknown room still
        // raises a notification.
        boolean shouldNotify = true;
        if (contact != null) {
            // Messages for the open room neither raise the unread counter nor notify; unlike
            // saveNewMessage(), own messages are not excluded here.
            shouldNotify = !contact.getId().equals(roomId);
            boolean skipTransaction = realm.isInTransaction();
            if (!skipTransaction) {
                realm.beginTransaction();
            }

            String lastMessage = MessageFilter.getPreviewText(message, encryptionHelper);
            contact.setLastMessageText(lastMessage);

            if (contact.isPublic()) {
                contact.setLastSenderName(message.getSenderName());
            }
            contact.setDate(message.getDate());
            if (shouldNotify) {
                contact.setNewMessageCounter(contact.getNewMessageCounter() + 1);
            }

            if (!skipTransaction) {
                realm.commitTransaction();
            }

            if (shouldNotify && roomListener != null) {
                // copyFromRealm gives a detached copy the listener can keep after realm.close()
                // below.
                roomListener.onRoomChanged(realm.copyFromRealm(contact));
            }
        }
        realm.close();
        // Listeners run after the Realm is closed, so they get the message object only.
        if (!newMessageListeners.isEmpty()) {
            for (NewMessageListener newMessageListener : newMessageListeners) {
                newMessageListener.onNewMessage(message);
            }
        }
        if (shouldNotify) {
            LocationNotificationSender.notifyMessage(message, app, true, encryptionHelper);
        }
        // The new-message broadcast is sent for every message, including those for the open room.
        AppBroadcasts.sendNewMessageBroadcast(app);
    }

    /**
     * Applies the delete status to the stored message, then tells deleteListener even if the
     * message was not stored locally.
     */
    @Deprecated private synchronized void onDeleteMessageEvent(Object[] args) {
        try {
            JSONObject payload = (JSONObject) args[0];
            Gson gson = new Gson();
            MessageResponse deleteMessageResponse = gson.fromJson(payload.toString(), MessageResponse.class);
            Realm realm = Realm.getDefaultInstance();
            MessageRepository repository = MessageRepository.create(realm);
            Message cacheMessage = repository.findByKey(deleteMessageResponse.id);

            if (cacheMessage != null) {
                boolean skipTransaction = realm.isInTransaction();
                if (!skipTransaction) {
                    realm.beginTransaction();
                }
                cacheMessage.setDeleteStatus(deleteMessageResponse.deleteStatus);
                if (!skipTransaction) {
                    realm.commitTransaction();
                }
            }

            realm.close();

            String messageId = deleteMessageResponse.id;
            String roomId = deleteMessageResponse.roomId;
            if (deleteListener != null) {
                deleteListener.onDeleted(roomId, messageId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads sender_id, sender_name and room_id from the raw payload; a missing key throws
     * JSONException and the event is ignored.
     */
    @Deprecated private synchronized void onTypingEvent(Object[] responseObjects) {
        try {
            JSONObject payload = (JSONObject) responseObjects[0];
            int senderId = payload.getInt("sender_id");
            String senderName = payload.getString("sender_name");
            String roomId = payload.getString("room_id");
            if (typingListener != null) {
                typingListener.onTyping(roomId, senderId, senderName);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Raw payload with message_id, status and room_id; any missing key drops the event.
     */
    @Deprecated private synchronized void onStatusChangedEvent(Object[] responseObjects) {
        try {
            JSONObject payload = (JSONObject) responseObjects[0];

            String messageId = payload.getString("message_id");
            int status = payload.getInt("status");
            String roomId = payload.getString("room_id");

            Realm realm = Realm.getDefaultInstance();
            MessageRepository messageCache = MessageRepository.create(realm);
            Message message = messageCache.findByKey(messageId);
            boolean updated = false;

            if (message != null) {
                int currentStatus = message.getStatus();
                // Status only moves upwards: with status 2 stored, an event carrying 1 is ignored,
                // and the listener is called only when a change was written.
                if (currentStatus < status) {
                    updated = true;
                    boolean skipTransaction = realm.isInTransaction();
                    if (!skipTransaction) {
                        realm.beginTransaction();
                    }
                    message.setStatus(status);
                    if (!skipTransaction) {
                        realm.commitTransaction();
                    }
                }
            }
            realm.close();

            if (updated && statusListener != null) {
                statusListener.onStatusChange(roomId, messageId, status);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Used by saveNewMessage(); handleNewMessage() loops over the same list itself.
     */
    private void notifyNewMessage(Message message) {
        new StringBuilder("notifyNewMessage: message - ").append(message);
        for (NewMessageListener newMessageListener : newMessageListeners) {
            newMessageListener.onNewMessage(message);
        }
    }

    private void notifyConnect() {
        for (ConnectListener connectListener : connectListeners) {
            connectListener.onConnect();
        }
    }

    /**
     * Sends the same refresh-circles broadcast whatever the event type.
     */
    private void notifyCircleEvent(int eventType) {
        AppBroadcasts.sendRefreshCirclesBroadcast(app);
    }

    /**
     * Marks each message outgoing or incoming before saving, then reports delivery for each after
     * the Realm is closed.
     */
    private synchronized void saveMessages(List<Message> messages) {
        Realm realm = Realm.getDefaultInstance();
        for (Message message : messages) {
            message.setOutgoingType(ownMemberId == message.getSenderId());
        }
        MessageRepository cache = MessageRepository.create(realm);
        cache.saveAll(messages);
        realm.close();
        for (Message message : messages) {
            setMessageStatusDelivered(message);
        }
    }

    /**
     * Shared by receivedMessage(): own messages are stored without delivery reports or unread
     * increments, others are reported delivered first.
     */
    private synchronized void saveNewMessage(Message message) {
        new StringBuilder("saveNewMessage: message - ").append(message);
        boolean fromMe = ownMemberId == message.getSenderId();
        message.setOutgoingType(fromMe);
        if (!fromMe) {
            setMessageStatusDelivered(message);
        }

        Realm realm = Realm.getDefaultInstance();
        MessageRepository messageCache = MessageRepository.create(realm);
        RoomStateRepository roomCache = RoomStateRepository.create(realm);

        messageCache.save(message);
        Link contact = roomCache.findByKey(message.getRoomId());
        boolean shouldNotify = false;
        if (contact != null) {
            // Notifies only for other members' messages in rooms that are not open.
            shouldNotify = !contact.getId().equals(roomId) && !fromMe;
            boolean skipTransaction = realm.isInTransaction();
            if (!skipTransaction) {
                realm.beginTransaction();
            }

            String lastMessage = MessageFilter.getPreviewText(message, encryptionHelper);
            contact.setLastMessageText(lastMessage);

            if (contact.isPublic()) {
                contact.setLastSenderName(message.getSenderName());
            }

            contact.setDate(message.getDate());
            if (shouldNotify) {
                contact.setNewMessageCounter(contact.getNewMessageCounter() + 1);
            }
            if (!skipTransaction) {
                realm.commitTransaction();
            }
        } else {
            // An unknown room always notifies, even for the user's own message.
            shouldNotify = true;
        }

        realm.close();
        notifyNewMessage(message);
        if (shouldNotify) {
            LocationNotificationSender.notifyMessage(message, app, true, encryptionHelper);
        }
    }

    /**
     * The first acknowledgement argument must be a JSONObject; a missing or differently typed
     * argument throws a runtime exception to the caller.
     */
    private <T> T parseResponse(Type clazz, Object... args) {
        JSONObject payload = (JSONObject) args[0];
        return gson.fromJson(payload.toString(), clazz);
    }

    /**
     * Converts a request object to the org.json form the socket emits; Gson leaves out null fields
     * by default.
     */
    private static JSONObject wrapRequest(Object o) throws JSONException {
        String json = new Gson().toJson(o);
        return new JSONObject(json);
    }

    private void setMessageStatusDeliveredCallback(Message message, Object[] responseObjects) {
        SocketResponse messageStatusDeliveredResponse = parseResponse(VoidSocketResponse.class, responseObjects);
        if (!messageStatusDeliveredResponse.auth) {
            handleDisconnect();
        }
    }

    private void setSeenRoomCallback(Link room, Object[] responseObjects) {
        SocketResponse seenRoomResponse = parseResponse(VoidSocketResponse.class, responseObjects);
        if (!seenRoomResponse.auth) {
            handleDisconnect();
        }
    }

    private void setMessageStatusSeenCallback(Message message, Object[] responseObjects) {
        SocketResponse messageStatusSeenResponse = parseResponse(VoidSocketResponse.class, responseObjects);
        if (!messageStatusSeenResponse.auth) {
            handleDisconnect();
        }
    }

    /**
     * Error handler for the timer started in connect(); errors are ignored.
     */
    private static void onIgnoredError(Throwable e) throws Exception {
    }

    private static void onIgnoredFailure(Throwable e) throws Exception {
    }
}
