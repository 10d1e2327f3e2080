/*
 * Gson target wrapping a "rooms" array of per-room summaries, null when absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RoomInfoListResponse {

	@SerializedName("rooms")
	public List<RoomInfoResponse> rooms;

	@Override
	public final String toString() {
		return "RoomInfoListResponse{" +
			   "roomInfoResponseList=" + rooms +
			   '}';
	}

}
