/*
 * Presenter base that routes each failure to the view callback that matches its kind.
 */
package unnamed;

import com.fennetec.tracker.network.RestResponseException;
import com.fennetec.tracker.network.common.RetrofitException;

public abstract class ErrorHandlingPresenter<T extends ErrorCallbackView> extends
    SubscriptionPresenter<T> implements ErrorHandlingView {

  protected ErrorHandlingPresenter(T view) {
    super(view);
  }

  /**
   * REST response errors go to onResponse, Retrofit HTTP errors are split by status code, and
   * anything else reaches the inherited onError. For example, a 401 calls onUnauthorized and a 503
   * calls onServerError, while a 404 or a non-HTTP Retrofit failure ends in onGenericError.
   */
  public final void handleError(Throwable throwable) {
    if (throwable instanceof RestResponseException) {
      onResponse(((RestResponseException) throwable).response);
    } else if (throwable instanceof RetrofitException) {
      RetrofitException retrofitException = (RetrofitException) throwable;
      if (retrofitException.kind == RetrofitException.ErrorKind.HTTP
          && retrofitException.response.code() == 401) {
        view.onUnauthorized();
      } else if ((retrofitException.kind == RetrofitException.ErrorKind.HTTP)
          && (retrofitException.response.code() >= 500)) {
        view.onServerError(throwable);
      } else {
        view.onGenericError();
      }
    } else {
      onError(throwable);
    }
  }

  public void onResponse(RestResponse result) {
    view.onResponse(result);
  }

}
