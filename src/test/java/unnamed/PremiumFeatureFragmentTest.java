/*
 * Adds a LOCATION feature page to a plain activity's content view and reads its title and message
 * views by numeric id, checking that both hold the texts of that feature.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A premium dialog page finds its views in fragment_premium_feature and fills them for its type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PremiumFeatureFragmentTest {

    @Test
    public void pageShowsTheTitleAndTheMessageOfItsFeature() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        PremiumFeatureFragment page =
                PremiumFeatureFragment.newInstance(PremiumFeatureFragment.PremiumFeatureType.LOCATION);
        // commitNow attaches the page at once, so getView is not null below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        TextView title = page.getView().findViewById(2131296417);
        // The same message id is the one PremiumDialogFragmentTest reads from the visible page.
        TextView message = page.getView().findViewById(2131296416);
        assertEquals("Tracker Premium", title.getText().toString());
        assertEquals("See the location history of your circle", message.getText().toString());
    }
}
