/*
 * Shows simple confirmation dialogs over the held activity: either a caller-supplied message
 * string or a fixed resource text with an icon.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Inject;

public final class MessageDialogPresenter extends WeakActivityHolder {

    @Inject
    MessageDialogPresenter(Activity activity) {
        super(activity);
    }

    public void showMessage(String message, DialogBuilder.ClickListener listener) {
        // This constructor takes the message as a plain string, not a resource id.
        ConfirmDialogBuilder b = new ConfirmDialogBuilder(message, listener, getActivity());
        b.show();
    }

    public void showRequestPrompt(DialogBuilder.ClickListener listener) {
        ConfirmDialogBuilder b =
                new ConfirmDialogBuilder(R.string.enable_calls_disclaimer_body, R.drawable.ic_notification_missed_call, listener, getActivity());
        b.show();
    }
}
