/*
 * Stores a locale through LocaleStore and checks that the one read back through the same
 * application context equals it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleStoreTest {

    @Test
    public void persistedLanguageIsReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        // Locale's constructor already upper-cases the country, so this is de_AT before it is
        // stored and the check is on the round trip.
        LocaleStore.persistLocale(context, new Locale("de", "at"));
        assertEquals(new Locale("de", "AT"), LocaleStore.getPersistedLocale(context));
    }
}
