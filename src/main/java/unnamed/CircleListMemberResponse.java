/*
 * Gson target for a full member entry in a list reply: identity, contact, avatar, battery level,
 * activity and track times, premium and status flags, and a nested last location. Absent numeric
 * keys read as 0, and absent strings and the nested location stay null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class CircleListMemberResponse {

	@SerializedName("user_id")
	public int userId;
	@SerializedName("username")
	public String name;
	@SerializedName("email")
	public String email;
	@SerializedName("phone")
	public String phone;
	@SerializedName("avatar")
	public String avatar;
	@SerializedName("avatar_type")
	public int avatarType;
	@SerializedName("battery_level")
	public int batteryLevel;
	@SerializedName("last_activity")
	public long lastActivityDate;
	@SerializedName("last_track")
	public long lastTrackedDate;
	/**
	 * Premium is read as an int, not a boolean, so callers compare it against a number.
	 */
	@SerializedName("is_premium")
	public int isPremium;
	@SerializedName("status")
	public int memberStatus;
	/**
	 * Null when the reply carries no "last_location", so readers must check it before use.
	 */
	@SerializedName("last_location")
	public CircleListMemberLocationResponse lastLocation;

	@Override
	public final String toString() {
		return "CircleListMemberResponse{" +
			   "id=" + userId +
			   ", name='" + name + '\'' +
			   ", email='" + email + '\'' +
			   ", phone='" + phone + '\'' +
			   ", avatar='" + avatar + '\'' +
			   ", avatarType=" + avatarType +
			   ", batteryLevel=" + batteryLevel +
			   ", lastActivityDate=" + lastActivityDate +
			   ", lastTrackedDate=" + lastTrackedDate +
			   ", isPremium=" + isPremium +
			   ", memberStatus=" + memberStatus +
			   ", circleListMemberLocationResponse=" + lastLocation +
			   '}';
	}

}
