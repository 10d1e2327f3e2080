/*
 * Decides whether a failure means the session was refused, and if so sends the app's unauthorized
 * broadcast through report.
 */
package unnamed;

import android.content.Context;

import com.fennetec.tracker.network.common.RetrofitException;

/** Tells the app when the server no longer takes the session (HTTP 401). */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static boolean shouldReport(Throwable error) {
        if (!(error instanceof RetrofitException)) {
            return false;
        }
        RetrofitException exception = (RetrofitException) error;
        // True only for an HTTP-kind RetrofitException that has a response with code 401; any
        // other throwable, null included, gives false.
        return exception.kind == RetrofitException.ErrorKind.HTTP && exception.response != null
                && exception.response.code() == 401;
    }

    public static void report(Context context) {
        AppBroadcasts.sendUnauthorizedBroadcast(context);
    }
}
