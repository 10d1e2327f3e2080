/*
 * Binds the shared main-screen navigation of MainNavigator to MainActivity without adding
 * anything.
 */
package unnamed;

import com.fennetec.tracker.ui.main.MainActivity;

import javax.inject.Inject;

public final class MainActivityNavigator extends MainNavigator {

    @Inject
    MainActivityNavigator(MainActivity activity) {
        super(activity);
    }
}
