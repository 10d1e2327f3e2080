/*
 * Generic Gson envelope for socket replies: an auth flag, a status code, a message and a payload
 * whose type is T.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class SocketResponse<T> {

    @SerializedName("auth")
    public boolean auth;
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Its concrete type is fixed by subclasses such as VoidSocketResponse.
     */
    @SerializedName("data")
    public T data;

    @Override
    public String toString() {
        return "SocketResponse{auth=" + auth +
                ", status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

}
