package unnamed;

import javax.inject.Inject;

/** Store access for the value kept under key_mirror_ac */
public final class MirrorKeyStore extends StoreBase {

  /** Return the stored mirror key */
  public final String getMirrorKey() {
    // Cast to String; a non-String value under this key throws ClassCastException.
    return (String) super.store.get("key_mirror_ac");
  }

  /** Clear the mirror key by storing an empty value */
  public final void clearMirrorKey() {
    // After clearing, getMirrorKey returns an empty string rather than null.
    super.store.put("key_mirror_ac", "");
  }

  /** Set a new mirror key */
  final void setMirrorKey(String mirrorKey) {
    super.store.put("key_mirror_ac", mirrorKey);
  }

  @Inject
  public MirrorKeyStore(CacheStorage cacheStorage) {
    super(cacheStorage);
  }

  /**
   * Builds its own CacheStorage and does not go through the injected singleton.
   */
  public static MirrorKeyStore create() {
    return new MirrorKeyStore(new CacheStorage());
  }
}
