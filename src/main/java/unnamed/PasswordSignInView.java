/*
 * Presenter-side entry point for signing in with an email and a password.
 */
package unnamed;

public interface PasswordSignInView extends ErrorHandlingView {

  void signIn(String email, String password);
}
