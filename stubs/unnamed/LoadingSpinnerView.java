// Stand-in for the spinner view of the loading dialog (a progress-indicator library that is not
// served here): an indeterminate ProgressBar whose setColor tints its spinning drawable.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

public class LoadingSpinnerView extends ProgressBar {
    private Integer color;

    public LoadingSpinnerView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public void setColor(int color) {
        this.color = color;
        tint(getIndeterminateDrawable());
    }

    @Override
    public void setIndeterminateDrawable(Drawable drawable) {
        super.setIndeterminateDrawable(drawable);
        tint(drawable);
    }

    private void tint(Drawable drawable) {
        if (color != null && drawable instanceof SpinningArcDrawable) {
            ((SpinningArcDrawable) drawable).setColor(color);
        }
    }
}
