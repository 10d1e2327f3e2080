package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public abstract class BaseServiceConnection implements ServiceConnectionListener {

  private Class<? extends BoundService> serviceClass;

  /**
   * Resolves the bound service from its {@link BoundService.LocalBinder} and reports it.
   */
  @Override public void onServiceConnected(ComponentName name, IBinder service) {
    // Non-LocalBinder binders, such as cross-process proxies, are ignored, and no callback fires.
    if (service instanceof BoundService.LocalBinder) {
      final BoundService.LocalBinder binder = (BoundService.LocalBinder) service;
      // Reports the component from getComponent, and records its class for later disconnects.
      final BoundService boundService = BoundService.getComponent(binder.getService());
      serviceClass = boundService.getClass();
      onServiceBoundWithBinder(name, binder, boundService, serviceClass);
    }
  }

  /**
   * Reports the lost connection together with the last connected service class.
   */
  @Override public void onServiceDisconnected(ComponentName name) {
    // serviceClass is the last one connected, or null if no LocalBinder was ever seen.
    onServiceBound(name, serviceClass);
  }
}
