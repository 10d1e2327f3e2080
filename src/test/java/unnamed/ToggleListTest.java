package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.SettingViewHolder;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Setting rows (SettingItem, shown by SettingViewHolder) through the list kit: items in, clicks out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToggleListTest {

    @Test
    public void everyRowTakesClicksAndTheLastHidesItsDivider() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        ItemAdapter<SettingItem> rows = new ItemAdapter<>();
        FastAdapter<SettingItem> adapter = FastAdapter.with(rows);
        List<SettingType> clicked = new ArrayList<>();
        adapter.withOnClickListener((view, part, row, position) -> clicked.add(row.setting));
        list.setAdapter(adapter);

        SettingItem logOut = new SettingItem(R.drawable.settings_logout_24, R.string.logout, SettingType.LOG_OUT);
        logOut.enabled = false;
        rows.set(Arrays.asList(new SettingItem(R.drawable.settings_app_24, R.string.menu_applications_settings,
                SettingType.APP_SETTINGS), logOut));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        SettingViewHolder first = (SettingViewHolder) list.findViewHolderForAdapterPosition(0);
        SettingViewHolder second = (SettingViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(activity.getString(R.string.menu_applications_settings),
                ((TextView) first.itemView.findViewById(R.id.tv_headline)).getText().toString());
        assertEquals(View.VISIBLE, first.getContentView().getVisibility());
        assertEquals(View.INVISIBLE, second.getContentView().getVisibility());

        first.itemView.performClick();
        second.itemView.performClick();
        assertEquals(Arrays.asList(SettingType.APP_SETTINGS, SettingType.LOG_OUT), clicked);
    }
}
