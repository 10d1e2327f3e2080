/*
 * Backs a LocalMessage with a row in a Realm table. The static block declares the expected
 * twelve-column schema, LocalMessageColumnInfo resolves each field to a column index, and each
 * accessor reads or writes that column through proxyState.row. The proxy takes its Realm, row and
 * column info from the thread-local object context in realm$injectObjectContext, which must have
 * run before the constructor marks construction finished. copyOrUpdate moves an object into the
 * Realm, inserting or updating by localId. createDetachedCopy builds an unmanaged copy. Both share
 * a cache so each source object is copied once.
 */
package unnamed;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

/** Proxy model class for {@link unnamed.LocalMessage}. */
public final class LocalMessageRealmProxy extends LocalMessage
        implements LocalMessageModel, RealmObjectProxy {

    /**
     * Built once per class load and handed out by getExpectedObjectSchemaInfo so the Realm can
     * compare it with the stored schema.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Schema of "LocalMessage": 12 persisted properties, no computed ones
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LocalMessage", 12, 0);
        // The flags after the type are primary key, indexed and required. localId is therefore the
        // primary key, indexed and nullable, which is why copyOrUpdate also searches for a null
        // key.
        builder.addPersistedProperty("localId", RealmFieldType.STRING, true, true, false);
        // circleId and roomId are indexed without being keys; circleId is required, and roomId may
        // be null.
        builder.addPersistedProperty("circleId", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("roomId", RealmFieldType.STRING, false, true, false);
        // The remaining int and long fields are required (non-null), while text, cachedAudioPath
        // and amazonFileName accept null.
        builder.addPersistedProperty("localDate", RealmFieldType.INTEGER, false, false, true);
        // A single nullable link to one FileUrl row; its value is the target row index, not a copy
        // of the object.
        builder.addPersistedLinkProperty("fileUrl", RealmFieldType.OBJECT, "FileUrl");
        builder.addPersistedProperty("senderId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cachedAudioPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fileState", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("amazonFileName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("progress", RealmFieldType.INTEGER, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Set in realm$injectObjectContext; getters and setters index columns through it, so neither
     * works before injection.
     */
    private LocalMessageColumnInfo columnInfo;
    /**
     * Holds the Realm, row, underConstruction flag, acceptDefaultValue and excludeFields that
     * every accessor consults.
     */
    private ProxyState<LocalMessage> proxyState;

    /** ColumnInfo for {@link unnamed.LocalMessage}.*/
    public static final class LocalMessageColumnInfo extends ColumnInfo {

        /**
         * Column indices in the Realm table, one per persisted field, filled by addColumnDetails
         * and never derived from declaration order.
         */
        long localIdIndex;
        long circleIdIndex;
        long roomIdIndex;
        long localDateIndex;
        long fileUrlIndex;
        long senderIdIndex;
        long textIndex;
        long typeIndex;
        long cachedAudioPathIndex;
        long fileStateIndex;
        long amazonFileNameIndex;
        long progressIndex;

        /**
         * The capacity passed to super matches the twelve columns registered below; each
         * addColumnDetails call looks up the named column in the LocalMessage schema and returns
         * its index.
         */
        LocalMessageColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            // get info for {@link LocalMessage} schema
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LocalMessage");

            // get column info for each field
            this.localIdIndex = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.circleIdIndex = addColumnDetails("circleId", "circleId", objectSchemaInfo);
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.localDateIndex = addColumnDetails("localDate", "localDate", objectSchemaInfo);
            this.fileUrlIndex = addColumnDetails("fileUrl", "fileUrl", objectSchemaInfo);
            this.senderIdIndex = addColumnDetails("senderId", "senderId", objectSchemaInfo);
            this.textIndex = addColumnDetails("text", "text", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.cachedAudioPathIndex = addColumnDetails("cachedAudioPath", "cachedAudioPath", objectSchemaInfo);
            this.fileStateIndex = addColumnDetails("fileState", "fileState", objectSchemaInfo);
            this.amazonFileNameIndex = addColumnDetails("amazonFileName", "amazonFileName", objectSchemaInfo);
            this.progressIndex = addColumnDetails("progress", "progress", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one in src; both arguments must be
         * LocalMessageColumnInfo or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final LocalMessageColumnInfo srcInfo = (LocalMessageColumnInfo) src;
            final LocalMessageColumnInfo dstInfo = (LocalMessageColumnInfo) dst;
            dstInfo.localIdIndex = srcInfo.localIdIndex;
            dstInfo.circleIdIndex = srcInfo.circleIdIndex;
            dstInfo.roomIdIndex = srcInfo.roomIdIndex;
            dstInfo.localDateIndex = srcInfo.localDateIndex;
            dstInfo.fileUrlIndex = srcInfo.fileUrlIndex;
            dstInfo.senderIdIndex = srcInfo.senderIdIndex;
            dstInfo.textIndex = srcInfo.textIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.cachedAudioPathIndex = srcInfo.cachedAudioPathIndex;
            dstInfo.fileStateIndex = srcInfo.fileStateIndex;
            dstInfo.amazonFileNameIndex = srcInfo.amazonFileNameIndex;
            dstInfo.progressIndex = srcInfo.progressIndex;
        }
    }

    /**
     * Relies on realm$injectObjectContext having already set proxyState; if it has not, this line
     * throws NullPointerException. After it, setters stop treating writes as defaults.
     */
    public LocalMessageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once when proxyState is already set, so a second call cannot rebind the proxy to
     * a different row. Otherwise it copies the Realm, row, column info and default-value rules
     * from the context that copyOrUpdate sets just before constructing a proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LocalMessageColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<LocalMessage>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    /**
     * Every getter calls checkIfValid first, so a read on a closed Realm or from the wrong thread
     * fails instead of touching the row.
     */
    @Override
    public String getLocalId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.localIdIndex);
    }

    /**
     * Outside construction, any call throws after the validity check because the primary key is
     * fixed. During construction the call returns without writing, since createObjectInternal
     * already received the key when the row was made.
     */
    @Override
    public void setLocalId(String value) {
        if (!proxyState.underConstruction) {
            // Primary Key
            proxyState.realm.checkIfValid();
            throw new RealmException(
                    "Primary key field 'localId' cannot be changed after object was created.");
        }
    }

    @Override
    public int getCircleId() {
        proxyState.realm.checkIfValid();
        // The column stores a long, so the cast keeps only the low 32 bits of a value written
        // outside int range by other code.
        return (int) proxyState.row.getLong(columnInfo.circleIdIndex);
    }

    /**
     * During construction a write happens only when acceptDefaultValue is true, and the final true
     * marks it as a default. Outside construction the Realm is checked and the row written
     * directly. The other scalar setters follow the same pattern.
     */
    @Override
    public void setCircleId(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.circleIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.circleIdIndex, value);
        }
    }

    @Override
    public String getRoomId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.roomIdIndex);
    }

    @Override
    public void setRoomId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // A null roomId is stored as a null cell, which the schema allows because the column
            // is not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.roomIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.roomIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.roomIdIndex);
                return;
            }
            proxyState.row.setString(columnInfo.roomIdIndex, value);
        }
    }

    @Override
    public long getLocalDate() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.localDateIndex);
    }

    @Override
    public void setLocalDate(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.localDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.localDateIndex, value);
        }
    }

    /**
     * Returns null for an empty link; otherwise it asks the Realm for a FileUrl backed by the
     * linked row.
     */
    @Override
    public FileUrl getFileUrl() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.fileUrlIndex)) {
            return null;
        }
        return proxyState.realm.get(FileUrl.class,
                proxyState.row.getLink(columnInfo.fileUrlIndex), Collections.<String>emptyList());
    }

    /**
     * Stores only the target row index of value, so the FileUrl must be a proxy belonging to this
     * Realm. During construction a non-proxy is copied in first; outside construction it must
     * already be a proxy or the cast throws.
     */
    @Override
    public void setFileUrl(FileUrl value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // When proxyState.excludeFields contains "fileUrl", the value is ignored.
            if (proxyState.excludeFields.contains("fileUrl")) {
                return;
            }
            // A value that is not a proxy is first passed through the Realm, because only a proxy
            // supplies the row index that the link stores. proxyState.realm must be a Realm here or
            // the cast throws.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.fileUrlIndex);
                return;
            }
            // proxyState.checkValidObject(value) runs before the link is written on both paths.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.fileUrlIndex, row.getIndex(),
                    ((RealmObjectProxy)value).realmGet$proxyState().row.getIndex(), true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.fileUrlIndex);
                return;
            }
            // Outside construction no copy is made, so checkValidObject decides whether value may
            // be linked before its row index is read.
            proxyState.checkValidObject(value);
            proxyState.row.setLink(columnInfo.fileUrlIndex,
                    ((RealmObjectProxy)value).realmGet$proxyState().row.getIndex());
        }
    }

    @Override
    public int getSenderId() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.senderIdIndex);
    }

    @Override
    public void setSenderId(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.senderIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.senderIdIndex, value);
        }
    }

    @Override
    public String getText() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.textIndex);
    }

    @Override
    public void setText(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.textIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.textIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.textIndex);
                return;
            }
            proxyState.row.setString(columnInfo.textIndex, value);
        }
    }

    @Override
    public int getType() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.typeIndex);
    }

    @Override
    public void setType(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.typeIndex, value);
        }
    }

    @Override
    public String getCachedAudioPath() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.cachedAudioPathIndex);
    }

    @Override
    public void setCachedAudioPath(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.cachedAudioPathIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cachedAudioPathIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.cachedAudioPathIndex);
                return;
            }
            proxyState.row.setString(columnInfo.cachedAudioPathIndex, value);
        }
    }

    @Override
    public int getFileState() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.fileStateIndex);
    }

    @Override
    public void setFileState(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.fileStateIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.fileStateIndex, value);
        }
    }

    @Override
    public String getAmazonFileName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.amazonFileNameIndex);
    }

    @Override
    public void setAmazonFileName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.amazonFileNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.amazonFileNameIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.amazonFileNameIndex);
                return;
            }
            proxyState.row.setString(columnInfo.amazonFileNameIndex, value);
        }
    }

    @Override
    public int getProgress() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.progressIndex);
    }

    @Override
    public void setProgress(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.progressIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.progressIndex, value);
        }
    }

    /**
     * Lets the schema setup compare this class's declared twelve-column layout with the file's
     * schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices for LocalMessage from the given schema; callers store the result
     * and the Realm later hands it to each new proxy.
     */
    public static LocalMessageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LocalMessageColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed LocalMessage holding the values of object. It may be object itself, an
     * earlier copy found in cache, an existing row updated in place when update is true and
     * localId matches, or a newly inserted row. cache maps source objects to their managed copies
     * and must be the same map across nested calls.
     */
    public static LocalMessage copyOrUpdate(Realm realm, LocalMessage object, boolean update,
                                            Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().realm;
                // A managed object can only be handed between Realm instances on the same thread;
                // a mismatch throws before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances " +
                            "in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at the same path needs no copy and is
                // returned unchanged. One from a different path falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already copied during the current operation, for example
        // through a cycle of links, so the same managed object is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocalMessage) cachedRealmObject;
        }

        LocalMessage realmObject = null;
        // Starts as update and becomes false when no row has the key, turning the call into an
        // insert.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(LocalMessage.class);
            long pkColumnIndex = ((LocalMessageColumnInfo) realm.schema.getColumnInfo(LocalMessage.class)).localIdIndex;
            String value = ((LocalMessageModel) object).getLocalId();
            long rowIndex;
            // A null key is looked up with findFirstNull because the primary key column is
            // nullable. Either lookup returns -1 when nothing matches.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Each call to objectContext.set(...) is paired with objectContext.clear() in the
                    // finally block, so the context is reset even if creating the proxy throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(LocalMessage.class), false, Collections.<String> emptyList());
                    // The constructor reads the context just set, so the proxy binds to the found
                    // row with acceptDefaultValue false. It is cached before its fields are copied
                    // so that links back to object resolve to it.
                    realmObject = new LocalMessageRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The target is fully constructed here, so its setters write straight to the row. Every
        // field except the primary key is overwritten, including nulls from the source.
        if (canUpdate) {
            // Update the existing row with the values of the given object
            LocalMessageModel realmObjectTarget = (LocalMessageModel) realmObject;
            LocalMessageModel realmObjectSource = (LocalMessageModel) object;
            realmObjectTarget.setCircleId(realmObjectSource.getCircleId());
            realmObjectTarget.setRoomId(realmObjectSource.getRoomId());
            realmObjectTarget.setLocalDate(realmObjectSource.getLocalDate());

            FileUrl fileUrlObj = realmObjectSource.getFileUrl();
            if (fileUrlObj == null) {
                realmObjectTarget.setFileUrl(null);
            } else {
                // A FileUrl already copied in this operation is linked directly; otherwise it is
                // copied or updated first, and the returned managed object is linked.
                FileUrl cachefileUrl = (FileUrl) cache.get(fileUrlObj);
                if (cachefileUrl != null) {
                    realmObjectTarget.setFileUrl(cachefileUrl);
                } else {
                    realmObjectTarget.setFileUrl(FileUrlRealmProxy.copyOrUpdate(realm, fileUrlObj, cache));
                }
            }

            realmObjectTarget.setSenderId(realmObjectSource.getSenderId());
            realmObjectTarget.setText(realmObjectSource.getText());
            realmObjectTarget.setType(realmObjectSource.getType());
            realmObjectTarget.setCachedAudioPath(realmObjectSource.getCachedAudioPath());
            realmObjectTarget.setFileState(realmObjectSource.getFileState());
            realmObjectTarget.setAmazonFileName(realmObjectSource.getAmazonFileName());
            realmObjectTarget.setProgress(realmObjectSource.getProgress());
            return realmObject;
        }

        // Copy the object into a new row
        cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocalMessage) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        LocalMessage newRealmObject = realm.createObjectInternal(LocalMessage.class, ((LocalMessageModel) object).getLocalId(), false, Collections.<String>emptyList());
        // Cached before fields and links are copied, so a FileUrl that leads back to this object
        // links to this new row instead of creating another.
        cache.put(object, (RealmObjectProxy) newRealmObject);

        LocalMessageModel realmObjectSource = (LocalMessageModel) object;
        LocalMessageModel realmObjectCopy = (LocalMessageModel) newRealmObject;

        realmObjectCopy.setCircleId(realmObjectSource.getCircleId());
        realmObjectCopy.setRoomId(realmObjectSource.getRoomId());
        realmObjectCopy.setLocalDate(realmObjectSource.getLocalDate());

        FileUrl fileUrlObj = realmObjectSource.getFileUrl();
        if (fileUrlObj == null) {
            realmObjectCopy.setFileUrl(null);
        } else {
            FileUrl cachefileUrl = (FileUrl) cache.get(fileUrlObj);
            if (cachefileUrl != null) {
                realmObjectCopy.setFileUrl(cachefileUrl);
            } else {
                realmObjectCopy.setFileUrl(FileUrlRealmProxy.copyOrUpdate(realm, fileUrlObj, cache));
            }
        }

        realmObjectCopy.setSenderId(realmObjectSource.getSenderId());
        realmObjectCopy.setText(realmObjectSource.getText());
        realmObjectCopy.setType(realmObjectSource.getType());
        realmObjectCopy.setCachedAudioPath(realmObjectSource.getCachedAudioPath());
        realmObjectCopy.setFileState(realmObjectSource.getFileState());
        realmObjectCopy.setAmazonFileName(realmObjectSource.getAmazonFileName());
        realmObjectCopy.setProgress(realmObjectSource.getProgress());
        return newRealmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds an unmanaged LocalMessage from a managed one. It returns null when maxDepth is
     * negative or the source is null. cache maps each managed object to its copy and the
     * shallowest depth it was made at.
     */
    public static LocalMessage createDetachedCopy(LocalMessage realmObject, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        LocalMessage unmanagedObject;
        // The copy of this object is made at depth 0
        if (maxDepth < 0 || realmObject == null) {
            return null;
        }
        // A cached copy at depth 0 is already complete and is returned as is. One made at a deeper
        // level is reused but refilled, and its depth is lowered to 0 so later lookups stop here.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new LocalMessage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            if (cachedObject.minDepth <= 0) {
                return (LocalMessage) cachedObject.object;
            } else {
                unmanagedObject = (LocalMessage) cachedObject.object;
                cachedObject.minDepth = 0; // Reset the cached object's depth
            }
        }
        LocalMessageModel realmObjectSource = (LocalMessageModel) realmObject;
        LocalMessageModel realmObjectCopy = (LocalMessageModel) unmanagedObject;
        // Copies every field, the primary key included, because the target is a plain unmanaged
        // object rather than a proxy.
        realmObjectCopy.setLocalId(realmObjectSource.getLocalId());
        realmObjectCopy.setCircleId(realmObjectSource.getCircleId());
        realmObjectCopy.setRoomId(realmObjectSource.getRoomId());
        realmObjectCopy.setLocalDate(realmObjectSource.getLocalDate());

        // Deep copy of fileUrl
        realmObjectCopy.setFileUrl(FileUrlRealmProxy.createDetachedCopy(realmObjectSource.getFileUrl(), 1, maxDepth, cache));

        realmObjectCopy.setSenderId(realmObjectSource.getSenderId());
        realmObjectCopy.setText(realmObjectSource.getText());
        realmObjectCopy.setType(realmObjectSource.getType());
        realmObjectCopy.setCachedAudioPath(realmObjectSource.getCachedAudioPath());
        realmObjectCopy.setFileState(realmObjectSource.getFileState());
        realmObjectCopy.setAmazonFileName(realmObjectSource.getAmazonFileName());
        realmObjectCopy.setProgress(realmObjectSource.getProgress());

        return unmanagedObject;
    }

    /**
     * The hash comes from the Realm path, table name and row index, so it matches equals, which
     * compares the same three. For rowIndex 5 the last term adds 5, because the shift and xor fold
     * the high 32 bits into the low ones, and those are zero.
     */
    @Override
    public int hashCode() {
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
     * Two proxies are equal when they are the same class and point at the same row of the same
     * table in the same Realm file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalMessageRealmProxy aLocalMessage = (LocalMessageRealmProxy)o;

        String path = proxyState.realm.getPath();
        String otherPath = aLocalMessage.proxyState.realm.getPath();
        // Null paths count as equal only to each other, which mirrors the 0 used for a null path
        // in hashCode.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aLocalMessage.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared as longs directly, so two rows that differ only in the high 32
        // bits still count as unequal even though their hash codes may collide.
        if (proxyState.row.getIndex() != aLocalMessage.proxyState.row.getIndex()) return false;

        return true;
    }
}
