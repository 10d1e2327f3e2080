package unnamed;

import android.annotation.SuppressLint;
import android.location.Location;

import com.fennetec.tracker.App;
import com.fennetec.tracker.services.NetworkLocationIntentService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Picks one location from GPS, network and Play Services fixes, then decides whether to save and
 * send it.
 */
public final class LocationFilter {

    private App app;
    public LocationResultListener listener;
    private GhostModePreferences config;
    private UserSession locationSettings;
    private LastLocationPreferences lastSavedLocation;

    public interface LocationResultListener {
        void onResult(boolean sent);
    }

    /**
     * A GPS fix within the accuracy limit always wins. Remote fixes are used only when no GPS fix
     * qualifies.
     */
    public final synchronized void filterLocations(final List<Location> gpsLocations, final List<Location> networkLocations, final List<Location> playServicesLocations) {
        final List<LocalLocation> remoteLocations = new ArrayList<>();
        final int maxAccuracy = config.getSatisfyAccuracy();

        for (Location location : networkLocations) {
            LocalLocation localLocation = new LocalLocation(location, LocationSource.NETWORK_LOCATION);

            // Accuracy is truncated to int before the comparison: with a limit of 50, an accuracy
            // of 50.9 passes.
            if ((int) localLocation.getAccuracy() <= maxAccuracy) {
                remoteLocations.add(localLocation);
            }

        }

        for (Location location : playServicesLocations) {
            LocalLocation localLocation = new LocalLocation(location, LocationSource.PLAY_SERVICES_LOCATION);

            if ((int) localLocation.getAccuracy() <= maxAccuracy) {
                remoteLocations.add(localLocation);
            }
        }

        Location bestLocation = null;
        Iterator<Location> gpsLocationsIterator = gpsLocations.iterator();

        while (gpsLocationsIterator.hasNext()) {
            final Location currentGpsLocation = gpsLocationsIterator.next();

            if (currentGpsLocation.getAccuracy() > maxAccuracy) {
                continue;
            }

            // Lower accuracy values are better, so the lowest value within the limit is kept.
            if (bestLocation == null || bestLocation.getAccuracy() > currentGpsLocation.getAccuracy()) {
                bestLocation = currentGpsLocation;

            }

            if (bestLocation == null || !(bestLocation.getSpeed() < currentGpsLocation.getSpeed())) {
                continue;
            }

            // Writes into the caller's Location object, raising the kept fix's speed to a later
            // fix's higher speed.
            bestLocation.setSpeed(currentGpsLocation.getSpeed());
        }

        if (bestLocation != null) {
            handleLocation(new LocalLocation(bestLocation, LocationSource.GPS_LOCATION), true);

            return;
        }

        final boolean hasSavedLocation = lastSavedLocation.hasLocation();
        final List<LocalLocation> filteredLocations = new ArrayList<>();

        // Without a saved location there is nothing to measure speed against, so every remote fix
        // is kept.
        if (!hasSavedLocation) {
            filteredLocations.addAll(remoteLocations);
        } else {
            for (LocalLocation location : remoteLocations) {
                if (!isReasonableSpeed(location)) {
                    continue;
                }

                filteredLocations.add(location);
            }
        }

        // Gives null for an empty list, which handleLocation treats as a fallback to network.
        final LocalLocation averageLocation = averageLocations(filteredLocations, LocationSource.NETWORK_LOCATION);

        handleLocation(averageLocation, false);
    }

    private synchronized void fallbackToNetwork() {
        notifyListener(true);
        NetworkLocationIntentService.startEmptyLocation(app);
    }

    /**
     * Exceptions thrown by the listener are swallowed, so filtering is not interrupted.
     */
    private void notifyListener(boolean fallbackToNetwork) {
        if (listener != null) {
            try {
                listener.onResult(fallbackToNetwork);
            } catch (Throwable ignored) {
            }
        }
    }

