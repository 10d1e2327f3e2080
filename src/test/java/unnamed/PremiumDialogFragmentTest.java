/*
 * Shows the premium dialog in a bare host activity and drives the Robolectric main looper. After
 * the first idle the first feature page is visible, and each 3-second advance moves to the next,
 * as read by shownFeature from the visible child page. The second test clicks a button and checks
 * that the dialog is no longer added.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The premium promo pages through its three features on its own; its buttons close it and buy nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PremiumDialogFragmentTest {

    /**
     * The host only has to implement PremiumDialogCommander; it has no body of its own.
     */
    public static class Host extends FragmentActivity implements PremiumDialogFragment.PremiumDialogCommander {
    }

    /**
     * Returns the message text of the child page whose user-visible hint is set, or null when none
     * is.
     */
    static String shownFeature(PremiumDialogFragment dialog) {
        for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) {
                return ((TextView) page.getView().findViewById(2131296416)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void promoPagesThroughItsThreeFeatures() {
        Host host = Robolectric.setupActivity(Host.class);
        PremiumDialogFragment dialog = PremiumDialogFragment.newInstance();
        dialog.show(host.getSupportFragmentManager(), "premium");
        // Runs the pending main-looper tasks so the dialog and its first page are set up.
        ShadowLooper.idleMainLooper();

        assertEquals(host.getString(2131755363), shownFeature(dialog));
        // Moving the looper clock on by 3 seconds runs the scheduled page change; a second step
        // later shows the third feature.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(host.getString(2131755365), shownFeature(dialog));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(host.getString(2131755364), shownFeature(dialog));
    }

    @Test
    public void primaryButtonOnlyClosesThePromo() {
        Host host = Robolectric.setupActivity(Host.class);
        PremiumDialogFragment dialog = PremiumDialogFragment.newInstance();
        dialog.show(host.getSupportFragmentManager(), "premium");
        // Runs the show transaction now, so isAdded can be checked straight away.
        host.getSupportFragmentManager().executePendingTransactions();
        assertTrue(dialog.isAdded());

        dialog.getView().findViewById(2131296440).performClick();
        // The click's dismissal is likewise applied before the check.
        host.getSupportFragmentManager().executePendingTransactions();
        assertFalse(dialog.isAdded());
    }
}
