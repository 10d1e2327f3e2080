/*
 * Pairs a temporary id with a message. It is filled by Gson from "temp_id" and "message", or built
 * directly through the two-argument constructor.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class MessageLocalIdResponse {

	@SerializedName("temp_id")
	public String localId;
	@SerializedName("message")
	public MessageResponse message;

	/**
	 * Stores both arguments as given, with no null check.
	 */
	public MessageLocalIdResponse(String localId, MessageResponse message) {
		this.localId = localId;
		this.message = message;
	}

	@Override
	public final String toString() {
		return "MessageLocalIdResponse{" +
			   "localId='" + localId + '\'' +
			   ", message=" + message +
			   '}';
	}

}
