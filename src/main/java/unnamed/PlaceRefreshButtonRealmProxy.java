/*
 * Keeps a PlaceRefreshButton's three AdsModule values (admobModule, vungleModule and
 * adColonyModule) in three link columns of a database row. realm$injectObjectContext has to run
 * first: it sets columnInfo and proxyState from BaseRealm.objectContext, and each getter and
 * setter then uses them with its own column index. copyOrUpdate copies the three links into a
 * Realm in the order admob, vungle, adColony, sharing one cache, and copy builds an unmanaged copy
 * whose three links are each copied one level deeper. equals and hashCode go by the Realm path,
 * table name and row index.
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
 * Proxy for PlaceRefreshButton. Three AdsModule links, admobModule, vungleModule and
 * adColonyModule, are kept in link columns of the row in proxyState.row.
 */
public final class PlaceRefreshButtonRealmProxy extends PlaceRefreshButton
    implements RealmObjectProxy, PlaceRefreshButtonRealmInterface {

    /**
     * Computed once at class initialisation and shared by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Three column indexes, one per AdsModule link, each resolved by name from the
     * PlaceRefreshButton schema.
     */
    public static final class PlaceRefreshButtonColumnInfo extends ColumnInfo {
        long admobModuleIndex;
        long vungleModuleIndex;
        long adColonyModuleIndex;

        PlaceRefreshButtonColumnInfo(OsSchemaInfo schemaInfo) {
            // Three slots, one for each addColumnDetails call below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PlaceRefreshButton");
            // Each name is looked up in the PlaceRefreshButton object schema, and its column index
            // is stored for the matching accessor pair.
            this.admobModuleIndex = addColumnDetails("admobModule", "admobModule", objectSchemaInfo);
            this.vungleModuleIndex = addColumnDetails("vungleModule", "vungleModule", objectSchemaInfo);
            this.adColonyModuleIndex = addColumnDetails("adColonyModule", "adColonyModule", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Only these three indexes move from src to dst; the casts throw ClassCastException
            // for any other ColumnInfo subclass.
            PlaceRefreshButtonColumnInfo src_ = (PlaceRefreshButtonColumnInfo) src;
            PlaceRefreshButtonColumnInfo dst_ = (PlaceRefreshButtonColumnInfo) dst;
            dst_.admobModuleIndex = src_.admobModuleIndex;
            dst_.vungleModuleIndex = src_.vungleModuleIndex;
            dst_.adColonyModuleIndex = src_.adColonyModuleIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and all six accessors
     * dereference them.
     */
    private PlaceRefreshButtonColumnInfo columnInfo;
    private ProxyState<PlaceRefreshButton> proxyState;

    public PlaceRefreshButtonRealmProxy() {
        // proxyState must already be set when this runs, or the call throws NullPointerException.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps the first context, so the proxy stays tied to one row.
        if (this.proxyState != null) {
            return;
        }
        // The column indexes, Realm, row, default-value flag and excluded field names are all read
        // from one context object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PlaceRefreshButtonColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<PlaceRefreshButton>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @Override
    public AdsModule getAdmobModule() {
        // The Realm is validated before the row is read, and an empty link gives null rather than
        // an AdsModule.
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.admobModuleIndex)) {
            return null;
        }
        // realm.get turns the linked row index into an AdsModule of the same Realm.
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
            // An AdsModule that is not a RealmObjectProxy goes through the owning Realm first, so its row index
            // can be read.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }

            final Row row = proxyState.row;
            if (value == null) {
                // A null value clears the link, so getAdmobModule returns null afterwards.
                row.nullifyLink(columnInfo.admobModuleIndex);
            } else {
                // value goes to proxyState.underConstruction before its row index is written into the link.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.admobModuleIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
        } else {
            // Outside construction the Realm is checked first. An unmanaged AdsModule is not
            // copied in, so value must already be a proxy for the cast in setLink.
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.admobModuleIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.admobModuleIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
            }
        }
    }

    @Override
    public AdsModule getVungleModule() {
        // Follows the same read path as getAdmobModule, against vungleModuleIndex.
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.vungleModuleIndex)) {
            return null;
        }
        return proxyState.realm.get(AdsModule.class, proxyState.row.getLink(columnInfo.vungleModuleIndex), Collections.<String>emptyList());
    }

    @Override
    public void setVungleModule(AdsModule value) {
        // Same rule as admobModule, checked against the name vungleModule in proxyState.excludeFields.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // The check uses the field's own name, so excluding vungleModule leaves the other two
            // links writable.
            if (proxyState.excludeFields.contains("vungleModule")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                // A plain AdsModule is copied into the owning Realm, so the link has a row index
                // to store.
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }

            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.vungleModuleIndex);
            } else {
                proxyState.checkValidObject(value);
                // The link is written through the table with this row's index; the cast relies on
                // the copyToRealm step above.
                row.getTable().setLink(columnInfo.vungleModuleIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
        } else {
            // The normal write path: a Realm check, then clearing on null or storing the proxy's
            // row index.
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.vungleModuleIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.vungleModuleIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
            }
        }
    }

    @Override
    public AdsModule getAdColonyModule() {
        // Reads the adColonyModule link the same way: a Realm check, null for an empty link, and
        // otherwise an AdsModule for the linked row.
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.adColonyModuleIndex)) {
            return null;
        }
        return proxyState.realm.get(AdsModule.class, proxyState.row.getLink(columnInfo.adColonyModuleIndex), Collections.<String>emptyList());
    }

    @Override
    public void setAdColonyModule(AdsModule value) {
        // Same rule as admobModule, checked against the name adColonyModule in proxyState.excludeFields.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("adColonyModule")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }

            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.adColonyModuleIndex);
            } else {
                proxyState.checkValidObject(value);
                // Only adColonyModuleIndex changes; the other two link columns of this row are
                // untouched.
                row.getTable().setLink(columnInfo.adColonyModuleIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.adColonyModuleIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.adColonyModuleIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Room for three persisted and zero computed properties, one for each link declared next.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PlaceRefreshButton", 3, 0);
        // Each property is declared as an OBJECT link to AdsModule, under the same name that
        // PlaceRefreshButtonColumnInfo resolves.
        builder.addPersistedLinkProperty("admobModule", RealmFieldType.OBJECT, "AdsModule");
        builder.addPersistedLinkProperty("vungleModule", RealmFieldType.OBJECT, "AdsModule");
        builder.addPersistedLinkProperty("adColonyModule", RealmFieldType.OBJECT, "AdsModule");
        return builder.build();
    }

    public static PlaceRefreshButtonColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlaceRefreshButtonColumnInfo(schemaInfo);
    }

    /**
     * Returns the object itself when it is already a proxy whose Realm has the same e(). Throws
     * IllegalArgumentException when that Realm's c differs from realm.threadId.
     */
    public static PlaceRefreshButton copyOrUpdate(Realm realm, PlaceRefreshButton placeRefreshButton,
            Map<RealmModel, RealmObjectProxy> cache) {
        if (placeRefreshButton instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) placeRefreshButton;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
            // A proxy without a Realm falls through and is copied like an unmanaged object.
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Paths decide sameness, so a same-thread proxy from another Realm file is copied
                // instead of returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return placeRefreshButton;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds copies made in this pass, so a source reached twice maps to one row.
        Object realmObject = cache.get(placeRefreshButton);
        if (realmObject != null) {
            return (PlaceRefreshButton) realmObject;
        }

        realmObject = cache.get(placeRefreshButton);
        if (realmObject != null) {
            return (PlaceRefreshButton) realmObject;
        }
        // Creates a new empty row with no excluded fields; its proxy is the return value.
        PlaceRefreshButton realmObjectCopy = realm.createObjectInternal(PlaceRefreshButton.class, false, Collections.<String>emptyList());
        // The copy is cached before the links are filled, so a link chain that returns to this
        // source through the same cache stops at this copy.
        cache.put(placeRefreshButton, (RealmObjectProxy) realmObjectCopy);
        final PlaceRefreshButtonRealmInterface realmObjectSource = (PlaceRefreshButtonRealmInterface) placeRefreshButton;
        final PlaceRefreshButtonRealmInterface realmObjectCopyBridge = (PlaceRefreshButtonRealmInterface) realmObjectCopy;

        // Each link is handled the same way: a null source link clears the copy's link, a cached
        // AdsModule is linked directly, and any other is copied by AdsModuleProxy.copyOrUpdate
        // with the same realm and cache. If two columns point to the same source AdsModule and the
        // first one's copy is in the cache, both columns link to the same row.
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

        // The same three-way choice, for vungleModule.
        AdsModule vungleModuleObj = realmObjectSource.getVungleModule();
        if (vungleModuleObj == null) {
            realmObjectCopyBridge.setVungleModule(null);
        } else {
            Object vungleModulecache = cache.get(vungleModuleObj);
            if (vungleModulecache != null) {
                realmObjectCopyBridge.setVungleModule((AdsModule) vungleModulecache);
            } else {
                realmObjectCopyBridge.setVungleModule(AdsModuleProxy.copyOrUpdate(realm, vungleModuleObj,
                    cache));
            }
        }

        // The same choice again for adColonyModule, the last link copied.
        AdsModule adColonyModuleObj = realmObjectSource.getAdColonyModule();
        if (adColonyModuleObj == null) {
            realmObjectCopyBridge.setAdColonyModule(null);
        } else {
            Object adColonyModulecache = cache.get(adColonyModuleObj);
            if (adColonyModulecache != null) {
                realmObjectCopyBridge.setAdColonyModule((AdsModule) adColonyModulecache);
            } else {
                realmObjectCopyBridge.setAdColonyModule(AdsModuleProxy.copyOrUpdate(realm, adColonyModuleObj,
                    cache));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged PlaceRefreshButton, following links down to maxDepth, and returns null
     * for a null source or when currentDepth is above maxDepth. With currentDepth 0 and maxDepth
     * 1, the result is new and each of its three links is copied at depth 1.
     */
    public static PlaceRefreshButton copy(PlaceRefreshButton placeRefreshButton, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        RealmObjectProxy.CacheData<RealmModel> cachedObject = null;
        if (currentDepth > maxDepth || placeRefreshButton == null) {
            return null ;
        }
        cachedObject = cache.get(placeRefreshButton);
        PlaceRefreshButton realmObjectCache;
        // First visit: a new object is cached with minDepth equal to currentDepth.
        if (cachedObject == null) {
            realmObjectCache = new PlaceRefreshButton();
            cache.put(placeRefreshButton, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, realmObjectCache));
        } else {
            // A copy made at this depth or a shallower one is returned as is. A shallower visit,
            // such as depth 0 after one at depth 2, refills the same object and sets minDepth to
            // 0, letting its links reach further.
            if (currentDepth >= cachedObject.minDepth) {
                return (PlaceRefreshButton) cachedObject.object;
            }
            realmObjectCache = (PlaceRefreshButton) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final PlaceRefreshButtonRealmInterface realmObjectCopyBridge = (PlaceRefreshButtonRealmInterface) realmObjectCache;
        final PlaceRefreshButtonRealmInterface realmObjectSourceBridge = (PlaceRefreshButtonRealmInterface) placeRefreshButton;
        // All three links are copied at currentDepth + 1, against the same maxDepth and cache, so
        // each gets the same depth allowance.
        realmObjectCopyBridge.setAdmobModule(AdsModuleProxy.createDetachedCopy(realmObjectSourceBridge.getAdmobModule(), (currentDepth + 1), maxDepth, cache));

        realmObjectCopyBridge.setVungleModule(AdsModuleProxy.createDetachedCopy(realmObjectSourceBridge.getVungleModule(), (currentDepth + 1), maxDepth, cache));

        realmObjectCopyBridge.setAdColonyModule(AdsModuleProxy.createDetachedCopy(realmObjectSourceBridge.getAdColonyModule(), (currentDepth + 1), maxDepth, cache));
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
        // Hashes exactly what equals compares (path, table name and row index), combined with 17
        // and 31, so equal proxies hash the same.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        // A null path or table name adds 0 instead of calling hashCode on null.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XORing its high and low halves: row 3 gives
        // 3, and row 2^32 + 3 gives 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain PlaceRefreshButton never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        PlaceRefreshButtonRealmProxy aPlaceRefreshButton = (PlaceRefreshButtonRealmProxy)o;

        String path = proxyState.realm.getPath();
        String otherPath = aPlaceRefreshButton.proxyState.realm.getPath();
        // Two null paths are equal, but one null path is not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aPlaceRefreshButton.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path and table with a different row index means a different object.
        if (proxyState.row.getIndex() != aPlaceRefreshButton.proxyState.row.getIndex()) return false;

        return true;
    }

}
