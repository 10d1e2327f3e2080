/*
 * Dagger AndroidInjector subcomponent, with its builder, that injects members into a
 * NetworkLocationIntentService instance.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.services.NetworkLocationIntentService;

public abstract class NetworkLocationIntentServiceInjector {

    public interface Component extends AndroidInjector<NetworkLocationIntentService> {

        abstract class Builder extends AndroidInjector.Builder<NetworkLocationIntentService> { }
    }
}
