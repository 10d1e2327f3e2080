/*
 * Gson target for a single circle with full member records, rooms and an optional bot room. It
 * differs from the list variant in owner's type and in using MemberResponse.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CircleResponse {

	@SerializedName("circle_id")
	public int circleId;
	@SerializedName("title")
	public String title;
	/**
	 * Read as a boolean, so the reply must carry true or false under "owner" for this to parse.
	 */
	@SerializedName("owner")
	public boolean owner;
	@SerializedName("owner_id")
	public int ownerId;
	@SerializedName("invite_code")
	public String inviteCode;
	@SerializedName("invite_url")
	public String inviteUrl;
	@SerializedName("created_at")
	public long createdDate;
	/**
	 * There is no default, so members and rooms are null when their keys are missing.
	 */
	@SerializedName("members")
	public List<MemberResponse> members;
	@SerializedName("rooms")
	public List<RoomResponse> rooms;
	@SerializedName("roomBot")
	public RoomBotResponse roomBot;

	@Override
	public final String toString() {
		return "CircleResponse{" +
			   "id=" + circleId +
			   ", title='" + title + '\'' +
			   ", owner=" + owner +
			   ", ownerId=" + ownerId +
			   ", inviteCode='" + inviteCode + '\'' +
			   ", createdDate=" + createdDate +
			   ", inviteUrl='" + inviteUrl + '\'' +
			   ", memberResponseList=" + members +
			   ", roomResponseList=" + rooms +
			   ", roomBotResponse=" + roomBot +
			   '}';
	}

}
