/*
 * Gson target for the activity payload attached to a message: a type plus location, battery,
 * speed, place, radius and old and new circle titles. A reply may fill only some of these, and
 * absent numbers read as 0 and absent strings as null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class MessageNotificationResponse {

	@SerializedName("type")
	public int type;
	@SerializedName("lat")
	public double latitude;
	@SerializedName("lon")
	public double longitude;
	@SerializedName("address")
	public String address;
	@SerializedName("battery_limit_type")
	public int batteryLimitType;
	@SerializedName("battery_level")
	public int batteryLevel;
	/**
	 * The "speed_over" key maps to an int type code, not to a speed value.
	 */
	@SerializedName("speed_over")
	public int speedOverType;
	@SerializedName("place_name")
	public String placeName;
	@SerializedName("radius")
	public int radius;
	/**
	 * The old and new titles arrive together under separate keys, and both stay null when absent.
	 */
	@SerializedName("old_title")
	public String oldCircleTitle;
	@SerializedName("new_title")
	public String newCircleTitle;

	@Override
	public final String toString() {
		return "MessageNotificationResponse{" +
			   "type=" + type +
			   ", latitude=" + latitude +
			   ", longitude=" + longitude +
			   ", address='" + address + '\'' +
			   ", batteryLimitType=" + batteryLimitType +
			   ", batteryLevel=" + batteryLevel +
			   ", speedOverType=" + speedOverType +
			   ", placeName='" + placeName + '\'' +
			   ", radius=" + radius +
			   ", oldCircleTitle='" + oldCircleTitle + '\'' +
			   ", newCircleTitle='" + newCircleTitle + '\'' +
			   '}';
	}

}
