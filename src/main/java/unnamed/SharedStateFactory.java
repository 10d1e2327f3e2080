/*
 * Stateless factory shared through INSTANCE; get itself builds a new SharedState on each call.
 */
package unnamed;

import dagger.internal.Factory;

public final class SharedStateFactory implements Factory {
  private static final SharedStateFactory INSTANCE = new SharedStateFactory();

  public static SharedStateFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    return new SharedState();
  }

}
