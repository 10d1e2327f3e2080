/*
 * Injectable, empty type marked @Singleton with a no-argument constructor.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SharedState {
  @Inject SharedState() {
  }
}
