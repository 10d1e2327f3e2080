package unnamed;

import javax.inject.Inject;

/**
 * The constructor only forwards both dependencies; all behaviour comes from CirclePresenter.
 */
final class CameraFragmentPresenterInjector
        extends CirclePresenter<CameraFragmentPresenterComponent>
        implements CameraFragmentModule {

    @Inject
    CameraFragmentPresenterInjector(MemberStore circleRepository,
                                    CameraFragmentPresenterComponent presenterComponent) {
        super(circleRepository, presenterComponent);
    }
}
