/*
 * Request body that sends the given access token under the JSON key auth_code, together with the
 * fields inherited from BaseDeviceInfoRequest; toString appends the parent's string.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AuthFacebookRequest extends BaseDeviceInfoRequest {
    @Expose
    @SerializedName("auth_code")
    public String authCode;

    public AuthFacebookRequest(String accessToken) {
        this.authCode = accessToken;
    }

    @Override
    public final String toString() {
        return "AuthFacebookRequest{accessToken=\'" + this.authCode + '\'' + super.toString() + '}';
    }
}
