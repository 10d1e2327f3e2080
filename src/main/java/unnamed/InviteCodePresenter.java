/*
 * Contract for submitting an invite code and checking whether one was typed.
 */
package unnamed;

public interface InviteCodePresenter extends ActivityComponent {
  public void submitCode(String code);
  public void validateCode(String code);
}
