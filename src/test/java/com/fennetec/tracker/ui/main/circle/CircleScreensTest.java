/*
 * Walks the circle-related screens that open over the map, each test starting from a fresh sign-up
 * of the app user. Screens are told apart by the fragment screen() returns, compared by identity
 * against the map or a list captured earlier. Other users and circles are set up directly through
 * the network services with their tokens, and results are checked against the server or the stored
 * circle selection. The private helpers read the laid-out rows of the lists, and items returns 0
 * while a list or its adapter is missing, so they can be polled before a screen exists.
 */
package com.fennetec.tracker.ui.main.circle;

import static com.fennetec.tracker.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fennetec.tracker.AppUser;
import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.ProfileFriendViewHolder;
import com.fennetec.tracker.network.auth.AuthNetworkService;
import com.fennetec.tracker.network.circle.CircleNetworkService;
import com.fennetec.tracker.network.invite.InvitationNetworkService;
import com.fennetec.tracker.network.place.PlaceNetworkService;
import com.fennetec.tracker.ui.deeplink.DeepLinkingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CircleListCircleResponse;
import unnamed.CircleResponse;
import unnamed.CircleSelectionPreferences;
import unnamed.TestServices;
import unnamed.UserResponse;

/** Screens opened one after another over the map, each with the circle's data; joining by a deep link; places, renamed from the list; inviting a friend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleScreensTest {
    /**
     * A server of its own for each test.
     */
    @Rule
    public final ExternalResource server = server();

    @Test
    public void eachScreenAfterAnotherShowsTheCircle() {
        signUp("Ann", "ann@example.org");
        joinAppUsersCircle("Bob", "bob@example.org");
        FragmentActivity main = openMain();
        // Held to compare by identity: the shown screen is the map only while this same fragment
        // is returned.
        Object map = screen(main);

        // The circle list from the title, then Back: its presenter closes what it opened.
        main.findViewById(R.id.header_title).performClick();
        waitFor(() -> screen(main) != map);
        main.onBackPressed();
        // Back must return to this same map fragment, not a new one.
        waitFor(() -> screen(main) == map);

        main.findViewById(R.id.ivActionMembers).performClick();
        waitFor(() -> screen(main) != map && items(main, R.id.rvMembers) > 0);
        assertEquals("MainMembersFragment", screen(main).getClass().getSimpleName());
        assertEquals(true, items(main, R.id.rvMembers) > 0);
    }

    @Test
    public void aDeepLinkCodeJoinsItsCircle() {
        signUp("Ann", "ann@example.org");
        // Bob signs up on his own and is not in the app user's circle, so his circle can only be
        // joined through the link.
        UserResponse bob = TestServices.service(AuthNetworkService.class, null).signUp("bob@example.org", "Bob",
                "secret", null, "device", "", "model", 1, "org.example.mobile", 2001000, 80, 1, "en").blockingFirst().getData();
        CircleListCircleResponse bobs = TestServices.service(CircleNetworkService.class, bob.accessToken)
                .getCircleList().blockingFirst().getData().getCirclesAndFriends().first.get(0);
        // The link carries the invite code of Bob's first circle.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/invite/" + bobs.inviteCode));
        Robolectric.buildActivity(DeepLinkingActivity.class,
                link.setComponent(link.resolveActivity(context().getPackageManager()))).create();

        FragmentActivity main = openMain();
        waitFor(() -> main.findViewById(R.id.btnJoin) != null);
        main.findViewById(R.id.btnJoin).performClick();
        // The join button goes away once joining is done, after which Bob's circle must be the
        // selected one.
        waitFor(() -> main.findViewById(R.id.btnJoin) == null);
        assertEquals(bobs.circleId, new CircleSelectionPreferences(new unnamed.CacheStorage()).getSelectedCircleId());
    }

    @Test
    public void circleSettingsFromTheCircleListRemovesAMember() {
        signUp("Ann", "ann@example.org");
        joinAppUsersCircle("Bob", "bob@example.org");
        FragmentActivity main = openMain();
        Object map = screen(main);
        main.findViewById(R.id.header_title).performClick();
        waitFor(() -> screen(main) != map && items(main, R.id.rv_circles) > 0);
        ((RecyclerView) main.findViewById(R.id.rv_circles)).getChildAt(0).findViewById(R.id.ivSettings).performClick();
        waitFor(() -> names(main).contains("Bob"));

        View bob = row(main, "Bob");
        TextView name = bob.findViewById(R.id.tvName);
        // A width above zero means the name was laid out, not collapsed.
        assertEquals(true, name.getWidth() > 0);
        bob.findViewById(R.id.vRemove).performClick();
        // Removal goes ahead after a tap on the dialog's negative-labelled view.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_neg_text_view).performClick();
        waitFor(() -> !names(main).contains("Bob"));
        assertEquals(false, names(main).contains("Bob"));
        // On the server the circle then holds one member.
        assertEquals(1, TestServices.service(CircleNetworkService.class, token()).getCircleList().blockingFirst()
                .getData().getCirclesAndFriends().first.get(0).members.size());
    }

    @Test
    public void shareFromACirclesSettingsNamesThatCircleWhileAnotherIsSelected() {
        signUp("Ann", "ann@example.org");
        CircleListCircleResponse ann = ownCircle();
        // Work is created through the service, so the app first learns of it on opening main.
        int work = TestServices.service(CircleNetworkService.class, token()).createCircle("Work").blockingFirst().getData().circleId;
        FragmentActivity main = openMain();
        circleRow(main, "Work").performClick();
        // Work is now selected; the share below must still name Ann's circle.
        waitFor(() -> new CircleSelectionPreferences(new unnamed.CacheStorage()).getSelectedCircleId() == work);
        circleRow(main, "Ann").findViewById(R.id.ivSettings).performClick();
        waitFor(() -> main.findViewById(R.id.ibShare) != null);
        main.findViewById(R.id.ibShare).performClick();

        // The share intent is wrapped in a chooser, which holds it as EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The text must end with the name and invite URL of the circle whose settings were opened.
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Circle: Ann, link: " + ann.inviteUrl));
    }

    @Test
    public void aCircleCreatedFromTheCircleListIsSelected() {
        signUp("Ann", "ann@example.org");
        FragmentActivity main = openMain();
        Object map = screen(main);
        main.findViewById(R.id.header_title).performClick();
        waitFor(() -> screen(main) != map);
        // Opens the create-circle screen from the circle list.
        main.findViewById(R.id.action_left).performClick();
        waitFor(() -> main.findViewById(R.id.cetCircleName) != null);
        // The list has closed and left no Back entry; the map is hidden under the new screen.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(true, ((android.support.v4.app.Fragment) map).isHidden());
        ((TextView) main.findViewById(R.id.cetCircleName)).setText("Friends");
        main.findViewById(R.id.tvAction).performClick();
        // The name field goes away once the circle is saved and the screen closes.
        waitFor(() -> main.findViewById(R.id.cetCircleName) == null);
        CircleListCircleResponse friends = TestServices.service(CircleNetworkService.class, token())
                .getCircleList().blockingFirst().getData().getCirclesAndFriends().first.get(1);
        assertEquals("Friends", friends.title);
        assertEquals(friends.circleId, new CircleSelectionPreferences(new unnamed.CacheStorage()).getSelectedCircleId());
    }

    @Test
    public void placesShowTheirNamesAndAddresses() {
        signUp("Ann", "ann@example.org");
        int circle = ownCircle().circleId;
        // The place is created on the server before main opens, so the list loads it.
        TestServices.service(PlaceNetworkService.class, token()).createPlace(circle, "School", 52.52, 13.40, 200,
                "Schulstrasse 1", 0, new HashMap<>()).blockingFirst();
        FragmentActivity main = openMain();
        ((NavigationView) main.findViewById(R.id.drawer_navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_members, 0);
        waitFor(() -> items(main, R.id.rvPlaces) > 0);

        RecyclerView places = main.findViewById(R.id.rvPlaces);
        assertEquals("School", ((TextView) AppUser.row(places, 0).findViewById(R.id.place_name)).getText().toString());
        assertEquals("Schulstrasse 1", ((TextView) AppUser.row(places, 0).findViewById(R.id.place_address)).getText().toString());

        // A name saved on the place's screen shows in the list as that screen closes.
        Object list = screen(main);
        AppUser.row(places, 0).performClick();
        waitFor(() -> screen(main) != list);
        ((TextView) main.findViewById(R.id.cet_place_name)).setText("College");
        // Saves the new name and closes the place's screen.
        main.findViewById(R.id.action_right).performClick();
        waitFor(() -> screen(main) == list);
        // The same list shows the new name without reopening.
        assertEquals("College", ((TextView) AppUser.row(places, 0).findViewById(R.id.place_name)).getText().toString());
    }

    @Test
    public void aFriendFromAnotherCircleIsInvitedIntoTheChosenOne() {
        signUp("Ann", "ann@example.org");
        int own = ownCircle().circleId;
        CircleResponse work = TestServices.service(CircleNetworkService.class, token()).createCircle("Work")
                .blockingFirst().getData();
        // Bob signs up on his own and joins only Work, so he is a friend of the app user without
        // being in her own circle.
        UserResponse bob = TestServices.service(AuthNetworkService.class, null).signUp("bob@example.org", "Bob",
                "secret", null, "device", "", "model", 1, "org.example.mobile", 2001000, 80, 1, "en").blockingFirst().getData();
        TestServices.service(CircleNetworkService.class, bob.accessToken).joinToCircle(work.inviteCode).blockingFirst();
        FragmentActivity main = openMain();

        // Settings, then the own circle's settings: Bob is a friend from Work, with an invite action.
        ((NavigationView) main.findViewById(R.id.drawer_navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_add_place, 0);
        waitFor(() -> items(main, R.id.rv_settings) > 0);
        ((RecyclerView) main.findViewById(R.id.rv_settings)).getChildAt(0).performClick();
        // Bob's row appears once the friends from other circles are loaded.
        waitFor(() -> friend(main, bob.id) != null);
        friend(main, bob.id).tvActionInvite.performClick();
        waitFor(() -> items(main, R.id.rv_circle_invites) > 0);

        RecyclerView circles = main.findViewById(R.id.rv_circle_invites);
        // Adapter item ids match circle ids, so only the row for the own circle is tapped.
        for (int i = 0; i < circles.getAdapter().getItemCount(); i++) {
            if (circles.getAdapter().getItemId(i) == own) {
                AppUser.row(circles, i).findViewById(R.id.tvActionInvite).performClick();
            }
        }
        InvitationNetworkService bobs = TestServices.service(InvitationNetworkService.class, bob.accessToken);
        // The server is polled until Bob has an incoming invitation.
        waitFor(() -> !bobs.getIncomingInvitations().blockingFirst().getData().invites.isEmpty());
        assertEquals(own, bobs.getIncomingInvitations().blockingFirst().getData().invites.get(0).circleId);
    }

    private static List<String> names(FragmentActivity main) {
        List<String> names = new ArrayList<>();
        RecyclerView list = main.findViewById(R.id.rvCircles);
        // Empty while the list is not on screen; rows without a name view are skipped.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * Returns the first laid-out row showing exactly this name, or null.
     */
    private static View row(FragmentActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.rvCircles);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tvName);
            if (text != null && text.getText().toString().equals(name)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Right after sign-up the user has one circle, so the first is her own.
     */
    private static CircleListCircleResponse ownCircle() {
        return TestServices.service(CircleNetworkService.class, token()).getCircleList().blockingFirst().getData()
                .getCirclesAndFriends().first.get(0);
    }

    private static ProfileFriendViewHolder friend(FragmentActivity main, int id) {
        RecyclerView list = main.findViewById(R.id.rvCircles);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Matches the holder whose item id is the user id; rows of other kinds are skipped.
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof ProfileFriendViewHolder && holder.getItemId() == id) return (ProfileFriendViewHolder) holder;
        }
        return null;
    }

    private static int items(FragmentActivity main, int listId) {
        RecyclerView list = main.findViewById(listId);
        // Counts the adapter's items, including rows not laid out; 0 while the list or its adapter
        // is missing, so it can be polled before the screen opens.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
