package com.fennetec.tracker.services.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.fennetec.tracker.App;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import unnamed.BaseServiceComponent;
import unnamed.BoundService;
import unnamed.CacheStorage;
import unnamed.ChatClient;
import unnamed.LiveLocationPreferences;
import unnamed.LocationResponseListener;
import unnamed.NotificationHelper;
import unnamed.ServiceStarter;

/**
 * Sends the device's live position over the socket client while screens are bound to it, and in
 * the background while a live-location link is active or, as the server answers each fix, a
 * circle member follows this user in real time.
 */
public class RealTimeLocationService extends BaseServiceComponent<RealTimeLocationService, RealTimeLocationService.RealTimeBinder>
		implements LocationResponseListener {

	private static final long UPDATE_INTERVAL = 5000L;

	private final LocationCallback locationCallback = new LocationCallback() {
		@Override
		public void onLocationResult(LocationResult result) {
			for (Location location : result.getLocations()) {
				onLocation(location);
			}
		}
	};

	private LiveLocationPreferences liveLocationPreferences;
	private FusedLocationProviderClient fusedClient;
	private ChatClient chatClient;
	private boolean sharing;
	private boolean firstLocation;
	private boolean bound;
	private volatile boolean tracked;

	public static Intent getStartIntent(Context context) {
		return new Intent(context, RealTimeLocationService.class);
	}

	public static void startRealTimeService(Context context) {
		ServiceStarter.start(context, getStartIntent(context));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		liveLocationPreferences = new LiveLocationPreferences(new CacheStorage());
		fusedClient = LocationServices.getFusedLocationProviderClient(this);
		chatClient = ((App) getApplication()).getSession();
		chatClient.realTimeLocationListener = this;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		startSharing();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		bound = true;
		startSharing();
		return super.onBind(intent);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		bound = false;
		return true;
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
		bound = true;
		startSharing();
	}

	@Override
	public void onDestroy() {
		stopSharing();
		if (chatClient.realTimeLocationListener == this) {
			chatClient.realTimeLocationListener = null;
		}
		super.onDestroy();
	}

	/** The socket client's answer to each sent fix: whether someone follows this user now. */
	@Override
	public void OnSocketRealTimeLocationResponse(boolean isActivated) {
		tracked = isActivated;
	}

	private boolean shouldShare() {
		return bound || tracked || liveLocationPreferences.isActive();
	}

	private void startSharing() {
		if (sharing || !shouldShare()
				|| ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			return;
		}

		sharing = true;
		firstLocation = true;
		fusedClient.requestLocationUpdates(LocationRequest.create()
						.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(UPDATE_INTERVAL),
				locationCallback, Looper.getMainLooper());
	}

	private void stopSharing() {
		if (sharing) {
			sharing = false;
			fusedClient.removeLocationUpdates(locationCallback);
		}
	}

	/**
	 * The first fix of a sharing run skips the client's distance and time filter. Once there is
	 * nothing left to share for, sharing stops; if a link has expired, the user is asked once to
	 * share again.
	 */
	void onLocation(Location location) {
		if (!shouldShare()) {
			stopSharing();
			if (liveLocationPreferences.hasLink() && !liveLocationPreferences.isPushShown()) {
				liveLocationPreferences.markPushShown();
				NotificationHelper.showLiveLocation(this);
			}
			stopSelf();
			return;
		}

		chatClient.sendLocation(firstLocation, location);
		firstLocation = false;
	}

	@Override
	protected RealTimeLocationService createComponent() {
		return this;
	}

	@Override
	protected RealTimeBinder createBinder() {
		return new RealTimeBinder();
	}

	public class RealTimeBinder extends BoundService.LocalBinder {
	}
}
