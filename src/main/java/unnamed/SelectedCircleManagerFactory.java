/*
 * Dagger-style factory that builds a new SelectedCircleManager from the preferences provider on
 * each get(). The factory itself keeps no instance.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SelectedCircleManagerFactory implements Factory {
  private final Provider<CircleSelectionPreferences> preferencesProvider;

  private SelectedCircleManagerFactory(Provider<CircleSelectionPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override public final Object get() {
    return new SelectedCircleManager(preferencesProvider.get());
  }

  public static SelectedCircleManagerFactory create(Provider<CircleSelectionPreferences> preferencesProvider) {
    return new SelectedCircleManagerFactory(preferencesProvider);
  }
}
