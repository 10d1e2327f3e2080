/*
 * Login result callbacks for the social sign-in screen; it adds nothing of its own.
 */
package unnamed;

public interface SocialSignInActions extends LoginResultView {
}
