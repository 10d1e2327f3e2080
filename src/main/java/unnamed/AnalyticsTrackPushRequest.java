/*
 * Gson request body with one identifier, serialized under the key identifier; @Expose keeps the
 * field when Gson is limited to exposed fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AnalyticsTrackPushRequest {
    @Expose
    @SerializedName("identifier")
    public String identifier;

    public AnalyticsTrackPushRequest(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public final String toString() {
        return "AnalyticsTrackPushRequest{identifier=\'" + this.identifier + '\'' + '}';
    }
}
