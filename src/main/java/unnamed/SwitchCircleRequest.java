/*
 * Gson body selecting a circle by its circle_id, which is fixed at construction.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SwitchCircleRequest {

    @SerializedName("circle_id")
    private int circleId;

    public SwitchCircleRequest(int circleId) {
        this.circleId = circleId;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SwitchCircleRequest{");
        sb.append("circleId=").append(circleId);
        sb.append('}');
        return sb.toString();
    }
}
