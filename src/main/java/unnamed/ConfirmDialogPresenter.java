/*
 * Shows three fixed confirmation dialogs over the activity held by WeakActivityHolder, each built
 * from string and drawable resources and shown at once. The two prompt methods hand the caller's
 * listener to the builder, while the delete dialog supplies its own empty action, so its caller
 * gets no callback.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Inject;

public final class ConfirmDialogPresenter extends WeakActivityHolder {

    @Inject
    ConfirmDialogPresenter(Activity activity) {
        super(activity);
    }

    public void showPrompt(DialogBuilder.ClickListener listener) {
        // Unlike showNotice, this passes a second string resource ahead of the icon, which selects
        // the builder's seven-argument constructor.
        ExtendedDialogBuilder builder = new ExtendedDialogBuilder(
                R.string.prompt_title,
                R.string.prompt_subtitle,
                R.drawable.ic_warning_dark,
                R.string.yes,
                R.string.remove_message,
                listener,
                getActivity()
        );
        builder.show();
    }

    public void showNotice(DialogBuilder.ClickListener clickListener) {
        ExtendedDialogBuilder builder = new ExtendedDialogBuilder(
                R.string.favorites_call_default_message,
                R.drawable.ic_info,
                R.string.call_settings,
                R.string.remove_message,
                clickListener,
                getActivity()
        );
        builder.show();
    }

    public void showDeleteDialog() {
        // The lambda fills the builder's action slot with emptyAction, so clicking runs nothing in
        // this presenter.
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(R.string.delete_message, R.drawable.ic_delete, () -> emptyAction(), getActivity());
        builder.show();
    }

    // the dialog needs no action on click
    private static void emptyAction() {
    }
}
