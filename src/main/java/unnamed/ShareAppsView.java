/*
 * Screen callbacks for showing share apps and opening a store link.
 */
package unnamed;

import java.util.List;

public interface ShareAppsView extends PresenterCallback {
  void showApps(List<SocialApp> shareItems);

  void openStoreLink(String link);
}
