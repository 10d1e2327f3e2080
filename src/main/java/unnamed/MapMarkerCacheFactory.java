/*
 * Dagger factory that builds a new MessageStatusStore from the provided Activity on every get(),
 * so each call also reloads the two marker frame bitmaps.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MapMarkerCacheFactory implements Factory {
    private final Provider<Activity> activityProvider;

    private MapMarkerCacheFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return new MessageStatusStore(activityProvider.get());
    }

    public static MapMarkerCacheFactory create(Provider<Activity> activityProvider) {
        return new MapMarkerCacheFactory(activityProvider);
    }
}
