/*
 * Same JSON shape as EmailExistRequest, one email under the key email, and its toString also
 * prints the EmailExistRequest name.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class EmailExistRequestAlt {
    @Expose
    @SerializedName("email")
    public String email;

    public EmailExistRequestAlt(String email) {
        this.email = email;
    }

    @Override
    public final String toString() {
        return "EmailExistRequest{email=\'" + this.email + '\'' + '}';
    }
}
