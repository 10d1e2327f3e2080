/*
 * Assigns the injected value to BaseActivity's @Inject presenter field, which has type N.
 */
package unnamed;

public final class ActivityMembersInjector<T extends BaseMvpFragment, N extends FragmentAnimator> {
    public static <T extends BaseMvpFragment, N extends FragmentAnimator> void injectPresenter(BaseActivity<T, N> instance, N presenter) {
        instance.presenter = presenter;
    }
}
