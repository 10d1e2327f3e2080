/*
 * Preset single-line text input dialog with a title, hint, icon and the action_cancel label. That
 * button and the keyboard's done key both send the text to the given listener.
 */
package unnamed;

import android.app.Activity;

public final class TextInputDialogBuilder extends BaseInputDialogBuilder {
    public TextInputDialogBuilder(InputClickListener inputListener, Activity activity) {
        super(activity);
        this.hintResId = R.string.input_dialog_hint;
        // These fields must be set before show(), because bindContent reads them there.
        this.singleLine = true;
        this.inputListener = inputListener;
        setTitle(R.string.input_dialog_title).setIconResource(R.drawable.ic_dialog_input).setNegativeText(R.string.action_cancel);
    }
}
