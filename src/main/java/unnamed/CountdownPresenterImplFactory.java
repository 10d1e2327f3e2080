/*
 * Dagger factory that creates a new CountdownPresenterImpl on every get() call, pulling one value
 * from each of its five providers. create is the only entry point, because the constructor is
 * private.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

@SuppressWarnings("all")
public final class CountdownPresenterImplFactory implements Factory<CountdownPresenter> {
    /**
     * Supplies the LocationApi that extends the sharing link.
     */
    private final Provider<LocationApi> liveLocationRepositoryProvider;

    /**
     * Supplies the preferences holding the link and its expiry.
     */
    private final Provider<LiveLocationPreferences> locationSettingsProvider;

    /**
     * Holds MemberStore.
     */
    private final Provider<MemberStore> memberRepositoryProvider;

    /**
     * Supplies the SocialAppsProvider passed fourth to the presenter.
     */
    private final Provider<SocialAppsProvider> socialAppsProvider;

    /**
     * Supplies the CountdownView that receives countdown updates.
     */
    private final Provider<CountdownView> countdownViewProvider;

    private CountdownPresenterImplFactory(
        Provider<LocationApi> liveLocationRepositoryProvider,
        Provider<LiveLocationPreferences> locationSettingsProvider,
        Provider<MemberStore> memberRepositoryProvider,
        Provider<SocialAppsProvider> socialAppsProvider,
        Provider<CountdownView> countdownViewProvider) {
        this.liveLocationRepositoryProvider = liveLocationRepositoryProvider;
        this.locationSettingsProvider = locationSettingsProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.socialAppsProvider = socialAppsProvider;
        this.countdownViewProvider = countdownViewProvider;
    }

    @Override
    public CountdownPresenter get() {
        // Arguments are positional. MemberStore goes third and SocialAppsProvider fourth, as
        // the constructor expects.
        return new CountdownPresenterImpl(
            liveLocationRepositoryProvider.get(),
            locationSettingsProvider.get(),
            memberRepositoryProvider.get(),
            socialAppsProvider.get(),
            countdownViewProvider.get());
    }

    /**
     * Stores the providers without calling them; values are taken only in get().
     */
    public static CountdownPresenterImplFactory create(
            Provider<LocationApi> liveLocationRepositoryProvider,
            Provider<LiveLocationPreferences> locationSettingsProvider,
            Provider<MemberStore> memberRepositoryProvider,
            Provider<SocialAppsProvider> socialAppsProvider,
            Provider<CountdownView> countdownViewProvider) {
        return new CountdownPresenterImplFactory(
                liveLocationRepositoryProvider,
                locationSettingsProvider,
                memberRepositoryProvider,
                socialAppsProvider,
                countdownViewProvider);
    }
}
