/*
 * Keeps a shared live-location link in CacheStorage, with its expiry time in seconds and a flag
 * for whether its push was shown.
 */
package unnamed;

import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LiveLocationPreferences extends StoreBase {
    @Inject
    public LiveLocationPreferences(CacheStorage store) {
        super(store);
    }

    public final void saveLink(String link, long expirationDate) {
        store.put("key_live_location_link", link);
        store.putLong("key_live_location_date_expired", expirationDate);
        // Storing a new link resets the shown flag, so the push for this link can be shown once
        // more.
        store.putBoolean("key_live_location_showed_push", false);
    }

    public final void markPushShown() {
        store.putBoolean("key_live_location_showed_push", true);
    }

    public final void clearLink() {
        store.put("key_live_location_link", "");
        // An expiry of 0 is not after any current time, so isActive turns false along with
        // hasLink.
        store.putLong("key_live_location_date_expired", 0);
    }

    public final String getLink() {
        return store.getOrDefault("key_live_location_link", "");
    }

    public final boolean isPushShown() {
        return store.getOrDefault("key_live_location_showed_push", false);
    }

    public final long getDateExpired() {
        return store.getOrDefault("key_live_location_date_expired", 0L);
    }

    public final boolean hasLink() {
        return !TextUtils.isEmpty(getLink());
    }

    public final boolean isActive() {
        // The stored expiry is taken as seconds and compared with the current time in milliseconds
        // divided by 1000.
        return getDateExpired() > (System.currentTimeMillis() / 1000);
    }
}
