/*
 * Shows permission-related dialogs over the held activity, each an ExtendedDialogBuilder that
 * receives the caller's listener and is shown immediately. Most use fixed resources.
 * showDeviceSettingsHint formats its body through the injected StringResolver and picks its text
 * by the detected device vendor, and showLocalizedMessage formats its strings through the activity
 * itself. showChoice sets a second listener after construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import javax.inject.Inject;

public final class PermissionDialogPresenter extends WeakActivityHolder {
    /**
     * Used only by showDeviceSettingsHint to resolve and format its body text.
     */
    private final StringResolver resources;

    @Inject
    PermissionDialogPresenter(StringResolver resources, Activity activity) {
        super(activity);
        this.resources = resources;
    }

    public void showPermissionRequest(final DialogBuilder.ClickListener listener) {
        final ExtendedDialogBuilder builder = new ExtendedDialogBuilder(
                R.string.request_rationale_title,
                R.drawable.ic_action_help,
                R.string.call_settings,
                R.string.cancel,
                listener,
                getActivity()
        );
        builder.show();
    }

    public void showDeviceSettingsHint(DialogBuilder.ClickListener listener) {
        String body;
        int title;

        // The first case group, which includes OTHER, gets the first title and body pair; the
        // second vendor gets its own pair. Each body has the app name formatted in.
        switch (DeviceUtils.detectVendor()) {
            case XIAOMI:
            case OTHER:
                body = resources
                        .getFormattedString(R.string.miui_deviceSettingsDisclaimer_desc, resources.getString(R.string.app_name));
                title = R.string.miui_deviceSettingsDisclaimer_title;
                break;
            case MEIZU:
                body = resources
                        .getFormattedString(R.string.flyme_deviceSettingsDisclaimer_desc, resources.getString(R.string.app_name));
                title = R.string.flyme_deviceSettingsDisclaimer_title;
                break;
            // Any other vendor returns without showing a dialog, and the listener is never
            // attached.
            default:
                return;
        }

        ExtendedDialogBuilder builder = new ExtendedDialogBuilder(
                title,
                R.drawable.ic_warning,
                R.string.ok,
                R.string.cancel,
                listener,
                getActivity()
        );
        // The formatted body is assigned to message after construction, because the constructor
        // here receives only resource ids.
        builder.message = body;
        builder.show();
    }

    public void showChoice(final DialogBuilder.ClickListener firstListener, final DialogBuilder.ClickListener secondListener) {
        final ExtendedDialogBuilder builder = new ExtendedDialogBuilder(
                R.string.rationale_choice,
                R.drawable.ic_action_help_dark,
                R.string.call_settings,
                R.string.cancel,
                firstListener,
                getActivity()
        );
        // firstListener goes in through the constructor and secondListener is then written to
        // positiveListener, so the two callbacks can differ.
        builder.positiveListener = secondListener;
        builder.show();
    }

    public void showPromptWithHelp(DialogBuilder.ClickListener listener) {
        ExtendedDialogBuilder builder = new ExtendedDialogBuilder(
                R.string.contacts_disclaimer_body,
                R.string.contacts_disclaimer_title,
                R.drawable.ic_warning,
                R.string.help,
                R.string.cancel,
                listener,
                getActivity()
        );
        builder.show();
    }


    public void showLocalizedMessage(DialogBuilder.ClickListener clickListener) {
        // Both title and body are formatted with the app name through the activity's own
        // getString, not the injected StringResolver.
        Context c = getActivity();
        ExtendedDialogBuilder builder = new ExtendedDialogBuilder(
                c.getString(R.string.phone_disclaimer_body, c.getString(R.string.app_name)),
                c.getString(R.string.phone_disclaimer_title, c.getString(R.string.app_name)),
                clickListener,
                getActivity()
        );
        builder.show();
    }
}
