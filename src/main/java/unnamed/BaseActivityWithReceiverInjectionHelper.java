/*
 * Static setters that give a BaseActivityWithReceiver its navigator and LocalizationWrapper
 * through its protected fields. The wrapper must be in place before onPreCreate, which calls its
 * setup. It must also be set before onResume, onLoad, onUnload or the progress methods run, since
 * each of them dereferences it.
 */
package unnamed;

public final class BaseActivityWithReceiverInjectionHelper<F extends BaseTitleFragment, T extends FragmentAnimator, TW extends TitleTextHolder> {

    public static <F extends BaseTitleFragment, T extends FragmentAnimator, TW extends TitleTextHolder> void injectNavigator(BaseActivityWithReceiver<F, T, TW> instance,
                                                                                                                    ActivityNavigator navigator) {
        instance.navigator = navigator;
    }

    public static <F extends BaseTitleFragment, T extends FragmentAnimator, TW extends TitleTextHolder> void injectLocalizationWrapper(BaseActivityWithReceiver<F, T, TW> instance,
                                                                                                                                LocalizationWrapper localizationWrapper) {
        instance.localizationWrapper = localizationWrapper;
    }
}
