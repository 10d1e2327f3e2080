/*
 * Drives the app's screens as a user would and checks that the text each screen shows matches what
 * its buttons do. Before any test, a TrackerServer is started on two free ports from StartTest,
 * and it is stopped after the last one. Each test reaches the map screen through openMain, which
 * signs the shared user up only once per class and then opens the launcher's activity chain. The
 * tests click views or fire drawer menu actions, run the main looper with idle or a polling sleep,
 * and then compare displayed text or resulting state.
 */
package com.fennetec.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fennetec.tracker.ui.login.email.LoginEmailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import tracker.server.TrackerServer;
import unnamed.MainBaseActivity;

/**
 * What the screens say matches what their buttons do and what happened, driven as a user would.
 * Runs in StartTest's sandbox (native graphics): the screens keep the app's Realm stores open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenTextsTest {
    /**
     * Shared by every test in the class, from startServer to stopServer.
     */
    private static TrackerServer server;
    /**
     * Static, so the sign-up in openMain happens once for all tests in the class.
     */
    private static boolean signedUp;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server returned by useFromApp() is the one kept and later stopped.
        server = TrackerServer.start(StartTest.freePort(), StartTest.freePort()).useFromApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void forgotPasswordSaysTheEmailWasSent() throws Exception {
        // Runs first so the shared user is signed up before the login activity is built.
        openMain();
        LoginEmailActivity login = Robolectric.buildActivity(LoginEmailActivity.class,
                LoginEmailActivity.newIntent(StartTest.context())).setup().get();
        // Uses the same email the shared user signed up with; the idle lets the resulting fragment
        // reach the container.
        login.onForgotPassword("texts.user@example.com");
        idle();
        Fragment forgot = login.getSupportFragmentManager().findFragmentById(R.id.container);
        forgot.getView().findViewById(R.id.btn_submit).performClick();
        TextView message = forgot.getView().findViewById(R.id.message);
        // Polls up to 50 × 100 ms = 5 s until the message view gets text.
        for (int i = 0; i < 50 && message.getText().length() == 0; i++) sleep();
        assertEquals("We sent you an email to reset your password", message.getText().toString());
    }

    @Test
    public void drawerItemsOpenWhatTheyName() throws Exception {
        int[] items = {R.id.nav_members, R.id.nav_rooms, R.id.nav_history, R.id.nav_add_place};
        // Pairs by index with items; each entry reads "title = fragment class", e.g. item 0 must
        // be titled "Places" and open MainPlaceListFragment.
        String[] named = {"Places = MainPlaceListFragment", "Share live location = MainLiveLocationCreateFragment",
                "Help & FAQ = MainFAQFragment", "Settings = MainSettingsFragment"};
        for (int i = 0; i < items.length; i++) {
            // A fresh openMain for every item, so each action starts from the map screen.
            FragmentActivity main = openMain();
            NavigationView drawer = main.findViewById(R.id.drawer_navigation_view);
            String title = drawer.getMenu().findItem(items[i]).getTitle().toString();
            drawer.getMenu().performIdentifierAction(items[i], 0);
            idle();
            assertEquals(named[i], title + " = "
                    + main.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName());
        }
    }

    @Test
    public void ghostModeDialogAsksForWhatItsButtonDoes() throws Exception {
        MainBaseActivity main = (MainBaseActivity) openMain();
        NavigationView drawer = main.findViewById(R.id.drawer_navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_ghost_mode, 0);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_title_view)).getText().toString().startsWith("Turn on ghost mode?"));
        // The test expects the "Yes" answer on the negative-text view and taps that view.
        TextView action = dialog.findViewById(R.id.dialog_neg_text_view);
        assertEquals("Yes", action.getText().toString());
        action.performClick();
        idle();
        assertTrue(main.isGhostModeEnabled());
        // The ghost-mode action is fired again after the check; nothing further is asserted.
        drawer.getMenu().performIdentifierAction(R.id.nav_ghost_mode, 0);
        idle();
    }

    @Test
    public void inviteTextNamesTheCircleBeforeTheApp() throws Exception {
        MainBaseActivity main = (MainBaseActivity) openMain();
        // The idle lets the fragment that this call opens reach the container before its button is
        // clicked.
        main.onInviteModeChanged(false);
        idle();
        main.getSupportFragmentManager().findFragmentById(R.id.container).getView()
                .findViewById(R.id.moreOptionsButton).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The started intent is a chooser; the share intent it wraps travels in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text doubles as the failure message, so a mismatch shows the whole invite.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Join Texts User on Tracker with the invite code"));
    }

    @Test
    public void inviteThroughAMissingAppOffersItsStorePage() throws Exception {
        MainBaseActivity main = (MainBaseActivity) openMain();
        main.onInviteModeChanged(false);
        idle();
        RecyclerView apps = main.getSupportFragmentManager().findFragmentById(R.id.container).getView()
                .findViewById(R.id.optionsSocialInvite);
        // Polls up to 5 s until the list has a holder at position 1.
        for (int i = 0; i < 50 && apps.findViewHolderForAdapterPosition(1) == null; i++) sleep();
        // With this on, starting an activity that no installed app handles throws, as it would on
        // a device.
        shadowOf(main.getApplication()).checkActivities(true);

        // The second app, Messenger, is not installed.
        apps.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();

        ArrayList<View> shown = new ArrayList<>();
        // Searches the whole window for the error text; exactly one view must show it.
        main.getWindow().getDecorView().findViewsWithText(shown, main.getString(R.string.fe_error_share),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    /** Signs a user up once on this class's server (the session outlives a test), then opens the launcher's screen: the map. */
    private static FragmentActivity openMain() throws Exception {
        // Signs up only on the first call; later calls reuse the existing session.
        if (!signedUp) {
            signedUp = true;
            AppUser.signUp("Texts User", "texts.user@example.com");
        }
        AppUser.allowLocationAndContacts();
        // The last activity opened is the one returned, taken to be the map screen.
        List<Activity> opened = StartTest.open(StartTest.launcherIntent());
        return (FragmentActivity) opened.get(opened.size() - 1);
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void sleep() throws InterruptedException {
        // Waits 100 ms for background work, then runs whatever it posted to the main looper.
        Thread.sleep(100);
        idle();
    }
}
