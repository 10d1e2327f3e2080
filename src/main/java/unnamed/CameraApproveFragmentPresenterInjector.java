package unnamed;

import javax.inject.Inject;

/**
 * The constructor only forwards both dependencies; all behaviour comes from BaseFragmentInjector.
 */
final class CameraApproveFragmentPresenterInjector
        extends BaseFragmentInjector<CameraApproveFragmentPresenterComponent>
        implements CameraApproveFragmentModule {

    @Inject
    CameraApproveFragmentPresenterInjector(CircleRepository2 circleRepository,
                                           CameraApproveFragmentPresenterComponent component) {
        super(circleRepository, component);
    }
}
