/*
 * Pairs a circle id with a new title for a Gson JSON body under circle_id and title. Both come
 * from the constructor unchanged, and the public fields can still be reassigned before
 * serialization.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CircleRenameRequest
{
    @Expose
    @SerializedName("circle_id")
    public int circleId;

    @Expose
    @SerializedName("title")
    public String title;


    public CircleRenameRequest(int circleId, String title)
    {
        this.circleId = circleId;
        this.title = title;
    }

    @Override
    public String toString()
    {
        return "CircleRenameRequest{" +
                "circleId=" + circleId +
                ", title='" + title + '\'' +
                '}';
    }
}
