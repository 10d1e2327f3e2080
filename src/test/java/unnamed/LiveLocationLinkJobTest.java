/*
 * The live-location link is driven through LocationApi against a started TrackerServer and kept in
 * LiveLocationPreferences over CacheStorage. The test turns the server's relative expire into an
 * absolute epoch-second expiry, as the presenters do, before saving. Both stored keys are deleted
 * before each run, so isActive starts false.
 */
package unnamed;

import static unnamed.TestServices.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fennetec.tracker.network.auth.AuthNetworkService;
import com.fennetec.tracker.network.location.LocationNetworkService;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tracker.server.TrackerServer;

/**
 * A live-location link as LiveLocationPresenterImpl and CountdownPresenterImpl keep it: the link
 * from location/generate-tracking-link is saved with its expiry in epoch seconds, extending moves
 * the expiry on, and stopping the sharing clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveLocationLinkJobTest {
    private TrackerServer server;

    @Before
    public void startServer() throws Exception {
        server = TrackerServer.start(0, 0).useFromApp();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // LocalStorage is initialised with this test's application before any key is deleted or
        // read.
        LocalStorage.init(RuntimeEnvironment.getApplication());
        // LocalStorage keeps its values in a static map, which outlives an earlier test's application.
        LocalStorage.delete("key_live_location_link");
        LocalStorage.delete("key_live_location_date_expired");
    }

    @After
    public void stopServer() {
        RxAndroidPlugins.reset();
        server.stop();
    }

    @Test
    public void linkIsSharedExtendedAndStopped() {
        UserResponse ann = service(AuthNetworkService.class, null).signUp("ann@example.org", "Ann", "secret",
                null, "device", "", "model", 1, "org.example.mobile", 2001000, 80, 1, "en").blockingFirst().getData();
        LocationApi links = new LocationApi(service(LocationNetworkService.class, ann.accessToken));
        LiveLocationPreferences settings = new LiveLocationPreferences(new CacheStorage());
        assertFalse(settings.isActive());

        LiveLocationResponse created = links.generateLiveLocationLink().blockingFirst();
        // Expiry is now in seconds plus the server's offset: 5,000,000 ms is 5,000 s, and an
        // expire of 3600 gives 8,600.
        settings.saveLink(created.link, System.currentTimeMillis() / 1000L + created.expire);
        assertTrue(settings.isActive());
        assertEquals(created.link, settings.getLink());
        // Kept so the extended expiry can be compared with it.
        long firstExpiry = settings.getDateExpired();

        LiveLocationResponse extended = links.extendLiveLocationLink().blockingFirst();
        settings.saveLink(extended.link, System.currentTimeMillis() / 1000L + extended.expire);
        // The extended reply is saved, yet the link read back is still the first one, so extending
        // keeps the same link.
        assertEquals(created.link, settings.getLink());
        // Only a later expiry is required, not a particular amount.
        assertTrue(settings.getDateExpired() > firstExpiry);

        settings.clearLink();
        assertFalse(settings.isActive());
        // A cleared link reads back as an empty string, not null.
        assertEquals("", settings.getLink());
    }
}
