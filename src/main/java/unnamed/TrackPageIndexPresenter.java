/*
 * Presenter whose current page is the profile's battery limit minus one, so a limit of 3 gives
 * page 2 and a limit of 1 gives page 0; it also registers the profile store as a repository.
 */
package unnamed;

import javax.inject.Inject;

final class TrackPageIndexPresenter extends CirclePresenter<SettingsView> implements PageIndexView {

  private final UserProfileStore pageTracker;

  @Inject
  TrackPageIndexPresenter(UserProfileStore pageTracker, MemberStore source,
      SettingsView view) {
    super(source, view);
    this.pageTracker = pageTracker;
    addRepository(pageTracker);
  }

  @Override
  public final int getCurrentPage() {
    return pageTracker.getProfile().getBatteryLimit() - 1;
  }
}
