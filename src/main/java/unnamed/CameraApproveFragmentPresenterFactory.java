/*
 * Dagger factory for the camera-approve presenter. It holds a MemberStore provider and a component
 * provider, and on each get it builds a CameraApproveFragmentPresenterInjector from one value of
 * each.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CameraApproveFragmentPresenterFactory implements Factory {

    private final Provider<MemberStore> repositoryProvider;
    private final Provider<CameraApproveFragmentPresenterComponent> componentProvider;

    private CameraApproveFragmentPresenterFactory(Provider<MemberStore> repositoryProvider, Provider<CameraApproveFragmentPresenterComponent> componentProvider) {
        this.repositoryProvider = repositoryProvider;
        this.componentProvider = componentProvider;
    }

    public static CameraApproveFragmentPresenterFactory create(Provider<MemberStore> repositoryProvider,
                                                               Provider<CameraApproveFragmentPresenterComponent> componentProvider) {

        return new CameraApproveFragmentPresenterFactory(repositoryProvider, componentProvider);
    }

    @Override
    public final Object get() {
        // This factory keeps no instance, so every call returns a new presenter. Whether the store
        // or component is shared between presenters depends on the providers.
        return new CameraApproveFragmentPresenterInjector(repositoryProvider.get(), componentProvider.get());
    }
}
