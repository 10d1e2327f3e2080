// Stand-in part: the REST endpoints of the replacement for the app's server (see TrackerServer).
package tracker.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers the app's Retrofit services: form-encoded requests in, the RestResponse envelope out
 * ({@code code} 0 and {@code data} on success, another code and a message on wrong input). A
 * request without a known AccessToken header gets HTTP 401, which the app reads as logged out.
 */
final class RestApi implements HttpHandler {
    private final ServerState state;
    private final SocketApi socket;
    private final FileStore files;
    private final Gson gson = new Gson();

    RestApi(ServerState state, SocketApi socket, FileStore files) {
        this.state = state;
        this.socket = socket;
        this.files = files;
    }

    /** A wrong input: the answer carries the code and the message. */
    static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String endpoint = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Form form = type != null && type.startsWith("multipart/") ? new Form(null)
                    : new Form(new String(body, StandardCharsets.UTF_8));
            if (form.fields.isEmpty() && type != null && type.startsWith("multipart/")) {
                form.upload = Multipart.firstFile(type, body);
            }
            Object data;
            synchronized (state) {
                if (endpoint.startsWith("auth/")) {
                    data = auth(endpoint, form);
                } else if (endpoint.startsWith("live/")) {
                    data = live(endpoint.substring(5));
                } else {
                    ServerState.User user = state.userByToken(exchange.getRequestHeaders().getFirst("AccessToken"));
                    if (user == null) {
                        send(exchange, 401, envelope(401, "Unauthorized", null));
                        return;
                    }
                    user.lastActivity = ServerState.now();
                    data = call(endpoint, form, user);
                }
            }
            if (data == NOT_SERVED) {
                send(exchange, 404, envelope(404, "Not Found", null));
            } else {
                send(exchange, 200, envelope(0, "OK", data));
            }
        } catch (Refusal refusal) {
            send(exchange, 200, envelope(refusal.code, refusal.getMessage(), null));
        } catch (RuntimeException e) {
            send(exchange, 500, envelope(500, String.valueOf(e), null));
        }
    }

    private static final Object NOT_SERVED = new Object();

    private Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("status", code == 0 ? 200 : code < 100 ? 200 : code);
        json.put("code", code);
        json.put("name", code == 0 ? "OK" : "Error");
        json.put("message", message);
        if (data != null) {
            json.put("data", data);
        }
        return json;
    }

    private void send(HttpExchange exchange, int status, Map<String, Object> body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> json = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return json;
    }

    private static String required(Form form, String name) throws Refusal {
        String value = form.text(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(ServerState.BAD_INPUT, name + " is required");
        }
        return value.trim();
    }

    private Object auth(String endpoint, Form form) throws Refusal {
        switch (endpoint) {
            case "auth/init":
                required(form, "device_id");
                return null;
            case "auth/check-email": {
                ServerState.User user = state.userByEmail(required(form, "email"));
                return map("exist", user != null, "username", user == null ? null : user.username,
                        "email", form.text("email"));
            }
            case "auth/reset-password":
                if (state.userByEmail(required(form, "email")) == null) {
                    throw new Refusal(ServerState.UNKNOWN_EMAIL, "Unknown e-mail");
                }
                return null;
            case "auth/sign-up": {
                String email = required(form, "email");
                if (!email.matches("[^@\\s]+@[^@\\s]+")) {
                    throw new Refusal(ServerState.BAD_INPUT, "Wrong e-mail");
                }
                if (state.userByEmail(email) != null) {
                    throw new Refusal(ServerState.EMAIL_TAKEN, "E-mail is taken");
                }
                ServerState.User user = new ServerState.User();
                user.id = state.nextId();
                user.email = email;
                user.username = required(form, "username");
                user.password = required(form, "password");
                state.users.put(user.id, user);
                // Each account starts with a circle of its own, where the app finds its own member.
                state.createCircle(user, user.username);
                return signedIn(user, form);
            }
            case "auth/sign-in": {
                ServerState.User user = state.userByEmail(required(form, "email"));
                if (user == null) {
                    throw new Refusal(ServerState.UNKNOWN_EMAIL, "Unknown e-mail");
                }
                if (!user.password.equals(form.text("password"))) {
                    throw new Refusal(ServerState.WRONG_PASSWORD, "Wrong password");
                }
                user.newAccount = false;
                return signedIn(user, form);
            }
            case "auth/google":
            case "auth/facebook":
                // Social sign-in needs the provider's servers, which this replacement has not.
                throw new Refusal(ServerState.NOT_ALLOWED, "Social sign-in is not available");
            default:
                return NOT_SERVED;
        }
    }

    private Map<String, Object> signedIn(ServerState.User user, Form form) {
        user.token = state.newToken();
        user.deviceId = form.text("device_id");
        user.pushToken = form.text("device_push_token");
        user.lang = form.text("lang");
        user.battery = form.integer("battery_level", user.battery);
        user.gps = form.integer("gps", user.gps);
        user.lastActivity = ServerState.now();
        return state.userJson(user, true);
    }

    private ServerState.Circle circle(ServerState.User user, Form form) throws Refusal {
        ServerState.Circle circle = state.memberCircle(user, form.integer("circle_id", -1));
        if (circle == null) {
            throw new Refusal(ServerState.NOT_FOUND, "Unknown circle");
        }
        return circle;
    }

    private ServerState.User member(ServerState.Circle circle, Form form) throws Refusal {
        int userId = form.integer("user_id", -1);
        if (!circle.joined.containsKey(userId)) {
            throw new Refusal(ServerState.NOT_FOUND, "Unknown member");
        }
        return state.users.get(userId);
    }

    private ServerState.Place place(ServerState.User user, String placeId) throws Refusal {
        ServerState.Place place = placeId == null ? null : state.places.get(placeId);
        if (place == null || state.memberCircle(user, place.circleId) == null) {
            throw new Refusal(ServerState.NOT_FOUND, "Unknown place");
        }
        return place;
    }

    private ServerState.Room room(ServerState.User user, String roomId) throws Refusal {
        ServerState.Room room = roomId == null ? null : state.rooms.get(roomId);
        if (room == null || !room.userIds.contains(user.id)) {
            throw new Refusal(ServerState.NOT_FOUND, "Unknown room");
        }
        return room;
    }

    private Object call(String endpoint, Form form, ServerState.User user) throws Refusal {
        switch (endpoint) {
            // user/
            case "user/get-info":
                return state.userJson(user, true);
            case "user/logout":
                user.token = null;
                return null;
            case "user/set-info":
                user.gps = form.integer("gps", user.gps);
                user.pushToken = form.has("device_push_token") ? form.text("device_push_token") : user.pushToken;
                user.lang = form.has("lang") ? form.text("lang") : user.lang;
                user.battery = form.integer("battery_level", user.battery);
                // The app's empty location (sent with battery and state alone) is 0,0: the last position stays.
                if (form.decimal("location[lat]", 0) != 0 || form.decimal("location[lon]", 0) != 0) {
                    state.addLocation(user, form.decimal("location[lat]", 0), form.decimal("location[lon]", 0),
                            form.text("location[address]"), form.integer("location[accuracy]", 0),
                            form.number("location[provider_date]", 0));
                    socket.locationChanged(user);
                }
                return null;
            case "user/set-mass-info":
                for (Form location : form.groups("location").values()) {
                    state.addLocation(user, location.decimal("lat", 0), location.decimal("lon", 0),
                            location.text("address"), location.integer("accuracy", 0), location.number("date", 0));
                }
                socket.locationChanged(user);
                return null;
            case "user/list-all-user-settings":
                return memberSettings(user, -1);
            case "user/list-user-settings":
                return memberSettings(user, circle(user, form).id);
            case "user/update-user-settings": {
                ServerState.Circle circle = circle(user, form);
                for (Form setting : form.groups("user_settings").values()) {
                    int toUserId = setting.integer("to_user_id", -1);
                    if (!circle.joined.containsKey(toUserId)) {
                        throw new Refusal(ServerState.NOT_FOUND, "Unknown member");
                    }
                    state.memberSettings.put(user.id + ":" + circle.id + ":" + toUserId, new int[]{
                            setting.integer("battery_alert", 0), setting.integer("speed_limit", 0)});
                }
                return null;
            }
            case "user/location-history": {
                ServerState.Circle circle = circle(user, form);
                ServerState.User member = member(circle, form);
                long from = form.number("from", 0);
                long to = form.number("to", Long.MAX_VALUE);
                List<Map<String, Object>> list = new ArrayList<>();
                for (ServerState.History history : state.histories) {
                    if (history.userId == member.id && history.circleId == circle.id
                            && history.to >= from && history.from <= to) {
                        list.add(map("id", history.id, "circle_id", history.circleId, "user_id", history.userId,
                                "lat", history.lat, "lon", history.lon, "address", history.address,
                                "from", history.from, "to", history.to));
                    }
                }
                return map("histories", list);
            }
            case "user/check-in":
            case "user/panic-alarm": {
                ServerState.Circle circle = circle(user, form);
                state.addLocation(user, form.decimal("lat", 0), form.decimal("lon", 0), form.text("address"),
                        user.accuracy, ServerState.now());
                ServerState.Room group = state.rooms.get(circle.roomIds.get(0));
                // A notification message (type 4) whose activity type is the app's NotificationType:
                // 1 check-in, 2 help alert.
                Map<String, Object> message = state.addMessage(user, group, null, "", 4, ServerState.now(), null);
                message.put("activity", map("type", endpoint.equals("user/check-in") ? 1 : 2,
                        "lat", user.lat, "lon", user.lon, "address", user.address));
                socket.actionEvent(group, message);
                return null;
            }
            case "user/get-member-info": {
                ServerState.Circle circle = circle(user, form);
                return state.memberJson(member(circle, form), circle);
            }
            case "user/reset-track-time":
                user.lastTrack = 0;
                return null;

            // circle/
            case "circle/short-members-info": {
                ServerState.Circle circle = state.circleByCode(required(form, "invite_code"));
                if (circle == null) {
                    throw new Refusal(ServerState.BAD_CODE, "Wrong invite code");
                }
                if (circle.joined.containsKey(user.id)) {
                    throw new Refusal(ServerState.ALREADY_JOINED, "Already joined");
                }
                List<Map<String, Object>> members = new ArrayList<>();
                for (Integer memberId : circle.joined.keySet()) {
                    ServerState.User member = state.users.get(memberId);
                    members.add(map("username", member.username, "avatar", member.avatar));
                }
                return map("members", members);
            }
            case "circle/room-info-list": {
                ServerState.Circle circle = circle(user, form);
                List<Map<String, Object>> list = new ArrayList<>();
                for (String roomId : circle.roomIds) {
                    ServerState.Room room = state.rooms.get(roomId);
                    if (room.userIds.contains(user.id)) {
                        list.add(map("id", room.id, "counter", room.unread.getOrDefault(user.id, 0), "message",
                                room.messages.isEmpty() ? null : room.messages.get(room.messages.size() - 1)));
                    }
                }
                return map("rooms", list);
            }
            case "circle/list-full": {
                List<Map<String, Object>> circles = new ArrayList<>();
                Map<Integer, Map<String, Object>> friends = new LinkedHashMap<>();
                for (ServerState.Circle circle : state.circlesOf(user)) {
                    circles.add(state.circleListJson(circle, user));
                    for (Integer memberId : circle.joined.keySet()) {
                        friends.computeIfAbsent(memberId, id -> state.friendJson(state.users.get(id)));
                    }
                }
                return map("friends", new ArrayList<>(friends.values()), "circles", circles);
            }
            case "circle/list": {
                List<Map<String, Object>> circles = new ArrayList<>();
                for (ServerState.Circle circle : state.circlesOf(user)) {
                    circles.add(state.circleJson(circle, user));
                }
                return circles;
            }
            case "circle/create":
                return state.circleJson(state.createCircle(user, required(form, "title")), user);
            case "circle/rename":
                circle(user, form).title = required(form, "title");
                return null;
            case "circle/leave":
                state.removeMember(circle(user, form), user.id);
                return null;
            case "circle/join": {
                ServerState.Circle circle = state.circleByCode(required(form, "invite_code"));
                if (circle == null) {
                    throw new Refusal(ServerState.BAD_CODE, "Wrong invite code");
                }
                if (circle.joined.containsKey(user.id)) {
                    throw new Refusal(ServerState.ALREADY_JOINED, "Already joined");
                }
                state.addMember(circle, user);
                return state.circleJson(circle, user);
            }
            case "circle/remove-user": {
                ServerState.Circle circle = circle(user, form);
                if (circle.ownerId != user.id) {
                    throw new Refusal(ServerState.NOT_ALLOWED, "Only the owner removes members");
                }
                ServerState.User member = member(circle, form);
                state.removeMember(circle, member.id);
                socket.removedUser(member, circle);
                return null;
            }

            // invite/
            case "invite/list": {
                ServerState.Circle circle = circle(user, form);
                List<Map<String, Object>> list = new ArrayList<>();
                for (ServerState.Invitation invitation : state.invitations.values()) {
                    if (invitation.circleId == circle.id) {
                        list.add(state.invitationJson(invitation));
                    }
                }
                return map("invites", list);
            }
            case "invite/me": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (ServerState.Invitation invitation : state.invitations.values()) {
                    if (invitation.toUserId == user.id) {
                        list.add(state.invitationJson(invitation));
                    }
                }
                return map("invites", list);
            }
            case "invite/create": {
                ServerState.Circle circle = circle(user, form);
                ServerState.User invited = state.users.get(form.integer("user_id", -1));
                if (invited == null || !state.share(user, invited)) {
                    throw new Refusal(ServerState.NOT_FOUND, "Unknown user");
                }
                if (circle.joined.containsKey(invited.id)) {
                    throw new Refusal(ServerState.ALREADY_JOINED, "Already joined");
                }
                ServerState.Invitation invitation = new ServerState.Invitation();
                invitation.id = UUID.randomUUID().toString();
                invitation.fromUserId = user.id;
                invitation.toUserId = invited.id;
                invitation.circleId = circle.id;
                state.invitations.put(invitation.id, invitation);
                return state.invitationJson(invitation);
            }
            case "invite/accept":
            case "invite/reject": {
                ServerState.Invitation invitation = state.invitations.get(form.text("invite_id"));
                if (invitation == null || invitation.toUserId != user.id) {
                    throw new Refusal(ServerState.NOT_FOUND, "Unknown invitation");
                }
                state.invitations.remove(invitation.id);
                ServerState.Circle circle = state.circles.get(invitation.circleId);
                if (endpoint.equals("invite/reject")) {
                    return null;
                }
                if (circle == null) {
                    throw new Refusal(ServerState.NOT_FOUND, "Unknown circle");
                }
                if (!circle.joined.containsKey(user.id)) {
                    state.addMember(circle, user);
                }
                return state.circleJson(circle, user);
            }

            // location/
            case "location/generate-tracking-link":
                user.linkCode = state.newToken();
                user.linkExpire = ServerState.now() + ServerState.LINK_SECONDS;
                return link(user);
            case "location/extend-tracking-link":
            case "location/get-tracking-link":
                if (user.linkCode == null || user.linkExpire <= ServerState.now()) {
                    throw new Refusal(ServerState.NOT_FOUND, "No live tracking link");
                }
                if (endpoint.equals("location/extend-tracking-link")) {
                    user.linkExpire += ServerState.LINK_SECONDS;
                }
                return link(user);

            // member/
            case "member/friends": {
                ServerState.User member = state.users.get(form.integer("user_id", -1));
                if (member == null || !state.share(user, member)) {
                    throw new Refusal(ServerState.NOT_FOUND, "Unknown member");
                }
                List<Map<String, Object>> friends = new ArrayList<>();
                int mutual = 0;
                List<Integer> seen = new ArrayList<>();
                for (ServerState.Circle circle : state.circlesOf(member)) {
                    for (Integer friendId : circle.joined.keySet()) {
                        if (friendId == member.id || seen.contains(friendId)) {
                            continue;
                        }
                        seen.add(friendId);
                        ServerState.User friend = state.users.get(friendId);
                        if (state.share(user, friend)) {
                            mutual++;
                        }
                        friends.add(shortMember(friend));
                    }
                }
                return map("circle_count", state.circlesOf(member).size(), "total_friends", friends.size(),
                        "mutual_friends", mutual, "member", shortMember(member), "friends", friends);
            }
            case "member/call-location": {
                ServerState.Circle circle = circle(user, form);
                for (Integer memberId : circle.joined.keySet()) {
                    if (memberId != user.id) {
                        socket.askLocation(user, state.users.get(memberId));
                    }
                }
                return null;
            }
            case "member/call-member-location": {
                ServerState.Circle circle = circle(user, form);
                socket.askLocation(user, member(circle, form));
                return null;
            }

            // geo-place/
            case "geo-place/list": {
                ServerState.Circle circle = circle(user, form);
                List<Map<String, Object>> list = new ArrayList<>();
                for (ServerState.Place place : state.places.values()) {
                    if (place.circleId == circle.id) {
                        list.add(state.placeJson(place));
                    }
                }
                return map("places", list);
            }
            case "geo-place/create": {
                ServerState.Circle circle = circle(user, form);
                ServerState.Place place = new ServerState.Place();
                place.id = UUID.randomUUID().toString();
                place.circleId = circle.id;
                place.ownerId = user.id;
                place.date = ServerState.now();
                placeFields(place, form);
                placeSettings(place, circle, form);
                state.places.put(place.id, place);
                return state.placeJson(place);
            }
            case "geo-place/update": {
                ServerState.Place place = place(user, form.text("place_id"));
                placeFields(place, form);
                return null;
            }
            case "geo-place/update-user-settings": {
                ServerState.Place place = place(user, form.text("place_id"));
                placeSettings(place, state.circles.get(place.circleId), form);
                return null;
            }
            case "geo-place/delete":
                state.places.remove(place(user, form.text("id")).id);
                return null;
            case "geo-place/status":
                place(user, form.text("place_id")).status = form.integer("status", 1) == 0 ? 0 : 1;
                return null;

            // settings/
            case "settings/set-settings":
                if (form.has("location_sharing")) {
                    user.locationSharing = form.integer("location_sharing", 1) == 0 ? 0 : 1;
                }
                user.mapMode = form.integer("map_mode", user.mapMode);
                user.alertType = form.integer("alert_type", user.alertType);
                user.distanceType = form.integer("distance_type", user.distanceType);
                user.batteryLimitType = form.integer("battery_limit_type", user.batteryLimitType);
                user.hidden = form.integer("private", user.hidden);
                return null;
            case "settings/get-settings":
                return state.settingsJson(user);
            case "settings/change-password": {
                if (!user.password.equals(form.text("current_pass"))) {
                    throw new Refusal(ServerState.WRONG_CURRENT_PASSWORD, "Wrong current password");
                }
                String password = required(form, "new_pass");
                if (!password.equals(form.text("repeat_new_pass"))) {
                    throw new Refusal(ServerState.BAD_INPUT, "Passwords differ");
                }
                user.password = password;
                return null;
            }
            case "settings/upload-avatar": {
                if (form.upload == null) {
                    throw new Refusal(ServerState.BAD_INPUT, "photo is required");
                }
                String key = "avatars/a_" + user.id + "_" + System.currentTimeMillis() + "_" + form.upload.name;
                files.put("/" + TrackerServer.BUCKET + "/" + key, form.upload.bytes, form.upload.type);
                user.avatar = state.fileBaseUrl + TrackerServer.BUCKET + "/" + key;
                return map("avatar", user.avatar);
            }
            case "settings/update-avatar":
                user.avatar = state.fileBaseUrl + TrackerServer.BUCKET + "/avatars/" + required(form, "filename");
                return map("avatar", user.avatar);
            case "settings/set-push-token":
                user.pushToken = form.text("device_push_token");
                return null;
            case "settings/change-user-info": {
                String email = required(form, "email");
                ServerState.User owner = state.userByEmail(email);
                if (owner != null && owner != user) {
                    throw new Refusal(ServerState.EMAIL_TAKEN, "E-mail is taken");
                }
                user.username = required(form, "username");
                user.email = email;
                user.phone = form.text("phone") == null ? "" : form.text("phone");
                return null;
            }
            case "settings/delete-account":
                for (ServerState.Circle circle : state.circlesOf(user)) {
                    state.removeMember(circle, user.id);
                }
                state.invitations.values().removeIf(i -> i.toUserId == user.id || i.fromUserId == user.id);
                state.users.remove(user.id);
                return null;

            // chat/
            case "chat/set-delivery": {
                Map<String, Object> message = state.findMessage(form.text("message_id"));
                if (message == null) {
                    throw new Refusal(ServerState.NOT_FOUND, "Unknown message");
                }
                socket.statusChanged(message, 2);
                return null;
            }
            case "chat/remove-bot": {
                ServerState.Room room = room(user, form.text("room_id"));
                room.userIds.remove(Integer.valueOf(user.id));
                return null;
            }
            case "chat/send-messages": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Form item : form.groups("messages").values()) {
                    ServerState.Room room = room(user, item.text("room_id"));
                    Map<String, Object> message = state.addMessage(user, room, item.text("temp_id"),
                            item.text("text"), item.integer("type", 0), item.number("date", 0), null);
                    socket.newMessage(room, message);
                    list.add(map("temp_id", message.get("temp_id"), "message", message));
                }
                return map("messages", list);
            }
            case "chat/send-file-message": {
                ServerState.Room room = room(user, form.text("room_id"));
                String filename = required(form, "filename");
                String url = state.fileBaseUrl + TrackerServer.BUCKET + "/" + chatPath(room) + filename;
                Map<String, Object> file = map("origin", url, "thumb", url,
                        "duration", form.integer("duration", 0), "sizes", new ArrayList<>(),
                        "filesize", form.number("filesize", 0));
                Map<String, Object> message = state.addMessage(user, room, form.text("temp_id"), "",
                        form.integer("type", 0), ServerState.now(), file);
                socket.newMessage(room, message);
                return message;
            }

            // aws-token/: the file store takes any key, so the keys below only name the user.
            case "aws-token/avatar":
                return storeAccess(user, "avatars/", "a_" + user.id + "_");
            case "aws-token/chat-file":
                return storeAccess(user, chatPath(room(user, form.text("room_id"))), "f" + form.integer("filetype", 0) + "_");
            default:
                return NOT_SERVED;
        }
    }

    static String chatPath(ServerState.Room room) {
        return "chat/" + room.id + "/";
    }

    private Map<String, Object> storeAccess(ServerState.User user, String path, String prefix) {
        long expires = ServerState.now() + 3600;
        Map<String, Object> keys = map("key", "user" + user.id, "secret", user.token, "token", user.token,
                "expires", expires, "DurationSeconds", 3600);
        return map("bucket_name", TrackerServer.BUCKET, "path", map("thumbnail", path, "origin", path),
                "prefixFileName", prefix + System.currentTimeMillis() + "_",
                "credentials", map("credentials", keys, "region", "us-west-2", "version", "latest"));
    }

    private Map<String, Object> link(ServerState.User user) {
        return map("link", state.fileBaseUrl + "live/" + user.linkCode,
                "expire", (int) (user.linkExpire - ServerState.now()));
    }

    /** What a tracking link shows until it expires: the user's last location. */
    private Object live(String code) throws Refusal {
        for (ServerState.User user : state.users.values()) {
            if (code.equals(user.linkCode) && user.linkExpire > ServerState.now()) {
                return map("username", user.username, "lat", user.lat, "lon", user.lon, "address", user.address,
                        "date", user.lastTrack, "expire", user.linkExpire);
            }
        }
        throw new Refusal(ServerState.NOT_FOUND, "The link has expired");
    }

    private static Map<String, Object> shortMember(ServerState.User user) {
        return map("user_id", user.id, "username", user.username, "avatar", user.avatar, "private", user.hidden);
    }

    private static void placeFields(ServerState.Place place, Form form) throws Refusal {
        place.title = required(form, "title");
        place.lat = form.decimal("lat", 0);
        place.lon = form.decimal("lon", 0);
        place.radius = form.integer("radius", 0);
        if (place.radius <= 0) {
            throw new Refusal(ServerState.BAD_INPUT, "radius must be positive");
        }
        place.address = form.text("address") == null ? "" : form.text("address");
        place.type = form.integer("type", 0);
    }

    private static void placeSettings(ServerState.Place place, ServerState.Circle circle, Form form)
            throws Refusal {
        for (Form setting : form.groups("user_settings").values()) {
            int toUserId = setting.integer("to_user_id", -1);
            if (circle == null || !circle.joined.containsKey(toUserId)) {
                throw new Refusal(ServerState.NOT_FOUND, "Unknown member");
            }
            place.userSettings.put(toUserId,
                    new int[]{setting.integer("status_in", 0), setting.integer("status_out", 0)});
        }
    }

    private Map<String, Object> memberSettings(ServerState.User user, int circleId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Iterator<Map.Entry<String, int[]>> it = state.memberSettings.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, int[]> entry = it.next();
            String[] parts = entry.getKey().split(":");
            if (Integer.parseInt(parts[0]) == user.id
                    && (circleId == -1 || Integer.parseInt(parts[1]) == circleId)) {
                list.add(state.memberSettingJson(entry.getKey(), entry.getValue()));
            }
        }
        return map("settings", list);
    }
}
