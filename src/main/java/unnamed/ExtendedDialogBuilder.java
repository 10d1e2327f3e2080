/*
 * Preset two-button dialogs. Each constructor installs a positive listener that does nothing,
 * which is enough for bindContent to pick the dual-button layout, so the positive button just
 * closes the dialog. The caller's listener handles the negative button.
 */
package unnamed;

import android.app.Activity;

public final class ExtendedDialogBuilder extends AbstractDialogBuilder {
    public ExtendedDialogBuilder(int titleRes, int icRes, int negTextRes, int posTextRes, ClickListener negClickListener, Activity activity) {
        // Passes -1 as the message resource, which the full constructor treats as no message.
        this(titleRes, -1, icRes, negTextRes, posTextRes, negClickListener, activity);
    }

    public ExtendedDialogBuilder(int titleRes, int msgRes, int icRes, int negTextRes, int posTextRes, ClickListener negClickListener, Activity activity) {
        super(activity);
        DialogBuilder.ClickListener noOpAltClickListener = () -> noOpAltClick();

        // Skipping setMessage leaves message null, so bindContent hides the message view.
        if (msgRes != -1) {
            setMessage(msgRes);
        }
        setTitle(titleRes).setIconResource(icRes).setCancelable().setNegativeText(negTextRes).setPositiveText(posTextRes).setNegativeListener(negClickListener).setPositiveListener(noOpAltClickListener);
    }

    public ExtendedDialogBuilder(String titleText, String msgText, ClickListener negClickListener, Activity activity) {
        super(activity);
        DialogBuilder.ClickListener noOpAltClickListener = () -> noOpClick();

        // A null msgText leaves message unset, and the message view is hidden the same way.
        if (msgText != null) {
            this.message = msgText;
        }
        this.title = titleText;
        setIconResource(R.drawable.ic_dialog_extended).setCancelable().setNegativeText(R.string.action_later).setPositiveText(R.string.action_ok).setNegativeListener(negClickListener).setPositiveListener(noOpAltClickListener);
    }

    private static void noOpClick() {}

    private static void noOpAltClick() {}
}
