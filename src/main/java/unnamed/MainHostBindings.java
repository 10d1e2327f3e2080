package unnamed;

import com.fennetec.tracker.ui.main.MainHostActivity;

public abstract class MainHostBindings {

  /**
   * Activity component for MainHostActivity, created through the nested builder type.
   */
  public interface MainHostComponent extends ActivityComponent<MainHostActivity> {

    abstract class MainHostComponentBuilder extends ActivityComponent.ActivityComponentBuilder<MainHostActivity> { }
  }
}
