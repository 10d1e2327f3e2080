/*
 * Gson-mapped reply to a message deletion. It holds a success flag and a numeric delete_status;
 * only deleteStatus is public.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class DeleteMessageResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("delete_status")
    public int deleteStatus;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("DeleteMessageResponse{");
        sb.append("success=").append(success);
        sb.append(", deleteStatus=").append(deleteStatus);
        sb.append('}');
        return sb.toString();
    }
}
