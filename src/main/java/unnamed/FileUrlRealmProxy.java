package unnamed;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

/**
 * Copies a FileUrl into a realm and out of it for the proxies that link to one.
 */
public final class FileUrlRealmProxy {
    private FileUrlRealmProxy() {
    }

    public static FileUrl copyOrUpdate(Realm realm, FileUrl object, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copyOrUpdate(realm, object, false, cache);
    }

    public static FileUrl createDetachedCopy(FileUrl object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmObjectCopier.createDetachedCopy(object, currentDepth, maxDepth, cache);
    }
}
