// Stand-in for Realm's Row: one row of an in-memory Table, read and written by column index.
package io.realm.internal;

public class Row {
    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    private Object get(long columnIndex) {
        return table.get(columnIndex, index);
    }

    public String getString(long columnIndex) {
        return (String) get(columnIndex);
    }

    public long getLong(long columnIndex) {
        Object value = get(columnIndex);
        return value == null ? 0 : (Long) value;
    }

    public double getDouble(long columnIndex) {
        Object value = get(columnIndex);
        return value == null ? 0 : (Double) value;
    }

    public float getFloat(long columnIndex) {
        Object value = get(columnIndex);
        return value == null ? 0 : (Float) value;
    }

    public boolean getBoolean(long columnIndex) {
        return Boolean.TRUE.equals(get(columnIndex));
    }

    public boolean isNullLink(long columnIndex) {
        return get(columnIndex) == null;
    }

    public long getLink(long columnIndex) {
        return (Long) get(columnIndex);
    }

    public OsList getModelList(long columnIndex) {
        Object list = get(columnIndex);
        if (list == null) {
            list = new OsList();
            table.set(columnIndex, index, list);
        }
        return (OsList) list;
    }

    public void setString(long columnIndex, String value) {
        table.set(columnIndex, index, value);
    }

    public void setLong(long columnIndex, long value) {
        table.set(columnIndex, index, value);
    }

    public void setDouble(long columnIndex, double value) {
        table.set(columnIndex, index, value);
    }

    public void setFloat(long columnIndex, float value) {
        table.set(columnIndex, index, value);
    }

    public void setBoolean(long columnIndex, boolean value) {
        table.set(columnIndex, index, value);
    }

    public void setNull(long columnIndex) {
        table.set(columnIndex, index, null);
    }

    public void setLink(long columnIndex, long value) {
        table.set(columnIndex, index, value);
    }

    public void nullifyLink(long columnIndex) {
        table.set(columnIndex, index, null);
    }
}
