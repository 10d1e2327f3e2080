/*
 * Identifies a place by its string id, serialized under the bare key id rather than place_id as in
 * the other place requests.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DeletePlaceRequest
{
    @Expose
    @SerializedName("id")
    public String placeId;


    public DeletePlaceRequest(String placeId)
    {
        this.placeId = placeId;
    }

    @Override
    public String toString()
    {
        return "DeletePlaceRequest{" +
                "placeId='" + placeId + '\'' +
                '}';
    }
}
