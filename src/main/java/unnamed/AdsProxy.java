/*
 * Backs a managed Ads with one Realm row whose four columns are links to PlaceMap,
 * PlaceLocationHistory, PlaceRefreshButton and PlaceLocationHistoryRefreshButton rows. Each getter
 * returns null for an empty link and otherwise fetches the linked row from the same Realm. Each
 * setter stores the target's row index; while the object is under construction, it first copies an
 * unmanaged target into the Realm. realm$injectObjectContext must fill proxyState and columnInfo
 * before any accessor runs. copyOrUpdate copies an Ads into a Realm and hands each linked object
 * to its own proxy's copyOrUpdate with the same cache. createDetachedCopy walks the links the
 * other way, one depth level per link.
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
 * <i>Ads</i> 의 RealmProxy를 관리하는 클래스
 */
public final class AdsProxy extends Ads implements AdsInterface, RealmObjectProxy {
    /**
     * 스키마(테이블 및 열)의 인덱스 정보
     */
    private AdsColumnInfo columnInfo;

    /**
     * 각 행의 내용과 내용이 선언된 영역이 유효한지의 여부를 참조한다.
     */
    private ProxyState<Ads> proxyState;

    /**
     * <i>Ads</i> DB의 정보를 담는 변수
     */
    private static final OsObjectSchemaInfo schemaInfo;

    static {
        // Four link properties and no plain columns; the 4 matches them, and each OBJECT link
        // names the class its target rows belong to.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Ads", 4, 0);
        builder.addPersistedLinkProperty("placeMap", RealmFieldType.OBJECT, "PlaceMap");
        builder.addPersistedLinkProperty("placeLocationHistory", RealmFieldType.OBJECT, "PlaceLocationHistory");
        builder.addPersistedLinkProperty("placeRefreshButton", RealmFieldType.OBJECT, "PlaceRefreshButton");
        builder.addPersistedLinkProperty("placeLocationHistoryRefreshButton", RealmFieldType.OBJECT, "PlaceLocationHistoryRefreshButton");
        schemaInfo = builder.build();
    }

    /**
     * Like every accessor, this needs proxyState already set by realm$injectObjectContext.
     */
    public AdsProxy() {
        proxyState.setConstructionFinished();
    }

