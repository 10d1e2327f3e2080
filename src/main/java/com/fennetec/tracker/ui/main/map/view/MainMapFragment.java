/*
 * Shows the user's own position and heading and the current circle's other members as markers on a
 * map, and drives the screen's action buttons and member info panel. Presenter callbacks deliver
 * circle contents, which syncMarkers diffs against memberMarkers; new markers are built
 * asynchronously and counted in pendingMarkerCount, so a deferred focus or the first fit-to-all
 * runs once they all exist. Tapping a member marker selects it, enlarges its icon, starts
 * real-time tracking through SocketService and opens the info panel; clearSelection undoes all of
 * that. Broadcasts and location providers feed position changes into updateMemberMarker and
 * updateSelfLocation.
 */
package com.fennetec.tracker.ui.main.map.view;

import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.ChangeText;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.fennetec.tracker.services.SocketService;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import unnamed.ActionDialog;
import unnamed.AvatarType;
import unnamed.BaseMapFragment;
import unnamed.BooleanFlags;
import unnamed.Circle2;
import unnamed.CircleMember;
import android.support.v4.content.ContextCompat;
import io.realm.Realm;
import io.realm.RealmObject;
import unnamed.DeviceUtils;
import unnamed.ExpandableHeaderHolder;
import unnamed.FusedLastLocationProvider;
import unnamed.LocationAddressModel;
import unnamed.LocationUpdatesProvider;
import unnamed.MainBaseActivity;
import unnamed.MessageStatusStore;
import unnamed.MarkerSelector;
import unnamed.Member;
import unnamed.MemberMapPresenter;
import unnamed.MemberMapView;
import unnamed.MemberStatusText;
import unnamed.NotificationType;
import unnamed.PermissionDialogPresenter;
import unnamed.FaqType;
import unnamed.StatusFragment;
import unnamed.TimeFormatter;
import unnamed.UpdateChecker;
import unnamed.UpdateChecker$1;
import unnamed.UpdateTasks;
import unnamed.UserStatus;

