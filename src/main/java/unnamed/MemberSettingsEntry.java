/*
 * Holds a target user id with two boolean flags, written by Gson as JSON booleans under status_in
 * and status_out. It is used as the list item in place requests. The two getters give the flags as
 * integers instead.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MemberSettingsEntry
{
    @Expose
    @SerializedName("to_user_id")
    public int toUserId;

    @Expose
    @SerializedName("status_in")
    private boolean statusIn;

    @Expose
    @SerializedName("status_out")
    private boolean statusOut;


    public MemberSettingsEntry(int toUserId, boolean statusIn, boolean statusOut)
    {
        this.toUserId = toUserId;
        this.statusIn = statusIn;
        this.statusOut = statusOut;
    }

    /**
     * Maps the flag to 1 or 0, so statusIn true gives 1 and false gives 0; getStatusOut does the
     * same for statusOut.
     */
    public final int getStatusIn()
    {
        return statusIn? 1 : 0;
    }

    public final int getStatusOut()
    {
        return statusOut? 1 : 0;
    }


    @Override
    public String toString()
    {
        return "MemberSettingsRequest{" +
                "toUserId=" + toUserId +
                ", statusIn=" + statusIn +
                ", statusOut=" + statusOut +
                '}';
    }
}
