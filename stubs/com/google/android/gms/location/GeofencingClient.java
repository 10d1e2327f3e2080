// Stand-in for Google Play services' GeofencingClient (com.google.android.gms.location): keeps the
// registered fences with the PendingIntent each reports to, and removes them by id or by intent.
// No services app watches them here, so no transition is ever sent.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GeofencingClient {

    /** Registered fences by request id, shared by all clients as on a device. */
    private static final Map<String, Registration> FENCES = new LinkedHashMap<>();

    GeofencingClient(Context context) {
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        for (Geofence geofence : request.geofences) {
            FENCES.put(geofence.requestId, new Registration(geofence, pendingIntent));
        }
        return Task.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        FENCES.keySet().removeAll(requestIds);
        return Task.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        for (Iterator<Registration> it = FENCES.values().iterator(); it.hasNext(); ) {
            if (it.next().pendingIntent.equals(pendingIntent)) {
                it.remove();
            }
        }
        return Task.forResult(null);
    }

    private static final class Registration {
        final Geofence geofence;
        final PendingIntent pendingIntent;

        Registration(Geofence geofence, PendingIntent pendingIntent) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
        }
    }
}
