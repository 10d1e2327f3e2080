// Stand-in for Realm's DynamicRealmObject: a stored model of the Realm stand-in read and written by
// its column names (see RealmSchema.field).
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one stored model and reaches each column by reflection on a field of the model's class, so
 * a column name is a Java field name; getObject and getList wrap every linked model anew on each
 * call.
 */
public class DynamicRealmObject extends RealmObject {
    final transient RealmModel object;

    DynamicRealmObject(Realm realm, RealmModel object) {
        this.realm = realm;
        this.object = object;
    }

    Object get(String fieldName) {
        return Realm.get(RealmSchema.field(object.getClass(), fieldName), object);
    }

    public long getLong(String fieldName) {
        return ((Number) get(fieldName)).longValue();
    }

    public double getDouble(String fieldName) {
        return ((Number) get(fieldName)).doubleValue();
    }

    public boolean getBoolean(String fieldName) {
        return (Boolean) get(fieldName);
    }

    public String getString(String fieldName) {
        return (String) get(fieldName);
    }

    public DynamicRealmObject getObject(String fieldName) {
        Object value = get(fieldName);
        return value == null ? null : new DynamicRealmObject(realm, (RealmModel) value);
    }

    public RealmList<DynamicRealmObject> getList(String fieldName) {
        RealmList<DynamicRealmObject> list = new RealmList<>();
        Object value = get(fieldName);
        if (value != null) {
            for (Object item : (List<?>) value) {
                list.add(new DynamicRealmObject(realm, (RealmModel) item));
            }
        }
        list.realm = realm;
        return list;
    }

    /** Sets a column; a DynamicRealmObject or a list of them is stored as the models they stand for. */
    public void set(String fieldName, Object value) {
        if (!realm.isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        if (value instanceof DynamicRealmObject) {
            value = ((DynamicRealmObject) value).object;
        } else if (value instanceof RealmList) {
            List<Object> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add(item instanceof DynamicRealmObject ? ((DynamicRealmObject) item).object : item);
            }
            value = new RealmList<>(realm, items);
        }
        Realm.set(RealmSchema.field(object.getClass(), fieldName), object, value);
        realm.changed();
    }
}
