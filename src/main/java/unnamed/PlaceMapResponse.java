/*
 * Holds the admob entry for one ad placement, which is null when that key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class PlaceMapResponse {
    @SerializedName("admob")
    public AdsModuleResponse admobModule;

    @Override
    public final String toString() {
        return "PlaceMapResponse{" +
                "admobModule=" + admobModule +
                '}';
    }
}
