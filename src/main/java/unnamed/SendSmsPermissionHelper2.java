package unnamed;

import android.Manifest;
import android.app.Activity;

import com.fennetec.tracker.ui.main.circle.settings.view.MainCircleSettingsFragment;

import java.lang.ref.WeakReference;

public final class SendSmsPermissionHelper2 {
    private static final String[] sendSmsPermissions = {Manifest.permission.SEND_SMS};

    /**
     * Holds at most one pending send. Each new request replaces it, and any result with code 6
     * clears it.
     */
    private static enl pendingRequest;

    public static void requestSendSms(MainCircleSettingsFragment fragment, InviteContactItem member) {
        final Activity activity = fragment.getActivity();
        if (enn.a(activity, sendSmsPermissions)) {
            fragment.sendInvite(member);
        } else {
            // This replaces any earlier pending send, so only the latest member is invited once
            // permission arrives.
            pendingRequest = new PendingSendSms(fragment, member);
            //check whether need to show rationale
            if (enn.a(fragment, sendSmsPermissions)) {
                final enm retry = pendingRequest;
                // The rationale is shown once per fragment; on a later call the denied message is
                // shown and nothing is requested.
                if (!fragment.smsPermissionAsked) {
                    fragment.permissionRationale.show();
                    fragment.smsPermissionAsked = true;
                } else {
                    fragment.showSmsPermissionDenied();
                    return;
                }
                retry.a();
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
            if (enn.a(grantResults)) {
                // Yes, permission granted
                if (pendingRequest != null) pendingRequest.b();
            } else {
                enn.a(fragment, sendSmsPermissions);
                fragment.showSmsPermissionDenied();
            }
            // Cleared on both outcomes, so one result never triggers a send twice.
            pendingRequest = null;
        }
    }

    static final class PendingSendSms implements enl {
        /**
         * A weak reference, so the static pending request does not keep the fragment alive; a()
         * and b() do nothing once it is gone.
         */
        private final WeakReference<MainCircleSettingsFragment> fragmentRef;
        private final InviteContactItem member;

        private PendingSendSms(MainCircleSettingsFragment fragment, InviteContactItem member) {
            fragmentRef = new WeakReference<>(fragment);
            this.member = member;
        }

        @Override
        public void a() {
            final MainCircleSettingsFragment fragment = fragmentRef.get();
            if (fragment == null) return;

            fragment.requestPermissions(sendSmsPermissions, 6);
        }

        @Override
        public void b() {
            final MainCircleSettingsFragment fragment = fragmentRef.get();
            if (fragment == null) return;

            fragment.sendInvite(member);
        }
    }
}
