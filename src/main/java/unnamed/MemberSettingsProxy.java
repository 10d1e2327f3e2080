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

public final class MemberSettingsProxy extends MemberSettings
    implements RealmObjectProxy, MemberSettingsProxyInterface {

  /**
   * One column index per persisted field. Keep it in step with the static schema block and the
   * copy method below.
   */
  public static final class MemberSettingsColumnInfo extends ColumnInfo {
    long idIndex;
    long circleIdIndex;
    long userIdIndex;
    long batteryAlertIndex;
    long speedLimitIndex;
    long memberIndex;

    MemberSettingsColumnInfo(OsSchemaInfo schemaInfo) {
      // Must equal the six indexes looked up here and the field count in the static block.
      super(6);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("MemberSettings");
      this.idIndex = this.a("id", "id", objectSchemaInfo);
      this.circleIdIndex = this.a("circleId", "circleId", objectSchemaInfo);
      this.userIdIndex = this.a("userId", "userId", objectSchemaInfo);
      this.batteryAlertIndex = this.a("batteryAlert", "batteryAlert", objectSchemaInfo);
      this.speedLimitIndex = this.a("speedLimit", "speedLimit", objectSchemaInfo);
      this.memberIndex = this.a("member", "member", objectSchemaInfo);
    }

    /**
     * Every index must be copied; a missing line leaves dst pointing at a stale column.
     */
    @Override
    public final void a(ColumnInfo src, ColumnInfo dst) {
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
  private ProxyState<MemberSettings> proxyState;

  static {
    // 6 must match the field count in the column info. The member link field is counted among
    // them.
    OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("MemberSettings", 6, 0);
    builder.a("id", RealmFieldType.STRING, true, true, false);
    // circleId sets the middle flag like id does, unlike the other integer fields.
    builder.a("circleId", RealmFieldType.INTEGER, false, true, true);
    builder.a("userId", RealmFieldType.INTEGER, false, false, true);
    builder.a("batteryAlert", RealmFieldType.INTEGER, false, false, true);
    builder.a("speedLimit", RealmFieldType.INTEGER, false, false, true);
    builder.a("member", RealmFieldType.OBJECT, "Member");
    expectedObjectSchemaInfo = builder.a();
  }

  public MemberSettingsProxy() {
    // Relies on G_ having assigned proxyState already; otherwise this throws NullPointerException.
    proxyState.b();
  }

  @Override
  public void realm$injectObjectContext() {
    // Repeated calls keep the first proxyState and column info.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
    this.columnInfo = (MemberSettingsColumnInfo) context.c;
    this.proxyState = new ProxyState<>(this);
    proxyState.c = context.a;
    proxyState.b = context.b;
    proxyState.d = context.d;
    proxyState.e = context.e;
  }

  @Override
  public String getId() {
    proxyState.c.d();
    return proxyState.b.getString(columnInfo.idIndex);
  }

  @Override
  public void setId(String value) {
    // Ignored only in this branch; elsewhere changing id always throws.
    if (proxyState.a) {
      // default value of the primary key is always ignored.
      return;
    }

    // This is the primary key and it has already been set
    proxyState.c.d();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public int getCircleId() {
    proxyState.c.d();
    // Truncating cast: a stored 4294967297 reads back as 1.
    return (int) proxyState.b.getLong(columnInfo.circleIdIndex);
  }

  @Override
  public void setCircleId(int value) {
    if (proxyState.a) {
      if (!proxyState.d) {
        return;
      }
      Row row = proxyState.b;
      row.getTable().a(columnInfo.circleIdIndex, row.getIndex(), value);
      return;
    }
    proxyState.c.d();
    proxyState.b.setLong(columnInfo.circleIdIndex, value);
  }

  @Override
  public int getUserId() {
    proxyState.c.d();
    return (int) proxyState.b.getLong(columnInfo.userIdIndex);
  }

  @Override
  public void setUserId(int value) {
    if (proxyState.a) {
      if (!proxyState.d) {
        return;
      }
      Row row = proxyState.b;
      row.getTable().a(columnInfo.userIdIndex, row.getIndex(), value);
      return;
    }
    proxyState.c.d();
    proxyState.b.setLong(columnInfo.userIdIndex, value);
  }

  @Override
  public int getBatteryAlert() {
    proxyState.c.d();
    return (int) proxyState.b.getLong(columnInfo.batteryAlertIndex);
  }

  @Override
  public void setBatteryAlert(int value) {
    if (proxyState.a) {
      if (!proxyState.d) {
        return;
      }
      Row row = proxyState.b;
      row.getTable().a(columnInfo.batteryAlertIndex, row.getIndex(), value);
      return;
    }
    proxyState.c.d();
    proxyState.b.setLong(columnInfo.batteryAlertIndex, value);
  }

  @Override
  public int getSpeedLimit() {
    proxyState.c.d();
    return (int) proxyState.b.getLong(columnInfo.speedLimitIndex);
  }

  @Override
  public void setSpeedLimit(int value) {
    if (proxyState.a) {
      if (!proxyState.d) {
        return;
      }
      Row row = proxyState.b;
      row.getTable().a(columnInfo.speedLimitIndex, row.getIndex(), value);
      return;
    }
    proxyState.c.d();
    proxyState.b.setLong(columnInfo.speedLimitIndex, value);
  }

  @Override
  public Member getMember() {
    proxyState.c.d();
    // A null link reads as null instead of an object lookup.
    if (proxyState.b.isNullLink(columnInfo.memberIndex)) {
      return null;
    }
    return proxyState.c.a(Member.class, proxyState.b.getLink(columnInfo.memberIndex), Collections.<String>emptyList());
  }

  @Override
  public void setMember(Member value) {
    if (proxyState.a) {
      if (!proxyState.d) {
        return;
      }
      // Fields named in proxyState.e are left untouched here. copyOrUpdate passes an empty list,
      // so it skips none.
      if (proxyState.e.contains("member")) {
        return;
      }
      // A value not implementing RealmObjectProxy is swapped for the result of that call, so the RealmObjectProxy cast below
      // holds.
      if (value != null && !(value instanceof RealmObjectProxy)) {
        value = ((Realm) proxyState.c).a(value);
      }

      Row row = proxyState.b;
      // Null removes the link instead of pointing it at a row.
      if (value == null) {
        row.nullifyLink(columnInfo.memberIndex);
        return;
      }
      proxyState.a(value);
      row.getTable().b(columnInfo.memberIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().b.getIndex());
      return;
    }
    proxyState.c.d();
    // No conversion on this path: value must already implement RealmObjectProxy, or the cast below throws
    // ClassCastException.
    if (value == null) {
      proxyState.b.nullifyLink(columnInfo.memberIndex);
      return;
    }
    proxyState.a(value);
    proxyState.b.setLink(columnInfo.memberIndex, ((RealmObjectProxy) value).realmGet$proxyState().b.getIndex());
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static MemberSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new MemberSettingsColumnInfo(schemaInfo);
  }

  /**
   * Same flow as for LocationAddressModel, plus the member link. A Member already in the cache is
   * reused, so shared or cyclic references are copied once.
   */
  public static MemberSettings copyOrUpdate(Realm realm, MemberSettings object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().c != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().c;
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.e().equals(realm.e())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (MemberSettings) cachedRealmObject;
    }

    MemberSettings realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.c(MemberSettings.class);
      long pkColumnIndex = ((MemberSettingsColumnInfo) realm.g.c(MemberSettings.class)).idIndex;
      long rowIndex;
      String value = ((MemberSettingsProxyInterface) object).getId();
      if (value == null) {
        rowIndex = table.j(pkColumnIndex);
      } else {
        rowIndex = table.a(pkColumnIndex, value);
      }
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.a(realm, table.e(rowIndex), realm.g.c(MemberSettings.class), false, Collections.<String> emptyList());
          realmObject = new MemberSettingsProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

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
        // A Member copied earlier in this call is linked again instead of being copied a second
        // time.
        Member cachedmember = (Member) cache.get(memberObj);
        if (cachedmember != null) {
          realmObjectTarget.setMember(cachedmember);
        } else {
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
    // id is supplied at creation because setId on a managed object throws.
    MemberSettings newRealmObject = (MemberSettings) realm.a(MemberSettings.class, realmObjectSource.getId(), false, Collections.<String>emptyList());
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
        // update is passed on, so the linked Member is matched by key only when the caller asked
        // for updates.
        realmObjectCopy.setMember(MemberProxy.copyOrUpdate(realm, memberObj, update, cache));
      }
    }
    return newRealmObject;
  }

  /**
   * Always copies at depth 0 and asks for member at depth 1. A negative maxDepth or a null input
   * gives null.
   */
  public static MemberSettings createDetachedCopy(MemberSettings realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (maxDepth < 0 || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    MemberSettings unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (cachedObject.a <= 0) {
        return (MemberSettings)cachedObject.b;
      } else {
        unmanagedObject = (MemberSettings)cachedObject.b;
        cachedObject.a = 0;
      }
    } else {
      unmanagedObject = new MemberSettings();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
    }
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

  /**
   * Built from the same three values equals compares, so equal proxies hash alike.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.c.e();
    String tableName = proxyState.b.getTable().d();
    long rowIndex = proxyState.b.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another instance of exactly this class can compare equal.
    if (o == null || getClass() != o.getClass()) return false;

    MemberSettingsProxy aMemberSettings = (MemberSettingsProxy)o;

    String path = proxyState.c.e();
    String otherPath = aMemberSettings.proxyState.c.e();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b.getTable().d();
    String otherTableName = aMemberSettings.proxyState.b.getTable().d();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b.getIndex() != aMemberSettings.proxyState.b.getIndex()) return false;

    return true;
  }

}
