/*
 * Activity lifecycle listener that turns resume and pause events into timed tasks queued on a
 * Session. The constructor marks the session as tracking. Each resume and pause enqueues a task
 * that carries the session and the current wall-clock time. The other callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
  /**
   * Shared TrackerSettings singleton, read once when this class loads.
   */
  private static TrackerSettings settings = TrackerSettings.getInstance();

  private Session registry = null;

  public ActivityTracker(Session registry) {
    this.registry = registry;
    // Flags the session as tracked as soon as the tracker is built, before any lifecycle callback
    // can fire.
    this.registry.tracking = true;
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public final void onActivityStarted(Activity activity) {

  }

  @Override
  public final void onActivityResumed(Activity activity) {
    if (this.registry == null) {
      return;
    }
    Session registry = this.registry;
    // The time is taken when the callback fires, not when the queued task runs, so queue delay
    // does not shift the recorded resume time.
    long currentTimeMillis = System.currentTimeMillis();
    registry.enqueue(new Session.ResumeTask(registry, currentTimeMillis));
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    if (this.registry == null) {
      return;
    }
    Session registry = this.registry;
    long currentTimeMillis = System.currentTimeMillis();
    registry.enqueue(new Session.PauseTask(registry, currentTimeMillis));
  }

  @Override
  public final void onActivityStopped(Activity activity) {

  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {

  }
}
