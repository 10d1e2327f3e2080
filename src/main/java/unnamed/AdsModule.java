/*
 * Stores one ad module as a Realm object: a priority, a key, an additional key and a refresh type,
 * copied from an AdsModuleResponse. Accessors and fields are paired under different names:
 * priority lives in id, key in unitId, additional key in appKey and refresh type in name. Any
 * change to a field name must keep this mapping, since each getter reads the field its setter
 * wrote.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class AdsModule extends RealmObject implements Identifiable, AdsModuleInterface {
    private int id;
    private String unitId;
    private String appKey;
    private String name;

    /**
     * Writes through the setters so that each value lands in its renamed field.
     */
    private AdsModule(int priority, String key, String additionalKey, String adsPlaceRefreshType) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setPriority(priority);
        setKey(key);
        setAdditionalKey(additionalKey);
        setAdsPlaceRefreshType(adsPlaceRefreshType);
    }

    /**
     * Requires a non-null response. It delegates the copy to the private constructor, which
     * already injects the context, and then injects again.
     */
    public AdsModule(AdsModuleResponse adsModuleResponse) {
        this(adsModuleResponse.priority, adsModuleResponse.key, adsModuleResponse.additionalKey, adsModuleResponse.adsPlaceRefreshType);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public AdsModule() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * No field here is used as a key, so the identifier is null.
     */
    @Override
    public final Object getIdentifier() {
        return null;
    }

    @Override
    public void setPriority(int priority) {
        this.id = priority;
    }

    @Override
    public void setKey(String key) {
        this.unitId = key;
    }

    @Override
    public int getPriority() {
        return this.id;
    }

    @Override
    public void setAdditionalKey(String additionalKey) {
        this.appKey = additionalKey;
    }

    @Override
    public void setAdsPlaceRefreshType(String adsPlaceRefreshType) {
        this.name = adsPlaceRefreshType;
    }

    @Override
    public String getKey() {
        return this.unitId;
    }

    @Override
    public String getAdditionalKey() {
        return this.appKey;
    }

    @Override
    public String getAdsPlaceRefreshType() {
        return this.name;
    }
}
