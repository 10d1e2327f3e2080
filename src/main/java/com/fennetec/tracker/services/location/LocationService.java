/*
 * onCreate builds the filter, the location manager and the fused client, asks all three sources
 * for updates every 10 s, and schedules the filter task on the main looper. Each source appends
 * its fixes to its own list under that list's lock. Each filter run drains all three lists, passes
 * the copies to LocationFilter and reschedules itself. onDestroy cancels the task before it
 * removes the two listeners and the fused callback.
 */
package com.fennetec.tracker.services.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.fennetec.tracker.App;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseServiceComponent;
import unnamed.BoundService;
import unnamed.LocationFilter;

/**
 * Collects GPS, network and Play services fixes while screens are bound to it, and once a minute
 * hands what it collected to LocationFilter, which sends the chosen fix to the server and moves
 * the geofences.
 */
public class LocationService extends BaseServiceComponent<LocationService, LocationService.LocationBinder> {

	/** LocationFilter skips a fix under 150 m from the last one within 60 s. */
	private static final long FILTER_INTERVAL = 60000L;
	/**
	 * Requested interval of every source, in ms. If a source keeps this pace, about six of its
	 * fixes gather in one 60 s filter window (60000 / 10000).
	 */
	private static final long UPDATE_INTERVAL = 10000L;

	/**
	 * One list per source, so LocationFilter gets the sources apart; each list is also the lock
	 * for its own reads and writes.
	 */
	private final List<Location> gpsLocations = new ArrayList<>();
	private final List<Location> networkLocations = new ArrayList<>();
	private final List<Location> playServicesLocations = new ArrayList<>();

	/**
	 * Runs on the main looper, the same looper all three sources deliver their fixes on.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Each run posts itself again after the run, so the task repeats until onDestroy removes it.
	 */
	private final Runnable filterTask = new Runnable() {
		@Override
		public void run() {
			filterCollected();
			handler.postDelayed(this, FILTER_INTERVAL);
		}
	};

	private final LocationListener gpsListener = new CollectingListener(gpsLocations);
	private final LocationListener networkListener = new CollectingListener(networkLocations);
	/**
	 * One result may carry several fixes; all of them are added at once under the list's lock.
	 */
	private final LocationCallback playServicesCallback = new LocationCallback() {
		@Override
		public void onLocationResult(LocationResult result) {
			synchronized (playServicesLocations) {
				playServicesLocations.addAll(result.getLocations());
			}
		}
	};

	private LocationFilter locationFilter;
	private LocationManager locationManager;
	private FusedLocationProviderClient fusedClient;

	public static Intent getStartIntent(Context context) {
		return new Intent(context, LocationService.class);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		locationFilter = new LocationFilter((App) getApplication());
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		fusedClient = LocationServices.getFusedLocationProviderClient(this);
		startUpdates();
		// The first run comes after a full interval rather than at once, so the first batch covers
		// 60 s of fixes.
		handler.postDelayed(filterTask, FILTER_INTERVAL);
	}

	@Override
	public void onDestroy() {
		// The task is removed first, so no pending run drains the lists after teardown has begun.
		handler.removeCallbacks(filterTask);
		locationManager.removeUpdates(gpsListener);
		locationManager.removeUpdates(networkListener);
		fusedClient.removeLocationUpdates(playServicesCallback);
		super.onDestroy();
	}

	/**
	 * Without the location permission nothing is requested; the filter then falls back to an
	 * empty location.
	 */
	private void startUpdates() {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			return;
		}

		requestProvider(LocationManager.GPS_PROVIDER, gpsListener);
		requestProvider(LocationManager.NETWORK_PROVIDER, networkListener);
		// Play services uses high accuracy at the same 10 s interval, with its callbacks on the
		// main looper.
		fusedClient.requestLocationUpdates(LocationRequest.create()
						.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(UPDATE_INTERVAL),
				playServicesCallback, Looper.getMainLooper());
	}

	/**
	 * The minimum distance is 0, so fixes are not held back by how far the device has moved; a
	 * source missing on the device is skipped without affecting the other sources.
	 */
	private void requestProvider(String provider, LocationListener listener) {
		try {
			locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL, 0, listener, Looper.getMainLooper());
		} catch (IllegalArgumentException | SecurityException ignored) {
			// The device has no such provider.
		}
	}

	/**
	 * Hands over the fixes of the last interval and starts the next one empty.
	 */
	void filterCollected() {
		// This runs even when all three lists are empty, as happens without the permission, so
		// LocationFilter gets its empty-location case.
		locationFilter.filterLocations(drain(gpsLocations), drain(networkLocations), drain(playServicesLocations));
	}

	/**
	 * The copy and the clear happen under one lock, so a fix added meanwhile is neither lost nor
	 * handed over twice. Example: with three gathered fixes, a copy of three is returned and the
	 * list is left empty.
	 */
	private static List<Location> drain(List<Location> locations) {
		synchronized (locations) {
			List<Location> copy = new ArrayList<>(locations);
			locations.clear();
			return copy;
		}
	}

	@Override
	protected LocationService createComponent() {
		return this;
	}

	@Override
	protected LocationBinder createBinder() {
		return new LocationBinder();
	}

	public class LocationBinder extends BoundService.LocalBinder {
	}

	/**
	 * The same class serves GPS and network: it only appends each fix to the list it was given,
	 * and it locks on that list.
	 */
	private static final class CollectingListener implements LocationListener {
		private final List<Location> locations;

		CollectingListener(List<Location> locations) {
			this.locations = locations;
		}

		@Override
		public void onLocationChanged(Location location) {
			synchronized (locations) {
				locations.add(location);
			}
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	}
}
