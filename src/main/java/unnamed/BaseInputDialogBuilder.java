/*
 * Turns the base dialog into a text-input dialog with its own layout. The negative button and the
 * keyboard's done action both go through onNegativeClicked. That method passes the typed text to
 * inputListener and closes the dialog only when the listener returns true. Subclasses set
 * hintResId, singleLine and inputListener before show(), because bindContent reads them then.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.fennetec.tracker.views.CustomEditText;

public class BaseInputDialogBuilder extends AbstractDialogBuilder implements InputDialogBuilder {
    protected InputClickListener inputListener;
    private CustomEditText inputField;
    protected boolean singleLine;
    protected int hintResId;

    protected BaseInputDialogBuilder(Activity activity) {
        super(activity);
    }

    @Override
    protected void onNegativeClicked() {
        if (this.inputListener != null) {
            if (this.inputListener.onClick(this.inputField.getTextString())) {
                this.dismiss();
            }
        } else {
            this.dismiss();
        }

    }

    @Override
    public final DialogBuilder setNegativeListener(ClickListener listener) {
        // Always throws, so the negative button can only be handled through inputListener.
        throw new RuntimeException("Use withPositiveClickListener(@NonNull final OnInputLocalDialogClickListener positiveClickListener)");
    }

    @Override
    protected final void bindContent(View view, LayoutInflater inflater) {
        super.bindContent(view, inflater);
        // The field is assigned only here, during the first show(), so onNegativeClicked depends
        // on show() having run.
        this.inputField = view.findViewById(R.id.dialog_input_field);
        this.inputField.setHideKeyboard(true);
        this.inputField.setOnDoneClickListener(() -> onNegativeClicked());
        this.inputField.setHint(this.hintResId);
        this.inputField.setSingleLine(this.singleLine);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.dialog_input;
    }
}
