/*
 * Holds one invite code string in CacheStorage, where the empty string means no code.
 * getInviteCode defaults to it, clearInviteCode writes it, and hasInviteCode tests for it with
 * TextUtils.isEmpty, which also counts null as empty.
 */
package unnamed;

import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class InviteCodePreferences extends StoreBase {

    @Inject
    public InviteCodePreferences(CacheStorage store) {
        super(store);
    }

    public final void setInviteCode(String inviteCode) {
        store.put("key_invite_code", inviteCode);
    }

    public final String getInviteCode() {
        return store.getOrDefault("key_invite_code", "");
    }

    public final boolean hasInviteCode() {
        return !TextUtils.isEmpty(getInviteCode());
    }

    public final void clearInviteCode() {
        setInviteCode("");
    }
}
