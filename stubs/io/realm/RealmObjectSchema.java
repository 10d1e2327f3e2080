// Stand-in for Realm's RealmObjectSchema: the schema of one stored class in a migration. The
// stored objects are the app's own model classes, so a field can only be added where the model
// declares it; what is added is checked against the model and the stored values.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class RealmObjectSchema {
    private final Realm realm;
    private final Class<?> clazz;

    RealmObjectSchema(Realm realm, Class<?> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        Field field = RealmSchema.field(clazz, fieldName);
        if (!field.getType().equals(fieldType)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of " + clazz.getSimpleName() + " is a " + field.getType().getSimpleName() + ", not a " + fieldType.getSimpleName());
        }
        return this;
    }

    /** Stored objects are scanned in memory, so an index changes nothing but must name a field. */
    public RealmObjectSchema addIndex(String fieldName) {
        RealmSchema.field(clazz, fieldName);
        return this;
    }

    /** The key must be the model's @PrimaryKey field, and the stored values must be set and apart. */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        Field field = RealmSchema.field(clazz, fieldName);
        if (!field.isAnnotationPresent(PrimaryKey.class)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not the primary key of " + clazz.getSimpleName());
        }
        Set<Object> seen = new HashSet<>();
        for (RealmModel object : realm.table(clazz)) {
            Object value = Realm.get(field, object);
            if (value == null || !seen.add(value)) {
                throw new IllegalArgumentException("Field '" + fieldName + "' holds a null or duplicate value: " + value);
            }
        }
        return this;
    }
}
