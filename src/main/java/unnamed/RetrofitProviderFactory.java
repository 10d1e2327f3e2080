/*
 * Dagger factory that builds a new RetrofitProvider on each get() call from the ApiConfig its
 * provider supplies. The factory is reachable only through create.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RetrofitProviderFactory implements Factory {
  private final Provider<ApiConfig> configProvider;

  private RetrofitProviderFactory(final Provider<ApiConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    return new RetrofitProvider(configProvider.get());
  }

  public static RetrofitProviderFactory create(final Provider<ApiConfig> configProvider) {
    return new RetrofitProviderFactory(configProvider);
  }
}
