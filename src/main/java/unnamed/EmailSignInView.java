/*
 * Presenter-side entry point of the email sign-in step: checks the typed address.
 */
package unnamed;

public interface EmailSignInView extends ErrorHandlingView {

  void checkEmail(String email);
}
