/*
 * Holds the main screen's navigation actions, shared by the navigators of the main activity and
 * the main host activity, which subclass this abstract class. Each method builds a fragment
 * through that fragment's static factory, passing ids, coordinates or flags straight through. It
 * then hands the fragment to one of three inherited FragmentAnimator calls: addFragment for most
 * screens, showFragment for the direct invitation, and replaceFragmentAnimated for the rooms, the
 * circle list and the chat empty state. The replace calls supply their own transaction styling as
 * a method reference, either this class's applyTransition or the inherited applySlideAnimation.
 */
package unnamed;

import com.fennetec.tracker.ui.contacts.contacts.view.ContactsFragment;
import com.fennetec.tracker.ui.contacts.invite.view.SocialInviteFragment;
import com.fennetec.tracker.ui.main.battery.view.MainBatteryAlertFragment;
import com.fennetec.tracker.ui.main.checkin.view.MainCheckInFragment;
import com.fennetec.tracker.ui.main.circle.create.view.MainCircleCreateFragment;
import com.fennetec.tracker.ui.main.circle.invite.view.MainCircleInviteFragment;
import com.fennetec.tracker.ui.main.circle.join.view.MainCircleJoinFragment;
import com.fennetec.tracker.ui.main.circle.list.view.MainCircleListFragment;
import com.fennetec.tracker.ui.main.circle.members.view.MainCircleMembersFragment;
import com.fennetec.tracker.ui.main.circle.rename.view.MainCircleSettingsRenameFragment;
import com.fennetec.tracker.ui.main.circle.settings.view.MainCircleSettingsFragment;
import com.fennetec.tracker.ui.main.empty.view.MainEmptyFragment;
import com.fennetec.tracker.ui.main.faq.detail.view.MainFAQDetailFragment;
import com.fennetec.tracker.ui.main.faq.main.view.MainFAQFragment;
import com.fennetec.tracker.ui.main.help.view.MainHelpAlertFragment;
import com.fennetec.tracker.ui.main.history.view.MainLocationHistoryFragment;
import com.fennetec.tracker.ui.main.invitation.view.MainInvitationFragment;
import com.fennetec.tracker.ui.main.live.create.view.MainLiveLocationCreateFragment;
import com.fennetec.tracker.ui.main.live.ready.view.MainLiveLocationReadyFragment;
import com.fennetec.tracker.ui.main.members.view.MainMembersFragment;
import com.fennetec.tracker.ui.main.place.info.view.MainPlaceInfoFragment;
import com.fennetec.tracker.ui.main.place.list.view.MainPlaceListFragment;
import com.fennetec.tracker.ui.main.place.members.view.MainPlaceMembersFragment;
import com.fennetec.tracker.ui.main.profile.edit.view.MainProfileEditFragment;
import com.fennetec.tracker.ui.main.profile.password.view.MainChangePasswordFragment;
import com.fennetec.tracker.ui.main.room.view.MainRoomsFragment;
import com.fennetec.tracker.ui.main.settings.app.view.MainSettingsAppFragment;
import com.fennetec.tracker.ui.main.settings.language.view.MainSettingsLanguageFragment;
import com.fennetec.tracker.ui.main.settings.main.view.MainSettingsFragment;
import com.fennetec.tracker.ui.main.speed.view.MainSpeedLimitFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import android.support.v4.app.FragmentTransaction;

public abstract class MainNavigator extends FragmentAnimator {

    /**
     * The constructor is package-private and takes a MainBaseActivity, so only subclasses in this
     * package that are bound to a main activity can build this class.
     */
    MainNavigator(MainBaseActivity activity) {
        super(activity);
    }

    public final void showCheckIn() {
        addFragment(MainCheckInFragment.newInstance());
    }

    public final void showHelpAlert() {
        addFragment(MainHelpAlertFragment.newInstance());
    }

    public final void showRooms() {
        // Replaces the current fragment instead of adding one, passing true as the second argument
        // and styling the transaction with the inherited slide animation.
        replaceFragmentAnimated(MainRoomsFragment.newInstance(), true, this::applySlideAnimation);
    }

    public final void showCircleList() {
        // Takes the same replace path as showRooms, but with false as the second argument and this
        // class's four-part screen transition instead of the slide.
        replaceFragmentAnimated(
                MainCircleListFragment.newInstance(),
                false,
                this::applyTransition);

    }

    public final void showBatteryAlert() {
        addFragment(MainBatteryAlertFragment.newInstance());
    }

    public final void showContacts() {
        // Passes the main-activity type to the contacts fragment, so the fragment is told which
        // host opened it.
        addFragment(ContactsFragment.newInstance(ContactsFragment.ActivityType.MAIN_ACTIVITY));
    }

    public final void showSocialInvite(boolean displayCounter) {
        // ContactsNavigator opens the same invite fragment with CONTACTS_ACTIVITY; here it is
        // tagged MAIN_ACTIVITY.
        addFragment(SocialInviteFragment.newInstance(displayCounter, SocialInviteFragment.ActivityType.MAIN_ACTIVITY));
    }

    public final void showSpeedLimit() {
        addFragment(MainSpeedLimitFragment.newInstance());
    }

    public final void showCircleJoin() {
        addFragment(MainCircleJoinFragment.newInstance());
    }

    public final void showCircleJoinWithCode(final String code) {
        // A variant of showCircleJoin that hands a code to the join fragment through a separate
        // factory method.
        addFragment(MainCircleJoinFragment.newInstanceWithCode(code));
    }

