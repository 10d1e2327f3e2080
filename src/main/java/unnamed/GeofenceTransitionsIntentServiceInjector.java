package unnamed;

import com.fennetec.tracker.services.location.GeofenceTransitionsIntentService;

/**
 * Component and Builder pair typed to GeofenceTransitionsIntentService as the injection target.
 */
public abstract class GeofenceTransitionsIntentServiceInjector {

    public interface Component extends ActivityComponent2<GeofenceTransitionsIntentService> {

        abstract class Builder extends ActivityComponent2.ActivityComponentBuilder<GeofenceTransitionsIntentService> { }
    }
}
