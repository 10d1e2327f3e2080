package unnamed;

import com.fennetec.tracker.services.location.ActivityTransitionIntentService;

/**
 * Component and Builder pair typed to ActivityTransitionIntentService as injection target.
 */
public abstract class ActivityTransitionIntentServiceInjector {

    public interface Component extends ActivityComponent2<ActivityTransitionIntentService> {

        abstract class Builder extends ActivityComponent2.ActivityComponentBuilder<ActivityTransitionIntentService> { }
    }
}
