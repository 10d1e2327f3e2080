/*
 * Callbacks the change-password presenter uses to show success or one specific failure message.
 */
package unnamed;

public interface ChangePasswordView extends ScreenView {
    void showSuccess();
    void showNetworkError();
    void showWrongPasswordError();
    void showEmptyFieldsError();
    void showInvalidPasswordError();
    void showPasswordMismatchError();
}
