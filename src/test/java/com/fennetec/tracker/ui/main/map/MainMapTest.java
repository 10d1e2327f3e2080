/*
 * Exercises the live member map: each test signs Ann up, puts Bob in her circle, gives him a
 * position, opens the main screen and reads the results from MainMapFragment's memberMarkers. The
 * tests cover a refresh with Ann's own GPS fix stubbed, a socket update moving Bob's marker, the
 * location request dialog from Bob's info window, and the title bar, drawer and circle switching.
 * Screens are compared by identity through screen(main). Conditions passed to waitFor let a server
 * reply or a fragment change land before the asserts run.
 */
package com.fennetec.tracker.ui.main.map;

import static com.fennetec.tracker.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.network.circle.CircleNetworkService;
import com.fennetec.tracker.services.SocketService;
import com.google.android.gms.maps.model.LatLng;
import com.fennetec.tracker.ui.main.map.view.MainMapFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.TestServices;
import unnamed.UserResponse;

/** The live member map: refresh from its button, the members' markers, the circle list on request, a member asked for a location, the title bar's actions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMapTest {
    @Rule
    public final ExternalResource server = server();

    @Test
    public void refreshShowsBothMembersAndEnds() throws Exception {
        signUp("Ann", "ann@example.org");
        UserResponse bob = joinAppUsersCircle("Bob", "bob@example.org");
        sendLocation(bob, 52.52, 13.40);
        // The fix is stored as the shadow LocationManager's last known GPS location before the
        // screen opens, so the map has a device position for Ann when it refreshes.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.50);
        fix.setLongitude(13.38);
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        FragmentActivity main = openMain();
        MainMapFragment map = (MainMapFragment) screen(main);
        main.findViewById(R.id.ivActionRefresh).performClick();
        // The condition needs the refresh button enabled again and at least one marker present, so
        // the asserts run only after the refresh has ended.
        waitFor(() -> main.findViewById(R.id.ivActionRefresh).isEnabled() && map.memberMarkers.size() > 0);

        assertTrue(main.findViewById(R.id.ivActionRefresh).isEnabled());
        // Ann's own position is kept apart in selfMarker, so memberMarkers holds only Bob and its
        // first value is his marker, tagged with his Member.
        assertEquals(bob.id, ((unnamed.Member) map.memberMarkers.valueAt(0).getTag()).getId());
        // selfMarker is private, so reflection reads it; a non-null value means Ann's own marker
        // was placed.
        java.lang.reflect.Field self = MainMapFragment.class.getDeclaredField("selfMarker");
        self.setAccessible(true);
        assertNotNull(self.get(map));
        // The refresh keeps the map; the circle list opens from the title, and Back returns to the map.
        assertEquals(map, screen(main));
        main.findViewById(R.id.header_title).performClick();
        waitFor(() -> screen(main) != map);
        // The circle list fragment is checked by its class's simple name.
        assertEquals("MainCircleListFragment", screen(main).getClass().getSimpleName());
        main.onBackPressed();
        waitFor(() -> screen(main) == map);
        assertEquals(map, screen(main));
    }

    @Test
    public void aMembersNewPositionFromTheSocketMovesItsMarker() {
        signUp("Ann", "ann@example.org");
        UserResponse bob = joinAppUsersCircle("Bob", "bob@example.org");
        sendLocation(bob, 52.52, 13.40);
        FragmentActivity main = openMain();
        MainMapFragment map = (MainMapFragment) screen(main);
        main.findViewById(R.id.ivActionRefresh).performClick();
        waitFor(() -> map.memberMarkers.get(bob.id) != null);
        // The screens bind SocketService; the socket it keeps up gets Bob's positions.
        Robolectric.buildService(SocketService.class).create();

        // Sent again until the socket has signed in and hands it on.
        waitFor(() -> {
            // A send that arrives before the socket has signed in is not handed on, so each check
            // of the condition sends the position again.
            sendLocation(bob, 48.14, 11.58);
            // Comparing doubles exactly works because the marker gets the same literal 48.14 that
            // was sent.
            return map.memberMarkers.get(bob.id).getPosition().latitude == 48.14;
        });
        assertEquals(new LatLng(48.14, 11.58), map.memberMarkers.get(bob.id).getPosition());
    }

    @Test
    public void memberWithAnOldFixIsAskedForALocationFromTheInfoWindow() {
        signUp("Ann", "ann@example.org");
        UserResponse bob = joinAppUsersCircle("Bob", "bob@example.org");
        // The third value is a timestamp in seconds, here 600 seconds, ten minutes, before now.
        sendLocations(bob, new double[]{52.52, 13.40, System.currentTimeMillis() / 1000 - 600});
        FragmentActivity main = openMain();
        MainMapFragment map = (MainMapFragment) screen(main);
        main.findViewById(R.id.ivActionRefresh).performClick();
        waitFor(() -> map.memberMarkers.size() > 0);

        // Bob's marker opens his info window; a tap on it offers the request.
        View mapView = map.getView().findViewById(R.id.mapView);
        // The first tap selects Bob's marker; the second tap, at the same position with 20 instead
        // of 0 as its last argument, is the tap on his info window.
        tapMap(mapView, map.memberMarkers.get(bob.id).getPosition(), 0);
        tapMap(mapView, map.memberMarkers.get(bob.id).getPosition(), 20);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is action_dialog_title formatted with the member's name.
        assertEquals(main.getString(R.string.action_dialog_title, "Bob"),
                ((TextView) dialog.findViewById(R.id.action_dialog_title)).getText().toString());
        // The request goes to member/call-member-location; the server's answer closes the dialog and is told.
        dialog.findViewById(R.id.action_dialog_action).performClick();
        TextView banner = main.findViewById(R.id.main_toolbar_message_view);
        // The banner starts out empty, so a non-empty text marks the arrival of the server's
        // answer.
        waitFor(() -> banner.getText().length() > 0);
        assertFalse(dialog.isShowing());
        assertEquals(main.getString(R.string.common_circle_deleted), banner.getText().toString());
    }

    @Test
    public void titleBarActionsOpenTheDrawerAndSettingsAndCloseScreensOverTheMap() {
        signUp("Ann", "ann@example.org");
        UserResponse bob = joinAppUsersCircle("Bob", "bob@example.org");
        sendLocation(bob, 52.52, 13.40);
        TestServices.service(CircleNetworkService.class, token()).createCircle("Work").blockingFirst();
        FragmentActivity main = openMain();
        MainMapFragment map = (MainMapFragment) screen(main);

        // On the map, Menu opens the drawer and Settings the settings.
        main.findViewById(R.id.action_left).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_drawer_layout);
        // At most 40 rounds of 50 ms, two seconds of looper time in all; computeScroll moves the
        // drawer's slide forward, and the loop stops as soon as the drawer reports it is open.
        for (int i = 0; i < 40 && !drawer.isDrawerOpen(Gravity.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        drawer.closeDrawers();
        main.findViewById(R.id.action_right).performClick();
        waitFor(() -> screen(main) != map);
        assertEquals("MainSettingsFragment", screen(main).getClass().getSimpleName());

        // Over the map, the left action closes the screen: settings, chats, a new place and the places.
        main.findViewById(R.id.action_left).performClick();
        waitFor(() -> screen(main) == map);
        main.findViewById(R.id.ivActionChat).performClick();
        waitFor(() -> screen(main) != map);
        main.findViewById(R.id.action_left).performClick();
        waitFor(() -> screen(main) == map);
        ((NavigationView) main.findViewById(R.id.drawer_navigation_view)).getMenu().performIdentifierAction(R.id.nav_members, 0);
        waitFor(() -> screen(main) != map);
        // Kept so that, after the left action closes the new place, the test can check that this
        // same places screen is back.
        Object places = screen(main);
        main.findViewById(R.id.tvEmptyAction).performClick();
        waitFor(() -> screen(main) != places);
        main.findViewById(R.id.action_left).performClick();
        waitFor(() -> screen(main) == places);
        main.onBackPressed();
        waitFor(() -> screen(main) == map);
        // An empty back stack shows that every screen opened over the map has been popped.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());

        // The map still refreshes and follows another circle chosen from its list.
        main.findViewById(R.id.ivActionRefresh).performClick();
        // A new refresh puts Bob's marker back before the switch to the other circle is checked.
        waitFor(() -> map.memberMarkers.get(bob.id) != null);
        circleRow(main, "Work").performClick();
        // Bob is not in Work, so once the map follows that circle his marker is gone and the title
        // names the new circle.
        waitFor(() -> screen(main) == map && map.memberMarkers.get(bob.id) == null);
        assertEquals("Work", ((TextView) main.findViewById(R.id.header_title)).getText().toString());
        assertNull(map.memberMarkers.get(bob.id));
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }
}
