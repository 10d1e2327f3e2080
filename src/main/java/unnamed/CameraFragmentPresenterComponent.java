package unnamed;

/**
 * Adds no members to ScreenView; it only gives the camera presenter its own type.
 */
public interface CameraFragmentPresenterComponent extends ScreenView {
}