    @SuppressLint("MissingPermission")
    public final void handleLocation(LocalLocation location, boolean fusedAndGps) {
        // Login is checked first. A logged-out user gets geofences removed and a false result,
        // even when the location is null.
        if (!locationSettings.isLoggedIn()) {
            GeofenceManager.removeGeofences(app);
            notifyListener(false);

            return;
        }

        if (location == null || config.isEnabled()) {
            fallbackToNetwork();

            return;
        }

        // On tablets, any non-GPS fix is relabelled as a Wi-Fi location.
        if (location != null && DeviceUtils.isTablet(app) && LocationSource.parse(location.getLocationType()) != LocationSource.GPS_LOCATION) {
            location.setLocationType(LocationSource.WIFI_LOCATION.getValue());
        }

        // Only the GPS path adds a geofence.
        if (fusedAndGps) {
            LocationConverter.addGeofence(location, app);
        }

        if (!isReasonableSpeed(location)) {
            notifyListener(false);

            return;
        }

        if ((int) location.getAccuracy() > config.getSatisfyAccuracy()) {

            fallbackToNetwork();

            return;
        }

        if (lastSavedLocation.hasLocation()) {
            final double lastLatitude = lastSavedLocation.getLatitude();
            final double lastLongitude = lastSavedLocation.getLongitude();
            final long timestamp = lastSavedLocation.getDate();
            final float[] distanceList = new float[1];

            Location.distanceBetween(lastLatitude, lastLongitude, location.getLatitude(),
                    location.getLongitude(), distanceList);

            final float distance = distanceList[0];
            final long timeBetween = System.currentTimeMillis() - timestamp * 1000L;


            // A fix under 150 m from the saved one with timeBetween under 60000 is skipped.
            // Reaching either limit lets it through.
            if (distance < 150.0F && timeBetween < 60000L) {
                notifyListener(false);

                return;
            }
        }

        // The stored time is currentTimeMillis divided by 1000.
        lastSavedLocation.save(location.getLatitude(), location.getLongitude(), System.currentTimeMillis() / 1000L);

        NetworkLocationIntentService.enqueueSavedLocation(location, app);

        notifyListener(true);
    }

    private static LocalLocation averageLocations(List<LocalLocation> locations, LocationSource locationSource) {
        // Returns null for an empty list.
        if (locations.isEmpty()) {

            return null;
        }

        double latSum = 0.0D;
        double lonSum = 0.0D;
        int lowestAccuracy = -1;
        int lowestSpeed = -1;
        long mostRecentDate = -1L;

        for (LocalLocation localLocation : locations) {
            latSum += localLocation.getLatitude();
            lonSum += localLocation.getLongitude();

            // Keeps the smallest accuracy, truncated to int.
            if (lowestAccuracy == -1 || lowestAccuracy > (int) localLocation.getAccuracy()) {
                lowestAccuracy = (int) localLocation.getAccuracy();
            }

            if (lowestSpeed == -1 || lowestSpeed < localLocation.getSpeed()) {
                lowestSpeed = localLocation.getSpeed();
            }

            // Keeps the latest date seen.
            if (mostRecentDate != -1L && mostRecentDate >= localLocation.getDate()) {

                continue;
            }

            mostRecentDate = localLocation.getDate();
        }

        // Takes the plain mean of the coordinates: latitudes 10 and 12 give 11.
        final LocalLocation location = new LocalLocation(latSum / locations.size(), lonSum / locations.size());

        location.setSpeed(lowestSpeed);
        location.setAccuracy((float) lowestAccuracy);
        location.setDate(mostRecentDate);
        // The result always carries the given source, whatever the sources of the inputs were.
        location.setLocationType(locationSource.getValue());

        return location;
    }

    private boolean isReasonableSpeed(TimedCoordinates location) {
        if (!lastSavedLocation.hasLocation()) {

            return true;
        }

        final double lastLatitude = lastSavedLocation.getLatitude();
        final double lastLongitude = lastSavedLocation.getLongitude();
        final long timestamp = lastSavedLocation.getDate();
        final float[] distance = new float[1];

        Location.distanceBetween(lastLatitude, lastLongitude, location.getLatitude(),
                location.getLongitude(), distance);

        // Distance in metres divided by the time difference, times 3.6. For example, 500 m over 10
        // gives 180 and passes; the value is truncated before the check against 300.
        double speedInKmH = distance[0] / (location.getTime() - timestamp) * 3.6D;

        return (int) speedInKmH < 300;
    }

    public LocationFilter(App app) {
        this.app = app;
        this.config = GhostModePreferences.create();
        this.locationSettings = UserSession.create();
        this.lastSavedLocation = LastLocationPreferences.create();
    }
}
