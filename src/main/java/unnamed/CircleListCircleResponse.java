/*
 * Gson target for one circle in a list reply: id, title, owner fields, invite code and link,
 * creation time, short member entries, rooms and an optional bot room. Numeric keys that are
 * absent read as 0.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CircleListCircleResponse {

	@SerializedName("circle_id")
	public int circleId;
	@SerializedName("title")
	public String title;
	/**
	 * Owner arrives as a number here, while CircleResponse reads the same key as a boolean.
	 */
	@SerializedName("owner")
	public int owner;
	@SerializedName("owner_id")
	public int ownerId;
	@SerializedName("invite_code")
	public String inviteCode;
	@SerializedName("invite_url")
	public String inviteUrl;
	@SerializedName("created_at")
	public long createdDate;
	/**
	 * The initializer runs in Gson's default construction, so a reply without "members" leaves an
	 * empty list instead of null.
	 */
	@SerializedName("members")
	public List<CircleListMemberShortInfoResponse> members = new ArrayList<>();
	/**
	 * There is no default here, so rooms stays null when the key is missing.
	 */
	@SerializedName("rooms")
	public List<RoomResponse> rooms;
	@SerializedName("roomBot")
	public RoomBotResponse roomBot;

	@Override
	public final String toString() {
		return "CircleListCircleResponse{" +
				"id=" + circleId +
				", title='" + title + '\'' +
				", owner=" + owner +
				", ownerId=" + ownerId +
				", inviteCode='" + inviteCode + '\'' +
				", inviteUrl='" + inviteUrl + '\'' +
				", createdDate=" + createdDate +
				", circleListMemberShortInfoResponseList=" + members +
				", roomResponseList=" + rooms +
				", roomBotResponse=" + roomBot +
				'}';
	}

}
