/*
 * Dagger factory for the camera presenter. On each get it builds a CameraFragmentPresenterInjector
 * from the current values of the MemberStore and component providers.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CameraFragmentPresenterFactory implements Factory {

    private final Provider<MemberStore> repositoryProvider;
    private final Provider<CameraFragmentPresenterComponent> componentProvider;

    private CameraFragmentPresenterFactory(Provider<MemberStore> repositoryProvider, Provider<CameraFragmentPresenterComponent> componentProvider) {
        this.repositoryProvider = repositoryProvider;
        this.componentProvider = componentProvider;
    }

    public static CameraFragmentPresenterFactory create(Provider<MemberStore> repositoryProvider,
                                                        Provider<CameraFragmentPresenterComponent> componentProvider) {

        return new CameraFragmentPresenterFactory(repositoryProvider, componentProvider);
    }

    @Override
    public final Object get() {
        // This factory caches nothing, so each call creates a new presenter; any sharing of its
        // dependencies depends on the providers.
        return new CameraFragmentPresenterInjector(repositoryProvider.get(), componentProvider.get());
    }
}
