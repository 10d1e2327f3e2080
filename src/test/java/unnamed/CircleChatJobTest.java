package unnamed;

import static unnamed.TestServices.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennetec.tracker.App;
import com.fennetec.tracker.network.RestResponseException;
import com.fennetec.tracker.network.auth.AuthNetworkService;
import com.fennetec.tracker.network.chat.ChatNetworkService;
import com.fennetec.tracker.network.circle.CircleNetworkService;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tracker.server.TrackerServer;

/**
 * Sign-up, log-in, a circle joined by a second user and a chat message, through the app's
 * AuthRepository, CircleApi, ChatApi and ChatClient against the replacement server. AuthRepository
 * and the two users' ChatClients are built by their factories, as DaggerAppComponent builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleChatJobTest {
    private TrackerServer server;
    private final BlockingQueue<Object> events = new ArrayBlockingQueue<>(8);

    @Before
    public void startServer() throws Exception {
        int socketPort;
        try (ServerSocket free = new ServerSocket(0)) {
            socketPort = free.getLocalPort();
        }
        server = TrackerServer.start(0, socketPort).useFromApp();
        // A fresh install has no stored database; another test may have left an old one in this JVM.
        Realm.deleteRealm(RealmConfigFactory.createConfiguration());
        // The APIs hand results to the main thread, which this test itself runs on.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        RxAndroidPlugins.reset();
        server.stop();
    }

    /** Connects a ChatClient as the user whose token and id the session holds, as the app does at log-in. */
    private ChatClient connect(SyncJobFactory chatClients, UserSession session, UserResponse user) throws Exception {
        session.setAccessToken(user.accessToken);
        session.setOwnId(user.id);
        ChatClient client = (ChatClient) chatClients.get();
        client.connectListeners.add(() -> events.add("connected " + user.id));
        client.setForeground(true);
        assertEquals("connected " + user.id, events.poll(10, TimeUnit.SECONDS));
        return client;
    }

    @Test
    public void membersOfACircleChat() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Provider<App> appProvider = () -> app;
        CacheStorage storage = (CacheStorage) CacheStorageFactory.create(appProvider).get();
        UserSession session = (UserSession) UserSessionFactory.create(
                () -> (MirrorKeyStore) MirrorKeyStoreFactory.create(() -> storage).get(), () -> storage).get();
        LanguageProvider languages = (LanguageProvider) PushPreferencesFactory.create(() -> storage).get();
        ApiConfig config = (ApiConfig) SessionFactory.create(appProvider).get();
        AuthRepository auth = (AuthRepository) AuthRepositoryFactory.create(
                () -> (AuthNetworkService) AuthNetworkServiceFactory.create(
                        () -> (RetrofitProvider) RetrofitProviderFactory.create(() -> config).get()).get(),
                () -> (DeviceInfo) DeviceInfoFactory.create(() -> languages, appProvider).get()).get();
        SyncJobFactory chatClients = SyncJobFactory.create(appProvider,
                () -> (CircleSelectionPreferences) CircleSelectionPreferencesFactory.create(() -> storage).get(),
                () -> session, () -> (StringResolver) StringResolverFactory.create(appProvider, () -> languages).get(),
                () -> config);

        assertTrue(auth.signUp(new SignUpRequest("ann@example.org", "Ann", "secret")).blockingFirst().isSuccess());
        UserResponse bob = auth.signUp(new SignUpRequest("bob@example.org", "Bob", "secret")).blockingFirst().getData();
        assertFalse(auth.signIn(new SignInRequest("ann@example.org", "wrong")).blockingFirst().isSuccess());
        UserResponse ann = auth.signIn(new SignInRequest("ann@example.org", "secret")).blockingFirst().getData();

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

        ChatClient bobChat = connect(chatClients, session, bob);
        bobChat.newMessageListeners.add(events::add);
        ChatClient annChat = connect(chatClients, session, ann);
        LocalMessage hello = new LocalMessage(ann.id, created.circleId, joined.rooms.get(0).id);
        hello.setText("Hello Bob");
        assertTrue(annChat.sendTextMessage(hello));
        Object received = events.poll(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(received), received instanceof Message);
        assertEquals("Hello Bob", ((Message) received).getText());
        assertEquals(ann.id, ((Message) received).getSenderId());
        // A reply that reports lost authorisation while connected logs in again; a message still arrives once.
        bobChat.handleDisconnect();
        assertEquals("connected " + bob.id, events.poll(10, TimeUnit.SECONDS));
        LocalMessage second = new LocalMessage(ann.id, created.circleId, joined.rooms.get(0).id);
        second.setText("Again");
        assertTrue(annChat.sendTextMessage(second));
        assertTrue(events.poll(10, TimeUnit.SECONDS) instanceof Message);
        assertNull(events.poll(1, TimeUnit.SECONDS));

        // Messages written while offline go out through ChatApi; the server echoes their local ids.
        MessageLocalIdListResponse sent = new ChatApi(service(ChatNetworkService.class, ann.accessToken))
                .sendTextMessages(new SendTextMessagesRequest(Collections.singletonList(
                        new TextMessageRequest(joined.rooms.get(0).id, "local-1", 1700000000L, "Later"))))
                .blockingFirst();
        assertEquals("local-1", sent.messages.get(0).localId);
        annChat.destroy();
        bobChat.destroy();
    }
}
