/*
 * Preset one-button confirmation builders that set a message, an icon, the action_no label and the
 * caller's listener. No positive listener is set, so bindContent picks the single-button layout.
 */
package unnamed;

import android.app.Activity;

public final class ConfirmDialogBuilder extends AbstractDialogBuilder {
    public ConfirmDialogBuilder(int msgRes, int icRes, ClickListener negClickListener, Activity activity) {
        super(activity);
        setMessage(msgRes).setIconResource(icRes).setNegativeText(R.string.action_no).setNegativeListener(negClickListener);
    }

    public ConfirmDialogBuilder(String msgText, ClickListener negClickListener, Activity activity) {
        super(activity);
        this.message = msgText;
        setIconResource(R.drawable.ic_dialog_confirm).setNegativeText(R.string.action_no).setNegativeListener(negClickListener);
    }
}
