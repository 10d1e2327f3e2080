/*
 * Submits an invite code through the circle service's create call. On success the returned circle
 * is stored and selected; on failure the error is handled and the view shows an invalid code.
 */
package unnamed;

import android.text.TextUtils;

import javax.inject.Inject;

final class InviteCodePresenterImpl extends CirclePresenter<InviteCodeView> implements
    InviteCodePresenter {

  private final CircleApi api;

  @Inject InviteCodePresenterImpl(CircleApi circleApi, MemberStore memberSource, InviteCodeView view) {
    super(memberSource, view);
    api=circleApi;
  }

  @Override
  public final void submitCode(String code) {
    addDisposable(api.createCircle(new CircleCreateRequest(code)).subscribe(this::onSubmitSuccess, this::onSubmitError));
  }

  @Override
  public final void validateCode(String code) {
    // TextUtils.isEmpty is true for null and for a zero-length string, so both give
    // showLoading(false); any other text, even one space, gives true.
    boolean hasCode=!TextUtils.isEmpty(code);
    view.showLoading(hasCode);
  }

  private void onSubmitError(Throwable throwable) {
    handleError(throwable);
    view.showInvalidCode();
  }

  private void onSubmitSuccess(CircleResponse circleResponse) {
    Circle2 member=new Circle2(circleResponse);
    source.save(member);
    source.selectMember(member.getCircleId());
    view.showError();
  }
}
