/*
 * Gson wrapper for the histories array; its getter never returns null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class LocationHistoryListResponse {
    @SerializedName("histories")
    private ArrayList<LocationHistoryResponse> locationHistories;

    /**
     * When the key was absent, a fresh empty list is returned and not stored, so adding to it does
     * not change this object.
     */
    public final ArrayList<LocationHistoryResponse> getLocationHistories() {
        if (locationHistories == null) return new ArrayList<>();
        return locationHistories;
    }

    @Override
    public final String toString() {
        return "LocationHistoryListResponse{" +
                "locationHistoryList=" + locationHistories +
                '}';
    }
}
