// Stand-in part: the in-memory state of the replacement for the app's server (see TrackerServer).
package tracker.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Accounts, circles, rooms, messages, places, settings, locations, invitations and tracking links,
 * kept in memory. Callers hold the lock of this object while they read or change it; answers are
 * built here as maps in the JSON shapes of the app's response classes. Times are in seconds.
 */
final class ServerState {
    /** Error codes of the answers; 4 and 10 are the ones the app tells apart. */
    static final int BAD_INPUT = 1;
    static final int UNKNOWN_EMAIL = 2;
    static final int WRONG_PASSWORD = 3;
    static final int ALREADY_JOINED = 4;
    static final int BAD_CODE = 5;
    static final int EMAIL_TAKEN = 6;
    static final int NOT_FOUND = 7;
    static final int NOT_ALLOWED = 8;
    static final int WRONG_CURRENT_PASSWORD = 10;

    /** A tracking link lives this long, and each extension adds as much again. */
    static final int LINK_SECONDS = 3600;

    static final class User {
        int id;
        String email;
        String username;
        String password;
        String token;
        String phone = "";
        String avatar = "";
        String deviceId;
        String pushToken;
        String lang;
        int battery;
        int gps;
        long lastActivity;
        long lastTrack;
        double lat;
        double lon;
        String address = "";
        int accuracy;
        boolean newAccount = true;
        // The app reads these settings from 1 (the first choice of each list).
        int mapMode = 1;
        int alertType = 1;
        int distanceType = 1;
        int batteryLimitType = 1;
        int hidden;
        int locationSharing = 1;
        boolean online;
        String linkCode;
        long linkExpire;
    }

    static final class Circle {
        int id;
        String title;
        int ownerId;
        String inviteCode;
        long createdAt;
        final Map<Integer, Long> joined = new LinkedHashMap<>();
        final List<String> roomIds = new ArrayList<>();
    }

    static final class Room {
        String id;
        int circleId;
        int isPrivate;
        final List<Integer> userIds = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final Map<Integer, Integer> unread = new LinkedHashMap<>();
    }

    static final class Place {
        String id;
        int circleId;
        int ownerId;
        String title;
        double lat;
        double lon;
        int radius;
        String address;
        int type;
        int status = 1;
        long date;
        final Map<Integer, int[]> userSettings = new LinkedHashMap<>();
    }

    static final class Invitation {
        String id;
        int fromUserId;
        int toUserId;
        int circleId;
    }

    static final class History {
        String id;
        int circleId;
        int userId;
        double lat;
        double lon;
        String address;
        long from;
        long to;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Circle> circles = new LinkedHashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, Place> places = new LinkedHashMap<>();
    final Map<String, Invitation> invitations = new LinkedHashMap<>();
    final List<History> histories = new ArrayList<>();
    /** Alert settings: owner id, circle id and member id joined as "owner:circle:member". */
    final Map<String, int[]> memberSettings = new LinkedHashMap<>();

    private final AtomicInteger ids = new AtomicInteger(100);
    private final SecureRandom random = new SecureRandom();
    /** The address the file store's objects are served back from, ending in '/'. */
    final String fileBaseUrl;

