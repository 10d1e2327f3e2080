/*
 * Callbacks for the email sign-in step, including whether the entered address exists.
 */
package unnamed;

public interface EmailSignInActions extends ErrorCallbackView {

  void showEmptyEmailError();

  void showUnknownError();

  void showInvalidEmail();

  void onEmailChecked(boolean emailExist, String userName, String email);
}
