/*
 * Carries the profile fields username, email and phone under keys of the same names. All three are
 * stored as given with no validation. Because phone is a String, leading zeros and symbols such as
 * + are kept.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UpdateProfileRequest
{
    @Expose
    @SerializedName("username")
    public String username;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("phone")
    public String phone;


    public UpdateProfileRequest(String username, String email, String phone)
    {
        this.username = username;
        this.email = email;
        this.phone = phone;
    }

    @Override
    public String toString()
    {
        return "UpdateProfileRequest{" +
                "username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
