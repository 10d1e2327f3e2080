/*
 * Supplies ObservableLookup for injection: create only keeps the provider, and each get call
 * builds a new ObservableLookup around the AppContextHolder the provider returns.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ObservableLookupFactory implements Factory {
  private final Provider<AppContextHolder> daoProvider;

  private ObservableLookupFactory(Provider<AppContextHolder> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public final Object get() {
    return new ObservableLookup(daoProvider.get());
  }

  public static ObservableLookupFactory create(Provider<AppContextHolder> daoProvider) {
    return new ObservableLookupFactory(daoProvider);
  }
}
