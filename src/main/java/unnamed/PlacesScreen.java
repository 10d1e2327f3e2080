/*
 * Presenter contract for the places screen; it declares no methods of its own.
 */
package unnamed;

public interface PlacesScreen extends PresenterLifecycle {
}
