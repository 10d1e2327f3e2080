package com.fennetec.tracker.ui.chat;

import static com.fennetec.tracker.AppUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennetec.tracker.AppUser;
import com.fennetec.tracker.R;
import com.fennetec.tracker.services.SocketService;

import io.realm.Realm;
import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import tracker.server.TrackerServer;
import unnamed.Link;
import unnamed.RoomStateRepository;
import unnamed.UserResponse;

/**
 * The chat jobs through ChatActivity and ChatFragment: the app user (Ann) writes in her circle's
 * group room while Bob, a member of that circle, is connected by a plain socket to the
 * replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobTest {
    private TrackerServer server;
    private UserResponse bob;
    private Socket bobSocket;
    private final List<JSONObject> seenByBob = new ArrayList<>();

    @Before
    public void signUpAndShareTheCircle() throws Exception {
        server = AppUser.startServer();
        AppUser.signUp("Ann", "ann@example.org");
        bob = AppUser.joinAppUsersCircle("Bob", "bob@example.org");
        bobSocket = IO.socket(server.socketUrl());
        bobSocket.on("new_message", args -> seenByBob.add((JSONObject) args[0]));
        bobSocket.on(Socket.EVENT_CONNECT, args -> bobEmit("client_authenticate",
                "user_id", bob.id, "access_token", bob.accessToken));
        bobSocket.connect();
    }

    @After
    public void stop() {
        bobSocket.close();
        server.stop();
    }

    private void bobEmit(String event, Object... keysAndValues) {
        try {
            JSONObject data = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                data.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            bobSocket.emit(event, data, (Ack) reply -> { });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The circle's group room, as the app stored it at sign-up. */
    private static String groupRoomId() {
        for (Link link : RoomStateRepository.create(Realm.getDefaultInstance()).findAllUnmanaged()) {
            if (link.isPublic()) {
                return link.getId();
            }
        }
        throw new AssertionError("no group room");
    }

    /** Opens the chat screen of the group room, with the socket that its SocketService keeps up. */
    private ChatActivity openChat() {
        Robolectric.buildService(SocketService.class).create();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.createIntent(groupRoomId(), RuntimeEnvironment.getApplication())).setup().get();
        // "Waiting for network" goes once the socket is up.
        waitFor(() -> chat.findViewById(R.id.tvConnectState).getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, chat.findViewById(R.id.tvConnectState).getVisibility());
        return chat;
    }

    /** The texts of the rows that the message list shows (not those fading out), newest first. */
    private static List<String> shownTexts(ChatActivity chat) {
        RecyclerView.LayoutManager rows = ((RecyclerView) chat.findViewById(R.id.rvMessages)).getLayoutManager();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            collectTexts(rows.getChildAt(i), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void type(ChatActivity chat, String text) {
        ((TextView) chat.findViewById(R.id.etInput)).setText(text);
        chat.findViewById(R.id.flAction).performClick();
        // Butterknife takes the next tap only after the main looper has run.
        AppUser.idle();
    }

    private void bobWrites(String text) {
        bobEmit("client_send_message", "room_id", groupRoomId(), "text", text, "temp_id", "bob-" + text);
    }

    @Test
    public void typedMessagesReachTheMemberOnceAndRepliesShow() throws Exception {
        ChatActivity chat = openChat();
        bobWrites("Are you coming?");
        waitFor(() -> shownTexts(chat).contains("Are you coming?"));
        assertTrue(shownTexts(chat).toString(), shownTexts(chat).contains("Are you coming?"));

        type(chat, "Yes");
        type(chat, "Dinner at six?");
        waitFor(() -> seenByBob.size() == 2);
        assertEquals("Yes", seenByBob.get(0).getString("text"));
        assertEquals("Dinner at six?", seenByBob.get(1).getString("text"));
        // The server's echoes of the two messages reach the app before this reply.
        bobWrites("Great");
        waitFor(() -> shownTexts(chat).contains("Great"));
        List<String> shown = shownTexts(chat);
        assertTrue(shown.toString(), shown.contains("Great"));
        assertEquals(shown.toString(), 1, shown.stream().filter("Yes"::equals).count());
        assertEquals(shown.toString(), 1, shown.stream().filter("Dinner at six?"::equals).count());
    }
}
