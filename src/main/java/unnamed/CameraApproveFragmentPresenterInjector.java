package unnamed;

import javax.inject.Inject;

/**
 * The constructor only forwards both dependencies; all behaviour comes from BasePresenter2.
 */
final class CameraApproveFragmentPresenterInjector
        extends BasePresenter2<CameraApproveFragmentPresenterComponent>
        implements CameraApproveFragmentModule {

    @Inject
    CameraApproveFragmentPresenterInjector(MemberStore circleRepository,
                                           CameraApproveFragmentPresenterComponent component) {
        super(circleRepository, component);
    }
}
