/*
 * Gson target for a member's last known position: "lat" and "lon" map to doubles, plus an address,
 * an accuracy and a long "data" value.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class CircleListMemberLocationResponse {

	@SerializedName("lat")
	public double latitude;
	@SerializedName("lon")
	public double longitude;
	@SerializedName("address")
	public String address;
	@SerializedName("accuracy")
	public int accuracy;
	@SerializedName("data")
	public long data;

	@Override
	public final String toString() {
		return "CircleListMemberLocationResponse{" +
			   "latitude=" + latitude +
			   ", longitude=" + longitude +
			   ", address='" + address + '\'' +
			   ", data=" + data +
			   ", accuracy=" + accuracy +
			   '}';
	}

}
