/*
 * Base fragment that reports screen status to its host activity through Callbacks. When shown or
 * unhidden it pushes the title resource and the progress visibility, and it sends errors, server
 * messages and authorization failures to the matching host methods. The host is captured in
 * onAttach only if it implements Callbacks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public abstract class StatusFragment<T extends ActivityComponent> extends StatefulPresenter<T, ListItemHolder> implements
    ScreenView {
  private Callbacks callbacks;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // When the host does not implement Callbacks, callbacks stays null, and onShow and
    // onUnauthorized do nothing.
    if (context instanceof Callbacks) {
      this.callbacks = (Callbacks) context;
    }
  }

  /**
   * Subclasses set the title through getTitleResId, default 0, and the progress flag through
   * isContentVisible, default false.
   */
  @Override public void onShow() {
    super.onShow();
    if (this.callbacks != null) {
      int titleResId = getTitleResId();
      this.callbacks.setTitle(titleResId);
      boolean contentVisible = isContentVisible();
      this.callbacks.setProgressVisible(contentVisible);
    }
  }

  /**
   * Repeats onShow's updates each time the fragment becomes visible again.
   */
  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden && this.callbacks != null) {
      int titleResId = getTitleResId();
      this.callbacks.setTitle(titleResId);
      boolean contentVisible = isContentVisible();
      this.callbacks.setProgressVisible(contentVisible);
    }
  }

  @Override public void onLoad() {
  }

  /**
   * Unloading leaves the screen.
   */
  @Override public void onUnload() {
    onHide();
  }

  protected int getTitleResId() {
    return 0;
  }

  /**
   * An authorization failure shows the host's loading state.
   */
  @Override public final void onUnauthorized() {
    if (this.callbacks != null) {
      this.callbacks.showLoading();
    }
  }

  /**
   * Falls back to response.toString when the message is null or empty; response itself must not be
   * null.
   */
  @Override public final void onResponse(RestResponse response) {
    Callbacks callbacks = this.callbacks;
    String text = !TextUtils.isEmpty(response.message) ? response.message : response.toString();
    if (callbacks != null) {
      callbacks.showMessageText(text);
    }
  }

  /**
   * getMessage may be null, and it is passed on as it is.
   */
  @Override
  public final void onError(Throwable throwable) {
    if (this.callbacks != null) {
      this.callbacks.showError(throwable.getMessage());
    }
  }

  /**
   * A server error is shown like any other error.
   */
  @Override public final void onServerError(Throwable throwable) {
    onError(throwable);
  }

  /**
   * A generic error switches the host to its empty state.
   */
  @Override public final void onGenericError() {
    if (this.callbacks != null) {
      this.callbacks.showEmpty();
    }
  }

  protected boolean isContentVisible() {
    return false;
  }

  public interface Callbacks {
    void showEmpty();
    void showContent();
    void showLoading();
    void showMessageText(String message);
    void showError(String errorMessage);

    void setTitle(int titleResId);

    void setSubtitle(String subtitle);

    void setProgressVisible(boolean visible);
  }
}
