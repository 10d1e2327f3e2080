/*
 * Shows two dialogs over the held activity. One is a warning built from a single text resource.
 * The other is an update prompt that passes an extra string resource first and offers review and
 * cancel buttons. Each method wraps the caller's listener in an ExtendedDialogBuilder and shows it
 * immediately.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Inject;

public final class ErrorDialogPresenter extends WeakActivityHolder {

    @Inject
    ErrorDialogPresenter(Activity activity) {
        super(activity);
    }

    public void showSaveDialog(DialogBuilder.ClickListener clickListener) {
        final ExtendedDialogBuilder builder = new ExtendedDialogBuilder(
                R.string.errors_messagesDialog_title,
                R.drawable.ic_warning_dark,
                R.string.call_settings,
                R.string.remove_message,
                clickListener,
                getActivity()
        );
        builder.show();
    }

    public void showUpdatePrompt(DialogBuilder.ClickListener clickListener) {
        final ExtendedDialogBuilder builder = new ExtendedDialogBuilder(
                R.string.update_available_checkboxLabel,
                R.string.update_available_title,
                R.drawable.ic_warning_dark,
                R.string.review,
                R.string.cancel,
                clickListener,
                getActivity()
        );
        builder.show();
    }
}
