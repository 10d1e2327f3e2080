package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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

/** A list of ToggleItem rows shown by VisibleItemHolder through the list kit: items in, clicks out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToggleListTest {

    static final class Row extends ToggleItem<Row, RowHolder> {
        final String name;

        Row(String name) {
            this.name = name;
        }

        @Override public int getType() {
            return android.R.id.text1;
        }

        @Override public int getLayoutRes() {
            return 0;
        }

        @Override public View createView(Context context, ViewGroup parent) {
            FrameLayout row = new FrameLayout(context);
            row.addView(new TextView(context));
            return row;
        }

        @Override public RowHolder getViewHolder(View view) {
            return new RowHolder(view);
        }
    }

    static final class RowHolder extends VisibleItemHolder<Row> {
        RowHolder(View view) {
            super(view);
        }

        @Override protected View getContentView() {
            return ((ViewGroup) itemView).getChildAt(0);
        }

        @Override public void unbindView(Row item) {
        }
    }

    @Test
    public void enabledRowsShowAndClickDisabledRowsStayHiddenAndSilent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        ItemAdapter<Row> rows = new ItemAdapter<>();
        FastAdapter<Row> adapter = FastAdapter.with(rows);
        List<String> clicked = new ArrayList<>();
        adapter.withOnClickListener((view, part, row, position) -> clicked.add(row.name));
        list.setAdapter(adapter);

        Row off = new Row("off");
        off.setEnabled(false);
        rows.set(Arrays.asList(new Row("on"), off));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, ((RowHolder) first).getContentView().getVisibility());
        assertEquals(View.INVISIBLE, ((RowHolder) second).getContentView().getVisibility());

        first.itemView.performClick();
        second.itemView.performClick();
        assertEquals(Arrays.asList("on"), clicked);
    }
}
