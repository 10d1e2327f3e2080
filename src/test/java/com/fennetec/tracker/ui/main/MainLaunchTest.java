/*
 * Checks how MainActivity handles a pending invitation from another user on two launches. Bob
 * joins the app user's circle, sends a location and invites her into his own circle through the
 * invitation service. Each launch of MainActivity is expected to start MainHostActivity with the
 * invitation, which openInvitation finds among the started activities. The first invitation is
 * declined and the second accepted, and the circle count from the server shows which of them took
 * effect.
 */
package com.fennetec.tracker.ui.main;

import static com.fennetec.tracker.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.network.circle.CircleNetworkService;
import com.fennetec.tracker.network.invite.InvitationNetworkService;
import com.fennetec.tracker.ui.main.map.view.MainMapFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CircleListCircleResponse;
import unnamed.TestServices;
import unnamed.UserResponse;
import unnamed.UserSession;

/** Launches of MainActivity: another user's invitation opens MainHostActivity, declined and then accepted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainLaunchTest {
    @Rule
    public final ExternalResource server = server();

    @Test
    public void invitationDeclinedThenAcceptedAndSecondLaunchShowsTheMember() {
        signUp("Ann", "ann@example.org");
        UserResponse bob = joinAppUsersCircle("Bob", "bob@example.org");
        // Gives Bob a location so the map has a marker for him on the second launch.
        sendLocation(bob, 52.52, 13.40);
        int bobsCircle = 0;
        // Bob's circle is the one he owns; if none matches, bobsCircle stays 0.
        for (CircleListCircleResponse circle : TestServices.service(CircleNetworkService.class, bob.accessToken)
                .getCircleList().blockingFirst().getData().getCirclesAndFriends().first) {
            if (circle.ownerId == bob.id) bobsCircle = circle.circleId;
        }
        InvitationNetworkService invitations = TestServices.service(InvitationNetworkService.class, bob.accessToken);

        invitations.invite(bobsCircle, UserSession.create().getOwnId()).blockingFirst();
        FragmentActivity first = openMain();
        FragmentActivity host = openInvitation(first);
        // Both names are Bob: the one inviting and the title of his circle.
        assertEquals("Bob wants you to join Bob", ((TextView) host.findViewById(R.id.tv_hint)).getText().toString());
        host.findViewById(R.id.btn_decline).performClick();
        waitFor(host::isFinishing);
        assertTrue(host.isFinishing());
        // Declining leaves the app user in her own circle only.
        assertEquals(1, circleCount());
        // Finished so that the second launch starts from a new MainActivity.
        first.finish();

        // The second launch shows Bob on the map and his new invitation, which Ann accepts.
        invitations.invite(bobsCircle, UserSession.create().getOwnId()).blockingFirst();
        FragmentActivity second = openMain();
        MainMapFragment map = (MainMapFragment) screen(second);
        waitFor(() -> map.memberMarkers.size() > 0);
        // Each marker's tag is the member it shows, so this is Bob's marker.
        assertEquals(bob.id, ((unnamed.Member) map.memberMarkers.valueAt(0).getTag()).getId());
        host = openInvitation(second);
        host.findViewById(R.id.btn_accept).performClick();
        waitFor(host::isFinishing);
        assertTrue(host.isFinishing());
        // Accepting adds Bob's circle to hers.
        assertEquals(2, circleCount());
    }

    /**
     * MainActivity may start other activities first, so these are skipped until one for
     * MainHostActivity is found; each round waits for a new start.
     */
    private static FragmentActivity openInvitation(FragmentActivity main) {
        Intent started;
        do {
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            started = shadowOf(main).getNextStartedActivity();
        } while (!started.getComponent().getClassName().equals(MainHostActivity.class.getName()));
        FragmentActivity host = Robolectric.buildActivity(MainHostActivity.class, started).setup().get();
        // Returns only once the host shows a fragment, so its buttons exist.
        waitFor(() -> screen(host) != null);
        return host;
    }

    /**
     * The app user's circles as the server lists them, read with her token.
     */
    private static int circleCount() {
        return TestServices.service(CircleNetworkService.class, token()).getCircleList().blockingFirst().getData()
                .getCirclesAndFriends().first.size();
    }
}
