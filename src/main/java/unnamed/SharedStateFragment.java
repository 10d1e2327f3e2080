/*
 * Fragment base that carries an injected SharedState and whose onError ignores every error.
 */
package unnamed;

import javax.inject.Inject;

public abstract class SharedStateFragment<T extends PresenterLifecycle> extends BaseMvpFragment<T> {
  @Inject public SharedState sharedState;

  @Override public void onError(Throwable throwable) {
    // do nothing
  }
}
