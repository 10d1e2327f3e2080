/*
 * Login presenter base that turns a user response into stored session data and a result for the
 * view. A successful response saves the account fields and then runs the member sync. The view
 * hears success only when that sync succeeds, and a failed sync clears the session again.
 */
package unnamed;

public abstract class UserResponsePresenter<T extends LoginResultView> extends
    ErrorHandlingPresenter<T> {
  protected final AuthRepository authRepository;
  protected final UserSession userStorage;
  private final MembersSyncer postLoginTasks;

  protected UserResponsePresenter(AuthRepository authRepository, UserSession userStorage,
      MembersSyncer postLoginTasks, T view) {
    super(view);

    this.authRepository = authRepository;
    this.userStorage = userStorage;
    this.postLoginTasks = postLoginTasks;
  }

  protected void onFailure(Throwable throwable) {
    view.onRequestFailed();
  }

  protected void onUserResponse(RestResponse<UserResponse> userResponseRestResponse) {

    // A failed response goes to the view unchanged, and nothing is stored.
    if (!userResponseRestResponse.isSuccess()) {
      view.onResponse(userResponseRestResponse);
      return;
    }

    UserResponse userResponse = userResponseRestResponse.getData();
    // The new-account warning goes out before any field is saved.
    if (userResponse.isNewAccount()) {
      view.showWarning();
    }
    userStorage.setAccessToken(userResponse.accessToken);
    userStorage.setName(userResponse.userName);
    userStorage.setAccountType(AccountType.parse(userResponse.accountType));
    userStorage.setNewUser(userResponse.isNewAccount());
    userStorage.setOwnId(userResponse.id);
    postLoginTasks.syncAll(this::onLoginResult);
  }

  private void onLoginResult(boolean success) {
    if (success) {
      view.onRequestSucceeded();
    } else {
      userStorage.clear();
      view.onRequestFailed();
    }
  }
}
