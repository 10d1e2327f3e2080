package unnamed;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

/**
 * Copies linked models into a realm and out of it for the model proxies, whatever their class.
 */
public final class RealmObjectCopier {
    private RealmObjectCopier() {
    }

    /**
     * The managed object for {@code object}: stored anew, or, with {@code update}, over the stored
     * object with the same key.
     */
    public static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object == null) {
            return null;
        }
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    /**
     * An unmanaged copy of {@code object}; null past {@code maxDepth}. A copy made at the same or a
     * shallower depth is reused.
     */
    @SuppressWarnings("unchecked")
    public static <E extends RealmModel> E createDetachedCopy(E object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (object == null || currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(object);
        if (cached != null && cached.minDepth <= currentDepth) {
            return (E) cached.object;
        }
        Realm realm = object instanceof RealmObject ? ((RealmObject) object).getRealm() : null;
        E copy = realm == null ? object : realm.copyFromRealm(object);
        cache.put(object, new RealmObjectProxy.CacheData<>(currentDepth, copy));
        return copy;
    }
}
