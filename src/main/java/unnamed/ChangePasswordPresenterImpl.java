/*
 * Validates the three fields of a change-password form and, when they pass, sends the change
 * through the settings API, reporting each outcome to the view. Checks run in a fixed order: empty
 * fields, then the password format of all three, then whether the new password equals its
 * confirmation. Only the first failing check is shown. Server failures are split into a rejected
 * current password and every other error.
 */
package unnamed;

import android.text.TextUtils;

import com.fennetec.tracker.network.RestResponseException;

import javax.inject.Inject;

final class ChangePasswordPresenterImpl extends CirclePresenter<ChangePasswordView> implements ChangePasswordPresenter {

    private final SettingsApi repository;

    @Inject
    ChangePasswordPresenterImpl(MemberStore memberStore, ChangePasswordView view,
                                SettingsApi repository) {
        super(memberStore, view);
        this.repository = repository;
    }

    @Override
    public final void changePassword(String password, String newPassword, String repeated) {
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(repeated)) {
            view.showEmptyFieldsError();
            return;
        }
        // The current password is format-checked too, so one that fails Validator never reaches
        // the server.
        if(!Validator.isValidPassword(password) || !Validator.isValidPassword(newPassword) || !Validator.isValidPassword(repeated)){
            view.showInvalidPasswordError();
            return;
        }

        if(!TextUtils.equals(newPassword, repeated)){
            view.showPasswordMismatchError();
            return;
        }
        ChangePasswordRequest request = new ChangePasswordRequest(password, newPassword, repeated);
        // The request carries the confirmation as well as both passwords, and the subscription is
        // handed to addSubscription.
        addSubscription(repository.changePassword(request).subscribe(this::onPasswordChanged, this::onChangePasswordError));
    }

    private void onPasswordChanged(ApiResponse response) {
        view.showSuccess();
    }

    private void onChangePasswordError(Throwable t) {
        // error code 10: the current password was rejected
        if(t instanceof RestResponseException && ((RestResponseException) t).response.code == 10){
            view.showWrongPasswordError();
            return;
        }
        // Any other failure goes through the shared handleError before the generic network error
        // is shown.
        handleError(t);
        view.showNetworkError();
    }

}
