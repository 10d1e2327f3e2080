/*
 * Runs the main screen and turns push intents and local broadcasts into circle selection, chat or
 * rooms navigation and map focus. The static factory methods write "key_push" and related extras.
 * handlePushIntent reads them back, once for the launch intent from initData and again for each
 * intent a running instance gets in onNewIntent. initData also requests activity transition
 * updates, syncs incoming invitations, may show the rating dialog, reloads the avatar and checks
 * the free tier against the circle count. The broadcast receiver is registered in onStart and
 * removed in onStop, so its actions are handled only between those calls.
 */
package com.fennetec.tracker.ui.main;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.RatingEvent;
import com.fennetec.tracker.R;
import com.fennetec.tracker.services.NetworkLocationIntentService;
import com.fennetec.tracker.ui.main.map.view.MainMapFragment;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.MainNavigator;
import unnamed.ActivityTransitionManager;
import unnamed.AnalyticsManager;
import unnamed.AreaStore;
import unnamed.BaseMvpFragment;
import unnamed.BoundService;
import unnamed.Circle2;
import unnamed.CircleMember;
import unnamed.DeviceInfo;
import unnamed.ExtendedDialogBuilder;
import unnamed.InvitationListResponse;
import unnamed.Invitation;
import unnamed.InvitationResponse;
import unnamed.InviteCodePreferences;
import unnamed.MainActivityNavigator;
import unnamed.MainBaseActivity;
import unnamed.MainHeaderHolder;
import unnamed.MainNavigationDrawerPresenter;
import unnamed.Member;
import unnamed.RateAppPreferences;
import unnamed.RatingDialog;
import unnamed.StatefulPresenter;
import unnamed.UserSession;
import io.realm.RealmList;

