/*
 * Gson body for registration with email, username and password. The constructor's name argument
 * becomes username, which toString labels name. The inherited device fields are serialized but not
 * printed.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SignUpRequest extends BaseDeviceInfoRequest {
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("username")
    public String username;
    @Expose
    @SerializedName("password")
    public String password;

    public SignUpRequest(String email, String name, String password) {
        this.email = email;
        this.username = name;
        this.password = password;
    }

    @Override
    public final String toString() {
        return "SignUpRequest{email=\'" + this.email + '\'' + ", name=\'" + this.username + '\'' + ", password=\'" + this.password + '\'' + '}';
    }
}
