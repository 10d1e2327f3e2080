/*
 * Stores a ghost mode on/off flag and reads an accuracy setting from CacheStorage. create builds
 * an instance over a fresh CacheStorage for callers outside injection.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class GhostModePreferences extends StoreBase {

    public static GhostModePreferences create() {
        return new GhostModePreferences(new CacheStorage());
    }

    @Inject
    GhostModePreferences(CacheStorage store) {
        super(store);
    }

    public final void setEnabled(boolean enabled) {
        store.putBoolean("key_enable_ghost_mode", enabled);
    }

    public final boolean isEnabled() {
        return store.getOrDefault("key_enable_ghost_mode", false);
    }

    public final int getSatisfyAccuracy() {
        // Returns 300 when the key was never written.
        return store.getOrDefault("key_satisfy_accuracy", 300);
    }
}
