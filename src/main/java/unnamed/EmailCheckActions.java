/*
 * Callbacks a screen implements to show the email check's outcomes.
 */
package unnamed;

public interface EmailCheckActions extends ErrorCallbackView {

  void showInvalidEmail();

  void showEmailCheckPassed();

  void showUnknownError();
}
