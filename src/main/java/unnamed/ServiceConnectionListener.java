package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;

/**
 * Connection callbacks for a {@link BoundService}.
 */
public interface ServiceConnectionListener extends ServiceConnection {

  /**
   * Called when the connection to the service has been lost.
   *
   * @param name Name of the class of the server component we were bound to.
   * @param service The class of the service component.
   */
  void onServiceBound(ComponentName name,
                      Class<? extends BoundService> service);

  /**
   * Called when the service has been connected through its binder.
   *
   * @param name Name of the class of the server component we are bound to.
   * @param localBinder The concrete IBinder implementation
   * @param boundService The service component that you can interact with
   * @param serviceClass The class of the service component.
   */
  void onServiceBoundWithBinder(ComponentName name,
                                BoundService.LocalBinder localBinder, BoundService boundService,
                                Class<? extends BoundService> serviceClass);
}
