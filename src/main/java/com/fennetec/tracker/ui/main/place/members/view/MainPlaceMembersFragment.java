/*
 * Shows one place on a map together with its member list, where each member row has two switches,
 * for a place given either by id or by name, coordinates, radius and privacy flag. The chosen
 * newInstance factory writes arguments that parseArguments reads to tell the presenter which case
 * applies. onReady sets up the list and its switch hooks. The presenter feeds members back through
 * showPlaces and the map through showMapLocation, while onLoad and onStop hand the edited items
 * back to it. A select-all switch is checked only when every member has both the admin and muted
 * flags set, and tapping it sets those flags on all members at once.
 */
package com.fennetec.tracker.ui.main.place.members.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.utils.ComparableItemListImpl;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.PlaceMemberSettingsViewHolder;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import javax.inject.Inject;

import unnamed.BaseMapFragment;
import unnamed.ExpandableHeaderHolder;
import unnamed.PlaceMemberSettingsItem;
import unnamed.PlaceMembersView;
import unnamed.PlaceSearchView;
import unnamed.StatusFragment;
import unnamed.WarningDialogPresenter;

public class MainPlaceMembersFragment extends BaseMapFragment<PlaceSearchView> implements PlaceMembersView {

    @BindView(R.id.ivEmptyLogo)
    ImageView ivEmptyLogo;
    @BindView(R.id.rvPlaceMembers)
    RecyclerView rvPlaceMembers;
    @BindView(R.id.fl_members_empty)
    View vEmpty;
    @BindView(R.id.tvEmptyHint)
    TextView tvEmptyHint;
    @BindView(R.id.tvEmptyAction)
    TextView tvEmptyActionInvite;
    @BindView(R.id.tvEmptyActionAlt)
    TextView tvEmptyActionRemove;
    @BindView(R.id.sSelectAll)
    SwitchCompat sSelectAll;
    @BindView(R.id.tvActionRemove)
    TextView tvActionRemove;
    /**
     * Sorted by PlaceMemberSettingsItem::compareByName, so positions follow name order.
     */
    private ItemAdapter<PlaceMemberSettingsItem> memberList;
    private FastAdapter<PlaceMemberSettingsItem> memberAdapter;

    @Inject
    public WarningDialogPresenter warningDialogPresenter;

    private Callbacks callbacks;
    /**
     * The circle and marker are created on the first showMapLocation call and moved afterwards, so
     * repeated calls reuse one of each.
     */
    private Circle circle;
    private Marker marker;

    /**
     * Arguments for a place known by id: key_is_new_place false sends parseArguments down the id
     * branch.
     */
    public static MainPlaceMembersFragment newInstance(String placeId) {
        MainPlaceMembersFragment f = new MainPlaceMembersFragment();
        Bundle args = new Bundle();
        args.putString("key_place_id", placeId);
        args.putBoolean("key_is_new_place", false);
        f.setArguments(args);
        return f;
    }

    /**
     * Arguments for a place given by values: the coordinates are split into two doubles, and
     * key_is_new_place true makes parseArguments read these keys.
     */
    public static MainPlaceMembersFragment newInstance(String name, LatLng coordinates, int radius, boolean privacy) {
        MainPlaceMembersFragment f = new MainPlaceMembersFragment();
        Bundle args = new Bundle();
        args.putString("key_place_name", name);
        args.putDouble("key_place_latitude", coordinates.latitude);
        args.putDouble("key_place_longitude", coordinates.longitude);
        args.putInt("key_place_radius", radius);
        args.putBoolean("key_place_is_private", privacy);
        args.putBoolean("key_is_new_place", true);
        f.setArguments(args);
        return f;
    }

    public interface Callbacks extends StatusFragment.Callbacks {

        void onAddMemberClick();

        void onPlaceMissing(String id);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_main_place_members;
    }

    @Override
    public final int getMapViewId() {
        return R.id.map;
    }

