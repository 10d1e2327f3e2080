/*
 * Two users sign up against a TrackerServer started before the test, Ann creates a circle, and a
 * members presenter built with Bob's token first previews the members handed over from the
 * invite-code screen and then joins. The local Members view writes preview lines and joined names
 * into two lists and counts down a latch on completion, which is how the join is awaited. The last
 * checks read the MemberStore to see that the joined circle is the current one.
 */
package unnamed;

import static unnamed.TestServices.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fennetec.tracker.network.auth.AuthNetworkService;
import com.fennetec.tracker.network.circle.CircleNetworkService;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tracker.server.TrackerServer;

/**
 * The circle members preview after an invite code, and joining that circle through circle/join
 * against the replacement server: the joined circle is stored and selected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleJoinJobTest {
    private TrackerServer server;

    @Before
    public void startServer() throws Exception {
        server = TrackerServer.start(0, 0).useFromApp();
        // Work the APIs post to the main thread runs at once on the calling thread, and reset in
        // stopServer puts the normal handler back so later tests are not affected.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        RxAndroidPlugins.reset();
        server.stop();
    }

    private static UserResponse signUp(AuthNetworkService auth, String email, String name) {
        // Only email and name differ between users; the other sign-up fields are fixed, and
        // getData unwraps the reply into the user with its access token.
        return auth.signUp(email, name, "secret", null, "device", "", "model", 1, "org.example.mobile",
                2001000, 80, 1, "en").blockingFirst().getData();
    }

    @Test
    public void previewedMembersThenJoiningSelectsTheCircle() throws Exception {
        AuthNetworkService auth = service(AuthNetworkService.class, null);
        UserResponse ann = signUp(auth, "ann@example.org", "Ann");
        UserResponse bob = signUp(auth, "bob@example.org", "Bob");
        // The circle is created with Ann's token, so Ann is its only member until Bob joins; its
        // invite code and id drive the rest of the test.
        CircleResponse family = service(CircleNetworkService.class, ann.accessToken)
                .createCircle("Family").blockingFirst().getData();

        List<String> preview = new ArrayList<>();
        List<String> joined = new ArrayList<>();
        // onActionCompleted is the only thing that counts it down, and the await below gives up
        // after 10 seconds, which makes the assertTrue fail.
        CountDownLatch done = new CountDownLatch(1);
        class Members extends ScreenContractsTest.View implements MainCircleMembersView {
            @Override public void showMembers(List<CircleJoinMemberItem> items) {
                for (CircleJoinMemberItem item : items) {
                    joined.add(item.name);
                }
            }
            @Override public void showMembersAndInvite(List<CircleJoinMemberItem> items) {
                for (CircleJoinMemberItem item : items) {
                    // Each preview line is name, space, description, so init with "Ann" and
                    // "a.png" gives the single line "Ann a.png" checked below.
                    preview.add(item.name + " " + item.description);
                }
            }
            @Override public void onActionCompleted() { done.countDown(); }
            @Override public void onActionFailed() { }
        }
        MemberStore store = ScreenContractsTest.memberStore(ScreenContractsTest.realm("join"));
        MainCircleMembersPresenterImpl presenter = new MainCircleMembersPresenterImpl(
                new CircleApi(service(CircleNetworkService.class, bob.accessToken)), store, new Members());

        // As MainCircleMembersFragment reads the code screen's lists, then sets up.
        presenter.init(family.inviteCode, new ArrayList<>(Arrays.asList("Ann")), new ArrayList<>(Arrays.asList("a.png")));
        presenter.loadMembers();
        assertEquals(Arrays.asList("Ann a.png"), preview);

        presenter.joinCircle();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Two joined names means Ann and the newly added Bob.
        assertEquals(2, joined.size());
        assertTrue(joined.contains("Bob"));
        // The store's current circle having the created id shows that the join both saved the
        // circle and selected it.
        assertEquals(family.circleId, store.getCurrentCircle().getCircleId());
    }
}
