package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class LocationConverter {

    public static void addGeofence(LocalLocation location, Context context) {
        GeofenceManager.addGeofences(location.getLatitude(), location.getLongitude(), context);
    }

    public static UserMassInfoRequest toBatch(List<LocalLocation> locationList) {
        List<DetailedLocationRequest> requestList = new ArrayList<>();
        // The fourth argument to toLocation is the accuracy truncated to int, so 12.9 becomes 12.
        for (int i = 0, locationListSize = locationList.size(); i < locationListSize; i++) {
            LocalLocation localLocation = locationList.get(i);
            requestList.add(toLocation(
                    localLocation.getLatitude(),
                    localLocation.getLongitude(),
                    localLocation.getSpeed(),
                    (int) localLocation.getAccuracy(),
                    LocationSource.parse(localLocation.getLocationType()),
                    localLocation.getDate(),
                    localLocation.getProviderDate()
            ));
        }

        // The batch timestamp is in whole seconds: 1,700,000,000,123 ms becomes 1,700,000,000.
        return new UserMassInfoRequest(System.currentTimeMillis() / 1000, requestList);
    }

    public static DetailedLocationRequest toLocation(
            double latitude,
            double longitude,
            int speed,
            int activityType,
            LocationSource locationType,
            long locationDate,
            long providerDate
    ) {
        // The constructor takes activityType before speed, the reverse of this method's
        // parameters. The date is set separately afterwards.
        DetailedLocationRequest request2 = new DetailedLocationRequest(latitude, longitude, activityType, speed, locationType.getValue(), providerDate);
        request2.date = locationDate;
        return request2;
    }
}
