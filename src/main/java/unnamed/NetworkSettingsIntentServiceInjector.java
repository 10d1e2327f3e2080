package unnamed;

import com.fennetec.tracker.services.NetworkSettingsIntentService;

/**
 * Component and Builder pair typed to NetworkSettingsIntentService as injection target.
 */
public abstract class NetworkSettingsIntentServiceInjector {

    public interface Component extends ActivityComponent2<NetworkSettingsIntentService> {

        abstract class Builder extends ActivityComponent2.ActivityComponentBuilder<NetworkSettingsIntentService> { }
    }
}
