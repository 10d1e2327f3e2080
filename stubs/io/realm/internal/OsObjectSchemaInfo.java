// Stand-in for Realm's OsObjectSchemaInfo: the columns a generated proxy declares for its class,
// in order; a column's index is its position.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    final String className;
    final List<String> columns;

    private OsObjectSchemaInfo(String className, List<String> columns) {
        this.className = className;
        this.columns = columns;
    }

    public String getClassName() {
        return className;
    }

    public long getColumnIndex(String name) {
        return columns.indexOf(name);
    }

    public static class Builder {
        private final String className;
        private final List<String> columns = new ArrayList<>();

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
        }

        /**
         * Only the name is kept; the type and the primary-key, index and required flags are
         * dropped, whereas Realm records them.
         */
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            columns.add(name);
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            columns.add(name);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, columns);
        }
    }
}
