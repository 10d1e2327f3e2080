/*
 * Checks the live-location path from one user to another through a TrackerServer's socket server.
 * Ann and Bob sign up and join the same circle. Bob connects on a plain socket.io client and
 * queues every server_user_location event he receives. Ann's side runs inside Robolectric: a bound
 * SocketService keeps her socket open, and RealTimeLocationService sends a simulated GPS fix that
 * must reach Bob with her id and latitude. A tracking command for Bob is then checked through the
 * acknowledgements he gets for his own location updates. await keeps both the main looper and the
 * socket threads moving while it waits.
 */
package com.fennetec.tracker.services;

import static unnamed.TestServices.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.fennetec.tracker.network.auth.AuthNetworkService;
import com.fennetec.tracker.network.circle.CircleNetworkService;
import com.fennetec.tracker.services.location.RealTimeLocationService;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.function.BooleanSupplier;


import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import tracker.server.TrackerServer;
import unnamed.CacheStorage;
import unnamed.CircleResponse;
import unnamed.CircleSelectionPreferences;
import unnamed.LiveLocationPreferences;
import unnamed.UserResponse;
import unnamed.UserSession;

/**
 * Ann's app shares her live position through RealTimeLocationService over the socket that
 * SocketService keeps up, and follows Bob through SocketService's tracking commands; Bob, a
 * circle member on a plain socket, sees both on the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketServicesTest {
    private static TrackerServer server;
    private Socket bob;

    @BeforeClass
    public static void startServer() throws Exception {
        // The socket server takes the port it is given, so a free one is picked here.
        int socketPort;
        try (ServerSocket free = new ServerSocket(0)) {
            socketPort = free.getLocalPort();
        }
        server = TrackerServer.start(0, socketPort).useFromApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeSocket() {
        // The socket exists only if the test got as far as creating it.
        if (bob != null) {
            bob.close();
        }
        // The app's store outlives this test; other tests start without a live link.
        new LiveLocationPreferences(new CacheStorage()).clearLink();
    }

    private static UserResponse signUp(String name) {
        // The nanoTime suffix keeps each account unique on the shared server. The null token is
        // used because nobody is signed in yet.
        return service(AuthNetworkService.class, null).signUp(name + System.nanoTime() + "@example.org", name,
                "secret", null, "device", "", "model", 1, "org.example.mobile", 2001000, 80, 1, "en")
                .blockingFirst().getData();
    }

    /** Lets the main looper and the socket threads run until the condition holds, for 10 s at most. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 50 ms, so 10 s gives about 200 rounds. The condition is checked first, so a
        // condition that already holds returns at once.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Socket callbacks that are handed to the main thread only run when the looper is
            // idled, so without this call the condition might never become true.
            ShadowLooper.idleMainLooper();
        }
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is given an accuracy of 10 m and the current time as its timestamp.
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void liveLocationAndTrackingReachACircleMember() throws Exception {
        UserResponse ann = signUp("Ann");
        UserResponse bobUser = signUp("Bob");
        CircleResponse circle = service(CircleNetworkService.class, ann.accessToken)
                .createCircle("Family").blockingFirst().getData();
        // Bob joins with the circle's invite code, so he is a member of the circle that Ann's
        // location goes to.
        service(CircleNetworkService.class, bobUser.accessToken).joinToCircle(circle.inviteCode).blockingFirst();

        // Events arrive on the socket client's threads, and a thread-safe queue carries them over
        // to the test thread. It holds up to 16 events.
        BlockingQueue<JSONObject> seenByBob = new ArrayBlockingQueue<>(16);
        // The socket URL is read from the tracker.altBaseUrl system property, which the test
        // expects to be set once the server has started.
        bob = IO.socket(System.getProperty("tracker.altBaseUrl"));
        bob.on("server_user_location", args -> seenByBob.add((JSONObject) args[0]));
        bob.on(Socket.EVENT_CONNECT, args -> {
            try {
                // Bob authenticates as soon as he is connected, since he only receives circle
                // events after authenticating. The empty acknowledgement handler ignores the
                // reply.
                bob.emit("client_authenticate", new JSONObject().put("user_id", bobUser.id)
                        .put("access_token", bobUser.accessToken), (Ack) reply -> { });
            } catch (Exception ignored) {
            }
        });
        bob.connect();

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        UserSession session = UserSession.create();
        session.setAccessToken(ann.accessToken);
        session.setOwnId(ann.id);
        // Selects the new circle in the app's store.
        new CircleSelectionPreferences(new CacheStorage()).setSelectedCircleId(circle.circleId);
        SocketService socketService = Robolectric.buildService(SocketService.class, SocketService.createIntent(app))
                .create().bind().get();

        // Stores a live link whose expiry, in seconds since the epoch, is ten minutes from now.
        new LiveLocationPreferences(new CacheStorage()).saveLink("https://example.org/live", System.currentTimeMillis() / 1000 + 600);
        RealTimeLocationService.startRealTimeService(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RealTimeLocationService.class.getName(), started.getComponent().getClassName());
        // The start command runs with flags 0 and start id 1, as for a first start.
        Robolectric.buildService(RealTimeLocationService.class, started).create().startCommand(0, 1);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Delivers a fix through the shadow location manager to whatever listener the service
        // registered.
        shadowOf(locationManager).simulateLocation(fix(52.52, 13.40));

        await(() -> !seenByBob.isEmpty());
        JSONObject location = seenByBob.poll().getJSONObject("data");
        // The event's data object names the sender, so Ann's id confirms the position came from
        // her.
        assertEquals(ann.id, location.getInt("user_id"));
        assertEquals(52.52, location.getDouble("lat"), 1e-6);

        // Bob's own fixes are answered with whether someone follows him.
        boolean[] tracked = new boolean[1];
        // Starts real-time tracking of Bob from Ann's side.
        socketService.handleTrackingCommand(SocketService.TrackingCommand.REALM_TIME_START_TRACK, bobUser.id);
        await(() -> {
            try {
                // Bob sends a new location on every round and the reply is re-read each time,
                // because the tracking start may reach the server after his first few updates.
                bob.emit("client_send_location", new JSONObject().put("lat", 48.85).put("lon", 2.35)
                        .put("accuracy", 10).put("client_date", System.currentTimeMillis() / 1000),
                        (Ack) reply -> tracked[0] = reply[0].toString().contains("\"track\":true"));
            } catch (Exception ignored) {
            }
            return tracked[0];
        });
    }
}
