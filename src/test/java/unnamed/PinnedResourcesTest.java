/*
 * Reads a string and a drawable by fixed numeric resource ids and compares them with what the code
 * shows, so renumbering those resources makes these tests fail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The code names resources by number; public.xml must keep those numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourcesTest {

    @Test
    public void pinnedStringIsReadByItsNumber() {
        Context context = RuntimeEnvironment.getApplication();
        // PremiumFeatureFragment's title: the premium title formatted with the product name.
        assertEquals("Tracker Premium",
                context.getString(2131755370, context.getString(2131755180)));
    }

    @Test
    public void statusIconIsThePinnedDrawable() {
        Context context = RuntimeEnvironment.getApplication();
        TextView view = new TextView(context);
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right-hand slot
        // that status 3 fills.
        StatusIconUtils.setStatusIcon(3, view);
        BitmapDrawable shown = (BitmapDrawable) view.getCompoundDrawables()[2];
        BitmapDrawable pinned = (BitmapDrawable) context.getDrawable(2131230960);
        assertNotNull(shown);
        // A pixel at 12,12 is compared instead of the objects, since each load gives a separate
        // drawable instance.
        assertEquals(pinned.getBitmap().getPixel(12, 12), shown.getBitmap().getPixel(12, 12));

        // A status of -1 leaves the right-hand slot empty.
        StatusIconUtils.setStatusIcon(-1, view);
        assertNull(view.getCompoundDrawables()[2]);
    }
}
