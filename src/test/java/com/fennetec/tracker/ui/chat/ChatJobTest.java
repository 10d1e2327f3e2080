/*
 * Drives the chat screens end to end against a running server. Before each test the app user signs
 * up, Bob joins her circle and connects his own socket, and each test then opens a room through
 * the map and the rooms list, tapping as a user would. Bob's side is driven through bobEmit and
 * observed through seenByBob, which his socket's new_message handler fills. The app's side is read
 * from the laid-out rows of its RecyclerViews. Work runs on sockets, io threads and the main
 * looper, so most checks first wait on a condition with waitFor and then assert it.
 */
package com.fennetec.tracker.ui.chat;

import static com.fennetec.tracker.AppUser.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennetec.tracker.AppUser;
import com.fennetec.tracker.R;
import com.fennetec.tracker.services.SocketService;
import com.fennetec.tracker.ui.camera.CameraActivity;
import com.fennetec.tracker.ui.camera.approve.view.CameraApproveFragment;

import io.realm.Realm;
import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import tracker.server.TrackerServer;
import unnamed.Link;
import unnamed.RoomStateRepository;
import unnamed.UserResponse;

/**
 * The chat jobs through the rooms list, ChatActivity and ChatFragment: the app user (Ann) writes in
 * her circle's group room while Bob, a member of that circle, is connected by a plain socket to
 * the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobTest {
    /**
     * Started before each test and stopped after it, so no server state carries over from one test
     * to the next.
     */
    private TrackerServer server;
    /**
     * Bob's sign-up response, whose id and access token authenticate his socket.
     */
    private UserResponse bob;
    /**
     * Bob's own socket.io client, kept apart from the app's socket, so the test sees what the
     * server delivers to another member.
     */
    private Socket bobSocket;
    /**
     * Every new_message payload Bob receives, in arrival order; it is appended from the socket's
     * callback and polled by the tests through waitFor.
     */
    private final List<JSONObject> seenByBob = new ArrayList<>();

    /**
     * The server must be up before the sign-up and join calls, and both handlers are registered
     * before connect() so the first connection already triggers authentication.
     */
    @Before
    public void signUpAndShareTheCircle() throws Exception {
        server = AppUser.startServer();
        AppUser.signUp("Ann", "ann@example.org");
        bob = AppUser.joinAppUsersCircle("Bob", "bob@example.org");
        bobSocket = IO.socket(server.socketUrl());
        bobSocket.on("new_message", args -> seenByBob.add((JSONObject) args[0]));
        // Authentication is sent on every connect event, so Bob is authenticated again after any
        // reconnect.
        bobSocket.on(Socket.EVENT_CONNECT, args -> bobEmit("client_authenticate",
                "user_id", bob.id, "access_token", bob.accessToken));
        bobSocket.connect();
    }

    @After
    public void stop() {
        // The socket is closed before the server stops.
        bobSocket.close();
        server.stop();
    }

    /**
     * Builds the payload from alternating key and value arguments, so ("room_id", "r1", "text",
     * "Hi") becomes {"room_id":"r1","text":"Hi"}. The acknowledgement callback ignores the
     * server's reply.
     */
    private void bobEmit(String event, Object... keysAndValues) {
        try {
            JSONObject data = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                // An odd argument count overruns the array here, and a key that is not a String
                // fails the cast; both reach the catch below.
                data.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            bobSocket.emit(event, data, (Ack) reply -> { });
        } catch (Exception e) {
            // Any failure while building or emitting, JSONException included, fails the test
            // instead of being lost on another thread.
            throw new AssertionError(e);
        }
    }

    /** The circle's group room, as the app stored it at sign-up. */
    private static String groupRoomId() {
        // Reads the rooms the app keeps in its default Realm and returns the first public one.
        for (Link link : RoomStateRepository.create(Realm.getDefaultInstance()).findAllUnmanaged()) {
            if (link.isPublic()) {
                return link.getId();
            }
        }
        // Reached when the app stored no public room, for example if sign-up did not store its
        // rooms.
        throw new AssertionError("no group room");
    }

    /**
     * Opens the circle's group room as the user does: the map (refreshed, so Bob is in), its chats
     * button, the room's row in the rooms list; the socket is the one SocketService keeps up.
     */
    private ChatActivity openChat() {
        // "General" is the text the rooms list shows for the group room.
        return openChat("General");
    }

    /** Opens the room that the rooms list titles so. */
    private ChatActivity openChat(String room) {
        FragmentActivity main = AppUser.openMain();
        // Refreshing makes the map load Bob as a member; the refresh button is disabled until the
        // refresh ends.
        main.findViewById(R.id.ivActionRefresh).performClick();
        waitFor(() -> main.findViewById(R.id.ivActionRefresh).isEnabled());
        // Creating the service starts the app's socket, which the chat needs before its connection
        // banner hides.
        Robolectric.buildService(SocketService.class).create();
        main.findViewById(R.id.ivActionChat).performClick();
        // The rooms list only exists after the chats button opens it, hence the null check before
        // looking for the row.
        waitFor(() -> main.findViewById(R.id.rv_rooms) != null && shownRow(main, R.id.rv_rooms, room) != null);
        // Drops activities started earlier, so the next started intent is the one from the row
        // tap.
        shadowOf(main).clearNextStartedActivities();
        shownRow(main, R.id.rv_rooms, room).performClick();
        Intent toChat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        // Robolectric does not launch the started intent, so the chat is built from it directly.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, toChat).setup().get();
        // "Waiting for network" goes once the socket is up.
        waitFor(() -> chat.findViewById(R.id.tvConnectState).getVisibility() != View.VISIBLE);
        // The banner must be GONE, not merely INVISIBLE.
        assertEquals(View.GONE, chat.findViewById(R.id.tvConnectState).getVisibility());
        return chat;
    }

    /** The row of a list on screen that shows this text. */
    private static View shownRow(Activity screen, int listId, String text) {
        // Only rows currently laid out are searched, and the text must match a TextView anywhere
        // in the row exactly; null while no row matches, so callers can poll.
        RecyclerView.LayoutManager rows = ((RecyclerView) screen.findViewById(listId)).getLayoutManager();
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(rows.getChildAt(i), texts);
            if (texts.contains(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of the rows that the message list shows (not those fading out), newest first. */
    private static List<String> shownTexts(ChatActivity chat) {
        // The layout manager's children leave out the views RecyclerView keeps only for their
        // removal animation, which the view group's own children would include.
        RecyclerView.LayoutManager rows = ((RecyclerView) chat.findViewById(R.id.rvMessages)).getLayoutManager();
        List<String> texts = new ArrayList<>();
        // Duplicates are kept, and the tests rely on them to count how often a message shows.
        for (int i = 0; i < rows.getChildCount(); i++) {
            collectTexts(rows.getChildAt(i), texts);
        }
        return texts;
    }

    /** The first view with this id in the rows that the message list shows. */
    private static View shownView(ChatActivity chat, int id) {
        // Rows are searched in layout order, so this returns the view in the first matching row,
        // or null.
        RecyclerView.LayoutManager rows = ((RecyclerView) chat.findViewById(R.id.rvMessages)).getLayoutManager();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View view = rows.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Depth-first, so texts keep their on-screen order within a row; TextView subclasses such as
     * buttons count too.
     */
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
        // flAction sends while the input holds text; the recording tests long-press the same view.
        chat.findViewById(R.id.flAction).performClick();
        // Butterknife takes the next tap only after the main looper has run.
        AppUser.idle();
    }

    private void bobWrites(String text) {
        // The temp id is derived from the text, e.g. "Great" gives "bob-Great", so each message
        // Bob writes has a distinct one.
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
        // Exactly two are expected, so the Bob's own earlier message must not come back to him as
        // new_message.
        waitFor(() -> seenByBob.size() == 2);
        assertEquals("Yes", seenByBob.get(0).getString("text"));
        assertEquals("Dinner at six?", seenByBob.get(1).getString("text"));
        // The server's echoes of the two messages reach the app before this reply.
        bobWrites("Great");
        waitFor(() -> shownTexts(chat).contains("Great"));
        List<String> shown = shownTexts(chat);
        assertTrue(shown.toString(), shown.contains("Great"));
        // Each sent text must show once; the app's local row and the server's echo of it must end
        // up as a single row.
        assertEquals(shown.toString(), 1, shown.stream().filter("Yes"::equals).count());
        assertEquals(shown.toString(), 1, shown.stream().filter("Dinner at six?"::equals).count());
    }

    @Test
    public void cameraPhotoReachesTheMemberAndOpensInTheViewer() throws Exception {
        ChatActivity chat = openChat();
        // Granting camera permission and registering a back camera let CameraActivity open a
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        chat.findViewById(R.id.flAttachment).performClick();
        // The attachment button starts the camera; the test builds that activity from the intent.
        Intent toCamera = shadowOf(chat).getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        camera.findViewById(R.id.iv_capture).performClick();
        waitFor(() -> camera.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CameraApproveFragment);
        camera.getSupportFragmentManager().findFragmentById(R.id.container).getView()
                .findViewById(R.id.action_send).performClick();
        // Robolectric does not return results between activities, so the camera's result intent is
        // handed to the chat as its answer to the same request.
        shadowOf(chat).receiveResult(toCamera, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        waitFor(() -> !seenByBob.isEmpty());
        assertEquals(2, seenByBob.get(0).getInt("type"));
        // Kept to check that the viewer opens the server's copy rather than the local file.
        String photoUrl = seenByBob.get(0).getJSONObject("file").getString("origin");
        // The photo's row opens the viewer once the server's copy of the message is in the list.
        waitFor(() -> {
            View photo = shownView(chat, R.id.ivPhoto);
            if (photo != null) {
                // The row is tapped on every poll until a start is recorded, since an early tap
                // may start nothing.
                photo.performClick();
            }
            // peek leaves the intent queued, so getNextStartedActivity below still returns it.
            return shadowOf(chat).peekNextStartedActivity() != null;
        });
        Intent toViewer = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatImageActivity.class.getName(), toViewer.getComponent().getClassName());
        assertEquals(photoUrl, toViewer.getStringExtra("key_original"));
        ChatImageActivity viewer = Robolectric.buildActivity(ChatImageActivity.class, toViewer).setup().get();
        // The progress bar hides once loading ends; a reload control still hidden then means the
        // load did not fail.
        waitFor(() -> viewer.findViewById(R.id.materialProgressBar).getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, viewer.findViewById(R.id.ivReload).getVisibility());
    }

    /**
     * Written by Microphone into every recording and compared byte for byte with the file the chat
     * downloads.
     */
    private static final byte[] SOUND = "voice message sound".getBytes(StandardCharsets.UTF_8);

    /** The device's microphone: a recording holds SOUND. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void start() {
            // The recorder's own start runs first; only then is the output file filled.
            super.start();
            try {
                // The output path is whatever the app passed to the recorder, so the chat uploads
                // a file holding SOUND.
                Files.write(new File(getOutputPath()).toPath(), SOUND);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The device's media decoder: a recording lasts three seconds. */
    @Implements(MediaMetadataRetriever.class)
    public static class RecordedAudio extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected String extractMetadata(int keyCode) {
            // The decoder's own value wins; 3000 ms is given only for the duration key when that
            // value is null.
            String value = super.extractMetadata(keyCode);
            return value == null && keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION ? "3000" : value;
        }
    }

    /**
     * These shadows replace MediaRecorder and MediaMetadataRetriever for this test only.
     */
    @Test
    @Config(shadows = {Microphone.class, RecordedAudio.class})
    public void recordedVoiceMessageReachesTheMemberAndPlays() throws Exception {
        ChatActivity chat = openChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View record = chat.findViewById(R.id.flAction);
        record.performLongClick();
        // Long-pressing starts recording and this ACTION_UP, at the view's origin, ends it, as
        // lifting the finger would.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        waitFor(() -> !seenByBob.isEmpty());
        assertEquals(3, seenByBob.get(0).getInt("type"));
        // The 3000 ms from RecordedAudio reaches Bob as a duration of 3.
        assertEquals(3, seenByBob.get(0).getJSONObject("file").getInt("duration"));
        String url = seenByBob.get(0).getJSONObject("file").getString("origin");

        // The chat downloads the server's copy of the sent message and plays it.
        File downloaded = new File(RuntimeEnvironment.getApplication().getFilesDir(), url.substring(url.lastIndexOf('/')));
        waitFor(() -> downloaded.exists());
        assertArrayEquals(SOUND, Files.readAllBytes(downloaded.toPath()));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media player's source reports 3000 ms with no preparation delay, and each created
        // player's shadow is captured; both must be set before the tap creates the player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        shownView(chat, R.id.ivPlay).performClick();
        waitFor(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        // The player must be fed the downloaded local file.
        assertEquals(DataSource.toDataSource(downloaded.getAbsolutePath()), players.get(0).getDataSource());
    }

    @Test
    public void holdingRecordShowsTheDotTheCountingTimeAndSwipeToCancel() throws Exception {
        ChatActivity chat = openChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The record button is held and never released, so recording continues while the checks
        // run.
        chat.findViewById(R.id.flAction).performLongClick();
        TextView time = chat.findViewById(R.id.tvRecordingTime);
        // After one second of recording the counter shows "00:01".
        waitFor(() -> time.getText().toString().equals("00:01"));
        assertEquals("00:01", time.getText().toString());
        assertTrue(time.isShown() && chat.findViewById(R.id.vRecordingIndicator).isShown());
        // The whole hint is on screen, where ChatFragment moved it.
        View hint = chat.findViewById(R.id.tvSwipeToCancel);
        Rect shown = new Rect();
        // A visible rect as wide as the view means no part of the hint is clipped.
        assertTrue(hint.isShown() && hint.getGlobalVisibleRect(shown) && shown.width() == hint.getWidth());
    }

    @Test
    public void oneToOneRoomShowsWhetherTheMemberIsOnline() throws Exception {
        // Bob must be connected before the room opens, so it starts with him online.
        waitFor(() -> bobSocket.connected());
        ChatActivity chat = openChat("Bob");
        TextView status = chat.findViewById(R.id.row_chat_text_view);
        waitFor(() -> status.getText().length() > 0);
        assertEquals(chat.getString(R.string.chat_online), status.getText().toString());
        bobSocket.close();
        waitFor(() -> !status.getText().toString().equals(chat.getString(R.string.chat_online)));
        // Closing Bob's socket makes the status switch to last seen, formatted with the just-now
        // text.
        assertEquals(chat.getString(R.string.chat_last_seen, chat.getString(R.string.time_just_now)), status.getText().toString());
    }
}
