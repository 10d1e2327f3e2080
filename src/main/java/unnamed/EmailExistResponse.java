/*
 * Gson target for an email lookup reply: whether the address exists, plus the username and email
 * that go with it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class EmailExistResponse {

	@SerializedName("exist")
	public boolean exist;
	@SerializedName("username")
	public String userName;
	@SerializedName("email")
	public String email;

	@Override
	public final String toString() {
		return "EmailExistResponse{" +
			   "exist=" + exist +
			   ", userName='" + userName + '\'' +
			   ", email='" + email + '\'' +
			   '}';
	}

}
