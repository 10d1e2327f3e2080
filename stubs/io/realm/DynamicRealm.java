// Stand-in for Realm's DynamicRealm: the Realm stand-in seen by schema names, handed to a
// migration; its objects are DynamicRealmObjects over the stored models.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class DynamicRealm {
    private final Realm realm;

    DynamicRealm(Realm realm) {
        this.realm = realm;
    }

    public RealmSchema getSchema() {
        return realm.schema;
    }

    /** A query over the stored objects of a class; a name no stored class has finds nothing. */
    public RealmQuery<DynamicRealmObject> where(String className) {
        Class<?> clazz = realm.schema.storedClass(className);
        return new RealmQuery<>(realm, () -> {
            List<DynamicRealmObject> objects = new ArrayList<>();
            if (clazz != null) {
                for (RealmModel object : realm.table(clazz)) {
                    objects.add(new DynamicRealmObject(realm, object));
                }
            }
            return objects;
        });
    }

    @SuppressWarnings("unchecked")
    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        Class<?> clazz = realm.schema.storedClass(className);
        if (clazz == null) {
            throw new IllegalArgumentException("Class '" + className + "' is not part of the schema for this Realm");
        }
        return new DynamicRealmObject(realm, realm.createObject((Class<RealmModel>) clazz, primaryKeyValue));
    }
}
