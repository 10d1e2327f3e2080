// Stand-in for Realm's RealmObject: base of the stored models; knows the Realm stand-in that holds
// it and whether it was deleted.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient Realm realm;
    transient boolean deleted;

    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    public final boolean isValid() {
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
}
