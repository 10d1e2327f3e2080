// Stand-in for Realm's OsList: a list column of an in-memory Table, holding linked row indexes.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class OsList {
    private final List<Long> rowIndexes = new ArrayList<>();

    public long size() {
        return rowIndexes.size();
    }

    public long getRow(long position) {
        return rowIndexes.get((int) position);
    }

    public void setRow(long position, long rowIndex) {
        rowIndexes.set((int) position, rowIndex);
    }

    public void addRow(long rowIndex) {
        rowIndexes.add(rowIndex);
    }

    public void removeAll() {
        rowIndexes.clear();
    }
}
