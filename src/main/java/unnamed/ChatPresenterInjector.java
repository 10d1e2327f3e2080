/*
 * CirclePresenter for the chat screen that reports as its room id the circle id of the currently
 * selected member.
 */
package unnamed;

import javax.inject.Inject;

final class ChatPresenterInjector
        extends CirclePresenter<ChatPresenterComponent>
        implements ChatFragmentModule {

    @Inject
    ChatPresenterInjector(MemberStore circleRepository,
                          ChatPresenterComponent component) {
        super(circleRepository, component);
    }

    @Override
    public final int getRoomId() {
        return getSelectedMember().getCircleId();
    }
}
