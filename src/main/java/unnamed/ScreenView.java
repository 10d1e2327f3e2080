/*
 * Screen view type for presenters, combining the error callbacks and adding no methods.
 */
package unnamed;

public interface ScreenView extends ErrorCallbackView {
}
