/*
 * Signs a user in with an email and a password. The password and the network are checked locally,
 * then the request goes to the repository and its reply goes to the shared user-response handling.
 */
package unnamed;

import android.text.TextUtils;

import javax.inject.Inject;

public final class PasswordSignInPresenter extends UserResponsePresenter<PasswordSignInActions> implements
    PasswordSignInView {

  private final DeviceInfo deviceInfo;

  @Inject PasswordSignInPresenter(AuthRepository authRepository, UserSession userSession,
      PasswordSignInActions view, DeviceInfo deviceInfo, MembersSyncer membersSyncer) {
    super(authRepository, userSession, membersSyncer, view);
    this.deviceInfo = deviceInfo;
  }

  @Override public final void signIn(String email, String password) {

    // An empty password reports showUnknownError before any format check. The email itself is sent
    // without a check here.
    if (TextUtils.isEmpty(password)) {
      view.showUnknownError();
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

    addSubscription(authRepository.signIn(new SignInRequest(email, password))
        .subscribe(this::onUserResponse, this::onFailure));
  }
}
