/*
 * Sets the title holder on a BaseTitleActivity. It must run before onCreate reaches initViews,
 * which reads holder.rootView.
 */
package unnamed;

public final class TitleActivityMembersInjector<T extends BaseMvpFragment, N extends FragmentAnimator, TW extends TitleTextHolder> {
    public static <T extends BaseMvpFragment, N extends FragmentAnimator, TW extends TitleTextHolder> void injectHolder(BaseTitleActivity<T, N, TW> instance, TW holderProvider) {
        instance.holder = holderProvider;
    }
}
