/*
 * Checks an email address and reports the outcome to an EmailCheckActions view. The format and the
 * network are checked locally, and only then is the address sent to the repository's
 * restorePassword call.
 */
package unnamed;

import javax.inject.Inject;

public final class EmailCheckPresenter extends ErrorHandlingPresenter<EmailCheckActions> implements EmailCheckView {

  @Inject EmailCheckPresenter(AuthRepository authRepository, EmailCheckActions view,
      DeviceInfo deviceInfo) {
    super(view);
    this.deviceInfo = deviceInfo;
    this.authRepository = authRepository;
  }

  private final AuthRepository authRepository;
  private final DeviceInfo deviceInfo;

  /**
   * Guards run in order and each one ends the call, so a bad format never reaches the network
   * check and no request is sent while offline.
   */
  @Override public final void checkEmail(String email) {
    if (!Validator.isValidEmail(email)) {
      view.showInvalidEmail();
      return;
    }

    if (!deviceInfo.isNetworkConnected()) {
      view.onGenericError();
      return;
    }

    addSubscription(authRepository.restorePassword(new EmailExistRequest(email))
        .subscribe(this::onEmailCheckResponse, this::onCheckFailed));
  }

  /**
   * Any failure of the request, whatever its type, shows the same unknown-error message.
   */
  private void onCheckFailed(Throwable throwable) {
    view.showUnknownError();
  }

  private void onEmailCheckResponse(EmptyRestResponse emptyRestResponse) {

    // A reply marked unsuccessful is passed back whole for the view to show; only success reports
    // the check as passed.
    if (!emptyRestResponse.isSuccess()) {
      view.onResponse(emptyRestResponse);
      return;
    }
    view.showEmailCheckPassed();
  }
}
