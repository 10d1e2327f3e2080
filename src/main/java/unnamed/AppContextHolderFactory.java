package unnamed;

import com.fennetec.tracker.App;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppContextHolderFactory implements Factory {
  private final Provider<App> arg0Provider;

  private AppContextHolderFactory(Provider<App> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  /**
   * Builds a new holder on every call, and no instance is kept here.
   */
  @Override
  public final Object get() {
    return new AppContextHolder(arg0Provider.get());
  }

  public static AppContextHolderFactory create(Provider<App> arg0Provider) {
    return new AppContextHolderFactory(arg0Provider);
  }
}
