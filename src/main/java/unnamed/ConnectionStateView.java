/*
 * Marker interface for the view handed to ConnectionStatePresenter; it adds nothing to
 * PresenterCallback.
 */
package unnamed;

public interface ConnectionStateView extends PresenterCallback {}
