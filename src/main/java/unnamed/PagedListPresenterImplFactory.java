/*
 * Dagger factory that builds a new battery-alert list presenter on every get call.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PagedListPresenterImplFactory implements Factory {

  private final Provider<UserProfileStore> dataSourceProvider;

  private final Provider<CircleItemRepository> resourceProvider;

  private final Provider<UserSession> configProvider;

  private final Provider<MemberStore> sessionProvider;

  private final Provider<PagedListView> viewProvider;

  private PagedListPresenterImplFactory(
      Provider<UserProfileStore> dataSourceProvider,
      Provider<CircleItemRepository> resourceProvider,
      Provider<UserSession> configProvider,
      Provider<MemberStore> sessionProvider,
      Provider<PagedListView> viewProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.resourceProvider = resourceProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Static entry point, since the constructor is private; the five providers are stored as given.
   */
  public static PagedListPresenterImplFactory create(
      Provider<UserProfileStore> dataSourceProvider,
      Provider<CircleItemRepository> resourceProvider,
      Provider<UserSession> configProvider,
      Provider<MemberStore> sessionProvider,
      Provider<PagedListView> viewProvider) {
    return new PagedListPresenterImplFactory(dataSourceProvider, resourceProvider, configProvider, sessionProvider, viewProvider);
  }

  @Override
  public final Object get() {
    // Each provider is asked once per call, in field order. The presenter receives the profile
    // store, item repository, member store and view, in that order.
    UserProfileStore dataSource=dataSourceProvider.get();
    CircleItemRepository resource=resourceProvider.get();
    configProvider.get();
    MemberStore session=sessionProvider.get();
    PagedListView view=viewProvider.get();
    return new PagedListPresenterImpl(
        dataSource,
        resource,
        session,
        view);
  }
}
