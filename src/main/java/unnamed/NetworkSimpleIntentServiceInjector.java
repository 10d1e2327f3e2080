package unnamed;

import com.fennetec.tracker.services.NetworkSimpleIntentService;

/**
 * Component and Builder pair typed to NetworkSimpleIntentService as injection target.
 */
public abstract class NetworkSimpleIntentServiceInjector {

    public interface Component extends ActivityComponent2<NetworkSimpleIntentService> {

        abstract class Builder extends ActivityComponent2.ActivityComponentBuilder<NetworkSimpleIntentService> { }
    }
}
