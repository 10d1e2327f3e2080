/*
 * Dagger factory that builds a new PremiumPresenterImpl on each get() from its two providers; the
 * member store provider is stored as schedulerProvider. The constructor is private, so create is
 * the only way to obtain a factory.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PremiumPresenterImplFactory implements Factory {
  private final Provider<MemberStore> schedulerProvider;

  private final Provider<PremiumView> viewProvider;

  private PremiumPresenterImplFactory(
      Provider<MemberStore> schedulerProvider, Provider<PremiumView> viewProvider) {
    this.schedulerProvider = schedulerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    return new PremiumPresenterImpl(schedulerProvider.get(), viewProvider.get());
  }

  public static PremiumPresenterImplFactory create(
      Provider<MemberStore> schedulerProvider, Provider<PremiumView> viewProvider) {
    return new PremiumPresenterImplFactory(schedulerProvider, viewProvider);
  }
}
