/*
 * Shows a hint sentence and a list of per-item battery alert toggles, and hands the edited list
 * back to the presenter when the fragment stops. onReady builds the hint from a presenter index
 * into a string array. It then creates the item adapter, attaches a click hook that flips an
 * item's enabled flag, and calls presenter.commitSelection. Items arrive through showItems and are
 * diffed into that adapter. members is created only in onReady, so showItems and onStop need
 * onReady to have run first.
 */
package com.fennetec.tracker.ui.main.battery.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.utils.ComparableItemListImpl;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.BatteryAlertViewHolder;
import com.fennetec.tracker.services.NetworkSettingsIntentService;

import java.util.List;

import unnamed.BatteryAlertItem;
import unnamed.ExpandableHeaderHolder;
import unnamed.Item;
import unnamed.PagedListPresenter;
import unnamed.PagedListView;
import unnamed.SpanBuilder;
import unnamed.StatusFragment;

public class MainBatteryAlertFragment extends StatusFragment<PagedListPresenter> implements PagedListView {

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static MainBatteryAlertFragment newInstance() {
        MainBatteryAlertFragment fragment = new MainBatteryAlertFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @BindView (R.id.tvHint) TextView tvHint;
    @BindView (R.id.rvMembersSettings) RecyclerView rvMembersSettings;

    private BatteryAlertHost host;
    /**
     * Holds the rows that are shown; onStop passes its current items to the presenter.
     */
    private ItemAdapter<BatteryAlertItem> members;
    private FastAdapter<BatteryAlertItem> adapter;

    @Override
    public int getTitleResId() {
        return R.string.title_settings_battery_alert;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_battery_alert;
    }

    @Override
    public String getTitle() {
        return "MainBatteryAlertFragment";
    }

    @Override
    public void attachHost(Context context) {
        super.attachHost(context);

        if (context instanceof BatteryAlertHost) {
            host = (BatteryAlertHost) context;
        }
    }

    @Override
    public void onReady() {
        // The value from getTotalPages is used as an index into settings_battery_alert_times, so
        // it must lie within that array's bounds or an ArrayIndexOutOfBoundsException is thrown;
        // for example 2 selects the third entry.
        int interval = presenter.getTotalPages();
        String time = getString(R.string.settings_battery_warning_below, getResources().getStringArray(R.array.settings_battery_alert_times)[interval]);

        // The result is the plain hint text, a space, then the time phrase drawn in colorAccent.
        SpanBuilder builder = new SpanBuilder(getString(R.string.settings_battery_hint))
                .append(" ")
                .append(time, new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)));

        tvHint.setText(builder);

        ComparableItemListImpl binder = new ComparableItemListImpl<>(Item::create);
        members = new ItemAdapter<>(binder);

        adapter = FastAdapter.with(members);
        // The hook attaches only to the scEnable view of a BatteryAlertViewHolder; returning null
        // for any other holder leaves that row without this click handling.
        adapter.withEventHook(new ClickEventHook() {

            @Override
            public View onBind(RecyclerView.ViewHolder holder) {
                if (holder instanceof BatteryAlertViewHolder) {
                    return ((BatteryAlertViewHolder) holder).scEnable;
                } else {
                    return null;
                }
            }

            @Override
            public void onClick(View view, int position, FastAdapter adapter, IItem entry) {
                // The flag is changed on the item object itself and the adapter is not notified,
                // so the change is carried to the presenter by the same objects when onStop reads
                // members.
                BatteryAlertItem item = (BatteryAlertItem) entry;
                item.enabled = !item.enabled;

                showMessage(item.enabled ? R.string.settings_alert_on : R.string.settings_alert_off);
            }
        });

        rvMembersSettings.setAdapter(adapter);

        // Called only after the adapter is attached to rvMembersSettings.
        presenter.commitSelection();
    }

    @Override
    public void setupToolbar() {
        ExpandableHeaderHolder headerHolder = (ExpandableHeaderHolder) getHolderView();

        headerHolder.setTitleRes(R.string.settings_battery_subtitle);
        headerHolder.setLeftActionVisible(true);
        headerHolder.setRightActionVisible(false, true);
        headerHolder.setLeftIcon(R.drawable.ic_back_24dp);
    }

    @Override
    public void onUnload() {
        hideProgress();
    }

    @Override
    public void onStop() {

        // Items are handed over before super.onStop runs; only a true result starts
        // NetworkSettingsIntentService.
        boolean consumed = presenter.consumeItems(members.getAdapterItems());
        super.onStop();

        if (consumed) {
            NetworkSettingsIntentService.start(context);
        }
    }

    @Override
    public void showItems(List<BatteryAlertItem> items) {
        // FastAdapterDiffUtil compares the new list with the current adapter items and dispatches
        // only the differences.
        FastAdapterDiffUtil.set(members, items);
    }

    /**
     * Declares no methods; attachHost uses it only as a type check.
     */
    public interface BatteryAlertHost {

    }
}
