/*
 * Expandable header bound to MainActivity, which receives its title and arrow taps.
 */
package unnamed;

import com.fennetec.tracker.ui.main.MainActivity;

import javax.inject.Inject;

public final class MainHeaderHolder extends ExpandableHeaderHolder {

    @Inject
    MainHeaderHolder(MainActivity activity) {
        super(activity);
    }

}
