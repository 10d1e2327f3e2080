/*
 * Request body that sends the token under auth_code, along with the inherited
 * BaseDeviceInfoRequest fields. Its toString prints only the code, not the parent's values.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AuthGoogleRequest extends BaseDeviceInfoRequest {
    @Expose
    @SerializedName("auth_code")
    public String authCode;

    public AuthGoogleRequest(String accessToken) {
        this.authCode = accessToken;
    }

    @Override
    public final String toString() {
        return "AuthGoogleRequest{authCode=\'" + this.authCode + '\'' + '}';
    }
}
