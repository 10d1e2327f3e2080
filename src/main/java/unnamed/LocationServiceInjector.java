/*
 * Dagger AndroidInjector subcomponent and builder used to inject members into a LocationService
 * instance.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.services.location.LocationService;

public abstract class LocationServiceInjector {

    public interface Component extends AndroidInjector<LocationService> {

        abstract class Builder extends AndroidInjector.Builder<LocationService> { }
    }
}
