package com.fennetec.tracker.services.location;

import android.content.Intent;
import android.location.Location;

import com.fennetec.tracker.services.NetworkLocationIntentService;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import unnamed.BaseServiceApp;
import unnamed.GeofenceManager;
import unnamed.LocationSource;

/**
 * Receives the transitions of the fences GeofenceManager sets around the last position: the
 * triggering fix is sent to the server, and on an exit the fences move to it.
 */
public class GeofenceTransitionsIntentService extends BaseServiceApp {

	public GeofenceTransitionsIntentService() {
		super("GeofenceTransitionsIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}

		GeofencingEvent event = GeofencingEvent.fromIntent(intent);
		if (event.hasError()) {
			return;
		}

		Location location = event.getTriggeringLocation();
		if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_EXIT) {
			NetworkLocationIntentService.enqueueLocation(location, LocationSource.GEOFENCE_EXIT_LOCATION, this);
			GeofenceManager.addGeofences(location.getLatitude(), location.getLongitude(), this);
		} else if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER) {
			NetworkLocationIntentService.enqueueLocation(location, LocationSource.GEOFENCE_ENTER_LOCATION, this);
		}
	}
}
