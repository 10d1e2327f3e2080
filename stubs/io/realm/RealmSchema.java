// Stand-in for Realm's RealmSchema: the column indexes of a stored class, taken from its generated
// proxy (getExpectedObjectSchemaInfo and createColumnInfo) the first time they are asked for.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return columnInfos.computeIfAbsent(clazz, c -> {
            for (String suffix : new String[] {"RealmProxy", "Proxy"}) {
                try {
                    Class<?> proxy = Class.forName(c.getName() + suffix);
                    OsObjectSchemaInfo info = (OsObjectSchemaInfo) proxy.getMethod("getExpectedObjectSchemaInfo").invoke(null);
                    Method create = proxy.getMethod("createColumnInfo", OsSchemaInfo.class);
                    return (ColumnInfo) create.invoke(null, new OsSchemaInfo(Collections.singletonList(info)));
                } catch (ClassNotFoundException e) {
                    // try the other proxy name
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            throw new IllegalArgumentException(c.getSimpleName() + " is not part of the schema for this Realm");
        });
    }
}
