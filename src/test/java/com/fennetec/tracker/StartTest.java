/*
 * Launches the app in Robolectric against a TrackerServer started once for the class, then follows
 * each activity that the previous one starts. Every activity that is not finishing is drawn to a
 * numbered PNG under target/start. startIntent builds the first intent from the start.intent and
 * start.extras system properties, and open walks the chain from there. The tests then check where
 * the chain ends: on the login greeting for a new user, or on the map, with a FAQ screen that
 * loads its categories, for a signed-up user.
 */
package com.fennetec.tracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import android.support.v7.widget.RecyclerView;

import com.fennetec.tracker.ui.main.faq.main.view.MainFAQFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tracker.server.TrackerServer;

/**
 * Starts the program as the device would: App from the manifest, then the launcher (or the screen
 * that -Dstart.intent names: a class name, or a URI such as a deep link; -Dstart.extras adds
 * key=value extras, as a push does), against the replacement server. Each screen it opens is drawn
 * to target/start/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    /**
     * Shared by every test in the class; it is created before the first test and stopped after the
     * last.
     */
    private static TrackerServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Each freePort call asks the OS for an unused port, so the two ports passed here are
        // picked at run time.
        server = TrackerServer.start(freePort(), freePort()).useFromApp();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void start() throws Exception {
        List<Activity> opened = open(startIntent());
        // This only checks that the first intent resolved to an activity; open returns an empty
        // list when the intent or its component is null.
        assertEquals(false, opened.isEmpty());
    }

    @Test
    public void newUserLandsOnLoginGreet() throws Exception {
        List<Activity> opened = open(launcherIntent());
        // The last activity opened is the one the launch chain settled on, so any activities that
        // finished and forwarded along the way are skipped over.
        assertEquals("LoginGreetActivity", opened.get(opened.size() - 1).getClass().getSimpleName());
    }

    @Test
    public void signedUpUserSeesTheMap() throws Exception {
        // The greedy pattern removes everything up to the last dot, so a short class name such as
        // ".a.b.PermissionsActivity" becomes "PermissionsActivity".
        assertEquals("PermissionsActivity", AppUser.signUp("New User", "new.user@example.com").getComponent()
                .getShortClassName().replaceAll(".*\\.", ""));
        List<Activity> opened = open(launcherIntent());
        FragmentActivity main = (FragmentActivity) opened.get(opened.size() - 1);
        assertEquals("MainActivity", main.getClass().getSimpleName());
        // After signing up, the launcher chain has to end on MainActivity with the map fragment in
        // R.id.container.
        assertEquals("MainMapFragment", main.getSupportFragmentManager()
                .findFragmentById(R.id.container).getClass().getSimpleName());

        // A screen opened from the map gets its presenter from the program's injection: the FAQ lists its categories.
        MainFAQFragment faq = MainFAQFragment.newInstance();
        // commitNow runs the replace synchronously, so the fragment's view exists by the next
        // line.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, faq).commitNow();
        // Runs the work the fragment posted to the main thread, so its list is filled before the
        // item count is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView categories = faq.getView().findViewById(R.id.rv_faq);
        assertEquals(true, categories.getAdapter().getItemCount() > 0);
    }

    /** The intent -Dstart.intent and -Dstart.extras describe, or the launcher's. */
    static Intent startIntent() {
        // With no property set the default is "", and the launcher intent is used.
        String target = System.getProperty("start.intent", "");
        Intent intent;
        if (target.isEmpty()) {
            intent = launcherIntent();
        } else if (target.contains(":")) {
            // A colon marks the value as a URI, such as a deep link. A plain class name has no
            // colon and goes to the branch below.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
            // Picks the activity that would handle the view intent. If none matches, the component
            // is null and open returns an empty list.
            intent.setComponent(intent.resolveActivity(context().getPackageManager()));
        } else {
            // The name has to be fully qualified, because open loads it with Class.forName.
            intent = new Intent().setComponent(new ComponentName(context(), target));
        }
        // The pairs are separated by commas. A pair with no "=" is skipped, and an empty property
        // produces a single empty pair that is skipped too.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (!pair.contains("=")) continue;
            String key = pair.substring(0, pair.indexOf('='));
            // The value is split at the first "=" only, so "a=b=c" gives the key "a" and the value
            // "b=c".
            String value = pair.substring(pair.indexOf('=') + 1);
            // Each value is typed by its shape. For example, "circle_id=3,silent=true,name=Ann"
            // puts the int 3, the boolean true and the string "Ann".
            if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        return intent;
    }

    static Intent launcherIntent() {
        // Resolves the activity that the manifest declares for launching this package.
        return context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    }

    /**
     * Opens the intent's activity, then each activity it starts in turn, drawing every one that
     * shows to a PNG. Returns them in the order they opened.
     */
    static List<Activity> open(Intent intent) throws Exception {
        List<Activity> opened = new ArrayList<>();
        // At most 8 activities are followed, which bounds a chain of activities that keep starting
        // one another.
        while (intent != null && intent.getComponent() != null && opened.size() < 8) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // As on a device, an activity that finished in onCreate is not started or resumed.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            Activity activity = controller.get();
            opened.add(activity);
            // An activity that finished during onCreate is still added to the list and its next
            // intent is still followed, but it is never drawn.
            if (!activity.isFinishing()) {
                controller.start().postCreate(null).resume().visible();
                // The index is the activity's position in the list, so skipped activities leave
                // gaps in the numbering. For example, a splash that finishes and forwards makes
                // the first file "02-LoginGreetActivity.png".
                shot(activity, opened.size());
            }
            // Takes the intent this activity started, or null to end the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return opened;
    }

    static void shot(Activity activity, int index) throws IOException {
        // Runs pending main-thread work first so that layout and any posted updates show in the
        // image.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid out is
        // drawn on a 1x1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        // For example, index 3 and MainActivity produce "03-MainActivity.png".
        String name = String.format("%02d-%s.png", index, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static int freePort() throws IOException {
        // Binding to port 0 lets the OS choose a free port. The socket is closed before the number
        // is returned, so the port is released for the server.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
