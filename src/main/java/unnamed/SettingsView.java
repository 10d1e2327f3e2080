/*
 * Marker screen view with no members beyond those of ScreenView.
 */
package unnamed;

public interface SettingsView extends ScreenView {

}
