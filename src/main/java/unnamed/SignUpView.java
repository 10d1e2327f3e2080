/*
 * Presenter-side entry point for creating an account from an email, a name and a password.
 */
package unnamed;

public interface SignUpView extends ErrorHandlingView {

  void signUp(String email, String name, String password);
}
