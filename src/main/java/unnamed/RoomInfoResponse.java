/*
 * Gson target for a room summary: its id, an unread counter and the latest message, which is null
 * if absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class RoomInfoResponse {

	@SerializedName("id")
	public String id;
	@SerializedName("counter")
	public int newMessageCounter;
	@SerializedName("message")
	public MessageResponse messageResponse;

	@Override
	public final String toString() {
		return "RoomInfoResponse{" +
			   "id='" + id + '\'' +
			   ", newMessageCounter=" + newMessageCounter +
			   ", messageResponse=" + messageResponse +
			   '}';
	}

}
