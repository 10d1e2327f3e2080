/*
 * Wraps one optional AdsModule, stored as admobModule, in a Realm object. It is either built from
 * a PlaceMapResponse or left empty by the no-argument constructor.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class PlaceMap extends RealmObject implements Identifiable, PlaceMapRealmInterface {
    private AdsModule admobModule;

    /**
     * Requires a non-null response. A null admobModule in it leaves the field null rather than
     * creating an empty AdsModule.
     */
    public PlaceMap(PlaceMapResponse placeMapResponse) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        AdsModuleResponse admobModuleResponse = placeMapResponse.admobModule;
        setAdmobModule(admobModuleResponse == null ? null : new AdsModule(admobModuleResponse));
    }

    public PlaceMap() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String toString() {
        return "PlaceMap{admobModule=" + getAdmobModule() + '}';
    }

    /**
     * No field here is a key, so the identifier is null.
     */
    @Override
    public final Object getIdentifier() {
        return null;
    }

    @Override
    public void setAdmobModule(AdsModule admobModule) {
        this.admobModule = admobModule;
    }

    @Override
    public AdsModule getAdmobModule() {
        return this.admobModule;
    }
}
