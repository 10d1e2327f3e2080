/*
 * Drives the location history screen through the map's member panel, with Ann signed up and Bob
 * and Carol in her circle. Bob gets three points just after today's local midnight and Carol one
 * point on the day before. The same screen is therefore checked once with a full list and once in
 * its empty state. Each history is reached through openHistory, which needs the member's marker,
 * so the test refreshes the map and waits for both markers before calling it.
 */
package com.fennetec.tracker.ui.main.history;

import static com.fennetec.tracker.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.ui.main.history.view.MainLocationHistoryFragment;
import com.fennetec.tracker.ui.main.map.view.MainMapFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.UserResponse;

/** Location history from the map's member panel: a member's track of the day, the date picker, a day with none. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationHistoryTest {
    /**
     * JUnit runs the ExternalResource from server() around the test method.
     */
    @Rule
    public final ExternalResource server = server();

    @Test
    public void historyFromTheMemberPanelShowsTheTrackOfTheDay() {
        signUp("Ann", "ann@example.org");
        UserResponse bob = joinAppUsersCircle("Bob", "bob@example.org");
        UserResponse carol = joinAppUsersCircle("Carol", "carol@example.org");
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DAY_OF_MONTH);
        // Today's local midnight in epoch seconds: a GregorianCalendar built from year, month and
        // day alone has its time at 00:00 in the default zone, and dividing by 1000 turns
        // milliseconds into seconds.
        long midnight = new GregorianCalendar(year, month, day).getTimeInMillis() / 1000;
        // Offsets of 60, 120 and 180 seconds put Bob's points at 00:01, 00:02 and 00:03 today, so
        // all three fall on today whatever hour the test runs.
        sendLocations(bob, new double[]{52.50, 13.40, midnight + 60}, new double[]{52.52, 13.42, midnight + 120},
                new double[]{52.54, 13.44, midnight + 180});
        // 43200 seconds is twelve hours, so Carol's only point is at noon yesterday and lies
        // outside today's history.
        sendLocations(carol, new double[]{48.85, 2.35, midnight - 43200});
        FragmentActivity main = openMain();
        MainMapFragment map = (MainMapFragment) screen(main);
        main.findViewById(R.id.ivActionRefresh).performClick();
        // Two markers means both Bob and Carol are on the map; openHistory looks their markers up
        // by id in memberMarkers.
        waitFor(() -> map.memberMarkers.size() == 2);

        MainLocationHistoryFragment history = openHistory(main, map, bob.id);
        RecyclerView list = history.getView().findViewById(R.id.rv_location_histories);
        // Three items, one for each of Bob's points; with items shown, the empty-state view stays
        // INVISIBLE.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, history.getView().findViewById(R.id.cl_empty_info).getVisibility());
        history.getView().findViewById(R.id.iv_action_list).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());

        // The picker offers the days since Bob joined (today), today marked as one with a track.
        history.getView().findViewById(R.id.tv_selected_date).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) main.getFragmentManager().findFragmentByTag("DatePickerDialog");
        assertTrue(picker.isVisible());
        // Today is inside the picker's range and highlighted, so selecting it and pressing OK
        // reloads the same day and leaves the same three items.
        assertFalse(picker.isOutOfRange(year, month, day));
        assertTrue(picker.isHighlighted(year, month, day));
        picker.onDayOfMonthSelected(year, month, day);
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        idle();
        assertEquals(3, list.getAdapter().getItemCount());

        // Carol's only point is of yesterday: her day shows the empty state.
        main.onBackPressed();
        // Back returns to the same map fragment, so its memberMarkers still hold Carol's marker
        // for the next openHistory.
        waitFor(() -> screen(main) == map);
        MainLocationHistoryFragment empty = openHistory(main, map, carol.id);
        waitFor(() -> empty.getView().findViewById(R.id.cl_empty_info).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getView().findViewById(R.id.cl_empty_info).getVisibility());
        // With no point on the selected day, the last-available-date text shows
        // history_no_location.
        assertEquals(main.getString(R.string.history_no_location),
                ((TextView) empty.getView().findViewById(R.id.tv_last_available_date)).getText().toString());
    }

    /** Selects the member's marker on the map and presses History in the member panel. */
    private static MainLocationHistoryFragment openHistory(FragmentActivity main, MainMapFragment map, int memberId) {
        // memberMarkers.get returns null for an id without a marker, so the member's marker must
        // already be on the map before this tap.
        tapMap(map.getView().findViewById(R.id.mapView), map.memberMarkers.get(memberId).getPosition(), 0);
        main.findViewById(R.id.tvInfoActionHistory).performClick();
        waitFor(() -> screen(main) instanceof MainLocationHistoryFragment);
        return (MainLocationHistoryFragment) screen(main);
    }
}
