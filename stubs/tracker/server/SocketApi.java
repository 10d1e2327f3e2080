// Stand-in part: the Socket.IO events of the replacement for the app's server (see TrackerServer).
package tracker.server;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The events ChatClient emits, answered through their acknowledgements in the SocketResponse
 * shape ({@code auth}, {@code status}, {@code message}, {@code data}), and the events it listens
 * to, sent over the same state as the REST endpoints: a message reaches the other members of its
 * room, a location the members of the sender's circles.
 */
final class SocketApi {
    /** What the server knows of one connection. */
    private static final class Session {
        final SocketIOClient client;
        ServerState.User user;
        int circleId = -1;
        String roomId = "";
        final Set<Integer> listened = new HashSet<>();

        Session(SocketIOClient client) {
            this.client = client;
        }
    }

    private final ServerState state;
    private final Map<UUID, Session> sessions = new ConcurrentHashMap<>();
    /** Who follows whom in real time: tracked user id to the ids of the users tracking them. */
    private final Map<Integer, Set<Integer>> trackers = new LinkedHashMap<>();

    SocketApi(ServerState state) {
        this.state = state;
    }

    private interface Handler {
        Object answer(Session session, Map<String, Object> data) throws RestApi.Refusal;
    }

    @SuppressWarnings("unchecked")
    void register(SocketIOServer server) {
        server.addConnectListener(client -> sessions.put(client.getSessionId(), new Session(client)));
        server.addDisconnectListener(client -> {
            Session session = sessions.remove(client.getSessionId());
            synchronized (state) {
                if (session != null && session.user != null) {
                    session.user.lastActivity = ServerState.now();
                    session.user.online = online(session.user.id);
                    onlineChanged(session.user);
                }
            }
        });
        on(server, "client_authenticate", false, this::authenticate);
        on(server, "client_switch_circle", true, (session, data) -> {
            ServerState.Circle circle = state.memberCircle(session.user, number(data, "circle_id"));
            if (circle == null) {
                throw new RestApi.Refusal(ServerState.NOT_FOUND, "Unknown circle");
            }
            session.circleId = circle.id;
            return null;
        });
        on(server, "client_listen_user_events", true, (session, data) -> {
            session.listened.clear();
            Object ids = data == null ? null : data.get("user_ids");
            if (ids instanceof Collection) {
                for (Object id : (Collection<Object>) ids) {
                    session.listened.add(((Number) id).intValue());
                }
            }
            return null;
        });
        on(server, "client_get_member_status", true, (session, data) -> status(known(session, data)));
        on(server, "client_send_location", true, this::sendLocation);
        on(server, "client_start_tracking_location", true, (session, data) -> {
            trackers.computeIfAbsent(known(session, data).id, id -> new HashSet<>()).add(session.user.id);
            return null;
        });
        on(server, "client_stop_tracking_location", true, (session, data) -> {
            Set<Integer> set = trackers.get(known(session, data).id);
            if (set != null) {
                set.remove(session.user.id);
            }
            return null;
        });
        on(server, "client_open_room", true, (session, data) -> {
            ServerState.Room room = room(session, data);
            session.roomId = room.id;
            room.unread.remove(session.user.id);
            return null;
        });
        on(server, "client_close_room", true, (session, data) -> {
            session.roomId = "";
            return null;
        });
        on(server, "client_get_messages", true, this::messages);
        on(server, "client_send_message", true, (session, data) -> {
            ServerState.Room room = room(session, data);
            String text = text(data, "text");
            if (text == null || text.isEmpty()) {
                throw new RestApi.Refusal(ServerState.BAD_INPUT, "text is required");
            }
            Map<String, Object> message = state.addMessage(session.user, room, text(data, "temp_id"), text, 1,
                    ServerState.now(), null);
            newMessage(room, message);
            return message;
        });
        on(server, "client_key_press", true, (session, data) -> {
            ServerState.Room room = state.rooms.get(session.roomId);
            if (room != null) {
                Map<String, Object> typing = new LinkedHashMap<>();
                typing.put("sender_id", session.user.id);
                typing.put("sender_name", session.user.username);
                typing.put("room_id", room.id);
                for (Integer userId : room.userIds) {
                    if (userId != session.user.id) {
                        send(userId, "typing", typing);
                    }
                }
            }
            return null;
        });
        on(server, "client_set_seen", true, (session, data) -> {
            statusChanged(ownMessage(session, data, false), 3);
            return null;
        });
        on(server, "client_set_delivered", true, (session, data) -> {
            statusChanged(ownMessage(session, data, false), 2);
            return null;
        });
        on(server, "client_set_seen_room", true, (session, data) -> {
            ServerState.Room room = room(session, data);
            room.unread.remove(session.user.id);
            for (Map<String, Object> message : room.messages) {
                if (((Number) message.get("sender_id")).intValue() != session.user.id) {
                    statusChanged(message, 3);
                }
            }
            return null;
        });
        on(server, "client_set_delete", true, (session, data) -> {
            boolean forAll = Boolean.TRUE.equals(data.get("for_all"));
            Map<String, Object> message = ownMessage(session, data, forAll);
            // 2 deletes the message for the whole room, 1 only for the one who asked.
            int deleteStatus = forAll ? 2 : 1;
            if (forAll) {
                message.put("delete_status", deleteStatus);
                ServerState.Room room = state.rooms.get((String) message.get("room_id"));
                for (Integer userId : room.userIds) {
                    if (userId != session.user.id) {
                        send(userId, "delete_message", message);
                    }
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("success", true);
            answer.put("delete_status", deleteStatus);
            return answer;
        });
        server.addEventListener("client_get_sent_messages", Object.class, (client, data, ack) -> {
            Session session = sessions.get(client.getSessionId());
            synchronized (state) {
                if (session == null || session.user == null || state.userByToken(session.user.token) != session.user) {
                    ack.sendAckData(false);
                    return;
                }
                // The messages that reached the user's rooms and were not delivered yet.
                List<Map<String, Object>> list = new ArrayList<>();
                for (ServerState.Room room : state.rooms.values()) {
                    if (!room.userIds.contains(session.user.id)) {
                        continue;
                    }
                    for (Map<String, Object> message : room.messages) {
                        if (((Number) message.get("sender_id")).intValue() != session.user.id
                                && ((Number) message.get("status")).intValue() == 1) {
                            list.add(message);
                        }
                    }
                }
                ack.sendAckData(true, list);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void on(SocketIOServer server, String event, boolean needsLogin, Handler handler) {
        server.addEventListener(event, Map.class, (client, data, ack) -> {
            Session session = sessions.get(client.getSessionId());
            Map<String, Object> answer = new LinkedHashMap<>();
            synchronized (state) {
                boolean auth = session != null && (!needsLogin || session.user != null
                        && state.userByToken(session.user.token) == session.user);
                answer.put("auth", auth);
                if (!auth) {
                    answer.put("status", 401);
                    answer.put("message", "Not authenticated");
                } else {
                    try {
                        Object result = handler.answer(session, data == null ? new LinkedHashMap<>() : data);
                        answer.put("auth", session.user != null);
                        answer.put("status", 0);
                        answer.put("message", "OK");
                        answer.put("data", result);
                    } catch (RestApi.Refusal refusal) {
                        answer.put("status", refusal.code);
                        answer.put("message", refusal.getMessage());
                    } catch (RuntimeException e) {
                        answer.put("status", 500);
                        answer.put("message", String.valueOf(e));
                    }
                }
            }
            if (ack.isAckRequested()) {
                ack.sendAckData(answer);
            }
        });
    }

    private Object authenticate(Session session, Map<String, Object> data) {
        ServerState.User user = state.userByToken(text(data, "access_token"));
        if (user != null && data.containsKey("user_id") && number(data, "user_id") != user.id) {
            user = null;
        }
        session.user = user;
        if (user != null) {
            user.online = true;
            user.lastActivity = ServerState.now();
            onlineChanged(user);
        }
        return null;
    }

    private Object sendLocation(Session session, Map<String, Object> data) {
        ServerState.User user = session.user;
        long clientDate = number(data, "client_date");
        state.addLocation(user, decimal(data, "lat"), decimal(data, "lon"), null, number(data, "accuracy"),
                clientDate);
        locationChanged(user);
        Map<String, Object> answer = new LinkedHashMap<>();
        Set<Integer> set = trackers.get(user.id);
        answer.put("track", set != null && !set.isEmpty());
        return answer;
    }

    private Object messages(Session session, Map<String, Object> data) throws RestApi.Refusal {
        ServerState.Room room = room(session, data);
        String lastId = text(data, "last_message_id");
        int end = room.messages.size();
        for (int i = 0; lastId != null && !lastId.isEmpty() && i < room.messages.size(); i++) {
            if (lastId.equals(room.messages.get(i).get("id"))) {
                end = i;
            }
        }
        // One page: the 20 messages before the last one the app holds, oldest first.
        List<Map<String, Object>> page = new ArrayList<>(room.messages.subList(Math.max(0, end - 20), end));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("messages", page);
        answer.put("last_msg_date", page.isEmpty() ? 0L : page.get(0).get("date"));
        return answer;
    }

    // What the REST side and the events above hand on to the connected users.

    void newMessage(ServerState.Room room, Map<String, Object> message) {
        int senderId = ((Number) message.get("sender_id")).intValue();
        for (Integer userId : room.userIds) {
            if (userId != senderId) {
                send(userId, "new_message", message);
            }
        }
    }

    void actionEvent(ServerState.Room room, Map<String, Object> message) {
        for (Integer userId : room.userIds) {
            send(userId, "server_action_event", wrap(message));
        }
    }

    void statusChanged(Map<String, Object> message, int status) {
        if (((Number) message.get("status")).intValue() >= status) {
            return;
        }
        message.put("status", status);
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("message_id", message.get("id"));
        event.put("status", status);
        event.put("room_id", message.get("room_id"));
        send(((Number) message.get("sender_id")).intValue(), "status_changed", event);
    }

    void removedUser(ServerState.User user, ServerState.Circle circle) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("circle_id", circle.id);
        data.put("title", circle.title);
        send(user.id, "server_removed_user", wrap(data));
    }

    /** Sends the user's last location to everyone sharing a circle with the user. */
    void locationChanged(ServerState.User user) {
        if (user.locationSharing != 1) {
            return;
        }
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("user_id", user.id);
        location.put("lat", user.lat);
        location.put("lon", user.lon);
        location.put("accuracy", user.accuracy);
        location.put("server_date", ServerState.now());
        location.put("client_date", user.lastTrack);
        for (Session session : sessions.values()) {
            if (session.user != null && session.user != user && state.share(session.user, user)) {
                session.client.sendEvent("server_user_location", wrap(location));
            }
        }
    }

    /** Answers a request for a member's location with the last one the member sent. */
    void askLocation(ServerState.User asking, ServerState.User member) {
        if (member.locationSharing != 1 || member.lastTrack == 0) {
            return;
        }
        Map<String, Object> found = new LinkedHashMap<>();
        found.put("user_id", member.id);
        found.put("username", member.username);
        found.put("address", member.address);
        found.put("accuracy", member.accuracy);
        found.put("date", member.lastTrack);
        found.put("lat", member.lat);
        found.put("lon", member.lon);
        send(asking.id, "server_current_member_location", wrap(found));
    }

    private void onlineChanged(ServerState.User user) {
        for (Session session : sessions.values()) {
            if (session.user != null && session.listened.contains(user.id)) {
                session.client.sendEvent("server_user_online_status", wrap(status(user)));
            }
        }
    }

    private Map<String, Object> status(ServerState.User user) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("is_online", online(user.id));
        status.put("last_activity", user.lastActivity);
        status.put("user_id", user.id);
        return status;
    }

    private boolean online(int userId) {
        for (Session session : sessions.values()) {
            if (session.user != null && session.user.id == userId) {
                return true;
            }
        }
        return false;
    }

    private void send(int userId, String event, Object payload) {
        for (Session session : sessions.values()) {
            if (session.user != null && session.user.id == userId) {
                session.client.sendEvent(event, payload);
            }
        }
    }

    private static Map<String, Object> wrap(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("auth", true);
        answer.put("status", 0);
        answer.put("message", "OK");
        answer.put("data", data);
        return answer;
    }

    private ServerState.User known(Session session, Map<String, Object> data) throws RestApi.Refusal {
        ServerState.User user = state.users.get(number(data, "user_id"));
        if (user == null || !state.share(session.user, user)) {
            throw new RestApi.Refusal(ServerState.NOT_FOUND, "Unknown member");
        }
        return user;
    }

    private ServerState.Room room(Session session, Map<String, Object> data) throws RestApi.Refusal {
        ServerState.Room room = state.rooms.get(text(data, "room_id"));
        if (room == null || !room.userIds.contains(session.user.id)) {
            throw new RestApi.Refusal(ServerState.NOT_FOUND, "Unknown room");
        }
        return room;
    }

    /** A message of one of the session's rooms; with {@code sent} only one the session's user sent. */
    private Map<String, Object> ownMessage(Session session, Map<String, Object> data, boolean sent)
            throws RestApi.Refusal {
        Map<String, Object> message = state.findMessage(text(data, "message_id"));
        if (message == null || !state.rooms.get((String) message.get("room_id")).userIds.contains(session.user.id)
                || sent && ((Number) message.get("sender_id")).intValue() != session.user.id) {
            throw new RestApi.Refusal(ServerState.NOT_FOUND, "Unknown message");
        }
        return message;
    }

    private static String text(Map<String, Object> data, String key) {
        Object value = data.get(key);
        return value == null ? null : String.valueOf(value);
    }

    private static int number(Map<String, Object> data, String key) {
        return (int) decimal(data, key);
    }

    private static double decimal(Map<String, Object> data, String key) {
        Object value = data.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? -1 : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
