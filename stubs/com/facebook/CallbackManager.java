// Stand-in for com.facebook.CallbackManager: routes activity results to the Facebook sign-in
// callbacks. Sign-in doesn't happen here, so no result is ever one of its own.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
