/*
 * Title fragment base that requires load and unload hooks and has an optional, empty refresh.
 */
package unnamed;

public abstract class StatefulPresenter<T extends PresenterLifecycle, C extends TitleBarCallback>
    extends BaseTitleFragment<T, C> {

  public abstract void onLoad();

  public abstract void onUnload();

  public void onRefresh() {

  }

}
