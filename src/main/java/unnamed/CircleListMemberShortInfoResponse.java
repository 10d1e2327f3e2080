/*
 * Gson target for the short member entry inside a circle: user id, place name and the time the
 * member was added.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class CircleListMemberShortInfoResponse {

	@SerializedName("user_id")
	public int userId;
	/**
	 * Defaults to an empty string, so the field is non-null when the key is absent.
	 */
	@SerializedName("point_name")
	public String placeName = "";
	@SerializedName("added_at")
	public long joinDate;

	@Override
	public final String toString() {
		return "CircleListMemberShortInfoResponse{" +
			   "id=" + userId +
			   ", placeName='" + placeName + '\'' +
			   ", joinDate=" + joinDate +
			   '}';
	}

}
