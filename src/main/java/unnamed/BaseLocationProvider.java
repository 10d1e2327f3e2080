package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.fennetec.tracker.App;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationServices;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import android.support.v4.content.ContextCompat;

/**
 * Shared base for fused-location providers. It holds the client, the context and the disposables
 * container that subclasses pass their subscriptions to.
 */
public abstract class BaseLocationProvider {

    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected final Context context;
    protected final FusedLocationProviderClient fusedClient;

    private final PublishSubject<LocationAvailability> availabilitySubject = PublishSubject.create();

    public BaseLocationProvider(App context) {
        this.context = context;
        this.fusedClient = LocationServices.getFusedLocationProviderClient(context);

        // Availability is queried only if fine or coarse permission was granted at construction; a
        // later grant does not trigger the query.
        boolean hasPermissions = ContextCompat.checkSelfPermission(this.context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (hasPermissions) {
            fusedClient.getLocationAvailability()
                    .addOnSuccessListener(availabilitySubject::onNext)
                    .addOnFailureListener(availabilitySubject::onError);
        }
    }
}
