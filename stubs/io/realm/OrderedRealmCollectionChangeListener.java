// Stand-in for Realm's OrderedRealmCollectionChangeListener: told after each commit, with the change set.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
