/*
 * Actions the drawer hands to its host, one void method for each user action, while
 * isGhostModeEnabled and isSubscribed return state to the caller instead of acting.
 */
package unnamed;

/**
 * The drawer's menu actions, which the host activity carries out.
 */
public interface DrawerCallbacks {
    void onAddPlaceRequested();

    void onBatteryAlertClicked();

    void onHistoryRequested();

    void onMembersRequested();

    void onHelpAlertClicked();

    void onPrivacyClicked();

    void onRoomsRequested();

    void onSpeedLimitClicked();

    void onCheckInRequested();

    void onGhostModeToggled();

    boolean isGhostModeEnabled();

    void onInviteRequested();

    void onMapUpdate();

    void onRefreshRequested();

    void onTermsClicked();

    boolean isSubscribed();
}
