/*
 * Ad placement with three module entries, each an AdsModuleResponse read from its own key and null
 * when that key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class PlaceRefreshButtonResponse {
    @SerializedName("admob")
    public AdsModuleResponse admobModule;
    @SerializedName("vungle")
    public AdsModuleResponse vungleModule;
    @SerializedName("adcolony")
    public AdsModuleResponse adColonyModule;

    @Override
    public final String toString() {
        return "PlaceRefreshButtonResponse{" +
                "admobModule=" + admobModule +
                ", vungleModule=" + vungleModule +
                ", adColonyModule=" + adColonyModule +
                '}';
    }
}
