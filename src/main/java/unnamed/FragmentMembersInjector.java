package unnamed;

public final class FragmentMembersInjector {
  /**
   * Writes the child FragmentManager field directly. This needs same-package access to the
   * protected field.
   */
  public static void injectFragmentManager(BaseFragment instance, dh fragmentManager) {
    instance.childFragmentManager = fragmentManager;
  }
}