    ServerState(String fileBaseUrl) {
        this.fileBaseUrl = fileBaseUrl;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String newInviteCode() {
        String code;
        do {
            code = String.valueOf(100000 + random.nextInt(900000));
        } while (circleByCode(code) != null);
        return code;
    }

    User userByToken(String token) {
        if (token == null) {
            return null;
        }
        for (User user : users.values()) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    User userByEmail(String email) {
        for (User user : users.values()) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    Circle circleByCode(String code) {
        for (Circle circle : circles.values()) {
            if (circle.inviteCode.equals(code)) {
                return circle;
            }
        }
        return null;
    }

    /** The circle with this id when the user is one of its members, else null. */
    Circle memberCircle(User user, int circleId) {
        Circle circle = circles.get(circleId);
        return circle != null && circle.joined.containsKey(user.id) ? circle : null;
    }

    List<Circle> circlesOf(User user) {
        List<Circle> list = new ArrayList<>();
        for (Circle circle : circles.values()) {
            if (circle.joined.containsKey(user.id)) {
                list.add(circle);
            }
        }
        return list;
    }

    /** Whether the two users share a circle. */
    boolean share(User one, User other) {
        for (Circle circle : circlesOf(one)) {
            if (circle.joined.containsKey(other.id)) {
                return true;
            }
        }
        return false;
    }

    Circle createCircle(User owner, String title) {
        Circle circle = new Circle();
        circle.id = nextId();
        circle.title = title;
        circle.ownerId = owner.id;
        circle.inviteCode = newInviteCode();
        circle.createdAt = now();
        circles.put(circle.id, circle);
        newRoom(circle, 0);
        addMember(circle, owner);
        return circle;
    }

    /** Joins the user to the circle's group room and opens a private room with each member. */
    void addMember(Circle circle, User user) {
        for (Integer memberId : new ArrayList<>(circle.joined.keySet())) {
            Room room = newRoom(circle, 1);
            room.userIds.add(memberId);
            room.userIds.add(user.id);
        }
        circle.joined.put(user.id, now());
        Room group = rooms.get(circle.roomIds.get(0));
        if (!group.userIds.contains(user.id)) {
            group.userIds.add(user.id);
        }
    }

    void removeMember(Circle circle, int userId) {
        circle.joined.remove(userId);
        for (String roomId : new ArrayList<>(circle.roomIds)) {
            Room room = rooms.get(roomId);
            if (room.isPrivate == 1 && room.userIds.contains(userId)) {
                circle.roomIds.remove(roomId);
                rooms.remove(roomId);
            } else {
                room.userIds.remove(Integer.valueOf(userId));
            }
        }
        if (circle.joined.isEmpty()) {
            for (String roomId : circle.roomIds) {
                rooms.remove(roomId);
            }
            circles.remove(circle.id);
            places.values().removeIf(place -> place.circleId == circle.id);
        } else if (circle.ownerId == userId) {
            circle.ownerId = circle.joined.keySet().iterator().next();
        }
    }

    private Room newRoom(Circle circle, int isPrivate) {
        Room room = new Room();
        room.id = UUID.randomUUID().toString();
        room.circleId = circle.id;
        room.isPrivate = isPrivate;
        rooms.put(room.id, room);
        circle.roomIds.add(room.id);
        return room;
    }

    /** Stores a message in its room and counts it unread for the other members of the room. */
    Map<String, Object> addMessage(User sender, Room room, String tempId, String text, int type, long date,
                                   Map<String, Object> file) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", UUID.randomUUID().toString());
        message.put("temp_id", tempId == null ? "" : tempId);
        message.put("circle_id", room.circleId);
        message.put("room_id", room.id);
        message.put("date", date > 0 ? date : now());
        if (file != null) {
            message.put("file", file);
        }
        message.put("sender_id", sender.id);
        message.put("recipient", 0);
        message.put("text", text == null ? "" : text);
        message.put("sender_name", sender.username);
        message.put("status", 1);
        message.put("type", type);
        message.put("delete_status", 0);
        room.messages.add(message);
        for (Integer userId : room.userIds) {
            if (userId != sender.id) {
                room.unread.merge(userId, 1, Integer::sum);
            }
        }
        return message;
    }

    Map<String, Object> findMessage(String messageId) {
        for (Room room : rooms.values()) {
            for (Map<String, Object> message : room.messages) {
                if (message.get("id").equals(messageId)) {
                    return message;
                }
            }
        }
        return null;
    }

    /** Keeps a location the user sent as the user's last and in the history of each circle. */
    void addLocation(User user, double lat, double lon, String address, int accuracy, long date) {
        user.lat = lat;
        user.lon = lon;
        user.address = address == null ? "" : address;
        user.accuracy = accuracy;
        user.lastTrack = date > 0 ? date : now();
        user.lastActivity = now();
        for (Circle circle : circlesOf(user)) {
            History last = null;
            for (History history : histories) {
                if (history.userId == user.id && history.circleId == circle.id) {
                    last = history;
                }
            }
            if (last != null && distanceMeters(last.lat, last.lon, lat, lon) < 100) {
                last.to = Math.max(last.to, user.lastTrack);
                continue;
            }
            History history = new History();
            history.id = UUID.randomUUID().toString();
            history.circleId = circle.id;
            history.userId = user.id;
            history.lat = lat;
            history.lon = lon;
            history.address = user.address;
            history.from = user.lastTrack;
            history.to = user.lastTrack;
            histories.add(history);
        }
    }

    static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // The answers, in the shapes of the app's *Response classes.

    /** The app's AvatarType: 1 the default picture, 2 an uploaded one. */
    static int avatarType(User user) {
        return user.avatar == null || user.avatar.isEmpty() ? 1 : 2;
    }

    Map<String, Object> userJson(User user, boolean withToken) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", user.id);
        // Accounts are made by e-mail here (social sign-in is refused): type 1, AccountType.EMAIL.
        json.put("account_type", 1);
        json.put("is_new_account", user.newAccount ? 1 : 0);
        json.put("username", user.username);
        json.put("email", user.email);
        json.put("last_activity", user.lastActivity);
        json.put("avatar", user.avatar);
        if (withToken) {
            json.put("access_token", user.token);
        }
        return json;
    }

    Map<String, Object> memberJson(User user, Circle circle) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("user_id", user.id);
        json.put("username", user.username);
        json.put("email", user.email);
        json.put("phone", user.phone);
        json.put("avatar", user.avatar);
        json.put("avatar_type", avatarType(user));
        json.put("battery_level", user.battery);
        boolean shown = user.locationSharing == 1;
        json.put("lat", shown ? user.lat : 0);
        json.put("lon", shown ? user.lon : 0);
        json.put("last_activity", user.lastActivity);
        json.put("last_track", shown ? user.lastTrack : 0);
        json.put("accuracy", shown ? user.accuracy : 0);
        json.put("address", shown ? user.address : "");
        json.put("status", user.online ? 1 : 0);
        json.put("is_premium", 0);
        json.put("point_name", shown ? placeNameAt(circle, user) : "");
        json.put("added_at", circle.joined.getOrDefault(user.id, 0L));
        return json;
    }

