/*
 * Identifies a circle by its int id, sent under circle_id. The id is set once in the constructor,
 * but the field stays public.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CircleLeaveRequest
{
    @Expose
    @SerializedName("circle_id")
    public int circleId;


    public CircleLeaveRequest(int circleId)
    {
        this.circleId = circleId;
    }

    @Override
    public String toString()
    {
        return "CircleLeaveRequest{" +
                "circleId=" + circleId +
                '}';
    }
}
