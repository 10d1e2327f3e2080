/*
 * Rendering callbacks for invite-code entry: member preview, loading state, errors and the
 * already-joined notice.
 */
package unnamed;

import java.util.ArrayList;

public interface InviteCodeEntryView extends ScreenView {
  void showMembers(ArrayList<String> members, ArrayList<String> images);
  void showLoading(boolean loading);
  void showError();
  void showInvalidCode();
  void showAlreadyJoined();
}
