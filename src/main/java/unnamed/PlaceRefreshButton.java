/*
 * Groups up to three optional AdsModule entries, stored as admobModule, vungleModule and
 * adColonyModule, in one Realm object. It is either copied from a PlaceRefreshButtonResponse or
 * left empty by the no-argument constructor. Each entry is independent, so any subset may be null,
 * and toString prints all three.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class PlaceRefreshButton extends RealmObject implements Identifiable, PlaceRefreshButtonRealmInterface {
    private AdsModule admobModule;
    private AdsModule vungleModule;
    private AdsModule adColonyModule;

    /**
     * Requires a non-null response. Each module is converted separately, and a null module in the
     * response leaves only that field null. For example, a response with only vungleModule set
     * yields null admobModule and adColonyModule.
     */
    public PlaceRefreshButton(PlaceRefreshButtonResponse placeRefreshButtonResponse) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        AdsModuleResponse admobModuleResponse = placeRefreshButtonResponse.admobModule;
        AdsModuleResponse vungleModuleResponse = placeRefreshButtonResponse.vungleModule;
        AdsModuleResponse adColonyModuleResponse = placeRefreshButtonResponse.adColonyModule;
        setAdmobModule(admobModuleResponse == null ? null : new AdsModule(admobModuleResponse));
        setVungleModule(vungleModuleResponse == null ? null : new AdsModule(vungleModuleResponse));
        setAdColonyModule(adColonyModuleResponse == null ? null : new AdsModule(adColonyModuleResponse));
    }

    public PlaceRefreshButton() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String toString() {
        return "PlaceRefreshButton{admobModule=" + getAdmobModule() + ", vungleModule=" + getVungleModule() + ", adColonyModule=" + getAdColonyModule() + '}';
    }

    /**
     * No field here is a key, so the identifier is null for every instance.
     */
    @Override
    public final Object getIdentifier() {
        return null;
    }

    @Override
    public void setAdColonyModule(AdsModule adColonyModule) {
        this.adColonyModule = adColonyModule;
    }

    @Override
    public void setVungleModule(AdsModule vungleModule) {
        this.vungleModule = vungleModule;
    }

    @Override
    public void setAdmobModule(AdsModule admobModule) {
        this.admobModule = admobModule;
    }

    @Override
    public AdsModule getAdmobModule() {
        return admobModule;
    }

    @Override
    public AdsModule getVungleModule() {
        return this.vungleModule;
    }

    @Override
    public AdsModule getAdColonyModule() {
        return this.adColonyModule;
    }
}
