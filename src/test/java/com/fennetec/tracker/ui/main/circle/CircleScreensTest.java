package com.fennetec.tracker.ui.main.circle;

import static com.fennetec.tracker.AppUser.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.network.auth.AuthNetworkService;
import com.fennetec.tracker.network.circle.CircleNetworkService;
import com.fennetec.tracker.ui.deeplink.DeepLinkingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import tracker.server.TrackerServer;
import unnamed.CircleListCircleResponse;
import unnamed.CircleSelectionPreferences;
import unnamed.TestServices;
import unnamed.UserResponse;

/** Screens opened one after another over the map, each with the circle's data; joining by a deep link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleScreensTest {
    private TrackerServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void eachScreenAfterAnotherShowsTheCircle() {
        signUp("Ann", "ann@example.org");
        joinAppUsersCircle("Bob", "bob@example.org");
        FragmentActivity main = openMain();
        Object map = screen(main);

        // The circle list from the title, then Back: its presenter closes what it opened.
        main.findViewById(R.id.header_title).performClick();
        waitFor(() -> screen(main) != map);
        main.onBackPressed();
        waitFor(() -> screen(main) == map);

        main.findViewById(R.id.ivActionMembers).performClick();
        waitFor(() -> screen(main) != map && items(main, R.id.rvMembers) > 0);
        assertEquals("MainMembersFragment", screen(main).getClass().getSimpleName());
        assertEquals(true, items(main, R.id.rvMembers) > 0);
    }

    @Test
    public void aDeepLinkCodeJoinsItsCircle() {
        signUp("Ann", "ann@example.org");
        UserResponse bob = TestServices.service(AuthNetworkService.class, null).signUp("bob@example.org", "Bob",
                "secret", null, "device", "", "model", 1, "org.example.mobile", 2001000, 80, 1, "en").blockingFirst().getData();
        CircleListCircleResponse bobs = TestServices.service(CircleNetworkService.class, bob.accessToken)
                .getCircleList().blockingFirst().getData().getCirclesAndFriends().first.get(0);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/invite/" + bobs.inviteCode));
        Robolectric.buildActivity(DeepLinkingActivity.class,
                link.setComponent(link.resolveActivity(context().getPackageManager()))).create();

        FragmentActivity main = openMain();
        waitFor(() -> main.findViewById(R.id.btnJoin) != null);
        main.findViewById(R.id.btnJoin).performClick();
        waitFor(() -> main.findViewById(R.id.btnJoin) == null);
        assertEquals(bobs.circleId, new CircleSelectionPreferences(new unnamed.CacheStorage()).getSelectedCircleId());
    }

    private static int items(FragmentActivity main, int listId) {
        RecyclerView list = main.findViewById(listId);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
