/*
 * Binds a MemberSettings object to one row of a Realm table that holds a nullable primary key id,
 * four integer fields and a link to a Member row. MemberSettingsColumnInfo resolves column
 * indices, realm$injectObjectContext copies realm, row and flags from the shared object context,
 * and the accessors read and write the row through proxyState. copyOrUpdate makes a managed copy
 * or updates the row with the same id, and hands the linked Member to MemberProxy.copyOrUpdate
 * with the same cache. createDetachedCopy builds an unmanaged copy and asks MemberProxy for a
 * detached Member one level down.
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
 * Final subclass of MemberSettings backed by the bound row; each getter runs checkIfValid on the
 * realm before reading.
 */
public final class MemberSettingsProxy extends MemberSettings
    implements RealmObjectProxy, MemberSettingsProxyInterface {

  /**
   * Column indices for the six MemberSettings properties, including the link column member.
   */
  public static final class MemberSettingsColumnInfo extends ColumnInfo {
    long idIndex;
    long circleIdIndex;
    long userIdIndex;
    long batteryAlertIndex;
    long speedLimitIndex;
    long memberIndex;

    MemberSettingsColumnInfo(OsSchemaInfo schemaInfo) {
      // Sized for the six columns registered below.
      super(6);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MemberSettings");
      this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
      this.circleIdIndex = this.addColumnDetails("circleId", "circleId", objectSchemaInfo);
      this.userIdIndex = this.addColumnDetails("userId", "userId", objectSchemaInfo);
      this.batteryAlertIndex = this.addColumnDetails("batteryAlert", "batteryAlert", objectSchemaInfo);
      this.speedLimitIndex = this.addColumnDetails("speedLimit", "speedLimit", objectSchemaInfo);
      this.memberIndex = this.addColumnDetails("member", "member", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
      MemberSettingsColumnInfo srcInfo = (MemberSettingsColumnInfo) src;
      MemberSettingsColumnInfo dstInfo = (MemberSettingsColumnInfo) dst;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.circleIdIndex = srcInfo.circleIdIndex;
      dstInfo.userIdIndex = srcInfo.userIdIndex;
      dstInfo.batteryAlertIndex = srcInfo.batteryAlertIndex;
      dstInfo.speedLimitIndex = srcInfo.speedLimitIndex;
      dstInfo.memberIndex = srcInfo.memberIndex;
    }
  }

  private static final OsObjectSchemaInfo expectedObjectSchemaInfo;
  private MemberSettingsColumnInfo columnInfo;
  /**
   * null until realm$injectObjectContext runs; the constructor and every accessor dereference it.
   */
  private ProxyState<MemberSettings> proxyState;

  static {
    // Five plain properties and one link; each plain call passes name, type, then the primary-key,
    // indexed and required flags.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MemberSettings", 6, 0);
    builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
    // circleId is indexed as well as required, unlike the other integer fields.
    builder.addPersistedProperty("circleId", RealmFieldType.INTEGER, false, true, true);
    builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("batteryAlert", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("speedLimit", RealmFieldType.INTEGER, false, false, true);
    // member links to the Member class; the getter returns null for an empty link.
    builder.addPersistedLinkProperty("member", RealmFieldType.OBJECT, "Member");
    expectedObjectSchemaInfo = builder.build();
  }

  public MemberSettingsProxy() {
    // Relies on proxyState already being set; after this line every setter takes the checked
    // row-write path.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // A second call keeps the first binding.
    if (this.proxyState != null) {
      return;
    }
    // Uses whatever the caller placed in the shared context just before construction, as
    // copyOrUpdate does.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (MemberSettingsColumnInfo) context.columnInfo;
    this.proxyState = new ProxyState<>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludedFields;
  }

  @Override
  public String getId() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.idIndex);
  }

  @Override
  public void setId(String value) {
    // Never writes: the key comes from createObjectInternal in copyOrUpdate.
    if (proxyState.underConstruction) {
      // default value of the primary key is always ignored.
      return;
    }

    // This is the primary key and it has already been set
    proxyState.realm.checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public int getCircleId() {
    proxyState.realm.checkIfValid();
    // Narrowed from 64 bits: a stored 2147483648 would read back as -2147483648; values written by
    // setCircleId always fit.
    return (int) proxyState.row.getLong(columnInfo.circleIdIndex);
  }

  @Override
  public void setCircleId(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      // The trailing true flags this as a default-value write.
      row.getTable().setLong(columnInfo.circleIdIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.circleIdIndex, value);
  }

  @Override
  public int getUserId() {
    proxyState.realm.checkIfValid();
    // userId, batteryAlert and speedLimit narrow to int the same way as circleId.
    return (int) proxyState.row.getLong(columnInfo.userIdIndex);
  }

  @Override
  public void setUserId(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.userIdIndex, value);
  }

  @Override
  public int getBatteryAlert() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.batteryAlertIndex);
  }

  @Override
  public void setBatteryAlert(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      row.getTable().setLong(columnInfo.batteryAlertIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.batteryAlertIndex, value);
  }

  @Override
  public int getSpeedLimit() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.speedLimitIndex);
  }

  @Override
  public void setSpeedLimit(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      row.getTable().setLong(columnInfo.speedLimitIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.speedLimitIndex, value);
  }

  @Override
  public Member getMember() {
    proxyState.realm.checkIfValid();
    // An empty link yields null instead of a lookup.
    if (proxyState.row.isNullLink(columnInfo.memberIndex)) {
      return null;
    }
    // Returns a Member bound to the linked row index in the same realm.
    return proxyState.realm.get(Member.class, proxyState.row.getLink(columnInfo.memberIndex), Collections.<String>emptyList());
  }

  @Override
  public void setMember(Member value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      // Fields named in proxyState.excludeFields are left untouched here. copyOrUpdate passes an empty list,
      // so it skips none.
      if (proxyState.excludeFields.contains("member")) {
        return;
      }
      // A value not implementing RealmObjectProxy is swapped for the result of that call, so the RealmObjectProxy cast below
      // holds.
      if (value != null && !(value instanceof RealmObjectProxy)) {
        value = ((Realm) proxyState.realm).copyToRealm(value);
      }

      Row row = proxyState.row;
      // null clears the link instead of writing a row index.
      if (value == null) {
        row.nullifyLink(columnInfo.memberIndex);
        return;
      }
      // Checked before the link is written, so a rejected object leaves the row's link unchanged.
      proxyState.checkValidObject(value);
      // The link stores the target's own row index, read from its proxyState, and flags the write
      // as a default value.
      row.getTable().setLink(columnInfo.memberIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
      return;
    }
    proxyState.realm.checkIfValid();
    // No conversion on this path: value must already implement RealmObjectProxy, or the cast below throws
    // ClassCastException.
    if (value == null) {
      proxyState.row.nullifyLink(columnInfo.memberIndex);
      return;
    }
    proxyState.checkValidObject(value);
    // Same row-index link as the construction branch, written through the row after the realm and
    // object checks.
    proxyState.row.setLink(columnInfo.memberIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static MemberSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new MemberSettingsColumnInfo(schemaInfo);
  }

  /**
   * Returns a managed MemberSettings in realm for object: the object itself if a realm at the same
   * path already manages it, the cached result, the row with the same id updated when update is
   * true and the row exists, or a new row. Whichever way it goes, the member link is followed
   * through MemberProxy.copyOrUpdate with the same cache, unless that Member is already cached.
   */
  public static MemberSettings copyOrUpdate(Realm realm, MemberSettings object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().realm != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
        // A managed object from a realm on another thread is rejected outright rather than copied.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same thread and same file means nothing needs copying.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A hit means this source was already handled in the current pass.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (MemberSettings) cachedRealmObject;
    }

    MemberSettings realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(MemberSettings.class);
      // Primary key column index taken from the realm's column info.
      long pkColumnIndex = ((MemberSettingsColumnInfo) realm.schema.getColumnInfo(MemberSettings.class)).idIndex;
      long rowIndex;
      String value = ((MemberSettingsProxyInterface) object).getId();
      // A null id matches the row whose key is null.
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      // -1 means no row has this key, so the call falls through to an insert.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // acceptDefaultValue false keeps construction-time setter calls from overwriting the
          // found row.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(MemberSettings.class), false, Collections.<String> emptyList());
          realmObject = new MemberSettingsProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Cleared even when construction throws, so later proxies are not bound to this row.
          objectContext.clear();
        }
      }
    }

    // Updates every field except id; the Member is looked up in the cache first, so a Member
    // already handled in this pass is linked rather than copied again.
    if (canUpdate) {
      MemberSettingsProxyInterface realmObjectTarget = (MemberSettingsProxyInterface) realmObject;
      MemberSettingsProxyInterface realmObjectSource = (MemberSettingsProxyInterface) object;
      realmObjectTarget.setCircleId(realmObjectSource.getCircleId());
      realmObjectTarget.setUserId(realmObjectSource.getUserId());
      realmObjectTarget.setBatteryAlert(realmObjectSource.getBatteryAlert());
      realmObjectTarget.setSpeedLimit(realmObjectSource.getSpeedLimit());
      Member memberObj = realmObjectSource.getMember();
      if (memberObj == null) {
        realmObjectTarget.setMember(null);
      } else {
        Member cachedmember = (Member) cache.get(memberObj);
        if (cachedmember != null) {
          realmObjectTarget.setMember(cachedmember);
        } else {
          // Passes true rather than update; on this path update is already true.
          realmObjectTarget.setMember(MemberProxy.copyOrUpdate(realm, memberObj, true, cache));
        }
      }
      return realmObject;
    }

    RealmObjectProxy cachedCopy = cache.get(object);
    if (cachedCopy != null) {
      return (MemberSettings) cachedCopy;
    }

    MemberSettingsProxyInterface realmObjectSource = (MemberSettingsProxyInterface) object;
    // The key is fixed at creation because setId rejects changes once construction ends.
    MemberSettings newRealmObject = realm.createObjectInternal(MemberSettings.class, realmObjectSource.getId(), false, Collections.<String>emptyList());
    // Cached before the member link is followed, so the entry already exists while
    // MemberProxy.copyOrUpdate runs with the same cache.
    cache.put(object, (RealmObjectProxy) newRealmObject);

    MemberSettingsProxyInterface realmObjectCopy = (MemberSettingsProxyInterface) newRealmObject;

    realmObjectCopy.setCircleId(realmObjectSource.getCircleId());
    realmObjectCopy.setUserId(realmObjectSource.getUserId());
    realmObjectCopy.setBatteryAlert(realmObjectSource.getBatteryAlert());
    realmObjectCopy.setSpeedLimit(realmObjectSource.getSpeedLimit());

    Member memberObj = realmObjectSource.getMember();
    if (memberObj == null) {
      realmObjectCopy.setMember(null);
    } else {
      Member cachedmember = (Member) cache.get(memberObj);
      if (cachedmember != null) {
        realmObjectCopy.setMember(cachedmember);
      } else {
        // Passes update and the shared cache on, so the Member follows the same update-or-insert
        // choice.
        realmObjectCopy.setMember(MemberProxy.copyOrUpdate(realm, memberObj, update, cache));
      }
    }
    return newRealmObject;
  }

  /**
   * Builds an unmanaged MemberSettings from a managed one, treating it as the root at depth 0;
   * returns null when realmObject is null or maxDepth is negative. A cached copy with minDepth 0
   * is returned as is, while one first filled deeper is refilled and its minDepth set to 0. The
   * linked Member is requested at depth 1 with the same maxDepth and cache.
   */
  public static MemberSettings createDetachedCopy(MemberSettings realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (maxDepth < 0 || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    MemberSettings unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (cachedObject.minDepth <= 0) {
        return (MemberSettings)cachedObject.object;
      } else {
        unmanagedObject = (MemberSettings)cachedObject.object;
        cachedObject.minDepth = 0;
      }
    } else {
      unmanagedObject = new MemberSettings();
      // Root copies are cached at depth 0 before filling.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
    }
    // unmanagedObject is a plain MemberSettings, so these calls reach the model's own setters, not
    // this proxy's row-backed ones.
    MemberSettingsProxyInterface unmanagedCopy = (MemberSettingsProxyInterface) unmanagedObject;
    MemberSettingsProxyInterface realmSource = (MemberSettingsProxyInterface) realmObject;

    // Deep copy of id
    unmanagedCopy.setId(realmSource.getId());
    unmanagedCopy.setCircleId(realmSource.getCircleId());
    unmanagedCopy.setUserId(realmSource.getUserId());
    unmanagedCopy.setBatteryAlert(realmSource.getBatteryAlert());
    unmanagedCopy.setSpeedLimit(realmSource.getSpeedLimit());

    // Deep copy of member
    unmanagedCopy.setMember(MemberProxy.createDetachedCopy(realmSource.getMember(), 1, maxDepth, cache));

    return unmanagedObject;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Same scheme as equals: realm path, table name and row index only.
    String realmName = proxyState.realm.getPath();
    String tableName = proxyState.row.getTable().getName();
    long rowIndex = proxyState.row.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // XOR of the index's high and low halves; row index 5 contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact proxy class; a plain MemberSettings never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    MemberSettingsProxy aMemberSettings = (MemberSettingsProxy)o;

    String path = proxyState.realm.getPath();
    String otherPath = aMemberSettings.proxyState.realm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aMemberSettings.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same file, table and row index means the same stored object.
    if (proxyState.row.getIndex() != aMemberSettings.proxyState.row.getIndex()) return false;

    return true;
  }

}
