/*
 * Dagger AndroidInjector subcomponent, with its builder, that injects members into an
 * ActivityTransitionIntentService instance.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.services.location.ActivityTransitionIntentService;

public abstract class ActivityTransitionIntentServiceInjector {

    public interface Component extends AndroidInjector<ActivityTransitionIntentService> {

        abstract class Builder extends AndroidInjector.Builder<ActivityTransitionIntentService> { }
    }
}
