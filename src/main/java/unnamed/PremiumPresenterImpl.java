package unnamed;

import javax.inject.Inject;

final class PremiumPresenterImpl extends BasePresenter2<PremiumView> implements PremiumPresenter {

    @Inject
    PremiumPresenterImpl(MemberStore memberStore, PremiumView view) {
        super(memberStore, view);
    }
}
