/*
 * Gson target for a chat message: ids, circle and room, date, sender and recipient, text, status
 * flags, an optional file and an optional activity payload. Unlike its siblings the class is not
 * final, so it can be subclassed. String fields default to empty so they are non-null when their
 * keys are missing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class MessageResponse {

	/**
	 * Accepts either "id" or "_id", so replies using either key fill the same field.
	 */
	@SerializedName(value = "id", alternate = "_id")
	public String id = "";
	@SerializedName("temp_id")
	public String localId = "";
	@SerializedName("circle_id")
	public int circleId;
	@SerializedName("room_id")
	public String roomId = "";
	@SerializedName("date")
	public long date;
	@SerializedName("file")
	public FileUrlResponse fileUrl;
	@SerializedName("sender_id")
	public int senderId;
	@SerializedName("recipient")
	public int recipientId;
	@SerializedName("text")
	public String text = "";
	@SerializedName("sender_name")
	public String senderName = "";
	/**
	 * Defaults to 1, not 0, when the reply has no "status".
	 */
	@SerializedName("status")
	public int status = 1;
	/**
	 * Filled from "local_type", separate from messageType, which comes from "type".
	 */
	@SerializedName(value = "local_type")
	public int localType;
	@SerializedName("type")
	public int messageType;
	@SerializedName("delete_status")
	public int deleteStatus;
	@SerializedName("activity")
	public MessageNotificationResponse notificationResponse;

	@Override
	public String toString() {
		// In this text localType is printed as "type=" and messageType as "messageType=", which
		// matters when reading logs.
		return "MessageResponse{" +
				"id='" + id + '\'' +
				", localId='" + localId + '\'' +
				", date=" + date +
				", circleId=" + circleId +
				", roomId='" + roomId + '\'' +
				", fileUrl=" + fileUrl +
				", senderId=" + senderId +
				", recipientId=" + recipientId +
				", text='" + text + '\'' +
				", senderName='" + senderName + '\'' +
				", status=" + status +
				", messageType=" + messageType +
				", deleteStatus=" + deleteStatus +
				", notificationResponse=" + notificationResponse +
				", type=" + localType +
				'}';
	}

}
