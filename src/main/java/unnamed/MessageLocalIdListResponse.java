/*
 * Gson target wrapping the "messages" array of temporary-id and message pairs, null when absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MessageLocalIdListResponse {

	@SerializedName("messages")
	public List<MessageLocalIdResponse> messages;

	@Override
	public final String toString() {
		return "MessageLocalIdListResponse{" +
			   "messagesList=" + messages +
			   '}';
	}

}
