/*
 * Binds the stored LocalLocation record to Java accessors. LocalLocationColumnInfo resolves a
 * column index for each field from the schema, and each getter or setter reads or writes the bound
 * row at that index after checking that the realm is still valid. A proxy gets its realm, row and
 * column info from the shared object context through realm$injectObjectContext, which must run
 * before the constructor body ends construction mode. copyOrUpdate turns any LocalLocation into a
 * managed one, either by overwriting the row with a matching id or by creating a new row, while
 * createDetachedCopy copies a managed object's fields into a plain LocalLocation. equals and
 * hashCode identify a proxy by realm path, table name and row index.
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
 * Realm proxy that reads and writes a stored LocalLocation row.
 */
public final class LocalLocationRealmProxy extends LocalLocation
    implements RealmObjectProxy, LocalLocationRealmProxyInterface {

    /**
     * Holds the table column index for each of the nine persisted fields, looked up by name in the
     * LocalLocation object schema; every getter and setter reaches the row only through these
     * indexes.
     */
    public static final class LocalLocationColumnInfo extends ColumnInfo {
        long idIndex;
        long latitudeIndex;
        long longitudeIndex;
        long accuracyIndex;
        long speedIndex;
        long dateIndex;
        long providerDateIndex;
        long locationTypeIndex;
        long addressIndex;

        LocalLocationColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for nine column entries, matching the nine addColumnDetails calls
            // below and the nine properties declared in createExpectedObjectSchemaInfo, so adding
            // a field means changing all three.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LocalLocation");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.latitudeIndex = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.longitudeIndex = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.accuracyIndex = addColumnDetails("accuracy", "accuracy", objectSchemaInfo);
            this.speedIndex = addColumnDetails("speed", "speed", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.providerDateIndex = addColumnDetails("providerDate", "providerDate", objectSchemaInfo);
            this.locationTypeIndex = addColumnDetails("locationType", "locationType", objectSchemaInfo);
            this.addressIndex = addColumnDetails("address", "address", objectSchemaInfo);
        }

        /**
         * Copies all nine indexes from src into dst; both arguments must be
         * LocalLocationColumnInfo or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final LocalLocationColumnInfo srcInfo = (LocalLocationColumnInfo) src;
            final LocalLocationColumnInfo dstInfo = (LocalLocationColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.latitudeIndex = srcInfo.latitudeIndex;
            dstInfo.longitudeIndex = srcInfo.longitudeIndex;
            dstInfo.accuracyIndex = srcInfo.accuracyIndex;
            dstInfo.speedIndex = srcInfo.speedIndex;
            dstInfo.dateIndex = srcInfo.dateIndex;
            dstInfo.providerDateIndex = srcInfo.providerDateIndex;
            dstInfo.locationTypeIndex = srcInfo.locationTypeIndex;
            dstInfo.addressIndex = srcInfo.addressIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this single instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so a proxy must be bound before any field is touched.
     */
    private LocalLocationColumnInfo columnInfo;
    private ProxyState<LocalLocation> proxyState;

    public LocalLocationRealmProxy() {
        // Expects proxyState to be set already from the object context; after this line setters
        // leave construction mode and write straight to the row instead of treating values as
        // defaults.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and excluded fields from the object
     * context into a fresh ProxyState, and the early return makes repeated calls keep the first
     * binding. In copyOrUpdate the context is filled by context.set just before new
     * LocalLocationRealmProxy() and cleared right after, so injection has to happen inside that
     * window.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LocalLocationColumnInfo) context.columnInfo;

        this.proxyState = new ProxyState<LocalLocation>(this);
        this.proxyState.realm = context.realm;
        this.proxyState.row = context.row;
        // acceptDefaultValue decides whether setters called during construction store their value
        // as a default or ignore it; copyOrUpdate passes false.
        this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
        this.proxyState.excludeFields = context.excludedFields;
    }

    @SuppressWarnings("cast")
    @Override
    public final String getId() {
        // checkIfValid runs before each read, so a proxy whose realm can no longer be used throws
        // instead of reading the row; every getter keeps this order.
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.idIndex);
    }

    @Override
    public final void setId(String value) {
        // The primary key is fixed when the row is created, so during construction the value is
        // discarded, and afterwards any call throws once the validity check passes, even when the
        // value equals the current id.
        if (this.proxyState.underConstruction) {
        } else {
            this.proxyState.realm.checkIfValid();

            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final double getLatitude() {
        this.proxyState.realm.checkIfValid();
        return (double) this.proxyState.row.getDouble(this.columnInfo.latitudeIndex);
    }

    @Override
    public final void setLatitude(double value) {
        // There are three paths. Under construction with acceptDefaultValue false, the value is
        // dropped. Under construction with it true, the value goes through the Table with the
        // trailing true flag, which marks it as a default. Once constructed, the realm is checked
        // and the row is updated directly. The other numeric setters follow the same pattern.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            // Writes through the table by row index because this branch runs before construction
            // is marked finished.
            row.getTable().setDouble(this.columnInfo.latitudeIndex, row.getIndex(), value, true);

        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setDouble(this.columnInfo.latitudeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final double getLongitude() {
        this.proxyState.realm.checkIfValid();
        return (double) this.proxyState.row.getDouble(this.columnInfo.longitudeIndex);
    }

    @Override
    public final void setLongitude(double value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setDouble(this.columnInfo.longitudeIndex, row.getIndex(), value, true);

        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setDouble(this.columnInfo.longitudeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final float getAccuracy() {
        this.proxyState.realm.checkIfValid();
        return (float) this.proxyState.row.getFloat(this.columnInfo.accuracyIndex);
    }

    @Override
    public final void setAccuracy(float value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            Table table = row.getTable();
            long columnIndex = this.columnInfo.accuracyIndex;
            long rowIndex = row.getIndex();
            table.setFloat(columnIndex, rowIndex, value, true);

        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setFloat(this.columnInfo.accuracyIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final int getSpeed() {
        this.proxyState.realm.checkIfValid();
        // Integers are stored as long and narrowed to int here, which keeps only the low 32 bits;
        // a stored value of 4294967299 (2^32 + 3) reads back as 3.
        return (int) this.proxyState.row.getLong(this.columnInfo.speedIndex);
    }

    @Override
    public final void setSpeed(int value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            // Widening the int to long is lossless, so any int stored here reads back unchanged
            // through getSpeed.
            row.getTable().setLong(this.columnInfo.speedIndex, row.getIndex(), (long) value, true);

        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.speedIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final long getDate() {
        this.proxyState.realm.checkIfValid();
        return (long) this.proxyState.row.getLong(this.columnInfo.dateIndex);
    }

    @Override
    public final void setDate(long value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.dateIndex, row.getIndex(), value, true);

        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.dateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final long getProviderDate() {
        this.proxyState.realm.checkIfValid();
        return (long) this.proxyState.row.getLong(this.columnInfo.providerDateIndex);
    }

    @Override
    public final void setProviderDate(long value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.providerDateIndex, row.getIndex(), value, true);

        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.providerDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final int getLocationType() {
        this.proxyState.realm.checkIfValid();
        // Same narrowing from the stored long as getSpeed: only the low 32 bits survive.
        return (int) this.proxyState.row.getLong(this.columnInfo.locationTypeIndex);
    }

    @Override
    public final void setLocationType(int value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.locationTypeIndex, row.getIndex(), (long) value, true);

        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.locationTypeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final String getAddress() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.addressIndex);
    }

    @Override
    public final void setAddress(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            // address is declared optional in the schema, so null is written as a real null cell
            // in both paths rather than being rejected.
            if (value == null) {
                row.getTable().setNull(this.columnInfo.addressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.addressIndex, row.getIndex(), value, true);

        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.addressIndex);
                return;
            }
            this.proxyState.row.setString(this.columnInfo.addressIndex, value);
        }
    }

    /**
     * Describes the table the proxy expects, with nine persisted properties and no computed ones,
     * each added with flags for primary key, indexed and required. id is a nullable, indexed
     * primary key, address is optional, and every numeric field is required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LocalLocation", 9, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("accuracy", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("speed", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("date", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("providerDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("locationType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("address", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new info object from the given schema on each call; nothing is cached here.
     */
    public static LocalLocationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LocalLocationColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed LocalLocation for object and uses cache to map each source to its managed
     * result within one copy operation. An object already managed by a realm on the same thread
     * with the same path comes back unchanged, and one from another thread throws
     * IllegalArgumentException.
     */
    public static LocalLocation copyOrUpdate(Realm realm, LocalLocation object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().realm;
                // Thread ids are compared before paths, so a cross-thread object throws even when
                // it belongs to the same realm file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a different realm file on the same thread falls through
                // and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // A source already copied earlier in this operation returns its earlier managed result
        // without touching the table.
        RealmObjectProxy realmModel = cache.get(object);
        if (realmModel != null) {
            return (LocalLocation)realmModel;
        }
        LocalLocation realmObject = null;
        boolean canUpdate = update;
        // With update true, the row is looked up by primary key: a null id matches the first null
        // id cell, and any other id matches the first equal string. For example, id a found at row
        // 5 binds a proxy to row 5, while no match turns canUpdate off and a new row is created
        // below.
        if (canUpdate) {
            Table table = realm.getTable(LocalLocation.class);
            long pkColumnIndex = ((LocalLocationColumnInfo)realm.schema.getColumnInfo(LocalLocation.class)).idIndex;
            String value = ((LocalLocationRealmProxyInterface) object).getId();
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
                    // context.set passes acceptDefaultValue false and no excluded fields, and the
                    // finally clears the context even if construction throws, so no stale row is
                    // left for the next proxy built from the context.
                    context.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(LocalLocation.class), false, Collections.<String> emptyList());
                    realmObject = new LocalLocationRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            }
        }
        if (canUpdate) {
            // Existing row with the same primary key: overwrite its other fields
            LocalLocationRealmProxyInterface realmObjectTarget = (LocalLocationRealmProxyInterface) realmObject;
            LocalLocationRealmProxyInterface realmObjectSource = (LocalLocationRealmProxyInterface) object;
            // The constructor has already finished, so these setters run in normal mode, checking
            // validity and writing each non-key field straight to the row; id is left as found.
            realmObjectTarget.setLatitude(realmObjectSource.getLatitude());
            realmObjectTarget.setLongitude(realmObjectSource.getLongitude());
            realmObjectTarget.setAccuracy(realmObjectSource.getAccuracy());
            realmObjectTarget.setSpeed(realmObjectSource.getSpeed());
            realmObjectTarget.setDate(realmObjectSource.getDate());
            realmObjectTarget.setProviderDate(realmObjectSource.getProviderDate());
            realmObjectTarget.setLocationType(realmObjectSource.getLocationType());
            realmObjectTarget.setAddress(realmObjectSource.getAddress());
            return realmObject;
        }

        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            return (LocalLocation) cachedCopy;
        }

        LocalLocationRealmProxyInterface realmObjectSourceProxy = (LocalLocationRealmProxyInterface) object;

        // The primary key goes in at creation because setId on a proxy never stores a value.
        LocalLocation realmObjectCopy =
                realm.createObjectInternal(LocalLocation.class, realmObjectSourceProxy.getId(), false, Collections.<String>emptyList());
        // Caching before the fields are filled means any later lookup of the same source in this
        // operation returns this copy.
        cache.put(object, (RealmObjectProxy) realmObjectCopy);

        LocalLocationRealmProxyInterface realmObjectCopyProxy = (LocalLocationRealmProxyInterface) realmObjectCopy;

        realmObjectCopyProxy.setLatitude(realmObjectSourceProxy.getLatitude());
        realmObjectCopyProxy.setLongitude(realmObjectSourceProxy.getLongitude());
        realmObjectCopyProxy.setAccuracy(realmObjectSourceProxy.getAccuracy());
        realmObjectCopyProxy.setSpeed(realmObjectSourceProxy.getSpeed());
        realmObjectCopyProxy.setDate(realmObjectSourceProxy.getDate());
        realmObjectCopyProxy.setProviderDate(realmObjectSourceProxy.getProviderDate());
        realmObjectCopyProxy.setLocationType(realmObjectSourceProxy.getLocationType());
        realmObjectCopyProxy.setAddress(realmObjectSourceProxy.getAddress());

        return realmObjectCopy;
    }

    /**
     * Produces an unmanaged LocalLocation holding the row's values, or null for a null object or a
     * negative depth. An existing cache entry with minDepth 0 or less is returned as is, and one
     * with a positive minDepth is reused, reset to 0 and refilled. New entries are recorded at
     * depth 0 whatever currentDepth is.
     */
    public static LocalLocation createDetachedCopy(LocalLocation realmObject, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth < 0 || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LocalLocation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LocalLocation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            if (cachedObject.minDepth <= 0) {
                return (LocalLocation) cachedObject.object;
            } else {
                unmanagedObject = (LocalLocation) cachedObject.object;
                cachedObject.minDepth = 0;
            }
        }
        LocalLocationRealmProxyInterface unmanagedCopy = (LocalLocationRealmProxyInterface) unmanagedObject;
        LocalLocationRealmProxyInterface realmSource = (LocalLocationRealmProxyInterface) realmObject;
        // Unlike copyOrUpdate, this copies id as well as the other eight fields, reading each one
        // through the managed getters.
        unmanagedCopy.setId(realmSource.getId());
        unmanagedCopy.setLatitude(realmSource.getLatitude());
        unmanagedCopy.setLongitude(realmSource.getLongitude());
        unmanagedCopy.setAccuracy(realmSource.getAccuracy());
        unmanagedCopy.setSpeed(realmSource.getSpeed());
        unmanagedCopy.setDate(realmSource.getDate());
        unmanagedCopy.setProviderDate(realmSource.getProviderDate());
        unmanagedCopy.setLocationType(realmSource.getLocationType());
        unmanagedCopy.setAddress(realmSource.getAddress());

        return unmanagedObject;
    }

    /**
     * copyOrUpdate reads this on a source object to find the realm it belongs to; it is null
     * before injection.
     */
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the 17/31 scheme, so equal proxies hash
     * alike. The long index is folded by xoring its high and low halves: index 5 contributes 5,
     * and index 4294967296 contributes 1. It works only on a bound proxy, since it dereferences
     * realm and row.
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
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in the same realm path; field values are not compared, so two rows holding
     * identical data are unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;

        LocalLocationRealmProxy aLocalLocation = (LocalLocationRealmProxy)obj;

        String path = this.proxyState.realm.getPath();
        String otherPath = aLocalLocation.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = aLocalLocation.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.row.getIndex() != aLocalLocation.proxyState.row.getIndex()) return false;

        return true;
    }
}
