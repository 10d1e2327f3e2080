package unnamed;

/**
 * Adds no members to BaseView; it only gives the camera presenter its own type.
 */
public interface CameraFragmentPresenterComponent extends BaseView {
}
