/*
 * Dagger AndroidInjector subcomponent, with its builder, that injects members into a
 * RealTimeLocationService instance.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.services.location.RealTimeLocationService;

public abstract class RealTimeLocationServiceInjector {

    public interface Component extends AndroidInjector<RealTimeLocationService> {

        abstract class Builder extends AndroidInjector.Builder<RealTimeLocationService> { }
    }
}
