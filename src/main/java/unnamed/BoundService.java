/*
 * Base class for a service bound in the same process: onCreate builds the subclass's component and
 * binder before injection, onBind returns that binder, and LocalBinder leads callers back to the
 * service.
 */
package unnamed;

import dagger.android.AndroidInjection;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public abstract class BoundService<S extends BoundService, B extends BoundService.LocalBinder>
    extends Service {

  private S component;
  private B binder;

  /**
   * Returns the component field, which stays null until onCreate has run.
   */
  public static BoundService getComponent(BoundService boundService) {
    return boundService.component;
  }

  @Override public void onCreate() {
    super.onCreate();
    component = createComponent();
    binder = createBinder();
    AndroidInjection.inject(this);
  }

  @Override public IBinder onBind(Intent intent) {
    return binder;
  }

  protected abstract S createComponent();

  protected abstract B createBinder();

  public abstract class LocalBinder extends Binder {

    /** Returns the service that owns this binder. */
    BoundService getService() {
      return BoundService.this;
    }
  }
}
