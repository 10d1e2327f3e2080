/*
 * Shared base for the login screens. It inflates each screen's own content layout into a common
 * frame and drives one message banner for server replies, errors and lost connectivity. Every
 * error callback except onUnauthorized hides progress first and then fills the banner's text and
 * colours. onUnload destroys the presenter.
 */
package unnamed;

import com.transitionseverywhere.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.support.v4.content.ContextCompat;

public abstract class LoginBaseFragment<T extends ErrorHandlingView> extends StatefulPresenter<T, TitleBarCallback>
    implements ErrorCallbackView {

  private ViewGroup container;
  private TextView messageView;

  @Override public final int getLayoutResId() {
    return R.layout.fragment_login_base;
  }

  protected abstract int getContentLayoutId();

  /**
   * The root is cast to ViewGroup to serve as the transition scene, so fragment_login_base needs a
   * ViewGroup root. The content is inflated unattached and then added to content_container.
   */
  @Override public final void onViewReady(View view) {
    if (view == null) {
      throw new NullPointerException("view == null");
    }
    container = (ViewGroup) view;
    FrameLayout contentContainer = view.findViewById(R.id.content_container);
    contentContainer.addView(getLayoutInflater().inflate(getContentLayoutId(), contentContainer, false));
    messageView = view.findViewById(R.id.message);
  }

  @Override public final void onUnload() {
    presenter.destroy();
  }

  /**
   * Server replies show their own message on the warning colours, while onGenericError uses the
   * notice colours for its no-connection text.
   */
  @Override public void onResponse(RestResponse restResponse) {
    hideProgress();
    showMessage(restResponse.message, R.color.white, R.color.background_warning);
  }

  @Override public final void onError(Throwable throwable) {
    hideProgress();
    showMessage(R.string.error_something_wrong, R.color.white, R.color.background_warning);
  }

  /**
   * A server failure (HTTP 500 and above) shows the same banner as any other error.
   */
  @Override public final void onServerError(Throwable throwable) {
    onError(throwable);
  }

  /**
   * Unauthorized replies leave the progress indicator and the banner as they are.
   */
  @Override public final void onUnauthorized() {
  }

  @Override public final void onGenericError() {
    hideProgress();
    showMessage(R.string.no_internet_connection_error, R.color.warm_grey, R.color.background_notice);
  }

  protected final void showMessage(int message, int color, int background) {
    showMessage(getString(message), color, background);
  }

  /**
   * Text, colour and background are set even when the banner is already visible, so the new
   * message replaces the previous one.
   */
  private void showMessage(String message, int color, int background) {
    messageView.setText(message);
    messageView.setTextColor(ContextCompat.getColor(context, color));
    // A colour or a drawable resource: the screens pass both.
    messageView.setBackgroundResource(background);
    // animate only once the message view has been laid out
    if (messageView.getWidth() > 0 && messageView.getHeight() > 0) {
      // The transition must start before the visibility change, since it records the current scene
      // and animates the change that follows.
      TransitionManager.beginDelayedTransition(container);
    }
    messageView.setVisibility(View.VISIBLE);
  }

  protected final void hideMessage() {
    if (messageView.getWidth() > 0 && messageView.getHeight() > 0) {
      TransitionManager.beginDelayedTransition(container);
    }
    messageView.setVisibility(View.GONE);
  }

  /** Takes the focus off the field being edited, before a request is sent. */
  protected final void clearFocus() {
    View focused = container.findFocus();
    if (focused != null) {
      focused.clearFocus();
    }
  }

  @Override public final void onLoad() {
  }

  @Override public final void onRefresh() {
  }
}
