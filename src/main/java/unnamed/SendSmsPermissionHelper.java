/*
 * Asks for the SEND_SMS permission before the contacts fragment sends an invite. If the permission
 * is already held, the invite is sent at once. Otherwise a weak callback is parked in a static
 * field, and request code 5 ties the system prompt to onRequestPermissionsResult. A denied
 * request, or a repeated rationale case, falls back to sharing.
 */
package unnamed;

import android.content.Context;

import com.fennetec.tracker.ui.contacts.contacts.view.ContactsFragment;

import java.lang.ref.WeakReference;

public final class SendSmsPermissionHelper {

  /**
   * Only one request can be pending at a time: a newer call replaces it, and any result for code 5
   * clears it.
   */
  private static GrantableRequest pendingCallback;

  private static final String[] SEND_SMS_PERMISSIONS = { "android.permission.SEND_SMS" };

  public static void requestSendSms(final ContactsFragment fragment, InviteContactItem item) {
    Context context = fragment.getActivity();
    final boolean hasPermissions = PermissionUtils.hasSelfPermissions(context, SEND_SMS_PERMISSIONS);
    if (hasPermissions) {
      fragment.sendInviteSms(item);
      return;
    }

    pendingCallback = new WeakPermissionCallback(fragment, item);
    boolean showPermissionRequest =
        PermissionUtils.shouldShowRequestPermissionRationale(fragment, SEND_SMS_PERMISSIONS);
    if (showPermissionRequest) {
      PermissionRequest callback = pendingCallback;
      // The first time a rationale case is hit, the presenter's SMS flag and smsAvailable are set
      // and the prompt is shown; once smsAvailable is true, the fragment shares instead.
      if (!fragment.smsAvailable) {
        fragment.presenter.markSmsSent();
        fragment.smsAvailable = true;
        callback.proceed();
      } else {
        fragment.fallbackToShare();
      }
    } else {
      fragment.requestPermissions(SEND_SMS_PERMISSIONS, 5);
    }
  }

  public static void onRequestPermissionsResult(ContactsFragment fragment, int requestCode,
      int[] grantResults) {
    if (requestCode == 5) {
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (pendingCallback != null) {
          pendingCallback.grant();
        }
      } else {
        PermissionUtils.shouldShowRequestPermissionRationale(fragment, SEND_SMS_PERMISSIONS);
        fragment.fallbackToShare();
      }
      // Cleared whether or not the permission was granted; other request codes leave it untouched.
      pendingCallback = null;
    }
  }

  static final class WeakPermissionCallback implements GrantableRequest {
    /**
     * Held weakly so a pending request doesn't keep the fragment alive; if the fragment is gone,
     * proceed and grant do nothing.
     */
    private final WeakReference<ContactsFragment> fragmentRef;
    private final InviteContactItem item;

    private WeakPermissionCallback(ContactsFragment fragment, InviteContactItem item) {
      fragmentRef = new WeakReference<>(fragment);
      this.item = item;
    }

    @Override public void proceed() {
      ContactsFragment fragment = fragmentRef.get();
      if (fragment == null) {
        return;
      }
      fragment.requestPermissions(SEND_SMS_PERMISSIONS, 5);
    }

    @Override public void grant() {
      ContactsFragment fragment = fragmentRef.get();
      if (fragment == null) {
        return;
      }
      fragment.sendInviteSms(item);
    }
  }
}
