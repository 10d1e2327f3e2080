/*
 * Adds the message text to the MessageRequest fields. The super call sets room, local id, date and
 * type 1 before text is stored, and Gson writes all five keys together.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TextMessageRequest extends MessageRequest
{
    @Expose
    @SerializedName("text")
    public String text;


    public TextMessageRequest(String roomId, String localId, long date, String text)
    {
        super(roomId, localId, date);
        this.text = text;
    }

    @Override
    public String toString()
    {
        return "TextMessageRequest{ " + super.toString() +
                ", text='" + text + '\'' +
                '}';
    }
}
