/*
 * Hosts the main screen: a main content fragment plus many child screens whose callbacks this
 * class implements, mostly by casting the presenter to MainNavigator and calling one of its show
 * methods, or by starting other screens through the superclass navigator. It also lists the three
 * services that getServiceIntent must be able to start, sends the user to login or permission
 * screens when entry checks fail, shows a timed message banner with transitions, toggles ghost
 * mode, and wipes local data on logout or account deletion. State shared across methods is the
 * banner handler, a deferred back-pop counter, and the views looked up in initData, which the
 * banner and menu methods need to have run first.
 */
package unnamed;

import com.transitionseverywhere.Fade;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;
import com.transitionseverywhere.Visibility;
import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.services.NetworkSimpleIntentService;
import com.fennetec.tracker.services.SocketService;
import com.fennetec.tracker.services.location.LocationService;
import com.fennetec.tracker.services.location.RealTimeLocationService;
import com.fennetec.tracker.ui.chat.ChatActivity;
import com.fennetec.tracker.ui.contacts.contacts.view.ContactsFragment;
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
import com.fennetec.tracker.ui.main.map.view.MainMapFragment;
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
import java.util.List;

import javax.inject.Inject;
import android.support.v4.content.ContextCompat;
import io.realm.Realm;

public abstract class MainBaseActivity<N extends MainNavigator, TW extends ExpandableHeaderHolder, D extends NavigationDrawerPresenter> extends BaseFragmentWithView implements PremiumDialogFragment.PremiumDialogCommander,
        StatusFragment.Callbacks, DrawerCallbacks, PremiumFragment.PremiumFragmentListener, OtherProfileFragment.OtherProfileFragmentListener, MainProfileOwnFragment.MainProfileOwnFragmentListener, ListItemHolder, ContactsFragment.ContactsListener, MainBatteryAlertFragment.BatteryAlertHost, MainCheckInFragment.CheckInHost, MainCircleCreateFragment.CircleCreateHost, MainCircleInviteFragment.InviteHost, MainCircleJoinFragment.JoinHost, MainCircleListFragment.ListHost,
        MainCircleMembersFragment.Listener, MainCircleSettingsRenameFragment.Listener, MainCircleSettingsFragment.Callbacks, MainEmptyFragment.EmptyActionListener, MainFAQDetailFragment.FaqDetailListener,
        MainFAQFragment.
                FaqSelectionListener, MainHelpAlertFragment.HelpAlertListener, MainLocationHistoryFragment.OnLocationSelectedListener, MainInvitationFragment.InvitationListener, MainLiveLocationCreateFragment.ShareListener, MainMapFragment.MapCallbacks, MainMembersFragment.Host, MainPlaceInfoFragment.PlaceInfoListener,
        MainPlaceListFragment.Callbacks, MainPlaceMembersFragment.Callbacks, MainProfileEditFragment.ProfileEditListener, MainChangePasswordFragment.PasswordChangeListener, MainRoomsFragment.RoomListener, MainSettingsAppFragment.AppSettingsHost, MainSettingsLanguageFragment.LanguageSettingsHost, MainSettingsFragment.MainSettingsHost, MainSpeedLimitFragment.SpeedLimitHost  {
    // Drawer presenter of type D; this field hides the superclass's navigator field, so plain
    // navigator means drawer, switch and drawer lock, while super.navigator is the one that starts
    // the login, permission, licence, camera and chat screens.
    @Inject
    public D navigator;
    // Supplies the current circle that hasActiveSubscription checks to gate the speed limit,
    // battery alert and help alert screens.
    @Inject
    public MemberStore accountManager;
    // isSubscribed reads the premium flag of this profile, which is a separate check from
    // hasActiveSubscription.
    @Inject
    public UserProfileStore profileManager;
    @Inject
    public InvitationApi dataStore;
    @Inject
    public SettingStore circleManager;
    // hasRequiredPermissions also needs location to be enabled here, not just the permissions
    // granted.
    @Inject
    public DeviceInfo locationSettings;
    // Shows the confirm or cancel choice that must pass before ghost mode is turned on.
    @Inject
    public PermissionDialogPresenter permissionRequester;
    // Stored ghost mode flag; both the toggle and isGhostModeEnabled read it, and applyGhostMode
    // is the only place here that writes it.
    @Inject
    public GhostModePreferences ghostModeSettings;
    // Login state, account type and own user id; isRedirect and onInviteRequested read it, and
    // clearAppDataAndExit clears it.
    @Inject
    public UserSession loginManager;

    // Holds only the pending auto-hide of the message banner, so showBanner can drop every queued
    // callback on it without touching anything else.
    private Handler handler = new Handler();
    // These three views stay null until initData looks them up, so the banner and menu methods
    // must not run before it.
    View bannerView;
    TextView messageView;
    ImageView menuButton;

    // Counts back pops that threw IllegalStateException; onStart replays that many pops and resets
    // it to zero.
    private int pendingBackCount = 0;

    // The presenter is whatever createMainFragment returns; every (MainNavigator) presenter cast
    // below throws ClassCastException unless that object implements MainNavigator.
    @Override
    public BaseMvpFragment createPresenter() {
        return createMainFragment();
    }

    public void onMainScreenEvent() {}

    @Override
    public void initData() {
        // The drawer presenter is initialised before the toolbar views are looked up; a tap on the
        // expandable menu hides the top banner view.
        navigator.init();
        messageView = findViewById(R.id.main_toolbar_message_view);
        bannerView = findViewById(R.id.main_toolbar_banner_view);
        menuButton = findViewById(R.id.expandable_menu);
        menuButton.setOnClickListener(this::onMenuButtonClicked);
    }

    private void onMenuButtonClicked(View view) {
        hideBannerView();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.main_screen;
    }

    // Declared final with an empty body, so subclasses cannot hook into this step.
    public final void onViewsReady() {
        //noop
    }

    @Override
    public final List<Class<? extends BoundService>> getServiceClasses() {
        // Each class added here must have a matching branch in getServiceIntent, otherwise that
        // method throws when asked for its intent.
        final List<Class<? extends BoundService>> serviceList = new ArrayList<>();
        serviceList.add(SocketService.class);
        serviceList.add(LocationService.class);
        serviceList.add(RealTimeLocationService.class);
        return serviceList;
    }

    @Override
    public final Intent getServiceIntent(Class clazz) {
        // Classes are compared by identity; any class other than these three falls through to the
        // RuntimeException.
        if(clazz == SocketService.class){
            return SocketService.createIntent(this);
        }
        if(clazz == LocationService.class){
            return LocationService.getStartIntent(this);
        }

        if(clazz ==RealTimeLocationService.class){
            return RealTimeLocationService.getStartIntent(this);
        }
        throw new RuntimeException("Implement all cases");

    }

    public void refreshMapContent() {
        ((MainNavigator) presenter).showInvitation();
    }

    // Default main content is the map fragment; a subclass may return another one, but it must
    // still satisfy the MainNavigator casts.
    protected StatefulPresenter createMainFragment() {
        return MainMapFragment.newInstance();
    }

    @Override
    public boolean allowBackPress(boolean actionBarComponentsFinished) {
        // While action bar components have not finished, the back press is refused outright.
        if (!actionBarComponentsFinished) {
            return false;
        }
        // With entries on the back stack, one entry is popped and false is returned so the host
        // stays open; a pop that throws is only counted for onStart.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            try {
                fragmentManager.popBackStack();
            } catch (IllegalStateException e) {
                // the pop could not run now; it is replayed in onStart
                pendingBackCount++;
            }
            return false;
        }
        // Reached only when the flag is true and the stack is empty, so this always returns true
        // and lets the back press go through.
        return actionBarComponentsFinished;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: two pops that failed earlier give pendingBackCount 2, so two popBackStack calls
        // run here before the counter goes back to 0.
        if (pendingBackCount != 0) {
            for (int i = 0; i < pendingBackCount; i++) {
                popBackStack();
            }
            pendingBackCount = 0;
        }
    }

    @Override
    public final boolean isRedirect() {
        // Login is checked before permissions, so a logged-out user always sees the login greet
        // first, even with permissions missing.
        if (!loginManager.isLoggedIn()) {
            super.navigator.startLoginGreet();
            return true;
        }
        if (!hasRequiredPermissions()) {
            super.navigator.startPermissionsGranted();
            return true;
        }
        // Only when both checks pass does the superclass decide whether to redirect.
        return super.isRedirect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permissions or location may be switched off while the screen is away; the permission
        // screen is started and this one finished so it does not stay underneath.
        if (!hasRequiredPermissions()) {
            super.navigator.startPermissionsGranted();
            finish();
        }
    }

    // true hides the banner, false shows it
    public final void setBannerVisible(boolean visible) {
        // The banner is only shown when it is not already visible, so repeated calls do not
        // restart the slide.
        if (visible) {
            hideBannerView();
        } else {
            if (bannerView.getVisibility() != View.VISIBLE) {
                ViewGroup container = (ViewGroup) bannerView.getParent();
                // Width and height are zero before layout, so the slide runs only on a measured
                // view; otherwise the banner simply appears.
                boolean sizeAssigned = this.bannerView.getWidth() > 0 && this.bannerView.getHeight() > 0;
                if (sizeAssigned) {
                    TransitionManager.beginDelayedTransition(container, new Slide(Gravity.TOP).addTarget(bannerView));
                }
                bannerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onRefreshRequested() {
        openOwnProfile();
    }

    @Override
    public final void openMemberProfile(int userId, String name, String avatar) {
        ((MainNavigator) presenter).showInviteDialog(userId, name, avatar);
    }

    @Override
    public final void onInviteFinished() {
        ((MainNavigator) presenter).showSocialInvite(false);
    }

    @Override
    public final void onMapUpdate() {
        ((MainNavigator) presenter).showContacts();
    }

    @Override
    public final void onCheckInRequested() {
        ((MainNavigator) presenter).showCircleJoin();
    }

    @Override
    public final void onInviteRequested() {
        // An account type equal to 1 opens the info screen; any other value offers premium in a
        // dialog.
        if (loginManager.getAccountType() == 1) {
            ((MainNavigator) presenter).showInfo();
        } else {
            try {
                // Any exception from showing the dialog is dropped, so the tap then just does
                // nothing.
                PremiumDialogFragment.newInstance().show(getSupportFragmentManager(), null);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onMembersRequested() {
        ((MainNavigator) presenter).showPlaceList();
    }

    @Override
    public final void onSpeedLimitClicked() {
        // Subscription here means a current circle that is active; without one, the empty page for
        // the SPEED_LIMIT type is shown instead, the same pattern used by the battery and help
        // alerts.
        if (hasActiveSubscription()) {
            ((MainNavigator) presenter).showSpeedLimit();
        } else {
            openAction(NotificationType.SPEED_LIMIT);
        }
    }

    @Override
    public final void onPrivacyClicked() {
        openPage(LicenceType.PRIVACY);
    }

    @Override
    public final void onTermsClicked() {
        openPage(LicenceType.TERM);
    }

    @Override
    public final void onBatteryAlertClicked() {
        if (hasActiveSubscription()) {
            ((MainNavigator) presenter).showBatteryAlert();
        } else {
            openAction(NotificationType.BATTERY_ALERT);
        }
    }

    @Override
    public final void onHelpAlertClicked() {
        // With an active circle this goes through onInvitationAccepted, which opens the help alert
        // screen.
        if (hasActiveSubscription()) {
            onInvitationAccepted();
        } else {
            openAction(NotificationType.HELP_ALERT);
        }
    }

    @Override
    public final void onAddPlaceRequested() {
        ((MainNavigator) presenter).showSettings();
    }

    @Override
    public final void onHistoryRequested() {
        ((MainNavigator) presenter).showFaq();
    }

    @Override
    public final void onRoomsRequested() {
        openRooms();
    }

    @Override
    public final void onGhostModeToggled() {
        // Turning ghost mode off happens at once, with no confirmation.
        if (ghostModeSettings.isEnabled()) {
            applyGhostMode(false);
            return;
        }
        // Turning it on waits for the choice: confirm stores true, while cancel only resets the
        // switch.
        permissionRequester.showChoice(this::enableGhostMode, this::restoreGhostModeState);
    }

    private void restoreGhostModeState() {
        // Sets the drawer switch back to the stored flag, so after a cancel the switch matches
        // what is saved again.
        navigator.setSwitchChecked(ghostModeSettings.isEnabled());
    }

    private void enableGhostMode() {
        applyGhostMode(true);
    }

    @Override
    public final boolean isGhostModeEnabled() {
        return ghostModeSettings.isEnabled();
    }

    @Override
    public final void onPrepareShare() {
        ((MainNavigator) presenter).showLiveLocationReady();
    }

    public final void openNavigationDrawer() {
        // The drawer comes from the drawer presenter and opens from the start edge.
        DrawerLayout drawerLayout = navigator.drawerLayout;
        drawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public final void onCreateCircleClicked() {
        ((MainNavigator) presenter).showCircleCreate();
    }

    @Override
    public final void openCircleSettings(int groupId) {
        ((MainNavigator) presenter).showCircleSettings(groupId);
    }

    // Throws ClassCastException unless the current presenter is a StatefulPresenter; it is told
    // that it is no longer hidden.
    @Override
    public final void onFragmentDestroyed() {
        ((StatefulPresenter) getCurrentPresenter()).onHiddenChanged(false);
    }

    @Override
    public final void showHelp() {
        onHelpAlertClicked();
    }

    @Override
    public final void openCheckInSetup() {
        ((MainNavigator) presenter).showCheckIn();
    }

    public final void onInvitationAccepted() {
        ((MainNavigator) presenter).showHelpAlert();
    }

    @Override
    public final void openChats() {
        ((MainNavigator) presenter).showRooms();
    }

    @Override
    public final void openRoomMembers() {
        ((MainNavigator) presenter).showCircleList();
    }

    @Override
    public final void onAddMemberClick() {
        ((MainNavigator) presenter).showPlaceAdded();
    }

    @Override
    public final void openAction(NotificationType type) {
        ((MainNavigator) presenter).showEmpty(type);
    }

    @Override
    public final void onSameCircleSelected() {
        ((MainNavigator) presenter).showMapScreen();
    }

    @Override
    public final void openLocationHistory(final int circleId) {
        ((MainNavigator) presenter).showLocationHistory(circleId);
    }

    @Override
    public final void onAlertFinished(boolean replaceable) {
        // Example: replaceable true shows error_date_off in warning colors, false shows
        // error_date_on in normal message colors.
        showMessageOrWarning(replaceable ? R.string.error_date_off : R.string.error_date_on, replaceable);
    }

    @Override
    public final void onInRangeChanged(boolean replaceable) {
        // Same pattern: true gives error_time_off as a warning, false gives error_time_on as a
        // normal message.
        showMessageOrWarning(replaceable ? R.string.error_time_off : R.string.error_time_on, replaceable);
    }

    public final void updateLiveView(){
        ((StatefulPresenter)getCurrentPresenter()).onRefresh();
    }


    @Override
    public final void onInviteModeChanged(boolean toInvite) {
        ((MainNavigator) presenter).showSocialInvite(toInvite);
    }

    @Override
    public final void onAddMembers() {
        ((MainNavigator) presenter).showContacts();
    }

    @Override
    public final void showMessageText(String message) {
        showMessage(message);
    }

    @Override
    public final void showError(String message) {
        // Errors use the normal message colors, not the warning colors; only setSubtitle and
        // showMessageOrWarning with true use the warning colors.
        showMessage(message);
    }

    @Override
    public final void setSubtitle(String subtitle) {
        showWarning(subtitle);
    }

    public final void setMessageMinHeight(int height) {
        // messageView must already be set by initData, otherwise this throws NullPointerException.
        messageView.setMinHeight(height);
    }

    @Override
    public final void showEmpty() {
        // Shows calendar_today as a normal message, never as a warning.
        showMessageOrWarning(R.string.calendar_today, false);
    }

    @Override
    public final void submitInvite(String groupName,  ArrayList<String> people, ArrayList<String> status2) {
        ((MainNavigator) presenter).showCircleMembers(groupName, people, status2);
    }

    @Override
    public final void showContent() {
        // The banner text is the status message that DeviceUtils builds from the application
        // context.
        showMessageText(DeviceUtils.getStatusMessage(getApplicationContext()));
    }

    @Override
    public final void onLocationSelected(LatLng latLng) {
        ((MainNavigator) presenter).showPlaceInfoAt(latLng);
    }

    public final void onPlaceChanged() {
        ((MainNavigator) presenter).showPlaceEdit();
    }

    @Override
    public final void onAddPlaceClick() {
        ((MainNavigator) presenter).showPlaceInfo();
    }

    private void openPage(LicenceType licenceType) {
        super.navigator.startLicence(licenceType);
    }

    @Override
    public final void setProgressVisible(boolean progressVisible) {
        // The progress flag is passed straight through as the drawer lock state, so showing
        // progress turns the drawer lock on.
        navigator.setDrawerLockEnabled(progressVisible);
    }

    @Override
    public final void openAppSettings() {
        ((MainNavigator) presenter).showAppSettings();
    }

    @Override
    public final void onPlaceMissing(String query) {
        ((MainNavigator) presenter).showPlaceMembers(query);
    }

    @Override
    public final void onPlaceSelected(String name) {
        ((MainNavigator) presenter).showPlaceInfoById(name);
    }

    @Override
    public final void onSavePlace(String address, LatLng latLng, final int placeId, final boolean isSuggestionsVisible) {
        ((MainNavigator) presenter).showPlaceMembersAt(address, latLng, placeId, isSuggestionsVisible);
    }

    @Override
    public final void requestPermission(FaqType user) {
        ((MainNavigator) presenter).showFaqDetail(user);
    }

    @Override
    public final void onFaqSelected(FaqType user) {
        ((MainNavigator) presenter).showFaqDetailItem(user);
    }

    @Override
    public final void openPersonalChat(String id) {
        openChat(id);
    }

    @Override
    public final void onRoomSelected(String roomId) {
        openChat(roomId);
    }

    @Override
    public final void openProfile(int id, String username, String imageURL) {
        openMemberProfile(id, username, imageURL);
    }

    @Override
    public final void selectMember(int id, String name, String avatarUrl) {
        openMemberProfile(id, name, avatarUrl);
    }

    @Override
    public final void onChangePassword() {
        ((MainNavigator) presenter).showChangePassword();
    }

    @Override
    public final void openLanguageSettings() {
        ((MainNavigator) presenter).showLanguageSettings();
    }

    @Override
    public final void openChat(final String userId) {
        // ChatActivity is started from the superclass navigator's activity, which is also the
        // context passed for building its intent.
        super.navigator.activity.startActivity(ChatActivity.createIntent(userId, super.navigator.activity));
    }

    public final void onDataReset() {
        super.navigator.startPermissions();
    }

    protected final void sendGhostModeBroadcast(){
        // Uses the application context, so sending the request does not hold on to this screen.
        NetworkSimpleIntentService.sendRequest(NetworkSimpleIntentService.RequestType.GHOST_MODE, getApplicationContext());
    }

    @Override
    public final void stopTracking() {
        ((MainNavigator) presenter).showSocialInvite(false);
    }

    @Override
    public final void showLocationHistory(int index) {
        ((MainNavigator) presenter).showLocationHistory(index);
    }

    @Override
    public final boolean isSubscribed() {
        // Premium counts only when the profile's premium value equals exactly 1.
        return profileManager.getProfile().getPremium() == 1;
    }

    @Override
    public final void openFriendProfile(final int place) {
        ((MainNavigator) presenter).showCircleInvite(place);
    }

    @Override
    public final void openCircle(int timezone) {
        ((MainNavigator) presenter).showCircleRename(timezone);
    }

    @Override
    public final void openOwnProfile() {
        ((MainNavigator) presenter).showMapScreen();
    }

    @Override
    public final void onAvatarChangeRequested() {
        super.navigator.startCamera(false);
    }

    @Override
    public final void onSettingsRequested() {
        ((MainNavigator) presenter).showProfileEdit();
    }

    public final void openRooms() {
        ((MainNavigator) presenter).showLiveLocationCreate();
    }

    private boolean hasActiveSubscription() {
        try {
            // A null current circle, or any exception while reading it, makes this return false,
            // so gated features show their empty page instead.
            Circle2 sub = accountManager.getCurrentCircle();
            return sub != null && sub.isActive();
        } catch (Exception e) {
            return false;
        }
    }

    private void applyGhostMode(boolean shown) {
        // Stores the flag first, then mirrors it on the drawer switch, and only then sends the
        // GHOST_MODE request.
        ghostModeSettings.setEnabled(shown);
        navigator.setSwitchChecked(shown);
        sendGhostModeBroadcast();
    }



    private boolean hasRequiredPermissions() {
        // Every one of the three permissions must be granted and location must be enabled; a
        // single failure sends the user to the permission screen.
        return PermissionUtils.hasSelfPermissions(this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}) && locationSettings.isLocationEnabled();
    }

    private void onRated(int stringId) {
        // Resolves the string id and shows it in the normal message colors.
        showMessage(getString(stringId));
    }

    private void showMessage(String message) {
        // Normal messages use inverse primary text on the accent color, while warnings use the
        // error text on the error color.
        showBanner(message, R.color.text_primary_inverse, R.color.accent);
    }

    private void showWarningById(int stringId) {
        showWarning(getString(stringId));
    }

    private void showWarning(String message) {
        showBanner(message, R.color.banner_error_text, R.color.error);
    }

    private void showMessageOrWarning(int stringId, boolean warning) {
        // true shows the string as a warning and false as a normal message.
        if (warning) {
            showWarningById(stringId);
        } else {
            onRated(stringId);
        }
    }

    private void showBanner(String message, int colorRes, int bgRes) {
        // Cancels the auto-hide of an earlier message; example: a message at 0 s followed by
        // another at 1 s hides at 5 s, not at 4 s.
        handler.removeCallbacksAndMessages(null);
        ViewGroup container = (ViewGroup) messageView.getParent();
        int previousVisibility = messageView.getVisibility();
        TransitionSet set = new TransitionSet();
        // The container and the view must both have a measured size, otherwise the text changes
        // with no animation.
        boolean sizeAssigned = container.getWidth() > 0 && container.getHeight() > 0 && messageView.getWidth() > 0 && messageView.getHeight() > 0;
        if (sizeAssigned) {
            // Already visible: a fade swaps the text in place; otherwise the banner slides down
            // from the top, and both run over 700 ms.
            if (previousVisibility == View.VISIBLE) {
                // the banner is already shown: fade the new text in over the old one
                TransitionSet fadeSet = set.addTransition(new Fade().addTarget(messageView));
                Visibility fadeOut = new Fade().setMode(2);
                fadeOut.setMode(0);
                fadeSet.addTransition(fadeOut.addTarget(messageView));
            } else {
                set.addTransition(new Slide(Gravity.TOP).addTarget(messageView));
            }
            set.setDuration(700L);
            TransitionManager.beginDelayedTransition(container, set);
        }
        // Colors, text and visibility are set after beginDelayedTransition, so the transition
        // captures these changes as its end state.
        messageView.setTextColor(ContextCompat.getColor(this, colorRes));
        messageView.setBackground(new ColorDrawable(ContextCompat.getColor(this, bgRes)));
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        // Schedules the hide 4000 ms later through the handler that the next showBanner clears.
        handler.postDelayed(this::hideBanner, 4000L);
    }

    private void hideBanner() {
        boolean sizeAssigned = messageView.getWidth() > 0 && messageView.getHeight() > 0;
        if (sizeAssigned) {
            // Slides the banner out over 700 ms, but only when it has a measured size.
            TransitionManager.beginDelayedTransition((ViewGroup) messageView.getParent(), new Slide(Gravity.TOP).addTarget(messageView).setDuration(700L));
        }
        // INVISIBLE keeps the view's layout space, so the content below does not move; the text is
        // cleared for the next message.
        messageView.setVisibility(View.INVISIBLE);
        messageView.setText(null);
    }

    private void hideBannerView() {
        // Same as hideBanner but for the top banner view, with the transition's default duration
        // and the text left alone.
        boolean sizeAssigned = bannerView.getWidth() > 0 && bannerView.getHeight() > 0;
        if (sizeAssigned) {
            TransitionManager.beginDelayedTransition((ViewGroup) bannerView.getParent(), new Slide(Gravity.TOP).addTarget(bannerView));
        }
        bannerView.setVisibility(View.INVISIBLE);
    }

    public final void clearAppDataAndExit() {
        // Services are unbound and notifications cancelled before the local database is wiped.
        unbindServices();
        final NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        Realm realm = Realm.getDefaultInstance();
        // If a transaction is already open on this thread, the delete joins it, and the commit
        // below commits that open transaction too.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Every object in the default Realm is deleted inside that transaction.
        realm.deleteAll();
        realm.commitTransaction();
        // Each getDefaultInstance on a thread adds one reference and close removes one, so this
        // loop closes every reference this thread still holds.
        while (!realm.isClosed()) {
            realm.close();
        }
        // deleteRealm cannot run while any instance is open, so the file is deleted only when no
        // instance is open on any thread.
        if (Realm.getGlobalInstanceCount(RealmConfigFactory.createConfiguration()) == 0) {
            Realm.deleteRealm(RealmConfigFactory.createConfiguration());
        }
        // The session is cleared last, then the login greet starts and this screen finishes.
        loginManager.clear();
        super.navigator.startLoginGreet();
        finish();
    }

    @Override
    public final void onCircleSelected(int circleId) {
        // A selected circle in the list opens that circle's settings screen.
        openCircleSettings(circleId);
    }

    @Override
    public final void onJoinCircleClicked() {
        // Joining reuses onCheckInRequested, which opens the circle join screen.
        onCheckInRequested();
    }

    // The circle list's settings action opens the main settings screen.
    @Override
    public final void onRetry() {
        ((MainNavigator) presenter).showSettings();
    }

    // The empty page of a gated feature offers premium, by the same path as onInviteRequested.
    @Override
    public final void onActionClicked() {
        // So the empty page's action shows the info screen for account type 1 and the premium
        // dialog for any other type.
        onInviteRequested();
    }

    // With a circle joined the invitation screen closes, back to the screen under it.
    @Override
    public final void onInvitationsFinished() {
        // Uses the superclass popBackStack, the same call that onStart uses for replayed pops.
        popBackStack();
    }

    @Override
    public final void openMembers() {
        ((MainNavigator) presenter).showMembers();
    }

    @Override
    public final void openMemberList() {
        // Same as openMembers: both open the members screen.
        openMembers();
    }

    // After the first join the map is focused on the user's own position.
    @Override
    public final void openMemberPosition() {
        // Focuses the map on the logged-in user's own id through the subclass's openRealTime.
        openRealTime(loginManager.getOwnId());
    }

    // A tapped member row closes the list; the member is focused on the map.
    @Override
    public final void removeMember(int memberId) {
        // The tapped member's id goes to openRealTime, which the subclass implements.
        openRealTime(memberId);
    }

    // Selects the member's circle and focuses that member on the map.
    public abstract void openRealTime(int userId);

    @Override
    public final void onAccountDeleted() {
        // Deleting the account runs the same full local wipe and return to the login greet as
        // logout.
        clearAppDataAndExit();
    }

    @Override
    public final void logout() {
        clearAppDataAndExit();
    }
}
