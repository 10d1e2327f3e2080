/*
 * Tests TrackStore over a Realm opened under a distinct file name per test. save inserts a
 * location and, when called again with the same object, updates it. count, findByKey, deleteByKey
 * and findAllUnmanaged read back the result. replaceAll leaves exactly the listed rows. Each test
 * closes the store at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackStoreTest {

    @Test
    public void queuedLocationsAreStoredFoundUpdatedAndDeleted() {
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("track-store-test").build());
        TrackStore store = new TrackStore(realm);
        LocalLocation first = new LocalLocation(52.5, 13.4);
        LocalLocation second = new LocalLocation(48.1, 11.6);
        store.save(first);
        store.save(second);

        first.setAddress("Alexanderplatz");
        // Saving the same object again after changing its address updates the stored row, so the
        // count stays 2 rather than 3.
        store.save(first);
        assertEquals(2, store.count());
        // findByKey's result is cast to LocalLocation before the address is read.
        assertEquals("Alexanderplatz", ((LocalLocation) store.findByKey(first.getId())).getAddress());

        store.deleteByKey(first.getId());
        List<LocalLocation> left = store.findAllUnmanaged();
        assertEquals(1, left.size());
        // A delta of 0 demands an exact double match with the latitude saved for the second
        // location.
        assertEquals(48.1, left.get(0).getLatitude(), 0);
        // After deleteByKey, looking up the same id yields null.
        assertNull(store.findByKey(first.getId()));
        store.close();
    }

    @Test
    public void replaceAllDeletesEveryStoredRowMissingFromTheList() {
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("track-store-replace").build());
        TrackStore store = new TrackStore(realm);
        store.save(new LocalLocation(52.5, 13.4));
        store.save(new LocalLocation(48.1, 11.6));
        LocalLocation kept = new LocalLocation(50.1, 8.7);
        // The list holds only a location never saved before, so both earlier rows must be deleted
        // and the count drops from 2 to 1.
        store.replaceAll(java.util.Collections.singletonList(kept));
        assertEquals(1, store.count());
        assertEquals(kept.getId(), ((LocalLocation) store.findAllUnmanaged().get(0)).getId());
        store.close();
    }
}
