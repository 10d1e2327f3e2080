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

/**
 * Drives the navigation drawer: the header, a menu chosen by subscription state, the ghost-mode
 * switch and the drawer toggle. The host also acts as the Navigator.
 */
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
  private boolean signedIn = true;

  NavigationDrawerPresenter(MainBaseActivity host, UserSession settings) {
    this.settings = settings;
    this.host = host;
    this.navigator = host;
  }

  /**
   * Every selection closes the drawer and returns false, so the tapped item is not shown as
   * checked. Unlisted ids only close the drawer.
   */
  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case 2131296777:
        navigator.onAddPlaceRequested();
        break;
      case 2131296778:
        navigator.onBatteryAlertClicked();
        break;
      case 2131296786:
        navigator.onHistoryRequested();
        break;
      case 2131296788:
        navigator.onMembersRequested();
        break;
      case 2131296785:
        navigator.onHelpAlertClicked();
        break;
      case 2131296789:
        navigator.onPrivacyClicked();
        break;
      case 2131296790:
        navigator.onRoomsRequested();
        break;
      case 2131296791:
        navigator.onSpeedLimitClicked();
        break;
      case 2131296779:
        navigator.onGhostModeToggled();
        break;
      case 2131296787:
        navigator.onInviteRequested();
        break;
      case 2131296792:
        navigator.onTermsClicked();
        break;
    }
    drawerLayout.closeDrawers();
    return false;
  }

  public final void loadAvatar(String url) {
    // A null or empty URL shows a fixed placeholder image.
    if (TextUtils.isEmpty(url)) {
      this.avatarView.setImageResource(2131231150);
    } else {
      ImageLoader.instance.loadImage(url, this.avatarView);
    }
  }

  /**
   * Must run after the host's content view is set, since every view is looked up there.
   */
  public final void init() {
    this.drawerLayout = this.host.findViewById(2131296594);
    navigationView = this.host.findViewById(2131296668);
    View header = navigationView.getHeaderView(0);
    // From API 21 the header is pushed down by the status bar height. It falls back to an app
    // dimension when the system one is not found (id 0).
    if (Build.VERSION.SDK_INT >= 21) {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
      int resourceId = host.getResources().getIdentifier("status_bar_height", "dimen", "android");
      if (resourceId > 0) {
        layoutParams.topMargin = host.getResources().getDimensionPixelSize(resourceId);
      } else {
        layoutParams.topMargin = host.getResources().getDimensionPixelSize(2131165302);
      }
      header.setLayoutParams(layoutParams);
    }
    titleView = header.findViewById(2131296666);
    subtitleView = header.findViewById(2131296663);
    avatarView = header.findViewById(2131296662);
    header.findViewById(2131296664).setOnClickListener(this::onProfileClicked);
    header.findViewById(2131296665).setOnClickListener(this::onLogoutClicked);
    header.findViewById(2131296667).setOnClickListener(this::onSettingsClicked);
    Menu menu = navigationView.getMenu();
    boolean subscribed = navigator.isSubscribed();
    // signedIn starts as true, so the menu is swapped only when the first init sees no
    // subscription, or when the state changes between calls.
    if (this.signedIn != subscribed) {
      this.navigationView.getMenu().clear();
      int layoutResId;
      if (subscribed) {
        layoutResId = 2131558403;
      } else {
        layoutResId = 2131558402;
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
    // The switch lives in the action view of the ghost-mode item, so that item must exist in
    // whichever menu was inflated.
    switchView = menu.findItem(2131296779)
        .getActionView()
        .findViewById(2131296780);
    switchView.setChecked(this.navigator.isGhostModeEnabled());
    switchView.setOnCheckedChangeListener(this::onSwitchChanged);
    drawerToggle = new ActionBarDrawerToggle(this.host, this.drawerLayout, 0, 0);
    drawerToggle.setDrawerIndicatorEnabled(false);
    this.drawerLayout.addDrawerListener(this.drawerToggle);
    this.drawerToggle.syncState();
    navigationView.setNavigationItemSelectedListener(this);
    // Posted, so the drawer is unlocked after init returns, from the view's message queue.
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
   * true unlocks the drawer (mode 0) and false locks it closed (mode 1). The toggle is resynced
   * either way.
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
    subtitleView.setText(host.getString(2131755722,
        host.getString(2131755787)));
  }

  /**
   * The listener is removed while setting, so a programmatic change does not call
   * onGhostModeToggled.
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
