// Stand-in for Realm's RealmException: thrown by the generated proxies on a forbidden write.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
