/*
 * Binds a PlaceLocationHistoryRefreshButton to a database row, so its one AdsModule value lives in
 * a link column rather than in Java memory. realm$injectObjectContext fills columnInfo and
 * proxyState from BaseRealm.objectContext, and the getter, setter, equals and hashCode all go
 * through them, so it has to run first. The static methods describe the expected schema, resolve
 * column indexes, copy objects into a Realm with copyOrUpdate and build unmanaged, depth-limited
 * copies with copy. An object's identity is its Realm path, table name and row index.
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
 * Proxy for PlaceLocationHistoryRefreshButton. Its one field, admobModule, is read from and
 * written to a link column of the row in proxyState.row, not a Java field.
 */
public final class PlaceLocationHistoryRefreshButtonRealmProxy extends PlaceLocationHistoryRefreshButton
    implements RealmObjectProxy, PlaceLocationHistoryRefreshButtonRealmInterface {

    /**
     * Built once at class initialisation; getExpectedObjectSchemaInfo returns this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Caches the admobModule column index, resolved by name once, so the accessors can pass the
     * row a plain index.
     */
    public static final class PlaceLocationHistoryRefreshButtonColumnInfo extends ColumnInfo {
        long admobModuleIndex;

        PlaceLocationHistoryRefreshButtonColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PlaceLocationHistoryRefreshButton");
            // addColumnDetails finds admobModule in the object schema and returns the index that
            // the getter and setter use.
            this.admobModuleIndex = addColumnDetails("admobModule", "admobModule", objectSchemaInfo);
        }

        /**
         * Both arguments must be PlaceLocationHistoryRefreshButtonColumnInfo instances, or the
         * casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            PlaceLocationHistoryRefreshButtonColumnInfo src_ = (PlaceLocationHistoryRefreshButtonColumnInfo) src;
            PlaceLocationHistoryRefreshButtonColumnInfo dst_ = (PlaceLocationHistoryRefreshButtonColumnInfo) dst;
            dst_.admobModuleIndex = src_.admobModuleIndex;
        }
    }

    /**
     * Null until realm$injectObjectContext fills both fields; the accessors dereference them
     * without checking.
     */
    private PlaceLocationHistoryRefreshButtonColumnInfo columnInfo;
    private ProxyState<PlaceLocationHistoryRefreshButton> proxyState;

    /**
     * proxyState is dereferenced here, so it must already be set when this body runs, or this
     * throws NullPointerException.
     */
    public PlaceLocationHistoryRefreshButtonRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so a proxy that is already bound is never rebound to
        // another context.
        if (this.proxyState != null) {
            return;
        }
        // The column indexes, Realm, row, default-value flag and excluded names all come from this
        // one context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PlaceLocationHistoryRefreshButtonColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<PlaceLocationHistoryRefreshButton>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @Override
    public AdsModule getAdmobModule() {
        // proxyState.realm.checkIfValid() runs before the row is touched. An empty link returns null rather than
        // an object.
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.admobModuleIndex)) {
            return null;
        }
        // getLink yields the linked row's index, and realm.get builds an AdsModule for that row.
        return proxyState.realm.get(AdsModule.class, proxyState.row.getLink(columnInfo.admobModuleIndex), Collections.<String>emptyList());
    }

    @Override
    public void setAdmobModule(AdsModule value) {
        // When proxyState.underConstruction is true, the write is dropped unless proxyState.acceptDefaultValue is set and
        // admobModule is absent from proxyState.excludeFields.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("admobModule")) {
                return;
            }
            // An AdsModule that is not a RealmObjectProxy is first passed through the owning Realm, so that a row
            // index can be read from it.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }

            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.admobModuleIndex);
            } else {
                // value goes to proxyState.underConstruction before its row index is read and stored in the link.
                proxyState.checkValidObject(value);
                // For non-null input, the cast to RealmObjectProxy relies on the copyToRealm step
                // above.
                row.getTable().setLink(columnInfo.admobModuleIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
        } else {
            // On this path an unmanaged AdsModule is not copied in first; after the Realm check,
            // value is cast to RealmObjectProxy as given.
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
        // Reserves room for one persisted and zero computed properties, matching the single link
        // declared next.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PlaceLocationHistoryRefreshButton", 1, 0);
        builder.addPersistedLinkProperty("admobModule", RealmFieldType.OBJECT, "AdsModule");
        return builder.build();
    }

    public static PlaceLocationHistoryRefreshButtonColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlaceLocationHistoryRefreshButtonColumnInfo(schemaInfo);
    }

    /**
     * Returns the object unchanged when it is already a proxy whose Realm has the same e(). Throws
     * IllegalArgumentException when that Realm's c differs from realm.threadId.
     */
    public static PlaceLocationHistoryRefreshButton copyOrUpdate(Realm realm, PlaceLocationHistoryRefreshButton
            placeLocationHistoryRefreshButton, Map<RealmModel, RealmObjectProxy> cache) {
        if (placeLocationHistoryRefreshButton instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) placeLocationHistoryRefreshButton;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
            // A proxy whose state has no Realm skips both checks and is copied like an unmanaged
            // object.
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Paths are compared, so a proxy from another Realm file on the same thread is
                // copied, not returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return placeLocationHistoryRefreshButton;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source to the managed copy made in this pass, so a source reached
        // twice yields one row.
        Object realmObject = cache.get(placeLocationHistoryRefreshButton);
        if (realmObject != null) {
            return (PlaceLocationHistoryRefreshButton) realmObject;
        }

        realmObject = cache.get(placeLocationHistoryRefreshButton);
        if (realmObject != null) {
            return (PlaceLocationHistoryRefreshButton) realmObject;
        }
        PlaceLocationHistoryRefreshButton realmObjectCopy = realm.createObjectInternal(PlaceLocationHistoryRefreshButton.class, false, Collections.<String>emptyList());
        // The copy is cached before its link is filled, so a link chain that leads back to this
        // source through the same cache finds this copy.
        cache.put(placeLocationHistoryRefreshButton, (RealmObjectProxy) realmObjectCopy);
        final PlaceLocationHistoryRefreshButtonRealmInterface realmObjectSource = (PlaceLocationHistoryRefreshButtonRealmInterface) placeLocationHistoryRefreshButton;
        final PlaceLocationHistoryRefreshButtonRealmInterface realmObjectCopyBridge = (PlaceLocationHistoryRefreshButtonRealmInterface) realmObjectCopy;

        AdsModule admobModuleObj = realmObjectSource.getAdmobModule();
        // A null link is cleared, a cached AdsModule is linked as is, and any other is copied by
        // AdsModuleProxy.copyOrUpdate with the same realm and cache.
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

    /**
     * Builds an unmanaged copy, following links down to maxDepth. Returns null for a null source
     * or when currentDepth passes maxDepth: depth 2 with maxDepth 1 gives null, while depth 0
     * gives a new object whose link is copied at depth 1.
     */
    public static PlaceLocationHistoryRefreshButton copy(PlaceLocationHistoryRefreshButton
            placeLocationHistoryRefreshButton, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>>
            cache) {
        RealmObjectProxy.CacheData<RealmModel> cachedObject = null;
        if (currentDepth > maxDepth || placeLocationHistoryRefreshButton == null) {
            return null ;
        }
        cachedObject = cache.get(placeLocationHistoryRefreshButton);
        PlaceLocationHistoryRefreshButton realmObjectCache;
        if (cachedObject == null) {
            realmObjectCache = new PlaceLocationHistoryRefreshButton();
            cache.put(placeLocationHistoryRefreshButton, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, realmObjectCache));
        } else {
            // A copy made at this depth or a shallower one already went as deep, so it is
            // returned. A shallower visit, such as depth 1 after one at depth 3, refills the same
            // object and lowers minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (PlaceLocationHistoryRefreshButton) cachedObject.object;
            }
            realmObjectCache = (PlaceLocationHistoryRefreshButton) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final PlaceLocationHistoryRefreshButtonRealmInterface realmObjectCopyBridge = (PlaceLocationHistoryRefreshButtonRealmInterface) realmObjectCache;
        final PlaceLocationHistoryRefreshButtonRealmInterface realmObjectSourceBridge = (PlaceLocationHistoryRefreshButtonRealmInterface) placeLocationHistoryRefreshButton;
        // The link is copied one level deeper, with the same maxDepth and cache.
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
        // Hashes the three values that equals compares (path, table name and row index) using 17
        // and 31, so equal proxies hash alike.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XORing its high half into its low half: row
        // 5 gives 5, and row 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain PlaceLocationHistoryRefreshButton never
        // equals this proxy.
        if (o == null || getClass() != o.getClass()) return false;

        PlaceLocationHistoryRefreshButtonRealmProxy aPlaceLocationHistoryRefreshButton = (PlaceLocationHistoryRefreshButtonRealmProxy)o;

        String path = proxyState.realm.getPath();
        String otherPath = aPlaceLocationHistoryRefreshButton.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aPlaceLocationHistoryRefreshButton.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aPlaceLocationHistoryRefreshButton.proxyState.row.getIndex()) return false;

        return true;
    }

}
