package unnamed;

import com.fennetec.tracker.services.firebase.FirebaseIntentService;

/**
 * Component and Builder pair typed to FirebaseIntentService as injection target.
 */
public abstract class FirebaseIntentServiceInjector {

    public interface Component extends ActivityComponent2<FirebaseIntentService> {

        abstract class Builder extends ActivityComponent2.ActivityComponentBuilder<FirebaseIntentService> { }
    }
}
