// Stand-in for Realm's RealmChangeListener: told after each commit that touched what it watches.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
