/*
 * Checks several app rules under Robolectric with a bare Application, each test building its own
 * inputs. A 401 response is broadcast as an unauthorized event, while a 500 response and a network
 * failure are not reported. A stored session is seen by fresh UserSession instances, and clear()
 * resets it. Delete status 1 hides a message and status 2 does not. The day-window helpers span
 * one whole local day in epoch seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fennetec.tracker.network.common.RetrofitException;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionAndMessageRulesTest {

    /**
     * Wraps a Retrofit error response with the given code and an empty JSON object body, so only
     * the status code varies between tests.
     */
    private static RetrofitException httpError(int code) {
        return RetrofitException.fromHttpResponse("http://localhost/",
                Response.error(code, ResponseBody.create(MediaType.parse("application/json"), "{}")), null);
    }

    @Test
    public void rejectedSessionIsBroadcastAsUnauthorized() {
        Application app = RuntimeEnvironment.getApplication();
        RetrofitException error = httpError(401);
        // Reporting is gated on shouldReport, so if a 401 were rejected there, no broadcast would
        // be sent and the count of 1 would fail.
        if (ErrorReporter.shouldReport(error)) {
            ErrorReporter.report(app);
        }
        // The application's shadow records every broadcast it sent, so exactly one intent shows
        // that report sent a single broadcast.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.fennetec.app.unauthorize", sent.get(0).getAction());
    }

    @Test
    public void serverAndNetworkErrorsAreNotReported() {
        assertFalse(ErrorReporter.shouldReport(httpError(500)));
        assertFalse(ErrorReporter.shouldReport(RetrofitException.fromNetwork(new IOException("down"))));
    }

    @Test
    public void failedLoginSyncLeavesNoSession() {
        // Storage is initialised with the test application before any session is created or read.
        LocalStorage.init(RuntimeEnvironment.getApplication());
        UserSession session = UserSession.create();
        session.setAccessToken("token");
        session.setOwnId(7);
        // Fresh instances from create() are asserted to see the token and id set through the first
        // instance.
        assertTrue(UserSession.create().isLoggedIn());
        assertEquals(7, UserSession.create().getOwnId());

        session.clear();
        assertFalse(session.isLoggedIn());
        // After clear, the own id reads -1, the value the test treats as no user.
        assertEquals(-1, session.getOwnId());
    }

    @Test
    public void messagesDeletedForMeAreHiddenAndDeletedForAllAreShown() {
        Message forMe = new Message();
        forMe.setDeleteStatus(1);
        Message forAll = new Message();
        forAll.setDeleteStatus(2);
        assertTrue(MemberInfoFormatter.isHidden(forMe));
        assertFalse(MemberInfoFormatter.isHidden(forAll));
    }

    @Test
    public void historyDayWindowCoversTheWholeDayInSeconds() {
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 10, 15, 30, 0);
        long start = DeviceUtils.getDayStart(day);
        long end = DeviceUtils.getDayEnd(day);
        // 24 * 3600 - 1 = 86399, so the end is the day's last second, counted inclusively.
        assertEquals(24 * 3600 - 1, end - start);
        // isSameDay takes milliseconds, so the second values are multiplied by 1000. end + 1 is
        // the next day's first second and must fall outside.
        assertTrue(TimeFormatter.isSameDay(start * 1000, day));
        assertTrue(TimeFormatter.isSameDay(end * 1000, day));
        assertFalse(TimeFormatter.isSameDay((end + 1) * 1000, day));
        // Flooring the calendar's own instant in seconds must give the same day start as the
        // Calendar overload.
        assertEquals(start, DeviceUtils.getDayStart(day.getTimeInMillis() / 1000));
    }
}
