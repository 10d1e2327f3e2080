/*
 * Application base adding an injected service injector, which the AndroidInjection.inject calls in
 * BoundService and InjectedIntentService look up through the application.
 */
package unnamed;

import dagger.android.AndroidInjector;

import android.app.Service;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;
import dagger.android.HasServiceInjector;

public abstract class InjectedService extends InjectedApplication implements HasServiceInjector {

  @Inject public DispatchingAndroidInjector<Service> serviceInjector;

  @Override public final AndroidInjector<Service> serviceInjector() {
    return serviceInjector;
  }
}
