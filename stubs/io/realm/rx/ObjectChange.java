// Stand-in for Realm's rx ObjectChange: an object with the change set of the commit that emitted
// it (null on the first emission).
package io.realm.rx;

import io.realm.ObjectChangeSet;

public final class ObjectChange<E> {
    private final E object;
    private final ObjectChangeSet changeset;

    public ObjectChange(E object, ObjectChangeSet changeset) {
        this.object = object;
        this.changeset = changeset;
    }

    public E getObject() {
        return object;
    }

    public ObjectChangeSet getChangeset() {
        return changeset;
    }
}
