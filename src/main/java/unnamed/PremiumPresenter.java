/*
 * Presenter contract for the premium screen; it declares nothing beyond ActivityComponent.
 */
package unnamed;

public interface PremiumPresenter extends ActivityComponent {
}
