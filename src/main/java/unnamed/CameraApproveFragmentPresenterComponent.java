package unnamed;

/**
 * Adds no members to BaseView; it only gives the approve presenter its own type.
 */
public interface CameraApproveFragmentPresenterComponent extends BaseView {
}
