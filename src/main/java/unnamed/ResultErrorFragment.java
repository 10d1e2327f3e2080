/*
 * Turns an unsuccessful RestResponse into a RuntimeException carrying its message, and passes that
 * exception and any server error to onError.
 */
package unnamed;

public abstract class ResultErrorFragment<T extends ErrorHandlingView> extends SharedStateFragment<T>
    implements ErrorCallbackView {

  @Override public void onResponse(RestResponse result) {
    if (!result.isSuccess()) {
      onError(new RuntimeException(result.message));
    }
  }

  @Override public void onServerError(Throwable throwable) {
    onError(throwable);
  }
}
