/*
 * Presenter base that ties RxJava subscriptions to the presenter's destroy call. Subclasses
 * register them with addSubscription or addSubscriptions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import io.reactivex.disposables.Disposable;

/**
 * Keeps every subscription added during its life and calls dispose() on each one in destroy.
 */
public abstract class SubscriptionPresenter<T extends PresenterCallback> extends BaseMvpPresenter<T> {
  private List<Disposable> subscriptions = new ArrayList<>();

  protected SubscriptionPresenter(T view) {
    super(view);
  }

  @Override public void destroy() {
    super.destroy();
    if (!subscriptions.isEmpty()) {
      for (int i = 0, size = subscriptions.size(); i < size; i++) {
        Disposable subscription = subscriptions.get(i);
        subscription.dispose();
      }
      // Clearing makes a second destroy call a no-op, and any subscription added after destroy is
      // held until the next destroy.
      subscriptions.clear();
    }
  }

  protected final void addSubscription(Disposable subscription) {
    subscriptions.add(subscription);
  }

  /**
   * Each Disposable in the varargs is stored in call order.
   */
  protected final void addSubscriptions(Disposable... subscriptions) {
    this.subscriptions.addAll(Arrays.asList(subscriptions));
  }

}
