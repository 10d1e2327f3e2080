// Stand-in for Realm's ProxyState: the state a generated model proxy keeps (the in-memory Realm
// stand-in makes no proxies, so it holds the model only).
package io.realm;

public final class ProxyState<E extends RealmModel> {
    private final E model;

    public ProxyState(E model) {
        this.model = model;
    }
}
