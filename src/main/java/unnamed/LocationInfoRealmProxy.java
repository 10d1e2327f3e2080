package unnamed;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

/**
 * Copies a LocationInfo into a realm and out of it for the proxies that link to one.
 */
public final class LocationInfoRealmProxy {
    private LocationInfoRealmProxy() {
    }

    public static LocationInfo copyOrUpdate(Realm realm, LocationInfo object, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copyOrUpdate(realm, object, false, cache);
    }

    public static LocationInfo createDetachedCopy(LocationInfo object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmObjectCopier.createDetachedCopy(object, currentDepth, maxDepth, cache);
    }
}
