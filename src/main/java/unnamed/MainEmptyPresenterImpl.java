package unnamed;

import javax.inject.Inject;

/**
 * Reads the stored app settings for the placeholder screen's battery alert hint.
 */
final class MainEmptyPresenterImpl extends CirclePresenter<MainEmptyView> implements MainEmptyPresenter {
    private final UserProfileStore settingsRepository;

    @Inject
    MainEmptyPresenterImpl(MemberStore memberStore, UserProfileStore settingsRepository, MainEmptyView view) {
        super(memberStore, view);
        this.settingsRepository = settingsRepository;
        addRepository(settingsRepository);
    }

    /**
     * The stored limit is one-based, as the app settings screen writes it.
     */
    @Override
    public int getBatteryThresholdIndex() {
        return settingsRepository.getProfile().getBatteryLimit() - 1;
    }
}
