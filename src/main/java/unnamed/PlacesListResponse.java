/*
 * Gson wrapper for the places array, read through a getter that never returns null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class PlacesListResponse {
    @SerializedName("places")
    private ArrayList<PlaceResponse> placeList;

    @Override
    public final String toString() {
        return "PlacesListResponse{" +
                "placeList=" + placeList +
                '}';
    }

    /**
     * A missing places key yields a new empty list on each call, and that list is not stored.
     */
    public final ArrayList<PlaceResponse> getPlaceList() {
        if (placeList == null) return new ArrayList<>();
        return placeList;
    }
}
