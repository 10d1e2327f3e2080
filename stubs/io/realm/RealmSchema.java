// Stand-in for Realm's RealmSchema: the stored classes by their schema names and the column
// indexes of a class, both taken from its generated proxy (getExpectedObjectSchemaInfo and
// createColumnInfo) where it has one; a class without a proxy goes by its own simple name.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmSchema {
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();
    Realm realm;

    /** The schema of a stored class, or null when no stored class has that name. */
    public RealmObjectSchema get(String className) {
        Class<?> clazz = storedClass(className);
        return clazz == null ? null : new RealmObjectSchema(realm, clazz);
    }

    Class<?> storedClass(String className) {
        for (Class<?> clazz : realm.storedClasses()) {
            OsObjectSchemaInfo info = expectedInfo(clazz);
            if (className.equals(info == null ? clazz.getSimpleName() : info.getClassName())) {
                return clazz;
            }
        }
        return null;
    }

    /** A field by its column name: the proxy's column at the field's position, else the field's own name. */
    static Field field(Class<?> clazz, String name) {
        OsObjectSchemaInfo info = expectedInfo(clazz);
        long index = info == null ? -1 : info.getColumnIndex(name);
        List<Field> fields = Realm.fields(clazz);
        return index >= 0 && index < fields.size() ? fields.get((int) index) : Realm.field(clazz, name);
    }

    /** The generated proxy of a class: the class named after it that declares its schema. */
    private static Class<?> proxy(Class<?> clazz) {
        for (String suffix : new String[] {"RealmProxy", "Proxy"}) {
            try {
                Class<?> proxy = Class.forName(clazz.getName() + suffix);
                proxy.getMethod("getExpectedObjectSchemaInfo");
                return proxy;
            } catch (ReflectiveOperationException e) {
                // try the other proxy name
            }
        }
        return null;
    }

    private static OsObjectSchemaInfo expectedInfo(Class<?> clazz) {
        Class<?> proxy = proxy(clazz);
        try {
            return proxy == null ? null : (OsObjectSchemaInfo) proxy.getMethod("getExpectedObjectSchemaInfo").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return columnInfos.computeIfAbsent(clazz, c -> {
            OsObjectSchemaInfo info = expectedInfo(c);
            if (info == null) {
                throw new IllegalArgumentException(c.getSimpleName() + " is not part of the schema for this Realm");
            }
            try {
                return (ColumnInfo) proxy(c).getMethod("createColumnInfo", OsSchemaInfo.class)
                        .invoke(null, new OsSchemaInfo(Collections.singletonList(info)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
