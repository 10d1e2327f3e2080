/*
 * Runs Google and Facebook sign-in and exchanges the token each provider returns for an app user.
 * The constructor configures the injected Google presenter's API client, registers the Facebook
 * login callback and makes this class the listener for both. The sign-in methods start a provider
 * flow, and onActivityResult routes the result back. The Google server auth code or the Facebook
 * access token then goes to the repository, and the reply is handled by onUserResponse or
 * onFailure. Cancels, provider errors and failed connections all reach view.onRequestFailed.
 */
package unnamed;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.facebook.login.LoginManager;
import com.facebook.CallbackManager;

public final class SocialSignInPresenter extends UserResponsePresenter<SocialSignInActions>
    implements GoogleSignInPresenter.CancelListener, GoogleSignInPresenter.TokenListener,
    FacebookLoginPresenter.CancelListener, FacebookLoginPresenter.ErrorListener,
    FacebookLoginPresenter.TokenListener, SocialSignInView, GoogleApiClient.OnConnectionFailedListener {

  private GoogleSignInPresenter googleSignInPresenter;
  private FacebookLoginPresenter facebookLoginPresenter;
  private final DeviceInfo deviceInfo;

  @Inject SocialSignInPresenter(GoogleSignInPresenter googleSignInPresenter,
      FacebookLoginPresenter facebookLoginPresenter, AuthRepository authRepository,
      UserSession userSession, SocialSignInActions loginResultView, DeviceInfo deviceInfo,
      MembersSyncer membersSyncer) {
    super(authRepository, userSession, membersSyncer, loginResultView);

    this.googleSignInPresenter = googleSignInPresenter;
    this.facebookLoginPresenter = facebookLoginPresenter;
    this.deviceInfo = deviceInfo;

    // Builds the Google API client that requests the server auth code, id token and email
    GoogleSignInPresenter googleSignIn = this.googleSignInPresenter;
    // The same client id is used for the server auth code request and the id token request.
    String clientId = googleSignIn.activity.getString(R.string.google_client_id);
    GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestServerAuthCode(clientId).requestIdToken(clientId).requestEmail().build();
    // The client is built on the application context but auto-managed by the activity, which
    // connects and disconnects it with the activity's lifecycle. Connection failures reach
    // onConnectionFailed here.
    googleSignIn.googleApiClient = new GoogleApiClient.Builder(googleSignIn.activity.getApplicationContext())
        .enableAutoManage(googleSignIn.activity, this)
        .addApi(Auth.GOOGLE_SIGN_IN_API, options).build();
    // The listeners are set after the client exists, so onActivityResult can hand the auth code
    // back to this presenter through tokenListener.
    this.googleSignInPresenter.tokenListener = this;
    this.googleSignInPresenter.cancelListener = this;

    // Registers the login callback with the Facebook callback manager
    FacebookLoginPresenter facebookLogin = this.facebookLoginPresenter;
    LoginManager loginManager = facebookLogin.loginManager;
    CallbackManager callbackManager = facebookLogin.callbackManager;
    // Only the SDK's own callback manager type can hold the login callback; any other type makes
    // registerCallback throw FacebookException. It is keyed by the Login request code, so results
    // carrying that code reach this callback.
    loginManager.registerCallback(callbackManager, facebookLogin);
    this.facebookLoginPresenter.cancelListener = this;
    this.facebookLoginPresenter.errorListener = this;
    this.facebookLoginPresenter.tokenListener = this;
  }

  @Override
  public final void onServerAuthCode(String serverAuthCode) {

    // Connectivity is checked again because the device may have gone offline while the Google flow
    // was open.
    if (!checkNetwork()) return;

    addSubscription(authRepository.authGoogle(new AuthGoogleRequest(serverAuthCode))
                               .subscribe(this::onUserResponse, this::onFailure));
  }

  @Override
  public final void onSignInFailed() {
    view.onRequestFailed();
  }

  @Override
  public final void signInWithGoogle() {
    if (!checkNetwork()) return;
    GoogleSignInPresenter googleSignIn = this.googleSignInPresenter;
    // A connected client is signed out first; a client that is not connected goes straight to the
    // sign-in intent.
    if (googleSignIn.googleApiClient.isConnected()) {
      googleSignIn.signOut();
    }
    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleSignIn.googleApiClient);
    // This request code must satisfy GoogleSignInPresenter.isSignInRequestCode, or
    // onActivityResult passes the result to the Facebook callback manager instead.
    googleSignIn.activity.startActivityForResult(signInIntent, 3001);
  }

  @Override
  public final void signInWithFacebook() {
    if (!checkNetwork()) return;
    FacebookLoginPresenter facebookLogin = this.facebookLoginPresenter;
    LoginManager loginManager = facebookLogin.loginManager;
    // Clears the previous session before logging in again
    AccessToken.setCurrentAccessToken(null);
    Profile.setCurrentProfile(null);
    loginManager.logOut();
    // Login is started from the Facebook presenter's fragment with exactly two permissions: the
    // public profile and the email.
    List<String> permissions = new ArrayList<>();
    permissions.add(FacebookLoginPresenter.PUBLIC_PROFILE_PERMISSION);
    permissions.add(FacebookLoginPresenter.EMAIL_PERMISSION);
    facebookLogin.loginManager.logInWithReadPermissions(facebookLogin.fragment, permissions);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {

    // A Google code with a successful result and an account calls onServerAuthCode on
    // tokenListener, which the constructor set to this presenter, and that posts the code with
    // authGoogle. A null or failed result, or a success without an account, calls
    // notifySignInFailed instead. Every other request code goes to the Facebook callback manager.
    if (GoogleSignInPresenter.isSignInRequestCode(requestCode)) {
      GoogleSignInPresenter googleSignIn = this.googleSignInPresenter;
      GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
      if (signInResult != null && signInResult.isSuccess()) {
        GoogleSignInAccount signInAccount = signInResult.getSignInAccount();
        if (signInAccount != null) {
          if (googleSignIn.tokenListener != null) {
            googleSignIn.tokenListener.onServerAuthCode(signInAccount.getServerAuthCode());
          }
          return;
        }
        googleSignIn.notifySignInFailed();
        return;
      }
      googleSignIn.notifySignInFailed();
      return;
    }
    FacebookLoginPresenter facebookLogin = this.facebookLoginPresenter;
    facebookLogin.callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public final void destroy() {
    // The superclass teardown runs first. stopAutoManage then detaches the client from the
    // activity before it is disconnected, so another client can later be auto-managed on that
    // activity.
    super.destroy();
    GoogleSignInPresenter googleSignIn = this.googleSignInPresenter;
    if (googleSignIn.googleApiClient != null) {
      googleSignIn.googleApiClient.stopAutoManage(googleSignIn.activity);
      googleSignIn.googleApiClient.disconnect();
    }
  }

  @Override
  public final void onConnectionFailed(ConnectionResult connectionResult) {
    // A failed Google Play services connection counts as a failed sign-in.
    onSignInFailed();
  }

  @Override
  public final void onToken(String authFacebookAccessToken) {

    if (!checkNetwork()) return;
    // The Facebook access token is exchanged with authFacebook, and the reply goes through the
    // same handlers as the Google path.
    addSubscription(authRepository.authFacebook(new AuthFacebookRequest(authFacebookAccessToken))
                              .subscribe(this::onUserResponse, this::onFailure));
  }

  @Override
  public final void onCancel() {
    view.onRequestFailed();
  }

  @Override
  public final void onError() {
    view.onRequestFailed();
  }

  /**
   * Returns false after showing the no-connection callback. onServerAuthCode, signInWithGoogle,
   * signInWithFacebook and onToken each call it before doing any work.
   */
  private boolean checkNetwork() {
    if (!deviceInfo.isNetworkConnected()) {
      view.onGenericError();
      return false;
    }
    return true;
  }
}
