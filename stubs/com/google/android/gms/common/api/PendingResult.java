// Stand-in for Google Play services' PendingResult (com.google.android.gms.common.api): the
// stand-in APIs have their answer at once, and it goes to the callback when one is set.
package com.google.android.gms.common.api;

public final class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
