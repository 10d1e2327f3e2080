/*
 * Binds a LocationAddressModel to one row of a Realm table, so its values live in the database
 * rather than in Java fields. The static block describes the eight expected columns,
 * LocationAddressModelColumnInfo resolves each one to a column index, and the getters and setters
 * read and write the bound row through proxyState. A proxy must be built only after a shared
 * object context holds the realm, row and column info, because realm$injectObjectContext copies
 * them from there; copyOrUpdate fills that context around the constructor and clears it
 * afterwards. copyOrUpdate turns any model instance into a managed one by updating the row with
 * the same id or inserting a new row, while createDetachedCopy goes the other way and fills a
 * plain LocationAddressModel. Equality and hashing depend only on realm path, table name and row
 * index.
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
 * Final subclass of LocationAddressModel whose state is the bound row; every getter calls
 * checkIfValid on the realm before it reads, so a realm that fails that check throws before the
 * row is touched.
 */
public final class LocationAddressModelProxy extends LocationAddressModel
    implements RealmObjectProxy, LocationAddressModelProxyInterface {

  /**
   * Maps each persisted field to its column index in the realm's actual schema; every accessor
   * reads its column position from here instead of hard-coding one.
   */
  public static final class LocationAddressModelColumnInfo extends ColumnInfo {
    long idIndex;
    long latitudeIndex;
    long longitudeIndex;
    long addressIndex;
    long dataIndex;
    long accuracyIndex;
    long isSuccessDefinedAddressIndex;
    long addressLocaleIndex;

    LocationAddressModelColumnInfo(OsSchemaInfo schemaInfo) {
      // Sized for the eight columns registered below, which match the eight properties in the
      // static schema.
      super(8);
      // Looks up the live schema by class name; each addColumnDetails call records the column
      // under the field name and returns its index.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LocationAddressModel");
      this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
      this.latitudeIndex = this.addColumnDetails("latitude", "latitude", objectSchemaInfo);
      this.longitudeIndex = this.addColumnDetails("longitude", "longitude", objectSchemaInfo);
      this.addressIndex = this.addColumnDetails("address", "address", objectSchemaInfo);
      this.dataIndex = this.addColumnDetails("data", "data", objectSchemaInfo);
      this.accuracyIndex = this.addColumnDetails("accuracy", "accuracy", objectSchemaInfo);
      this.isSuccessDefinedAddressIndex = this.addColumnDetails("isSuccessDefinedAddress", "isSuccessDefinedAddress", objectSchemaInfo);
      this.addressLocaleIndex = this.addColumnDetails("addressLocale", "addressLocale", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
      LocationAddressModelColumnInfo srcInfo = (LocationAddressModelColumnInfo) src;
      LocationAddressModelColumnInfo dstInfo = (LocationAddressModelColumnInfo) dst;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.latitudeIndex = srcInfo.latitudeIndex;
      dstInfo.longitudeIndex = srcInfo.longitudeIndex;
      dstInfo.addressIndex = srcInfo.addressIndex;
      dstInfo.dataIndex = srcInfo.dataIndex;
      dstInfo.accuracyIndex = srcInfo.accuracyIndex;
      dstInfo.isSuccessDefinedAddressIndex = srcInfo.isSuccessDefinedAddressIndex;
      dstInfo.addressLocaleIndex = srcInfo.addressLocaleIndex;
    }
  }

  /**
   * Schema this proxy expects the file to contain; built once in the static block and returned by
   * getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo;
  /**
   * Column indices for the realm that holds this proxy's row; assigned only in
   * realm$injectObjectContext.
   */
  private LocationAddressModelColumnInfo columnInfo;
  /**
   * Realm, row and construction flags for this instance; it stays null until
   * realm$injectObjectContext runs, and the constructor and every accessor dereference it.
   */
  private ProxyState<LocationAddressModel> proxyState;

  static {
    // Eight persisted properties and no computed ones; each call below passes name, type, then the
    // primary-key, indexed and required flags.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LocationAddressModel", 8, 0);
    // id is the indexed primary key but not required, so null is a legal key value; copyOrUpdate
    // then searches with findFirstNull.
    builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty("latitude", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("longitude", RealmFieldType.DOUBLE, false, false, true);
    // address and addressLocale are the nullable non-key fields, which is why only their setters
    // have a setNull branch.
    builder.addPersistedProperty("address", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("data", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("accuracy", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("isSuccessDefinedAddress", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("addressLocale", RealmFieldType.STRING, false, false, false);
    expectedObjectSchemaInfo = builder.build();
  }

  public LocationAddressModelProxy() {
    // proxyState must already be set by realm$injectObjectContext when this body runs. Ending
    // construction here makes every later setter call skip the default-value branch and write
    // through the checked row path.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Binds only once: a second call finds proxyState set and keeps the first binding.
    if (this.proxyState != null) {
      return;
    }
    // Takes the realm, row, column info and flags that the caller placed in the shared object
    // context just before construction, as copyOrUpdate does with objectContext.set.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (LocationAddressModelColumnInfo) context.columnInfo;
    this.proxyState = new ProxyState<>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    // Decides whether setter calls made during construction write anything; copyOrUpdate passes
    // false, so an existing row keeps its values until the explicit field copy.
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludedFields;
  }

  @Override
  public String getId() {
    // checkIfValid comes first in each getter, so an invalid realm throws instead of returning
    // stale or garbage data.
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.idIndex);
  }

  @Override
  public void setId(String value) {
    // Neither branch writes: the key is fixed when the row is created, which copyOrUpdate does by
    // passing getId() to createObjectInternal.
    if (proxyState.underConstruction) {
      // default value of the primary key is always ignored.
      return;
    }

    // This is the primary key and it has already been set
    proxyState.realm.checkIfValid();
    // The validity check runs first, so on an invalid realm the realm's own exception is thrown
    // instead of this one.
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public double getLatitude() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getDouble(columnInfo.latitudeIndex);
  }

  @Override
  public void setLatitude(double value) {
    // While proxyState.underConstruction is true, a false proxyState.acceptDefaultValue turns the setter into a silent no-op.
    // Otherwise the value goes to the table at this row's index.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      // The trailing true flags this write as a default value rather than an ordinary change.
      row.getTable().setDouble(columnInfo.latitudeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    // After construction the value is written through the row only once the realm passes the
    // validity check.
    proxyState.row.setDouble(columnInfo.latitudeIndex, value);
  }

  @Override
  public double getLongitude() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getDouble(columnInfo.longitudeIndex);
  }

  @Override
  public void setLongitude(double value) {
    // Same two-phase rule as setLatitude: ignored during construction unless defaults are
    // accepted, then a default-flagged table write; afterwards a checked row write.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      row.getTable().setDouble(columnInfo.longitudeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setDouble(columnInfo.longitudeIndex, value);
  }

  @Override
  public String getAddress() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.addressIndex);
  }

  @Override
  public void setAddress(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      // Nullable column: null becomes an explicit setNull, because setString is only called with a
      // non-null value.
      if (value == null) {
        row.getTable().setNull(columnInfo.addressIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.addressIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    // null clears the column on this path too, mirroring the construction branch.
    if (value == null) {
      proxyState.row.setNull(columnInfo.addressIndex);
      return;
    }
    proxyState.row.setString(columnInfo.addressIndex, value);
  }

  @Override
  public long getData() {
    proxyState.realm.checkIfValid();
    // Returned as the full 64-bit value, with no narrowing, unlike accuracy.
    return proxyState.row.getLong(columnInfo.dataIndex);
  }

  @Override
  public void setData(long value) {
    // Same construction rule as the other setters; the long goes to the table unchanged.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      row.getTable().setLong(columnInfo.dataIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.dataIndex, value);
  }

  @Override
  public int getAccuracy() {
    proxyState.realm.checkIfValid();
    // Stored as a 64-bit integer and narrowed to int; setAccuracy only writes ints, but a stored
    // 4294967297 would come back as 1.
    return (int) proxyState.row.getLong(columnInfo.accuracyIndex);
  }

  @Override
  public void setAccuracy(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      // The int widens to long for storage, so every value written here reads back unchanged
      // through getAccuracy.
      row.getTable().setLong(columnInfo.accuracyIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.accuracyIndex, value);
  }

  @Override
  public boolean isSuccessDefinedAddress() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getBoolean(columnInfo.isSuccessDefinedAddressIndex);
  }

  @Override
  public void setSuccessDefinedAddress(boolean value) {
    // Same construction rule; the boolean is written as a default when defaults are accepted.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      row.getTable().setBoolean(columnInfo.isSuccessDefinedAddressIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setBoolean(columnInfo.isSuccessDefinedAddressIndex, value);
  }

  @Override
  public String getAddressLocale() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.addressLocaleIndex);
  }

  @Override
  public void setAddressLocale(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      // Null handling matches setAddress: setNull during construction, setNull through the row
      // afterwards.
      if (value == null) {
        row.getTable().setNull(columnInfo.addressLocaleIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.addressLocaleIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.addressLocaleIndex);
      return;
    }
    proxyState.row.setString(columnInfo.addressLocaleIndex, value);
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    // Returns the single instance built in the static block; all callers share it.
    return expectedObjectSchemaInfo;
  }

  public static LocationAddressModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    // Each call builds a fresh LocationAddressModelColumnInfo from the given schema.
    return new LocationAddressModelColumnInfo(schemaInfo);
  }

  /**
   * Returns a managed LocationAddressModel in realm for object. That is the object itself if a
   * realm at the same path already manages it, the cached result if this pass already handled it,
   * the row with the same id updated from object when update is true and such a row exists, or
   * else a newly inserted row. cache maps each source object to its managed result for one copy
   * pass.
   */
  public static LocationAddressModel copyOrUpdate(Realm realm, LocationAddressModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // Unmanaged objects, and proxies whose state has no realm, skip these checks and are copied.
      if (proxy.realmGet$proxyState().realm != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
        // Objects whose proxyState.realm differs from realm.threadId in this field are rejected outright
        // rather than copied.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same thread and same file means the object already lives in this realm, so nothing is
        // copied or updated.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A hit means this source was already handled earlier in the same pass, so it is never copied
    // twice.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (LocationAddressModel) cachedRealmObject;
    }

    LocationAddressModel realmObject = null;
    // canUpdate starts as update and is cleared when no row has object's id, which sends the call
    // to the insert path below.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(LocationAddressModel.class);
      // The key column index comes from the realm's column info, not from this instance.
      long pkColumnIndex = ((LocationAddressModelColumnInfo) realm.schema.getColumnInfo(LocationAddressModel.class)).idIndex;
      long rowIndex;
      String value = ((LocationAddressModelProxyInterface) object).getId();
      // A null id matches the row whose key is null, since the key column is nullable.
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      // -1 means no row has this key, so the update falls through to an insert.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // Passing false for acceptDefaultValue makes setter calls made while the proxy is being
          // built do nothing, so the found row keeps its values until the copy below overwrites
          // them.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(LocationAddressModel.class), false, Collections.<String> emptyList());
          realmObject = new LocationAddressModelProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Cleared even when construction throws, so the next proxy built from the context is not
          // bound to this row.
          objectContext.clear();
        }
      }
    }

    // Copies every field except id: the row was found by that id, and setId would throw now that
    // construction has finished.
    if (canUpdate) {
      LocationAddressModelProxyInterface realmObjectTarget = (LocationAddressModelProxyInterface) realmObject;
      LocationAddressModelProxyInterface realmObjectSource = (LocationAddressModelProxyInterface) object;
      realmObjectTarget.setLatitude(realmObjectSource.getLatitude());
      realmObjectTarget.setLongitude(realmObjectSource.getLongitude());
      realmObjectTarget.setAddress(realmObjectSource.getAddress());
      realmObjectTarget.setData(realmObjectSource.getData());
      realmObjectTarget.setAccuracy(realmObjectSource.getAccuracy());
      realmObjectTarget.setSuccessDefinedAddress(realmObjectSource.isSuccessDefinedAddress());
      realmObjectTarget.setAddressLocale(realmObjectSource.getAddressLocale());
      return realmObject;
    }

    RealmObjectProxy cachedCopy = cache.get(object);
    if (cachedCopy != null) {
      return (LocationAddressModel) cachedCopy;
    }

    LocationAddressModelProxyInterface realmObjectSource = (LocationAddressModelProxyInterface) object;
    // The key is supplied at creation because setId cannot change it later; false again stops
    // construction-time setter calls from writing.
    LocationAddressModel newRealmObject = realm.createObjectInternal(LocationAddressModel.class, realmObjectSource.getId(), false, Collections.<String>emptyList());
    // Cached before the fields are copied, so a later lookup of the same source in this pass
    // returns this object.
    cache.put(object, (RealmObjectProxy) newRealmObject);

    LocationAddressModelProxyInterface realmObjectCopy = (LocationAddressModelProxyInterface) newRealmObject;

    // newRealmObject has finished construction, so these setters take the checked row-write path.
    realmObjectCopy.setLatitude(realmObjectSource.getLatitude());
    realmObjectCopy.setLongitude(realmObjectSource.getLongitude());
    realmObjectCopy.setAddress(realmObjectSource.getAddress());
    realmObjectCopy.setData(realmObjectSource.getData());
    realmObjectCopy.setAccuracy(realmObjectSource.getAccuracy());
    realmObjectCopy.setSuccessDefinedAddress(realmObjectSource.isSuccessDefinedAddress());
    realmObjectCopy.setAddressLocale(realmObjectSource.getAddressLocale());
    return newRealmObject;
  }

  /**
   * Builds an unmanaged LocationAddressModel holding the managed object's values; returns null
   * when realmObject is null or currentDepth exceeds maxDepth. The cache records each source's
   * copy and the smallest depth at which it was filled. A source met again at the same or a
   * greater depth is reused as is, while one met at a smaller depth is filled again and its
   * minDepth lowered: first seen at depth 2, then at depth 1, it is refilled and minDepth becomes
   * 1.
   */
  public static LocationAddressModel createDetachedCopy(LocationAddressModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    LocationAddressModel unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (LocationAddressModel)cachedObject.object;
      } else {
        unmanagedObject = (LocationAddressModel)cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    } else {
      // New copies are cached at the current depth before their fields are filled.
      unmanagedObject = new LocationAddressModel();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    // unmanagedObject is a plain LocationAddressModel, so these calls reach the model's own
    // setters, not this proxy's row-backed ones, and the primary-key guard in setId here is not
    // involved.
    LocationAddressModelProxyInterface unmanagedCopy = (LocationAddressModelProxyInterface) unmanagedObject;
    LocationAddressModelProxyInterface realmSource = (LocationAddressModelProxyInterface) realmObject;

    // Deep copy of id
    unmanagedCopy.setId(realmSource.getId());
    unmanagedCopy.setLatitude(realmSource.getLatitude());
    unmanagedCopy.setLongitude(realmSource.getLongitude());
    unmanagedCopy.setAddress(realmSource.getAddress());
    unmanagedCopy.setData(realmSource.getData());
    unmanagedCopy.setAccuracy(realmSource.getAccuracy());
    unmanagedCopy.setSuccessDefinedAddress(realmSource.isSuccessDefinedAddress());
    unmanagedCopy.setAddressLocale(realmSource.getAddressLocale());

    return unmanagedObject;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Exposes the binding that copyOrUpdate inspects to tell managed objects and their realm
    // apart.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Built only from realm path, table name and row index, the same three things equals compares,
    // so equal proxies always hash alike.
    String realmName = proxyState.realm.getPath();
    String tableName = proxyState.row.getTable().getName();
    long rowIndex = proxyState.row.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into 32 bits by XOR of its high and low halves; for row index 5 this
    // term is (int)(5 ^ 0) = 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact proxy class, so a plain LocationAddressModel never equals a proxy even
    // with identical values.
    if (o == null || getClass() != o.getClass()) return false;

    LocationAddressModelProxy aLocationAddressModel = (LocationAddressModelProxy)o;

    String path = proxyState.realm.getPath();
    String otherPath = aLocationAddressModel.proxyState.realm.getPath();
    // Null-safe path comparison: two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aLocationAddressModel.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same realm file, same table and same row index means the same stored object, whatever the
    // field values.
    if (proxyState.row.getIndex() != aLocationAddressModel.proxyState.row.getIndex()) return false;

    return true;
  }

}
