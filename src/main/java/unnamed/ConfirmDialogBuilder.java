package unnamed;

import android.app.Activity;

/**
 * No positive listener is set, so bindContent picks the one-button layout and the negative button
 * confirms.
 */
public final class ConfirmDialogBuilder extends AbstractDialogBuilder {
    public ConfirmDialogBuilder(int msgRes, int icRes, ClickListener negClickListener, Activity activity) {
        super(activity);
        setMessage(msgRes).setIconResource(icRes).setNegativeText(2131755742).setNegativeListener(negClickListener);
    }

    public ConfirmDialogBuilder(String msgText, ClickListener negClickListener, Activity activity) {
        super(activity);
        this.message = msgText;
        setIconResource(2131230997).setNegativeText(2131755742).setNegativeListener(negClickListener);
    }
}