    // 스레드 로컬 컨텍스트에서 Realm, 행, 열 정보를 주입한다.
    @Override
    public final void realm$injectObjectContext() {
        // A second call keeps the first injected state and returns here.
        if (proxyState != null) {
            return;
        }
        // Reads the thread-local context, so it must run on the thread that prepared it; its
        // columnInfo must be an AdsColumnInfo or the cast throws ClassCastException.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (AdsColumnInfo) context.columnInfo;
        proxyState = new ProxyState<Ads>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @Override
    public final PlaceMap getPlaceMap() {
        proxyState.realm.checkIfValid();
        // An empty link gives null; otherwise the stored row index is passed to realm.get, so the
        // PlaceMap returned belongs to this proxy's Realm. The other three getters work the same
        // way on their own columns.
        if (proxyState.row.isNullLink(columnInfo.placeMapIndex)) {
            return null;
        }
        return proxyState.realm.get(PlaceMap.class, proxyState.row.getLink(columnInfo.placeMapIndex), Collections.emptyList());
    }

    @Override
    public final void setPlaceMap(PlaceMap value) {
        // Under construction a value is skipped when acceptDefaultValue is false, before any other
        // check; on both paths null clears the link with nullifyLink rather than storing a row
        // index.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // On this path a field named in proxyState.excludeFields is left unchanged.
            if (proxyState.excludeFields.contains("placeMap")) {
                return;
            }
            // An unmanaged value is first passed through the Realm held in c, which must then be a
            // Realm, because the link needs the result's row index.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }

            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.placeMapIndex);
            } else {
                // proxyState.checkValidObject(value) runs before the link is written, on both paths.
                proxyState.checkValidObject(value);
                // The link holds only the target's row index, read through its proxyState, so the
                // target must be a managed row; after the copyToRealm above this holds for any
                // non-null value given during construction.
                row.getTable().setLink(columnInfo.placeMapIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
        } else {
            // Outside construction neither acceptDefaultValue nor excludeFields is checked and
            // nothing is copied into the Realm: value is cast to RealmObjectProxy below, so it
            // must already be a managed object.
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.placeMapIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.placeMapIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
            }
        }
    }

    @Override
    public final PlaceLocationHistory getPlaceLocationHistory() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.placeLocationHistoryIndex)) {
            return null;
        }
        return proxyState.realm.get(PlaceLocationHistory.class, proxyState.row.getLink(columnInfo.placeLocationHistoryIndex), Collections.emptyList());
    }

    @Override
    public final void setPlaceLocationHistory(PlaceLocationHistory value) {
        // Same two paths as setPlaceMap on the placeLocationHistory column, including the
        // excludeFields check and the copyToRealm of an unmanaged value; the next two setters
        // repeat them for their own columns.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("placeLocationHistory")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }

            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.placeLocationHistoryIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.placeLocationHistoryIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.placeLocationHistoryIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.placeLocationHistoryIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
            }
        }
    }

    @Override
    public final PlaceRefreshButton getPlaceRefreshButton() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.placeRefreshButtonIndex)) {
            return null;
        }
        return proxyState.realm.get(PlaceRefreshButton.class, proxyState.row.getLink(columnInfo.placeRefreshButtonIndex), Collections.emptyList());
    }

    @Override
    public final void setPlaceRefreshButton(PlaceRefreshButton value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("placeRefreshButton")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }

            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.placeRefreshButtonIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.placeRefreshButtonIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.placeRefreshButtonIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.placeRefreshButtonIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
            }
        }
    }

    @Override
    public final PlaceLocationHistoryRefreshButton getPlaceLocationHistoryRefreshButton() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.placeLocationHistoryRefreshButtonIndex)) {
            return null;
        }
        return proxyState.realm.get(PlaceLocationHistoryRefreshButton.class, proxyState.row.getLink(columnInfo.placeLocationHistoryRefreshButtonIndex), Collections.emptyList());
    }

    @Override
    public final void setPlaceLocationHistoryRefreshButton(PlaceLocationHistoryRefreshButton value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("placeLocationHistoryRefreshButton")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }

            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.placeLocationHistoryRefreshButtonIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.placeLocationHistoryRefreshButtonIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.placeLocationHistoryRefreshButtonIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.placeLocationHistoryRefreshButtonIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static AdsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdsColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed Ads for newObject. A proxy of a Realm on another thread throws
     * IllegalArgumentException, and a proxy of a Realm at the same path is returned as is.
     * Otherwise a copy already recorded in cache is reused, and only then is a new row created and
     * its four links copied.
     */
    public static Ads copyOrUpdate(Realm realm, Ads newObject, Map<RealmModel, RealmObjectProxy> cache) {
        if (newObject instanceof RealmObjectProxy) {
            RealmObjectProxy object = (RealmObjectProxy) newObject;
            if (object.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = object.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        BaseRealm.objectContext.get();
        RealmObjectProxy obj = cache.get(newObject);
        if (obj != null) {
            return (Ads) obj;
        }
        if ((obj = cache.get(newObject)) != null) {
            return (Ads) obj;
        }
        Ads realmObject = realm.createObjectInternal(Ads.class, false, Collections.emptyList());
        // The row is recorded before the links are followed, so any later lookup of newObject in
        // this cache finds this row instead of creating another, including a lookup made by a
        // nested copyOrUpdate that receives the cache.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        AdsInterface realmObjectSource = (AdsInterface) newObject;
        AdsInterface realmObjectCopy = (AdsInterface) realmObject;

        // Every link follows three cases: a null source link stays empty, a target already copied
        // in this operation is taken from cache, and any other target goes to its own proxy's
        // copyOrUpdate with the same cache. Example: two Ads sharing one unmanaged
        // PlaceLocationHistory, copied with one cache, both end up linked to a single new row,
        // since PlaceLocationHistoryProxy.copyOrUpdate records its copy in the cache.
        PlaceMap placeMapObj = realmObjectSource.getPlaceMap();
        if (placeMapObj == null) {
            realmObjectCopy.setPlaceMap(null);
        } else {
            PlaceMap cachePlaceMap = (PlaceMap) cache.get(placeMapObj);
            if (cachePlaceMap != null) {
                realmObjectCopy.setPlaceMap(cachePlaceMap);
            } else {
                realmObjectCopy.setPlaceMap(PlaceMapRealmProxy.copyOrUpdate(realm, placeMapObj, cache));
            }
        }

        PlaceLocationHistory placeLocationHistoryObj = realmObjectSource.getPlaceLocationHistory();
        if (placeLocationHistoryObj == null) {
            realmObjectCopy.setPlaceLocationHistory(null);
        } else {
            PlaceLocationHistory cachePlaceLocationHistory = (PlaceLocationHistory) cache.get(placeLocationHistoryObj);
            if (cachePlaceLocationHistory != null) {
                realmObjectCopy.setPlaceLocationHistory(cachePlaceLocationHistory);
            } else {
                realmObjectCopy.setPlaceLocationHistory(PlaceLocationHistoryProxy.copyOrUpdate(realm, placeLocationHistoryObj, cache));
            }
        }

        PlaceRefreshButton refreshButtonObj = realmObjectSource.getPlaceRefreshButton();
        if (refreshButtonObj == null) {
            realmObjectCopy.setPlaceRefreshButton(null);
        } else {
            PlaceRefreshButton cachePlaceLocationHistoryRefreshButton = (PlaceRefreshButton) cache.get(refreshButtonObj);
            if (cachePlaceLocationHistoryRefreshButton != null) {
                realmObjectCopy.setPlaceRefreshButton(cachePlaceLocationHistoryRefreshButton);
            } else {
                realmObjectCopy.setPlaceRefreshButton(PlaceRefreshButtonRealmProxy.copyOrUpdate(realm, refreshButtonObj, cache));
            }
        }

        PlaceLocationHistoryRefreshButton placeLocationHistoryRefreshButtonObj = realmObjectSource.getPlaceLocationHistoryRefreshButton();
        if (placeLocationHistoryRefreshButtonObj == null) {
            realmObjectCopy.setPlaceLocationHistoryRefreshButton(null);
        } else {
            PlaceLocationHistoryRefreshButton cacheButton = (PlaceLocationHistoryRefreshButton) cache.get(placeLocationHistoryRefreshButtonObj);
            if (cacheButton != null) {
                realmObjectCopy.setPlaceLocationHistoryRefreshButton(cacheButton);
            } else {
                realmObjectCopy.setPlaceLocationHistoryRefreshButton(PlaceLocationHistoryRefreshButtonRealmProxy.copyOrUpdate(realm, placeLocationHistoryRefreshButtonObj, cache));
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged Ads whose links hold unmanaged copies of the linked objects, or returns
     * null when realmObject is null or currentDepth exceeds maxDepth. A source already in cache at
     * the same or a smaller depth returns its earlier copy. A source reached now at a smaller
     * depth reuses the copy, lowers minDepth and copies the links again, which then have more
     * depth to work with.
     */
    public static Ads createDetachedCopy(Ads realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Ads standaloneObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (Ads) cachedObject.object;
            }
            standaloneObject = (Ads) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new Ads();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        AdsInterface standaloneObjectInterface = (AdsInterface) standaloneObject;
        AdsInterface realmObjectInterface = (AdsInterface) realmObject;

        // Linked objects are copied one level deeper: with currentDepth 0 and maxDepth 0 the Ads
        // itself is copied, but PlaceLocationHistoryProxy.createDetachedCopy sees depth 1 > 0 and
        // returns null, so setPlaceLocationHistory receives null.
        int depth = currentDepth + 1;
        standaloneObjectInterface.setPlaceMap(PlaceMapRealmProxy.copy(realmObjectInterface.getPlaceMap(), depth, maxDepth, cache));
        standaloneObjectInterface.setPlaceLocationHistory(PlaceLocationHistoryProxy.createDetachedCopy(realmObjectInterface.getPlaceLocationHistory(), depth, maxDepth, cache));
        standaloneObjectInterface.setPlaceRefreshButton(PlaceRefreshButtonRealmProxy.copy(realmObjectInterface.getPlaceRefreshButton(), depth, maxDepth, cache));
        standaloneObjectInterface.setPlaceLocationHistoryRefreshButton(PlaceLocationHistoryRefreshButtonRealmProxy.copy(realmObjectInterface.getPlaceLocationHistoryRefreshButton(), depth, maxDepth, cache));
        return standaloneObject;
    }

    // 이 프록시의 상태(Realm, 행)를 반환한다.
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes Realm path, table name and row index, the values equals compares. The index is folded
     * by XOR of its 32-bit halves, so row 2 and row 4294967299 (2^32 + 3) both contribute 2, since
     * (2^32 + 3) ^ 1 narrows to 2.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Identity is the row, not the values: equal only to another AdsProxy with the same Realm
     * path, table name and row index, where a null path or name matches only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdsProxy aAds = (AdsProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = aAds.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aAds.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return proxyState.row.getIndex() == aAds.proxyState.row.getIndex();
    }

    /**
     * The four link-column indices the accessors use, resolved by property name from the Ads
     * schema given to the constructor.
     */
    public static final class AdsColumnInfo extends ColumnInfo {
        long placeMapIndex;
        long placeLocationHistoryIndex;
        long placeRefreshButtonIndex;
        long placeLocationHistoryRefreshButtonIndex;

        AdsColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Ads");
            this.placeMapIndex = this.addColumnDetails("placeMap", "placeMap", objectSchemaInfo);
            this.placeLocationHistoryIndex = this.addColumnDetails("placeLocationHistory", "placeLocationHistory", objectSchemaInfo);
            this.placeRefreshButtonIndex = this.addColumnDetails("placeRefreshButton", "placeRefreshButton", objectSchemaInfo);
            this.placeLocationHistoryRefreshButtonIndex = this.addColumnDetails("placeLocationHistoryRefreshButton", "placeLocationHistoryRefreshButton", objectSchemaInfo);
        }

        // 열 인덱스를 src 에서 dst 로 복사한다.
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be AdsColumnInfo or the casts throw ClassCastException; each of
            // the four indices is copied from src to dst.
            AdsColumnInfo srcInfo = (AdsColumnInfo) src;
            AdsColumnInfo dstInfo = (AdsColumnInfo) dst;
            dstInfo.placeMapIndex = srcInfo.placeMapIndex;
            dstInfo.placeLocationHistoryIndex = srcInfo.placeLocationHistoryIndex;
            dstInfo.placeRefreshButtonIndex = srcInfo.placeRefreshButtonIndex;
            dstInfo.placeLocationHistoryRefreshButtonIndex = srcInfo.placeLocationHistoryRefreshButtonIndex;
        }
    }
}
