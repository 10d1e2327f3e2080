/*
 * Empty presenter contract that adds nothing to PresenterLifecycle.
 */
package unnamed;

public interface ErrorHandlingView extends PresenterLifecycle {

}
