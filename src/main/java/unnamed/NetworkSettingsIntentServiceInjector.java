/*
 * Dagger AndroidInjector subcomponent, with its builder, that injects members into a
 * NetworkSettingsIntentService instance.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.services.NetworkSettingsIntentService;

public abstract class NetworkSettingsIntentServiceInjector {

    public interface Component extends AndroidInjector<NetworkSettingsIntentService> {

        abstract class Builder extends AndroidInjector.Builder<NetworkSettingsIntentService> { }
    }
}
