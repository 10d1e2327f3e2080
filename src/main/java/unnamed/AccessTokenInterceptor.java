/*
 * Adds three identity headers to each outgoing OkHttp request and then passes the rebuilt request
 * down the chain. The headers are the access token, the Android device id and the user's own id,
 * all read at the moment the request passes through. The token comes from the protected
 * getAccessToken hook, so a subclass can take it from another source.
 */
package unnamed;

import java.io.IOException;

import javax.inject.Inject;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.Request;

public class AccessTokenInterceptor implements Interceptor {

    private final UserSession session;

    private final DeviceInfo deviceInfo;


    @Inject
    AccessTokenInterceptor(final UserSession session, DeviceInfo deviceInfo) {
        super();
        this.session = session;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String accessToken = getAccessToken();
        String androidId = deviceInfo.getAndroidId();
        int userId = session.getOwnId();

        // A null token stops the request with IllegalArgumentException before anything is sent.
        // The device id and the user id are not checked.
        if (accessToken == null) {
            throw new IllegalArgumentException("access token == null");
        }
        final Request authorisedRequest = chain.request().newBuilder().header("AccessToken", accessToken).header("DeviceId", androidId).header("UserId", String.valueOf(userId)).build();
        return chain.proceed(authorisedRequest);
    }

    protected String getAccessToken() {
        return session.getAccessToken();
    }
}
