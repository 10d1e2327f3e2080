/*
 * Presenter-side entry point of the email check screen: takes the typed address.
 */
package unnamed;

public interface EmailCheckView extends ErrorHandlingView {
  void checkEmail(String email);
}
