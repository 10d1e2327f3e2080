/*
 * Keeps the selected circle id and a first-sync flag in the injected CacheStorage. Both are read
 * and written through the store field that StoreBase provides.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CircleSelectionPreferences extends StoreBase {

    @Inject
    public CircleSelectionPreferences(CacheStorage store) {
        super(store);
    }

    public final void setSelectedCircleId(int circleId) {
        store.putInt("key_selected_circle_id", circleId);
    }

    public final void clearSelectedCircle() {
        setSelectedCircleId(-2);
    }

    public final boolean hasSelectedCircle() {
        return getSelectedCircleId() != -1;
    }

    public final int getSelectedCircleId() {
        // Falls back to -1 when the key was never written, and -1 is the value hasSelectedCircle
        // tests against.
        return store.getOrDefault("key_selected_circle_id", -1);
    }

    /** Whether the first full sync of circles and members has finished. */
    public final boolean isSynced() {
        return store.getOrDefault("key_members_synced", false);
    }

    public final void setSynced() {
        // Only sets the flag; nothing in this class turns it back to false.
        store.putBoolean("key_members_synced", true);
    }
}
