package unnamed;

import javax.inject.Inject;

/**
 * The constructor only forwards both dependencies; all behaviour comes from CirclePresenter.
 */
final class CameraApproveFragmentPresenterInjector
        extends CirclePresenter<CameraApproveFragmentPresenterComponent>
        implements CameraApproveFragmentModule {

    @Inject
    CameraApproveFragmentPresenterInjector(MemberStore circleRepository,
                                           CameraApproveFragmentPresenterComponent component) {
        super(circleRepository, component);
    }
}
