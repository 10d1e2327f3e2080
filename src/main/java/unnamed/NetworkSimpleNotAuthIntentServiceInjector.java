package unnamed;

import com.fennetec.tracker.services.NetworkSimpleNotAuthIntentService;

/**
 * Component and Builder pair typed to NetworkSimpleNotAuthIntentService as injection target.
 */
public abstract class NetworkSimpleNotAuthIntentServiceInjector {

    public interface Component extends ActivityComponent2<NetworkSimpleNotAuthIntentService> {

        abstract class Builder extends ActivityComponent2.ActivityComponentBuilder<NetworkSimpleNotAuthIntentService> { }
    }
}
