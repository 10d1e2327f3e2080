/*
 * Drives the side navigation drawer for an activity that serves as both layout host and
 * DrawerCallbacks navigator. init must run after the activity layout exists: it finds the drawer
 * and header views, pushes the header below the status bar on API 21 and above, wires the header
 * buttons, swaps the menu between subscribed and regular versions, binds the ghost-mode switch and
 * installs a drawer toggle. Menu items, header buttons and the switch each forward to a navigator
 * method, and clicks then close the drawer. Every method except the constructor uses views that
 * init assigns, so init has to be called first.
 */
package unnamed;

import android.os.Build;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class NavigationDrawerPresenter implements NavigationView.OnNavigationItemSelectedListener {
  private final DrawerCallbacks navigator;
  private final MainBaseActivity host;
  private SwitchCompat switchView;
  private TextView titleView;
  private ImageView avatarView;
  private TextView subtitleView;
  public DrawerLayout drawerLayout;
  private NavigationView navigationView;
  private final UserSession settings;
  private ActionBarDrawerToggle drawerToggle;
  /**
   * Starts true, so the first init replaces the menu only when the user is not subscribed; a
   * subscribed user keeps the layout's own menu and subtitle visibility.
   */
  private boolean signedIn = true;

  NavigationDrawerPresenter(MainBaseActivity host, UserSession settings) {
    this.settings = settings;
    this.host = host;
    this.navigator = host;
  }

  /**
   * Ids with no case only close the drawer. Returning false tells NavigationView not to show the
   * item as selected.
   */
  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.nav_add_place:
        navigator.onAddPlaceRequested();
        break;
      case R.id.nav_battery_alert:
        navigator.onBatteryAlertClicked();
        break;
      case R.id.nav_history:
        navigator.onHistoryRequested();
        break;
      case R.id.nav_members:
        navigator.onMembersRequested();
        break;
      case R.id.nav_help_alert:
        navigator.onHelpAlertClicked();
        break;
      case R.id.nav_privacy:
        navigator.onPrivacyClicked();
        break;
      case R.id.nav_rooms:
        navigator.onRoomsRequested();
        break;
      case R.id.nav_speed_limit:
        navigator.onSpeedLimitClicked();
        break;
      case R.id.nav_ghost_mode:
        navigator.onGhostModeToggled();
        break;
      case R.id.nav_invite:
        navigator.onInviteRequested();
        break;
      case R.id.nav_terms:
        navigator.onTermsClicked();
        break;
    }
    drawerLayout.closeDrawers();
    return false;
  }

  /**
   * A null or empty url shows the placeholder avatar instead of loading an image.
   */
  public final void loadAvatar(String url) {
    if (TextUtils.isEmpty(url)) {
      this.avatarView.setImageResource(R.drawable.ic_drawer_avatar);
    } else {
      ImageLoader.instance.loadImage(url, this.avatarView);
    }
  }

  public final void init() {
    this.drawerLayout = this.host.findViewById(R.id.drawer_drawer_layout);
    navigationView = this.host.findViewById(R.id.drawer_navigation_view);
    View header = navigationView.getHeaderView(0);
    // The header's top margin becomes the platform status_bar_height dimension; getIdentifier
    // returns 0 when that is missing, and the app's own drawer_header_top_margin is used instead.
    // The header's layout params must be LinearLayout params, or the cast throws.
    if (Build.VERSION.SDK_INT >= 21) {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
      int resourceId = host.getResources().getIdentifier("status_bar_height", "dimen", "android");
      if (resourceId > 0) {
        layoutParams.topMargin = host.getResources().getDimensionPixelSize(resourceId);
      } else {
        layoutParams.topMargin = host.getResources().getDimensionPixelSize(R.dimen.drawer_header_top_margin);
      }
      header.setLayoutParams(layoutParams);
    }
    titleView = header.findViewById(R.id.drawer_title_view);
    subtitleView = header.findViewById(R.id.drawer_subtitle_view);
    avatarView = header.findViewById(R.id.drawer_avatar_view);
    header.findViewById(R.id.drawer_profile_button).setOnClickListener(this::onProfileClicked);
    header.findViewById(R.id.drawer_logout_button).setOnClickListener(this::onLogoutClicked);
    header.findViewById(R.id.drawer_settings_button).setOnClickListener(this::onSettingsClicked);
    Menu menu = navigationView.getMenu();
    boolean subscribed = navigator.isSubscribed();
    if (this.signedIn != subscribed) {
      this.navigationView.getMenu().clear();
      int layoutResId;
      if (subscribed) {
        layoutResId = R.menu.drawer_menu_subscribed;
      } else {
        layoutResId = R.menu.drawer_menu;
      }
      this.navigationView.inflateMenu(layoutResId);
      if (subscribed) {
        this.subtitleView.setVisibility(View.VISIBLE);
        this.updateSubtitle();
      } else {
        this.subtitleView.setVisibility(View.GONE);
      }
    }
    signedIn = subscribed;
    // findItem returns null if the current menu has no nav_ghost_mode item, so both menu resources
    // need it, with an action view that holds the switch.
    switchView = menu.findItem(R.id.nav_ghost_mode)
        .getActionView()
        .findViewById(R.id.nav_ghost_mode_switch);
    // The checked state is set before the listener is attached, so restoring it does not fire a
    // ghost-mode toggle.
    switchView.setChecked(this.navigator.isGhostModeEnabled());
    switchView.setOnCheckedChangeListener(this::onSwitchChanged);
    // The 0 arguments are the open and close description resources. With the indicator off, the
    // toggle only tracks drawer state and draws no hamburger icon.
    drawerToggle = new ActionBarDrawerToggle(this.host, this.drawerLayout, 0, 0);
    drawerToggle.setDrawerIndicatorEnabled(false);
    this.drawerLayout.addDrawerListener(this.drawerToggle);
    this.drawerToggle.syncState();
    navigationView.setNavigationItemSelectedListener(this);
    // Posting defers the unlock until after the current layout pass of the drawer.
    this.drawerLayout.post(this::unlockDrawer);
    updateTitle();
    updateSubtitle();
  }

  private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
    onSwitchToggled();
  }

  private void unlockDrawer() {
    this.setDrawerLockEnabled(true);
  }

  /**
   * DrawerLayout lock mode 0 is unlocked and 1 is locked closed; the toggle is resynced in both
   * cases so its state matches.
   */
  public final void setDrawerLockEnabled(boolean isEnabled) {
    if (isEnabled) {
      drawerLayout.setDrawerLockMode(0);
      drawerToggle.syncState();
    } else {
      drawerLayout.setDrawerLockMode(1);
      drawerToggle.syncState();
    }
  }

  private void closeDrawer() {
    drawerLayout.closeDrawers();
  }

  public final void updateTitle() {
    titleView.setText(settings.getName());
  }

  private void updateSubtitle() {
    subtitleView.setText(host.getString(R.string.drawer_subtitle,
        host.getString(R.string.premium_name)));
  }

  /**
   * The listener is detached while the state changes, so a programmatic update does not call
   * onGhostModeToggled; after that the listener goes back on.
   */
  public final void setSwitchChecked(boolean isChecked) {
    switchView.setOnCheckedChangeListener(null);
    switchView.setChecked(isChecked);
    switchView.setOnCheckedChangeListener(this::onSwitchCheckedChanged);
  }

  private void onSwitchCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    onSwitchToggled();
  }

  private void onSwitchToggled() {
    navigator.onGhostModeToggled();
  }

  /**
   * Each header button forwards to one navigator method and then closes the drawer.
   */
  private void onSettingsClicked(View v) {
    navigator.onRefreshRequested();
    closeDrawer();
  }

  private void onLogoutClicked(View v) {
    navigator.onCheckInRequested();
    closeDrawer();
  }

  private void onProfileClicked(View v) {
    navigator.onMapUpdate();
    closeDrawer();
  }
}
