package unnamed;

import com.fennetec.tracker.services.location.RealTimeLocationService;

/**
 * Component and Builder pair typed to RealTimeLocationService as injection target.
 */
public abstract class RealTimeLocationServiceInjector {

    public interface Component extends ActivityComponent2<RealTimeLocationService> {

        abstract class Builder extends ActivityComponent2.ActivityComponentBuilder<RealTimeLocationService> { }
    }
}
