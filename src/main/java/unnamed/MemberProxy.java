package unnamed;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

/**
 * Copies a Member into a realm and out of it for the proxies that link to one.
 */
public final class MemberProxy {
    private MemberProxy() {
    }

    public static Member copyOrUpdate(Realm realm, Member object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copyOrUpdate(realm, object, update, cache);
    }

    public static Member createDetachedCopy(Member object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmObjectCopier.createDetachedCopy(object, currentDepth, maxDepth, cache);
    }
}
