// Stand-in for Realm's RealmList: a list of models; a list held by a stored object is managed by
// the Realm stand-in that holds it.
package io.realm;

import io.realm.internal.OsList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmList<E> extends ArrayList<E> {
    transient Realm realm;
    private final transient Map<Object, Runnable> listeners = new HashMap<>();

    public RealmList() {
    }

    RealmList(Realm realm, Collection<E> items) {
        super(items);
        this.realm = realm;
    }

    /** A list column of a stored object: the objects of the class at the rows the column links to. */
    @SuppressWarnings("unchecked")
    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.realm = (Realm) realm;
        Class<RealmModel> modelClass = (Class<RealmModel>) clazz;
        for (int i = 0; i < osList.size(); i++) {
            add((E) realm.get(modelClass, osList.getRow(i), Collections.emptyList()));
        }
    }

    public boolean isManaged() {
        return realm != null;
    }

    /** A query over the items of this managed list. */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        if (realm == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        return new RealmQuery<>(realm, () -> (List<RealmModel>) (List<?>) new ArrayList<>(this));
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    /** Tells the listener after each commit of the Realm that holds this managed list. */
    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        if (realm == null) {
            throw new IllegalArgumentException("RealmList does not support change listeners in unmanaged mode.");
        }
        Runnable watcher = () -> listener.onChange(this, new OrderedCollectionChangeSet(size(), size()));
        listeners.put(listener, watcher);
        realm.store.listeners.add(watcher);
    }

    public void removeAllChangeListeners() {
        if (realm != null) {
            realm.store.listeners.removeAll(listeners.values());
        }
        listeners.clear();
    }
}
