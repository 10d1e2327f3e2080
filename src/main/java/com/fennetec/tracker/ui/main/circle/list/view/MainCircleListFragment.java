/*
 * Overlay list of the user's circles with a trailing placeholder row, shown in a dismissible
 * layer. onReady builds the sections and click hooks and asks the presenter to refresh;
 * showCircles then fills the list and fades the root background to transparent. Taps on a row, its
 * settings icon, the placeholder or the root all dismiss the overlay. Most of these taps also
 * report to the ListHost or the presenter. onDestroyView animates the parent back to a
 * semi-transparent background, and onDestroy tells the host the fragment is gone.
 */
package com.fennetec.tracker.ui.main.circle.list.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.utils.ComparableItemListImpl;
import com.transitionseverywhere.AutoTransition;
import com.transitionseverywhere.TransitionManager;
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
import unnamed.FriendListItem;
import unnamed.ItemActionsPresenter;
import unnamed.ProfileViewHolder;
import unnamed.DividerDecoration;
import android.support.v4.content.ContextCompat;
import unnamed.StatusFragment;

public class MainCircleListFragment extends StatusFragment<ItemActionsPresenter> implements CircleListView {

    @BindView(R.id.cl_root) ConstraintLayout clRoot;
    @BindView(R.id.rv_circles) RecyclerView rvCircles;
    /**
     * Stays null unless the attaching context implements ListHost.
     */
    ListHost hostListener;
    private ItemAdapter<CircleItem> circleSection;
    private ItemAdapter<FriendListItem> placeholderSection;
    private FastAdapter<IItem> circleAdapter;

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
        // A null title is replaced by an empty string before it reaches the header.
        String name = presenter.getTitle();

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
        // Circles are kept ordered by CircleItem.compareByPinnedThenName.
        ComparableItemListImpl itemBinder = new ComparableItemListImpl<>(CircleItem::compareByPinnedThenName);
        circleSection = new ItemAdapter<CircleItem>(itemBinder);
        placeholderSection = new ItemAdapter<FriendListItem>();
        // Circles come first in the list and the single placeholder row follows them.
        circleAdapter = FastAdapter.with(Arrays.asList(new ItemAdapter[]{circleSection, placeholderSection}));

        placeholderSection.set(Arrays.asList(new FriendListItem[]{new FriendListItem()}));

        circleAdapter.withEventHook(new ClickEventHook<IItem>() {
            @Override
            public final View onBind(RecyclerView.ViewHolder viewHolder) {
                // This hook targets only the settings icon inside a circle row; returning null
                // leaves other holders without this listener.
                if (viewHolder instanceof CircleViewHolder) {
                    return ((CircleViewHolder) viewHolder).ivSettings;
                }
                return null;
            }

            @Override
            public final void onClick(View view, int position, FastAdapter<IItem> adapter, IItem item) {
                // A settings tap closes the overlay and reports that circle's id to the host.
                dismiss();
                hostListener.onCircleSelected(((CircleItem) item).circleId);
            }
        });

        circleAdapter.withEventHook(new ClickEventHook<IItem>() {
            @Override
            public final View onBind(RecyclerView.ViewHolder viewHolder) {
                // The whole circle row is a second, separate target from the settings icon handled
                // above.
                if (viewHolder instanceof CircleViewHolder) {
                    return viewHolder.itemView;
                }
                return null;
            }

            @Override
            public final void onClick(View view, int position, FastAdapter<IItem> adapter, IItem item) {
                // The presenter receives the id before the overlay is dismissed.
                presenter.onItemSelected(((CircleItem) item).circleId);
                dismiss();
            }
        });

        circleAdapter.withEventHook(new ClickEventHook<IItem>() {
            @Override
            public final View onBind(RecyclerView.ViewHolder viewHolder) {
                // Only the placeholder row's holder gets this hook, and tapping it leads to
                // joining a circle.
                if (viewHolder instanceof ProfileViewHolder) {
                    return viewHolder.itemView;
                }
                return null;
            }

            @Override
            public final void onClick(View view, int position, FastAdapter<IItem> adapter, IItem item) {
                dismiss();
                hostListener.onJoinCircleClicked();
            }
        });

        rvCircles.setAdapter(circleAdapter);
        DividerDecoration.with(context)
                .color(ContextCompat.getColor(context, R.color.divider_color))
                .sizeProvider(this::getItemSpan)
                .build()
                .attachTo(rvCircles);

        // Refreshing starts only after the sections exist, because showCircles writes into
        // circleSection.
        presenter.refresh();
    }

    @OnClick(R.id.cl_root)
    void rootLayoutClick() {
        dismiss();
    }

    /**
     * Diffs the new circles into their section, then fades the root background to transparent over
     * 500 ms.
     */
    @Override
    public final void showCircles(List<CircleItem> items) {
        FastAdapterDiffUtil.set(circleSection, items);

        AutoTransition settings = new AutoTransition();
        settings.setDuration(500L);

        // The transition starts only once clRoot has a measured size; before layout, the
        // background is changed without animation.
        if (clRoot.getWidth() > 0 && clRoot.getHeight() > 0) {
            TransitionManager.beginDelayedTransition(((ViewGroup) clRoot.getParent()), settings);
        }
        clRoot.setBackground(new ColorDrawable(getResources().getColor(R.color.transparent)));
    }

    @Override
    public void onDestroyView() {
        // Before the views go away, the parent is faded to the semi-transparent background, again
        // animating only if it has a measured size.
        ViewGroup parent = (ViewGroup) rvCircles.getParent();
        if (parent.getWidth() > 0 && parent.getHeight() > 0) {
            AutoTransition settings = new AutoTransition();
            settings.setDuration(500L);
            TransitionManager.beginDelayedTransition(((ViewGroup) parent.getParent()), settings);
        }
        parent.setBackground(new ColorDrawable(getResources().getColor(R.color.bg_semi_transparent)));

        super.onDestroyView();
    }

    @Override
    public final void onRefresh() {
        dismiss();
    }

    /**
     * Dismisses, then asks the host to retry.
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
        // The host is told only after the base class has finished its own destruction.
        super.onDestroy();

        hostListener.onFragmentDestroyed();
    }

    @Override
    public final void attachHost(Context context) {
        super.attachHost(context);

        if (context instanceof ListHost) {
            hostListener = (ListHost) context;
        }
    }

    /**
     * Host contract for the overlay. It is not tied to StatusFragment.Callbacks, unlike the other
     * hosts.
     */
    public interface ListHost {
        void onCircleSelected(int circleId);
        void onCreateCircleClicked();
        void onFragmentDestroyed();
        void onRetry();
        void onJoinCircleClicked();
    }

    /**
     * Returns 3 for positions below the circle count minus the placeholder count, else 0. Example:
     * four circles and one placeholder make five rows; positions 0 to 2 get 3, and positions 3 and
     * 4 get 0.
     */
    private long getItemSpan(int parentWidth, int position) {
        boolean shouldBeDivided = position < circleSection.getAdapterItemCount() - placeholderSection.getAdapterItemCount();
        return shouldBeDivided ? 3L : 0L;
    }
}
