/*
 * Gson request body carrying a single email address under the JSON key email; toString prints it
 * inside braces.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class EmailExistRequest {
    @Expose
    @SerializedName("email")
    public String email;

    public EmailExistRequest(String email) {
        this.email = email;
    }

    @Override
    public final String toString() {
        return "EmailExistRequest{email=\'" + this.email + '\'' + '}';
    }
}
