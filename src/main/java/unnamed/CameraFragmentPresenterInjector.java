package unnamed;

import javax.inject.Inject;

/**
 * The constructor only forwards both dependencies; all behaviour comes from BasePresenter2.
 */
final class CameraFragmentPresenterInjector
        extends BasePresenter2<CameraFragmentPresenterComponent>
        implements CameraFragmentModule {

    @Inject
    CameraFragmentPresenterInjector(MemberStore circleRepository,
                                    CameraFragmentPresenterComponent presenterComponent) {
        super(circleRepository, presenterComponent);
    }
}
