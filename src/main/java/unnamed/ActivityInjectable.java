package unnamed;

import dagger.android.AndroidInjector;

/**
 * Adds no members to AndroidInjector.
 */
public interface ActivityInjectable extends AndroidInjector {
}
