/*
 * Pairs a place id with MemberSettingsEntry items under user_settings, the same key and item type
 * that CreatePlaceRequest uses. The constructor copies the items into its own list, so the caller
 * may reuse or clear theirs afterwards without affecting this request.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class UpdatePlaceMemberSettingsRequest
{
    @Expose
    @SerializedName("place_id")
    public String placeId;

    @Expose
    @SerializedName("user_settings")
    public List<MemberSettingsEntry> memberSettings = new ArrayList<>();


    public UpdatePlaceMemberSettingsRequest(String placeId, List<MemberSettingsEntry> memberSettingsList)
    {
        this.placeId = placeId;
        this.memberSettings.addAll(memberSettingsList);
    }

    @Override
    public String toString()
    {
        return "UpdatePlaceMemberSettingsRequest{" +
                "placeId='" + placeId + '\'' +
                ", memberSettingsList=" + memberSettings +
                '}';
    }
}
