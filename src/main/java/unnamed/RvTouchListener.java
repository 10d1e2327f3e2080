package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** Tells when a finger goes down on a list; the touch itself is left to the list. */
public abstract class RvTouchListener implements View.OnTouchListener {

    public RvTouchListener(Context context) {
    }

    public abstract void onTouchDown();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onTouchDown();
        }
        return false;
    }
}
