/*
 * Licence screen presenter that adds nothing beyond SubscriptionPresenter's view and subscription
 * handling.
 */
package unnamed;

import javax.inject.Inject;

public final class LicencePresenter extends SubscriptionPresenter<LicenceScreenView>
    implements LicenceView {

  @Inject LicencePresenter(LicenceScreenView view) {
    super(view);
  }

}
