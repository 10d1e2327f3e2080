/*
 * Holds the admob entry for one ad placement, which is null if the admob key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class PlaceLocationHistoryResponse {
    @SerializedName("admob")
    public AdsModuleResponse admobModule;

    @Override
    public final String toString() {
        return "PlaceLocationHistoryResponse{" +
                "admobModule=" + admobModule +
                '}';
    }
}
