package unnamed;

import java.io.IOException;

import javax.inject.Inject;

public class AccessTokenInterceptor implements ehx {

    private final UserSession session;

    private final DeviceInfo deviceInfo;


    @Inject
    AccessTokenInterceptor(final UserSession session, DeviceInfo deviceInfo) {
        super();
        this.session = session;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final eif a(ehx.a chain) throws IOException {
        String accessToken = getAccessToken();
        String androidId = deviceInfo.getAndroidId();
        int userId = session.getUserId();

        // A null token stops the call with IllegalArgumentException before anything is sent. An
        // empty token is not rejected.
        if (accessToken == null) {
            throw new IllegalArgumentException("access token == null");
        }
        final eid authorisedRequest = chain.a().a().a("AccessToken", accessToken).a("DeviceId", androidId).a("UserId", String.valueOf(userId)).a();
        return chain.a(authorisedRequest);
    }

    /**
     * Subclasses override this method to take the token from somewhere other than the session.
     */
    protected String getAccessToken() {
        return session.getAccessToken();
    }
}
