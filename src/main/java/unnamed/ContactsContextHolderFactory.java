package unnamed;

import com.fennetec.tracker.App;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContactsContextHolderFactory implements Factory {
  private final Provider<App> arg0Provider;

  private ContactsContextHolderFactory(Provider<App> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  /**
   * Returns a new holder on every call, and no instance is kept here.
   */
  @Override
  public final Object get() {
    return new ContactsContextHolder(arg0Provider.get());
  }

  public static ContactsContextHolderFactory create(Provider<App> arg0Provider) {
    return new ContactsContextHolderFactory(arg0Provider);
  }
}
