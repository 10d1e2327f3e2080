/*
 * Groups the four ad placements of the settings payload, and Gson parses each one into its own
 * wrapper type. Each wrapper's toString output is nested inside this class's output, down to the
 * AdsModuleResponse entries.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class AdsResponse {
    /**
     * When deserializing, Gson accepts either the primary name or the alternate key. If both
     * appear in one object, the one processed last wins.
     */
    @SerializedName(value = "native_place_map", alternate = "place_home")
    public PlaceMapResponse placeMap;
    @SerializedName(value = "native_place_location_history", alternate = "place_location_history")
    public PlaceLocationHistoryResponse placeLocationHistory;
    /**
     * Both interstitial placements use the same two-name mapping, so payloads written with either
     * naming fill the same fields.
     */
    @SerializedName(value = "interstitial_place_refresh_map", alternate = "place_refresh")
    public PlaceRefreshButtonResponse placeRefreshButton;
    @SerializedName(value = "interstitial_place_refresh_location_history", alternate = "place_main_screen")
    public PlaceLocationHistoryRefreshButtonResponse placeLocationHistoryRefreshButton;

    @Override
    public final String toString() {
        return "AdsResponse{" +
                "placeMap=" + placeMap +
                ", placeLocationHistory=" + placeLocationHistory +
                ", placeRefreshButton=" + placeRefreshButton +
                ", placeLocationHistoryRefreshButton=" + placeLocationHistoryRefreshButton +
                '}';
    }
}
