/*
 * Dagger factory that builds a new CircleInfoPresenterImpl on every get() call, taking one value
 * from each of its four providers. The constructor is private, so create is the only way to obtain
 * a factory.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

@SuppressWarnings("all")
public final class CircleInfoPresenterImplFactory implements Factory<CircleInfoPresenter> {
    /**
     * Supplies the MemberStore passed as the first constructor argument.
     */
    private final Provider<MemberStore> circleRequestProvider;

    /**
     * Supplies the CircleInfoView passed as the second constructor argument.
     */
    private final Provider<CircleInfoView> circleProvider;

    /**
     * Supplies the SettingStore that the presenter reads circles from.
     */
    private final Provider<SettingStore> circleRepositoryProvider;

    /**
     * Supplies the InvitationApi used for the leave and delete requests.
     */
    private final Provider<InvitationApi> memberRepositoryProvider;

    private CircleInfoPresenterImplFactory(
        Provider<MemberStore> circleRequestProvider,
        Provider<CircleInfoView> circleProvider,
        Provider<SettingStore> circleRepositoryProvider,
        Provider<InvitationApi> memberRepositoryProvider) {
        this.circleRequestProvider = circleRequestProvider;
        this.circleProvider = circleProvider;
        this.circleRepositoryProvider = circleRepositoryProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
    }

    @Override
    public CircleInfoPresenter get() {
        // Arguments are positional and must follow the constructor order: MemberStore, view,
        // SettingStore, InvitationApi.
        return new CircleInfoPresenterImpl(
            circleRequestProvider.get(),
            circleProvider.get(),
            circleRepositoryProvider.get(),
            memberRepositoryProvider.get());
    }

    /**
     * Only stores the providers; none of them is called until get() runs.
     */
    public static CircleInfoPresenterImplFactory create(
            Provider<MemberStore> circleRequestProvider,
            Provider<CircleInfoView> circleProvider,
            Provider<SettingStore> circleRepositoryProvider,
            Provider<InvitationApi> memberRepositoryProvider) {
        return new CircleInfoPresenterImplFactory(
                circleRequestProvider,
                circleProvider,
                circleRepositoryProvider,
                memberRepositoryProvider);
    }
}
