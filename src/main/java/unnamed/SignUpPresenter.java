/*
 * Registers a new account. The name and password are checked locally, then the email, name and
 * password go to the repository's signUp and the reply goes to the shared user-response handling.
 */
package unnamed;

import android.text.TextUtils;

import javax.inject.Inject;

public final class SignUpPresenter extends UserResponsePresenter<SignUpActions> implements SignUpView {

  private final DeviceInfo deviceInfo;

  @Inject SignUpPresenter(AuthRepository authRepository, UserSession userSession,
      SignUpActions view, DeviceInfo deviceInfo, MembersSyncer membersSyncer) {
    super(authRepository, userSession, membersSyncer, view);
    this.deviceInfo = deviceInfo;
  }

  /**
   * Checks run in this order: name, empty password, password format, connectivity. The first one
   * to fail ends the call, and the email is not checked here.
   */
  @Override public final void signUp(String email, String name, String password) {

    if (TextUtils.isEmpty(name)) {
      view.showEmptyName();
      return;
    }

    if (TextUtils.isEmpty(password)) {
      view.showEmptyPassword();
      return;
    }

    if (!Validator.isValidPassword(password)) {
      view.showInvalidPassword();
      return;
    }

    if (!deviceInfo.isNetworkConnected()) {
      view.onGenericError();
      return;
    }

    addSubscription(authRepository.signUp(new SignUpRequest(email, name, password))
        .subscribe(this::onUserResponse, this::onFailure));
  }
}
