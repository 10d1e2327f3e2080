/*
 * View contract for the premium screen; it adds nothing to ScreenView.
 */
package unnamed;

public interface PremiumView extends ScreenView {
}
