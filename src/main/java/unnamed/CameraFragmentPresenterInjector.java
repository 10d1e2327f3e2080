package unnamed;

import javax.inject.Inject;

/**
 * The constructor only forwards both dependencies; all behaviour comes from BaseFragmentInjector.
 */
final class CameraFragmentPresenterInjector
        extends BaseFragmentInjector<CameraFragmentPresenterComponent>
        implements CameraFragmentModule {

    @Inject
    CameraFragmentPresenterInjector(CircleRepository2 circleRepository,
                                    CameraFragmentPresenterComponent presenterComponent) {
        super(circleRepository, presenterComponent);
    }
}
