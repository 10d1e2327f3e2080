package unnamed;

import com.fennetec.tracker.services.NetworkLocationIntentService;

/**
 * Component and Builder pair typed to NetworkLocationIntentService as injection target.
 */
public abstract class NetworkLocationIntentServiceInjector {

    public interface Component extends ActivityComponent2<NetworkLocationIntentService> {

        abstract class Builder extends ActivityComponent2.ActivityComponentBuilder<NetworkLocationIntentService> { }
    }
}
