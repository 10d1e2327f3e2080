/*
 * Mutable holder pairing a service connection with a bound service.
 */
package unnamed;

import android.content.ServiceConnection;

public final class ServiceHolder<S extends BoundService> {
  public ServiceConnection connection;
  public S service;
}