    public final void showCircleMembers(String circleId, ArrayList<String> ids, ArrayList<String> invitedIds) {
        // The circle id and both id lists go to the members fragment's factory in the order it
        // expects.
        addFragment(MainCircleMembersFragment.newInstance(circleId, ids, invitedIds));
    }

    public final void showCircleCreate() {
        addFragment(MainCircleCreateFragment.newInstance());
    }

    public final void showLocationHistory(final int memberId) {
        addFragment(MainLocationHistoryFragment.newInstance(memberId));
    }

    public final void showSettings() {
        addFragment(MainSettingsFragment.newInstance());
    }

    public final void showPlaceInfo() {
        // Opens place info through the hideLoading factory with no place or coordinate.
        // showPlaceAdded and showPlaceEdit both reuse this path.
        addFragment(MainPlaceInfoFragment.hideLoading());
    }

    public final void showPlaceInfoAt(final LatLng coordinate) {
        // Place info can be opened in three ways: with no argument, with a map coordinate through
        // newPlaceAt, or with an existing place id through forPlaceId.
        addFragment(MainPlaceInfoFragment.newPlaceAt(coordinate));
    }

    public final void showPlaceInfoById(final String placeId) {
        addFragment(MainPlaceInfoFragment.forPlaceId(placeId));
    }

    // The add and edit entries open the place info screen without an argument.
    public final void showPlaceAdded() {
        showPlaceInfo();
    }

    public final void showPlaceEdit() {
        showPlaceInfo();
    }

    public final void showPlaceMembers(String placeId) {
        addFragment(MainPlaceMembersFragment.newInstance(placeId));
    }

    public final void showPlaceMembersAt(String placeId, LatLng coordinate, int radius, boolean isPlaceAlarmsOn) {
        // This overload gives the members fragment a coordinate, a radius and an alarm flag along
        // with the place id.
        addFragment(MainPlaceMembersFragment.newInstance(placeId, coordinate, radius, isPlaceAlarmsOn));
    }

    public final void showAppSettings() {
        addFragment(MainSettingsAppFragment.newInstance());
    }

    public final void showLanguageSettings() {
        addFragment(MainSettingsLanguageFragment.newInstance());
    }

    public final void showPlaceList() {
        addFragment(MainPlaceListFragment.newInstance());
    }

    public final void showFaq() {
        addFragment(MainFAQFragment.newInstance());
    }

    public final void showFaqDetail(FaqType item) {
        addFragment(MainFAQDetailFragment.newInstance(item));
    }

    public final void showFaqDetailItem(FaqType item) {
        // Differs from showFaqDetail only in using newInstanceCollapsed for the same FaqType.
        addFragment(MainFAQDetailFragment.newInstanceCollapsed(item));
    }

    public final void showMembers() {
        addFragment(MainMembersFragment.newInstance());
    }

    public final void showInfo() {
        addFragment(PremiumFragment.newInstance());
    }

    public final void showMapScreen() {
        addFragment(MainProfileOwnFragment.newInstance());
    }

    public final void showProfileEdit() {
        addFragment(MainProfileEditFragment.newInstance());
    }

    public final void showChangePassword() {
        addFragment(MainChangePasswordFragment.newInstance());
    }

    public final void showInviteDialog(final int profileId, final String memberName, final String profileAvatar) {
        // The profile id, the name and the avatar go to OtherProfileFragment's factory in that
        // order.
        addFragment(OtherProfileFragment.newInstance(profileId, memberName, profileAvatar));
    }

    public final void showCircleInvite(final int circleId) {
        // The circle invite, settings and rename screens take an int circle id, while
        // showCircleMembers takes the circle id as a String.
        addFragment(MainCircleInviteFragment.newInstance(circleId));
    }

    public final void showCircleSettings(final int circleId) {
        addFragment(MainCircleSettingsFragment.newInstance(circleId));
    }

    public final void showCircleRename(final int circleId) {
        addFragment(MainCircleSettingsRenameFragment.newInstance(circleId));
    }

    public final void showLiveLocationCreate() {
        addFragment(MainLiveLocationCreateFragment.newInstance());
    }

    public final void showLiveLocationReady() {
        addFragment(MainLiveLocationReadyFragment.newInstance());
    }

    public final void showInvitation() {
        addFragment(MainInvitationFragment.newInstance());
    }

    public final void showInvitationDirect() {
        // Opens the same fragment as showInvitation, but through showFragment instead of
        // addFragment. MainHostNavigator's refresh goes through this method.
        showFragment(MainInvitationFragment.newInstance());
    }

    public final void showEmpty(NotificationType type) {
        MainEmptyFragment fragment = MainEmptyFragment.newInstance(type);
        // Chat notifications replace the current screen with the slide animation; any other type,
        // including null, goes to addFragment like most screens.
        if (type == NotificationType.CHAT) {
            replaceFragmentAnimated(fragment, true, this::applySlideAnimation);
        } else {
            addFragment(fragment);
        }
    }

    /**
     * setCustomAnimations receives the four values by position, so keep them in this order.
     */
    private FragmentTransaction applyTransition(FragmentTransaction screen) {
        // In setCustomAnimations, the first two values animate the forward transaction entering
        // and exiting, and the last two apply when that transaction is popped off the back stack.
        return screen.setCustomAnimations(R.anim.screen_enter, R.anim.screen_exit, R.anim.screen_pop_enter, R.anim.screen_pop_exit);
    }
}
