/*
 * Gson target for a chat room: id, circle, privacy flag, member ids, status and a flattened
 * last-message summary made of the "msg_" keys.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class RoomResponse {

	@SerializedName("id")
	public String id;
	@SerializedName("circle_id")
	public int circleId;
	@SerializedName("is_private")
	public int isPrivate;
	/**
	 * Starts as an empty list, so a reply without "user_id" still gives a non-null list.
	 */
	@SerializedName("user_id")
	public List<Integer> userIdList = new ArrayList<>();
	@SerializedName("status")
	public int status;
	@SerializedName("msg_unread")
	public int newMessageCounter;
	@SerializedName("msg_date")
	public long date;
	/**
	 * Private with no accessor, so the last message text is visible only through toString.
	 */
	@SerializedName("msg_text")
	private String message;
	@SerializedName("msg_sender_name")
	public String senderName;
	@SerializedName("type")
	public int type;

	@Override
	public final String toString() {
		return "RoomResponse{" +
				"id='" + id + '\'' +
				", circleId=" + circleId +
				", isPrivate=" + isPrivate +
				", status=" + status +
				", newMessageCounter=" + newMessageCounter +
				", date=" + date +
				", message='" + message + '\'' +
				", senderName='" + senderName + '\'' +
				", type=" + type +
				", userIdList=" + userIdList +
				'}';
	}

}
