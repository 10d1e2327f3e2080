/*
 * Callbacks for sign-up input errors, on top of the shared login results.
 */
package unnamed;

public interface SignUpActions extends LoginResultView {

  void showInvalidPassword();

  void showEmptyName();

  void showEmptyPassword();
}
