// Stand-in for the spinner library's animation that LoadingDialog hands its spinner view (not
// served): a round dot, tinted by the view.
package unnamed;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class bmo extends ShapeDrawable {
    public bmo() {
        super(new OvalShape());
        setIntrinsicWidth(48);
        setIntrinsicHeight(48);
    }
}
