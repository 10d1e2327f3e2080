// Stand-in for Google Play services' ActivityRecognitionClient (com.google.android.gms.location):
// keeps the transitions asked for with the PendingIntent they report to. Nothing recognises
// activities here, so no transition is ever sent.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class ActivityRecognitionClient {

    /** Requested transitions by the PendingIntent they report to, as on a device. */
    private static final Map<PendingIntent, ActivityTransitionRequest> REQUESTS = new HashMap<>();

    ActivityRecognitionClient(Context context) {
    }

    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        REQUESTS.put(pendingIntent, request);
        return Task.forResult(null);
    }
}
