package unnamed;

import android.app.Activity;

public final class TextInputDialogBuilder extends BaseInputDialogBuilder {
    public TextInputDialogBuilder(InputClickListener inputListener, Activity activity) {
        super(activity);
        // Set before show() binds the layout, which is where the hint and single-line flag are
        // read.
        this.hintResId = 2131755328;
        this.singleLine = true;
        this.inputListener = inputListener;
        setTitle(2131755327).setIconResource(2131230984).setNegativeText(2131755306);
    }
}
