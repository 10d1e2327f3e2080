/*
 * Wraps a single title string as a Gson JSON body under the key title. The constructor stores it
 * without checking for null or empty input.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CircleCreateRequest
{
    @Expose
    @SerializedName("title")
    public String title;


    public CircleCreateRequest(String title)
    {
        this.title = title;
    }

    @Override
    public String toString()
    {
        return "CircleCreateRequest{" +
                "title='" + title + '\'' +
                '}';
    }
}
