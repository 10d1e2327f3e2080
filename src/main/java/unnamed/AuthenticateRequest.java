package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Socket login payload: the user's id and access token, and whether the app is in the
 * foreground.
 */
public final class AuthenticateRequest {

    @SerializedName("user_id")
    private int userId;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("foreground")
    private boolean foreground;

    public AuthenticateRequest(int userId, String accessToken, boolean foreground) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.foreground = foreground;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("AuthenticateRequest{");
        sb.append("userId=").append(userId);
        sb.append(", foreground=").append(foreground);
        sb.append('}');
        return sb.toString();
    }
}
