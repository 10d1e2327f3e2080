/*
 * Static setters that give a BaseActivityWithLocale its ActivityNavigator and LocalizationWrapper
 * by writing its protected fields directly. The wrapper must be set before onPreCreate, because
 * onPreCreate calls its setup.
 */
package unnamed;

public final class BaseActivityInjectionHelper<T extends FragmentAnimator> {

    public static <T extends FragmentAnimator> void injectNavigator(BaseActivityWithLocale<T> instance,
                                                 ActivityNavigator navigator) {
        instance.navigator = navigator;
    }

    public static <T extends FragmentAnimator> void injectLocalizationWrapper(BaseActivityWithLocale<T> instance,
                                                          LocalizationWrapper localizationWrapper) {
        instance.localizationWrapper = localizationWrapper;
    }
}
