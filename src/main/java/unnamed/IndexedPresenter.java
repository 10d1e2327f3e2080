/*
 * Base presenter that adds a user profile store, registered through addRepository, and derives the
 * selected index from the profile's map mode. The shorter constructor passes a null address
 * geocoder to the superclass.
 */
package unnamed;

public abstract class IndexedPresenter<T extends ScreenView>
        extends CirclePresenter<T> implements IndexedScreen {
    protected final UserProfileStore profileStore;

    protected IndexedPresenter(UserProfileStore profileStore,
                               MemberStore circleRepository,
                               T view) {
        this(null, profileStore, circleRepository, view);
    }

    protected IndexedPresenter(AddressGeocoder addressRepository,
                               UserProfileStore profileStore,
                               MemberStore circleRepository,
                               T view) {
        super(addressRepository, circleRepository, view);
        this.profileStore = profileStore;

        addRepository(profileStore);
    }

    /**
     * getProfile must return a profile, as it is dereferenced directly; a stored mode of 0 would
     * yield -1.
     */
    @Override
    public final int getSelectedIndex() {
        // index of the map mode
        final AppSettingsResponse2 profile = profileStore.getProfile();
        // The stored map mode is one-based: 1 gives index 0.
        return profile.getMapMode() - 1;
    }
}
