/*
 * Presenter-side entry points that start Google or Facebook sign-in.
 */
package unnamed;

public interface SocialSignInView extends ErrorHandlingView {

  void signInWithGoogle();

  void signInWithFacebook();
}
