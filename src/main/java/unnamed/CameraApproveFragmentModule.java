/*
 * Marker interface that extends ActivityComponent and adds no members.
 */
package unnamed;

public interface CameraApproveFragmentModule extends ActivityComponent {

}
