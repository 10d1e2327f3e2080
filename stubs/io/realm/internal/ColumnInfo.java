// Stand-in for Realm's ColumnInfo: base of the generated proxies' column index holders.
package io.realm.internal;

public abstract class ColumnInfo {
    protected ColumnInfo(int columnCount) {
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        long index = objectSchemaInfo.getColumnIndex(internalName);
        if (index < 0) {
            throw new IllegalStateException("Column '" + internalName + "' not found in '" + objectSchemaInfo.className + "'");
        }
        return index;
    }

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
