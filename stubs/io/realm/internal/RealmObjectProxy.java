// Stand-in for Realm's RealmObjectProxy: the interface of the generated model proxies. The
// in-memory Realm stand-in stores the models themselves, so it makes no proxies.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {
    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();
}
