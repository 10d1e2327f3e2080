/*
 * Runs an invitations screen from a member store and two remote services. Loading and a successful
 * code submission both turn every stored circle into list items for the view. A submitted code
 * goes to the circle service's create call; on success the returned circle is stored, selected,
 * the list is redrawn and its id reported. Both error handlers pass the failure to handleError
 * before the view shows an error state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

final class InvitationsPresenterImpl extends CirclePresenter<InvitationsView> implements
    InvitationsPresenter {
  private final InvitationApi invitationService;
  private final CircleApi api;
  /**
   * Circle set through setCircleId, Java's default 0 until then. It is sent with each invitation
   * response and is also the second argument of the selection test in toItems.
   */
  private int circleId;

  @Inject InvitationsPresenterImpl(
      CircleApi circleApi,
      InvitationApi api,
      MemberStore memberSource,
      InvitationsView view) {
    super(memberSource, view);
    invitationService=api;
    this.api=circleApi;
  }

  @Override
  public final void loadInvitations() {
    List circles=source.findAll();
    getRoomId();
    List items=toItems(circles);
    view.showInvitations(items);
  }

  @Override
  public final void respondToInvitation(int invitationId) {
    // The request pairs the chosen invitation id with whatever circleId holds now, so setCircleId
    // must run first.
    addDisposable(invitationService.createInvitation(new InvitationCreateRequest(invitationId, circleId)).subscribe(this::onInvitationResponse, this::onInvitationError));
  }

  @Override
  public final void setCircleId(int circleId) {
    this.circleId=circleId;
  }

  @Override
  public final void submitInviteCode(String code) {
    addDisposable(api.createCircle(new CircleCreateRequest(code)).subscribe(this::onJoinSuccess, this::onJoinError));
  }

  /**
   * Saving before findAll lets the newly joined circle appear in the redrawn list.
   */
  private void onJoinSuccess(CircleResponse circleResponse) {
    Circle2 circle=new Circle2(circleResponse);
    source.save(circle);
    source.selectMember(circle.getCircleId());
    List circles=source.findAll();
    circle.getCircleId();
    List items=toItems(circles);
    view.showInvitations(items);
    view.showResponse(circle.getCircleId());
  }

  private void onJoinError(Throwable throwable) {
    handleError(throwable);
    view.showInvalidCode();
  }

  private void onInvitationResponse(InvitationResponse invitationResponse) {
    view.showResponse(invitationResponse.circleId);
  }

  private void onInvitationError(Throwable throwable) {
    handleError(throwable);
    view.showEmptyState();
  }

  /**
   * Maps each stored circle, in order, to an item carrying its id, title, invite code and member
   * count; a non-Circle2 element makes the cast throw. The selected flag comes from
   * source.containsMember with the item's id and the field set by setCircleId; the loop's local
   * circleId shadows that field, hence this.circleId.
   */
  private List toItems(List circles) {
    List items=new ArrayList();
    int i=0;
    for (int len=circles.size(); i<len; i++) {
      Circle2 circle=(Circle2) circles.get(i);
      int circleId=circle.getCircleId();
      items.add(new CircleInviteItem(circleId, circle.getTitle(), circle.getInviteCode(), circle.getMembers().size()).setSelected(source.containsMember(circleId, this.circleId)));
    }
    return items;
  }
}
