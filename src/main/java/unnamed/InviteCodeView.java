/*
 * View callbacks for the invite-code screen: a loading state and two error displays.
 */
package unnamed;

public interface InviteCodeView extends ScreenView {
  void showLoading(boolean loading);
  void showError();
  void showInvalidCode();
}
