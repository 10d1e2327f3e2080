/*
 * Gson body for sign-in, with email and password under keys of the same names plus the inherited
 * device fields; toString prints both values but none of the parent's.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SignInRequest extends BaseDeviceInfoRequest {
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("password")
    public String password;

    public SignInRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    public final String toString() {
        return "SignInRequest{email=\'" + this.email + '\'' + ", password=\'" + this.password + '\'' + '}';
    }
}
