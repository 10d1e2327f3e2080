// Stand-in for Realm's RealmObject: base of the stored models; knows the Realm stand-in that holds
// it and whether it was deleted.
package io.realm;

import io.reactivex.Observable;
import io.realm.rx.ObjectChange;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class RealmObject implements RealmModel {
    transient Realm realm;
    transient boolean deleted;
    private final transient List<Runnable> listeners = new ArrayList<>();

    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    public final boolean isValid() {
        // Only a delete makes this false here, whereas Realm's check also turns false once the
        // Realm holding the object is closed.
        return !deleted;
    }

    public final boolean isManaged() {
        return realm != null;
    }

    public Realm getRealm() {
        return realm;
    }

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.remove(this);
    }

    public final void removeAllChangeListeners() {
        if (realm != null) {
            realm.store.listeners.removeAll(listeners);
        }
        listeners.clear();
    }

    /**
     * Emits this object at once with a null change set, then after each commit that deleted it or
     * changed its fields, with the deletion or the changed field names.
     */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Observable<ObjectChange<E>> asChangesetObservable() {
        if (realm == null) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        return Observable.create(emitter -> {
            List<Field> fields = Realm.fields(getClass());
            Object[] values = new Object[fields.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = Realm.get(fields.get(i), this);
            }
            Runnable watcher = () -> {
                List<String> changed = new ArrayList<>();
                for (int i = 0; i < values.length; i++) {
                    Object value = Realm.get(fields.get(i), this);
                    if (!Objects.equals(value, values[i])) {
                        changed.add(fields.get(i).getName());
                        values[i] = value;
                    }
                }
                if (deleted || !changed.isEmpty()) {
                    emitter.onNext(new ObjectChange<>((E) this, new ObjectChangeSet(deleted, changed.toArray(new String[0]))));
                }
            };
            emitter.onNext(new ObjectChange<>((E) this, null));
            listeners.add(watcher);
            realm.store.listeners.add(watcher);
            emitter.setCancellable(() -> {
                listeners.remove(watcher);
                realm.store.listeners.remove(watcher);
            });
        });
    }
}
