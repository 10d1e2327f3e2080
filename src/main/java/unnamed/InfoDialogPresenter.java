/*
 * Shows a single information dialog built from two string resources, an info icon and two buttons,
 * with the caller's listener attached, over the activity held by WeakActivityHolder.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Inject;

public final class InfoDialogPresenter extends WeakActivityHolder {

    @Inject
    InfoDialogPresenter(Activity activity) {
        super(activity);
    }

    public void showSignInPrompt(DialogBuilder.ClickListener clickListener) {
        final ExtendedDialogBuilder b = new ExtendedDialogBuilder(
                R.string.cant_sign_in_message,
                R.string.cant_sign_in_title,
                R.drawable.ic_info,
                R.string.call_settings,
                R.string.cancel,
                clickListener,
                getActivity()
        );
        b.show();
    }
}
