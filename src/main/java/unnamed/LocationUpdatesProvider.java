package unnamed;

import android.content.pm.PackageManager;
import android.location.Location;

import com.fennetec.tracker.App;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.functions.Consumer;
import android.support.v4.content.ContextCompat;

@Singleton
public final class LocationUpdatesProvider extends BaseLocationProvider {

    final PublishSubject<Location> locationSubject = PublishSubject.create();

    /**
     * A missing permission is reported here, so locationSubject and its subscribers stay live for
     * a later grant.
     */
    private final PublishSubject<Throwable> errorSubject = PublishSubject.create();

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public final void onLocationResult(LocationResult locationResult) {

            if (locationResult == null) {

                return;
            }

            // One result can carry several fixes, and each is emitted in the order given.
            for (final Location location : locationResult.getLocations()) {
                locationSubject.onNext(location);
            }
        }
    };

    /**
     * Requests updates at a 1000 ms interval.
     */
    private final LocationRequest locationRequest = LocationRequest.create().setPriority(100).setInterval(1000L);

    public final Disposable subscribe(Consumer<Location> onNext, Consumer<Throwable> onError) {
        final Disposable disposable = new CompositeDisposable(locationSubject.subscribe(onNext, onError), errorSubject.subscribe(onError));

        this.disposables.add(disposable);

        return disposable;
    }

    public final void startUpdates() {
        // Both flags are true when the permission is missing, so the error is raised only if
        // neither is granted.
        final boolean hasFine = ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED;
        final boolean hasCoarse = ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED;

        if (hasFine && hasCoarse) {
            errorSubject.onNext(new SecurityException("Location permission not granted"));

            return;
        }

        if (!locationSubject.hasObservers()) {

            return;
        }

        this.fusedClient.requestLocationUpdates(this.locationRequest, this.locationCallback, null);
    }

    public final void stopUpdates() {
        // Removal matches on the same callback instance that was passed to requestLocationUpdates.
        this.fusedClient.removeLocationUpdates(this.locationCallback);
    }

    @Inject
    LocationUpdatesProvider(App context) {
        super(context);
    }
}
