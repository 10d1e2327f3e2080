/*
 * Dagger AndroidInjector subcomponent, with its builder, that performs member injection into a
 * NetworkSimpleNotAuthIntentService instance.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.services.NetworkSimpleNotAuthIntentService;

public abstract class NetworkSimpleNotAuthIntentServiceInjector {

    public interface Component extends AndroidInjector<NetworkSimpleNotAuthIntentService> {

        abstract class Builder extends AndroidInjector.Builder<NetworkSimpleNotAuthIntentService> { }
    }
}
