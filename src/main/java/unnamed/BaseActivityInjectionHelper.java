package unnamed;

/**
 * Static setters for the two injected fields. They write protected fields directly, so this helper
 * must stay in the same package.
 */
public final class BaseActivityInjectionHelper<T extends Presenter> {

    public static <T extends Presenter> void injectNavigator(BaseActivityWithLocale<T> instance,
                                                 Navigator navigator) {
        instance.navigator = navigator;
    }

    public static <T extends Presenter> void injectLocalizationWrapper(BaseActivityWithLocale<T> instance,
                                                          LocalizationWrapper localizationWrapper) {
        instance.localizationWrapper = localizationWrapper;
    }
}