public class MainActivity extends MainBaseActivity<MainActivityNavigator, MainHeaderHolder,
    MainNavigationDrawerPresenter> implements RatingDialog.RatingListener {

  // Value of Context.RECEIVER_NOT_EXPORTED (API 33)
  private static final int RECEIVER_FLAG_NOT_EXPORTED = 0x4;

  /**
   * Holds an invite code that onResume reads and clears. initData also checks for it to postpone a
   * due rating dialog.
   */
  @Inject public InviteCodePreferences pendingPush;
  @Inject public RateAppPreferences appState;
  @Inject public DeviceInfo appInfo;
  @Inject public UserSession userSession;
  @Inject public AreaStore areaStore;
  @Inject public ActivityTransitionManager activityTransitions;

  /**
   * handlePushIntent selects circle groupId from this intent and then opens room roomId. No
   * single-top flag is added here, unlike the location intents below.
   */
  public static Intent createChatIntent(final int groupId, String roomId, Context context) {
    final Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra("key_push", true);
    intent.putExtra("key_chat_new_message", true);
    intent.putExtra("key_circle_id", groupId);
    intent.putExtra("key_room_id", roomId);
    return intent;
  }

  /**
   * No circle id is written. handlePushIntent searches for a circle that contains userId and then
   * focuses the map on that member. With single top, an instance already on top gets this intent
   * in onNewIntent.
   */
  public static Intent createLocationFoundIntent(final int userId, final Context context) {
    final Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra("key_push", true);
    intent.putExtra("key_user_id", userId);
    intent.putExtra("key_is_location_found", true);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    return intent;
  }

  /**
   * When handlePushIntent sees this intent, it posts hideBannerView, which pops the back stack and
   * opens the rooms screen.
   */
  public static Intent createLiveLocationIntent(Context context) {
    final Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra("key_push", true);
    intent.putExtra("key_push_live_location", true);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    return intent;
  }

  /**
   * Built from the application context. Together the two flags make this activity the only one in
   * a fresh task.
   */
  public static Intent createHomeIntent(Context context) {
    final Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return intent;
  }

  @Override public void initData() {
    super.initData();
    appState.recordRun();
    NetworkLocationIntentService.startCheckCachedLocations(getApplicationContext());

    // The result of the transition updates request is not handled
    final OnSuccessListener<Void> onSuccessListener = new OnSuccessListener<Void>() {
      @Override public void onSuccess(Void aVoid) {
      }
    };
    final OnFailureListener onFailureListener = new OnFailureListener() {
      @Override public void onFailure(Exception e) {
      }
    };
    // The request reuses the pending intent cached on the manager. It is built from the manager's
    // intent only while that field is null, so later runs send the same one.
    activityTransitions.checkIntent();
    activityTransitions.checkIntent();
    if (activityTransitions.pendingIntent == null) {
      activityTransitions.pendingIntent =
          activityTransitions.createPendingIntent(activityTransitions.intent);
    }
    final PendingIntent pendingIntent = activityTransitions.pendingIntent;
    final ActivityTransitionRequest request =
        new ActivityTransitionRequest(activityTransitions.transitions);
    final Task<Void> task = activityTransitions.client
        .requestActivityTransitionUpdates(request, pendingIntent);
    task.addOnSuccessListener(onSuccessListener);
    task.addOnFailureListener(onFailureListener);

    // Invitations arrive asynchronously. onError ignores failures, so a failed fetch leaves the
    // stored invitations as they were.
    dataStore.getIncomingInvitations().subscribe(this::handleInvitationResponse, this::onError);

    // With an invite code pending, a due rating dialog is postponed first. shouldShowRateDialog is
    // then read again, so the postponement can change whether the dialog shows.
    if (pendingPush.hasInviteCode() && appState.shouldShowRateDialog()) appState.postpone();
    final boolean pushLater = appState.shouldShowRateDialog();
    boolean allowPushToast = false;
    // The counters are reset on the same run that shows the dialog.
    if (pushLater) {
      appState.resetCounters();
      allowPushToast = true;
    }

    if (allowPushToast) {
      final String rateAppViewEvent = getString(R.string.log_rate_app_view);
      AnalyticsManager.trackEvent(rateAppViewEvent, rateAppViewEvent, getApplicationContext());
      new RatingDialog(this).dialog.show();
    }
    hasRequiredPermissions();
    sendGhostModeBroadcast();

    // Runs only after the rating, avatar and ghost mode steps. A handled push intent loses its
    // key_push extra, so a later pass over the same intent skips the push branch.
    handlePushIntent(getIntent());

    final String mainScreenEvent = getString(R.string.log_main_view);
    AnalyticsManager.trackEvent(mainScreenEvent, mainScreenEvent, getApplicationContext());
    hasActiveSubscription();
  }

  /**
   * Returns false in every case, which stops the default back handling. When the base class would
   * allow the press, finish runs only from the permission request's callback.
   */
  @Override public boolean allowBackPress(boolean dialogIsOpen) {
    if (super.allowBackPress(dialogIsOpen)) {
      permissionRequester.showPermissionRequest(this::finish);
    }
    return false;
  }

  private void onError(Throwable throwable) {
  }

  /**
   * A null invites list is treated as empty. The invitation screen opens whenever the store count
   * is above zero, and that count can include invitations saved on earlier runs.
   */
  private void handleInvitationResponse(InvitationListResponse invitationListResponse) {
    final List<InvitationResponse> invitations;
    if (invitationListResponse.invites == null) {
      invitations = new ArrayList<>();
    } else {
      invitations = invitationListResponse.invites;
    }
    if (invitations != null && !invitations.isEmpty()) {
      circleManager.saveAll(Invitation.fromList(invitations));
    }
    if (circleManager.count() > 0L) {
      startActivity(MainHostActivity.createIntent(
          MainHostActivity.HostFragmentType.INVITATION_FRAGMENT, this));
    }
  }

  @Override public void onStart() {
    super.onStart();
    final IntentFilter filter = new IntentFilter();
    filter.addAction("com.fennetec.app.unauthorize");
    filter.addAction("com.fennetec.app.update.profile.info");
    filter.addAction("com.fennetec.app.get.notify.location.founded");
    filter.addAction("com.fennetec.app.circle.changes");
    // From API 33 the flag is passed so that the receiver is not exported to other apps; below 33
    // a permission that only this app holds does the same. Each registration here is matched by
    // the unregister in onStop.
    if (Build.VERSION.SDK_INT >= 33) {
      registerReceiver(actionReceiver, filter, RECEIVER_FLAG_NOT_EXPORTED);
    } else {
      registerReceiver(actionReceiver, filter,
          getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
    }
  }

  @Override public void onStop() {
    super.onStop();
    unregisterReceiver(actionReceiver);
  }

  /**
   * Premium users are skipped. Traced: not free tier with 3 circles only updates billing. Exactly
   * 1 circle sets free tier whatever the flag was. Free tier with 2 circles clears the flag,
   * updates billing and logs the upgrade event. 0 circles changes nothing.
   */
  private void hasActiveSubscription() {
    if (userSession.isPremium()) return;
    final boolean isFreeTier = userSession.isFreeTier();
    final long circleCount = areaStore.count();
    if (!isFreeTier && circleCount > 1) {
      userSession.updateBilling();
      return;
    } else if (circleCount == 1) {
      userSession.setFreeTier(true);
      return;
    } else if (isFreeTier && circleCount > 1) {
      userSession.setFreeTier(false);
      userSession.updateBilling();
      final String circlesWasUpgrade = getString(R.string.log_circles_upgrade);
      AnalyticsManager.trackEvent(circlesWasUpgrade, circlesWasUpgrade, getApplicationContext());
    }
  }

  /**
   * Returns quietly when the own member is not stored yet. The navigator gets a null URL when the
   * member has no avatar.
   */
  private void hasRequiredPermissions() {
    // load current user via circleManager
    final int userId = userSession.getOwnId();
    final Member currentUser = areaStore.findByKey(userId);
    if (currentUser == null) return;

    final String avatarUrl = currentUser.hasAvatar() ? currentUser.getAvatar() : null;
    navigator.loadAvatar(avatarUrl);
  }

  @Override public void onServiceConnected(ComponentName name, BoundService.LocalBinder binder,
      BoundService service, Class serviceClass) {

  }

  @Override
  public void onServiceDisconnected(ComponentName name, Class serviceClass) {

  }

  /**
   * A rating of 4 or 5 marks the app as rated and opens the store listing. The market scheme is
   * tried first, with the web URL as the fallback when no activity handles it. Lower ratings log
   * an event and offer a feedback dialog whose add action runs hideBanner.
   */
  @Override public void onRated(final int rate) {
    Answers.getInstance().logRating(new RatingEvent().putRating(rate));
    final String rateSetEvent = getString(R.string.log_rate_set);
    AnalyticsManager.trackEvent(rateSetEvent, rateSetEvent, getApplicationContext());

    if (rate >= 4) {
      appState.markRated();
      final String appPackageName = getPackageName();
      try {
        startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + appPackageName)));
      } catch (ActivityNotFoundException anfe) {
        startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
      }
    } else {
      final String sendFeedbackEvent = getString(R.string.log_send_feedback_view);
      AnalyticsManager.trackEvent(sendFeedbackEvent, sendFeedbackEvent, getApplicationContext());
      new ExtendedDialogBuilder(R.string.fallback_title, R.string.fallback_text,
          R.drawable.ic_heart_broken_black_24dp, R.string.fallback_add_feedback,
          R.string.fallback_later, this::hideBanner, this).show();
    }
  }

  /**
   * Builds an email through ACTION_SEND. The subject is the app name plus the issue title; the
   * body holds the device name, the version and the own user id. The email is offered through a
   * chooser.
   */
  private void hideBanner() {
    final String sendFeedbackViewEvent = getString(R.string.log_send_feedback_action);
    AnalyticsManager
        .trackEvent(sendFeedbackViewEvent, sendFeedbackViewEvent, getApplicationContext());
    String subjectSuffix =
        getString(R.string.app_name) + " " + getString(R.string.title_issue_and_feedback);
    String bodySuffix =
        getString(R.string.skip_somthing) + getString(R.string.feedback_separator) + " "
            + getString(R.string.see_on_the_app) + "\n"
            + getString(R.string.title_device) + " " + DeviceInfo.getDeviceName() + "\n"
            + getString(R.string.version) + " 2.0.10\n" + getString(
            R.string.user_id) + " " + userSession.getOwnId() + "\n";
    final Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setType("vnd.android.cursor.item/email");
    intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
    intent.putExtra(Intent.EXTRA_SUBJECT, subjectSuffix);
    intent.putExtra(Intent.EXTRA_TEXT, bodySuffix);
    startActivity(Intent.createChooser(intent, "Send feedback using..."));
  }

  /**
   * The receiver calls this on the profile update action to refresh the title and the avatar.
   */
  public void updateProfileInfo() {
    navigator.updateTitle();
    hasRequiredPermissions();
  }

  @Override public void preInit() {
    setTheme(R.style.AppTheme_DrawerPopoverIcon);
  }

  /**
   * The new intent is passed to handlePushIntent directly, because this override does not store it
   * as the activity's intent.
   */
  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handlePushIntent(intent);
  }

  @Override public void onLater() {
    appState.postpone();
  }

  /**
   * The code is cleared before the lookup, so it is acted on once. If a stored circle has that
   * code, it is selected; otherwise the join screen is shown with the code. A logged-out user then
   * has app data cleared.
   */
  @Override public void onResume() {
    super.onResume();
    if (pendingPush.hasInviteCode()) {
      final String circleToken = pendingPush.getInviteCode();
      pendingPush.clearInviteCode();
      final Circle2 circle2 = accountManager.findByInviteCode(circleToken);
      if (circle2 != null) {
        accountManager.selectMember(circle2.getCircleId());
      } else {
        ((MainNavigator) presenter).showCircleJoinWithCode(circleToken);
      }
    }

    if (!userSession.isLoggedIn()) clearAppDataAndExit();
  }

  @Override public void showLoading() {
    clearAppDataAndExit();
  }

  /**
   * Expects the map fragment under tag "MainMapFragment". A missing fragment fails the instanceof
   * check and throws ClassCastException. Any other fragment type throws RuntimeException.
   */
  @Override public void openRealTime(final int userId) {
    final Fragment f = fragmentManager.findFragmentByTag("MainMapFragment");
    if (!(f instanceof BaseMvpFragment)) {
      throw new ClassCastException("fragment not instance of MVPBaseFragment");
    }
    final StatefulPresenter baseMvpFragment = (StatefulPresenter) (BaseMvpFragment) f;
    if (baseMvpFragment instanceof MainMapFragment) {
      MainMapFragment presenter = (MainMapFragment) baseMvpFragment;
      presenter.focusMemberById(userId);
    } else {
      throw new RuntimeException("fragment not instanceof MainMapFragment, fragment - " + baseMvpFragment);
    }
  }

  /**
   * Returns before doing anything for a null intent or a logged-out user. For a push, the live
   * location step is posted first. The target circle is then resolved, and it must exist before it
   * is selected and the chat or map focus follows.
   */
  private void handlePushIntent(final Intent intent) {
    if (intent == null) return;
    final boolean fromPush = intent.getBooleanExtra("key_push", false);
    if (!userSession.isLoggedIn()) return;
    if (fromPush) {
      final boolean liveLocation =
          intent.getBooleanExtra("key_push_live_location", false);
      if (liveLocation) {
        new Handler().post(this::hideBannerView);
      }

      final boolean isLocationFound =
          intent.getBooleanExtra("key_is_location_found", false);
      // -1 means no user id. A location-found push without one returns before any circle is
      // selected.
      final int userId = intent.getIntExtra("key_user_id", -1);
      // Defaults to 0 when the intent carries no circle id, as with location-found intents.
      int groupId = intent.getIntExtra("key_circle_id", 0);
      //Looking for a suitable area for focusing
      if (isLocationFound) {
        if (userId == -1) {
          return;
        }
        Circle2 desiredCircle = null;
        // If getCurrentCircle or anything outside the inner scan throws, desiredCircle stays null
        // and the search below covers every stored circle.
        try {
          final Circle2 currentCircle = accountManager.getCurrentCircle();
          // a failure while scanning the members keeps the current circle
          boolean containsUser;
          try {
            containsUser = false;
            final RealmList members = currentCircle.getMembers();
            final int size = members.size();
            for (int i = 0; i < size; i++) {
              final CircleMember circleMember = (CircleMember) members.get(i);
              if (circleMember != null && circleMember.getMemberId() == userId) {
                containsUser = true;
                break;
              }
            }
          } catch (Exception ex) {
            // A failure while reading the members counts as a match, so the current circle is
            // kept.
            containsUser = true;
          }
          if (containsUser) desiredCircle = currentCircle;
        } catch (Exception ex) {
        }

        // The first circle in findAll order that has the member wins. Example: user 7 is missing
        // from the current circle but is in circles B and C, so B is chosen. If none has the
        // member, groupId keeps its extra or 0.
        if (desiredCircle == null) {
          final List<Circle2> circles = accountManager.findAll();
          final int circleCount = circles.size();
          for (int i = 0; i < circleCount; i++) {
            final Circle2 c = circles.get(i);
            final RealmList members = c.getMembers();
            final int size = members.size();
            for (int j = 0; j < size; j++) {
              final CircleMember circleMember = (CircleMember) members.get(j);
              if (circleMember != null && circleMember.getMemberId() == userId) {
                desiredCircle = c;
                break;
              }
            }
            if (desiredCircle != null) break;
          }
        }
        if (desiredCircle != null) groupId = desiredCircle.getCircleId();
      }

      // An unknown groupId, including the default 0 when no circle exists with that id, stops
      // handling here, before anything is selected.
      final boolean desiredCircleFound = accountManager.exists(groupId);
      if (!desiredCircleFound) {
        return;
      }
      accountManager.selectMember(groupId);
      final boolean isChatNewMessage =
          intent.getBooleanExtra("key_chat_new_message", false);
      if (isChatNewMessage) {
        final String roomId = intent.getStringExtra("key_room_id");
        openChat(roomId);
      }
      if (isLocationFound) {
        // Posted so it runs after the current work. It pops the back stack and focuses the member
        // only when the resulting presenter is the map fragment.
        new Handler().post(() -> {
          popAll();
          final StatefulPresenter fragment = (StatefulPresenter) getCurrentPresenter();
          if (!(fragment instanceof MainMapFragment)) return;
          final MainMapFragment mainMapFragment = (MainMapFragment) fragment;
          mainMapFragment.focusMemberById(userId);
        });
      }
    }
    intent.removeExtra("key_push");
  }

  private void hideBannerView() {
    popAll();
    openRooms();
  }

  /**
   * Each action is compared separately. The location-found action updates a marker only when a
   * member id is present, the map fragment is current, the member already has a marker and the
   * presenter knows that member's location.
   */
  private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      final String action = intent.getAction();
      if (action == null) return;
      if (action.equals("com.fennetec.app.unauthorize")) clearAppDataAndExit();
      if (action.equals("com.fennetec.app.update.profile.info")) updateProfileInfo();
      if (action.equals("com.fennetec.app.circle.changes")) hasActiveSubscription();
      if (action.equals("com.fennetec.app.get.notify.location.founded")) {
        if (intent == null) return;
        final int memberId = intent.getIntExtra("com.fennetec.app.key_member_id", -1);
        if (memberId == -1) return;
        final StatefulPresenter mvpView = (StatefulPresenter) getCurrentPresenter();
        if (!(mvpView instanceof MainMapFragment)) return;
        final MainMapFragment fragment = (MainMapFragment) mvpView;
        if (fragment.memberMarkers.get(memberId) != null) {
          final LatLng latLng = fragment.presenter.getMemberLocation(memberId);
          if (latLng != null) {
            fragment.updateMemberMarker(memberId, latLng, true);
          }
        }
      }
    }
  };
}
