/*
 * Ann creates a circle and two places on the server, then the place list is fetched, converted
 * with Place.fromList and stored through PlaceRepository.replaceForCircle in a Realm of its own.
 * The test checks that the stored order follows the titles and that the flags came through. It
 * then switches School off on the server and in the store, in that order, and reloads from the
 * server to see that both agree.
 */
package unnamed;

import static unnamed.TestServices.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fennetec.tracker.network.auth.AuthNetworkService;
import com.fennetec.tracker.network.circle.CircleNetworkService;
import com.fennetec.tracker.network.place.PlaceNetworkService;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tracker.server.TrackerServer;

/**
 * The places list as PlaceListPresenterImpl runs it: the circle's places from geo-place/list go
 * through Place.fromList into PlaceRepository.replaceForCircle; switching one off
 * (geo-place/status) then changes the stored place found by its key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaceListJobTest {
    private TrackerServer server;

    @Before
    public void startServer() throws Exception {
        server = TrackerServer.start(0, 0).useFromApp();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        RxAndroidPlugins.reset();
        server.stop();
    }

    @Test
    public void placesAreListedStoredAndSwitchedOff() {
        UserResponse ann = service(AuthNetworkService.class, null).signUp("ann@example.org", "Ann", "secret",
                null, "device", "", "model", 1, "org.example.mobile", 2001000, 80, 1, "en").blockingFirst().getData();
        CircleResponse circle = service(CircleNetworkService.class, ann.accessToken)
                .createCircle("Family").blockingFirst().getData();
        PlaceApi places = new PlaceApi(service(PlaceNetworkService.class, ann.accessToken));
        List<MemberSettingsEntry> noAlerts = new ArrayList<>();
        // The seventh argument is false here and true for Home, which is the place later checked
        // as private.
        places.createPlace(new CreatePlaceRequest(circle.circleId, "School", 52.52, 13.40, 200,
                "Schulstrasse 1", false, noAlerts)).blockingFirst();
        places.createPlace(new CreatePlaceRequest(circle.circleId, "Home", 52.50, 13.42, 100,
                "Hausweg 2", true, noAlerts)).blockingFirst();

        // A Realm of its own name keeps these places apart from stores other tests open.
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("place-list-job").build());
        PlaceRepository repository = new PlaceRepository(realm, new AreaStore(realm));
        repository.replaceForCircle(circle.circleId, Place.fromList(
                places.getPlaces(new PlaceListRequest(circle.circleId)).blockingFirst().getPlaceList()));

        List<Place> stored = repository.getByCircleId(circle.circleId);
        assertEquals(2, stored.size());
        // Sorted by title, as the list shows them.
        assertEquals("Home", stored.get(0).getTitle());
        assertTrue(stored.get(0).isPrivatePlace());
        // With the title order, index 1 is School; its id is kept for the switch and the reload
        // check.
        String schoolId = stored.get(1).getId();
        // A place created without being switched off is stored as enabled.
        assertTrue(stored.get(1).isEnable());

        places.enablePlace(new EnablePlaceRequest(schoolId, false)).blockingFirst();
        repository.beginTransaction();
        // The stored object is changed between beginTransaction and commitTransaction, since a
        // Realm object can only be written inside a write transaction.
        repository.findByKey(schoolId).setEnable(false);
        repository.commitTransaction();
        // findAndCopy returns a copy read after the commit, showing that the change was stored.
        assertFalse(repository.findAndCopy(schoolId).isEnable());

        // The server kept the switch, so the next load agrees with the store.
        List<Place> reloaded = Place.fromList(
                places.getPlaces(new PlaceListRequest(circle.circleId)).blockingFirst().getPlaceList());
        for (Place place : reloaded) {
            // Every place except School is expected to be enabled, and School disabled.
            assertEquals(!place.getId().equals(schoolId), place.isEnable());
        }
        // Closes the Realm the repository was built on.
        repository.close();
    }
}
