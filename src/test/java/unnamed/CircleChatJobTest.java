package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fennetec.tracker.network.auth.AuthNetworkService;
import com.fennetec.tracker.network.RestResponseException;
import com.fennetec.tracker.network.chat.ChatNetworkService;
import com.fennetec.tracker.network.circle.CircleNetworkService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import tracker.server.TrackerServer;

/**
 * Sign-up, log-in, a circle joined by a second user and a chat message, through CircleApi and
 * ChatApi against the replacement server. AuthRepository and ChatClient take App, which doesn't
 * compile yet, so this signs up through the auth service itself and speaks ChatClient's events
 * with the socket library it uses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleChatJobTest {
    private TrackerServer server;
    private Socket socket;

    @Before
    public void startServer() throws Exception {
        int socketPort;
        try (ServerSocket free = new ServerSocket(0)) {
            socketPort = free.getLocalPort();
        }
        server = TrackerServer.start(0, socketPort).useFromApp();
        // The APIs hand results to the main thread, which this test itself runs on.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        if (socket != null) {
            socket.close();
        }
        RxAndroidPlugins.reset();
        server.stop();
    }

    private static <T> T service(Class<T> type, String token) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (token != null) {
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("AccessToken", token).header("DeviceId", "device").build()));
        }
        return new Retrofit.Builder().baseUrl(System.getProperty("tracker.baseUrl")).client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(type);
    }

    private static RestResponse<UserResponse> signUp(AuthNetworkService auth, String email, String name) {
        return auth.signUp(email, name, "secret", null, "device", "", "model", 1, "org.example.mobile",
                2001000, 80, 1, "en").blockingFirst();
    }

    @Test
    public void membersOfACircleChat() throws Exception {
        AuthNetworkService auth = service(AuthNetworkService.class, null);
        assertTrue(signUp(auth, "ann@example.org", "Ann").isSuccess());
        UserResponse bob = signUp(auth, "bob@example.org", "Bob").getData();
        assertFalse(auth.signIn("ann@example.org", "wrong", null, "device", "", "model", 1,
                "org.example.mobile", 2001000, 80, 1, "en").blockingFirst().isSuccess());
        UserResponse ann = auth.signIn("ann@example.org", "secret", null, "device", "", "model", 1,
                "org.example.mobile", 2001000, 80, 1, "en").blockingFirst().getData();

        CircleResponse created = new CircleApi(service(CircleNetworkService.class, ann.accessToken))
                .createCircle(new CircleCreateRequest("Family")).blockingFirst();
        CircleApi bobCircles = new CircleApi(service(CircleNetworkService.class, bob.accessToken));
        assertEquals("Ann", bobCircles.getCircleMembers(new CircleJoinByCodeRequest(created.inviteCode))
                .blockingFirst().members.get(0).name);
        CircleResponse joined = bobCircles.joinCircle(new CircleJoinRequest(created.inviteCode)).blockingFirst();
        assertEquals(2, joined.members.size());
        // A second join is answered with code 4, which the invite code screen shows as joined.
        Throwable again = bobCircles.joinCircle(new CircleJoinRequest(created.inviteCode))
                .test().awaitDone(10, TimeUnit.SECONDS).errors().get(0);
        assertEquals(4, ((RestResponseException) again).response.code);

        BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
        socket = IO.socket(System.getProperty("tracker.altBaseUrl"));
        socket.on("new_message", args -> received.add(args[0].toString()));
        socket.on(Socket.EVENT_CONNECT, args -> {
            try {
                socket.emit("client_authenticate", new JSONObject().put("user_id", bob.id)
                        .put("access_token", bob.accessToken), (Ack) reply -> received.add(reply[0].toString()));
            } catch (Exception e) {
                received.add(e.toString());
            }
        });
        socket.connect();
        SocketResponse<Object> authenticated = new Gson().fromJson(received.poll(10, TimeUnit.SECONDS),
                new TypeToken<SocketResponse<Object>>() { }.getType());
        assertTrue(authenticated.auth);

        MessageLocalIdListResponse sent = new ChatApi(service(ChatNetworkService.class, ann.accessToken))
                .sendTextMessages(new SendTextMessagesRequest(Collections.singletonList(
                        new TextMessageRequest(joined.rooms.get(0).id, "local-1", 1700000000L, "Hello Bob"))))
                .blockingFirst();
        assertEquals("local-1", sent.messages.get(0).localId);

        String event = received.poll(10, TimeUnit.SECONDS);
        assertNotNull(event);
        MessageResponse message = new Gson().fromJson(event, MessageResponse.class);
        assertEquals("Hello Bob", message.text);
        assertEquals(ann.id, message.senderId);
    }
}
