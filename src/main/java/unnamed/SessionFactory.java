/*
 * Dagger factory whose get() resolves the App from its provider and returns a new ApiConfig on
 * each call; the App value is not passed to ApiConfig.
 */
package unnamed;

import com.fennetec.tracker.App;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SessionFactory implements Factory {
  private final Provider<App> appProvider;

  private SessionFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public final Object get() {
    appProvider.get();
    return new ApiConfig();
  }

  public static SessionFactory create(Provider<App> appProvider) {
    return new SessionFactory(appProvider);
  }

}
