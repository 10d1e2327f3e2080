/*
 * Gson target for a member record that carries position and membership data in one flat object:
 * identity, contact, avatar, battery, coordinates, activity times, accuracy, address, status,
 * premium flag, place name and join time. Absent numbers read as 0.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class MemberResponse {

	@SerializedName("user_id")
	public int userId;
	@SerializedName("username")
	public String userName;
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
	/**
	 * "lat" and "lon" fill these doubles, so a missing position reads as 0.0, 0.0 rather than
	 * null.
	 */
	@SerializedName("lat")
	public double latitude;
	@SerializedName("lon")
	public double longitude;
	@SerializedName("last_activity")
	public long lastActivityDate;
	@SerializedName("last_track")
	public long lastTrackedDate;
	@SerializedName("accuracy")
	public int accuracy;
	/**
	 * The empty-string defaults here and on placeName survive a missing key, so these two fields
	 * are non-null then.
	 */
	@SerializedName("address")
	public String address = "";
	@SerializedName("status")
	public int memberStatus;
	/**
	 * Premium is an int flag, the same as in CircleListMemberResponse, not a boolean.
	 */
	@SerializedName("is_premium")
	public int isPremium;
	@SerializedName("point_name")
	public String placeName = "";
	@SerializedName("added_at")
	public long joinDate;

	@Override
	public final String toString() {
		return "MemberResponse{" +
				"id=" + userId +
				", name='" + userName + '\'' +
				", email='" + email + '\'' +
				", phone='" + phone + '\'' +
				", avatar='" + avatar + '\'' +
				", avatarType=" + avatarType +
				", batteryLevel=" + batteryLevel +
				", latitude=" + latitude +
				", longitude=" + longitude +
				", lastActivityDate=" + lastActivityDate +
				", lastTrackedDate=" + lastTrackedDate +
				", accuracy=" + accuracy +
				", address='" + address + '\'' +
				", memberStatus=" + memberStatus +
				", isPremium=" + isPremium +
				", placeName='" + placeName + '\'' +
				", joinDate=" + joinDate +
				'}';
	}
}
