/*
 * Dagger factory that builds a new LocationHistoryPresenter on every get() call, taking one value
 * from each of eight providers in constructor order. The constructor is private, so create is the
 * only entry point.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

@SuppressWarnings("all")
public final class LocationHistoryPresenterFactory implements Factory<LocationHistoryPresenter> {
    /**
     * Supplies the UserSession used to compare the shown member with the user's own id.
     */
    private final Provider<UserSession> settingsProvider;

    /**
     * Supplies the MemberStore passed as the second constructor argument.
     */
    private final Provider<MemberStore> userProvider;

    private final Provider<LocationHistoryView> viewProvider;

    /**
     * Supplies the UserRepository that serves history and member info requests.
     */
    private final Provider<UserRepository> historyRepositoryProvider;

    /**
     * Supplies the LocationHistoryStore where fetched history is saved and read back.
     */
    private final Provider<LocationHistoryStore> locationRepositoryProvider;

    /**
     * Supplies the UserProfileStore passed sixth and handed on to the superclass.
     */
    private final Provider<UserProfileStore> sessionProvider;

    /**
     * Supplies the AddressGeocoder used both by the superclass and for member address lookups.
     */
    private final Provider<AddressGeocoder> memberRepositoryProvider;

    /**
     * Supplies the AreaStore that holds member records.
     */
    private final Provider<AreaStore> avatarRepositoryProvider;

    private LocationHistoryPresenterFactory(
        Provider<UserSession> settingsProvider,
        Provider<MemberStore> userProvider,
        Provider<LocationHistoryView> viewProvider,
        Provider<UserRepository> historyRepositoryProvider,
        Provider<LocationHistoryStore> locationRepositoryProvider,
        Provider<UserProfileStore> sessionProvider,
        Provider<AddressGeocoder> memberRepositoryProvider,
        Provider<AreaStore> avatarRepositoryProvider) {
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
        // Arguments are positional and must match the constructor order: MemberStore comes
        // second and UserProfileStore sixth.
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
     * Stores all eight providers without calling any of them; each value is requested only inside
     * get().
     */
    public static LocationHistoryPresenterFactory create(
            Provider<UserSession> settingsProvider,
            Provider<MemberStore> userProvider,
            Provider<LocationHistoryView> viewProvider,
            Provider<UserRepository> historyRepositoryProvider,
            Provider<LocationHistoryStore> locationRepositoryProvider,
            Provider<UserProfileStore> sessionProvider,
            Provider<AddressGeocoder> memberRepositoryProvider,
            Provider<AreaStore> avatarRepositoryProvider) {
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
