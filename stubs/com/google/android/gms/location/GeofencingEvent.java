// Stand-in for Google Play services' GeofencingEvent (com.google.android.gms.location): reads a
// fence transition from the intent a geofence's PendingIntent delivers. No services app sends one
// here (see GeofencingClient); an intent that carries no transition reads as an error.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

public final class GeofencingEvent {

    /** The extras a transition intent carries here. */
    public static final String EXTRA_TRANSITION = "com.google.android.gms.location.EXTRA_TRANSITION";
    public static final String EXTRA_TRIGGERING_LOCATION = "com.google.android.gms.location.EXTRA_TRIGGERING_LOCATION";

    private final int transition;
    private final Location triggeringLocation;

    private GeofencingEvent(int transition, Location triggeringLocation) {
        this.transition = transition;
        this.triggeringLocation = triggeringLocation;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        return new GeofencingEvent(intent.getIntExtra(EXTRA_TRANSITION, -1),
                (Location) intent.getParcelableExtra(EXTRA_TRIGGERING_LOCATION));
    }

    public boolean hasError() {
        return transition == -1 || triggeringLocation == null;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public Location getTriggeringLocation() {
        return triggeringLocation;
    }
}
