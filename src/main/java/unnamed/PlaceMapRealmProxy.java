/*
 * Stores a PlaceMap's single AdsModule value as a link column of a database row instead of a Java
 * field. Once realm$injectObjectContext has set columnInfo and proxyState from
 * BaseRealm.objectContext, the getter and setter read and write the row through them. Static
 * helpers supply the expected PlaceMap schema and column indexes, copy a PlaceMap into a Realm
 * with copyOrUpdate, and make depth-limited unmanaged copies with copy. equals and hashCode
 * compare the Realm path, table name and row index.
 */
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
 * Proxy for PlaceMap. admobModule lives in a link column of the row in proxyState.row.
 */
public final class PlaceMapRealmProxy extends PlaceMap
    implements RealmObjectProxy, PlaceMapRealmInterface {

    /**
     * A shared schema description, created once when the class is initialised.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column index for admobModule in the PlaceMap table, so the lookup by name happens
     * only once.
     */
    public static final class PlaceMapColumnInfo extends ColumnInfo {
        long admobModuleIndex;

        PlaceMapColumnInfo(OsSchemaInfo schemaInfo) {
            // One slot, for the one column registered below.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PlaceMap");
            this.admobModuleIndex = addColumnDetails("admobModule", "admobModule", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // The casts throw ClassCastException if either argument is a different ColumnInfo
            // subclass.
            PlaceMapColumnInfo src_ = (PlaceMapColumnInfo) src;
            PlaceMapColumnInfo dst_ = (PlaceMapColumnInfo) dst;
            dst_.admobModuleIndex = src_.admobModuleIndex;
        }
    }

    private PlaceMapColumnInfo columnInfo;
    /**
     * Set only by realm$injectObjectContext; the constructor, accessors, equals and hashCode all
     * need it to be non-null.
     */
    private ProxyState<PlaceMap> proxyState;

    public PlaceMapRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // This guard means repeated injection keeps the first context's row and Realm.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PlaceMapColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<PlaceMap>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @Override
    public AdsModule getAdmobModule() {
        // proxyState.realm.checkIfValid() runs before the row is read. An empty link gives null.
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.admobModuleIndex)) {
            return null;
        }
        // The link's row index is turned back into an AdsModule object through the same Realm.
        return proxyState.realm.get(AdsModule.class, proxyState.row.getLink(columnInfo.admobModuleIndex), Collections.<String>emptyList());
    }

    @Override
    public void setAdmobModule(AdsModule value) {
        // When proxyState.underConstruction is true, the write is ignored unless proxyState.acceptDefaultValue is set and
        // admobModule is not listed in proxyState.excludeFields.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("admobModule")) {
                return;
            }
            // An AdsModule that is not a RealmObjectProxy is first passed through the owning Realm before its row
            // index is used.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                // copyToRealm gives the value a row of its own, so the link has a row index to
                // point at.
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }

            final Row row = proxyState.row;
            if (value == null) {
                // A null value clears the link instead of storing a row index.
                row.nullifyLink(columnInfo.admobModuleIndex);
            } else {
                proxyState.checkValidObject(value);
                // Writes through the table, using this row's own index and the target's row index.
                row.getTable().setLink(columnInfo.admobModuleIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
        } else {
            // Outside construction, the Realm is validated before the row changes. An unmanaged
            // value is not copied in here, so it must already be a proxy for the cast below.
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.admobModuleIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.admobModuleIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Capacity for one persisted property and no computed ones.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PlaceMap", 1, 0);
        builder.addPersistedLinkProperty("admobModule", RealmFieldType.OBJECT, "AdsModule");
        return builder.build();
    }

    public static PlaceMapColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlaceMapColumnInfo(schemaInfo);
    }

    /**
     * Returns placeMap itself when it is already a proxy of a Realm with the same path, and throws
     * IllegalArgumentException when its Realm's threadId differs from realm's. Otherwise it
     * returns a copy cached in this pass, or creates a new row and copies the link into it.
     */
    public static PlaceMap copyOrUpdate(Realm realm, PlaceMap placeMap,
            Map<RealmModel, RealmObjectProxy> cache) {
        if (placeMap instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) placeMap;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // A same-thread proxy from a different path falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return placeMap;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        Object realmObject = cache.get(placeMap);
        if (realmObject != null) {
            return (PlaceMap) realmObject;
        }

        realmObject = cache.get(placeMap);
        if (realmObject != null) {
            return (PlaceMap) realmObject;
        }
        PlaceMap realmObjectCopy = realm.createObjectInternal(PlaceMap.class, false, Collections.<String>emptyList());
        // Caching the copy before copying its link lets a cycle back to placeMap through the same
        // cache end at this copy.
        cache.put(placeMap, (RealmObjectProxy) realmObjectCopy);
        final PlaceMapRealmInterface realmObjectSource = (PlaceMapRealmInterface) placeMap;
        final PlaceMapRealmInterface realmObjectCopyBridge = (PlaceMapRealmInterface) realmObjectCopy;

        AdsModule admobModuleObj = realmObjectSource.getAdmobModule();
        if (admobModuleObj == null) {
            realmObjectCopyBridge.setAdmobModule(null);
        } else {
            // The cache decides whether the linked AdsModule is reused or copied with
            // AdsModuleProxy.copyOrUpdate.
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

    /**
     * Makes an unmanaged PlaceMap, returning null for a null source or when currentDepth is above
     * maxDepth. With maxDepth 0, the top object is built and its link is requested at depth 1.
     */
    public static PlaceMap copy(PlaceMap placeMap, int currentDepth, int maxDepth, Map<RealmModel,
            RealmObjectProxy.CacheData<RealmModel>> cache) {
        RealmObjectProxy.CacheData<RealmModel> cachedObject = null;
        if (currentDepth > maxDepth || placeMap == null) {
            return null ;
        }
        cachedObject = cache.get(placeMap);
        PlaceMap realmObjectCache;
        // First visit: a new PlaceMap is cached with the current depth as its minDepth.
        if (cachedObject == null) {
            realmObjectCache = new PlaceMap();
            cache.put(placeMap, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, realmObjectCache));
        } else {
            // If the object is reached again at the same depth or deeper, the existing copy is
            // deep enough and is returned. If it is reached at a shallower depth, the same object
            // is refilled so its link can go deeper.
            if (currentDepth >= cachedObject.minDepth) {
                return (PlaceMap) cachedObject.object;
            }
            realmObjectCache = (PlaceMap) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final PlaceMapRealmInterface realmObjectCopyBridge = (PlaceMapRealmInterface) realmObjectCache;
        final PlaceMapRealmInterface realmObjectSourceBridge = (PlaceMapRealmInterface) placeMap;
        // The child copy runs at currentDepth + 1, against the same maxDepth and cache.
        realmObjectCopyBridge.setAdmobModule(AdsModuleProxy.createDetachedCopy(realmObjectSourceBridge.getAdmobModule(), (currentDepth + 1), maxDepth, cache));
        return realmObjectCache;
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        // The setters and copyOrUpdate read a linked object's row index through this state.
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded into an int by XORing its two halves, so row 7 contributes 7.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain PlaceMap never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        PlaceMapRealmProxy aPlaceMap = (PlaceMapRealmProxy)o;

        String path = proxyState.realm.getPath();
        String otherPath = aPlaceMap.proxyState.realm.getPath();
        // Two null paths count as equal; a single null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aPlaceMap.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Even with the same path and table, the objects differ if their row indexes differ.
        if (proxyState.row.getIndex() != aPlaceMap.proxyState.row.getIndex()) return false;

        return true;
    }

}
