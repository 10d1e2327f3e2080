package unnamed;

import android.Manifest;
import android.app.Activity;

import com.fennetec.tracker.ui.main.circle.settings.view.MainCircleSettingsFragment;

import java.lang.ref.WeakReference;

public final class CircleSettingsSmsPermissionHelper {
    private static final String[] sendSmsPermissions = {Manifest.permission.SEND_SMS};

    /**
     * Holds at most one pending send. Each new request replaces it, and any result with code 6
     * clears it.
     */
    private static GrantableRequest pendingRequest;

    public static void requestSendSms(MainCircleSettingsFragment fragment, InviteContactItem member) {
        final Activity activity = fragment.getActivity();
        if (PermissionUtils.hasSelfPermissions(activity, sendSmsPermissions)) {
            fragment.sendInvite(member);
        } else {
            // This replaces any earlier pending send, so only the latest member is invited once
            // permission arrives.
            pendingRequest = new PendingSendSms(fragment, member);
            //check whether need to show rationale
            if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, sendSmsPermissions)) {
                final PermissionRequest retry = pendingRequest;
                // The request is retried once per fragment, and the presenter records it; on a later call the denied message is
                // shown and nothing is requested.
                if (!fragment.smsPermissionAsked) {
                    fragment.presenter.markContactsLoaded();
                    fragment.smsPermissionAsked = true;
                } else {
                    fragment.showSmsPermissionDenied();
                    return;
                }
                retry.proceed();
            } else {
                //ask permission normal way
                fragment.requestPermissions(sendSmsPermissions, 6);
            }
        }
    }

    public static void onPermissionsResult(
            MainCircleSettingsFragment fragment,
            int requestCode,
            int[] grantResults) {
        // Must equal the request code passed to requestPermissions above and in PendingSendSms.
        if (requestCode == 6) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // Yes, permission granted
                if (pendingRequest != null) pendingRequest.grant();
            } else {
                PermissionUtils.shouldShowRequestPermissionRationale(fragment, sendSmsPermissions);
                fragment.showSmsPermissionDenied();
            }
            // Cleared on both outcomes, so one result never triggers a send twice.
            pendingRequest = null;
        }
    }

    static final class PendingSendSms implements GrantableRequest {
        /**
         * A weak reference, so the static pending request does not keep the fragment alive; proceed()
         * and grant() do nothing once it is gone.
         */
        private final WeakReference<MainCircleSettingsFragment> fragmentRef;
        private final InviteContactItem member;

        private PendingSendSms(MainCircleSettingsFragment fragment, InviteContactItem member) {
            fragmentRef = new WeakReference<>(fragment);
            this.member = member;
        }

        @Override
        public void proceed() {
            final MainCircleSettingsFragment fragment = fragmentRef.get();
            if (fragment == null) return;

            fragment.requestPermissions(sendSmsPermissions, 6);
        }

        @Override
        public void grant() {
            final MainCircleSettingsFragment fragment = fragmentRef.get();
            if (fragment == null) return;

            fragment.sendInvite(member);
        }
    }
}
