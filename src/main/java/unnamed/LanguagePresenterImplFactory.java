/*
 * Dagger factory that creates a new LanguagePresenterImpl per get(). It passes the language
 * provider, the member store and the view from its providers in that order.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LanguagePresenterImplFactory implements Factory {
  private final Provider<LanguageProvider> settingsProvider;

  /**
   * Supplies the MemberStore that goes to the presenter's base class.
   */
  private final Provider<MemberStore> circleRepository2Provider;

  private final Provider<LanguageView> viewProvider;

  private LanguagePresenterImplFactory(
      Provider<LanguageProvider> settingsProvider,
      Provider<MemberStore> circleRepository2Provider,
      Provider<LanguageView> viewProvider) {
    this.settingsProvider = settingsProvider;
    this.circleRepository2Provider = circleRepository2Provider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    return new LanguagePresenterImpl(
        settingsProvider.get(), circleRepository2Provider.get(), viewProvider.get());
  }

  /**
   * Public entry point, because the constructor is private. The providers are only stored here and
   * are queried later in get().
   */
  public static LanguagePresenterImplFactory create(
      Provider<LanguageProvider> settingsProvider,
      Provider<MemberStore> circleRepository2Provider,
      Provider<LanguageView> viewProvider) {
    return new LanguagePresenterImplFactory(
        settingsProvider, circleRepository2Provider, viewProvider);
  }
}
