package unnamed;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.Map;

/**
 * Proxy for PlaceMap. admobModule lives in a link column of the row in proxyState.b.
 */
public final class PlaceMapRealmProxy extends PlaceMap
    implements RealmObjectProxy, PlaceMapRealmInterface {

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column index of admobModule, found by name in the stored schema.
     */
    public static final class PlaceMapColumnInfo extends ColumnInfo {
        long admobModuleIndex;

        PlaceMapColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PlaceMap");
            this.admobModuleIndex = a("admobModule", "admobModule", objectSchemaInfo);
        }

        @Override
        public final void a(ColumnInfo src, ColumnInfo dst) {
            PlaceMapColumnInfo src_ = (PlaceMapColumnInfo) src;
            PlaceMapColumnInfo dst_ = (PlaceMapColumnInfo) dst;
            dst_.admobModuleIndex = src_.admobModuleIndex;
        }
    }

    private PlaceMapColumnInfo columnInfo;
    private ProxyState<PlaceMap> proxyState;

    public PlaceMapRealmProxy() {
        proxyState.b();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (PlaceMapColumnInfo) context.c;
        this.proxyState = new ProxyState<PlaceMap>(this);
        proxyState.c = context.a;
        proxyState.b = context.b;
        proxyState.d = context.d;
        proxyState.e = context.e;
    }

    @Override
    public AdsModule getAdmobModule() {
        // proxyState.c.d() runs before the row is read. An empty link gives null.
        proxyState.c.d();
        if (proxyState.b.isNullLink(columnInfo.admobModuleIndex)) {
            return null;
        }
        return proxyState.c.a(AdsModule.class, proxyState.b.getLink(columnInfo.admobModuleIndex), Collections.<String>emptyList());
    }

    @Override
    public void setAdmobModule(AdsModule value) {
        // When proxyState.a is true, the write is ignored unless proxyState.d is set and
        // admobModule is not listed in proxyState.e.
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            if (proxyState.e.contains("admobModule")) {
                return;
            }
            // An AdsModule that is not a RealmObjectProxy is first passed through the owning Realm before its row
            // index is used.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = ((Realm) proxyState.c).a(value);
            }

            final Row row = proxyState.b;
            if (value == null) {
                row.nullifyLink(columnInfo.admobModuleIndex);
            } else {
                proxyState.a(value);
                row.getTable().b(columnInfo.admobModuleIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().b.getIndex());
            }
        } else {
            proxyState.c.d();
            if (value == null) {
                proxyState.b.nullifyLink(columnInfo.admobModuleIndex);
            } else {
                proxyState.a(value);
                proxyState.b.setLink(columnInfo.admobModuleIndex, ((RealmObjectProxy) value).realmGet$proxyState().b.getIndex());
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * One OBJECT column, admobModule, linking to AdsModule.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("PlaceMap", 1, 0);
        builder.a("admobModule", RealmFieldType.OBJECT, "AdsModule");
        return builder.a();
    }

    public static PlaceMapColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlaceMapColumnInfo(schemaInfo);
    }

    /**
     * An object that is already a proxy in a Realm with equal e() is returned as is. One from a
     * Realm whose c differs throws IllegalArgumentException.
     */
    public static PlaceMap copyOrUpdate(Realm realm, PlaceMap placeMap,
            Map<RealmModel, RealmObjectProxy> cache) {
        if (placeMap instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) placeMap;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().c;
            if (otherRealm != null) {
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.e().equals(realm.e())) {
                    return placeMap;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        Object realmObject = cache.get(placeMap);
        if (realmObject != null) {
            return (PlaceMap) realmObject;
        }

        realmObject = cache.get(placeMap);
        if (realmObject != null) {
            return (PlaceMap) realmObject;
        }
        PlaceMap realmObjectCopy = realm.a(PlaceMap.class, Collections.<String>emptyList());
        // Caching the new row before copying its link lets a cycle back to this object hit the
        // cache.
        cache.put(placeMap, (RealmObjectProxy) realmObjectCopy);
        final PlaceMapRealmInterface realmObjectSource = (PlaceMapRealmInterface) placeMap;
        final PlaceMapRealmInterface realmObjectCopyBridge = (PlaceMapRealmInterface) realmObjectCopy;

        AdsModule admobModuleObj = realmObjectSource.getAdmobModule();
        if (admobModuleObj == null) {
            realmObjectCopyBridge.setAdmobModule(null);
        } else {
            Object admobModulecache = cache.get(admobModuleObj);
            if (admobModulecache != null) {
                realmObjectCopyBridge.setAdmobModule((AdsModule) admobModulecache);
            } else {
                realmObjectCopyBridge.setAdmobModule(AdsModuleProxy.copyOrUpdate(realm, admobModuleObj,
                    cache));
            }
        }
        return realmObjectCopy;
    }

    public static PlaceMap copy(PlaceMap placeMap, int currentDepth, int maxDepth, Map<RealmModel,
            RealmObjectProxy.CacheData<RealmModel>> cache) {
        RealmObjectProxy.CacheData<RealmModel> cachedObject = null;
        // Past maxDepth, or for null, the result is null.
        if (currentDepth > maxDepth || placeMap == null) {
            return null ;
        }
        cachedObject = cache.get(placeMap);
        PlaceMap realmObjectCache;
        if (cachedObject == null) {
            realmObjectCache = new PlaceMap();
            cache.put(placeMap, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, realmObjectCache));
        } else {
            // A copy made at the same or a shallower depth is returned as is. Reaching it at a
            // shallower depth records that depth and copies the link again, so a link cut off
            // earlier can now fit. Example: with maxDepth 1, a first visit at depth 1 leaves a
            // null link; a visit at depth 0 fills it.
            if (currentDepth >= cachedObject.a) {
                return (PlaceMap) cachedObject.b;
            }
            realmObjectCache = (PlaceMap) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final PlaceMapRealmInterface realmObjectCopyBridge = (PlaceMapRealmInterface) realmObjectCache;
        final PlaceMapRealmInterface realmObjectSourceBridge = (PlaceMapRealmInterface) placeMap;
        realmObjectCopyBridge.setAdmobModule(AdsModuleProxy.createDetachedCopy(realmObjectSourceBridge.getAdmobModule(), (currentDepth + 1), maxDepth, cache));
        return realmObjectCache;
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.c.e();
        String tableName = proxyState.b.getTable().d();
        long rowIndex = proxyState.b.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlaceMapRealmProxy aPlaceMap = (PlaceMapRealmProxy)o;

        String path = proxyState.c.e();
        String otherPath = aPlaceMap.proxyState.c.e();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b.getTable().d();
        String otherTableName = aPlaceMap.proxyState.b.getTable().d();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b.getIndex() != aPlaceMap.proxyState.b.getIndex()) return false;

        return true;
    }

}
