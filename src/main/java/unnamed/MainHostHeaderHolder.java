/*
 * Expandable header bound to MainHostActivity, which receives its title and arrow taps.
 */
package unnamed;

import com.fennetec.tracker.ui.main.MainHostActivity;

import javax.inject.Inject;

public final class MainHostHeaderHolder extends ExpandableHeaderHolder {

    @Inject
    MainHostHeaderHolder(MainHostActivity activity) {
        super(activity);
    }

}
