/*
 * Gson-mapped response that reads room_id, access_token and circle_id into private fields;
 * toString is the only code here that reads them.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CreateCallResponse {
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("circle_id")
    private int circleId;

    @Override
    public String toString() {
        return "CreateCallResponse{circleId=" + this.circleId + ", roomId=\'" + this.roomId + '\'' + ", accessToken=\'" + this.accessToken + '\'' + '}';
    }
}
