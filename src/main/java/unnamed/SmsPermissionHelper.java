/*
 * Runs an SMS invite only once SEND_SMS is granted. requestSmsPermission either invites at once or
 * stores a pending callback and asks for the permission with request code 7. The fragment's
 * permission results must be passed to onSmsPermissionResult, which invites through the pending
 * callback on grant or falls back to addMembers on denial, then clears the callback.
 */
package unnamed;

import android.Manifest;

import com.fennetec.tracker.ui.main.members.view.MainMembersFragment;

import java.lang.ref.WeakReference;

public final class SmsPermissionHelper {

	private static final String[] SMS_PERMISSIONS = new String[]{
		Manifest.permission.SEND_SMS
	};
	/**
	 * Static, so only one request waits at a time; a newer request replaces it.
	 */
	private static PermissionCallback pendingCallback;

	public static void requestSmsPermission(MainMembersFragment fragment, InviteContactItem request) {
		if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), SMS_PERMISSIONS)) {
			fragment.inviteItem(request);
			return;
		}

		pendingCallback = new SmsPermissionCallback(fragment, request);

		// The smsAllowed flag limits the retry to one, which the presenter records. After that, a rationale case
		// falls back to addMembers instead of asking again.
		if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, SMS_PERMISSIONS)) {
			final PermissionRetryListener callback = pendingCallback;
			if (!fragment.smsAllowed) {
				fragment.presenter.startSearch();
				fragment.smsAllowed = true;
				callback.requestPermission();
			} else {
				fragment.addMembers();
			}
		} else {
			fragment.requestPermissions(SMS_PERMISSIONS, 7);
		}
	}

	static final class SmsPermissionCallback implements PermissionCallback {

		/**
		 * Held weakly so the callback does not keep the fragment alive; each callback does nothing
		 * once it is gone.
		 */
		private final WeakReference<MainMembersFragment> fragmentRef;
		private final InviteContactItem request;

		private SmsPermissionCallback(MainMembersFragment fragment, InviteContactItem request) {
			fragmentRef = new WeakReference<>(fragment);
			this.request = request;
		}

		@Override
		public void requestPermission() {
			final MainMembersFragment fragment = fragmentRef.get();
			if (fragment == null) {
				return;
			}
			fragment.requestPermissions(SMS_PERMISSIONS, 7);
		}

		@Override
		public void onPermissionGranted() {
			final MainMembersFragment fragment = fragmentRef.get();
			if (fragment == null) {
				return;
			}
			fragment.inviteItem(request);
		}
	}

	public static void onSmsPermissionResult(MainMembersFragment fragment, int requestCode,
	                                         int[] grantResults) {
		// Other request codes are ignored and leave the pending callback in place.
		if (requestCode == 7) {
			if (PermissionUtils.verifyPermissions(grantResults)) {
				if (pendingCallback != null) {
					pendingCallback.onPermissionGranted();
				}
			} else {
				PermissionUtils.shouldShowRequestPermissionRationale(fragment, SMS_PERMISSIONS);
				fragment.addMembers();
			}
			pendingCallback = null;
		}
	}
}
