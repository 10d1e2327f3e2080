// Stand-in for the loading-spinner view that LoadingDialog shows (a spinner library, not served):
// an indeterminate ProgressBar whose spinner takes the colour setColor gives.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ProgressBar;

public class blu extends ProgressBar {
    public blu(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public void setColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
