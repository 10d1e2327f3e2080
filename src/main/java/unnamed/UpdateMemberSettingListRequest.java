/*
 * Sends a circle id with a list of MemberSettingsRequest items under user_settings; each item also
 * carries its own circle_id. The constructor copies the given list into its own, and a null list
 * throws NullPointerException from addAll.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class UpdateMemberSettingListRequest
{
    @Expose
    @SerializedName("circle_id")
    public int circleId;

    @Expose
    @SerializedName("user_settings")
    public List<MemberSettingsRequest> memberSettingList = new ArrayList<>();


    public UpdateMemberSettingListRequest(int circleId, List<MemberSettingsRequest> memberSettingList)
    {
        this.circleId = circleId;
        this.memberSettingList.addAll(memberSettingList);
    }

    @Override
    public String toString()
    {
        return "UpdateMemberSettingListRequest{" +
                "circleId=" + circleId +
                ", memberSettingList=" + memberSettingList +
                '}';
    }
}
