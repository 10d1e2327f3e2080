// Stand-in for Realm's ObjectChangeSet: whether a commit deleted an object, or which of its fields
// it changed.
package io.realm;

public final class ObjectChangeSet {
    private final boolean deleted;
    private final String[] changedFields;

    ObjectChangeSet(boolean deleted, String[] changedFields) {
        this.deleted = deleted;
        this.changedFields = changedFields;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String[] getChangedFields() {
        return changedFields;
    }
}
