package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The premium promo only informs: its buttons close it and buy nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PremiumDialogFragmentTest {

    public static class Host extends FragmentActivity implements PremiumDialogFragment.PremiumDialogCommander {
    }

    @Test
    public void primaryButtonOnlyClosesThePromo() {
        Host host = Robolectric.setupActivity(Host.class);
        PremiumDialogFragment dialog = PremiumDialogFragment.newInstance();
        dialog.show(host.getSupportFragmentManager(), "premium");
        host.getSupportFragmentManager().executePendingTransactions();
        assertTrue(dialog.isAdded());

        dialog.getView().findViewById(2131296440).performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        assertFalse(dialog.isAdded());
    }
}
