/*
 * Injection factory whose get() builds a new PlacesScreenImpl on each call from the
 * ContactsComponent its provider supplies. Instances come only from create.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PresenterFactory implements Factory {
  private final Provider<ContactsComponent> paramProvider;

  private PresenterFactory(Provider<ContactsComponent> paramProvider) {
    this.paramProvider = paramProvider;
  }

  public static PresenterFactory create(Provider<ContactsComponent> paramProvider) {
    return new PresenterFactory(paramProvider);
  }

  @Override
  public final Object get() {
    return new PlacesScreenImpl(paramProvider.get());
  }
}
