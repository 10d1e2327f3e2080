/*
 * Compact Gson member model with an id, a name, an avatar string and an int read from the private
 * key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class MemberFriendsShortMemberResponse {
    @SerializedName("user_id")
    public int memberId;
    @SerializedName("username")
    public String name;
    @SerializedName("avatar")
    public String avatar;
    /**
     * private is a Java keyword, so the key maps onto hiddenFriends; the value is an int, not a
     * boolean.
     */
    @SerializedName("private")
    public int hiddenFriends;

    @Override
    public final String toString() {
        return "MemberFriendsShortMemberResponse{" +
                "memberId=" + memberId +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", hiddenFriends=" + hiddenFriends +
                '}';
    }
}
