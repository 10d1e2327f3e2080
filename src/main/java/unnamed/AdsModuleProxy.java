/*
 * Backs a managed AdsModule with one Realm row. An int priority and three nullable strings are
 * read and written through the Row held in proxyState, at column indices kept in
 * AdsModuleColumnInfo. realm$injectObjectContext must fill proxyState and columnInfo from the
 * thread-local object context before any accessor runs, since every getter and setter dereferences
 * both. copyOrUpdate turns an AdsModule into a managed row, and createDetachedCopy builds an
 * unmanaged copy of one. equals and hashCode identify an instance by Realm path, table name and
 * row index, never by its values.
 */
package unnamed;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.Map;

/**
 * <i>AdsModule</i> 의 RealmProxy를 관리하는 클래스
 */
public final class AdsModuleProxy extends AdsModule implements AdsModuleInterface, RealmObjectProxy {
    /**
     * 스키마(테이블 및 열)의 인덱스 정보
     */
    private AdsModuleColumnInfo columnInfo;

    /**
     * 각 행의 내용과 내용이 선언된 영역이 유효한지의 여부를 참조한다.
     */
    private ProxyState<AdsModule> proxyState;

    /**
     * <i>AdsModule</i> DB의 정보를 담는 변수
     */
    private static final OsObjectSchemaInfo schemaInfo;

