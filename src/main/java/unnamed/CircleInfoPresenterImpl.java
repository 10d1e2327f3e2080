/*
 * Drives a circle info screen from the circle loaded at construction. showCircleInfo pushes that
 * circle's avatar, name, avatar-type flag and title to the view. leaveCircle sends a decline and
 * deleteCircle an accept through InvitationApi, each carrying the circle's id. On success, the
 * SettingStore entry with that id is removed and the view shows success. Any failure goes to
 * handleError and then to the view's circle error. All subscriptions are registered with
 * addDisposable so the base presenter owns them.
 */
package unnamed;

import javax.inject.Inject;

/**
 * Works on the first entry of circleRepository.findAll(). circle is read once here and stays null when
 * hasCircle() is false.
 */
final class CircleInfoPresenterImpl extends CirclePresenter<CircleInfoView> implements CircleInfoPresenter {
    private final SettingStore circleRepository;
    private final InvitationApi memberRepository;
    private final Invitation circle;

    @Inject CircleInfoPresenterImpl(
            MemberStore member,
            CircleInfoView view,
            SettingStore circleRepository,
            InvitationApi memberRepository) {
        super(member, view);
        this.circleRepository = circleRepository;
        this.memberRepository = memberRepository;
        // hasCircle() reads the circleRepository field, so the assignment above has to come before
        // this line.
        this.circle = !hasCircle() ? null : circleRepository.findAll().get(0);
        addRepository(circleRepository);
    }

    @Override
    public void showCircleInfo() {
        if (circle == null) return;
        view.setCircleInfo(
                circle.getMemberAvatar(),
                circle.getMemberName(),
                AvatarType.parse(circle.getMemberAvatarType()).existAvatar(),
                circle.getCircleTitle());
    }

    @Override
    public boolean hasCircle() {
        return circleRepository.count() > 0L;
    }

    @Override
    public void deleteCircle() {
        final CircleInfoPresenterImpl presenter = this;
        // Precondition: circle is non-null, which means hasCircle() was true when the presenter
        // was built.
        addDisposable(memberRepository.acceptInvitation(new InvitationDecideRequest(circle.getId()))
                .subscribe(presenter::onDeleteSuccess, presenter::onCircleError));
    }

    @Override
    public void leaveCircle() {
        final CircleInfoPresenterImpl presenter = this;
        // Same precondition as deleteCircle: circle.getId() is read here before any request is
        // sent.
        addDisposable(memberRepository.declineInvitation(new InvitationDecideRequest(circle.getId()))
                .subscribe(presenter::onLeaveSuccess, presenter::onCircleError));
    }

    private void onLeaveSuccess(ApiResponse response) {
        circleRepository.deleteByKey(circle.getId());
        view.showSuccess();
    }

    private void onDeleteSuccess(Circle2 circle) {
        new StringBuilder().append("with params: circle = [")
                .append(circle)
                .append(']');
        // The Circle2 returned by the server is saved into source before the local entry keyed by
        // the old circle's id is deleted.
        this.source.save(circle);
        circleRepository.deleteByKey(this.circle.getId());
        view.showSuccess();
    }

    private void onCircleError(Throwable cause) {
        handleError(cause);
        view.showCircleError();
    }
}
