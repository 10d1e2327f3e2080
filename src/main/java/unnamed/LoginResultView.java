/*
 * Login outcome callbacks added to the general error callbacks.
 */
package unnamed;

public interface LoginResultView extends ErrorCallbackView {
  void onRequestSucceeded();

  void onRequestFailed();

  void showWarning();
}
