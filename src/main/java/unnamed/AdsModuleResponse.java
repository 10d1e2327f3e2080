/*
 * Gson model for one ad-network entry. It holds an int priority, two key strings and a
 * refresh-type string, each read from its snake_case JSON name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class AdsModuleResponse {
    @SerializedName("priority")
    public int priority;
    @SerializedName("key")
    public String key;
    @SerializedName("additional_key")
    public String additionalKey;
    @SerializedName("ads_place_refresh_type")
    public String adsPlaceRefreshType;

    @Override
    public final String toString() {
        // Only the string fields are wrapped in single quotes, so a missing string prints as
        // 'null' while priority prints as a bare number.
        return "AdsModuleResponse{" +
                "priority=" + priority +
                ", key='" + key + '\'' +
                ", additionalKey='" + additionalKey + '\'' +
                ", adsPlaceRefreshType='" + adsPlaceRefreshType + '\'' +
                '}';
    }
}
