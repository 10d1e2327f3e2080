/*
 * Declares what an invitations screen can ask for: load the list, submit a code, set the circle,
 * respond.
 */
package unnamed;

public interface InvitationsPresenter extends ActivityComponent {
  public void loadInvitations();
  public void submitInviteCode(String code);
  public void setCircleId(int circleId);
  public void respondToInvitation(int invitationId);
}
