/*
 * Dagger AndroidInjector subcomponent and builder used to inject members into a
 * FirebaseIntentService instance.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.services.firebase.FirebaseIntentService;

public abstract class FirebaseIntentServiceInjector {

    public interface Component extends AndroidInjector<FirebaseIntentService> {

        abstract class Builder extends AndroidInjector.Builder<FirebaseIntentService> { }
    }
}
