/*
 * Premium screen presenter that only passes the member store and view to CirclePresenter.
 */
package unnamed;

import javax.inject.Inject;

final class PremiumPresenterImpl extends CirclePresenter<PremiumView> implements PremiumPresenter {

    @Inject
    PremiumPresenterImpl(MemberStore memberStore, PremiumView view) {
        super(memberStore, view);
    }
}
