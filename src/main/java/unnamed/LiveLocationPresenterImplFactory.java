/*
 * Dagger factory that constructs a new LiveLocationPresenterImpl on every get() call, taking one
 * value from each of its five providers. The constructor is private, so instances come only from
 * create.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

@SuppressWarnings("all")
public final class LiveLocationPresenterImplFactory implements Factory<LiveLocationPresenter> {
    /**
     * Supplies the LocationApi that generates the sharing link.
     */
    private final Provider<LocationApi> liveLocationRepositoryProvider;

    /**
     * Supplies the preferences where the link and its expiry are saved.
     */
    private final Provider<LiveLocationPreferences> locationSettingsProvider;

    /**
     * Holds MemberStore.
     */
    private final Provider<MemberStore> memberRepositoryProvider;

    /**
     * Supplies the SocialAppsProvider that loadMembers reads from, passed fourth.
     */
    private final Provider<SocialAppsProvider> socialAppsProvider;

    /**
     * Supplies the LiveLocationView passed last to the presenter.
     */
    private final Provider<LiveLocationView> membersViewProvider;

    private LiveLocationPresenterImplFactory(
        Provider<LocationApi> liveLocationRepositoryProvider,
        Provider<LiveLocationPreferences> locationSettingsProvider,
        Provider<MemberStore> memberRepositoryProvider,
        Provider<SocialAppsProvider> socialAppsProvider,
        Provider<LiveLocationView> membersViewProvider) {
        this.liveLocationRepositoryProvider = liveLocationRepositoryProvider;
        this.locationSettingsProvider = locationSettingsProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.socialAppsProvider = socialAppsProvider;
        this.membersViewProvider = membersViewProvider;
    }

    @Override
    public LiveLocationPresenter get() {
        // Arguments are positional. MemberStore goes third and SocialAppsProvider fourth, as
        // the constructor expects.
        return new LiveLocationPresenterImpl(
            liveLocationRepositoryProvider.get(),
            locationSettingsProvider.get(),
            memberRepositoryProvider.get(),
            socialAppsProvider.get(),
            membersViewProvider.get());
    }

    /**
     * Keeps the providers without calling them; each value is requested only inside get().
     */
    public static LiveLocationPresenterImplFactory create(
            Provider<LocationApi> liveLocationRepositoryProvider,
            Provider<LiveLocationPreferences> locationSettingsProvider,
            Provider<MemberStore> memberRepositoryProvider,
            Provider<SocialAppsProvider> socialAppsProvider,
            Provider<LiveLocationView> membersViewProvider) {
        return new LiveLocationPresenterImplFactory(
                liveLocationRepositoryProvider,
                locationSettingsProvider,
                memberRepositoryProvider,
                socialAppsProvider,
                membersViewProvider);
    }
}
