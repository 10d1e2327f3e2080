/*
 * Presenter contract for another member's profile; it adds nothing to ProfilePresenter.
 */
package unnamed;

public interface OtherProfilePresenter extends ProfilePresenter {
}
