/*
 * Shows one retry dialog over the held activity, built from fixed text, an error icon and two
 * button resources, with the caller's listener attached.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Inject;

public final class WarningDialogPresenter extends WeakActivityHolder {

    @Inject
    WarningDialogPresenter(Activity activity) {
        super(activity);
    }

    public void showRetryPrompt(DialogBuilder.ClickListener listener) {
        final ExtendedDialogBuilder builder = new ExtendedDialogBuilder(
                R.string.try_again_message,
                R.drawable.ic_error,
                R.string.call_settings,
                R.string.remove_message,
                listener,
                getActivity()
        );
        builder.show();
    }
}
