/*
 * Screen callbacks for share targets and link creation results.
 */
package unnamed;

import java.util.List;

public interface LiveLocationView extends ScreenView {
    void showMembers(List<SocialApp> members);

    void showSuccess();

    void showError();
}
