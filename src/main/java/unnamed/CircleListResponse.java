/*
 * Gson target for a whole circle list reply, holding the circles and friends lists, which are
 * exposed only as a pair.
 */
package unnamed;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CircleListResponse {

	@SerializedName("friends")
	private List<CircleListMemberResponse> friends;
	@SerializedName("circles")
	private List<CircleListCircleResponse> circles;

	@Override
	public final String toString() {
		return "CircleListResponse{circleListMemberResponseList=" + friends +
			   ", circleListCircleResponseList=" + circles +
			   "}";
	}

	/**
	 * Returns circles first and friends second. A missing list is replaced by a new empty
	 * ArrayList on each call, so neither side is null, and lists that are present are handed out
	 * as they are.
	 */
	public final Pair<List<CircleListCircleResponse>, List<CircleListMemberResponse>> getCirclesAndFriends() {
		return new Pair<>(circles == null ?
				new ArrayList<>() : circles, friends == null ? new ArrayList<>() : friends);
	}

}
