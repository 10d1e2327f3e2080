/*
 * Checks that three location sources each end in a NetworkLocationIntentService intent: fixes
 * collected by LocationService, a geofence exit, and an activity transition. Setup grants location
 * permissions, sets an access token, turns ghost mode off, removes the saved latitude and enables
 * the GPS provider, because the app's store keeps earlier tests' values. Each flow is driven until
 * the queued intent can be read, and nextStarted checks that each started service is the expected
 * class in the expected order.
 */
package com.fennetec.tracker.services.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.fennetec.tracker.services.NetworkLocationIntentService;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CacheStorage;
import unnamed.GeofenceManager;
import unnamed.GhostModePreferences;
import unnamed.LocationSource;
import unnamed.UserSession;

/**
 * Fixes from the location service, a geofence exit and an activity transition each end in a
 * location queued for the server (NetworkLocationIntentService).
 */
@RunWith(RobolectricTestRunner.class)
public class LocationServicesTest {
    private Application app;
    private LocationManager locationManager;

    @Before
    public void signedInWithLocation() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A non-null access token makes the session look signed in.
        UserSession.create().setAccessToken("token");
        // The app's store lives as long as the process, so other tests' state is still there:
        // start with ghost mode off and no saved fix.
        GhostModePreferences.create().setEnabled(false);
        // Removes the saved latitude that another test may have left behind.
        new CacheStorage().remove("key_last_latitude");
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled so that location requests against it deliver the simulated
        // fixes.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private Intent nextStarted(Class<?> service) {
        // Each call consumes one recorded start, so the calls have to follow the order in which
        // the services were started.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(service.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void collectedFixIsQueuedAfterAMinute() {
        // Creating and binding the service is the step that makes it request location updates
        // before the fix is delivered.
        Robolectric.buildService(LocationService.class, LocationService.getStartIntent(app)).create().bind();
        shadowOf(locationManager).simulateLocation(fix(52.52, 13.40));

        // Runs every main-thread task due within the next 60 seconds of simulated time, so work
        // scheduled up to a minute after the fix runs without a real wait.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);

        Intent queued = nextStarted(NetworkLocationIntentService.class);
        // The 0 default would only show up if the latitude extra were missing.
        assertEquals(52.52, queued.getDoubleExtra("key_latitude", 0), 1e-9);
        assertEquals(LocationSource.GPS_LOCATION, queued.getSerializableExtra("key_location_type"));
    }

    @Test
    public void geofenceExitQueuesTheFixAsAnExit() throws Exception {
        // Registers fences around 52.52, 13.40. The exit fix below, at 52.53, 13.41, lies just
        // beyond that point.
        GeofenceManager.addGeofences(52.52, 13.40, app);
        // Play services answer through the PendingIntent the fences were added with.
        PendingIntent.getService(app, 0, new Intent(app, GeofenceTransitionsIntentService.class),
                PendingIntent.FLAG_UPDATE_CURRENT).send(app, 0, new Intent()
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, Geofence.GEOFENCE_TRANSITION_EXIT)
                .putExtra(GeofencingEvent.EXTRA_TRIGGERING_LOCATION, fix(52.53, 13.41)));
        // Robolectric records the service start that send triggered, which lets the test pick it
        // up here.
        Intent transition = nextStarted(GeofenceTransitionsIntentService.class);

        Robolectric.buildService(GeofenceTransitionsIntentService.class, transition).create().get()
                .onHandleIntent(transition);

        Intent queued = nextStarted(NetworkLocationIntentService.class);
        // The queued latitude is the triggering fix's 52.53, not the fence center's 52.52, so the
        // exit position is what gets sent.
        assertEquals(52.53, queued.getDoubleExtra("key_latitude", 0), 1e-9);
        assertEquals(LocationSource.GEOFENCE_EXIT_LOCATION, queued.getSerializableExtra("key_location_type"));
    }

    @Test
    public void transitionWithoutAFixQueuesNothing() {
        // The transition carries no triggering location.
        Intent transition = new Intent(app, GeofenceTransitionsIntentService.class)
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, Geofence.GEOFENCE_TRANSITION_EXIT);

        Robolectric.buildService(GeofenceTransitionsIntentService.class, transition).create().get()
                .onHandleIntent(transition);

        // Null means no service was started at all.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void activityTransitionQueuesTheLastGpsFix() throws Exception {
        // Only a last known GPS fix is given, so its latitude of 48.85 can only have come from
        // that fix.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(48.85, 2.35));
        PendingIntent.getService(app, 0, ActivityTransitionIntentService.createIntent(app),
                PendingIntent.FLAG_UPDATE_CURRENT).send();
        Intent transition = nextStarted(ActivityTransitionIntentService.class);

        Robolectric.buildService(ActivityTransitionIntentService.class, transition).create().get()
                .onHandleIntent(transition);

        assertEquals(48.85, nextStarted(NetworkLocationIntentService.class).getDoubleExtra("key_latitude", 0), 1e-9);
    }
}
