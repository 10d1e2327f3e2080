// Stand-in for Google Play services' task success callback (com.google.android.gms.tasks):
// Play services can't run under Robolectric, so the stand-in tasks call it directly.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
