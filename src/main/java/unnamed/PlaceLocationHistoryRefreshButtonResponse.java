/*
 * Holds the admob entry for one ad placement. The entry is null when the JSON has no admob key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class PlaceLocationHistoryRefreshButtonResponse {
    @SerializedName("admob")
    public AdsModuleResponse admobModule;

    @Override
    public final String toString() {
        return "PlaceLocationHistoryRefreshButtonResponse{" +
                "admobModule=" + admobModule +
                '}';
    }
}
