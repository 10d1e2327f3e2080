/*
 * Decides whether an entered email belongs to an account. Empty or malformed input and an offline
 * device are rejected locally; otherwise the repository's checkEmailExist is asked and its answer
 * is forwarded to the view.
 */
package unnamed;

import android.text.TextUtils;

import javax.inject.Inject;

public final class EmailSignInPresenter extends ErrorHandlingPresenter<EmailSignInActions>
    implements EmailSignInView {
  protected final AuthRepository authRepository;
  private final DeviceInfo deviceInfo;

  @Inject
  EmailSignInPresenter(AuthRepository authRepository, EmailSignInActions view,
      DeviceInfo deviceInfo) {
    super(view);
    this.deviceInfo = deviceInfo;
    this.authRepository = authRepository;
  }

  @Override public final void checkEmail(String email) {

    // Emptiness is tested before format, so an empty field gets its own message instead of the
    // invalid-address one.
    if (TextUtils.isEmpty(email)) {
      view.showEmptyEmailError();
      return;
    }

    if (!Validator.isValidEmail(email)) {
      view.showInvalidEmail();
      return;
    }

    if (!deviceInfo.isNetworkConnected()) {
      view.onGenericError();
      return;
    }

    addSubscription(authRepository.checkEmailExist(new EmailExistRequest(email))
        .subscribe(this::onEmailExistResponse, this::onCheckFailed));
  }

  private void onCheckFailed(Throwable throwable) {
    view.showUnknownError();
  }

  /**
   * On success the view receives the response data's exist flag, userName and email, in that
   * order. The email passed on is the one from the reply, not the typed one.
   */
  private void onEmailExistResponse(RestResponse<EmailExistResponse> emailExistResponseRestResponse) {

    if (!emailExistResponseRestResponse.isSuccess()) {
      view.onResponse(emailExistResponseRestResponse);
      return;
    }
    EmailExistResponse emailExistResponse = emailExistResponseRestResponse.getData();
    view.onEmailChecked(emailExistResponse.exist, emailExistResponse.userName, emailExistResponse.email);
  }
}
