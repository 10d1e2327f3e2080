/*
 * Gson target for a circle's bot room: the room itself, a bot name and a bot id.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class RoomBotResponse {

	@SerializedName("room")
	public RoomResponse room;
	@SerializedName("botname")
	public String botName;
	@SerializedName("bot_id")
	public int botId;

	@Override
	public final String toString() {
		return "RoomBotResponse{" +
			   "room=" + room +
			   ", botName='" + botName + '\'' +
			   ", botId=" + botId +
			   '}';
	}

}
