/*
 * Backs a managed PlaceLocationHistory with one Realm row holding a single link column,
 * admobModule, that points to an AdsModule row. getAdmobModule turns the stored row index into a
 * managed AdsModule of the same Realm. setAdmobModule stores a target's row index; while the
 * object is under construction, it first copies an unmanaged target into the Realm. copyOrUpdate
 * and createDetachedCopy carry the linked AdsModule along through AdsModuleProxy, passing the same
 * cache on. realm$injectObjectContext must fill proxyState and columnInfo before any accessor
 * runs.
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
 * <i>PlaceLocationHistory</i> 의 RealmProxy를 관리하는 클래스
 */
public final class PlaceLocationHistoryProxy extends PlaceLocationHistory implements AdmobModuleAccessor, RealmObjectProxy {
    /**
     * 스키마(테이블 및 열)의 인덱스 정보
     */
    private PlaceLocationHistoryColumnInfo columnInfo;

    /**
     * 각 행의 내용과 내용이 선언된 영역이 유효한지의 여부를 참조한다.
     */
    private ProxyState<PlaceLocationHistory> proxyState;

    /**
     * <i>PlaceLocationHistory</i> DB의 정보를 담는 변수
     */
    private static final OsObjectSchemaInfo schemaInfo;

    static {
        // The 1 matches the single link property added below, which targets AdsModule rows.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PlaceLocationHistory", 1, 0);
        builder.addPersistedLinkProperty("admobModule", RealmFieldType.OBJECT, "AdsModule");
        schemaInfo = builder.build();
    }

    public PlaceLocationHistoryProxy() {
        proxyState.setConstructionFinished();
    }

    // 스레드 로컬 컨텍스트에서 Realm, 행, 열 정보를 주입한다.
    @Override
    public final void realm$injectObjectContext() {
        // A proxy that already has state keeps it; only the first call reads the thread-local
        // context.
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (PlaceLocationHistoryColumnInfo) context.columnInfo;
        proxyState = new ProxyState<PlaceLocationHistory>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @Override
    public final AdsModule getAdmobModule() {
        proxyState.realm.checkIfValid();
        // An empty link returns null; otherwise the linked AdsModule is fetched by row index from
        // this proxy's Realm.
        if (proxyState.row.isNullLink(columnInfo.admobModuleIndex)) {
            return null;
        }
        return proxyState.realm.get(AdsModule.class, proxyState.row.getLink(columnInfo.admobModuleIndex), Collections.emptyList());
    }

    @Override
    public final void setAdmobModule(AdsModule value) {
        // Under construction a value is dropped when acceptDefaultValue is false; on both paths
        // null clears the link with nullifyLink, and a non-null value is checked before its row
        // index is stored.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // On this path a field named in proxyState.excludeFields is left unchanged.
            if (proxyState.excludeFields.contains("admobModule")) {
                return;
            }
            // An unmanaged value is first passed through the Realm in c, which must be a Realm,
            // because the link needs its row index.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }

            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.admobModuleIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.admobModuleIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
        } else {
            // Outside construction no copyToRealm happens, so value must already be a
            // RealmObjectProxy for the cast below.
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
        return schemaInfo;
    }

    public static PlaceLocationHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlaceLocationHistoryColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed PlaceLocationHistory for newObject. A proxy of a Realm on another thread
     * throws IllegalArgumentException, and one of a Realm at the same path comes back as is.
     * Otherwise a copy already in cache is reused; failing that, a new row is created and its
     * admobModule link copied.
     */
    public static PlaceLocationHistory copyOrUpdate(Realm realm, PlaceLocationHistory newObject, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (PlaceLocationHistory) obj;
        }
        if ((obj = cache.get(newObject)) != null) {
            return (PlaceLocationHistory) obj;
        }
        PlaceLocationHistory realmObject = realm.createObjectInternal(PlaceLocationHistory.class, false, Collections.emptyList());
        // Recorded before the link is followed, so a later cache lookup of newObject in the same
        // operation returns this row; the casts below need both objects to implement
        // AdmobModuleAccessor.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        AdmobModuleAccessor realmObjectSource = (AdmobModuleAccessor) newObject;
        AdmobModuleAccessor realmObjectCopy = (AdmobModuleAccessor) realmObject;

        // A null link stays empty, an AdsModule already copied with this cache is reused, and any
        // other goes to AdsModuleProxy.copyOrUpdate, which records its copy, so two histories
        // sharing one unmanaged AdsModule end up linked to one new row.
        AdsModule admobModuleObj = realmObjectSource.getAdmobModule();
        if (admobModuleObj == null) {
            realmObjectCopy.setAdmobModule(null);
        } else {
            AdsModule cacheAdsModule = (AdsModule) cache.get(admobModuleObj);
            if (cacheAdsModule != null) {
                realmObjectCopy.setAdmobModule(cacheAdsModule);
            } else {
                realmObjectCopy.setAdmobModule(AdsModuleProxy.copyOrUpdate(realm, admobModuleObj, cache));
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged PlaceLocationHistory, or returns null when realmObject is null or
     * currentDepth exceeds maxDepth. Cache entries at the same or a smaller depth are returned as
     * they are; an entry reached now at a smaller depth is reused, gets the lower minDepth and has
     * its link copied again.
     */
    public static PlaceLocationHistory createDetachedCopy(PlaceLocationHistory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PlaceLocationHistory standaloneObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (PlaceLocationHistory) cachedObject.object;
            }
            standaloneObject = (PlaceLocationHistory) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new PlaceLocationHistory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        AdmobModuleAccessor standaloneObjectInterface = (AdmobModuleAccessor) standaloneObject;
        AdmobModuleAccessor realmObjectInterface = (AdmobModuleAccessor) realmObject;

        // The AdsModule is copied one level deeper: with currentDepth 1 and maxDepth 1,
        // AdsModuleProxy.createDetachedCopy sees 2 > 1 and returns null, so the copy's admobModule
        // is set to null.
        standaloneObjectInterface.setAdmobModule(AdsModuleProxy.createDetachedCopy(realmObjectInterface.getAdmobModule(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    // 이 프록시의 상태(Realm, 행)를 반환한다.
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes Realm path, table name and row index, matching what equals compares; a null path or
     * name adds 0.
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
     * Equal only to another PlaceLocationHistoryProxy on the same row index of the same table name
     * and Realm path.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlaceLocationHistoryProxy aPlaceLocationHistory = (PlaceLocationHistoryProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = aPlaceLocationHistory.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aPlaceLocationHistory.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return proxyState.row.getIndex() == aPlaceLocationHistory.proxyState.row.getIndex();
    }

    /**
     * Holds the admobModule link-column index, resolved by name from the PlaceLocationHistory
     * schema.
     */
    public static final class PlaceLocationHistoryColumnInfo extends ColumnInfo {
        long admobModuleIndex;

        PlaceLocationHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PlaceLocationHistory");
            this.admobModuleIndex = this.addColumnDetails("admobModule", "admobModule", objectSchemaInfo);
        }

        // 열 인덱스를 src 에서 dst 로 복사한다.
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be PlaceLocationHistoryColumnInfo, or the casts throw
            // ClassCastException.
            PlaceLocationHistoryColumnInfo srcInfo = (PlaceLocationHistoryColumnInfo) src;
            PlaceLocationHistoryColumnInfo dstInfo = (PlaceLocationHistoryColumnInfo) dst;
            dstInfo.admobModuleIndex = srcInfo.admobModuleIndex;
        }
    }
}
