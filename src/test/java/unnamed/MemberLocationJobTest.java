/*
 * Ann creates a circle and Bob joins it with its invite code through the raw circle service. Ann
 * then asks for Bob's location through MemberApi and removes him through CircleApi, each call
 * built from a request object that carries the circle id and Bob's id. A successful call yields
 * the shared ApiResponse.INSTANCE, and the same location request after the removal must fail with
 * RestResponseException.
 */
package unnamed;

import static unnamed.TestServices.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fennetec.tracker.network.auth.AuthNetworkService;
import com.fennetec.tracker.network.circle.CircleNetworkService;
import com.fennetec.tracker.network.member.MemberNetworkService;

import com.fennetec.tracker.network.RestResponseException;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tracker.server.TrackerServer;

/**
 * A circle owner asks a member for a fresh location and then removes the member, through MemberApi
 * and CircleApi with their request bodies, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemberLocationJobTest {
    private TrackerServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server is started for each test and stopped in stopServer.
        server = TrackerServer.start(0, 0).useFromApp();
        // The APIs hand results to the main thread, which this test itself runs on.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        RxAndroidPlugins.reset();
        server.stop();
    }

    private static UserResponse signUp(AuthNetworkService auth, String email, String name) {
        return auth.signUp(email, name, "secret", null, "device", "", "model", 1, "org.example.mobile",
                2001000, 80, 1, "en").blockingFirst().getData();
    }

    @Test
    public void ownerAsksAMemberForALocationThenRemovesThem() {
        AuthNetworkService auth = service(AuthNetworkService.class, null);
        UserResponse ann = signUp(auth, "ann@example.org", "Ann");
        UserResponse bob = signUp(auth, "bob@example.org", "Bob");
        CircleResponse circle = service(CircleNetworkService.class, ann.accessToken)
                .createCircle("Family").blockingFirst().getData();
        // blockingFirst waits for the join, so Bob is a member before his location is requested.
        service(CircleNetworkService.class, bob.accessToken).joinToCircle(circle.inviteCode).blockingFirst();

        MemberApi members = new MemberApi(service(MemberNetworkService.class, ann.accessToken));
        // A successful call is checked by equality with the shared ApiResponse.INSTANCE.
        assertEquals(ApiResponse.INSTANCE, members.requestMemberLocation(
                new MemberLocationRequest(circle.circleId, bob.id)).blockingFirst());

        CircleApi circles = new CircleApi(service(CircleNetworkService.class, ann.accessToken));
        assertEquals(ApiResponse.INSTANCE, circles.removeMemberFromCircle(
                new CircleRemoveMemberRequest(circle.circleId, bob.id)).blockingFirst());
        // Bob is no longer a member, so asking him again is refused.
        Throwable refused = members.requestMemberLocation(new MemberLocationRequest(circle.circleId, bob.id))
                .test().awaitDone(10, TimeUnit.SECONDS).errors().get(0);
        // If no error arrived within 10 seconds, errors().get(0) throws first, so a success also
        // fails the test.
        assertTrue(refused instanceof RestResponseException);
    }
}
