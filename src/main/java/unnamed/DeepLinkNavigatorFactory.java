/*
 * Dagger factory that builds a new DeepLinkNavigator from each get() call, asking its provider for
 * the DeepLinkingActivity every time. The static create method is the only way to get the factory,
 * because the constructor is private.
 */
package unnamed;

import com.fennetec.tracker.ui.deeplink.DeepLinkingActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeepLinkNavigatorFactory implements Factory {
  private final Provider<DeepLinkingActivity> deepLinkActivityProvider;

  private DeepLinkNavigatorFactory(final Provider<DeepLinkingActivity> deepLinkActivityProvider) {
    this.deepLinkActivityProvider = deepLinkActivityProvider;
  }

  @Override
  public final Object get() {
    return new DeepLinkNavigator(deepLinkActivityProvider.get());
  }

  public static DeepLinkNavigatorFactory create(final Provider<DeepLinkingActivity> deepLinkActivityProvider) {
    return new DeepLinkNavigatorFactory(deepLinkActivityProvider);
  }
}
