/*
 * View callbacks for the kinds of failure that ErrorHandlingPresenter sorts errors into.
 */
package unnamed;

public interface ErrorCallbackView extends PresenterCallback {
  void onResponse(RestResponse result);

  void onServerError(Throwable throwable);

  void onUnauthorized();

  void onGenericError();
}
