/*
 * Sets a fragment's child FragmentManager field, the one BaseFragment injects by name.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

public final class FragmentMembersInjector {
  public static void injectFragmentManager(BaseFragment instance, FragmentManager fragmentManager) {
    instance.childFragmentManager = fragmentManager;
  }
}