    static {
        // The 4 equals the number of properties added below; the builder runs once, in this static
        // initializer, and getExpectedObjectSchemaInfo hands out the result.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AdsModule", 4, 0);
        // priority is the only property whose last flag is true, fitting its primitive int; the
        // three string properties pass false there, and their setters store null with setNull
        // instead of setString.
        builder.addPersistedProperty("priority", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("additionalKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("adsPlaceRefreshType", RealmFieldType.STRING, false, false, false);
        schemaInfo = builder.build();
    }

    /**
     * proxyState must already be non-null when this body runs; realm$injectObjectContext is the
     * only shown code that assigns it.
     */
    public AdsModuleProxy() {
        proxyState.setConstructionFinished();
    }

    // 스레드 로컬 컨텍스트에서 Realm, 행, 열 정보를 주입한다.
    @Override
    public final void realm$injectObjectContext() {
        // Once injected, the state is kept: a second call returns here without reading the context
        // again.
        if (proxyState != null) {
            return;
        }
        // The context comes from a thread-local, so this must run on the thread that prepared it,
        // and its columnInfo must be an AdsModuleColumnInfo or the cast below throws
        // ClassCastException.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (AdsModuleColumnInfo) context.columnInfo;
        proxyState = new ProxyState<AdsModule>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    /**
     * checkIfValid runs before the read, so an invalid Realm fails instead of reading the row; the
     * long column is then narrowed to int, keeping the low 32 bits: a stored 4294967303 (2^32 + 7)
     * comes back as 7.
     */
    @Override
    public final int getPriority() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.priorityIndex);
    }

    @Override
    public final void setPriority(int value) {
        // There are two write paths. When proxyState.underConstruction is set, the value goes through the table
        // using this row's index, and if proxyState.acceptDefaultValue is clear it is dropped without error.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setLong(columnInfo.priorityIndex, row.getIndex(), value, true);
        } else {
            // Outside construction each write is preceded by checkIfValid, so a setter on an
            // invalid Realm throws before the row changes.
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.priorityIndex, value);
        }
    }

    @Override
    public final String getKey() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.keyIndex);
    }

    /**
     * On both paths a null value clears the column with setNull and any other string is stored
     * with setString; setAdditionalKey and setAdsPlaceRefreshType below follow the same scheme on
     * their own columns.
     */
    @Override
    public final void setKey(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.keyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.keyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.keyIndex);
            } else {
                proxyState.row.setString(columnInfo.keyIndex, value);
            }
        }
    }

    @Override
    public final String getAdditionalKey() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.additionalKeyIndex);
    }

    @Override
    public final void setAdditionalKey(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.additionalKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.additionalKeyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.additionalKeyIndex);
            } else {
                proxyState.row.setString(columnInfo.additionalKeyIndex, value);
            }
        }
    }

    @Override
    public final String getAdsPlaceRefreshType() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.adsPlaceRefreshTypeIndex);
    }

    @Override
    public final void setAdsPlaceRefreshType(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.adsPlaceRefreshTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adsPlaceRefreshTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.adsPlaceRefreshTypeIndex);
            } else {
                proxyState.row.setString(columnInfo.adsPlaceRefreshTypeIndex, value);
            }
        }
    }

    /**
     * Returns the schema built once in the static initializer; every caller gets that same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static AdsModuleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdsModuleColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed AdsModule holding newObject's values. A proxy attached to a Realm on
     * another thread is rejected with IllegalArgumentException, and one attached to a Realm at the
     * same path is returned unchanged; a proxy with no Realm is handled like an unmanaged object.
     * Otherwise a copy already recorded in cache for newObject is reused, and only then is a new
     * row created and filled through the AdsModuleInterface getters and setters.
     */
    public static AdsModule copyOrUpdate(Realm realm, AdsModule newObject, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (AdsModule) obj;
        }
        if ((obj = cache.get(newObject)) != null) {
            return (AdsModule) obj;
        }

        AdsModule realmObject = realm.createObjectInternal(AdsModule.class, false, Collections.emptyList());
        // The new row is recorded before its values are filled, so any later lookup of newObject
        // in this cache during the same copy returns this row instead of creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        AdsModuleInterface realmObjectSource = (AdsModuleInterface) newObject;
        AdsModuleInterface realmObjectCopy = (AdsModuleInterface) realmObject;

        realmObjectCopy.setPriority(realmObjectSource.getPriority());
        realmObjectCopy.setKey(realmObjectSource.getKey());
        realmObjectCopy.setAdditionalKey(realmObjectSource.getAdditionalKey());
        realmObjectCopy.setAdsPlaceRefreshType(realmObjectSource.getAdsPlaceRefreshType());

        return realmObject;
    }

    /**
     * Builds an unmanaged AdsModule with realmObject's current values, or returns null when
     * realmObject is null or currentDepth exceeds maxDepth. cache maps each source to its copy and
     * the smallest depth it was copied at. A source met again at the same or a greater depth
     * returns the earlier copy untouched, while one met at a smaller depth reuses that copy,
     * lowers minDepth and copies its values again. Example: met first at depth 2 with maxDepth 2,
     * then at depth 1, the second call refills the same object and sets minDepth to 1.
     */
    public static AdsModule createDetachedCopy(AdsModule realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AdsModule standaloneObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (AdsModule) cachedObject.object;
            }
            standaloneObject = (AdsModule) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new AdsModule();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        AdsModuleInterface standaloneObjectInterface = (AdsModuleInterface) standaloneObject;
        AdsModuleInterface realmObjectInterface = (AdsModuleInterface) realmObject;

        // AdsModule has no links, so all four values are copied whatever the depth; currentDepth
        // only decides the null return and the cache reuse above.
        standaloneObjectInterface.setPriority(realmObjectInterface.getPriority());
        standaloneObjectInterface.setKey(realmObjectInterface.getKey());
        standaloneObjectInterface.setAdditionalKey(realmObjectInterface.getAdditionalKey());
        standaloneObjectInterface.setAdsPlaceRefreshType(realmObjectInterface.getAdsPlaceRefreshType());

        return standaloneObject;
    }

    @Override
    public final String toString() {
        // When RealmObject.isValid(this) is false this returns a fixed text without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For priority 3 and all strings null the result is AdsModule =
        // proxy[{priority:3},{key:null},{additionalKey:null},{adsPlaceRefreshType:null}]; a null
        // string is printed as the text null.
        StringBuilder stringBuilder = new StringBuilder("AdsModule = proxy[");
        stringBuilder.append("{priority:").append(getPriority());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(getKey() != null ? getKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{additionalKey:");
        stringBuilder.append(getAdditionalKey() != null ? getAdditionalKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adsPlaceRefreshType:");
        stringBuilder.append(getAdsPlaceRefreshType() != null ? getAdsPlaceRefreshType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // 이 프록시의 상태(Realm, 행)를 반환한다.
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. The index is folded by XOR of its high and low 32 bits before
     * narrowing: row 5 gives 5, while row 4294967297 (2^32 + 1) gives (2^32 + 1) ^ 1 = 2^32, which
     * narrows to 0. A null path or table name counts as 0.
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
     * Equal only to another AdsModuleProxy with the same Realm path, table name and row index; two
     * rows holding identical values are not equal. A null path or table name matches only another
     * null.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdsModuleProxy aAdsModule = (AdsModuleProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = aAdsModule.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aAdsModule.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return proxyState.row.getIndex() == aAdsModule.proxyState.row.getIndex();
    }

    /**
     * Holds the four column indices every accessor of the proxy uses, each resolved by property
     * name from the schema passed to the constructor.
     */
    public static final class AdsModuleColumnInfo extends ColumnInfo {
        long priorityIndex;
        long keyIndex;
        long additionalKeyIndex;
        long adsPlaceRefreshTypeIndex;

        AdsModuleColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AdsModule");
            this.priorityIndex = this.addColumnDetails("priority", "priority", objectSchemaInfo);
            this.keyIndex = this.addColumnDetails("key", "key", objectSchemaInfo);
            this.additionalKeyIndex = this.addColumnDetails("additionalKey", "additionalKey", objectSchemaInfo);
            this.adsPlaceRefreshTypeIndex = this.addColumnDetails("adsPlaceRefreshType", "adsPlaceRefreshType", objectSchemaInfo);
        }

        // 열 인덱스를 src 에서 dst 로 복사한다.
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be AdsModuleColumnInfo, or the casts throw ClassCastException;
            // only the four indices are copied.
            AdsModuleColumnInfo srcInfo = (AdsModuleColumnInfo) src;
            AdsModuleColumnInfo dstInfo = (AdsModuleColumnInfo) dst;
            dstInfo.priorityIndex = srcInfo.priorityIndex;
            dstInfo.keyIndex = srcInfo.keyIndex;
            dstInfo.additionalKeyIndex = srcInfo.additionalKeyIndex;
            dstInfo.adsPlaceRefreshTypeIndex = srcInfo.adsPlaceRefreshTypeIndex;
        }
    }
}
