/*
 * Dagger factory that builds a ContactsPresenter from four providers. It calls each provider once
 * per get and passes the results in constructor order: session, room list cache, string resolver,
 * view.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContactsPresenterFactory implements Factory {
  private final Provider<UserSession> preferencesProvider;
  private final Provider<RoomListCache> contactStoreProvider;
  private final Provider<StringResolver> smsFormatterProvider;
  private final Provider<ContactsListView> viewProvider;

  private ContactsPresenterFactory(Provider<UserSession> preferencesProvider,
      Provider<RoomListCache> contactStoreProvider, Provider<StringResolver> smsFormatterProvider,
      Provider<ContactsListView> viewProvider) {

    this.preferencesProvider = preferencesProvider;
    this.smsFormatterProvider = smsFormatterProvider;
    this.contactStoreProvider = contactStoreProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Nothing is cached here, so each call yields a separate presenter with its own subscription
   * list.
   */
  @Override public Object get() {
    return new ContactsPresenter(preferencesProvider.get(), contactStoreProvider.get(),
        smsFormatterProvider.get(), viewProvider.get());
  }

  /**
   * The constructor is private, so callers obtain the factory only through this static method.
   */
  public static ContactsPresenterFactory create(Provider<UserSession> preferencesProvider,
      Provider<RoomListCache> contactStoreProvider, Provider<StringResolver> smsFormatterProvider,
      Provider<ContactsListView> viewProvider) {
    return new ContactsPresenterFactory(preferencesProvider, contactStoreProvider,
        smsFormatterProvider, viewProvider);
  }
}
