/*
 * Performs screen changes in a host activity's container view, passing each fragment transaction
 * through an animation step before committing it. showFragment and showFragmentBackward replace
 * the container's content with forward or mirrored slide animations, while addFragment layers the
 * new fragment over the current presenter, hides it and records a back-stack entry. All paths read
 * the host's fragmentManager field, so it must be set before any call.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.support.v4.app.FragmentManager;

public abstract class FragmentAnimator {

  public final BaseActivity host;

  protected FragmentAnimator(BaseActivity host) {
    this.host = host;
  }

  protected final void showFragment(BaseMvpFragment fragment) {
    // The replace is committed without a back-stack entry, so Back does not bring the previous
    // fragment back.
    applySlideAnimation(host.fragmentManager.beginTransaction())
        .replace(R.id.container, fragment)
        .commit();
  }

  protected final void showFragmentBackward(BaseMvpFragment fragment) {
    applySlideReverseAnimation(host.fragmentManager.beginTransaction())
        .replace(R.id.container, fragment)
        .commit();
  }

  /**
   * Adds the new screen over the current one, which stays (hidden with hidePrevious, else shown
   * under it) until Back pops the new one. The new fragment's title serves as both the tag and the
   * back-stack name.
   */
  protected final void replaceFragmentAnimated(BaseMvpFragment presenterFragment,
                                         boolean hidePrevious,
                                         AnimationApplier animationApplier) {
    FragmentManager fm = host.fragmentManager;
    BaseMvpFragment previousFragment = host.getCurrentPresenter();

    FragmentTransaction ft = animationApplier.applyAnimation(fm.beginTransaction())
        .add(R.id.container, presenterFragment, presenterFragment.getTitle());
    if (hidePrevious) {
      ft.hide(previousFragment);
    }
    ft.addToBackStack(presenterFragment.getTitle()).commit();
  }

  public interface AnimationApplier {
    FragmentTransaction applyAnimation(FragmentTransaction txn);
  }

  /**
   * Argument order is enter, exit, pop enter, pop exit; the last two play when Back reverses the
   * change.
   */
  protected FragmentTransaction applySlideAnimation(FragmentTransaction searchFragmentTransaction) {
    return searchFragmentTransaction.setCustomAnimations(
        R.anim.screen_enter,
        R.anim.screen_exit,
        R.anim.screen_pop_enter,
        R.anim.screen_pop_exit);
  }

  protected FragmentTransaction applySlideReverseAnimation(FragmentTransaction searchFragmentTransaction) {
    // The pairs are swapped, so the incoming fragment uses screen_pop_enter and the outgoing one
    // screen_pop_exit.
    return searchFragmentTransaction.setCustomAnimations(
        R.anim.screen_pop_enter,
        R.anim.screen_pop_exit,
        R.anim.screen_enter,
        R.anim.screen_exit);
  }

  protected final void addFragment(BaseMvpFragment presenterFragment) {
    replaceFragmentAnimated(presenterFragment, true, this::applySlideAnimation);
  }
}