    @Override
    public final void onReady() {
        super.onReady();

        ivEmptyLogo.setImageResource(R.drawable.ic_notification);
        tvEmptyHint.setText(R.string.hint_empty_place_members);
        tvEmptyActionInvite.setText(R.string.action_invite_members);
        // The remove actions in the empty state and in the list are shown only when
        // presenter.isSearchEnabled() is true.
        if (presenter.isSearchEnabled()) {
            tvEmptyActionRemove.setVisibility(View.VISIBLE);
            tvEmptyActionRemove.setText(R.string.action_remove_place);
        }
        tvActionRemove.setVisibility(presenter.isSearchEnabled() ? View.VISIBLE : View.GONE);

        memberList = new ItemAdapter<>(new ComparableItemListImpl<>(PlaceMemberSettingsItem::compareByName));
        memberAdapter = FastAdapter.with(memberList);
        // A tap on either per-member switch only re-evaluates the select-all switch here.
        memberAdapter.withEventHook(new ClickEventHook() {
            @Override
            public View onBind(RecyclerView.ViewHolder holder) {
                return holder instanceof PlaceMemberSettingsViewHolder ? ((PlaceMemberSettingsViewHolder) holder).scArrive : null;
            }

            @Override
            public void onClick(View view, int position, FastAdapter adapter, IItem entry) {
                updateSelectAllState();
            }
        });
        memberAdapter.withEventHook(new ClickEventHook() {
            @Override
            public View onBind(RecyclerView.ViewHolder holder) {
                return holder instanceof PlaceMemberSettingsViewHolder ? ((PlaceMemberSettingsViewHolder) holder).scLeave : null;
            }

            @Override
            public void onClick(View view, int position, FastAdapter adapter, IItem entry) {
                updateSelectAllState();
            }
        });

        rvPlaceMembers.setAdapter(memberAdapter);
        presenter.clearSearch();
    }

