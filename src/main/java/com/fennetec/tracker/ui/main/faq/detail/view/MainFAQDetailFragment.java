/*
 * Shows the questions of one FAQ category as an expandable list. The factory methods store the
 * category and, optionally, an item to expand. parseArguments reads these values, resolves the
 * toolbar title and passes the category to the presenter. onReady builds the adapter with an
 * expansion extension and asks the presenter for items, which arrive through showItems.
 * parseArguments must run before setupToolbar, because title is filled there, and onReady must run
 * before showItems, because adapter is created there.
 */
package com.fennetec.tracker.ui.main.faq.detail.view;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.expandable.ExpandableExtension;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import unnamed.FaqDetailItem;
import unnamed.FaqDataSource;
import unnamed.FaqType;
import unnamed.BaseTitleFragment;
import unnamed.ListItemHolder;
import unnamed.StatusFragment;
import unnamed.NotificationListView;
import unnamed.NotificationSettingsContract;
import unnamed.TitleBar;

public class MainFAQDetailFragment extends StatusFragment<NotificationSettingsContract> implements NotificationListView {

    /**
     * These three keys are shared by both factory methods and parseArguments, so they must match.
     */
    private static final String KEY_FAQ_TYPE = "key_faq_type";
    private static final String KEY_EXPAND_ITEM = "key_expand_item";
    private static final String KEY_POSITION_EXPAND_ITEM = "key_position_expand_item";

    private FastItemAdapter<FaqDetailItem> adapter;

    private ExpandableExtension<FaqDetailItem> expandController;

    @Inject
    public FaqDataSource faqDataSource;

    private FaqDetailListener listener;

    @BindView(R.id.rv_faq_detail)
    RecyclerView rvFAQDetail;

    private String title;

    /**
     * getBoolean defaults to false, so a fragment from newInstanceCollapsed never expands;
     * expandPosition then reads 0 and is ignored.
     */
    private boolean expandItem;
    private int expandPosition;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_main_faq_detail;
    }

    public static MainFAQDetailFragment newInstance(FaqType type) {
        MainFAQDetailFragment fragment = new MainFAQDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FAQ_TYPE, type.getValue());
        bundle.putBoolean(KEY_EXPAND_ITEM, true);
        // Position 7 indexes the list later passed to showItems, meaning its eighth item.
        bundle.putInt(KEY_POSITION_EXPAND_ITEM, 7);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MainFAQDetailFragment newInstanceCollapsed(FaqType type) {
        MainFAQDetailFragment fragment = new MainFAQDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FAQ_TYPE, type.getValue());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final String getTitle() {
        return "MainFAQDetailFragment";
    }

    @Override
    public final void onReady() {
        adapter = new FastItemAdapter<FaqDetailItem>();
        adapter.withSelectable(true);

        expandController = new ExpandableExtension<FaqDetailItem>();
        adapter.addExtension(expandController);

        // Expanding an item inserts its sub-items, so the list's size changes and the RecyclerView
        // is not told that it is fixed.
        rvFAQDetail.setHasFixedSize(false);
        rvFAQDetail.setAdapter(adapter);

        // The presenter answers through showItems, so the adapter and extension must already exist
        // at this point.
        presenter.populateItems();
    }

    @Override
    public final void parseArguments(Bundle bundle) {
        expandItem = bundle.getBoolean(KEY_EXPAND_ITEM);
        expandPosition = bundle.getInt(KEY_POSITION_EXPAND_ITEM);

        int typeValue = bundle.getInt(KEY_FAQ_TYPE);
        FaqType type = FaqType.parse(typeValue);

        int title;
        // A category without a case falls back to the general FAQ title instead of throwing.
        switch (type) {
            case GENERAL:
                title = R.string.faq_detail_title_general;
                break;
            case CIRCLES:
                title = R.string.faq_detail_title_circles;
                break;
            case PREMIUM:
                title = R.string.faq_detail_title_chat;
                break;
            case MAP_LOCATION:
                title = R.string.faq_detail_title_map;
                break;
            case PLACES:
                title = R.string.faq_detail_title_notifications;
                break;
            case ACCOUNT:
                title = R.string.faq_detail_title_premium;
                break;
            default:
                title = R.string.faq_title;
                break;
        }

        this.title = getString(title);

        // The presenter receives the raw int value, not the parsed FaqType.
        presenter.setCategory(typeValue);
    }

    @Override
    public final void attachHost(Context context) {
        super.attachHost(context);

        if (context instanceof FaqDetailListener) {
            listener = (FaqDetailListener) context;
        }
    }

    @Override
    public final int getTitleResId() {
        return R.string.screen_faq_detail;
    }

    @Override
    public final void setupToolbar() {
        TitleBar mainToolbar = (TitleBar) getHolderView();

        // A resolved String is used instead of a resource id because the title was chosen and
        // looked up in parseArguments.
        mainToolbar.setTitle(title);
        mainToolbar.setLeftActionVisible(true);
        mainToolbar.setRightActionVisible(false, true);
        mainToolbar.setLeftIcon(R.drawable.ic_toolbar_back);
    }

    @Override
    public final void showItems(List<FaqDetailItem> items) {
        adapter.getItemAdapter().set(items);

        // Expansion follows every set call, so expandPosition indexes the newly set list and
        // each reload expands that item again.
        if (expandItem) {
            expandController.expand(expandPosition);
        }
    }

    @Override
    public final void openAccountLink() {
        // ACTION_APPLICATION_DETAILS_SETTINGS with a "package" URI for this app's own package
        // opens the system settings page for this app.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Has no methods; attachHost keeps the host only if it implements this interface.
     */
    public interface FaqDetailListener {

    }
}
