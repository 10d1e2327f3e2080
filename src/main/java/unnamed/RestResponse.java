/*
 * Generic envelope for server replies: a typed data payload plus status, code, name and message.
 * The defaults of -1 and "default" remain when those keys are missing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RestResponse<T> {
    @SerializedName("data")
    private T data;
    @SerializedName("status")
    private int status = -1;
    @SerializedName("code")
    public int code = -1;
    @SerializedName("name")
    private String name = "default";
    @SerializedName("message")
    public String message = "default";

    @Override
    public String toString() {
        return "RestResponse{" +
                "status=" + status +
                ", code=" + code +
                ", name='" + name + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public T getData() {
        return data;
    }

    /**
     * Success means code is exactly 0. The -1 default counts as failure, so a reply without a code
     * key is never a success.
     */
    public final boolean isSuccess() {
        return code == 0;
    }
}
