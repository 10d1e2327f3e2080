/*
 * Handles an entered invite code by checking the local store first. A circle already holding the
 * code is selected and reported as joined, with no network call. Otherwise the remote member
 * lookup runs, and the members' names and avatars reach the view. Code-change callbacks only
 * toggle the loading indicator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

final class InviteCodeEntryPresenterImpl extends CirclePresenter<InviteCodeEntryView> implements
    InviteCodeEntryPresenter {

  private final CircleApi api;

  @Inject InviteCodeEntryPresenterImpl(CircleApi circleApi,
      MemberStore memberSource, InviteCodeEntryView view) {
    super(memberSource, view);
    api=circleApi;
  }

  @Override
  public final void onCodeEntered(String code) {
    Circle2 existing=source.findByInviteCode(code);
    if (existing!=null) {
      source.selectMember(existing.getCircleId());
      view.showAlreadyJoined();
    } else {
      addDisposable(api.getCircleMembers(new CircleJoinByCodeRequest(code)).subscribe(this::onLookupSuccess, this::onLookupError));
    }
  }

  @Override
  public final void onCodeChanged(String code,
      boolean complete) {
    view.showLoading(complete);
  }

  @Override
  public final void onCodeComplete(String code) {
    view.showLoading(true);
  }

  @Override
  public final void onResponse(RestResponse response) {
    // Response code 4 is shown as already joined; every other code goes to the superclass handler.
    if (response.code==4) {
      view.showAlreadyJoined();
    } else {
      super.onResponse(response);
    }
  }

  private void onLookupError(Throwable throwable) {
    handleError(throwable);
    view.showError();
  }

  private void onLookupSuccess(
      CircleMemberInfoListResponse circleMemberInfoListResponse) {
    ArrayList<String> names=new ArrayList<>();
    ArrayList<String> keys=new ArrayList<>();
    // A missing member list counts as empty, so the view gets two empty lists instead of a
    // failure.
    List<CircleMemberInfoResponse> infos=circleMemberInfoListResponse.members==null?new ArrayList<>():circleMemberInfoListResponse.members;
    // Both lists grow together, so index i in names and in keys describes the same member.
    for (CircleMemberInfoResponse info : infos) {
      names.add(info.name);
      keys.add(info.avatar);
    }
    view.showMembers(names, keys);
  }
}
