/*
 * Shows the list of FAQ categories and passes the one the user taps to the host activity. onReady
 * creates the item adapter, wraps it in a clickable FastAdapter and asks the presenter for items.
 * The presenter delivers them through showItems. A click reads the row's FaqType and calls
 * onFaqSelected on the listener captured in attachHost.
 */
package com.fennetec.tracker.ui.main.faq.main.view;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import unnamed.FaqItem;
import unnamed.FaqDataSource;
import unnamed.FaqType;
import unnamed.BaseTitleFragment;
import unnamed.ListItemHolder;
import unnamed.StatusFragment;
import unnamed.SettingsListContract;
import unnamed.SettingsListView;
import unnamed.TitleBar;

public class MainFAQFragment extends StatusFragment<SettingsListContract> implements SettingsListView {

    @BindView(R.id.rv_faq)
    RecyclerView rvFAQ;

    private FaqSelectionListener listener;

    @Inject
    public FaqDataSource faqDataSource;

    private ItemAdapter<FaqItem> faqItems;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_main_faq;
    }

    public static MainFAQFragment newInstance() {
        MainFAQFragment fragment = new MainFAQFragment();
        Bundle bundle = new Bundle();
        // The arguments bundle is empty but non-null, even though nothing is stored in it.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void attachHost(Context context) {
        super.attachHost(context);
        if (context instanceof FaqSelectionListener) {
            listener = (FaqSelectionListener) context;
        }
    }

    @Override
    public final int getTitleResId() {
        return R.string.screen_faq;
    }

    @Override
    public final void setupToolbar() {

        TitleBar mainToolbar = (TitleBar) getHolderView();

        mainToolbar.setTitleRes(R.string.faq_title);
        mainToolbar.setLeftActionVisible(true);
        mainToolbar.setRightActionVisible(false, true);
        mainToolbar.setLeftIcon(R.drawable.ic_toolbar_back);
    }


    @Override
    public final void onReady() {
        faqItems = new ItemAdapter<FaqItem>();
        // The RecyclerView gets the clicking wrapper, while showItems fills faqItems underneath
        // it. Both must stay linked through with.
        FastAdapter<FaqItem> adapter = FastAdapter.with(faqItems);
        adapter.withOnClickListener(this::onFaqClicked);

        rvFAQ.setAdapter(adapter);

        presenter.populateItems();
    }

    @Override
    public final void showItems(List<FaqItem> items) {
        // Replaces the whole list, and works only after onReady has created faqItems.
        faqItems.set(items);
    }

    /**
     * Returning false tells FastAdapter that the click was not consumed, so its own further click
     * handling still runs.
     */
    private boolean onFaqClicked(View v, IAdapter holder, FaqItem item, int position) {

        // Each row carries its category as content, and that category is what the host receives.
        FaqType type = item.content;
        listener.onFaqSelected(type);

        return false;
    }

    @Override
    public final String getTitle() {
        return "MainFAQFragment";
    }

    public interface FaqSelectionListener {
        /**
         * The host implements this to open the detail screen for the chosen category.
         */
        void onFaqSelected(FaqType type);
    }
}
