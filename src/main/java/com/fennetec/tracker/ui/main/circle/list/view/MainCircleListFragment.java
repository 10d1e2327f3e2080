package com.fennetec.tracker.ui.main.circle.list.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.CircleViewHolder;

import java.util.Arrays;
import java.util.List;

import unnamed.CircleItem;
import unnamed.CircleListView;
import unnamed.ExpandableHeaderHolder;
import unnamed.FaqAdapter;
import unnamed.FaqItemList;
import unnamed.FriendListItem;
import unnamed.ItemActionsPresenter;
import unnamed.ItemBinder;
import unnamed.ItemClickListener;
import unnamed.ItemEntry;
import unnamed.ItemUtils;
import unnamed.ProfileViewHolder;
import unnamed.RecyclerDecorator;
import unnamed.ResourceCompat;
import unnamed.StatusFragment;
import unnamed.TransitionSettings;
import unnamed.TransitionUtils;

/**
 * Overlay for picking a circle. Every row tap, root tap and host action dismisses it first or
 * right after.
 */
public class MainCircleListFragment extends StatusFragment<ItemActionsPresenter> implements CircleListView {

    @BindView(R.id.cl_root) ConstraintLayout clRoot;
    @BindView(R.id.rv_circles) RecyclerView rvCircles;
    /**
     * Package-visible, and null when the host is not a ListHost. Several callbacks below use it
     * without a check, so the host is expected to implement ListHost.
     */
    ListHost hostListener;
    private FaqItemList<CircleItem> circleSection;
    private FaqItemList<FriendListItem> placeholderSection;
    private FaqAdapter<ItemEntry> circleAdapter;

    public static MainCircleListFragment newInstance() {
        MainCircleListFragment fragment = new MainCircleListFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final String getTitle() {
        return "MainCircleListFragment";
    }

    @Override
    public final int getTitleResId() {
        return R.string.dialog_circle_list_title;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_circle_list;
    }

    @Override
    public final void setupToolbar() {
        String name = presenter.getTitle();

        // A null title is shown as an empty string.
        if (name == null) {
            name = "";
        }

        ExpandableHeaderHolder headerHolder = (ExpandableHeaderHolder) getHolderView();
        headerHolder.setExpanded(name, false);
        headerHolder.setLeftActionVisible(true);
        headerHolder.setRightActionVisible(true, true);
        headerHolder.setLeftIcon(R.drawable.ic_close_24dp);
        headerHolder.setRightIcon(R.drawable.ic_settings_24dp);
    }

    @Override
    public final void onReady() {
        // Circles come first, ordered by CircleItem::compareByPinnedThenName, with the single
        // placeholder row last.
        ItemBinder itemBinder = new ItemBinder<>(CircleItem::compareByPinnedThenName);
        circleSection = new FaqItemList<CircleItem>(itemBinder);
        placeholderSection = new FaqItemList<FriendListItem>();
        circleAdapter = FaqAdapter.of(Arrays.asList(new FaqItemList[]{circleSection, placeholderSection}));

        placeholderSection.setItems(new FriendListItem[]{new FriendListItem()});

        // Two listeners target CircleViewHolder. The settings icon reports the circle to the host,
        // and the rest of the row reports it to the presenter.
        circleAdapter.addClickListener(new ItemClickListener<ItemEntry>() {
            @Override
            public final View findClickView(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof CircleViewHolder) {
                    return ((CircleViewHolder) viewHolder).ivSettings;
                }
                return null;
            }

            @Override
            public final void onItemClick(View view, int position, FaqAdapter<ItemEntry> adapter, ItemEntry item) {
                dismiss();
                hostListener.onCircleSelected(((CircleItem) item).circleId);
            }
        });

        circleAdapter.addClickListener(new ItemClickListener<ItemEntry>() {
            @Override
            public final View findClickView(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof CircleViewHolder) {
                    return viewHolder.itemView;
                }
                return null;
            }

            @Override
            public final void onItemClick(View view, int position, FaqAdapter<ItemEntry> adapter, ItemEntry item) {
                presenter.onItemSelected(((CircleItem) item).circleId);
                dismiss();
            }
        });

        // The placeholder row starts the join-circle flow on the host.
        circleAdapter.addClickListener(new ItemClickListener<ItemEntry>() {
            @Override
            public final View findClickView(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof ProfileViewHolder) {
                    return viewHolder.itemView;
                }
                return null;
            }

            @Override
            public final void onItemClick(View view, int position, FaqAdapter<ItemEntry> adapter, ItemEntry item) {
                dismiss();
                hostListener.onJoinCircleClicked();
            }
        });

        rvCircles.setAdapter(circleAdapter);
        RecyclerDecorator.with(context)
                .color(ResourceCompat.getColor(context, R.color.divider_color))
                .spanSize(this::getItemSpan)
                .build()
                .attachTo(rvCircles);

        presenter.loadCircles();
    }

    @OnClick(R.id.cl_root)
    void rootLayoutClick() {
        dismiss();
    }

    @Override
    public final void showCircles(List<CircleItem> items) {
        ItemUtils.setItems(circleSection, items);

        // 500 ms background transition.
        TransitionSettings settings = new TransitionSettings();
        settings.setDuration(500L);

        // The transition only runs once clRoot has been laid out with a non-zero size. Before
        // that, the background changes without animation.
        if (clRoot.getWidth() > 0 && clRoot.getHeight() > 0) {
            TransitionUtils.beginTransition(((ViewGroup) clRoot.getParent()), settings);
        }
        clRoot.setBackground(new ColorDrawable(getResources().getColor(R.color.transparent)));
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView so the parent views are still reachable. Their
        // background becomes semi-transparent, animated over 500 ms when the parent has a size.
        ViewGroup parent = (ViewGroup) rvCircles.getParent();
        if (parent.getWidth() > 0 && parent.getHeight() > 0) {
            TransitionSettings settings = new TransitionSettings();
            settings.setDuration(500L);
            TransitionUtils.beginTransition(((ViewGroup) parent.getParent()), settings);
        }
        parent.setBackground(new ColorDrawable(getResources().getColor(R.color.bg_semi_transparent)));

        super.onDestroyView();
    }

    @Override
    public final void onRefresh() {
        dismiss();
    }

    /**
     * onLoad asks the host to retry, and onUnload asks it to create a circle. Both dismiss first.
     */
    @Override
    public final void onLoad() {
        dismiss();
        hostListener.onRetry();
    }

    @Override
    public final void onUnload() {
        dismiss();
        hostListener.onCreateCircleClicked();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Notifies the host after the fragment itself is destroyed.
        hostListener.onFragmentDestroyed();
    }

    @Override
    public final void attachHost(Context context) {
        super.attachHost(context);

        if (context instanceof ListHost) {
            hostListener = (ListHost) context;
        }
    }

    public interface ListHost {
        void onCircleSelected(int circleId);
        void onCreateCircleClicked();
        void onFragmentDestroyed();
        void onRetry();
        void onJoinCircleClicked();
    }

    /**
     * For 4 circles plus 1 placeholder, positions 0–2 get 3, while position 3 (the last circle)
     * and position 4 get 0. With no circles the bound is -1, so every row gets 0.
     */
    private long getItemSpan(int parentWidth, int position) {
        boolean shouldBeDivided = position < circleSection.size() - placeholderSection.size();
        return shouldBeDivided ? 3L : 0L;
    }
}