    @Override
    public final void showEmpty() {
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showPlaces(List<PlaceMemberSettingsItem> items) {
        vEmpty.setVisibility(View.GONE);
        // Replaces the items without a diff, then recomputes the select-all switch from the new
        // members.
        memberList.set(items);
        updateSelectAllState();
    }

    @Override
    public final void showSaveSuccess() {
        hideProgress();

        onHide();

        onHide();
    }

    @Override
    public final void showRemoveError() {
        hideProgress();

        callbacks.showMessageText(getString(R.string.label_place_missing));
    }

    @Override
    public final void showRemoveSuccess() {
        hideProgress();

        onHide();

    }

    @Override
    public final void showSaveError() {
        hideProgress();
    }

    @Override
    public final void initMapContent() {
        presenter.showSearchProgress();
    }

    @Override
    public final void attachHost(Context context) {
        super.attachHost(context);
        if (context instanceof Callbacks) {
            callbacks = (Callbacks) context;
        }
    }

    @Override
    public final void setupToolbar() {
        // Three header states: an edit icon when the presenter has results, the right action
        // hidden when search is disabled, and otherwise a done icon.
        boolean existingPlace = presenter.hasResults();

        ExpandableHeaderHolder header = (ExpandableHeaderHolder) getHolderView();
        header.setTitle(presenter.getSelectedName());
        header.setLeftActionVisible(true);
        header.setLeftIcon(R.drawable.ic_search);
        header.setRightActionVisible(true, true);

        if (existingPlace) {
            header.setRightIcon(R.drawable.ic_edit);
        } else if (!presenter.isSearchEnabled()) {
            header.setRightActionVisible(false, true);
        } else {
            header.setRightIcon(R.drawable.ic_done);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Passes the current, possibly edited, member items to the presenter each time the
        // fragment stops.
        presenter.showSearchResults(memberList.getAdapterItems());
    }

    @Override
    public final void onLoad() {
        // With results, progress shows and the current items go to the presenter. Without them,
        // the host's onPlaceMissing receives presenter.getQuery() as the id.
        if (presenter.hasResults()) {
            showProgress();
            presenter.showPlaces(memberList.getAdapterItems());
        } else {
            String placeId = presenter.getQuery();
            callbacks.onPlaceMissing(placeId);
        }
    }

    @Override
    public final void parseArguments(Bundle args) {
        // A missing key_is_new_place reads as false from the Bundle, which selects the id branch.
        boolean newPlace = args.getBoolean("key_is_new_place");
        presenter.setLoading(newPlace);
        if (newPlace) {
            String name = args.getString("key_place_name");
            double latitude = args.getDouble("key_place_latitude");
            double longitude = args.getDouble("key_place_longitude");
            int radius = args.getInt("key_place_radius");
            boolean privacy = args.getBoolean("key_place_is_private");
            presenter.showPlaceDetails(name, latitude, longitude, radius, privacy);
        } else {
            String id = args.getString("key_place_id");
            presenter.showMessage(id);
        }
    }

    @Override
    public final void onRefresh() {
        super.onRefresh();
        presenter.showSearchProgress();
    }

    @OnClick
    void actionRemoveClick() {
        // Removal runs only after the user confirms in the warning dialog.
        warningDialogPresenter.showRetryPrompt(() -> onRemoveConfirmed());
    }

    @OnClick
    void actionAddPlaceClick() {
        callbacks.onAddMemberClick();
    }

    @OnClick
    void actionSelectAllClick() {
        // Copies the switch's checked state into both flags of every member, then redraws all
        // rows, since any of them may have changed.
        boolean silent = sSelectAll.isChecked();
        List<PlaceMemberSettingsItem> members = memberList.getAdapterItems();
        for (int i = 0, c = members.size(); i < c; i++) {
            PlaceMemberSettingsItem item = members.get(i);
            item.admin = silent;
            item.muted = silent;
        }
        memberAdapter.notifyDataSetChanged();
    }

    private void onRemoveConfirmed() {
        showProgress();
        presenter.requestFocus();
    }

    /**
     * The switch ends up checked only when no member has either flag cleared. leastSilent serves
     * only to stop the loop early once both kinds of flag have been seen. Example: with members
     * (admin true, muted true) and (true, false), the second member sets mostSilent, so the switch
     * is unchecked. An empty list leaves it checked.
     */
    final void updateSelectAllState() {
        boolean leastSilent = false;
        boolean mostSilent = false;
        List<PlaceMemberSettingsItem> members = memberList.getAdapterItems();
        for (int i = 0, c = members.size(); i < c; i++) {
            PlaceMemberSettingsItem item = members.get(i);
            if (item.admin) {
                leastSilent = true;
            } else {
                mostSilent = true;
            }
            if (item.muted) {
                leastSilent = true;
            } else {
                mostSilent = true;
            }
            if (leastSilent && mostSilent) {
                break;
            }
        }
        sSelectAll.setChecked(!mostSilent);
    }

    @Override
    public final void showMapLocation(LatLng absCoordinates, int radius) {
        // Before the map is ready the call returns immediately, so coordinates sent earlier are
        // not drawn.
        if (!isMapReady()) {
            return;
        }

        if (marker == null) {
            marker = addMarker(buildDefaultMarkerOptions(absCoordinates, BaseMapFragment.MarkerAnchor.CENTER_CENTER));
        } else {
            marker.setPosition(absCoordinates);
        }

        if (circle == null) {
            circle = addCircle(buildCircleOptions(absCoordinates, radius, R.color.mapPlaceBackground, R.color.mapPlaceStroke));
        } else {
            circle.setCenter(absCoordinates);
        }
        circle.setRadius(radius);

        // The camera is aimed at the center read back from the circle, so it matches what is
        // drawn.
        absCoordinates = circle.getCenter();
        Circle circle = this.circle;
        // zoom level derived from the circle radius
        float zoom = circle != null ? (float) (16 - Math.log(circle.getRadius() / 275) / Math.log(2)) - 1.2f : 16;
        moveToPosition(absCoordinates, zoom);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker-click behaviour.
        return false;
    }

    @Override
    public final String getTitle() {
        return "MainPlaceMembersFragment";
    }

    @Override
    public final int getTitleResId() {
        return R.string.title_place_details;
    }
}
