/*
 * Callbacks for the password sign-in step, on top of the shared login results.
 */
package unnamed;

public interface PasswordSignInActions extends LoginResultView {

  void showInvalidPassword();

  void showUnknownError();
}
