/*
 * Sends a batch of detailed locations together with a single long local time value. The
 * constructor copies the locations into its own list, so later changes to the caller's list don't
 * reach this request.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class UserMassInfoRequest
{
    @Expose
    @SerializedName("local_time")
    public long localDate;

    @Expose
    @SerializedName("local_time")
    public List<DetailedLocationRequest> locationList = new ArrayList<>();


    public UserMassInfoRequest(long localDate, List<DetailedLocationRequest> locationList)
    {
        this.localDate = localDate;
        this.locationList.addAll(locationList);
    }


    @Override
    public String toString()
    {
        return "UserMassInfoRequest{" +
                "localDate=" + localDate +
                ", locationList=" + locationList +
                '}';
    }
}
