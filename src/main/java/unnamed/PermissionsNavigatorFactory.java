/*
 * Dagger factory that produces a new PermissionsNavigator on each get() call from the
 * PermissionsActivity its provider returns then. Because the constructor is private, the factory
 * is obtained only through the static create method.
 */
package unnamed;

import com.fennetec.tracker.ui.permissions.PermissionsActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PermissionsNavigatorFactory implements Factory {
  private final Provider<PermissionsActivity> permissionsActivityProvider;

  private PermissionsNavigatorFactory(final Provider<PermissionsActivity> permissionsActivityProvider) {
    this.permissionsActivityProvider = permissionsActivityProvider;
  }

  @Override
  public final Object get() {
    return new PermissionsNavigator(permissionsActivityProvider.get());
  }

  public static PermissionsNavigatorFactory create(final Provider<PermissionsActivity> permissionsActivityProvider) {
    return new PermissionsNavigatorFactory(permissionsActivityProvider);
  }
}
