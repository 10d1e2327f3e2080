// Stand-in for com.facebook.internal.CallbackManagerImpl: Facebook sign-in doesn't happen here, so
// no activity result belongs to it and each one is left to the caller.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

public final class CallbackManagerImpl implements CallbackManager {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
