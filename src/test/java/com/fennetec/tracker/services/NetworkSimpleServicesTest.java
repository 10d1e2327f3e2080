/*
 * Runs two NetworkSimpleIntentService requests against a TrackerServer and checks their effect
 * through the settings API. Before each test, a fresh account is signed up and its access token
 * and id are written to UserSession, which is where the service reads its credentials from. Each
 * test changes local state, queues a request with sendRequest, then runs the recorded service
 * intent synchronously through handleStartedRequest and reads the server's state back. Ghost mode
 * is turned off after each test because the app's store outlives the test.
 */
package com.fennetec.tracker.services;

import static unnamed.TestServices.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.fennetec.tracker.network.auth.AuthNetworkService;
import com.fennetec.tracker.network.settings.SettingsNetworkService;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;


import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tracker.server.TrackerServer;
import unnamed.GhostModePreferences;
import unnamed.RestResponse;
import unnamed.UserResponse;
import unnamed.UserSession;

/**
 * The ghost mode switch and the logout, each sent by NetworkSimpleIntentService as the drawer and
 * the settings screen start it, reach the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkSimpleServicesTest {
    /**
     * One server for the whole class. Each test gets its own account, so the tests do not share
     * server state.
     */
    private static TrackerServer server;
    private Application app;
    private UserResponse user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TrackerServer.start(0, 0).useFromApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // The APIs hand results to the main thread, which this test itself runs on.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        // A device always has an ANDROID_ID; the app sends it as DeviceId.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device");
        // The nanoTime suffix makes each email unique, so repeated sign-ups on the same server do
        // not collide. The null token is used because no account exists yet.
        user = service(AuthNetworkService.class, null).signUp("u" + System.nanoTime() + "@example.org", "Ann",
                "secret", null, "device", "", "model", 1, "org.example.mobile", 2001000, 80, 1, "en")
                .blockingFirst().getData();
        // The services read their credentials from this session, so it has to be filled before any
        // request is sent.
        UserSession session = UserSession.create();
        session.setAccessToken(user.accessToken);
        session.setOwnId(user.id);
    }

    @After
    public void resetSchedulers() {
        RxAndroidPlugins.reset();
        GhostModePreferences.create().setEnabled(false);
    }

    /** Runs the request the start call queued, as the service's worker thread would. */
    private void handleStartedRequest() {
        Intent intent = shadowOf(app).getNextStartedService();
        // getNextStartedService consumes the recorded intents in order, so this has to be the next
        // service that was started.
        assertEquals(NetworkSimpleIntentService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(NetworkSimpleIntentService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void ghostModeStopsLocationSharingOnTheServer() {
        // The preference has to be set before the request is sent, because the request carries the
        // state that is stored.
        GhostModePreferences.create().setEnabled(true);
        NetworkSimpleIntentService.sendRequest(NetworkSimpleIntentService.RequestType.GHOST_MODE, app);
        handleStartedRequest();

        // Read back with the user's own token, enabledLocationSharing 0 means the server stopped
        // sharing this user's location.
        assertEquals(0, service(SettingsNetworkService.class, user.accessToken).getAppSettings()
                .blockingFirst().getData().enabledLocationSharing);
    }

    @Test
    public void logoutEndsTheSession() {
        SettingsNetworkService settings = service(SettingsNetworkService.class, user.accessToken);
        // Confirms the token works before logging out, so the later failure can only come from the
        // logout.
        assertTrue(settings.getAppSettings().blockingFirst().isSuccess());

        NetworkSimpleIntentService.sendRequest(NetworkSimpleIntentService.RequestType.LOGOUT, app);
        handleStartedRequest();

        // If the call errors, onErrorReturnItem turns the error into a new empty RestResponse,
        // which the test expects not to count as success. A rejected call and an error response
        // both pass.
        assertFalse(settings.getAppSettings().onErrorReturnItem(new RestResponse<>())
                .blockingFirst().isSuccess());
    }
}
