/*
 * Shows one fragment, chosen by a type code in the launching intent. createIntent and
 * createProfileIntent write "key_host_fragment_type", and the profile variant also writes the
 * member id, name and avatar. onIntentReceived stores the intent and parses the type, then
 * createPresenter builds the fragment from both, so onIntentReceived must run before
 * createMainFragment. openRealTime hands over to MainActivity with a location-found intent.
 */
package com.fennetec.tracker.ui.main;

import android.content.Context;
import android.content.Intent;

import com.fennetec.tracker.ui.main.invitation.view.MainInvitationFragment;

import unnamed.BaseMvpFragment;
import unnamed.MainBaseActivity;
import unnamed.MainHostNavigator;
import unnamed.OtherProfileFragment;
import unnamed.StatefulPresenter;

public class MainHostActivity extends MainBaseActivity {

  /**
   * Each constant carries the int code written into intents, which parse maps back.
   */
  public enum HostFragmentType {
    INVITATION_FRAGMENT(1), CIRCLE_INVITE_FRAGMENT(2), PROFILE_OTHER_FRAGMENT(3);

    public final int value;

    /**
     * Scans the constants linearly for a matching code. For example, 3 gives
     * PROFILE_OTHER_FRAGMENT, while any unknown code, such as -1, throws IllegalArgumentException.
     */
    public static HostFragmentType parse(int i) {
      int length = HostFragmentType.values().length;
      for (int index = 0; index < length; index++) {
        if (HostFragmentType.values()[index].value == i) {
          return HostFragmentType.values()[index];
        }
      }
      throw new IllegalArgumentException("Incorrect type value - " + i);
    }

    HostFragmentType(int value) {
      this.value = value;
    }

    @Override public String toString() {
      return "HostFragmentType{" + "value=" + value + '}';
    }

    public int getValue() {
      return value;
    }
  }

  private HostFragmentType fragmentType;
  private Intent hostIntent;

  /**
   * Only the type code is written, so this fits fragments that need no further extras.
   */
  public static Intent createIntent(final HostFragmentType hostFragmentType, final Context context) {
    final Intent intent = new Intent(context.getApplicationContext(), MainHostActivity.class);
    intent.putExtra("key_host_fragment_type", hostFragmentType.getValue());
    return intent;
  }

  public static Intent createProfileIntent(final int memberId, final String memberName,
      final String avatarUrl, final Context context) {
    final Intent intent = new Intent(context.getApplicationContext(), MainHostActivity.class);
    intent.putExtra("key_host_fragment_type", HostFragmentType.PROFILE_OTHER_FRAGMENT.getValue());
    intent.putExtra("key_member_id", memberId);
    intent.putExtra("key_member_name", memberName);
    intent.putExtra("key_member_avatar", avatarUrl);
    return intent;
  }

  @Override public void initData() {
    super.initData();
  }

  @Override public void showLoading() {

  }

  @Override public BaseMvpFragment createPresenter() {
    return createMainFragment();
  }

  /**
   * A missing type extra reads as -1, which parse rejects with an exception.
   */
  @Override public void onIntentReceived(Intent intent) {

    hostIntent = intent;
    fragmentType = HostFragmentType.parse(intent.getIntExtra("key_host_fragment_type", -1));
  }

  @Override public void refreshMapContent() {
    ((MainHostNavigator) presenter).refreshMapContent();
  }

  @Override public void openRealTime(final int userId) {
    startActivity(MainActivity.createLocationFoundIntent(userId, this));
  }

  /**
   * CIRCLE_INVITE_FRAGMENT has no case and reaches the default, which throws. For profiles, a
   * missing member id is passed as -1.
   */
  @Override public StatefulPresenter createMainFragment() {
    switch (fragmentType) {
      case INVITATION_FRAGMENT:
        return MainInvitationFragment.newInstance();
      case PROFILE_OTHER_FRAGMENT:
        return OtherProfileFragment.newInstance(
            hostIntent.getIntExtra("key_member_id", -1),
            hostIntent.getStringExtra("key_member_name"),
            hostIntent.getStringExtra("key_member_avatar"));
      default:
        throw new IllegalArgumentException("Not implemented hostFragmentType");
    }
  }
}
