package unnamed;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.fennetec.tracker.services.location.GeofenceTransitionsIntentService;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers ten geofences around one point: two exit-only circles centred on it and a ring of
 * eight around it. The ids built here must stay in step with those listed in removeGeofences.
 */
public final class GeofenceManager {

    /**
     * Cached so that adding fences and removing them by intent use the same PendingIntent.
     */
    private static PendingIntent geofencePendingIntent;

    public static void addGeofences(double lat, double lng,
                                     Context context) {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission not granted.
            return;
        }

        // Clears the previous set first, so a new centre replaces the old fences instead of adding
        // to them.
        removeGeofences(context);

        GeofencingClient client = LocationServices.getGeofencingClient(context);

        List<Geofence> fenceList = new ArrayList<>();

        // The 200 m and 2500 m circles report exits only. The eight 400 m ring fences below report
        // both enter and exit.
        Geofence fence = buildGeofence("com.fennetec.app.GEOFENCE.main", lat, lng, 200, Geofence.GEOFENCE_TRANSITION_EXIT);
        fenceList.add(fence);

        Geofence bigFence = buildGeofence("com.fennetec.app.GEOFENCE.big", lat, lng, 2500, Geofence.GEOFENCE_TRANSITION_EXIT);
        fenceList.add(bigFence);


        // Bearings step by 45 degrees: i = 0 gives 0 (north), i = 2 gives 90 (east), and i = 7
        // gives 315.
        for (int i = 0; i < 8; i++) {

            int d = 400;
            double phi = 45 * i;
            // Angular distance (radians) of each surrounding fence centre from the given point.
            double angularDistance = 9.40719022906508e-05;

            // Great-circle destination point from (lat, lng) along bearing phi over
            // angularDistance. Inputs are in degrees and the trig works in radians. For phi = 0
            // the atan2 term is zero, so lng2 equals lng.
            double lat2Rad = Math.asin(Math.sin(Math.toRadians(lat)) *
                    Math.cos(angularDistance) +
                    Math.cos(Math.toRadians(lat)) *
                            Math.sin(angularDistance) * Math.cos(Math.toRadians(phi)));
            double lat2 = Math.toDegrees(lat2Rad);
            double lng2 = Math.toDegrees(Math.toRadians(lng) +
                    Math.atan2(Math.sin(Math.toRadians(phi)) * Math.sin(angularDistance) *
                            Math.cos(Math.toRadians(lat)), Math.cos(angularDistance) -
                            Math.sin(Math.toRadians(lat)) * Math.sin(lat2Rad)));

            Geofence geo = buildGeofence("com.fennetec.app.GEOFENCE.id" + i, lat2, lng2,
                    d, Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT);
            fenceList.add(geo);
        }

        GeofencingRequest geofencingRequest = new GeofencingRequest.Builder()
                .addGeofences(fenceList)
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
                .build();

        client.addGeofences(geofencingRequest, getTransitionPendingIntent(context))
                .addOnSuccessListener(aVoid -> onAddSuccess(aVoid))
                .addOnFailureListener(e -> onAddFailure(e));
    }

    /**
     * Removes the fences both by the ten known ids and by the PendingIntent. The two requests run
     * independently, each with its own callbacks.
     */
    public static void removeGeofences(Context context) {

        GeofencingClient client = LocationServices.getGeofencingClient(context);
        List<String> ids = new ArrayList<>();
        ids.add("com.fennetec.app.GEOFENCE.main");
        ids.add("com.fennetec.app.GEOFENCE.big");
        for (int i = 0; i < 8; i++) {
            ids.add("com.fennetec.app.GEOFENCE.id" + i);
        }

        client.removeGeofences(ids)
                .addOnSuccessListener(aVoid -> onRemoveByIdSuccess(aVoid))
                .addOnFailureListener(e -> onRemoveByIdFailure(e));

        Task<Void> voidTask = client.removeGeofences(getTransitionPendingIntent(context));
        voidTask.addOnSuccessListener(aVoid -> onRemoveByIntentSuccess(aVoid))
                .addOnFailureListener(e -> onRemoveByIntentFailure(e));

    }

    private static Geofence buildGeofence(String id, double lat, double lng, int radius, int transition) {
        return new Geofence.Builder()
                .setRequestId(id)
                .setCircularRegion(lat, lng, radius)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(transition).build();
    }

    /**
     * Uses request code 0 with FLAG_UPDATE_CURRENT, and every fence routes to the same service.
     */
    private static PendingIntent getTransitionPendingIntent(Context context) {
        // Reuse the PendingIntent if we already have it.
        if (geofencePendingIntent != null) {
            return geofencePendingIntent;
        }
        Intent intent = new Intent(context, GeofenceTransitionsIntentService.class);
        geofencePendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return geofencePendingIntent;
    }

    private static void onAddFailure(Exception e) {

    }

    private static void onAddSuccess(Void aVoid) {

    }

    private static void onRemoveByIntentFailure(Exception e) {

    }

    private static void onRemoveByIntentSuccess(Void aVoid) {

    }

    private static void onRemoveByIdFailure(Exception e) {

    }

    private static void onRemoveByIdSuccess(Void aVoid) {

    }
}
