/*
 * Contract for the screen logic that validates and submits a password change.
 */
package unnamed;

public interface ChangePasswordPresenter extends ActivityComponent {
    void changePassword(String oldPassword, String newPassword, String confirmation);
}
