package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;

import com.fennetec.tracker.App;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.functions.Consumer;
import android.support.v4.content.ContextCompat;

@Singleton
public final class FusedLastLocationProvider extends BaseLocationProvider implements OnSuccessListener<Location>, OnFailureListener {

    private final PublishSubject<Location> locationSubject = PublishSubject.create();

    private final PublishSubject<Throwable> errorSubject = PublishSubject.create();

    @Override
    public final void onSuccess(Location location) {

        if (location == null) {

            return;
        }

        locationSubject.onNext(location);
    }

    @Override
    public final void onFailure(Exception e) {
        errorSubject.onNext(e);
    }

    public final Disposable subscribe(Consumer<Location> onNext, Consumer<Throwable> onError) {
        Disposable disposable = new CompositeDisposable(locationSubject.subscribe(onNext, onError), errorSubject.subscribe(onError));

        disposables.add(disposable);

        return disposable;
    }

    public final void requestLastLocation() {
        // Both flags are true when the permission is NOT granted, so the error is raised only if
        // neither fine nor coarse is granted.
        boolean hasFine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        boolean hasCoarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;

        if (hasFine && hasCoarse) {
            errorSubject.onNext(new SecurityException("Location permission not granted"));

            return;
        }

        if (!locationSubject.hasObservers()) {

            return;
        }

        fusedClient.getLastLocation().addOnSuccessListener(this).addOnFailureListener(this);
    }

    @Inject
    FusedLastLocationProvider(App context) {
        super(context);
    }
}
