/*
 * Licence screen callback with no members beyond PresenterCallback.
 */
package unnamed;

public interface LicenceScreenView extends PresenterCallback {
}
