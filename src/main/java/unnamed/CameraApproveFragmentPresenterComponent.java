package unnamed;

/**
 * Adds no members to ScreenView; it only gives the approve presenter its own type.
 */
public interface CameraApproveFragmentPresenterComponent extends ScreenView {
}
