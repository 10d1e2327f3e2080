/*
 * Runs the app end to end against the test server rule. Each test signs a user up, opens the main
 * screen and uses the drawer to reach a screen. The logout test taps the last settings row and
 * confirms in the dialog. It then checks that the main screen finishes, the login greeting screen
 * starts, the session is gone and the Realm store holds no Circle2 rows. The FAQ test opens the
 * last category, then that category's last question, and reads the answer row. The open helper
 * fires a drawer item and waits until the current screen's class matches.
 */
package unnamed;

import static com.fennetec.tracker.AppUser.openMain;
import static com.fennetec.tracker.AppUser.row;
import static com.fennetec.tracker.AppUser.screen;
import static com.fennetec.tracker.AppUser.signUp;
import static com.fennetec.tracker.AppUser.server;
import static com.fennetec.tracker.AppUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fennetec.tracker.R;

import io.realm.Realm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Rows whose own flag is off (the last of a list hides its divider) still take taps: Logout, the Account FAQ. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToggleListTest {
    /**
     * The rule starts the test server around each test, before signUp talks to it.
     */
    @Rule
    public final ExternalResource server = server();

    @Test
    public void logoutInSettingsAsksThenLogsOut() {
        signUp("Ann", "ann@example.org");
        FragmentActivity main = openMain();
        open(main, R.id.nav_add_place, "MainSettingsFragment");
        RecyclerView rows = main.findViewById(R.id.rv_settings);
        // The last row of the settings list is the Logout row.
        row(rows, rows.getAdapter().getItemCount() - 1).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.cant_sign_in_message),
                ((TextView) dialog.findViewById(R.id.dialog_title_view)).getText().toString());
        // The negative button is the one that goes ahead with logout. The test expects logout to
        // follow this tap.
        dialog.findViewById(R.id.dialog_neg_text_view).performClick();
        // Polls until the main screen is finishing before the next started activity is read.
        waitFor(main::isFinishing);
        // The regex strips everything up to the last dot, so only the simple class name is
        // compared.
        assertEquals("LoginGreetActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));
        assertFalse(UserSession.create().isLoggedIn());
        // The store is wiped while the screens' own Realm instances are still open.
        Realm realm = Realm.getDefaultInstance();
        // A count of zero shows the store was wiped even though screens still held their own
        // instances.
        assertEquals(0, realm.where(Circle2.class).count());
        // Closes the instance opened by getDefaultInstance above.
        realm.close();
    }

    @Test
    public void theLastFaqCategoryAndItsLastQuestionOpen() {
        signUp("Ann", "ann@example.org");
        FragmentActivity main = openMain();
        open(main, R.id.nav_history, "MainFAQFragment");
        RecyclerView categories = main.findViewById(R.id.rv_faq);
        row(categories, categories.getAdapter().getItemCount() - 1).performClick();
        // The detail list exists only after the category tap, so the test waits for its view.
        waitFor(() -> main.findViewById(R.id.rv_faq_detail) != null);

        RecyclerView questions = main.findViewById(R.id.rv_faq_detail);
        int count = questions.getAdapter().getItemCount();
        row(questions, count - 1).performClick();
        // Tapping question count - 1 inserts its answer as the next row, at index count, one past
        // the old end.
        assertEquals(main.getString(R.string.notifications_faq_account_signout_message),
                ((TextView) row(questions, count).findViewById(R.id.tv_helpFaqSubItem)).getText().toString());
    }

    private static void open(FragmentActivity main, int item, String screen) {
        NavigationView drawer = main.findViewById(R.id.drawer_navigation_view);
        drawer.getMenu().performIdentifierAction(item, 0);
        // Matches on the simple class name of the current screen returned by screen(main).
        waitFor(() -> screen(main).getClass().getSimpleName().equals(screen));
    }
}
