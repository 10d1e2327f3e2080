/*
 * Actions the share screen calls on its presenter.
 */
package unnamed;

public interface ShareView extends PresenterLifecycle {
  void openStoreLink(String appId);

  void loadApps();

  Circle2 getCurrentUser();
}
