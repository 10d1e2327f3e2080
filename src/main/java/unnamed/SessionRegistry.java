package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one {@link Session} per resolved key, creating it on first request.
 */
public final class SessionRegistry {
  static final Map<String, Session> registries = new HashMap<>();
  public static Session getRegistry() {
    return createRegistry();
  }

  /**
   * Synchronized so that concurrent first calls for one key share a single Session.
   */
  private static synchronized Session createRegistry() {
    // The key is resolved on every call. One Session exists for each distinct key returned.
    String key = KeyResolver.resolve(null);
    Session session = registries.get(key);
    if (session == null) {
      session = new Session(key);
      registries.put(key, session);
    }
    return session;
  }
}
