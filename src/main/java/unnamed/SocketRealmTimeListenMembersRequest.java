/*
 * Gson body listing the member ids to listen to, serialised as user_ids.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class SocketRealmTimeListenMembersRequest {

    @SerializedName("user_ids")
    private List<Integer> memberIdList = new ArrayList<>();

    public SocketRealmTimeListenMembersRequest(List<Integer> memberIdList) {
        // Copies the elements into this object's own list, so later changes to the caller's list
        // do not alter the request. A null argument throws NullPointerException.
        this.memberIdList.addAll(memberIdList);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SocketRealmTimeListenMembersRequest{");
        sb.append("memberIdList=").append(memberIdList);
        sb.append('}');
        return sb.toString();
    }
}
