/*
 * Holds the API and socket base URLs in CacheStorage behind a lazily created single instance.
 * useDevServers and useProductionServers overwrite both keys together.
 */
package unnamed;

public final class ServerUrlPreferences extends StoreBase {

    private static ServerUrlPreferences instance;

    public static ServerUrlPreferences getInstance() {
        if (instance == null) {
            instance = new ServerUrlPreferences(new CacheStorage());
        }
        return instance;
    }

    private ServerUrlPreferences(CacheStorage storage) {
        super(storage);
    }

    public final void useDevServers() {
        store.put("key_d_a_u", "http://203.0.113.10:8088");
        store.put("key_d_s_u", "http://203.0.113.10:4000");
    }

    public final void useProductionServers() {
        store.put("key_d_a_u", "https://api.service.example");
        store.put("key_d_s_u", "https://api.service.example:4000");
    }

    public final String getApiUrl() {
        // The defaults equal the values useProductionServers writes, so an unset store behaves
        // like production.
        return store.getOrDefault("key_d_a_u", "https://api.service.example");
    }

    public final String getSocketUrl() {
        return store.getOrDefault("key_d_s_u", "https://api.service.example:4000");
    }
}
