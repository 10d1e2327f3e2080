/*
 * Writes a Realm file under the app's name at an older schema version, then opens it with the
 * app's configuration so its migration runs. A version-2 store with a member and its address comes
 * out with the address keyed by memberKey of the member id and its fields kept. A version-0 store
 * is refused with IllegalStateException, and no instance stays open.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmConfigFactoryTest {
    /**
     * The app's configuration; dropStore deletes its file before each test so no earlier store is
     * found.
     */
    private final RealmConfiguration current = RealmConfigFactory.createConfiguration();

    @Before
    public void dropStore() {
        Realm.deleteRealm(current);
    }

    private static RealmConfiguration stored(long schemaVersion) {
        // Same file name as the app's configuration, so opening current afterwards finds this
        // older store.
        return new RealmConfiguration.Builder().name("database.realm").schemaVersion(schemaVersion).build();
    }

    @Test
    public void openingAVersion2StoreGivesEachMemberAddressItsOwnerKey() {
        Member member = new Member();
        member.setId(7);
        LocationAddressModel address = new LocationAddressModel();
        address.setLatitude(52.5);
        address.setAddress("Alexanderplatz");
        address.setSuccessDefinedAddress(true);
        address.setAddressLocale("de");
        member.setLocationAddressModel(address);
        Realm old = Realm.getInstance(stored(2));
        old.beginTransaction();
        // copyToRealm also stores the member's address object in the old store.
        old.copyToRealm(member);
        old.commitTransaction();
        old.close();

        Realm realm = Realm.getInstance(current);
        LocationAddressModel migrated = realm.where(Member.class).equalTo("id", 7).findFirst().getLocationAddressModel();
        assertEquals(LocationAddressModel.memberKey(7), migrated.getId());
        assertEquals("Alexanderplatz", migrated.getAddress());
        assertEquals(52.5, migrated.getLatitude(), 0);
        assertTrue(migrated.isSuccessDefinedAddress());
        // One address in total: the migration keyed the existing address and added no second one.
        assertEquals(1, realm.where(LocationAddressModel.class).count());
        realm.close();
    }

    @Test
    public void aStoreOlderThanTheStepsIsRefused() {
        Realm.getInstance(stored(0)).close();

        assertThrows(IllegalStateException.class, () -> Realm.getInstance(current));
        // A refused open leaves no Realm instance counted for the configuration.
        assertEquals(0, Realm.getGlobalInstanceCount(current));
    }
}
