package unnamed;

public abstract class IndexedPresenter<T extends BaseView>
        extends BaseFragmentInjector<T> implements IndexedScreen {
    protected final UserProfileStore profileStore;

    protected IndexedPresenter(UserProfileStore profileStore,
                               CircleRepository2 circleRepository,
                               T view) {
        // Without an address repository, null is passed on to the superclass.
        this(null, profileStore, circleRepository, view);
    }

    protected IndexedPresenter(AddressRepository addressRepository,
                               UserProfileStore profileStore,
                               CircleRepository2 circleRepository,
                               T view) {
        super(addressRepository, circleRepository, view);
        this.profileStore = profileStore;

        // Runs after profileStore is assigned.
        bindProfileStore(profileStore);
    }

    @Override
    public final int getSelectedIndex() {
        // index of the map mode
        final AppSettingsResponse2 profile = profileStore.getProfile();
        // The stored map mode is one-based: 1 gives index 0.
        return profile.getMapMode() - 1;
    }
}
