/*
 * Gson wrapper for the settings array; its getter never returns null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class MemberSettingListResponse {
    @SerializedName("settings")
    private List<MemberSettingsResponse> memberSettings;

    /**
     * A missing list is replaced by a new ArrayList stored in the field, so later calls return
     * that same list and any additions persist.
     */
    public final List<MemberSettingsResponse> getMemberSettings() {
        if (memberSettings == null) memberSettings = new ArrayList<>();
        return memberSettings;
    }

    @Override
    public final String toString() {
        return "MemberSettingListResponse{" +
                "memberSettingsList=" + memberSettings +
                '}';
    }
}
