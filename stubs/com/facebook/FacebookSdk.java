// Stand-in for the Facebook SDK's start (com.facebook.FacebookSdk): a sign-in and analytics
// service that can't be used here without an app id. Nothing is started; sign-in doesn't happen
// here and app events go to Logcat (see AppEventsLogger).
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        Log.i("FacebookSdk", "stand-in started for " + context.getPackageName());
    }
}
