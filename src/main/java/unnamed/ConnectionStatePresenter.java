/*
 * Implements ConnectionState by reading its two injected sources on every call, with no state of
 * its own.
 */
package unnamed;

import javax.inject.Inject;

public final class ConnectionStatePresenter extends SubscriptionPresenter<ConnectionStateView> implements ConnectionState {

  private final UserSession networkInfo;
  private final DeviceInfo settings;

  @Inject
  ConnectionStatePresenter(final DeviceInfo settings, final UserSession networkInfo, final ConnectionStateView view) {
    super(view);
    this.networkInfo = networkInfo;
    this.settings = settings;
  }

  @Override
  public String getStatusText() {
    return this.networkInfo.getAccessToken();
  }

  @Override
  public boolean isConnected() {
    // Here, connected means location is enabled in DeviceInfo at the time of the call. The status
    // text above is the session's access token.
    return this.settings.isLocationEnabled();
  }


}
