package unnamed;

import com.fennetec.tracker.services.location.LocationService;

/**
 * Component and Builder pair typed to LocationService as injection target.
 */
public abstract class LocationServiceInjector {

    public interface Component extends ActivityComponent2<LocationService> {

        abstract class Builder extends ActivityComponent2.ActivityComponentBuilder<LocationService> { }
    }
}
