/*
 * Dagger AndroidInjector subcomponent, with its builder, that injects members into a
 * NetworkSimpleIntentService instance.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.services.NetworkSimpleIntentService;

public abstract class NetworkSimpleIntentServiceInjector {

    public interface Component extends AndroidInjector<NetworkSimpleIntentService> {

        abstract class Builder extends AndroidInjector.Builder<NetworkSimpleIntentService> { }
    }
}
