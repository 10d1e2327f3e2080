/*
 * Checks the drawer screens of a user who stored app settings through the settings service before
 * MainActivity opened, so both screens load those stored values. Drawer entries are chosen through
 * the navigation menu, and the indicator rows are read after the main looper has run for two
 * seconds of simulated time. Changing the map option and going Back must write only that value to
 * the server, which the test polls until the change arrives.
 */
package com.fennetec.tracker.ui.main;

import static com.fennetec.tracker.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.network.settings.SettingsNetworkService;
import com.fennetec.tracker.views.SpringIndicator;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppSettingsResponse;
import unnamed.TestServices;

/** The drawer of a free user: Battery alert shows its placeholder; Settings → App settings shows and saves the server's values. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainDrawerSettingsTest {
    /**
     * A server of its own for each test.
     */
    @Rule
    public final ExternalResource server = server();

    @Test
    public void batteryPlaceholderAndAppSettings() {
        signUp("Ann", "ann@example.org");
        // token() is the app user's token from the sign-up above.
        SettingsNetworkService settings = TestServices.service(SettingsNetworkService.class, token());
        // Satellite map, urgent alerts, miles, 15 % battery threshold.
        settings.updateAppSettings(2, 3, 2, 2, 0).blockingFirst();
        FragmentActivity main = openMain();
        NavigationView drawer = main.findViewById(R.id.drawer_navigation_view);

        // Same path as tapping the entry in the drawer.
        drawer.getMenu().performIdentifierAction(R.id.nav_battery_alert, 0);
        waitFor(() -> screen(main).getClass().getSimpleName().equals("MainEmptyFragment"));
        assertEquals("MainEmptyFragment", screen(main).getClass().getSimpleName());
        assertEquals(main.getString(R.string.empty_battery_alert_hint, "15%"),
                ((TextView) screen(main).getView().findViewById(R.id.tv_hint)).getText().toString());
        // Back leaves the placeholder, so the next drawer entry opens over the map.
        main.onBackPressed();

        drawer.getMenu().performIdentifierAction(R.id.nav_add_place, 0);
        waitFor(() -> screen(main).getClass().getSimpleName().equals("MainSettingsFragment"));
        ((RecyclerView) main.findViewById(R.id.rv_settings)).getChildAt(1).performClick();
        waitFor(() -> main.findViewById(R.id.rv_app_setting) != null);
        RecyclerView rows = main.findViewById(R.id.rv_app_setting);
        // Running the looper for two seconds lets the indicators finish moving to their stored
        // positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int[] shown = new int[4];
        for (int i = 0; i < 4; i++) {
            shown[i] = ((SpringIndicator) rows.getChildAt(i).findViewById(R.id.spring_indicator)).getCurrentPosition();
        }
        // Rows: map, distance, alerts, battery; a stored value n shows at position n - 1.
        assertEquals("[1, 1, 2, 1]", java.util.Arrays.toString(shown));

        SpringIndicator map = rows.getChildAt(0).findViewById(R.id.spring_indicator);
        ((ViewGroup) map.getChildAt(2)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.onBackPressed();
        // Back saves the settings; the server is polled until the new map mode arrives.
        waitFor(() -> settings.getAppSettings().blockingFirst().getData().mapMode == 1);
        AppSettingsResponse saved = settings.getAppSettings().blockingFirst().getData();
        assertEquals(1, saved.mapMode);
        // Alert type and battery limit keep their stored values, so saving changed only the map
        // mode.
        assertEquals(3, saved.alertType);
        assertEquals(2, saved.batteryLimit);
    }
}
