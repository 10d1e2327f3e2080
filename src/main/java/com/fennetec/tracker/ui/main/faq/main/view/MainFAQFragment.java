package com.fennetec.tracker.ui.main.faq.main.view;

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
import unnamed.BaseFragment;
import unnamed.MainFAQPresenter;
import unnamed.MainFAQView;
import unnamed.MainToolbar;
import unnamed.ClickableAdapter;
import unnamed.AdapterPart;
import unnamed.ItemListAdapter;

/**
 * Lists FAQ categories. A tap passes the category's FaqType to the host's FaqSelectionListener.
 */
public class MainFAQFragment extends BaseFragment<MainFAQPresenter> implements MainFAQView {

    @BindView
    RecyclerView rvFAQ;

    private FaqSelectionListener listener;

    @Inject
    public FaqDataSource faqDataSource;

    private ItemListAdapter<FaqItem> faqItems;

    @Override
    public final int getLayoutRes() {
        return 2131492959;
    }

    /**
     * Sets an empty Bundle, so the fragment has arguments even though it stores no values.
     */
    public static MainFAQFragment newInstance() {
        MainFAQFragment fragment = new MainFAQFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onAttachContext(Context context) {
        super.onAttachContext(context);
        // The listener is set only when the host context implements FaqSelectionListener.
        if (context instanceof FaqSelectionListener) {
            listener = (FaqSelectionListener) context;
        }
    }

    @Override
    public final int getTitleRes() {
        return 2131755155;
    }

    @Override
    public final void setupToolbar() {

        MainToolbar mainToolbar = (MainToolbar) getToolbar();

        mainToolbar.setTitleRes(2131755595);
        mainToolbar.setLeftActionVisible(true);
        mainToolbar.setRightActionVisible(false, true);
        mainToolbar.setLeftIcon(2131231138);
    }


    @Override
    public final void setupViews() {
        faqItems = new ItemListAdapter<FaqItem>();
        // The RecyclerView gets the clicking wrapper, while showItems fills faqItems underneath
        // it. Both must stay linked through wrap.
        ClickableAdapter<FaqItem> adapter = ClickableAdapter.wrap(faqItems);
        adapter.onClickListener = this::onFaqClicked;

        rvFAQ.setAdapter(adapter);

        presenter.loadFaqCategories();
    }

    @Override
    public final void showItems(List<FaqItem> items) {
        faqItems.setItems(items);
    }

    /**
     * Forwards only the item's type. The view, holder and position are not used, and the result is
     * false in every case.
     */
    private boolean onFaqClicked(View v, AdapterPart holder, FaqItem item, int position) {

        FaqType type = item.content;
        listener.onFaqSelected(type);

        return false;
    }

    @Override
    public final String getFragmentName() {
        return "MainFAQFragment";
    }

    public interface FaqSelectionListener {
        void onFaqSelected(FaqType type);
    }
}
