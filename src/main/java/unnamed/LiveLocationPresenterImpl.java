/*
 * Presents the start of live-location sharing. loadMembers hands the social apps from
 * SocialAppsProvider straight to the view. loadLiveLocation asks LocationApi to generate a new
 * link. On success the link is stored in LiveLocationPreferences with an absolute expiry, and
 * isSharingEnabled and getSharingLink read back from those same preferences. Failures go to
 * handleError and then to the view's error state.
 */
package unnamed;

import java.util.List;

import javax.inject.Inject;

final class LiveLocationPresenterImpl extends CirclePresenter<LiveLocationView> implements LiveLocationPresenter {
    private final LocationApi liveLocationRepository;
    private final LiveLocationPreferences locationSettings;
    private final SocialAppsProvider memberRepository;

    @Inject LiveLocationPresenterImpl(
            LocationApi liveLocationRepository,
            LiveLocationPreferences locationSettings,
            MemberStore member,
            SocialAppsProvider memberRepository,
            LiveLocationView view) {
        super(member, view);
        this.liveLocationRepository = liveLocationRepository;
        this.locationSettings = locationSettings;
        this.memberRepository = memberRepository;
    }

    @Override
    public void loadMembers() {
        // Read synchronously on the calling thread, with no disposable involved.
        final List<SocialApp> items = memberRepository.getSocialApps();
        view.showMembers(items);
    }

    @Override
    public void loadLiveLocation() {
        final LiveLocationPresenterImpl presenter = this;
        addDisposable(liveLocationRepository.generateLiveLocationLink()
                .subscribe(presenter::onLiveLocationLoaded, presenter::onLiveLocationError));
    }

    @Override
    public boolean isSharingEnabled() {
        return locationSettings.isActive();
    }

    @Override
    public String getSharingLink() {
        return locationSettings.getLink();
    }

    private void onLiveLocationLoaded(final LiveLocationResponse liveLocationResponse) {
        // Converts the relative expire value into epoch seconds. For example, expire 900 with the
        // clock at 2000 s stores 2900.
        final long expiryTime =
                System.currentTimeMillis() / 1000L + liveLocationResponse.expire;
        locationSettings.saveLink(liveLocationResponse.link, expiryTime);
        view.showSuccess();
    }

    private void onLiveLocationError(Throwable cause) {
        handleError(cause);
        view.showError();
    }
}
