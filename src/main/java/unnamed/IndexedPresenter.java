package unnamed;

public abstract class IndexedPresenter<T extends ScreenView>
        extends BasePresenter2<T> implements IndexedScreen {
    protected final UserProfileStore profileStore;

    protected IndexedPresenter(UserProfileStore profileStore,
                               MemberStore circleRepository,
                               T view) {
        // Without an address repository, null is passed on to the superclass.
        this(null, profileStore, circleRepository, view);
    }

    protected IndexedPresenter(AddressGeocoder addressRepository,
                               UserProfileStore profileStore,
                               MemberStore circleRepository,
                               T view) {
        super(addressRepository, circleRepository, view);
        this.profileStore = profileStore;

        // Runs after profileStore is assigned.
        addRepository(profileStore);
    }

    @Override
    public final int getSelectedIndex() {
        //last index
        final UserProfile profile = profileStore.getProfile();
        // A size of 4 gives index 3; an empty profile gives -1.
        return profile.getSize() - 1;
    }
}
