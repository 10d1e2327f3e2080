/*
 * Keeps the signed-in user's session in CacheStorage: access token, name, own id, account type and
 * several flags. Token writes also go to MirrorKeyStore. getAccessToken and getOwnId move values
 * found under the keys userAccessToken and id to their current keys on read, so callers need no
 * separate step.
 */
package unnamed;

import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class UserSession extends StoreBase {

    private final MirrorKeyStore mirrorKeyStore;

    public static UserSession create() {
        return new UserSession(MirrorKeyStore.create(), new CacheStorage());
    }

    @Inject
    public UserSession(MirrorKeyStore mirrorKeyStore, CacheStorage store) {
        super(store);
        this.mirrorKeyStore = mirrorKeyStore;
    }

    public final void setAccessToken(final String userAccessToken) {
        store.put("key_access_token", userAccessToken);
        // Keeps the mirror key in step with the stored token; clearAccessToken writes only the
        // stored token.
        mirrorKeyStore.setMirrorKey(userAccessToken);
    }

    public final void clearAccessToken() {
        store.put("key_access_token", "");
    }

    public final String getAccessToken() {
        // A token under userAccessToken is copied through setAccessToken, which also updates the
        // mirror key. That key is then removed, so the move happens once.
        String oldToken = store.getOrDefault("userAccessToken", "");
        if (!TextUtils.isEmpty(oldToken)) {
            setAccessToken(oldToken);
            store.remove("userAccessToken");
        }
        // Read with get rather than a defaulted read; isLoggedIn and hasAccessToken test the
        // result with TextUtils.isEmpty.
        return store.get("key_access_token");
    }

    public final boolean isLoggedIn() {
        return !TextUtils.isEmpty(getAccessToken());
    }

    public final void setName(String name) {
        store.put("key_name", name);
    }

    public final String getName() {
        return store.get("key_name");
    }

    public final void setOwnId(int id) {
        store.putInt("key_own_id", id);
    }

    public final int getOwnId() {
        // An id under the key id is moved to key_own_id and removed; -1 means no id is known.
        int oldUserId = store.getOrDefault("id", -1);
        if (oldUserId != -1) {
            setOwnId(oldUserId);
            store.remove("id");
        }
        return store.getOrDefault("key_own_id", -1);
    }

    public final void setAccountType(final AccountType accountType) {
        // Stored as the enum's int value, which getAccountType returns, or 0 when unset.
        store.putInt("key_account_type", accountType.getTypeValue());
    }

    /**
     * Refreshes the subscription state. There is no store billing here: it answers unpaid.
     */
    public final void updateBilling() {
        store.putBoolean("key_is_premium", false);
    }

    public final int getAccountType() {
        return store.getOrDefault("key_account_type", 0);
    }

    public final void setNewUser(boolean newUser) {
        store.putBoolean("key_is_new_user", newUser);
    }

    public final boolean isNewUser() {
        return store.getOrDefault("key_is_new_user", false);
    }

    public final boolean hasAccessToken() {
        return !TextUtils.isEmpty(getAccessToken());
    }

    public final boolean isMemberAnalyticsSingleSent() {
        return store.getOrDefault("key_member_analytics_single_sent", false);
    }

    public final void markMemberAnalyticsSingleSent() {
        store.putBoolean("key_member_analytics_single_sent", true);
    }

    public final boolean isMemberSingle() {
        return store.getOrDefault("key_member_single", false);
    }

    public final void setMemberSingle(boolean memberSingle) {
        store.putBoolean("key_member_single", memberSingle);
    }

    /** Forgets the signed-in user: token, name, id and account type. */
    public final void clear() {
        clearAccessToken();
        // The new user, analytics, single, free tier and premium flags and the mirror key are left
        // as they are.
        store.remove("key_name");
        store.remove("key_own_id");
        store.remove("key_account_type");
    }

    /** Nothing in the app grants premium, so this stays false. */
    public final boolean isPremium() {
        return store.getOrDefault("key_is_premium", false);
    }

    public final boolean isFreeTier() {
        return store.getOrDefault("key_free_tier", false);
    }

    public final void setFreeTier(boolean freeTier) {
        store.putBoolean("key_free_tier", freeTier);
    }
}
