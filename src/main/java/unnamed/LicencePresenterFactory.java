/*
 * Dagger factory that builds a LicencePresenter from a view provider. Every get call creates a new
 * presenter, and create is the only public way to obtain the factory.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LicencePresenterFactory implements Factory {
  private final Provider<LicenceScreenView> viewProvider;

  private LicencePresenterFactory(Provider<LicenceScreenView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override public Object get() {
    return new LicencePresenter(viewProvider.get());
  }

  public static LicencePresenterFactory create(Provider<LicenceScreenView> viewProvider) {
    return new LicencePresenterFactory(viewProvider);
  }
}
