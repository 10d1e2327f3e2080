/*
 * Holds the current password and the new one typed twice, serialized by Gson under current_pass,
 * new_pass and repeat_new_pass.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ChangePasswordRequest
{
    @Expose
    @SerializedName("current_pass")
    public String currentPassword;

    @Expose
    @SerializedName("new_pass")
    public String newPassword;

    @Expose
    @SerializedName("repeat_new_pass")
    public String repeatNewPassword;


    /**
     * All three values are stored unchanged, and nothing here checks whether newPassword equals
     * repeatNewPassword, so any such check must come before this point.
     */
    public ChangePasswordRequest(String currentPassword, String newPassword, String repeatNewPassword)
    {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.repeatNewPassword = repeatNewPassword;
    }

    @Override
    public String toString()
    {
        return "ChangePasswordRequest{" +
                "currentPassword='" + currentPassword + '\'' +
                ", newPassword='" + newPassword + '\'' +
                ", repeatNewPassword='" + repeatNewPassword + '\'' +
                '}';
    }
}
