/*
 * Gson model of a member's friend summary: circle, total and mutual friend counts, plus the member
 * and a friend list, both using the short member model.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MemberFriendsResponse {
    @SerializedName("circle_count")
    public int circlesCount;
    @SerializedName("total_friends")
    public int totalFriendsCount;
    @SerializedName("mutual_friends")
    public int mutualFriendsCount;
    @SerializedName("member")
    public MemberFriendsShortMemberResponse member;
    @SerializedName("friends")
    public List<MemberFriendsShortMemberResponse> friends;

    @Override
    public final String toString() {
        // The printed labels are longer than the field names; for example, member prints as
        // memberFriendsShortMemberResponse.
        return "MemberFriendsResponse{" +
                "circlesCount=" + circlesCount +
                ", totalFriendsCount=" + totalFriendsCount +
                ", mutualFriendsCount=" + mutualFriendsCount +
                ", memberFriendsShortMemberResponse=" + member +
                ", memberFriendsShortMemberResponseList=" + friends +
                '}';
    }
}
