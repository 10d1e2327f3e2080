// Stand-in for Realm's RealmResults: the live result of a query on the in-memory Realm stand-in;
// it runs the query again after each write and tells its listeners after each commit.
package io.realm;

import io.reactivex.Observable;
import io.realm.rx.CollectionChange;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private final Map<Object, Runnable> listeners = new HashMap<>();
    private List<E> items;
    private long version = -1;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    private List<E> items() {
        if (items == null || version != realm.store.version) {
            items = query.run();
            version = realm.store.version;
        }
        return items;
    }

    @Override
    public E get(int index) {
        return items().get(index);
    }

    @Override
    public int size() {
        return items().size();
    }

    /** Iterates a snapshot, as Realm's collections do, so a loop may delete what it visits. */
    @Override
    public java.util.Iterator<E> iterator() {
        return new ArrayList<>(items()).iterator();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean deleteAllFromRealm() {
        List<E> all = new ArrayList<>(items());
        for (E object : all) {
            realm.remove((RealmModel) object);
        }
        return !all.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        addChangeListener((results, changeSet) -> listener.onChange(results));
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        int[] size = {size()};
        Runnable watcher = () -> {
            int oldSize = size[0];
            size[0] = size();
            listener.onChange(this, new OrderedCollectionChangeSet(oldSize, size[0]));
        };
        listeners.put(listener, watcher);
        realm.store.listeners.add(watcher);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        Runnable watcher = listeners.remove(listener);
        if (watcher != null) {
            realm.store.listeners.remove(watcher);
        }
    }

    public void removeAllChangeListeners() {
        realm.store.listeners.removeAll(listeners.values());
        listeners.clear();
    }

    /** Emits these results at once with a null change set, then after each commit with its change set. */
    public Observable<CollectionChange<RealmResults<E>>> asChangesetObservable() {
        return Observable.create(emitter -> {
            OrderedRealmCollectionChangeListener<RealmResults<E>> listener =
                    (results, changeSet) -> emitter.onNext(new CollectionChange<>(results, changeSet));
            emitter.onNext(new CollectionChange<>(this, null));
            addChangeListener(listener);
            emitter.setCancellable(() -> removeChangeListener(listener));
        });
    }
}
