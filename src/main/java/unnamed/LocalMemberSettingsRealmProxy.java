/*
 * Maps the stored LocalMemberSettings record, a string id plus four int fields, onto Java
 * accessors that read and write a bound table row through column indexes resolved by
 * LocalMemberSettingsColumnInfo. realm$injectObjectContext takes realm, row and column info from
 * the object context before the constructor ends construction mode; after that, setters write
 * directly and setId rejects any change. copyOrUpdate brings a LocalMemberSettings into a realm by
 * overwriting the row whose id matches or by creating a new one, and createDetachedCopy builds a
 * plain copy from a managed one. Identity for equals and hashCode is the realm path, table name
 * and row index.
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
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

/**
 * Realm proxy that reads and writes a stored LocalMemberSettings row.
 */
public final class LocalMemberSettingsRealmProxy extends LocalMemberSettings
    implements RealmObjectProxy, LocalMemberSettingsRealmProxyInterface {

    /**
     * One column index per persisted field, found by name in the LocalMemberSettings schema; every
     * accessor reaches the row through these.
     */
    public static final class LocalMemberSettingsColumnInfo extends ColumnInfo {
        long idIndex;
        long circleIdIndex;
        long userIdIndex;
        long batteryAlertIndex;
        long speedLimitIndex;

        LocalMemberSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity five equals the five addColumnDetails calls and the five properties in
            // createExpectedObjectSchemaInfo.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LocalMemberSettings");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.circleIdIndex = addColumnDetails("circleId", "circleId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.batteryAlertIndex = addColumnDetails("batteryAlert", "batteryAlert", objectSchemaInfo);
            this.speedLimitIndex = addColumnDetails("speedLimit", "speedLimit", objectSchemaInfo);
        }

        /**
         * Transfers all five indexes from src to dst; both must be of this class or the casts
         * fail.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final LocalMemberSettingsColumnInfo srcInfo = (LocalMemberSettingsColumnInfo) src;
            final LocalMemberSettingsColumnInfo dstInfo = (LocalMemberSettingsColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.circleIdIndex = srcInfo.circleIdIndex;
            dstInfo.userIdIndex = srcInfo.userIdIndex;
            dstInfo.batteryAlertIndex = srcInfo.batteryAlertIndex;
            dstInfo.speedLimitIndex = srcInfo.speedLimitIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private LocalMemberSettingsColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext binds the proxy; the constructor and every accessor
     * depend on it.
     */
    private ProxyState<LocalMemberSettings> proxyState;

    public LocalMemberSettingsRealmProxy() {
        // Ends construction mode: from here on, setters check validity and write the row, and
        // setId throws.
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early when the proxy is already bound; otherwise it copies the context's realm, row,
     * column info, default flag and excluded fields. copyOrUpdate fills the context right before
     * constructing a proxy and clears it right after.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LocalMemberSettingsColumnInfo) context.columnInfo;

        this.proxyState = new ProxyState<LocalMemberSettings>(this);
        this.proxyState.realm = context.realm;
        this.proxyState.row = context.row;
        this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
        this.proxyState.excludeFields = context.excludedFields;
    }

    @SuppressWarnings("cast")
    @Override
    public final String getId() {
        // Reads fail fast through checkIfValid when the realm can no longer be used.
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.idIndex);
    }

    @Override
    public final void setId(String value) {
        // During construction the id is ignored because the primary key was fixed when the row was
        // made; afterwards every call throws once the realm check passes.
        if (this.proxyState.underConstruction) {
        } else {
            this.proxyState.realm.checkIfValid();

            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final int getCircleId() {
        this.proxyState.realm.checkIfValid();
        // The column holds a long, and narrowing keeps the low 32 bits, so a stored 4294967306
        // reads back as 10.
        return (int) this.proxyState.row.getLong(this.columnInfo.circleIdIndex);
    }

    @Override
    public final void setCircleId(int value) {
        // Under construction, the value is either dropped (acceptDefaultValue false) or stored
        // through the table with the default flag set; after construction, the row is written
        // directly. The other int setters below share this logic.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.circleIdIndex, row.getIndex(), (long) value, true);

        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.circleIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final int getUserId() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.userIdIndex);
    }

    @Override
    public final void setUserId(int value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.userIdIndex, row.getIndex(), (long) value, true);

        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.userIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final int getBatteryAlert() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.batteryAlertIndex);
    }

    @Override
    public final void setBatteryAlert(int value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.batteryAlertIndex, row.getIndex(), (long) value, true);

        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.batteryAlertIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final int getSpeedLimit() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.speedLimitIndex);
    }

    @Override
    public final void setSpeedLimit(int value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.speedLimitIndex, row.getIndex(), (long) value, true);

        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.speedLimitIndex, value);
        }
    }

    /**
     * Five persisted properties, none computed. id is the nullable, indexed primary key, circleId
     * is the only other indexed column, and all four ints are required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LocalMemberSettings", 5, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("circleId", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("batteryAlert", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("speedLimit", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a new info object on each call, resolved against the given schema.
     */
    public static LocalMemberSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LocalMemberSettingsColumnInfo(schemaInfo);
    }

    /**
     * Yields a managed LocalMemberSettings for object. Managed sources on another thread throw
     * IllegalArgumentException, those in the same realm path are returned unchanged, and cache
     * hits return the result already produced for that source in this operation.
     */
    public static LocalMemberSettings copyOrUpdate(Realm realm, LocalMemberSettings object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy realmModel = cache.get(object);
        if (realmModel != null) {
            return (LocalMemberSettings)realmModel;
        }
        LocalMemberSettings realmObject = null;
        boolean canUpdate = update;
        // Looks the row up by id: null finds the first null key, and any other string finds the
        // first equal key. If found, for example id x at row 2, a proxy is bound to row 2 and its
        // four int fields are overwritten; if not found, a fresh row is created instead.
        if (canUpdate) {
            Table table = realm.getTable(LocalMemberSettings.class);
            long pkColumnIndex = ((LocalMemberSettingsColumnInfo)realm.schema.getColumnInfo(LocalMemberSettings.class)).idIndex;
            String value = ((LocalMemberSettingsRealmProxyInterface) object).getId();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The finally clears the object context even on failure, so later proxy
                    // construction does not pick up this row.
                    context.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(LocalMemberSettings.class), false, Collections.<String> emptyList());
                    realmObject = new LocalMemberSettingsRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            }
        }
        if (canUpdate) {
            // Existing row with the same primary key: overwrite its other fields
            LocalMemberSettingsRealmProxyInterface realmObjectTarget = (LocalMemberSettingsRealmProxyInterface) realmObject;
            LocalMemberSettingsRealmProxyInterface realmObjectSource = (LocalMemberSettingsRealmProxyInterface) object;
            // These are normal-mode setters: each one checks the realm and writes the row, and the
            // id stays as found.
            realmObjectTarget.setCircleId(realmObjectSource.getCircleId());
            realmObjectTarget.setUserId(realmObjectSource.getUserId());
            realmObjectTarget.setBatteryAlert(realmObjectSource.getBatteryAlert());
            realmObjectTarget.setSpeedLimit(realmObjectSource.getSpeedLimit());
            return realmObject;
        }

        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            return (LocalMemberSettings) cachedCopy;
        }

        LocalMemberSettingsRealmProxyInterface realmObjectSourceProxy = (LocalMemberSettingsRealmProxyInterface) object;

        // The id must go in here, since the proxy's setId never stores a value.
        LocalMemberSettings realmObjectCopy =
                realm.createObjectInternal(LocalMemberSettings.class, realmObjectSourceProxy.getId(), false, Collections.<String>emptyList());
        // Cached before the fields are filled, so the same source maps to this one copy for the
        // rest of the operation.
        cache.put(object, (RealmObjectProxy) realmObjectCopy);

        LocalMemberSettingsRealmProxyInterface realmObjectCopyProxy = (LocalMemberSettingsRealmProxyInterface) realmObjectCopy;

        realmObjectCopyProxy.setCircleId(realmObjectSourceProxy.getCircleId());
        realmObjectCopyProxy.setUserId(realmObjectSourceProxy.getUserId());
        realmObjectCopyProxy.setBatteryAlert(realmObjectSourceProxy.getBatteryAlert());
        realmObjectCopyProxy.setSpeedLimit(realmObjectSourceProxy.getSpeedLimit());

        return realmObjectCopy;
    }

    /**
     * Returns null for a null object or a negative depth. An existing cache entry with minDepth at
     * most 0 is returned without refilling, and one with a positive minDepth is reused, set to 0
     * and refilled; otherwise a new LocalMemberSettings is cached at depth 0. All five fields, id
     * included, are copied from the managed source.
     */
    public static LocalMemberSettings createDetachedCopy(LocalMemberSettings realmObject, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth < 0 || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LocalMemberSettings unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LocalMemberSettings();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            if (cachedObject.minDepth <= 0) {
                return (LocalMemberSettings) cachedObject.object;
            } else {
                unmanagedObject = (LocalMemberSettings) cachedObject.object;
                cachedObject.minDepth = 0;
            }
        }
        LocalMemberSettingsRealmProxyInterface unmanagedCopy = (LocalMemberSettingsRealmProxyInterface) unmanagedObject;
        LocalMemberSettingsRealmProxyInterface realmSource = (LocalMemberSettingsRealmProxyInterface) realmObject;
        unmanagedCopy.setId(realmSource.getId());
        unmanagedCopy.setCircleId(realmSource.getCircleId());
        unmanagedCopy.setUserId(realmSource.getUserId());
        unmanagedCopy.setBatteryAlert(realmSource.getBatteryAlert());
        unmanagedCopy.setSpeedLimit(realmSource.getSpeedLimit());

        return unmanagedObject;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        // Null until injection; copyOrUpdate uses it on the source object to find its realm.
        return proxyState;
    }

    /**
     * A 17/31 combination of path, table name and folded row index, which matches equals. Row 3
     * adds 3, and row 4294967297 adds 0 because both of its 32-bit halves are 1 and cancel under
     * xor.
     */
    @Override
    public final int hashCode() {
        String realmName = this.proxyState.realm.getPath();
        String tableName = this.proxyState.row.getTable().getName();
        long rowIndex = this.proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality is row identity: the same proxy class, realm path, table name and row index. Field
     * values are never compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;

        LocalMemberSettingsRealmProxy aLocalMemberSettings = (LocalMemberSettingsRealmProxy)obj;

        String path = this.proxyState.realm.getPath();
        String otherPath = aLocalMemberSettings.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = aLocalMemberSettings.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.row.getIndex() != aLocalMemberSettings.proxyState.row.getIndex()) return false;

        return true;
    }
}