public final class MainMapFragment extends BaseMapFragment<MemberMapPresenter> implements MemberMapView {
    @Inject
    public LocationUpdatesProvider locationUpdatesProvider;
    /**
     * Host activity's callbacks, set in attachHost only when the host implements MapCallbacks;
     * several actions skip their work while it is null.
     */
    private MapCallbacks callbacks;
    /**
     * Member marker currently selected, or null; its tag is the Member whose details the info
     * panel shows.
     */
    private Marker selectedMarker;
    @BindView(R.id.clMemberInfo)
    ConstraintLayout clMemberInfo;
    /**
     * True while the member info panel replaces the action buttons; changed only through
     * setMemberInfoVisible, so the layout always follows it.
     */
    private boolean memberInfoVisible = false;
    /**
     * Member id whose real-time tracking was started through SocketService, or -1 when no member
     * is tracked.
     */
    private int trackedMemberId = -1;
    @BindView(R.id.ivActionMembers)
    ImageView ivActionMembers;
    @BindView(R.id.ivActionRefresh)
    ImageView ivActionRefresh;
    @BindView(R.id.ivActionChat)
    ImageView ivActionChat;
    @BindView(R.id.ivActionCheckIn)
    ImageView ivActionCheckIn;
    @BindView(R.id.ivActionZoom)
    ImageView ivActionZoom;
    @BindView(R.id.tvInfoActionHistory)
    TextView tvInfoActionLocationHistory;
    private boolean skipCameraUpdate = false;
    @BindView(R.id.tvMemberInfoAddress)
    TextView tvMemberInfoAddress;
    /**
     * True while the camera shows the fit-all view; gestures, map taps and single-member focus set
     * it false, and setZoomed swaps the zoom button icon when it changes.
     */
    private boolean zoomedIn = true;
    @BindView(R.id.tvMemberInfoName)
    TextView tvMemberInfoName;
    /**
     * Markers of the circle's other members, keyed by member id and each tagged with its Member;
     * the user's own position uses selfMarker instead.
     */
    public SparseArray<Marker> memberMarkers = new SparseArray<>();
    /**
     * Flat marker under the user's position that showHeading rotates; it is created together with
     * selfMarker on the first location fix.
     */
    private Marker headingMarker;
    /**
     * Member id waiting to be focused once its marker exists, or -1.
     */
    private int pendingMemberId = -1;
    @BindView(R.id.ivMemberInfoBattery)
    ImageView ivMemberInfoBattery;
    @BindView(R.id.tvMemberInfoBattery)
    TextView tvMemberInfoBattery;
    /**
     * Starts true, so focus requests made before the first marker sync completes are stored in
     * pendingMemberId; consumePendingMember clears it.
     */
    private boolean awaitingMemberFocus = true;
    /**
     * Set while a heading rotation runs, so showHeading drops new headings until MainMapFragment$4
     * clears it.
     */
    boolean headingRotating = false;
    private Circle selectedCircle;
    /**
     * View whose refresh spin restarts at each animation end; setting it to null ends the loop
     * after the current turn.
     */
    private View refreshingView;
    private RotateAnimation refreshAnimation;
    /**
     * Last state passed to setRefreshing; applied to the refresh button when the spin loop stops.
     */
    private boolean refreshEnabled;
    /**
     * When true, the next completed marker sync zooms to fit everyone; room updates and removals
     * set it again.
     */
    private boolean initialFit = true;
    /**
     * Number of member icons requested from markerCache whose callback has not yet arrived.
     */
    private AtomicInteger pendingMarkerCount = new AtomicInteger(0);
    private Marker selfMarker;
    /**
     * Handler bound to the looper of the thread that constructs the fragment; runs the heading
     * rotation frames.
     */
    final Handler handler = new Handler();
    @Inject
    public FusedLastLocationProvider locationProvider;
    /**
     * Set when a refresh broadcast arrives while the fragment is not visible, so the next onStart
     * or onShow refreshes.
     */
    private boolean needsRefresh = false;
    @Inject
    public PermissionDialogPresenter uiExecutor;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static MainMapFragment newInstance() {
        final MainMapFragment fragment = new MainMapFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isContentVisible() {
        return true;
    }

    /**
     * Receives the three actions registered in onStart, only between onStart and onStop; each
     * action is checked on its own.
     */
    private final BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();

            if (action == null) {
                return;
            }

            if (action.equals("com.fennetec.app.real.time.member.location.changed")) {
                // A missing id yields -1, and updateMemberMarker returns when no marker is stored
                // under the id.
                final int memberId = intent.getIntExtra("com.fennetec.app.key_member_id", -1);
                final LatLng location = intent.getParcelableExtra("com.fennetec.app.key_location_lat_lng");
                // The true flag marks a live fix, so the member's tracked time and status are
                // updated along with the position.
                updateMemberMarker(memberId, location, true);
            }

            if (action.equals("com.fennetec.app.new.message")) {
                // A new message may change the unread state, so the chat button is restyled.
                updateChatButton();
            }

            // A refresh while hidden is deferred to onStart or onShow through needsRefresh.
            if (action.equals("com.fennetec.app.do.refresh.circles")) {
                if (MainMapFragment.this.isVisible()) {
                    refreshMembers();
                } else {
                    needsRefresh = true;
                }
            }
        }
    };

    /**
     * Runs once the map is ready: sets up sensors, the refresh animation and location feeds,
     * starts a member refresh, shows permission and location hints, and starts an update check.
     */
    @Override
    public void onReady() {
        super.onReady();
        presenter.registerSensors();
        // Must come before refreshMembers, which starts refreshAnimation on the refresh button.
        initRefreshAnimation();
        // Both the last known location and continuous updates feed updateSelfLocation, so either
        // source can create the self markers.
        locationProvider.subscribe(location -> updateSelfLocation(location), throwable -> logError(throwable));
        locationUpdatesProvider.subscribe(location -> updateSelfLocation(location), throwable -> logError(throwable));
        // Asks for a cached fix, giving updateSelfLocation a first position without waiting for
        // continuous updates.
        locationProvider.requestLastLocation();
        refreshMembers();

        if (presenter.needsLocationPermission()) {
            uiExecutor.showDeviceSettingsHint(() -> requestMapLocationPermission());
        }
        if (presenter.isLocationDisabled()) {
            uiExecutor.showPromptWithHelp(() -> openLocationSettingsDialog());
        }

        final UpdateChecker updateChecker = new UpdateChecker(getActivity());
        // The listener shows an update prompt when a newer version is found; the task is built
        // from the checker's context and source settings together with an UpdateChecker$1 on the
        // checker, then executed with no arguments.
        updateChecker.listener = new MainMapFragment$3(this);
        updateChecker.task = new UpdateTasks.VersionCheckTask(updateChecker.context, Boolean.TRUE, updateChecker.source,
                updateChecker.sourceOptions, updateChecker.sourceUrl, new UpdateChecker$1(updateChecker));
        updateChecker.task.execute(new Void[0]);
    }

    private void logError(Throwable throwable) {
    }

    private void openLocationSettingsDialog() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    private void requestMapLocationPermission() {
        callbacks.requestPermission(FaqType.MAP_LOCATION);
    }

    /**
     * Keeps the self and heading markers at the device's position; fixes arriving before the map
     * is ready are dropped.
     */
    private void updateSelfLocation(final Location location) {
        if (!isMapReady()) {
            return;
        }

        // Marker icons are built once and stored on markerCache, then reused by later calls.
        if (headingMarker == null) {
            final MessageStatusStore cache = markerCache;
            if (cache.selectedMarkerIcon == null) {
                cache.selectedMarkerIcon = BitmapDescriptorFactory.fromBitmap(cache.loadDefaultBitmap(R.drawable.marker_map_heading));
            }
            final BitmapDescriptor headingBitmapDescriptor = cache.selectedMarkerIcon;
            // The heading arrow is anchored at its bottom centre and made flat, so it lies on the
            // map plane and its rotation is relative to the map.
            headingMarker = addMarker(buildMarkerOptions(new LatLng(location.getLatitude(), location.getLongitude()), MarkerAnchor.BOTTOM_CENTER));
            headingMarker.setIcon(headingBitmapDescriptor);
            headingMarker.setFlat(true);
        }


        // On the first fix the self marker is created at the location; the method returns early
        // because both markers already sit there.
        if (selfMarker == null) {
            final MessageStatusStore cache = markerCache;
            if (cache.currentMarkerIcon == null) {
                cache.currentMarkerIcon = BitmapDescriptorFactory.fromBitmap(cache.loadDefaultBitmap(R.drawable.marker_map_self));
            }
            final BitmapDescriptor selfBitmapDescriptor = cache.currentMarkerIcon;
            selfMarker = addMarker(buildMarkerOptions(new LatLng(location.getLatitude(), location.getLongitude()), MarkerAnchor.CENTER_CENTER));
            selfMarker.setIcon(selfBitmapDescriptor);

            // With no other members, the fit covers the user alone.
            if (!presenter.hasRoomMembers()) {
                zoomToFitAll();
            }

            presenter.checkLocationPermissions();
            return;
        }
        // Later fixes move both markers; headingMarker is set here because it is created in the
        // same call that creates selfMarker.
        selfMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));

        headingMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    /**
     * Shows the presenter's title, or an empty one when it is null, with the menu icon on the left
     * and the settings icon on the right.
     */
    @Override
    public void setupToolbar() {
        String title = presenter.getTitle();
        if(title== null) {
            title = "";
        }

        final ExpandableHeaderHolder headerHolder = (ExpandableHeaderHolder) getHolderView();
        headerHolder.setExpanded(title, true);
        headerHolder.setLeftActionVisible(true);
        headerHolder.setRightActionVisible(true, true);
        headerHolder.setLeftIcon(R.drawable.ic_menu);
        headerHolder.setRightIcon(R.drawable.ic_settings);
    }

    /**
     * Registers the event receiver for the started period, then runs a refresh that was deferred
     * while hidden or is due because the data is stale.
     */
    @Override
    public void onStart() {
        super.onStart();
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.fennetec.app.real.time.member.location.changed");
        filter.addAction("com.fennetec.app.new.message");
        filter.addAction("com.fennetec.app.do.refresh.circles");
        // The flagged overload exists from API 33. Not exported means other apps cannot deliver to
        // this receiver; below 33 a permission that only this app holds does the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(eventReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(eventReceiver, filter,
                    context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        refreshIfNeeded();

    }

    /**
     * Refreshes when a refresh was deferred or presenter.isStale reports old data; the flag is
     * cleared before refreshing, so one request covers both causes.
     */
    private void refreshIfNeeded() {
        if(!needsRefresh) {
            needsRefresh = presenter.isStale();
        }

        if(!needsRefresh) {
            return;
        }

        needsRefresh = false;
        refreshMembers();
    }

    /**
     * Unregisters the receiver registered in onStart and drops any selection, which also stops
     * real-time tracking.
     */
    @Override
    public void onStop() {
        super.onStop();
        context.unregisterReceiver(eventReceiver);
        clearSelection();
    }

    /**
     * Each time the screen is shown, restyles the chat button and runs a deferred or stale
     * refresh.
     */
    @Override
    public void onShow() {
        super.onShow();

        updateChatButton();
        refreshIfNeeded();
    }

    @Override
    public void initMapContent() {
        presenter.subscribeToUpdates();
    }

    @Override
    public void onCameraIdle() {
        super.onCameraIdle();
    }

    /**
     * Only user gestures end the selection and mark the view as not fitted; camera moves started
     * from code leave both as they are.
     */
    @Override
    public void onCameraMoveStarted(final int reason) {
        super.onCameraMoveStarted(reason);
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            clearSelection();
            setZoomed(false);
        }
    }

    /**
     * Shows a message and starts a member refresh with the spinning refresh icon.
     */
    @OnClick
    final void actionRefreshClick() {
        showMessage(R.string.action_ga_refresh);
        refreshMembers();
    }

    /**
     * With no members, chats or unread messages, opens the CHAT action screen instead of the chat
     * list; otherwise the chat list opens when callbacks exist.
     */
    @OnClick
    final void chatsActionClick() {
        showMessage(R.string.action_ga_chats);

        if(!presenter.hasRoomMembers() && !presenter.hasChats() && !presenter.hasUnreadMessages()) {
            onActionRequested(NotificationType.CHAT);
        } else {
            if (callbacks != null) {
                callbacks.openChats();
            }
        }


    }

    private void onActionRequested(NotificationType action) {
        if (callbacks != null) {
            callbacks.openAction(action);
        }
    }

    /**
     * Check-in needs circle members: without them the CHECK_IN action opens. With them, disabled
     * location prompts for the location settings, active tracking is stopped, and otherwise
     * check-in setup opens.
     */
    @OnClick
    final void checkInActionClick() {
        showMessage(R.string.action_ga_check_in);

        if(presenter.hasRoomMembers()) {
            if (callbacks != null) {
                if(presenter.isLocationDisabled()) {
                    uiExecutor.showPromptWithHelp(() -> openLocationSettings());
                } else if(presenter.isTracking()) {
                    callbacks.stopTracking();
                } else {
                    callbacks.openCheckInSetup();
                }
            }
        } else {
            onActionRequested(NotificationType.CHECK_IN);
        }
    }

    private void openLocationSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @OnClick
    final void membersActionClick() {
        showMessage(R.string.action_ga_members);
        callbacks.openMembers();
    }

    @OnClick
    final void zoomActionClick(final View view) {
        showMessage(R.string.action_ga_zoom);
        zoomToFitAll();
    }

    /**
     * Fits the camera around nearby members and the user, then records the fitted state so the
     * zoom icon updates.
     */
    private void zoomToFitAll() {
        fitMapToMembers();
        setZoomed(true);
    }

    /**
     * Opens driving directions to the selected marker's position through a maps URI sent with
     * ACTION_VIEW; does nothing without a selection.
     */
    @OnClick
    final void directionActionClick() {
        if (selectedMarker == null) {
            return;
        }

        showMessage(R.string.action_ga_direction);

        final LatLng latLng = selectedMarker.getPosition();

        final String s = "http://maps.google.com/maps?&daddr=" + latLng.latitude + "," + latLng.longitude + "&mode=driving";
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
        startActivity(intent);
    }

    /**
     * Opens the selected member's location history; the message is shown even when nothing is
     * selected.
     */
    @OnClick
    final void locationHistoryActionClick() {
        showMessage(R.string.action_ga_history);

        final Member member = getSelectedMember();
        if (member == null) {
            return;
        }

        callbacks.openLocationHistory(member.getId());
    }

    /**
     * Opens a personal chat with the selected member; the thread id comes from
     * presenter.getMemberName, and a null result ends the action.
     */
    @OnClick
    final void personalChatActionClick() {
        showMessage(R.string.action_ga_personal_chat);
        final Member member = getSelectedMember();
        if (member == null) {
            return;
        }


        String threadId= presenter.getMemberName(member.getId());

        if(threadId== null) {
            return;
        }

        callbacks.openPersonalChat(threadId);
    }

    /**
     * Returns the Member tagged on the selected marker, or null when nothing is selected, the tag
     * is not a Member, or reading it fails.
     */
    private Member getSelectedMember() {
        if (selectedMarker == null) {
            return null;
        }

        final Object tag = selectedMarker.getTag();
        if (!(tag instanceof Member)) {
            return null;
        }

        try {
            final Member member = (Member) tag;
            // Reading the id is a probe: if the member object cannot be read, the exception is
            // turned into a null result.
            member.getId();

            return member;
        } catch (final Throwable t) {
            return null;
        }
    }

    @OnClick
    final void profileActionClick() {
        showMessage(R.string.action_ga_profile);
        final Member member = getSelectedMember();
        if (member == null) {
            return;
        }
        callbacks.openProfile(member.getId(), member.getName(), member.getAvatar());
    }

    /**
     * Shows progress and asks the presenter for the member's details; the info window's
     * ActionDialog calls this.
     */
    private void requestMemberUpdate(int id) {
        showProgress();
        presenter.loadMemberDetails(id);
    }

    /**
     * Spins the refresh icon and asks the presenter to refresh; showRoomMembers or hideRoomLoading
     * ends the spin.
     */
    private void refreshMembers() {
        startRefreshAnimation(ivActionRefresh);
        presenter.requestRefresh();
    }

    /**
     * Centres on a member. Before the first marker sync, the id is stored and replayed by
     * consumePendingMember. The user's own id clears any selection and zooms to selfMarker at
     * level 17.3; other ids select their marker as if it had been tapped.
     */
    public void focusMemberById(final int id) {
        if (awaitingMemberFocus) {
            pendingMemberId = id;
            return;
        }

        if (id == presenter.getMyMemberId()) {
            clearSelection();

            if (selfMarker == null) {
                return;
            }

            final Marker marker = selfMarker;
            if (map != null) {
                final CameraPosition cameraPosition = new CameraPosition.Builder().target(marker.getPosition()).zoom(17.3F).build();
                map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
            setZoomed(false);
            return;
        }

        // If the marker is missing while icons are still pending, focus waits for them again; with
        // none pending the request is dropped.
        final Marker marker = memberMarkers.get(id);
        if (marker == null) {
            if (pendingMarkerCount.get() > 0) {
                awaitingMemberFocus = true;
                pendingMemberId = id;
            }
            return;
        }

        onMarkerClick(marker);
        setZoomed(false);
    }

    /**
     * Starts one spin on view; a null view means the loop has ended, so the refresh button takes
     * the last state passed to setRefreshing.
     */
    private void startRefreshAnimation(final View view) {
        if (view == null) {
            ivActionRefresh.setEnabled(refreshEnabled);
            return;
        }

        refreshingView = view;
        refreshingView.startAnimation(refreshAnimation);
    }

    /**
     * A refresh that got its answer ends the spin loop.
     */
    @Override
    public void showRoomMembers() {
        refreshingView = null;
    }

    /**
     * With members, opens help through the host; without, opens the HELP_ALERT action screen.
     */
    @Override
    public void showRoomError() {
        if(presenter.hasRoomMembers()) {
            if (callbacks != null) {
                callbacks.showHelp();
            }
        } else {
            onActionRequested(NotificationType.HELP_ALERT);
        }
    }

    /**
     * Clears refreshingView as showRoomMembers does, ending the spin after the current turn.
     */
    @Override
    public void hideRoomLoading() {
        refreshingView = null;
    }

    /**
     * false disables the refresh button at once; true is applied only when the spin loop ends in
     * startRefreshAnimation.
     */
    @Override
    public void setRefreshing(final boolean state) {
        refreshEnabled = state;
        if (state == false) {
            ivActionRefresh.setEnabled(false);
        }
    }

    /**
     * Rebuilds member markers from the circle and restyles the chat button.
     */
    @Override
    public void showRoom(final Circle2 circle) {
        new StringBuilder("with params: circle = [").append(circle).append(']');
        updateMembersOfCircle(circle);
        updateChatButton();
    }

    /**
     * initialFit is set, so the marker sync started here ends with a fit-to-all once every marker
     * exists; the toolbar is redrawn only while the fragment is shown.
     */
    @Override
    public void showRoomRemoved(final Circle2 circle) {
        new StringBuilder("with params: circle = [").append(circle).append(']');

        if(!isHidden()) {
            setupToolbar();
        }
        initialFit = true;
        updateMembersOfCircle(circle);
        updateChatButton();
    }

    /**
     * Same as showRoomRemoved: the toolbar is redrawn when shown, and a fit-to-all follows the
     * marker sync.
     */
    @Override
    public void showRoomUpdated(final Circle2 circle) {
        new StringBuilder("with params: circle = [").append(circle).append(']');

        if(!isHidden()) {
            setupToolbar();
        }
        initialFit = true;
        updateMembersOfCircle(circle);
        updateChatButton();
    }

    /**
     * A tap on the title (the circle's name) opens the circle list.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        callbacks.openRoomMembers();
    }

    /**
     * The root screen has nothing to leave to: its menu action opens the navigation drawer, and its
     * settings action opens the settings, as the circle list's does.
     */
    @Override
    public void onUnload() {
        ((MainBaseActivity) context).openNavigationDrawer();
    }

    /**
     * Passes a retry to the host; context must be a MainBaseActivity or the cast throws.
     */
    @Override
    public void onLoad() {
        ((MainBaseActivity) context).onRetry();
    }

    @Override
    public void showMemberList() {
        if (callbacks != null) {
            callbacks.openMemberList();
        }
    }

    /**
     * Hides progress and has the host show the circle-deleted message.
     */
    @Override
    public void hideRoomDialog() {
        hideProgress();

        if (callbacks != null) {
            callbacks.showMessageText(getString(R.string.common_circle_deleted));
        }
    }

    /**
     * Moves a member's marker to the stored location without touching their tracked time or
     * status; members without a location are skipped.
     */
    @Override
    public void showMember(final Member member) {
        new StringBuilder("with params: member = [").append(member).append(']');
        final LocationAddressModel location = member.getLocationAddressModel();

        if (location == null) {
            return;
        }
        updateMemberMarker(member.getId(), location.toLatLng(), false);
    }

    /**
     * Same as showMemberAddress with no address, which stores null and shows the not-available
     * text.
     */
    @Override
    public void showMemberLocation(final int memberId, final LatLng latLng) {
        showMemberAddress(memberId, latLng, null);
    }

    /**
     * Applies a resolved address to the panel and stores it on the member's location, only while
     * the panel is open and only if the address belongs to the member's current position. A
     * missing marker throws inside the try, and the address is dropped.
     */
    @Override
    public void showMemberAddress(final int memberId, final LatLng latLng, String address) {
        if (!memberInfoVisible) {
            return;
        }

        try {
            final Object tag = memberMarkers.get(memberId).getTag();
            if (tag instanceof Member) {
                final Member member = (Member) tag;
                final LocationAddressModel locationAddressModel = member.getLocationAddressModel();
                if (locationAddressModel != null) {
                    // ignore addresses resolved for an outdated position
                    if (!locationAddressModel.toLatLng().equals(latLng)) {
                        return;
                    }
                    // Opens and commits a Realm transaction only when none is already open, so a
                    // caller's transaction is left for that caller to finish.
                    if (RealmObject.isValid(locationAddressModel)) {
                        final Realm database = member.getRealm();
                        final boolean transaction = database.isInTransaction();
                        if (!transaction) {
                            database.beginTransaction();
                        }
                        locationAddressModel.setAddress(address);
                        if (!transaction) {
                            database.commitTransaction();
                        }
                    }
                }

                if (TextUtils.isEmpty(address)) {
                    address = getString(R.string.common_address_not_available);
                }

                // The text is set only when it differs; the transitions run only when every view
                // involved has been laid out with a nonzero size.
                if (!TextUtils.equals(address, tvMemberInfoAddress.getText())) {
                    final ViewGroup viewGroup = (ViewGroup) clMemberInfo.getParent();
                    final boolean changed = viewGroup.getWidth() > 0 && viewGroup.getHeight() > 0
                            && tvMemberInfoAddress.getWidth() > 0 && tvMemberInfoAddress.getHeight() > 0;
                    if (changed) {
                        TransitionManager.beginDelayedTransition(viewGroup, new ChangeBounds());
                        // The second setChangeBehavior call replaces the first, so the transition
                        // uses behaviour 0.
                        final ChangeText transition = new ChangeText().setChangeBehavior(2);
                        transition.setChangeBehavior(0);
                        TransitionManager.beginDelayedTransition(clMemberInfo, transition.addTarget(tvMemberInfoAddress));
                    }
                    tvMemberInfoAddress.setText(address);
                }
            }
        } catch (final Throwable ignored) {
        }
    }

    @Override
    public void showMemberPosition() {
        if (callbacks != null) {
            callbacks.openMemberPosition();
        }
    }

    /**
     * Applies a new position for a member: persists it in Realm, together with the tracked time
     * and NORMAL status for live fixes, then animates the marker. If this member is open in the
     * panel and tracked, the panel, camera and accuracy circle follow the move.
     */
    public void updateMemberMarker(final int id, final LatLng location, final boolean updateTime) {
        final Marker marker = memberMarkers.get(id);
        if (marker == null) {
            return;
        }

        Member member = null;
        // Holds the Realm only when this method began the transaction, so a failure cancels only
        // its own transaction, never one owned by a caller.
        Realm openedRealm = null;
        if (marker.getTag() instanceof Member) {
            try {
                member = (Member) marker.getTag();
                if (RealmObject.isValid(member)) {
                    final Realm database = member.getRealm();
                    boolean transaction = database.isInTransaction();
                    if (!transaction) {
                        database.beginTransaction();
                        openedRealm = database;
                    }
                    // Seconds since the epoch, the unit onMarkerClick and the info window use when
                    // comparing against lastTrackedDate.
                    final long now = System.currentTimeMillis() / 1000;
                    if (updateTime) {
                        member.setLastTrackedDate(now);
                        member.setMemberStatus(UserStatus.NORMAL);
                    }

                    LocationAddressModel locationAddressModel = member.getLocationAddressModel();
                    if(locationAddressModel == null) {
                        // A member with no location gets a new LocationAddressModel keyed by
                        // LocationAddressModel.memberKey of its id.
                        locationAddressModel = database.createObject(LocationAddressModel.class, LocationAddressModel.memberKey(member.getId()));
                        member.setLocationAddressModel(locationAddressModel);
                    }

                    if (updateTime) {
                        locationAddressModel.setData(now);
                    }

                    CircleMember circleMember = member.findEntry(presenter.getRoomId());

                    if(circleMember != null) {
                        // After a move the place name for the current room is cleared, so
                        // showMemberInfo falls back to the address text.
                        circleMember.setPlaceName("");
                    }

                    locationAddressModel.setLatLng(location);
                    if (!transaction) {
                        database.commitTransaction();
                    }
                }
            } catch (final Throwable ignored) {
                if (openedRealm != null && openedRealm.isInTransaction()) {
                    openedRealm.cancelTransaction();
                }
            }
        }

        final LatLng oldLatLng = marker.getPosition();

        // if updated position is old position
        // and the switch is on and showing this member - update google info window

        final MarkerSelector.MarkerCallback callback;
        // Same position for the tracked member shown in the panel: the info window is hidden and
        // shown again to redraw its time, and no animation runs.
        if (oldLatLng.equals(location) && memberInfoVisible && trackedMemberId == id) {
            marker.hideInfoWindow();
            marker.showInfoWindow();
            return;
        } else {
            if (memberInfoVisible && trackedMemberId == id) {
                skipCameraUpdate = true;
                if(member!= null) {
                    showMemberInfo(member);
                }
                // If the new point is off screen, the camera fits both the old and the new
                // position, padded by the notch height.
                if (!isInVisibleRegion(location)) {
                    final LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(oldLatLng);
                    builder.include(location);
                    final LatLngBounds bounds = builder.build();
                    animateToBounds(bounds, DeviceUtils.getDimensionPixelSize(R.dimen.screen_notch_height, context));
                }

                // After the animation, finishMarkerUpdate re-centres the camera and draws a fresh
                // accuracy circle; the old circle is removed now rather than left at the previous
                // spot.
                callback = latLng -> finishMarkerUpdate(id, location, marker, latLng);
                if (selectedCircle != null) {
                    selectedCircle.remove();
                    selectedCircle = null;
                }

                presenter.setMemberLocation(id, location);
            } else {
                // Markers of members not being tracked only animate, with a callback that ignores
                // the end position.
                callback = latLng -> ignoreLatLng(latLng);
            }
        }

        MarkerSelector.animateMarker(id, marker, location, callback);
    }

    /**
     * Runs when the marker animation ends. It acts only if the panel is still open for the same
     * tracked member and the animation ended at the requested position, so a superseded animation
     * cannot move the camera or the circle.
     */
    private void finishMarkerUpdate(int id, LatLng location, Marker marker, LatLng latLng) {
        if (!memberInfoVisible) {
            return;
        }
        if (id != trackedMemberId) {
            return;
        }
        if (!latLng.equals(location)) {
            return;
        }

        animateToPosition(latLng, 17.3F);

        // Accuracy stays 0 when the member or its location cannot be read.
        int accuracy = 0;
        final Object tag = marker.getTag();
        if (tag instanceof Member) {
            try {
                final LocationAddressModel location1 = ((Member) tag).getLocationAddressModel();
                if (location1 != null) {
                    accuracy = location1.getAccuracy();
                }
            } catch (final Throwable ignored) {
            }
        }

        marker.hideInfoWindow();
        marker.showInfoWindow();
        if (selectedCircle != null) {
            selectedCircle.remove();
            selectedCircle = null;
        }
        selectedCircle = addCircle(buildCircleOptions(latLng, accuracy, R.color.accuracyFillColor, R.color.accuracyStrokeColor));
    }

    /**
     * Acts only on a real change, so repeated calls cause no icon transition.
     */
    private void setZoomed(final boolean zoomed) {
        if (zoomedIn == zoomed) {
            return;
        }

        zoomedIn = zoomed;
        updateZoomIcon();
    }

    /**
     * The icon shows zoom-in while fitted and fit otherwise; the cross-fade runs only when the
     * views have a size.
     */
    private void updateZoomIcon() {
        final ViewGroup viewGroup = (ViewGroup) clMemberInfo.getParent();
        final boolean changed = viewGroup.getWidth() > 0 && viewGroup.getHeight() > 0 && ivActionZoom.getWidth() > 0 && ivActionZoom.getHeight() > 0 ? true : false;
        if(changed) {
            final ChangeText transition = new ChangeText().setChangeBehavior(0);
            transition.setChangeBehavior(0);
            TransitionManager.beginDelayedTransition(viewGroup, transition.addTarget(ivActionZoom));
        }

        ivActionZoom.setImageResource(zoomedIn ? R.drawable.ic_map_action_zoom_in : R.drawable.ic_map_action_zoom_fit);
    }

    /**
     * Builds bounds over the user and every member within 15 km of the user, then animates to
     * them, padded by the notch height. Without a self marker the distance filter is skipped and
     * all members count. Example: members 3 km and 20 km away give bounds over the user and the 3
     * km member. With no markers at all the camera stays where it is.
     */
    private void fitMapToMembers() {
        clearSelection();

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        final int markerCount = memberMarkers.size();
        boolean ready = false;
        for (int i = 0; i < markerCount; i++) {
            final LatLng position = memberMarkers.valueAt(i).getPosition();
            if (selfMarker != null) {
                final LatLng selfPosition = selfMarker.getPosition();
                final float[] distance = {0};
                Location.distanceBetween(selfPosition.latitude, selfPosition.longitude, position.latitude, position.longitude, distance);
                // members further than 15 km from the user are left out
                if (distance[0] > 15000) {
                    continue;
                }
            }
            builder.include(position);
            ready = true;
        }
        if (selfMarker != null) {
            builder.include(selfMarker.getPosition());
            ready = true;
        }

        if (!ready) {
            return;
        }

        final LatLngBounds bounds = builder.build();
        animateToBounds(bounds, DeviceUtils.getDimensionPixelSize(R.dimen.screen_notch_height, context));
    }

    /**
     * Collects the circle's members except the current user, who is drawn by selfMarker, and syncs
     * the markers to them.
     */
    private void updateMembersOfCircle(final Circle2 circle) {
        final List<CircleMember> circleMembers = new ArrayList<>(circle.getMembers());
        final List<Member> members = new ArrayList<>();
        final int currentUserId = presenter.getMyMemberId();

        for (int i = 0, count = circleMembers.size(); i < count; i++) {
            final CircleMember circleMember = circleMembers.get(i);
            if (circleMember.getMemberId() == currentUserId) {
                continue;
            }
            members.add(circleMember.getMember());
        }
        syncMarkers(members);
    }

    /**
     * Ends the initial wait for focus. Returns true only when a stored id was replayed through
     * focusMemberById, which then owns the camera; false lets the caller do the first fit-to-all.
     * Once the wait has ended, it returns false at once.
     */
    private boolean consumePendingMember() {
        if (!awaitingMemberFocus) {
            return false;
        }
        awaitingMemberFocus = false;

        if (pendingMemberId == -1) {
            return false;
        }

        // The id is cleared before the replay, so an id stored again by focusMemberById is kept.
        final int save = pendingMemberId;
        pendingMemberId = -1;

        focusMemberById(save);
        return true;
    }

    /**
     * Diffs memberMarkers against the given members: markers whose member is gone are removed,
     * kept markers move to their member's stored location, and members without a marker get one
     * built asynchronously. Example: with markers for ids 3 and 5 and members 5 and 7, marker 3
     * goes, marker 5 is repositioned, and 7 is requested, raising pendingMarkerCount by 1.
     * Synchronized, so two syncs never run this method at the same time.
     */
    private synchronized void syncMarkers(final List<Member> membersInfos) {
        if(!isMapReady()) {
            return;
        }

        // Works on a copy: matched members are removed from it, so what remains are the members
        // that still need a marker.
        final ArrayList<Member> members = new ArrayList<>(membersInfos);
        final ArrayList<Member> changedMemberes = new ArrayList<>();

        int toRemoveIndex = 0;
        int memberSize = members.size();
        int markerSize = memberMarkers.size();
        for (int i = 0; i < markerSize; i++) {
            final Marker marker = memberMarkers.valueAt(i);
            final Object tag = marker.getTag();
            boolean remove = true;
            // A marker whose tag is not a readable Member is removed.
            if (tag instanceof Member) {
                try {
                    final Member member = (Member) tag;
                    final int memberId = member.getId();
                    for (toRemoveIndex = 0; toRemoveIndex < memberSize; toRemoveIndex++) {
                        final Member candidate = members.get(toRemoveIndex);
                        if (candidate.getId() == memberId) {
                            changedMemberes.add(candidate);
                            members.remove(toRemoveIndex);
                            memberSize--;
                            remove = false;
                            break;
                        }
                    }
                } catch (final Throwable t) {
                }
            }
            if (remove) {
                marker.remove();
                memberMarkers.removeAt(i);
                markerSize--;
                // removeAt shifts later entries down, so the index and size step back to visit the
                // entry now at i.
                i--;
            }
        }

        int memberId;
        for (Member member : changedMemberes) {
            try {
                memberId = member.getId();
            } catch (final Throwable t) {
                // An unreadable member is rethrown unless BooleanFlags.SHOW_ADS is set, in which
                // case it is skipped.
                if (!BooleanFlags.SHOW_ADS) {
                    throw t;
                }
                continue;
            }

            // changedMemberes holds only members matched to a kept marker, which is looked up here
            // by id.
            final Marker marker = memberMarkers.get(memberId);

            final LatLng position = marker.getPosition();

            LocationAddressModel locationAddress = member.getLocationAddressModel();
            if (locationAddress != null) {
                final LatLng latLng = locationAddress.toLatLng();

                if (!position.equals(latLng)) {
                    marker.setPosition(latLng);
                }
            }
        }

        // With no new markers the sync is complete, so a pending focus or the first fit-to-all
        // runs now; initialFit is cleared either way.
        if (members.isEmpty()) {
            if (!consumePendingMember() && initialFit) {
                initialFit = false;
                zoomToFitAll();
            }
            initialFit = false;
            return;
        }

        final int size = members.size();
        // Counted before any request, so addMemberMarker cannot reach zero while other icons of
        // this batch are still outstanding.
        pendingMarkerCount.addAndGet(size);
        for (Member member : members) {
            try {
                memberId = member.getId();
            } catch (final Throwable t) {
                if (!BooleanFlags.SHOW_ADS) {
                    throw t;
                }
                continue;
            }

            final LatLng latLng;
            final LocationAddressModel location = member.getLocationAddressModel();
            if (location == null) {
                // Members with no stored location are placed at 0,0.
                latLng = new LatLng(0.0, 0.0);
            } else {
                latLng = location.toLatLng();
            }

            final AvatarType avatarType = AvatarType.parse(member.getAvatarType());

            String imageUrl = "";
            // A default avatar type passes an empty image URL to markerCache; any other type
            // passes the member's avatar.
            if (avatarType == AvatarType.DEFAULT) {
                imageUrl = "";
            } else {
                imageUrl = member.getAvatar();
            }

            final LatLng locationLatLng = latLng;
            final int memberId1 = memberId;
            markerCache.getMarkerAsync(memberId, member.getName(), imageUrl,
                    bitmapDescriptor -> addMemberMarker(memberId1, locationLatLng, member, bitmapDescriptor));
        }
    }

    /**
     * End callback for members not being tracked; their end position needs no action.
     */
    private static void ignoreLatLng(LatLng latLng) {

    }

    /**
     * Callback for each icon built by markerCache: adds and registers a member-tagged marker
     * unless one already exists for the id, and always counts the request as done. The callback
     * that brings the count to zero finishes the sync the same way syncMarkers does when no
     * markers are new.
     */
    private void addMemberMarker(final int id, final LatLng position, final Member member, final BitmapDescriptor bitmapDescriptor) {
        Marker marker = memberMarkers.get(id);
        int value = pendingMarkerCount.decrementAndGet();
        if (marker == null) {
            marker = addMarker(buildMarkerOptions(position, MarkerAnchor.BOTTOM_CENTER));
            marker.setIcon(bitmapDescriptor);
            marker.setTag(member);
            memberMarkers.put(id, marker);
        }

        if (value == 0) { // if all marker added.
            if (!consumePendingMember() && initialFit) {
                initialFit = false;
                zoomToFitAll();
            }
            initialFit = false;
        }
    }

    /**
     * Fills the info panel with the member's name, battery level and one line of text, animating
     * the change when every view has a size.
     */
    private void showMemberInfo(final Member member) {
        new StringBuilder("with params: member = [").append(member).append(']');
        final ViewGroup viewGroup = (ViewGroup) clMemberInfo.getParent();
        final boolean changed =
                clMemberInfo.getWidth() > 0 && clMemberInfo.getHeight() > 0
                        && viewGroup.getWidth() > 0 && viewGroup.getHeight() > 0
                        && tvMemberInfoAddress.getWidth() > 0 && tvMemberInfoAddress.getHeight() > 0
                        && tvMemberInfoName.getWidth() > 0 && tvMemberInfoName.getHeight() > 0
                        && ivMemberInfoBattery.getWidth() > 0 && ivMemberInfoBattery.getHeight() > 0
                        && tvMemberInfoBattery.getWidth() > 0 && tvMemberInfoBattery.getHeight() > 0;

        if(changed) {
            TransitionManager.beginDelayedTransition(viewGroup, new ChangeBounds()
                    .excludeTarget(tvInfoActionLocationHistory, true));

            final ChangeText transition = new ChangeText().setChangeBehavior(2);
            transition.setChangeBehavior(0);
            TransitionManager.beginDelayedTransition(clMemberInfo, transition
                    .addTarget(tvMemberInfoAddress)
                    .addTarget(tvMemberInfoName)
                    .addTarget(ivMemberInfoBattery)
                    .addTarget(tvMemberInfoBattery));
        }

        String address;
        final LocationAddressModel locationAddressModel = member.getLocationAddressModel();

        // The base text is the stored address, or the not-available string when the member has no
        // location.
        address = locationAddressModel== null? getString(R.string.common_address_not_available) : locationAddressModel.getAddress();

        final CircleMember circleMember = member.findEntry(presenter.getRoomId());

        // the address is only looked up when no status or place text replaces it
        boolean status = false;
        // A status that has its own text (-1 when none) shows that text; otherwise a non-empty
        // place name for the current room replaces the address.
        final int status_id = MemberStatusText.getStatusTextRes(UserStatus.parse(member.getMemberStatusValue()));
        if (status_id == -1) {
            status = true;
        }

        if (status_id != -1) {
            address = getString(status_id);
        } else {
            if (circleMember!= null && !TextUtils.isEmpty(circleMember.getPlaceName())) {
                status = false;
                address = circleMember.getPlaceName();
            }
        }

        tvMemberInfoAddress.setText(address);
        tvMemberInfoName.setText(member.getName());
        tvMemberInfoBattery.setText(getString(R.string.common_battery_level, member.getBatteryLevel()));

        if (locationAddressModel != null && status) {
            presenter.setMemberLocation(member.getId(), locationAddressModel.toLatLng());
        }
    }

    /**
     * Selects a member marker; the self and heading markers only clear the selection. Otherwise
     * the panel opens, the tapped member's marker takes the large avatar icon and every other the
     * small default one, tracking switches to this member, a route is requested if the last fix is
     * a minute or more old, and the camera zooms to 17.3 with an accuracy circle. Always returns
     * true, so the map skips its own marker-click handling.
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        if (marker.equals(selfMarker) || marker.equals(headingMarker)) {
            clearSelection();
            return true;
        }

        showMessage(R.string.action_ga_click_member_marker);

        skipCameraUpdate = false;
        setMemberInfoVisible(true);
        final Object tag = marker.getTag();
        if (!(tag instanceof Member)) {
            return true;
        }

        try {
            final Member member = (Member) tag;

            final int memberId = member.getId();

            final int markerCount = memberMarkers.size();
            for (int i = 0; i < markerCount; i++) {
                final int key = memberMarkers.keyAt(i);
                final Marker eachMarker = memberMarkers.valueAt(i);
                if (key == memberId) {
                    final Object eachTag = eachMarker.getTag();
                    if (!(eachTag instanceof Member)) {
                        continue;
                    }
                    try {
                        final MessageStatusStore cache = markerCache;
                        // The large icon comes from markerCache.avatarMarkers; when it is missing
                        // the exception is swallowed and the marker keeps its icon.
                        final MessageStatusStore.MarkerEntry icons = cache.avatarMarkers.get(((Member) eachTag).getId());
                        BitmapDescriptor bigBitmapDescriptor = null;
                        if (icons != null) {
                            bigBitmapDescriptor = icons.icon;
                        }
                        if (bigBitmapDescriptor == null) {
                            throw new RuntimeException("bigBitmapDescriptor == null");
                        }
                        eachMarker.setIcon(bigBitmapDescriptor);
                    } catch (final Throwable ignored) {
                    }
                    continue;
                }

                final MessageStatusStore cache = markerCache;
                // The small default icon is built once and stored on markerCache.
                if (cache.normalMarkerIcon == null) {
                    cache.normalMarkerIcon = BitmapDescriptorFactory.fromBitmap(cache.loadDefaultBitmap(R.drawable.marker_map_small));
                }
                final BitmapDescriptor smallMarkerBitmapDescriptor = cache.normalMarkerIcon;
                if (smallMarkerBitmapDescriptor == null) {
                    throw new RuntimeException("smallMarkerBitmapDescriptor == null");
                }
                eachMarker.setIcon(smallMarkerBitmapDescriptor);
            }

            if (trackedMemberId != memberId) {
                setTrackingMember(true, memberId);
            }

            final long lastUpdated = member.getLastTrackedDate();
            final long timeDistance = System.currentTimeMillis() / 1000 - lastUpdated;
            // Example: a member last tracked 90 s ago gives timeDistance 90, so a route is
            // requested; 30 s ago, none is.
            if (timeDistance >= 60) {
                presenter.requestMemberRoute(memberId);
            }

            // Only the selected marker sits at z-index 1 with its info window open; the previous
            // one drops back to 0.
            if (selectedMarker != null) {
                selectedMarker.hideInfoWindow();
                selectedMarker.setZIndex(0.0f);
            }

            selectedMarker = marker;
            selectedMarker.setZIndex(1.0f);
            selectedMarker.showInfoWindow();



            if (selectedCircle != null) {
                selectedCircle.remove();
                selectedCircle = null;
            }


            int accuracy = 0;
            LocationAddressModel locationAddressModel = member.getLocationAddressModel();
            if(locationAddressModel!=null) {
                accuracy = locationAddressModel.getAccuracy();
            }

            // The accuracy circle uses the stored accuracy, or 0 when the member has no location.
            selectedCircle = addCircle(buildCircleOptions(marker.getPosition(), accuracy, R.color.accuracyFillColor, R.color.accuracyStrokeColor));

            animateToPosition(marker.getPosition(), 17.3F);

            showMemberInfo(member);

            return true;
        } catch (final Throwable t) {
            return true;
        }
    }

    @Override
    public void hideLoadingView() {
        hideProgress();
    }

    /**
     * A tap on the empty map clears the selection and marks the view as not fitted.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        setZoomed(false);
        clearSelection();
    }

    /**
     * Rotates the heading marker to toRotation along the shorter way round over a short animation;
     * headings arriving while a turn runs are dropped. Example: from 170 to -170, angleDiff is
     * -340, so diff is 20 clockwise, and the step that reaches 190 wraps to -170.
     */
    @Override
    public void showHeading(final float toRotation) {
        if (headingMarker == null) {
            return;
        }

        final Marker marker = headingMarker;

        if (headingRotating) {
            return;
        }
        headingRotating = true;
        final long start = SystemClock.uptimeMillis();

        final float startRotation = marker.getRotation();

        // The +180 terms cancel, so angleDiff is simply toRotation minus startRotation.
        float angleDiff = (toRotation + 180) - (startRotation + 180);
        float diff;
        boolean clockWise = true;

        // rotate along the shorter way round
        if (Math.abs(angleDiff) > 180.0f) {
            diff = 360 - Math.abs(angleDiff);
            clockWise = angleDiff < 0;
        } else {
            diff = Math.abs(angleDiff);
            clockWise = angleDiff >= 0;
        }

        final LinearInterpolator interpolator = new LinearInterpolator();

        // The runnable reposts itself on handler each frame and clears headingRotating when it
        // finishes.
        handler.post(new MainMapFragment$4(this, start, interpolator, diff, clockWise, startRotation, marker));
    }

    /**
     * Acts only on a real switch, so the panel and button transition runs once per change.
     */
    private void setMemberInfoVisible(final boolean visible) {
        if (visible == memberInfoVisible) {
            return;
        }
        memberInfoVisible = visible;
        updateActionButtons();
    }

    /**
     * Stops real-time tracking of the tracked member, if any.
     */
    private void stopTracking() {
        if (trackedMemberId == -1) {
            return;
        }
        setTrackingMember(false, trackedMemberId);
    }

    /**
     * Sends real-time start or stop commands through SocketService; starting a different member
     * stops the previous one first. Without the service nothing is sent and trackedMemberId stays
     * as it was.
     */
    private void setTrackingMember(final boolean start, final int id) {
        final SocketService socketService = (SocketService) getPresenter(SocketService.class);
        if (socketService == null) {
            return;
        }

        if (start) {
            if (trackedMemberId != -1 && trackedMemberId != id) {
                socketService.handleTrackingCommand(SocketService.TrackingCommand.REALM_TIME_STOP_TRACK, trackedMemberId);
            }
            socketService.handleTrackingCommand(SocketService.TrackingCommand.REALM_TIME_START_TRACK, id);
            trackedMemberId = id;
            return;
        }

        socketService.handleTrackingCommand(SocketService.TrackingCommand.REALM_TIME_STOP_TRACK, id);
        trackedMemberId = -1;
    }

    /**
     * Zooms out to 15.3 around the selected marker, restores the icons, closes the panel and stops
     * tracking. The position is read first because resetMarkerIcons clears selectedMarker. With no
     * selection the method returns at once and the camera stays.
     */
    private void clearSelection() {
        if (selectedMarker == null) {
            return;
        }

        LatLng latLng = selectedMarker.getPosition();
        zoomToLocation(latLng);

        resetMarkerIcons();
        setMemberInfoVisible(false);
        stopTracking();
    }

    private void zoomToLocation(LatLng latLng) {
        animateToPosition(latLng, 15.3F);
    }

    /**
     * Removes the accuracy circle, lowers and closes the selected marker, and gives every member
     * marker its normal icon from markerCache; a marker whose icon is missing keeps its current
     * one.
     */
    private void resetMarkerIcons() {
        if (selectedCircle != null) {
            selectedCircle.remove();
            selectedCircle = null;
        }
        if (selectedMarker != null) {
            selectedMarker.hideInfoWindow();
            selectedMarker.setZIndex(0.0f);
        }
        selectedMarker = null;

        final int markerCount = memberMarkers.size();
        for (int i = 0; i < markerCount; i++) {
            final Marker marker = memberMarkers.valueAt(i);
            final Object tag = marker.getTag();
            if (!(tag instanceof Member)) {
                continue;
            }
            try {
                final BitmapDescriptor normalBitmapDescriptor = markerCache.getMarkerIcon(((Member) tag).getId());
                if (normalBitmapDescriptor == null) {
                    throw new RuntimeException("normalBitmapDescriptor == null");
                }
                marker.setIcon(normalBitmapDescriptor);
            } catch (final Throwable ignored) {
            }
        }
    }

    /**
     * Hiding the screen drops the selection and stops tracking.
     */
    @Override
    public void onHidden() {
        clearSelection();
    }

    /**
     * Builds the info window view: none for a non-Activity context, a non-member tag or a member
     * never tracked (lastTrackedDate 0). A fix under 60 s old uses the small layout and older ones
     * the big layout, both showing the time-ago text.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getInfoWindowView(final Marker marker) {
        if (!(context instanceof Activity)) {
            return null;
        }

        final Object tag = marker.getTag();
        if (!(tag instanceof Member)) {
            return null;
        }

        try {
            final Member member = (Member) tag;

            final long lastUpdate = member.getLastTrackedDate();
            if (lastUpdate == 0) {
                return null;
            }
            long deltaTime = System.currentTimeMillis() / 1000 - lastUpdate;

            final View view = ((Activity) context).getLayoutInflater().inflate(deltaTime < 60L ? R.layout.view_map_info_window_small : R.layout.view_map_info_window_big, null);

            String formattedTime = TimeFormatter.formatTimeAgo(lastUpdate, context);
            ((TextView) view.findViewById(R.id.tv_map_info_window_time)).setText(formattedTime);

            return view;
        } catch (final Throwable ignored) {
        }

        return null;
    }

    /**
     * For fixes 60 s or older, opens an ActionDialog whose choice requests fresh member details;
     * recent fixes and non-member markers do nothing.
     */
    @Override
    public void onInfoWindowClick(final Marker marker) {
        try {
            final Object tag = marker.getTag();
            if (!(tag instanceof Member)) {
                return;
            }

            final Member member = (Member) tag;

            final long lastUpdate = member.getLastTrackedDate();
            final long timeDistance = System.currentTimeMillis() / 1000 - lastUpdate;
            if (timeDistance < 60) {
                return;
            }
            final String userName = member.getName();
            final int id = member.getId();
            final ActionDialog actionDialog = new ActionDialog((Activity) context, userName, id, clickedId -> requestMemberUpdate(clickedId));
            // When the dialog field is null, nothing is shown.
            if (actionDialog.dialog != null) {
                actionDialog.dialog.show();
            }
        } catch (final Throwable t) {
        }
    }

    /**
     * Builds a one-second full turn about the icon's centre; each end restarts on refreshingView,
     * so the spin repeats until that field is null.
     */
    private void initRefreshAnimation() {
        refreshAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        refreshAnimation.setDuration(1000);
        refreshAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                startRefreshAnimation(refreshingView);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
        });
    }

    /**
     * Swaps the member panel and the action buttons, sliding them from the bottom over 200 ms when
     * every view has a size. The refresh button becomes INVISIBLE rather than GONE, so it keeps
     * its space in the layout.
     */
    private void updateActionButtons() {
        final boolean changed = clMemberInfo.getWidth() > 0 && clMemberInfo.getHeight() > 0
                && ivActionChat.getWidth() > 0 && ivActionChat.getHeight() > 0
                && ivActionCheckIn.getWidth() > 0 && ivActionCheckIn.getHeight() > 0
                && ivActionMembers.getWidth() > 0 && ivActionMembers.getHeight() > 0
                && ivActionZoom.getWidth() > 0 && ivActionZoom.getHeight() > 0
                && ivActionRefresh.getWidth() > 0 && ivActionRefresh.getHeight() > 0;

        if (changed) {
            final Slide transition = new Slide(Gravity.BOTTOM);
            transition.setDuration(200L);
            TransitionManager.beginDelayedTransition((ViewGroup) clMemberInfo.getParent(), transition);
        }

        clMemberInfo.setVisibility(memberInfoVisible ? View.VISIBLE : View.GONE);
        ivActionChat.setVisibility(memberInfoVisible ? View.GONE : View.VISIBLE);
        ivActionCheckIn.setVisibility(memberInfoVisible ? View.GONE : View.VISIBLE);
        ivActionMembers.setVisibility(memberInfoVisible ? View.GONE : View.VISIBLE);
        ivActionZoom.setVisibility(memberInfoVisible ? View.GONE: View.VISIBLE);
        ivActionRefresh.setVisibility(memberInfoVisible ? View.INVISIBLE : View.VISIBLE);
        // The buttons' container also holds their captions, which go with them.
        ((View) ivActionChat.getParent()).setVisibility(memberInfoVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * Styles the chat button as selected, with its selected circle background and white tint, when
     * there are unread messages, and unselected with the primary text tint otherwise. The selected
     * state records the current style, so an unchanged state returns early; exceptions are
     * ignored.
     */
    private void updateChatButton() {
        try {
            if (ivActionChat == null) {
                return;
            }
            boolean selected = presenter.hasUnreadMessages();
            if (selected == ivActionChat.isSelected()) {
                return;
            }
            final int drawable = selected ? R.drawable.chat_button_selected_colored_circle : R.drawable.chat_button_colored_circle;
            ivActionChat.setBackgroundResource(drawable);
            ivActionChat.setSelected(selected);
            final int color = selected ? R.color.colorWhite : R.color.primaryTextColor;
            final int tint = ContextCompat.getColor(context, color);
            ivActionChat.setColorFilter(tint, PorterDuff.Mode.MULTIPLY);
        } catch (final Exception ignored) {
        }
    }

    /**
     * Keeps the host as callbacks only when it implements MapCallbacks.
     */
    @Override
    public void attachHost(Context context) {
        super.attachHost(context);
        if (context instanceof MapCallbacks) {
            callbacks = (MapCallbacks) context;
        }
    }

    /**
     * Navigation and actions the host activity carries out for this screen.
     */
    public interface MapCallbacks extends StatusFragment.Callbacks {
        void openRoomMembers();

        void stopTracking();

        void showHelp();

        void openChats();

        void openMembers();

        void openMemberList();

        void openProfile(int id, String username, String imageURL);

        void openAction(NotificationType ntfAction);

        void openCheckInSetup();

        void openMemberPosition();

        void requestPermission(FaqType value);

        void openLocationHistory(int id);

        void openPersonalChat(String id);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_map;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_map;
    }

    /**
     * Returns a fixed name; the toolbar title comes from the presenter in setupToolbar instead.
     */
    @Override
    public String getTitle() {
        return "MainMapFragment";
    }

    @Override
    public int getMapViewId() {
        return R.id.mapView;
    }

    @Override
    public boolean hasCustomInfoWindow() {
        return true;
    }
}
