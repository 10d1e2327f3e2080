package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new LocationHistoryPresenter on every get(). Providers are resolved then, not when the
 * factory is created.
 */
@SuppressWarnings("all")
public final class LocationHistoryPresenterFactory implements Factory<LocationHistoryPresenter> {
    private final Provider<UserSession> settingsProvider;

    private final Provider<CircleRepository2> userProvider;

    private final Provider<LocationHistoryView> viewProvider;

    private final Provider<UserRepository> historyRepositoryProvider;

    private final Provider<LocationHistoryStore> locationRepositoryProvider;

    private final Provider<CircleRepository> sessionProvider;

    private final Provider<AddressRepository> memberRepositoryProvider;

    private final Provider<MemberCache> avatarRepositoryProvider;

    private LocationHistoryPresenterFactory(
        Provider<UserSession> settingsProvider,
        Provider<CircleRepository2> userProvider,
        Provider<LocationHistoryView> viewProvider,
        Provider<UserRepository> historyRepositoryProvider,
        Provider<LocationHistoryStore> locationRepositoryProvider,
        Provider<CircleRepository> sessionProvider,
        Provider<AddressRepository> memberRepositoryProvider,
        Provider<MemberCache> avatarRepositoryProvider) {
        this.settingsProvider = settingsProvider;
        this.userProvider = userProvider;
        this.viewProvider = viewProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.avatarRepositoryProvider = avatarRepositoryProvider;
    }

    @Override
    public LocationHistoryPresenter get() {
        // Arguments are positional and must match the constructor order: CircleRepository2 comes
        // second and CircleRepository sixth.
        return new LocationHistoryPresenter(
            settingsProvider.get(),
            userProvider.get(),
            viewProvider.get(),
            historyRepositoryProvider.get(),
            locationRepositoryProvider.get(),
            sessionProvider.get(),
            memberRepositoryProvider.get(),
            avatarRepositoryProvider.get());
    }

    /**
     * Static entry point. It takes the providers in the same order as get() passes them on.
     */
    public static LocationHistoryPresenterFactory create(
            Provider<UserSession> settingsProvider,
            Provider<CircleRepository2> userProvider,
            Provider<LocationHistoryView> viewProvider,
            Provider<UserRepository> historyRepositoryProvider,
            Provider<LocationHistoryStore> locationRepositoryProvider,
            Provider<CircleRepository> sessionProvider,
            Provider<AddressRepository> memberRepositoryProvider,
            Provider<MemberCache> avatarRepositoryProvider) {
        return new LocationHistoryPresenterFactory(
                settingsProvider,
                userProvider,
                viewProvider,
                historyRepositoryProvider,
                locationRepositoryProvider,
                sessionProvider,
                memberRepositoryProvider,
                avatarRepositoryProvider);
    }
}
