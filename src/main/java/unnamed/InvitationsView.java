/*
 * Callbacks the invitations presenter uses for the list, a joined circle, empty state and errors.
 */
package unnamed;

import java.util.List;

public interface InvitationsView extends ScreenView {
  void showInvitations(List<CircleInviteItem> items);
  void showResponse(int circleId);
  void showEmptyState();
  void showError();
  void showInvalidCode();
}
