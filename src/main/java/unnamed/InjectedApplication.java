/*
 * Application base that calls the subclass's injection setup in onCreate and hands its injected
 * activity injector to dagger's activity injection.
 */
package unnamed;

import android.app.Application;

import dagger.android.AndroidInjector;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

import java.util.List;

import javax.inject.Inject;
import dagger.android.HasActivityInjector;

public abstract class InjectedApplication extends Application implements HasActivityInjector,
    TrackerProvider {

  @Inject public DispatchingAndroidInjector<Activity> activityInjector;

  @Override public void onCreate() {
    super.onCreate();
    initInjection();
  }

  protected abstract void initInjection();

  @Override public final AndroidInjector<Activity> activityInjector() {
    return activityInjector;
  }

  @Override public List<AnalyticsTracker> getTrackers() {
    // TrackerRegistry treats null as no trackers, so events are dropped unless a subclass
    // overrides this.
    return null;
  }
}
