/*
 * Dagger AndroidInjector subcomponent, with its builder, that performs member injection into a
 * GeofenceTransitionsIntentService instance.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.services.location.GeofenceTransitionsIntentService;

public abstract class GeofenceTransitionsIntentServiceInjector {

    public interface Component extends AndroidInjector<GeofenceTransitionsIntentService> {

        abstract class Builder extends AndroidInjector.Builder<GeofenceTransitionsIntentService> { }
    }
}
