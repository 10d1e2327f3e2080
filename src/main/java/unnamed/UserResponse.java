/*
 * Gson target for a signed-in user: id, account type, new-account flag, profile fields and an
 * access token. Several fields are private and surface only through toString or isNewAccount.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class UserResponse {

	@SerializedName("id")
	public int id;
	@SerializedName("account_type")
	public int accountType;
	@SerializedName("is_new_account")
	private int newAccountFlag;
	@SerializedName("username")
	public String userName;
	@SerializedName("email")
	private String email;
	@SerializedName("last_activity")
	private long lastActivity;
	@SerializedName("avatar")
	private String avatar;
	@SerializedName("access_token")
	public String accessToken;

	@Override
	public final String toString() {
		return "UserResponse{" +
				"id=" + id +
				", accountType=" + accountType +
				", isNewAccount=" + newAccountFlag +
				", userName='" + userName + '\'' +
				", email='" + email + '\'' +
				", lastActivity=" + lastActivity +
				", avatar='" + avatar + '\'' +
				", accessToken='" + accessToken + '\'' +
				'}';
	}

	/**
	 * True only when the flag is exactly 1, so 0, an absent key (0) or any other number gives
	 * false.
	 */
	public final boolean isNewAccount() {
		return newAccountFlag == 1;
	}
}