    /** The title of the circle's place the user stands in, or "". */
    String placeNameAt(Circle circle, User user) {
        if (user.lastTrack == 0) {
            return "";
        }
        for (Place place : places.values()) {
            if (place.circleId == circle.id && place.status == 1
                    && distanceMeters(place.lat, place.lon, user.lat, user.lon) <= place.radius) {
                return place.title;
            }
        }
        return "";
    }

    Map<String, Object> roomJson(Room room, User viewer) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", room.id);
        json.put("circle_id", room.circleId);
        json.put("is_private", room.isPrivate);
        json.put("user_id", room.userIds);
        json.put("status", 1);
        json.put("msg_unread", room.unread.getOrDefault(viewer.id, 0));
        Map<String, Object> last = room.messages.isEmpty() ? null : room.messages.get(room.messages.size() - 1);
        json.put("msg_date", last == null ? 0L : last.get("date"));
        json.put("msg_text", last == null ? "" : last.get("text"));
        json.put("msg_sender_name", last == null ? "" : last.get("sender_name"));
        json.put("type", room.isPrivate);
        return json;
    }

    List<Map<String, Object>> roomsJson(Circle circle, User viewer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String roomId : circle.roomIds) {
            Room room = rooms.get(roomId);
            if (room.userIds.contains(viewer.id)) {
                list.add(roomJson(room, viewer));
            }
        }
        return list;
    }

    Map<String, Object> circleJson(Circle circle, User viewer) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("circle_id", circle.id);
        json.put("title", circle.title);
        json.put("owner", circle.ownerId == viewer.id);
        json.put("owner_id", circle.ownerId);
        json.put("invite_code", circle.inviteCode);
        json.put("invite_url", fileBaseUrl + "invite/" + circle.inviteCode);
        json.put("created_at", circle.createdAt);
        List<Map<String, Object>> members = new ArrayList<>();
        for (Integer memberId : circle.joined.keySet()) {
            members.add(memberJson(users.get(memberId), circle));
        }
        json.put("members", members);
        json.put("rooms", roomsJson(circle, viewer));
        return json;
    }

    /** The circle in the list shape: "owner" is a number and members are short. */
    Map<String, Object> circleListJson(Circle circle, User viewer) {
        Map<String, Object> json = circleJson(circle, viewer);
        json.put("owner", circle.ownerId == viewer.id ? 1 : 0);
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map.Entry<Integer, Long> entry : circle.joined.entrySet()) {
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("user_id", entry.getKey());
            member.put("point_name", placeNameAt(circle, users.get(entry.getKey())));
            member.put("added_at", entry.getValue());
            members.add(member);
        }
        json.put("members", members);
        return json;
    }

    Map<String, Object> friendJson(User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("user_id", user.id);
        json.put("username", user.username);
        json.put("email", user.email);
        json.put("phone", user.phone);
        json.put("avatar", user.avatar);
        json.put("avatar_type", avatarType(user));
        json.put("battery_level", user.battery);
        json.put("last_activity", user.lastActivity);
        boolean shown = user.locationSharing == 1;
        json.put("last_track", shown ? user.lastTrack : 0);
        json.put("is_premium", 0);
        json.put("status", user.online ? 1 : 0);
        if (shown && user.lastTrack > 0) {
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("lat", user.lat);
            location.put("lon", user.lon);
            location.put("address", user.address);
            location.put("accuracy", user.accuracy);
            location.put("data", user.lastTrack);
            json.put("last_location", location);
        }
        return json;
    }

    Map<String, Object> placeJson(Place place) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", place.id);
        json.put("circle_id", place.circleId);
        json.put("owner_id", place.ownerId);
        json.put("title", place.title);
        json.put("lat", place.lat);
        json.put("lon", place.lon);
        json.put("address", place.address);
        json.put("radius", place.radius);
        json.put("status", place.status);
        json.put("type", place.type);
        json.put("date", place.date);
        List<Map<String, Object>> settings = new ArrayList<>();
        for (Map.Entry<Integer, int[]> entry : place.userSettings.entrySet()) {
            Map<String, Object> setting = new LinkedHashMap<>();
            setting.put("id", place.id + ":" + entry.getKey());
            setting.put("circle_id", place.circleId);
            setting.put("to_user_id", entry.getKey());
            setting.put("status_in", entry.getValue()[0]);
            setting.put("status_out", entry.getValue()[1]);
            settings.add(setting);
        }
        json.put("user_settings", settings);
        return json;
    }

    Map<String, Object> invitationJson(Invitation invitation) {
        User from = users.get(invitation.fromUserId);
        Circle circle = circles.get(invitation.circleId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", invitation.id);
        json.put("user_id", from.id);
        json.put("username", from.username);
        json.put("avatar", from.avatar);
        json.put("avatar_type", avatarType(from));
        json.put("circle_id", invitation.circleId);
        json.put("circle_title", circle == null ? "" : circle.title);
        return json;
    }

    Map<String, Object> settingsJson(User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("alert_type", user.alertType);
        json.put("map_mode", user.mapMode);
        json.put("distance_type", user.distanceType);
        json.put("battery_limit_type", user.batteryLimitType);
        json.put("location_sharing", user.locationSharing);
        // Unpaid: premium and payment stay off.
        json.put("is_premium", 0);
        json.put("version", 1);
        json.put("private", user.hidden);
        json.put("satisfy_accuracy", 100);
        json.put("enable_manual_tracking", 0);
        json.put("payment_available", 0);
        json.put("real_time_period", 60);
        json.put("real_time_request_count", 10);
        // No ad placements; the app reads the object itself, so it is sent empty.
        json.put("ads", new LinkedHashMap<>());
        return json;
    }

    Map<String, Object> memberSettingJson(String key, int[] values) {
        String[] parts = key.split(":");
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", key);
        json.put("circle_id", Integer.parseInt(parts[1]));
        json.put("to_user_id", Integer.parseInt(parts[2]));
        json.put("battery_alert", values[0]);
        json.put("speed_limit", values[1]);
        return json;
    }
}
