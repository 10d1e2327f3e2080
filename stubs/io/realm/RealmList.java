// Stand-in for Realm's RealmList: a list of models; a list held by a stored object is managed by
// the Realm stand-in that holds it.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {
    transient Realm realm;

    public RealmList() {
    }

    RealmList(Realm realm, Collection<E> items) {
        super(items);
        this.realm = realm;
    }

    public boolean isManaged() {
        return realm != null;
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }
}
