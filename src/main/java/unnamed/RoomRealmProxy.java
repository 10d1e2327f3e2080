/*
 * Maps the Room model onto one row of the Realm "Room" table. RoomColumnInfo resolves each field's
 * column index from the schema, and every accessor reads or writes that column through the row
 * held in proxyState. realm$injectObjectContext must run before any accessor, since it fills
 * columnInfo and proxyState from the per-thread object context, which copyOrUpdate sets around a
 * proxy's construction. The static copyOrUpdate, copy and updateExistingObject move an object into
 * a Realm, reusing a row with the same id when updating, while createDetachedCopy builds an
 * unmanaged Link tree down to a depth limit. A cache map passed through these calls copies each
 * source object once, so shared and cyclic links resolve to one result.
 */
package unnamed;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

/**
 * Realm proxy of the Room model: reads and writes its fields directly in the Realm row.
 */
public final class RoomRealmProxy extends Link
        implements RoomRealmInterface, RealmObjectProxy {

    /**
     * Holds the column index of each Room field as found in the opened Realm's schema, so
     * accessors never look columns up by name.
     */
    public static final class RoomColumnInfo extends ColumnInfo {
        long idIndex;
        long circleIdIndex;
        long isPrivateIndex;
        long statusIndex;
        long newMessageCounterIndex;
        long dateIndex;
        long senderNameIndex;
        long lastMessageTextIndex;
        long lastSenderNameIndex;
        long typeIndex;
        long memberListIndex;
        long privateCompanionMemberIndex;

        /**
         * The capacity of 12 matches the twelve columns registered below. Each addColumnDetails
         * call pairs a Java field name with its column name in the "Room" object schema and
         * returns that column's index.
         */
        RoomColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Room");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.circleIdIndex = addColumnDetails("circleId", "circleId", objectSchemaInfo);
            this.isPrivateIndex = addColumnDetails("isPrivate", "isPrivate", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.newMessageCounterIndex = addColumnDetails("newMessageCounter", "newMessageCounter", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.senderNameIndex = addColumnDetails("senderName", "senderName", objectSchemaInfo);
            this.lastMessageTextIndex = addColumnDetails("lastMessageText", "lastMessageText", objectSchemaInfo);
            this.lastSenderNameIndex = addColumnDetails("lastSenderName", "lastSenderName", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.memberListIndex = addColumnDetails("memberList", "memberList", objectSchemaInfo);
            this.privateCompanionMemberIndex = addColumnDetails("privateCompanionMember", "privateCompanionMember", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one from src. Both arguments must be
         * RoomColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final RoomColumnInfo srcInfo = (RoomColumnInfo) src;
            final RoomColumnInfo dstInfo = (RoomColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.circleIdIndex = srcInfo.circleIdIndex;
            dstInfo.isPrivateIndex = srcInfo.isPrivateIndex;
            dstInfo.statusIndex = srcInfo.statusIndex;
            dstInfo.newMessageCounterIndex = srcInfo.newMessageCounterIndex;
            dstInfo.dateIndex = srcInfo.dateIndex;
            dstInfo.senderNameIndex = srcInfo.senderNameIndex;
            dstInfo.lastMessageTextIndex = srcInfo.lastMessageTextIndex;
            dstInfo.lastSenderNameIndex = srcInfo.lastSenderNameIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.memberListIndex = srcInfo.memberListIndex;
            dstInfo.privateCompanionMemberIndex = srcInfo.privateCompanionMemberIndex;
        }
    }

    /**
     * Set by realm$injectObjectContext from the object context; null until then.
     */
    private RoomColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the under-construction and default-value flags, and the excluded
     * field names that every accessor consults.
     */
    private ProxyState<Link> proxyState;
    /**
     * Built on the first getMemberList call and returned on later calls, so callers share one live
     * list view of the row.
     */
    private RealmList<Member> memberListCache;

    /**
     * Built once in the static block below and handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Schema of the "Room" table as this proxy expects it
    static {
        // Twelve persisted properties and no computed ones. In each addPersistedProperty call the
        // flags are primary key, indexed and required, in that order.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Room", 12, 0);
        // id is the primary key and is indexed but not required, so a null id is allowed;
        // copyOrUpdate handles that case with findFirstNull.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("circleId", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("isPrivate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("newMessageCounter", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("date", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("senderName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastMessageText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastSenderName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("memberList", RealmFieldType.LIST, "Member");
        builder.addPersistedLinkProperty("privateCompanionMember", RealmFieldType.OBJECT, "Member");
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Ends the construction phase. After this, the scalar and link setters skip their
     * under-construction branch and write straight to the row.
     */
    public RoomRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early if proxyState already exists, so repeated calls keep the first context.
     * Otherwise it copies the Realm, the row, the default-value flag and the excluded fields from
     * the context set for this thread.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Object Context
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RoomColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Link>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    /**
     * Each getter first calls checkIfValid on the Realm, so reading from a closed Realm or from
     * the wrong thread throws before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public final String getId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idIndex);
    }

    @Override
    public final void setId(String value) {
        // When proxyState.underConstruction is set, a value for id is dropped silently. Otherwise setting it
        // always throws, because the primary key is fixed when the row is created.
        if (proxyState.underConstruction) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final int getCircleId() {
        proxyState.realm.checkIfValid();
        // The column stores a long and the cast keeps only its low 32 bits. For example, a stored
        // 4294967297 reads back as 1. The isPrivate, status, newMessageCounter and type getters
        // cast in the same way.
        return (int) proxyState.row.getLong(columnInfo.circleIdIndex);
    }

    @Override
    public final void setCircleId(int value) {
        // When proxyState.underConstruction is set, the value is written only if proxyState.acceptDefaultValue is set, and then
        // through the table by row index rather than through the row. The other scalar setters
        // follow the same pattern.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // The final true marks the write as a default value, which is only done while the
            // object is still being built.
            row.getTable().setLong(columnInfo.circleIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.circleIdIndex, value);
    }

    @Override
    public final int getIsPrivate() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.isPrivateIndex);
    }

    @Override
    public final void setIsPrivate(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.isPrivateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.isPrivateIndex, value);
    }

    @Override
    public final int getStatus() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.statusIndex);
    }

    @Override
    public final void setStatus(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.statusIndex, value);
    }

    @Override
    public final int getNewMessageCounter() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.newMessageCounterIndex);
    }

    @Override
    public final void setNewMessageCounter(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.newMessageCounterIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.newMessageCounterIndex, value);
    }

    @Override
    public final long getDate() {
        proxyState.realm.checkIfValid();
        // Unlike the int fields, date is returned as the full stored long without narrowing.
        return proxyState.row.getLong(columnInfo.dateIndex);
    }

    @Override
    public final void setDate(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.dateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.dateIndex, value);
    }

    @Override
    public final String getSenderName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.senderNameIndex);
    }

    @Override
    public final void setSenderName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // The string columns are not required, so a null value clears the cell with setNull
            // instead of passing null to setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.senderNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.senderNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        // The same null handling applies outside construction, here going through the row rather
        // than the table.
        if (value == null) {
            proxyState.row.setNull(columnInfo.senderNameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.senderNameIndex, value);
    }

    @Override
    public final String getLastMessageText() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.lastMessageTextIndex);
    }

    @Override
    public final void setLastMessageText(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.lastMessageTextIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lastMessageTextIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.lastMessageTextIndex);
            return;
        }
        proxyState.row.setString(columnInfo.lastMessageTextIndex, value);
    }

    @Override
    public final String getLastSenderName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.lastSenderNameIndex);
    }

    @Override
    public final void setLastSenderName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.lastSenderNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lastSenderNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.lastSenderNameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.lastSenderNameIndex, value);
    }

    @Override
    public final int getType() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.typeIndex);
    }

    @Override
    public final void setType(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.typeIndex, value);
    }

    /**
     * The wrapper is built from the row's model list once; because it is backed by the OsList,
     * later changes to the row still show through the cached instance.
     */
    @Override
    @SuppressWarnings("cast")
    public final RealmList<Member> getMemberList() {
        proxyState.realm.checkIfValid();
        if (memberListCache != null) {
            return memberListCache;
        } else {
            Class clazz = Member.class;
            OsList osList = proxyState.row.getModelList(columnInfo.memberListIndex);
            memberListCache = new RealmList<Member>(clazz, osList, proxyState.realm);
            return memberListCache;
        }
    }

    @Override
    public final void setMemberList(RealmList<Member> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // When proxyState.excludeFields names this field, the call leaves the stored list unchanged.
            if (proxyState.excludeFields.contains("memberList")) {
                return;
            }
            // An unmanaged list cannot be linked directly. It is rebuilt so that null items and
            // existing proxies are kept as they are and every other Member is replaced by its
            // copyToRealm result.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<Member> original = value;
                value = new RealmList<Member>();
                for (Member item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the under-construction branch does not return, so the
        // possibly rebuilt list is written below through the same path as a normal call.
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.memberListIndex);
        // When the lengths match, rows are replaced in place. For example, with 3 stored links and
        // 3 new ones, setRow runs for positions 0, 1 and 2, and nothing is removed.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Member linkedObject = value.get(i);
                // checkValidObject runs for each element before its row index is used. The element
                // must be a RealmObjectProxy, or the cast that follows throws.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
            return;
        }

        // When the lengths differ or value is null, all links are removed first. A null value
        // therefore leaves an empty list: with 3 stored and 2 new, the list is cleared and 2 rows
        // are added back.
        osList.removeAll();
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            Member linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
        }
    }

    @Override
    public final Member getPrivateCompanionMember() {
        proxyState.realm.checkIfValid();
        // An empty link reads as null. Otherwise the target row index is resolved back into a
        // Member through the Realm, with no excluded fields.
        if (proxyState.row.isNullLink(columnInfo.privateCompanionMemberIndex)) {
            return null;
        }
        return proxyState.realm.get(Member.class, proxyState.row.getLink(columnInfo.privateCompanionMemberIndex), Collections.<String>emptyList());
    }

    @Override
    public final void setPrivateCompanionMember(Member value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // When proxyState.excludeFields names this field, the call leaves the stored link unchanged.
            if (proxyState.excludeFields.contains("privateCompanionMember")) {
                return;
            }
            // An unmanaged Member is first copied into this Realm with copyToRealm, so that it has
            // a row index to link to.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                final Realm realm = (Realm) proxyState.realm;
                final Member $privateCompanionMemberObj = value;
                value = realm.copyToRealm($privateCompanionMemberObj);
            }

            final Row row = proxyState.row;
            if (value == null) {
                // Clearing the link goes through the row even during construction; only the
                // non-null write below uses the table with the default flag.
                row.nullifyLink(columnInfo.privateCompanionMemberIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // The link stores the target's row index, taken from the proxy state of the managed
            // Member.
            row.getTable().setLink(columnInfo.privateCompanionMemberIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.privateCompanionMemberIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.row.setLink(columnInfo.privateCompanionMemberIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
    }

    /**
     * Returns the schema built in the static block, describing the "Room" table as this proxy
     * expects it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh index map against the given schema; the constructor throws if the schema has
     * no "Room" object.
     */
    public static RoomColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RoomColumnInfo(schemaInfo);
    }

    /**
     * Returns the input object unchanged when it is already managed by a Realm on this thread with
     * the same path. A managed object from another thread is rejected with
     * IllegalArgumentException. Otherwise the call either updates the row whose id matches or
     * copies the object into a new row.
     */
    public static Link copyOrUpdate(Realm realm, Link object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // Objects from another Realm file on the same thread fall through and are copied or
            // updated like unmanaged ones.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled earlier in the same copy pass returns its earlier
        // result, which stops cycles among linked objects.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Link) cachedRealmObject;
        }

        Link realmObject = null;
        boolean update1 = update;

        if (update1) {
            Table table = realm.getTable(Link.class);
            long pkColumnIndex = ((RoomColumnInfo) realm.schema.getColumnInfo(Link.class)).idIndex;
            long rowIndex;
            String primaryKeyValue = ((RoomRealmInterface) object).getId();
            // A null id is looked up with findFirstNull, because id is a nullable primary key.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            // -1 means no row with this primary key
            if (rowIndex == -1L) {
                // With no matching row, update1 turns false and the object is copied into a new
                // row. The original update flag is still passed to copy so that linked Members are
                // updated.
                update1 = false;
            } else {
                try {
                    // The context is set just before the proxy is constructed so that
                    // realm$injectObjectContext binds it to the found row with acceptDefaultValue
                    // false. The finally block clears the context even if construction throws, so
                    // it cannot leak into a later object on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Link.class), false, Collections.<String> emptyList());
                    realmObject = new RoomRealmProxy();
                    // Caching before updateExistingObject runs lets links that point back to this
                    // object resolve to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (update1) ? updateExistingObject(realm, realmObject, object, cache)
                : copy(realm, object, update, cache);
    }

    private static Link copy(Realm realm, Link newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Link) cachedRealmObject;
        }

        // The row is created with the source's id as its primary key, which is why the scalar
        // copies below skip setId.
        Link realmObject = realm.createObjectInternal(Link.class, ((RoomRealmInterface) newObject).getId(), false, Collections.<String>emptyList());
        // The new object is cached before its links are copied, so a Member graph that leads back
        // to this object reuses it instead of creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RoomRealmInterface realmObjectSource = (RoomRealmInterface) newObject;
        RoomRealmInterface realmObjectCopy = (RoomRealmInterface) realmObject;

        // The copy is constructed by now, so each of these setters writes through the row rather
        // than the default-value branch.
        realmObjectCopy.setCircleId(realmObjectSource.getCircleId());
        realmObjectCopy.setIsPrivate(realmObjectSource.getIsPrivate());
        realmObjectCopy.setStatus(realmObjectSource.getStatus());
        realmObjectCopy.setNewMessageCounter(realmObjectSource.getNewMessageCounter());
        realmObjectCopy.setDate(realmObjectSource.getDate());
        realmObjectCopy.setSenderName(realmObjectSource.getSenderName());
        realmObjectCopy.setLastMessageText(realmObjectSource.getLastMessageText());
        realmObjectCopy.setLastSenderName(realmObjectSource.getLastSenderName());
        realmObjectCopy.setType(realmObjectSource.getType());

        // A null source list leaves the new row's empty list untouched. Otherwise the list is
        // cleared and each item is added, taken from the cache when already copied and passed to
        // RealmObjectCopier.copyOrUpdate when not.
        RealmList<Member> memberListList = realmObjectSource.getMemberList();
        if (memberListList != null) {
            RealmList<Member> memberListRealmList = realmObjectCopy.getMemberList();
            memberListRealmList.clear();
            for (int i = 0; i < memberListList.size(); i++) {
                Member memberListItem = memberListList.get(i);
                Member cachememberList = (Member) cache.get(memberListItem);
                if (cachememberList != null) {
                    memberListRealmList.add(cachememberList);
                } else {
                    memberListRealmList.add(RealmObjectCopier.copyOrUpdate(realm, memberListItem, update, cache));
                }
            }
        }

        // The single link follows the same rule: null clears it, and a cached copy is preferred
        // over calling RealmObjectCopier.copyOrUpdate.
        Member privateCompanionMemberObj = realmObjectSource.getPrivateCompanionMember();
        if (privateCompanionMemberObj == null) {
            realmObjectCopy.setPrivateCompanionMember(null);
        } else {
            Member cacheprivateCompanionMember = (Member) cache.get(privateCompanionMemberObj);
            if (cacheprivateCompanionMember != null) {
                realmObjectCopy.setPrivateCompanionMember(cacheprivateCompanionMember);
            } else {
                realmObjectCopy.setPrivateCompanionMember(RealmObjectCopier.copyOrUpdate(realm, privateCompanionMemberObj, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Returns null for a null source or when currentDepth exceeds maxDepth. Depth counts link hops
     * from the root, so with maxDepth 0 only scalars are copied, and the list and link are left
     * null.
     */
    public static Link createDetachedCopy(Link realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        Link unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // The cache records the shallowest depth at which each source was copied. If it was seen
        // at depth 2 and is now reached at depth 1, the same unmanaged object is refilled with one
        // more level of links; at depth 2 or deeper it is returned as is.
        if (cachedObject == null) {
            unmanagedObject = new Link();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Link) cachedObject.object;
            }
            unmanagedObject = (Link) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RoomRealmInterface unmanagedCopy = (RoomRealmInterface) unmanagedObject;
        RoomRealmInterface realmSource = (RoomRealmInterface) realmObject;

        // setId is called on an unmanaged Link here, so it is not routed through this proxy's
        // primary key check.
        unmanagedCopy.setId(realmSource.getId());
        unmanagedCopy.setCircleId(realmSource.getCircleId());
        unmanagedCopy.setIsPrivate(realmSource.getIsPrivate());
        unmanagedCopy.setStatus(realmSource.getStatus());
        unmanagedCopy.setNewMessageCounter(realmSource.getNewMessageCounter());
        unmanagedCopy.setDate(realmSource.getDate());
        unmanagedCopy.setSenderName(realmSource.getSenderName());
        unmanagedCopy.setLastMessageText(realmSource.getLastMessageText());
        unmanagedCopy.setLastSenderName(realmSource.getLastSenderName());
        unmanagedCopy.setType(realmSource.getType());

        // Deep copy of memberList
        if (currentDepth == maxDepth) {
            // At the depth limit, the list is set to null rather than to an empty list.
            unmanagedCopy.setMemberList(null);
        } else {
            RealmList<Member> managedListList = realmSource.getMemberList();
            RealmList<Member> unmanagedListList = new RealmList<Member>();
            unmanagedCopy.setMemberList(unmanagedListList);
            // Each Member is copied one level deeper. The companion link below also uses
            // currentDepth + 1, so at maxDepth it comes back null from the depth check.
            int nextDepth = currentDepth + 1;
            int size = managedListList.size();
            for (int i = 0; i < size; i++) {
                Member item = managedListList.get(i);
                Member copy = RealmObjectCopier.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedListList.add(copy);
            }
        }

        // Deep copy of privateCompanionMember
        unmanagedCopy.setPrivateCompanionMember(RealmObjectCopier.createDetachedCopy(realmSource.getPrivateCompanionMember(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Writes every field except id onto an existing managed row; copyOrUpdate already matched the
     * row by id. Linked Members are copied with update set to true.
     */
    private static Link updateExistingObject(Realm realm, Link realmObject, Link newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RoomRealmInterface realmObjectTarget = (RoomRealmInterface) realmObject;
        RoomRealmInterface realmObjectSource = (RoomRealmInterface) newObject;

        realmObjectTarget.setCircleId(realmObjectSource.getCircleId());
        realmObjectTarget.setIsPrivate(realmObjectSource.getIsPrivate());
        realmObjectTarget.setStatus(realmObjectSource.getStatus());
        realmObjectTarget.setNewMessageCounter(realmObjectSource.getNewMessageCounter());
        realmObjectTarget.setDate(realmObjectSource.getDate());
        realmObjectTarget.setSenderName(realmObjectSource.getSenderName());
        realmObjectTarget.setLastMessageText(realmObjectSource.getLastMessageText());
        realmObjectTarget.setLastSenderName(realmObjectSource.getLastSenderName());
        realmObjectTarget.setType(realmObjectSource.getType());
        RealmList<Member> memberListList = realmObjectSource.getMemberList();
        RealmList<Member> memberListRealmList = realmObjectTarget.getMemberList();
        // When the lengths match, elements are set in place. For example, 4 source items onto 4
        // stored items gives four set calls and no removal.
        if (memberListList != null && memberListList.size() == memberListRealmList.size()) {
            // Same length: replace the elements one by one
            int objects = memberListList.size();
            for (int i = 0; i < objects; i++) {
                Member memberListItem = memberListList.get(i);
                Member cachememberList = (Member) cache.get(memberListItem);
                if (cachememberList != null) {
                    memberListRealmList.set(i, cachememberList);
                } else {
                    memberListRealmList.set(i, RealmObjectCopier.copyOrUpdate(realm, memberListItem, true, cache));
                }
            }
        } else {
            // Otherwise remove all elements and add them again
            memberListRealmList.clear();
            if (memberListList != null) {
                for (int i = 0; i < memberListList.size(); i++) {
                    Member memberListItem = memberListList.get(i);
                    Member cachememberList = (Member) cache.get(memberListItem);
                    if (cachememberList != null) {
                        memberListRealmList.add(cachememberList);
                    } else {
                        memberListRealmList.add(RealmObjectCopier.copyOrUpdate(realm, memberListItem, true, cache));
                    }
                }
            }
        }

        Member privateCompanionMemberObj = realmObjectSource.getPrivateCompanionMember();
        // A null companion in the source clears the stored link instead of keeping the old one.
        if (privateCompanionMemberObj == null) {
            realmObjectTarget.setPrivateCompanionMember(null);
        } else {
            Member cacheprivateCompanionMember = (Member) cache.get(privateCompanionMemberObj);
            if (cacheprivateCompanionMember != null) {
                realmObjectTarget.setPrivateCompanionMember(cacheprivateCompanionMember);
            } else {
                realmObjectTarget.setPrivateCompanionMember(RealmObjectCopier.copyOrUpdate(realm, privateCompanionMemberObj, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * Exposes the state so that other proxies and the copy code can read this object's Realm and
     * row index.
     */
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from the Realm path, the table name and the row index, so two proxies for the
     * same row hash equally. For example, row index 5 contributes 5 ^ 0 = 5.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low halves folds the long row index into an int, so rows whose
        // indices differ only above bit 31 still tend to hash differently.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, Realm path, table name and row index, which
     * mirrors the fields used by hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only another RoomRealmProxy can be equal, so an unmanaged Link never equals a managed
        // one even if their field values match.
        if (o == null || getClass() != o.getClass()) return false;

        RoomRealmProxy aRoom = (RoomRealmProxy)o;

        String path = proxyState.realm.getPath();
        String otherPath = aRoom.proxyState.realm.getPath();
        // Paths compare null-safely: two null paths count as equal, while one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aRoom.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table already equal, the row index alone decides whether both proxies
        // point at the same row.
        if (proxyState.row.getIndex() != aRoom.proxyState.row.getIndex()) return false;

        return true;
    }
}
