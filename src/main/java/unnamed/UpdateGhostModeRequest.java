/*
 * Turns a ghost-mode flag into the opposite location_sharing integer: ghost mode on sends 0, and
 * off sends 1. No other field is serialized.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UpdateGhostModeRequest
{
    @Expose
    @SerializedName("location_sharing")
    public int locationSharing;


    public UpdateGhostModeRequest(boolean ghostMode)
    {
        locationSharing = ghostMode? 0 : 1;
    }


    @Override
    public String toString()
    {
        return "UpdateGhostModeRequest{" +
                "locationSharing=" + locationSharing +
                '}';
    }
}
