// Stand-in for the click listener of the generated *_ViewBinding classes. Butterknife's
// DebouncingOnClickListener keeps onClick final; these bindings override onClick, doClick or
// onViewClick, so each one hands the click on to the next.
package unnamed;

import android.view.View;

public abstract class ViewClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        doClick(v);
    }

    public void doClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
    }
}
