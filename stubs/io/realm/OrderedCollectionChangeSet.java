// Stand-in for Realm's OrderedCollectionChangeSet: the size of a collection before and after a commit.
package io.realm;

public final class OrderedCollectionChangeSet {
    final int oldSize;
    final int newSize;

    OrderedCollectionChangeSet(int oldSize, int newSize) {
        this.oldSize = oldSize;
        this.newSize = newSize;
    }

    /** The in-memory store never fails a notification, so there is no error to hand on. */
    public Throwable getError() {
        return null;
    }
}
