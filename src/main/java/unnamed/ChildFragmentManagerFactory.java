/*
 * Dagger-style factory that supplies the child FragmentManager of the fragment its provider
 * returns, resolving the fragment on each get.
 */
package unnamed;

import android.support.v4.app.Fragment;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChildFragmentManagerFactory implements Factory {
  private final Provider<Fragment> fragmentProvider;

  private ChildFragmentManagerFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final Object get() {
    // Null is rejected here, so this factory never sets the injected childFragmentManager field to
    // null.
    return Preconditions.checkNotNull(
        fragmentProvider.get().getChildFragmentManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChildFragmentManagerFactory create(Provider<Fragment> fragmentProvider) {
    return new ChildFragmentManagerFactory(fragmentProvider);
  }
}
