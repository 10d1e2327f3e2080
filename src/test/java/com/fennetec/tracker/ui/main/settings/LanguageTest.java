package com.fennetec.tracker.ui.main.settings;

import static com.fennetec.tracker.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.ui.main.MainActivity;
import com.fennetec.tracker.ui.main.map.view.MainMapFragment;
import com.fennetec.tracker.ui.main.settings.main.view.MainSettingsFragment;

import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.LanguageProvider;

/** Settings → Language: the chosen language is stored when the screen is left, and the main screen comes back in it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageTest {
    private final Locale locale = Locale.getDefault();
    @Rule
    public final ExternalResource server = server();

    @After
    public void stop() {
        // The app sets the JVM's default locale, which outlives the test.
        Locale.setDefault(locale);
    }

    @Test
    public void chosenLanguageIsStoredAndTheMainScreenComesBackInIt() {
        signUp("Ann", "ann@example.org");
        ActivityController<MainActivity> controller = launchMain();
        FragmentActivity main = controller.get();
        ((NavigationView) main.findViewById(R.id.drawer_navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_add_place, 0);
        waitFor(() -> main.findViewById(R.id.rv_settings) != null);
        // Settings' third row is Language; German is the second language of the list.
        ((RecyclerView) main.findViewById(R.id.rv_settings)).getChildAt(2).performClick();
        waitFor(() -> main.findViewById(R.id.rv_language) != null);
        RecyclerView languages = main.findViewById(R.id.rv_language);
        languages.getChildAt(1).performClick();
        main.onBackPressed();
        // MainActivity comes back in German, with the screens it had: Settings, then Back to the map.
        waitFor(() -> controller.get() != main && screen(controller.get()) != null);
        FragmentActivity again = controller.get();
        assertEquals("de", LanguageProvider.create().getLanguage());
        assertEquals(Locale.GERMAN, again.getResources().getConfiguration().getLocales().get(0));
        assertTrue(screen(again) instanceof MainSettingsFragment);
        again.onBackPressed();
        waitFor(() -> screen(again) instanceof MainMapFragment);
        assertTrue(screen(again) instanceof MainMapFragment);
    }
}
