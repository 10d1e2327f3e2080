package com.fennetec.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fennetec.tracker.network.auth.AuthNetworkService;
import com.fennetec.tracker.network.circle.CircleNetworkService;
import com.fennetec.tracker.network.user.UserNetworkService;
import com.fennetec.tracker.ui.login.email.LoginEmailActivity;
import com.fennetec.tracker.ui.login.email.signup.view.LoginSignUpFragment;
import com.fennetec.tracker.ui.main.MainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tracker.server.TrackerServer;
import unnamed.CircleListCircleResponse;
import unnamed.LocalStorage;
import unnamed.TestServices;
import unnamed.UserResponse;
import unnamed.UserSession;

/**
 * The tests' user: signed up through the app's own sign-up screen against the replacement server,
 * with the permissions that MainActivity asks for, and others who share its circle through the
 * server's own calls. Tests that run the app through it keep to StartTest's sandbox
 * (@GraphicsMode(NATIVE)), apart from the Realm store tests: the app's stores stay open.
 */
public final class AppUser {
    private AppUser() {
    }

    /** Starts the replacement server for the app and forgets the session an earlier test left. */
    public static TrackerServer startServer() throws java.io.IOException {
        for (String key : new String[]{"key_access_token", "key_mirror_ac", "key_selected_circle_id",
                "key_invite_code", "key_enable_ghost_mode", "key_language"}) {
            LocalStorage.delete(key);
        }
        // The socket server takes the port it is given, so a free one is picked here.
        int socketPort;
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            socketPort = free.getLocalPort();
        }
        return TrackerServer.start(0, socketPort).useFromApp();
    }

    /** A test's replacement server: started (startServer) before it, stopped after it. */
    public static ExternalResource server() {
        return new ExternalResource() {
            private TrackerServer server;

            @Override
            protected void before() throws Throwable {
                server = startServer();
            }

            @Override
            protected void after() {
                server.stop();
            }
        };
    }

    /**
     * Signs up in LoginSignUpFragment, grants the permissions and turns location on; returns what
     * the sign-up screen started next.
     */
    public static Intent signUp(String name, String email) {
        // A device always has its id; Robolectric's settings start without one.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "5d3a1e0c9b7f2468");
        LoginEmailActivity login = Robolectric.buildActivity(LoginEmailActivity.class,
                LoginEmailActivity.newIntent(context())).setup().get();
        login.onEmailChecked(false, null, email);
        idle();
        LoginSignUpFragment signUp = (LoginSignUpFragment) login.getCurrentPresenter();
        ((TextView) signUp.getView().findViewById(R.id.et_name)).setText(name);
        ((TextView) signUp.getView().findViewById(R.id.et_password)).setText("secret-password");
        signUp.getView().findViewById(R.id.btn_get_started).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        allowLocationAndContacts();
        return shadowOf(login).getNextStartedActivity();
    }

    /** Grants what MainActivity asks for and turns the device's location on. */
    public static void allowLocationAndContacts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_CONTACTS);
        LocationManager locations = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** The app user's session token, as the app stored it. */
    public static String token() {
        return UserSession.create().getAccessToken();
    }

    /** Signs another user up at the server and joins the app user's first circle; returns that user. */
    public static UserResponse joinAppUsersCircle(String name, String email) {
        UserResponse other = TestServices.service(AuthNetworkService.class, null).signUp(email, name, "secret",
                null, "device", "", "model", 1, "org.example.mobile", 2001000, 80, 1, "en").blockingFirst().getData();
        CircleListCircleResponse circle = TestServices.service(CircleNetworkService.class, token())
                .getCircleList().blockingFirst().getData().getCirclesAndFriends().first.get(0);
        TestServices.service(CircleNetworkService.class, other.accessToken).joinToCircle(circle.inviteCode).blockingFirst();
        return other;
    }

    /** Sends a user's position to the server as the app's location upload does. */
    public static void sendLocation(UserResponse user, double lat, double lon) {
        TestServices.service(UserNetworkService.class, user.accessToken).setUserInfo(1, "", "en", 80, "14", 2001000,
                lat, lon, "Main Street 1", 10, 0, 1, System.currentTimeMillis() / 1000).blockingFirst();
    }

    /** Uploads a user's points {lat, lon, date in seconds} as the app's batch upload does (user/set-mass-info). */
    public static void sendLocations(UserResponse user, double[]... points) {
        Map<String, String> form = new TreeMap<>();
        for (int i = 0; i < points.length; i++) {
            String key = "location[" + (10 + i) + "]";
            form.put(key + "[lat]", String.valueOf(points[i][0]));
            form.put(key + "[lon]", String.valueOf(points[i][1]));
            form.put(key + "[date]", String.valueOf((long) points[i][2]));
            form.put(key + "[address]", "Stop " + i);
        }
        TestServices.service(UserNetworkService.class, user.accessToken)
                .setMassUserInfo(System.currentTimeMillis() / 1000, form).blockingFirst();
    }

    /** Opens the launcher (MainActivity) as the device would, and waits for its first screen. */
    public static FragmentActivity openMain() {
        return launchMain().get();
    }

    /** As openMain, with the controller that holds the activity again after it recreates itself. */
    public static ActivityController<MainActivity> launchMain() {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        waitFor(() -> screen(main.get()) != null);
        return main;
    }

    /** Taps a screen's map where the point is drawn, raised by the given pixels (0: on it), as a finger would. */
    public static void tapMap(View mapView, LatLng point, int raised) {
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) mapView).getMapAsync(ready -> map[0] = ready);
        idle();
        Point at = map[0].getProjection().toScreenLocation(point);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.x, at.y - raised, 0));
        }
        idle();
    }

    /** The screen that MainActivity's container shows. */
    public static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens the circle list from the map's title and gives the row of the circle with this title. */
    public static View circleRow(FragmentActivity main, String title) {
        main.findViewById(R.id.header_title).performClick();
        View[] row = new View[1];
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.rv_circles);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.tvTitle);
                if (text != null && text.getText().toString().equals(title)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** A list's row, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the condition holds, while the app's background work goes on. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
