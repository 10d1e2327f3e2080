/*
 * Binds a Message to one row of the Message table in a Realm database, turning each accessor call
 * into a read or write of a column whose index MessageColumnInfo looks up by name. A proxy takes
 * its realm, row and column indices from the thread-local BaseRealm.objectContext while it is
 * being constructed. Until construction finishes, setters write only when default values are
 * accepted; after that, they check validity and then write straight to the row. The static
 * copyOrUpdate brings a plain or foreign message into a Realm, either updating the row with a
 * matching primary key or creating one, and recurses into the FileUrl and LocationInfo links.
 * createDetachedCopy goes the other way, building unmanaged copies down to a given depth, while
 * equals and hashCode identify a proxy by realm path, table name and row index.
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
 * Extends Message so it can stand wherever a Message is expected, but holds no field values
 * itself: every read and write goes to the row held in proxyState.
 */
public final class MessageRealmProxy extends Message
    implements RealmObjectProxy, MessageAccessor {

    /**
     * Holds the column index of each of the sixteen Message properties as resolved against the
     * live schema; each name passed to addColumnDetails has to match a property registered in the
     * static schema builder below.
     */
    public static final class MessageColumnInfo extends ColumnInfo {
        long idIndex;
        long circleIdIndex;
        long roomIdIndex;
        long dateIndex;
        long localIdIndex;
        long fileUrlIndex;
        long senderIdIndex;
        long recipientIdIndex;
        long textIndex;
        long senderNameIndex;
        long statusIndex;
        long messageTypeIndex;
        long deleteStatusIndex;
        long notificationIndex;
        long typeIndex;
        long cachedAudioPathIndex;

        /**
         * super(16) sizes the base for sixteen entries, one per addColumnDetails call below, so
         * adding a property means raising this count and the property count in the schema builder
         * together.
         */
        MessageColumnInfo(OsSchemaInfo schemaInfo) {
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Message");
            this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.circleIdIndex = this.addColumnDetails("circleId", "circleId", objectSchemaInfo);
            this.roomIdIndex = this.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.dateIndex = this.addColumnDetails("date", "date", objectSchemaInfo);
            this.localIdIndex = this.addColumnDetails("localId", "localId", objectSchemaInfo);
            this.fileUrlIndex = this.addColumnDetails("fileUrl", "fileUrl", objectSchemaInfo);
            this.senderIdIndex = this.addColumnDetails("senderId", "senderId", objectSchemaInfo);
            this.recipientIdIndex = this.addColumnDetails("recipientId", "recipientId", objectSchemaInfo);
            this.textIndex = this.addColumnDetails("text", "text", objectSchemaInfo);
            this.senderNameIndex = this.addColumnDetails("senderName", "senderName", objectSchemaInfo);
            this.statusIndex = this.addColumnDetails("status", "status", objectSchemaInfo);
            this.messageTypeIndex = this.addColumnDetails("messageType", "messageType", objectSchemaInfo);
            this.deleteStatusIndex = this.addColumnDetails("deleteStatus", "deleteStatus", objectSchemaInfo);
            this.notificationIndex = this.addColumnDetails("notification", "notification", objectSchemaInfo);
            this.typeIndex = this.addColumnDetails("type", "type", objectSchemaInfo);
            this.cachedAudioPathIndex = this.addColumnDetails("cachedAudioPath", "cachedAudioPath", objectSchemaInfo);
        }

        /**
         * Overwrites every index in the second argument with the one from the first; both must be
         * MessageColumnInfo or the casts throw ClassCastException, and a new index field has to be
         * added here too or copies leave it stale.
         */
        @Override
        public final void copy(ColumnInfo columnInfo, ColumnInfo other) {
            MessageColumnInfo from = (MessageColumnInfo)columnInfo;
            MessageColumnInfo to = (MessageColumnInfo)other;
            to.idIndex = from.idIndex;
            to.circleIdIndex = from.circleIdIndex;
            to.roomIdIndex = from.roomIdIndex;
            to.dateIndex = from.dateIndex;
            to.localIdIndex = from.localIdIndex;
            to.fileUrlIndex = from.fileUrlIndex;
            to.senderIdIndex = from.senderIdIndex;
            to.recipientIdIndex = from.recipientIdIndex;
            to.textIndex = from.textIndex;
            to.senderNameIndex = from.senderNameIndex;
            to.statusIndex = from.statusIndex;
            to.messageTypeIndex = from.messageTypeIndex;
            to.deleteStatusIndex = from.deleteStatusIndex;
            to.notificationIndex = from.notificationIndex;
            to.typeIndex = from.typeIndex;
            to.cachedAudioPathIndex = from.cachedAudioPathIndex;
        }
    }

    /**
     * Schema the proxy expects the Message table to have, built once when the class loads and
     * handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Sixteen persisted and zero computed properties; for addPersistedProperty the three flags
        // are primary key, indexed and required, so id is the nullable indexed primary key,
        // circleId and roomId are indexed, every integer column is required to match the int and
        // long getters, and the string columns accept null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Message", 16, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("circleId", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("roomId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("date", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("localId", RealmFieldType.STRING, false, false, false);
        // A link column stores a reference to a row in another table, FileUrl here and
        // LocationInfo for notification, rather than a value, and takes none of the flags above.
        builder.addPersistedLinkProperty("fileUrl", RealmFieldType.OBJECT, "FileUrl");
        builder.addPersistedProperty("senderId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("recipientId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("senderName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("messageType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("deleteStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("notification", RealmFieldType.OBJECT, "LocationInfo");
        builder.addPersistedProperty("type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cachedAudioPath", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Both columnInfo and proxyState are assigned only in realm$injectObjectContext, and every
     * accessor dereferences them without a null check.
     */
    private MessageColumnInfo columnInfo;

    private ProxyState<Message> proxyState;

    {
        // Instance initializers run after the Message constructor returns, so proxyState has to be
        // non-null by then; this ends the construction phase that the setters test through
        // proxyState.underConstruction.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local context that the creator filled in, as copyOrUpdate does with
     * baseRealmContext.set just before new MessageRealmProxy(). The null check turns a second call
     * into a no-op, so the values captured on the first call are never replaced by whatever the
     * context holds later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext baseRealmContext = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for the Message table; column info for another
        // class fails here with ClassCastException.
        this.columnInfo = (MessageColumnInfo)baseRealmContext.columnInfo;
        this.proxyState = new ProxyState<Message>(this);
        this.proxyState.realm = baseRealmContext.realm;
        this.proxyState.row = baseRealmContext.row;
        this.proxyState.acceptDefaultValue = baseRealmContext.acceptDefaultValue;
        this.proxyState.excludeFields = baseRealmContext.excludedFields;
    }

    @Override
    public String getId() {
        // Every accessor calls proxyState.realm.checkIfValid() before touching the row; new accessors should keep
        // this order.
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.idIndex);
    }

    /**
     * When proxyState.underConstruction is set, the call is ignored. Otherwise it always throws after the check,
     * so the primary key cannot be changed once the row exists.
     */
    @Override
    public void setId(String object) {
        if (this.proxyState.underConstruction) {
            return;
        }
        this.proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int getCircleId() {
        this.proxyState.realm.checkIfValid();
        // The column stores a long and the cast keeps only the low 32 bits, so a stored 4294967297
        // comes back as 1; getSenderId, getRecipientId and the other int getters narrow the same
        // way.
        return (int)this.proxyState.row.getLong(this.columnInfo.circleIdIndex);
    }

    /**
     * With proxyState.underConstruction set, the value is dropped unless proxyState.acceptDefaultValue is also set, and is then
     * written by table and row index. Otherwise it goes straight to the row. The other scalar
     * setters follow the same pattern.
     */
    @Override
    public void setCircleId(int n) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            // The trailing true marks this as a default-value write, and no checkIfValid runs on
            // this construction path.
            row.getTable().setLong(this.columnInfo.circleIdIndex, row.getIndex(), n, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.circleIdIndex, n);
    }

    @Override
    public String getRoomId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.roomIdIndex);
    }

    /**
     * String setters split null from non-null in both phases: null clears the column with setNull,
     * and any other value is stored as given.
     */
    @Override
    public void setRoomId(String string) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (string == null) {
                row.getTable().setNull(this.columnInfo.roomIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.roomIdIndex, row.getIndex(), string, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (string == null) {
            this.proxyState.row.setNull(this.columnInfo.roomIdIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.roomIdIndex, string);
    }

    @Override
    public long getDate() {
        this.proxyState.realm.checkIfValid();
        // Unlike the int getters, date comes back as the full long with no narrowing.
        return this.proxyState.row.getLong(this.columnInfo.dateIndex);
    }

    @Override
    public void setDate(long l) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.dateIndex, row.getIndex(), l, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.dateIndex, l);
    }

    @Override
    public String getLocalId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.localIdIndex);
    }

    @Override
    public void setLocalId(String string) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (string == null) {
                row.getTable().setNull(this.columnInfo.localIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.localIdIndex, row.getIndex(), string, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (string == null) {
            this.proxyState.row.setNull(this.columnInfo.localIdIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.localIdIndex, string);
    }

    @Override
    public FileUrl getFileUrl() {
        this.proxyState.realm.checkIfValid();
        // A link column with no target reads as null rather than as an object, so callers must
        // handle a message without a file URL.
        if (this.proxyState.row.isNullLink(this.columnInfo.fileUrlIndex)) {
            return null;
        }
        // realm.get wraps the linked row index in a FileUrl proxy with no excluded fields, using
        // the same realm instance as this message.
        return this.proxyState.realm.get(FileUrl.class, this.proxyState.row.getLink(this.columnInfo.fileUrlIndex), Collections.emptyList());
    }

    /**
     * During construction the steps run in order: default check, exclusion check, copy of an
     * unmanaged argument, then the link write. The normal path makes no copy, so the argument must
     * already be an object that passes checkValidObject, because its proxy state is read directly
     * to get the target row index.
     */
    @Override
    public void setFileUrl(FileUrl fileUrl) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            // Fields named in proxyState.excludeFields are skipped without any write.
            if (this.proxyState.excludeFields.contains("fileUrl")) {
                return;
            }
            // An unmanaged object is copied into the Realm before it can be linked
            if (fileUrl != null && !(fileUrl instanceof RealmObjectProxy)) {
                // copyToRealm is only available on Realm, so this cast fails if proxyState.realm
                // is another BaseRealm type.
                fileUrl = ((Realm) this.proxyState.realm).copyToRealm(fileUrl);
            }
            Row row = this.proxyState.row;
            if (fileUrl == null) {
                // A null argument clears only the link from this row.
                row.nullifyLink(this.columnInfo.fileUrlIndex);
                return;
            }
            // The argument is cast to RealmObjectProxy only after this check, to read the row
            // index of the link target.
            this.proxyState.checkValidObject(fileUrl);
            row.getTable().setLink(this.columnInfo.fileUrlIndex, row.getIndex(), ((RealmObjectProxy)fileUrl).realmGet$proxyState().row.getIndex(), true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (fileUrl == null) {
            this.proxyState.row.nullifyLink(this.columnInfo.fileUrlIndex);
            return;
        }
        this.proxyState.checkValidObject(fileUrl);
        this.proxyState.row.setLink(this.columnInfo.fileUrlIndex, ((RealmObjectProxy)fileUrl).realmGet$proxyState().row.getIndex());
    }

    @Override
    public int getSenderId() {
        this.proxyState.realm.checkIfValid();
        return (int)this.proxyState.row.getLong(this.columnInfo.senderIdIndex);
    }

    @Override
    public void setSenderId(int n) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.senderIdIndex, row.getIndex(), n, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.senderIdIndex, n);
    }

    @Override
    public int getRecipientId() {
        this.proxyState.realm.checkIfValid();
        return (int)this.proxyState.row.getLong(this.columnInfo.recipientIdIndex);
    }

    @Override
    public void setRecipientId(int n) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.recipientIdIndex, row.getIndex(), n, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.recipientIdIndex, n);
    }

    @Override
    public String getText() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.textIndex);
    }

    @Override
    public void setText(String string) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (string == null) {
                row.getTable().setNull(this.columnInfo.textIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.textIndex, row.getIndex(), string, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (string == null) {
            this.proxyState.row.setNull(this.columnInfo.textIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.textIndex, string);
    }

    @Override
    public String getSenderName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.senderNameIndex);
    }

    @Override
    public void setSenderName(String string) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (string == null) {
                row.getTable().setNull(this.columnInfo.senderNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.senderNameIndex, row.getIndex(), string, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (string == null) {
            this.proxyState.row.setNull(this.columnInfo.senderNameIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.senderNameIndex, string);
    }

    @Override
    public int getStatus() {
        this.proxyState.realm.checkIfValid();
        return (int)this.proxyState.row.getLong(this.columnInfo.statusIndex);
    }

    /**
     * Any int is accepted and stored as a long; no range check is made here, and the same holds
     * for messageType, deleteStatus and type.
     */
    @Override
    public void setStatus(int n) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.statusIndex, row.getIndex(), n, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.statusIndex, n);
    }

    @Override
    public int getMessageType() {
        this.proxyState.realm.checkIfValid();
        return (int)this.proxyState.row.getLong(this.columnInfo.messageTypeIndex);
    }

    @Override
    public void setMessageType(int n) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.messageTypeIndex, row.getIndex(), n, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.messageTypeIndex, n);
    }

    @Override
    public int getDeleteStatus() {
        this.proxyState.realm.checkIfValid();
        return (int)this.proxyState.row.getLong(this.columnInfo.deleteStatusIndex);
    }

    @Override
    public void setDeleteStatus(int n) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.deleteStatusIndex, row.getIndex(), n, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.deleteStatusIndex, n);
    }

    @Override
    public LocationInfo getNotification() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNullLink(this.columnInfo.notificationIndex)) {
            return null;
        }
        // Same null-link rule as getFileUrl: an empty link reads as null, otherwise a LocationInfo
        // proxy for the linked row is returned.
        return this.proxyState.realm.get(LocationInfo.class, this.proxyState.row.getLink(this.columnInfo.notificationIndex), Collections.emptyList());
    }

    /**
     * Follows the same steps as setFileUrl, with notification as the excluded-field name and
     * LocationInfo as the linked table.
     */
    @Override
    public void setNotification(LocationInfo messageNotification) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            // Fields named in proxyState.excludeFields are skipped without any write.
            if (this.proxyState.excludeFields.contains("notification")) {
                return;
            }
            // An unmanaged object is copied into the Realm before it can be linked
            if (messageNotification != null && !(messageNotification instanceof RealmObjectProxy)) {
                messageNotification = ((Realm) this.proxyState.realm).copyToRealm(messageNotification);
            }
            Row row = this.proxyState.row;
            if (messageNotification == null) {
                row.nullifyLink(this.columnInfo.notificationIndex);
                return;
            }
            this.proxyState.checkValidObject(messageNotification);
            row.getTable().setLink(this.columnInfo.notificationIndex, row.getIndex(), ((RealmObjectProxy)messageNotification).realmGet$proxyState().row.getIndex(), true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (messageNotification == null) {
            this.proxyState.row.nullifyLink(this.columnInfo.notificationIndex);
            return;
        }
        this.proxyState.checkValidObject(messageNotification);
        this.proxyState.row.setLink(this.columnInfo.notificationIndex, ((RealmObjectProxy)messageNotification).realmGet$proxyState().row.getIndex());
    }

    @Override
    public int getType() {
        this.proxyState.realm.checkIfValid();
        return (int)this.proxyState.row.getLong(this.columnInfo.typeIndex);
    }

    @Override
    public void setType(int n) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.typeIndex, row.getIndex(), n, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.typeIndex, n);
    }

    @Override
    public String getCachedAudioPath() {
        this.proxyState.realm.checkIfValid();
        // Returns the stored string or null, since the schema leaves this column nullable.
        return this.proxyState.row.getString(this.columnInfo.cachedAudioPathIndex);
    }

    @Override
    public void setCachedAudioPath(String string) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (string == null) {
                row.getTable().setNull(this.columnInfo.cachedAudioPathIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.cachedAudioPathIndex, row.getIndex(), string, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (string == null) {
            this.proxyState.row.setNull(this.columnInfo.cachedAudioPathIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.cachedAudioPathIndex, string);
    }

    /**
     * Returns the single schema instance built in the static block, so all callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh MessageColumnInfo on each call, resolving every index against the schema
     * passed in.
     */
    public static MessageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MessageColumnInfo(schemaInfo);
    }

    /**
     * Returns the managed Message for the given object in realm; bl asks to update an existing row
     * with the same id instead of creating one. map records source objects already copied during
     * this call tree, so shared or cyclic references resolve to one managed object; entries go in
     * before links are followed. The argument itself is returned when it already lives in a Realm
     * with the same path on the same thread.
     */
    public static Message copyOrUpdate(Realm realm, Message message, boolean bl, Map<RealmModel, RealmObjectProxy> map) {
        // A managed object from another thread is rejected, one from the same file is returned
        // untouched, and one from a different file on the same thread falls through and is copied.
        if (message instanceof RealmObjectProxy && ((RealmObjectProxy)message).realmGet$proxyState().realm != null) {
            BaseRealm baseRealm = ((RealmObjectProxy)message).realmGet$proxyState().realm;
            if (baseRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (baseRealm.getPath().equals(realm.getPath())) {
                return message;
            }
        }
        // Fetched before the lookup so the update branch can point the new proxy at the row it
        // finds.
        BaseRealm.RealmObjectContext baseRealmContext = BaseRealm.objectContext.get();
        // An object already copied during this run, for example one reached again through a link,
        // is returned as is and not copied twice.
        RealmObjectProxy realmObjectProxy = map.get(message);
        if (realmObjectProxy != null) {
            return (Message)realmObjectProxy;
        }
        Message message2 = null;
        // Look up an existing row by primary key so that it is updated in place
        if (bl) {
            long l;
            Table table = realm.getTable(Message.class);
            long l2 = ((MessageColumnInfo)realm.schema.getColumnInfo(Message.class)).idIndex;
            String string = ((MessageAccessor)message).getId();
            // A null id is a valid key in the nullable primary key column, so the search looks for
            // the row whose id is null instead of comparing strings.
            if (string == null) {
                l = table.findFirstNull(l2);
            } else {
                l = table.findFirstString(l2, string);
            }
            // -1 means no row has that id; clearing bl sends control to the insert branch below,
            // which creates the row.
            if (l == -1L) {
                bl = false;
            } else {
                try {
                    // The context must be set before new MessageRealmProxy(), since construction
                    // reads it. It is cleared in finally so that a failed construction does not
                    // leave this row in the thread-local context for the next proxy created on
                    // this thread.
                    baseRealmContext.set(realm, table.getUncheckedRow(l), realm.schema.getColumnInfo(Message.class), false, Collections.emptyList());
                    message2 = new MessageRealmProxy();
                    // Recorded before any field is copied, so a link back to this message met
                    // during the recursive copies finds this proxy.
                    map.put(message, (RealmObjectProxy)message2);
                } finally {
                    baseRealmContext.clear();
                }
            }
        }
        // Every field except id is copied, because id already matches and setId throws once
        // construction is over.
        if (bl) {
            MessageAccessor messageAccessor = (MessageAccessor)message;
            MessageAccessor messageAccessor2 = (MessageAccessor)message2;
            messageAccessor2.setCircleId(messageAccessor.getCircleId());
            messageAccessor2.setRoomId(messageAccessor.getRoomId());
            messageAccessor2.setDate(messageAccessor.getDate());
            messageAccessor2.setLocalId(messageAccessor.getLocalId());
            FileUrl fileUrl = messageAccessor.getFileUrl();
            if (fileUrl == null) {
                messageAccessor2.setFileUrl(null);
            } else {
                // A FileUrl already copied in this run is reused; otherwise it goes to
                // FileUrlRealmProxy.copyOrUpdate with the same map.
                FileUrl fileUrl2 = (FileUrl)map.get(fileUrl);
                if (fileUrl2 != null) {
                    messageAccessor2.setFileUrl(fileUrl2);
                } else {
                    messageAccessor2.setFileUrl(FileUrlRealmProxy.copyOrUpdate(realm, fileUrl, map));
                }
            }
            messageAccessor2.setSenderId(messageAccessor.getSenderId());
            messageAccessor2.setRecipientId(messageAccessor.getRecipientId());
            messageAccessor2.setText(messageAccessor.getText());
            messageAccessor2.setSenderName(messageAccessor.getSenderName());
            messageAccessor2.setStatus(messageAccessor.getStatus());
            messageAccessor2.setMessageType(messageAccessor.getMessageType());
            messageAccessor2.setDeleteStatus(messageAccessor.getDeleteStatus());
            LocationInfo messageNotification = messageAccessor.getNotification();
            if (messageNotification == null) {
                messageAccessor2.setNotification(null);
            } else {
                LocationInfo messageNotification2 = (LocationInfo)map.get(messageNotification);
                if (messageNotification2 != null) {
                    messageAccessor2.setNotification(messageNotification2);
                } else {
                    messageAccessor2.setNotification(LocationInfoRealmProxy.copyOrUpdate(realm, messageNotification, map));
                }
            }
            messageAccessor2.setType(messageAccessor.getType());
            messageAccessor2.setCachedAudioPath(messageAccessor.getCachedAudioPath());
            return message2;
        }
        Message message3 = (Message)map.get(message);
        if (message3 != null) {
            return message3;
        }
        // Creates the row keyed by the source id; when bl was false on entry, no search for an
        // existing row with that id was made first.
        Message message4 = realm.createObjectInternal(Message.class, ((MessageAccessor)message).getId(), false, Collections.emptyList());
        // Mapped before the links are copied, for the same cyclic-reference reason as in the
        // update branch.
        map.put(message, (RealmObjectProxy)message4);
        MessageAccessor messageAccessor = (MessageAccessor)message;
        MessageAccessor messageAccessor2 = (MessageAccessor)message4;
        // The new proxy has finished construction, so these setters take the direct row path and
        // each one runs checkIfValid.
        messageAccessor2.setCircleId(messageAccessor.getCircleId());
        messageAccessor2.setRoomId(messageAccessor.getRoomId());
        messageAccessor2.setDate(messageAccessor.getDate());
        messageAccessor2.setLocalId(messageAccessor.getLocalId());
        FileUrl fileUrl = messageAccessor.getFileUrl();
        if (fileUrl == null) {
            messageAccessor2.setFileUrl(null);
        } else {
            FileUrl fileUrl3 = (FileUrl)map.get(fileUrl);
            if (fileUrl3 != null) {
                messageAccessor2.setFileUrl(fileUrl3);
            } else {
                messageAccessor2.setFileUrl(FileUrlRealmProxy.copyOrUpdate(realm, fileUrl, map));
            }
        }
        messageAccessor2.setSenderId(messageAccessor.getSenderId());
        messageAccessor2.setRecipientId(messageAccessor.getRecipientId());
        messageAccessor2.setText(messageAccessor.getText());
        messageAccessor2.setSenderName(messageAccessor.getSenderName());
        messageAccessor2.setStatus(messageAccessor.getStatus());
        messageAccessor2.setMessageType(messageAccessor.getMessageType());
        messageAccessor2.setDeleteStatus(messageAccessor.getDeleteStatus());
        LocationInfo messageNotification = messageAccessor.getNotification();
        if (messageNotification == null) {
            messageAccessor2.setNotification(null);
        } else {
            LocationInfo messageNotification3 = (LocationInfo)map.get(messageNotification);
            if (messageNotification3 != null) {
                messageAccessor2.setNotification(messageNotification3);
            } else {
                messageAccessor2.setNotification(LocationInfoRealmProxy.copyOrUpdate(realm, messageNotification, map));
            }
        }
        messageAccessor2.setType(messageAccessor.getType());
        messageAccessor2.setCachedAudioPath(messageAccessor.getCachedAudioPath());
        return message4;
    }

    /**
     * Builds an unmanaged Message holding the values of a managed one, following links down to
     * depth n. map caches each source together with the shallowest depth at which it was copied,
     * so a source reached twice yields one copy. A negative n or a null message gives null.
     */
    public static Message createDetachedCopy(Message message, int n, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        Message message2;
        if (n < 0 || message == null) {
            return null;
        }
        // CacheData records the depth at which the cached copy was made, and this method always
        // works at depth 0.
        RealmObjectProxy.CacheData cacheData = map.get(message);
        if (cacheData == null) {
            // new Message() is a plain object, not a proxy, so the result is detached from the
            // Realm.
            message2 = new Message();
            map.put(message, new RealmObjectProxy.CacheData<RealmModel>(0, message2));
        } else {
            // A copy already made at depth 0 is returned as is. One cached at a deeper level, such
            // as 1 from a link, is kept as the same object but refilled at depth 0.
            if (cacheData.minDepth <= 0) {
                return (Message)cacheData.object;
            }
            message2 = (Message)cacheData.object;
            cacheData.minDepth = 0;
        }
        MessageAccessor messageAccessor = (MessageAccessor)message2;
        MessageAccessor messageAccessor2 = (MessageAccessor)message;
        messageAccessor.setId(messageAccessor2.getId());
        messageAccessor.setCircleId(messageAccessor2.getCircleId());
        messageAccessor.setRoomId(messageAccessor2.getRoomId());
        messageAccessor.setDate(messageAccessor2.getDate());
        messageAccessor.setLocalId(messageAccessor2.getLocalId());
        // Linked objects are copied one level deeper, at current depth 1 with the same maximum n
        // and the same map.
        messageAccessor.setFileUrl(FileUrlRealmProxy.createDetachedCopy(messageAccessor2.getFileUrl(), 1, n, map));
        messageAccessor.setSenderId(messageAccessor2.getSenderId());
        messageAccessor.setRecipientId(messageAccessor2.getRecipientId());
        messageAccessor.setText(messageAccessor2.getText());
        messageAccessor.setSenderName(messageAccessor2.getSenderName());
        messageAccessor.setStatus(messageAccessor2.getStatus());
        messageAccessor.setMessageType(messageAccessor2.getMessageType());
        messageAccessor.setDeleteStatus(messageAccessor2.getDeleteStatus());
        messageAccessor.setNotification(LocationInfoRealmProxy.createDetachedCopy(messageAccessor2.getNotification(), 1, n, map));
        messageAccessor.setType(messageAccessor2.getType());
        messageAccessor.setCachedAudioPath(messageAccessor2.getCachedAudioPath());
        return message2;
    }

    /**
     * Lets other proxies and copyOrUpdate reach this object's realm and row, for example to read
     * the row index that setLink stores.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, the same three values that equals compares,
     * so two proxies for one row in one file hash alike. With both strings null and row index 5:
     * 31*(17*31+0)+0 = 16337, then 31*16337+5 = 506452. l ^ l >>> 32 folds the high half of the
     * index into the low half, since >>> binds tighter than ^.
     */
    @Override
    public int hashCode() {
        String string = this.proxyState.realm.getPath();
        String string2 = this.proxyState.row.getTable().getName();
        long l = this.proxyState.row.getIndex();
        int n = 17;
        int n2 = string != null ? string.hashCode() : 0;
        n = 31 * (n * 31 + n2) + (string2 != null ? string2.hashCode() : 0);
        return 31 * n + (int)(l ^ l >>> 32);
    }

    /**
     * Compares which row is stored, not field values: equal means the same realm path, the same
     * table name and the same row index, with two null paths or names counting as a match. Two
     * separate proxy instances for one row are therefore equal, while a plain Message never equals
     * a proxy because the classes differ.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        MessageRealmProxy messageRealmProxy = (MessageRealmProxy)object;
        String string = this.proxyState.realm.getPath();
        String string2 = messageRealmProxy.proxyState.realm.getPath();
        if (string != null ? !string.equals(string2) : string2 != null) {
            return false;
        }
        string = this.proxyState.row.getTable().getName();
        string2 = messageRealmProxy.proxyState.row.getTable().getName();
        if (string != null ? !string.equals(string2) : string2 != null) {
            return false;
        }
        return this.proxyState.row.getIndex() == messageRealmProxy.proxyState.row.getIndex();
    }
}
