/*
 * The same header-adding interceptor, except that the token comes from
 * MirrorKeyStore.getMirrorKey() instead of the session. The session still supplies the user id,
 * and a null key still aborts the request.
 */
package unnamed;

import javax.inject.Inject;

public final class SessionAccessTokenInterceptor extends AccessTokenInterceptor {

    private final MirrorKeyStore accessTokenStore;

    @Inject
    SessionAccessTokenInterceptor(final UserSession session, final MirrorKeyStore accessTokenStore, final DeviceInfo deviceInfo) {
        super(session, deviceInfo);
        this.accessTokenStore = accessTokenStore;
    }

    @Override
    protected final String getAccessToken() {
        return accessTokenStore.getMirrorKey();
    }
}
