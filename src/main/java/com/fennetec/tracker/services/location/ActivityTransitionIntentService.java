package com.fennetec.tracker.services.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.fennetec.tracker.App;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationFilter;
import unnamed.BaseServiceApp;

/**
 * Receives the activity transitions ActivityTransitionManager asks for (starting or stopping to
 * drive, ride, walk, run or stand still) and checks the position then: the last GPS and network
 * fixes go through LocationFilter, which sends a new one to the server.
 */
public class ActivityTransitionIntentService extends BaseServiceApp {

	public static Intent createIntent(Context context) {
		return new Intent(context, ActivityTransitionIntentService.class);
	}

	public ActivityTransitionIntentService() {
		super("ActivityTransitionIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			return;
		}

		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		new LocationFilter((App) getApplication()).filterLocations(
				lastKnown(locationManager, LocationManager.GPS_PROVIDER),
				lastKnown(locationManager, LocationManager.NETWORK_PROVIDER),
				new ArrayList<>());
	}

	private static List<Location> lastKnown(LocationManager locationManager, String provider) {
		List<Location> locations = new ArrayList<>();
		try {
			Location location = locationManager.getLastKnownLocation(provider);
			if (location != null) {
				locations.add(location);
			}
		} catch (IllegalArgumentException ignored) {
			// The device has no such provider.
		}
		return locations;
	}
}
