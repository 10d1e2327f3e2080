/*
 * Shows one member's location history for a picked day as a map route, with a horizontal snapping
 * list whose items match the route markers one to one. The presenter drives the fragment through
 * the LocationHistoryView callbacks. showLocations and showPartialLocations rebuild the list,
 * markers and polyline through drawRoute, setAddresses fills in addresses later, and
 * showSelectedTime and showEmptyHistory switch to the empty panel. Tapping a marker, tapping a row
 * or flinging the list all end in selectMarker, which keeps the highlighted marker, selectedIndex
 * and the list position in step. The loading and empty flags decide which of the list, the list
 * button and the empty panel is visible, and how much bottom padding the map gets.
 */
package com.fennetec.tracker.ui.main.history.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.ChangeText;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.LocationHistoryViewHolder;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.BaseMapFragment;
import android.support.v4.content.ContextCompat;
import unnamed.DatePickerView;
import unnamed.DeviceUtils;
import unnamed.ExpandableHeaderHolder;
import unnamed.LocationAddressModel;
import unnamed.LocationHistory;
import unnamed.LocationHistoryItem;
import unnamed.LocationHistoryView;
import unnamed.RvTouchListener;
import unnamed.StatusFragment;
import unnamed.TimeFormatter;

/**
 * The context must be an Activity, because the date picker is shown through its fragment manager.
 * The host gets row action taps only when it implements OnLocationSelectedListener.
 */
public final class MainLocationHistoryFragment
        extends BaseMapFragment<DatePickerView> implements LocationHistoryView, DatePickerDialog.OnDateSetListener {

    /**
     * Holds the list items. Updates replace the whole content through FastAdapterDiffUtil.set, so
     * only the rows that changed are updated.
     */
    private ItemAdapter<LocationHistoryItem> dataSource;
    private FastAdapter<LocationHistoryItem> adapter;
    /**
     * Built in onReady. Each run is one full turn, and the end listener starts it again while
     * refreshingView is non-null.
     */
    private RotateAnimation refreshAnimation;
    /**
     * The view that is spinning now. The presenter's finish callbacks set it to null, which stops
     * the loop after the current turn.
     */
    private View refreshingView;
    /**
     * The enabled state given to ivRefresh when the spin loop stops; see setLoading.
     */
    private boolean refreshEnabled;

    /**
     * Base icons, loaded lazily by loadDrawableBitmap. Plain icons are returned as loaded, while
     * numbered ones are drawn onto a new copy on each call.
     */
    private Bitmap numberedMarkerBitmap;
    private Bitmap selectedNumberedMarkerBitmap;
    private Bitmap plainMarkerBitmap;
    private Bitmap selectedPlainMarkerBitmap;

    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    @BindView(R.id.iv_action_list)
    ImageView ivActionList;

    @BindView(R.id.rv_location_histories)
    RecyclerView rvLocationHistories;

    @BindView(R.id.cl_date)
    ConstraintLayout clDate;
    @BindView(R.id.iv_date_next)
    ImageView ivDateNext;
    @BindView(R.id.iv_date_prev)
    ImageView ivDatePrev;
    @BindView(R.id.tv_selected_date)
    TextView tvSelectedDate;

    @BindView(R.id.cl_empty_info)
    ConstraintLayout clEmptyInfo;
    @BindView(R.id.tv_last_available_date)
    TextView tvLastAvailableDate;
    @BindView(R.id.tv_action_empty)
    TextView tvActionEmpty;

    /**
     * When loading is true the horizontal list is shown instead of the list button. When empty is
     * true the empty panel is shown and both list controls are hidden.
     */
    private boolean loading = false;
    private boolean empty = false;
    /**
     * The marker that is raised and has the selected icon. clearRoute resets it so that the next
     * highlight never touches a removed marker.
     */
    private Marker selectedMarker;
    /**
     * The adapter position of the selected row, which equals the selected marker's index in
     * routeMarkers, or -1 when no route marker is selected.
     */
    int selectedIndex = -1;
    /**
     * Index i holds the marker for adapter position i, because drawRoute fills the list and the
     * markers in the same loop.
     */
    List<Marker> routeMarkers = new ArrayList<>();
    /**
     * Set only in onAttach, and only when the host implements the interface; otherwise it stays
     * null.
     */
    MainLocationHistoryFragment.OnLocationSelectedListener listener;

    @Override
    public final void onReady() {
        super.onReady();

        // One full turn around the view's center in one second. It is restarted from
        // onAnimationEnd rather than repeated, so the loop can stop at the end of a turn once
        // refreshingView is cleared.
        refreshAnimation =
                new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        refreshAnimation.setDuration(1000);
        refreshAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When refreshingView is null, this call ends the loop and restores the refresh
                // button's enabled state.
                animateRefresh(refreshingView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        dataSource = new ItemAdapter<>();
        adapter = FastAdapter.with(dataSource);
        // Hook for the add-place action inside each row; it reports that row's location to the
        // host.
        adapter.withEventHook(new ClickEventHook() {
            @Override
            public void onClick(View view, int position, FastAdapter adapter, IItem data) {
                LocationHistoryItem entity = (LocationHistoryItem) data;
                // listener is null unless the host implements OnLocationSelectedListener.
                listener.onLocationSelected(entity.location);
            }

            @Override
            public View onBind(RecyclerView.ViewHolder holder) {
                if (holder instanceof LocationHistoryViewHolder) {
                    return ((LocationHistoryViewHolder) holder).ivActionAddPlace;
                }
                return null;
            }
        });
        // Hook for a tap anywhere on a row. It selects the marker with the same index, which also
        // moves the camera to it and highlights it.
        adapter.withEventHook(new ClickEventHook() {
            @Override
            public View onBind(RecyclerView.ViewHolder holder) {
                if (holder instanceof LocationHistoryViewHolder) {
                    return holder.itemView;
                }
                return null;
            }

            @Override
            public void onClick(View v,
                                int position,
                                FastAdapter adapter,
                                IItem data) {
                // The position is checked against routeMarkers because it is used as a marker index.
                if (position >= 0 && position < routeMarkers.size()) {
                    selectedIndex = position;

                    selectMarker(routeMarkers.get(selectedIndex));
                }
            }
        });

        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean supportsPredictiveItemAnimations() {
                        return false;
                    }
                };
        rvLocationHistories.setLayoutManager(layoutManager);
        rvLocationHistories.setAdapter(adapter);

        // PagerSnapHelper settles on one item per fling, so after a snap the first completely
        // visible item is the one to select.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvLocationHistories);
        // Reacts only to a user drag that goes on to settle and then stops. The
        // smoothScrollToPosition call in selectMarker starts in the settling state while dragging
        // is false, so it never sets settling here and cannot trigger another selection.
        rvLocationHistories.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    private boolean dragging;
                    private boolean settling;

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        if (!dragging && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            dragging = true;
                        }

                        if (dragging && (newState == RecyclerView.SCROLL_STATE_SETTLING)) {
                            settling = true;
                        }

                        if (dragging && settling && (newState == RecyclerView.SCROLL_STATE_IDLE)) {
                            dragging = false;
                            settling = false;
                            // Returns RecyclerView.NO_POSITION (-1) when no item is fully visible;
                            // the range check below then ignores it.
                            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                            if (position == selectedIndex) { // snap on same item
                                return;
                            }
                            if (position >= 0 && position < routeMarkers.size()) {
                                selectedIndex = position;
                                selectMarker(routeMarkers.get(selectedIndex));
                            }
                        }
                    }
                });
        // A touch-down on the list collapses it back to the list button and removes the extra map
        // padding.
        rvLocationHistories.setOnTouchListener(new RvTouchListener(context) {
            @Override
            public void onTouchDown() {
                setListLoading(false);
            }
        });
    }

    /**
     * The history map padding dimension in pixels for the current display.
     */
    public final int getMapPadding() {
        return DeviceUtils.getDimensionPixelSize(R.dimen.history_map_padding, context);
    }

    @Override
    public final void parseArguments(Bundle arguments) {
        // Reads the id stored by newInstance; if the key is missing, Bundle returns its default of
        // 0.
        presenter.setField(arguments.getInt("key_member_id"));
    }

    /**
     * Starts the spin before asking the presenter to show, so the icon turns until a finish
     * callback clears refreshingView.
     */
    @Override
    public final void initMapContent() {
        animateRefresh(ivRefresh);
        presenter.show();
        updateMapPadding();
    }

    /**
     * Returning true consumes the click, so the map skips its own camera move and info window;
     * selectMarker does both itself.
     */
    @Override
    public final boolean onMarkerClick(final Marker marker) {
        selectMarker(marker);

        return true;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainLocationHistoryFragment.OnLocationSelectedListener) {
            this.listener = (MainLocationHistoryFragment.OnLocationSelectedListener) context;
        }
    }

    @Override
    public final void setupToolbar() {
        // The presenter's label is formatted into the history title string.
        String title = getString(R.string.history_title, presenter.getLabel());
        ExpandableHeaderHolder holder = (ExpandableHeaderHolder) getHolderView();
        holder.setTitle(title);
        holder.setLeftActionVisible(true);
        holder.setRightActionVisible(false, true);
        holder.setLeftIcon(R.drawable.ic_toolbar_back);
    }

    /**
     * Disabling takes effect at once. Enabling takes effect only when the spin loop stops and
     * animateRefresh copies refreshEnabled onto the button.
     */
    @Override
    public final void setLoading(boolean enabled) {
        refreshEnabled = enabled;
        if (!enabled) {
            ivRefresh.setEnabled(false);
        }
    }

    /**
     * Switches to the empty panel. With -1 the panel shows the no-location text and hides its
     * action. Any other value is formatted as the last available date, and the action is shown.
     */
    @Override
    public final void showSelectedTime(long lastAvailableTimestamp) {
        // Removes the previous markers before the panel covers the map.
        clearRoute();

        if (lastAvailableTimestamp != -1) {
            tvActionEmpty.setVisibility(View.VISIBLE);
            tvLastAvailableDate.setText(getString(R.string.history_last_available,
                    formatDate(lastAvailableTimestamp)));
        } else {
            tvLastAvailableDate.setText(R.string.history_no_location);
            tvActionEmpty.setVisibility(View.GONE);
        }

        // setEmpty refreshes the view visibility but not the map padding; padding changes only
        // through setListLoading and initMapContent.
        setEmpty(true);
    }

    @Override
    public final void showEmptyHistory() {
        // The same as showSelectedTime with no last available time.
        showSelectedTime(-1);
    }

    @Override
    public final void showLocations(List<LocationHistory> locations) {
        // Full and partial results are handled alike: each call redraws the whole route from the
        // given list.
        showPartialLocations(locations);
    }

    @Override
    public final void showPartialLocations(List<LocationHistory> locations) {
        // The empty panel is hidden first. If the fragment is not visible, drawRoute then returns
        // without drawing anything.
        setEmpty(false);

        drawRoute(locations);
    }

    /**
     * Labels the picked day as today, yesterday or a formatted date. Yesterday is found by
     * comparing year, month and day with the current time moved back one day, so Calendar.add
     * handles month and year boundaries.
     */
    @Override
    public final void setSelectedDate(long time) {
        boolean visible;
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(time);
        String dateTitle;
        if (TimeFormatter.isToday(selected)) {
            dateTitle = getString(R.string.history_today);
        } else {
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DATE, -1);
            if (yesterday.get(Calendar.YEAR) == selected.get(Calendar.YEAR) &&
                    yesterday.get(Calendar.MONTH) == selected.get(Calendar.MONTH) &&
                    yesterday.get(Calendar.DAY_OF_MONTH) ==
                    selected.get(Calendar.DAY_OF_MONTH)) {
                dateTitle = getString(R.string.history_yesterday);
            } else {
                dateTitle = formatDate(time);
            }
        }
        // The first label is set directly. Later changes animate only when the text and its parent
        // both have a non-zero size, that is, once they have been laid out.
        if (TextUtils.isEmpty(tvSelectedDate.getText())) {
            tvSelectedDate.setText(dateTitle);
        } else {
            ViewGroup container = (ViewGroup) tvSelectedDate.getParent();
            visible = container.getWidth() > 0 && container.getHeight() > 0 &&
                    tvSelectedDate.getWidth() > 0 && tvSelectedDate.getHeight() > 0;

            if (visible) {
                TransitionSet addTransition = new TransitionSet();
                addTransition.addTransition(new ChangeBounds());
                ChangeText textTransition = new ChangeText().setChangeBehavior(2);
                textTransition.setChangeBehavior(0);
                addTransition.addTransition(textTransition.addTarget(tvSelectedDate));
                TransitionManager.beginDelayedTransition(container, addTransition);
            }
            // Set after beginDelayedTransition, so the transition can capture both the old and the
            // new text.
            tvSelectedDate.setText(dateTitle);
        }
    }

    @Override
    public final void setPreviousEnabled(boolean availability) {
        ivDateNext.setEnabled(availability);
        ivDateNext.setAlpha(availability ? 1.f : 0.3f);
    }

    @Override
    public final void setNextEnabled(boolean availability) {
        ivDatePrev.setEnabled(availability);
        ivDatePrev.setAlpha(availability ? 1.f : 0.3f);
    }

    /**
     * Rebuilds the list from copies of the current items so the diff can see changed addresses.
     * Keys are item identifiers cast to int. If a key is missing, the item keeps its address. If a
     * key maps to an empty string, the item shows the locating text. Any other string replaces the
     * address.
     */
    @Override
    public final void setAddresses(SparseArray<String> addressesSparseArray) {
        List<LocationHistoryItem> changedData = dataSource.getAdapterItems();
        List<LocationHistoryItem> newData = new ArrayList<>();
        for (int i = 0, size = changedData.size(); i < size; i++) {
            LocationHistoryItem oldHistory = changedData.get(i);
            String intAddress = addressesSparseArray.get((int) oldHistory.getIdentifier());
            LocationHistoryItem newHistory = oldHistory.copy();
            if (intAddress != null) {
                if (TextUtils.isEmpty(intAddress)) {
                    intAddress = getString(R.string.address_locating);
                }
                newHistory.address = intAddress;
            }

            newData.add(newHistory);
        }

        FastAdapterDiffUtil.set(dataSource, newData);
    }

    @Override
    public final void setSwipeEnabled(boolean availability) {
        // Shows a hint whose text depends on whether swiping is available.
        showMessage(availability ? R.string.history_hint_swipe_enabled :
                R.string.history_hint_swipe_disabled);
    }

    @Override
    public final int getTitleResId() {
        return R.string.screen_location_history;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_main_location_history;
    }

    @Override
    public final int getMapViewId() {
        return R.id.map;
    }

    @Override
    public final String getTitle() {
        // A fixed name string rather than a resource, unlike getTitleResId.
        return "MainLocationHistoryFragment";
    }


    @Override
    public final void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // Passes the picked date to the presenter, with the month counted the same way as the
        // Calendar.MONTH value the picker was opened with.
        presenter.setDate(year, month, day);
    }

    @OnClick(R.id.iv_action_list)
    final void actionListClick() {
        // Shows the list in place of the list button and adds the list's height to the map
        // padding.
        setListLoading(true);
    }

    /**
     * Opens the picker at the presenter's start date and highlights the presenter's dates when it
     * has any.
     */
    @OnClick(R.id.cl_date)
    final void actionDateClick() {
        Calendar latest = presenter.getEndDate();
        Calendar calendar = presenter.getStartDate();
        int selectedDate = calendar.get(Calendar.DAY_OF_MONTH);
        int selectedMonth = calendar.get(Calendar.MONTH);
        int selectedYear = calendar.get(Calendar.YEAR);
        DatePickerDialog datePickerDialog =
                DatePickerDialog.newInstance(this, selectedYear, selectedMonth, selectedDate);

        Calendar earliest = Calendar.getInstance();
        // The picker trims copies of the dates to midnight; the presenter's own Calendar objects
        // stay as they are.
        datePickerDialog.setMinDate(latest);
        datePickerDialog.setMaxDate(earliest);

        Calendar[] disabledDates = presenter.getDates();
        if (disabledDates != null) {
            datePickerDialog.setHighlightedDays(disabledDates);
        }

        // The cast requires the context to be an Activity; the dialog is shown through that
        // activity's platform fragment manager.
        datePickerDialog.show(((Activity) context).getFragmentManager(),
                "DatePickerDialog");
    }

    @OnClick(R.id.tv_action_empty)
    final void actionEmptyShowClick() {
        // Passes the action to the presenter. The button is visible only when showSelectedTime
        // received a timestamp other than -1.
        presenter.commit();
    }

    @OnClick(R.id.iv_date_next)
    final void actionNextDayClick() {
        presenter.reset();
    }

    @OnClick(R.id.iv_date_prev)
    final void actionPrevDayClick() {
        presenter.clear();
    }

    @OnClick(R.id.iv_refresh)
    final void actionRefreshClick() {
        // The spin starts first, so it is already running before any presenter callback clears
        // refreshingView.
        animateRefresh(ivRefresh);
        presenter.hide();
    }

    /**
     * Converts epoch milliseconds into the short weekday, a comma, the day of the month and the
     * short month name, all in the default locale.
     */
    private static String formatDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        Locale locale = Locale.getDefault();

        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT,
                locale) + ", " + calendar.get(Calendar.DATE) + " " +
                calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, locale);
    }

    /**
     * While the list or the empty panel is showing, the map is padded by the taller of the list
     * and the list button, each with its bottom margin; otherwise the padding is 0. For example, a
     * 200 px list with a 16 px margin against a 56 px button with a 16 px margin gives 216. Before
     * layout both heights are 0, so only the margins count.
     */
    private void updateMapPadding() {
        int padding = (loading || empty) ? Math.max(rvLocationHistories.getHeight() +
                ((ConstraintLayout.LayoutParams) rvLocationHistories.getLayoutParams()).bottomMargin,
                ivActionList.getHeight() +
                        ((ConstraintLayout.LayoutParams) ivActionList.getLayoutParams()).bottomMargin)
                : 0;

        setMapPadding(padding);
    }

    /**
     * The shared path for marker taps, row taps and list snaps. It moves the camera, opens the
     * list if it is closed, highlights the marker and scrolls the list to the marker's index.
     */
    private void selectMarker(Marker marker) {
        moveCameraToMarker(marker);

        if (!loading) {
            setListLoading(true);
        }

        highlightMarker(marker);

        // This is -1 if the marker is not one of routeMarkers.
        selectedIndex = routeMarkers.indexOf(marker);
        // When the list view is null, only the map and the selection state change.
        if (rvLocationHistories == null) return;
        rvLocationHistories.smoothScrollToPosition(selectedIndex);
    }

    /**
     * Restores the previous selection before raising x. Icons follow the marker's Pair tag: a
     * non-null second value gets a numbered icon with that number, and null gets a plain icon.
     * Markers without a Pair tag keep their icon but still change z-index.
     */
    private void highlightMarker(Marker x) {
        if (selectedMarker != null) {
            selectedMarker.setZIndex(0);
            Object tag = selectedMarker.getTag();
            Bitmap bitmap;
            if (tag instanceof Pair) {
                Integer position = ((Pair<String, Integer>) tag).second;
                if (position != null) {
                    bitmap = getNumberedMarkerBitmap(position);
                } else {
                    bitmap = getPlainMarkerBitmap();
                }
                selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
        }
        // z-index 1 draws the selected marker above the others, which are kept at 0.
        selectedMarker = x;
        selectedMarker.setZIndex(1);
        Object tag = x.getTag();

        if (tag instanceof Pair) {
            Integer position = ((Pair<String, Integer>) tag).second;
            Bitmap bitmap;
            if (position != null) {
                bitmap = getSelectedNumberedMarkerBitmap(position);
            } else {
                bitmap = getSelectedPlainMarkerBitmap();
            }

            x.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }

        x.showInfoWindow();
    }

    private void setEmpty(boolean empty) {
        this.empty = empty;
        updateViews();
    }

    /**
     * Also updates the map padding, which setEmpty does not do.
     */
    private void setListLoading(boolean loading) {
        this.loading = loading;
        updateViews();
        updateMapPadding();
    }

    private void updateEmptyInfo() {
        clEmptyInfo.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateViews() {
        updateEmptyInfo();
        updateListVisibility();
    }

    /**
     * When empty, both list controls are hidden. Otherwise exactly one of the list button and the
     * list is visible.
     */
    private void updateListVisibility() {
        if (empty) {
            ivActionList.setVisibility(View.INVISIBLE);
            rvLocationHistories.setVisibility(View.INVISIBLE);
        } else {
            ivActionList.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
            rvLocationHistories.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Starts one turn on view. With a null view it stops the loop and gives ivRefresh the stored
     * refreshEnabled state. Does nothing while ivRefresh is null.
     */
    private void animateRefresh(View view) {
        if (ivRefresh == null) return;
        if (view == null) {
            ivRefresh.setEnabled(refreshEnabled);
            return;
        }
        refreshingView = view;
        refreshingView.startAnimation(refreshAnimation);
    }

    private Bitmap getPlainMarkerBitmap() {
        if (plainMarkerBitmap == null) {
            plainMarkerBitmap = loadDrawableBitmap(R.drawable.marker_history_plain);
        }

        return plainMarkerBitmap;
    }

    private Bitmap getSelectedPlainMarkerBitmap() {
        if (selectedPlainMarkerBitmap == null) {
            selectedPlainMarkerBitmap =
                    loadDrawableBitmap(R.drawable.marker_history_plain_selected);
        }

        return selectedPlainMarkerBitmap;
    }

    /**
     * Draws the number onto a new bitmap on each call; only the base image is cached.
     */
    private Bitmap getNumberedMarkerBitmap(int position) {
        if (numberedMarkerBitmap == null) {
            numberedMarkerBitmap = loadDrawableBitmap(R.drawable.marker_history_numbered);
        }

        int width = numberedMarkerBitmap.getWidth();
        int height = numberedMarkerBitmap.getHeight();

        return drawLabel(numberedMarkerBitmap, width, height, String.valueOf(position));
    }

    private Bitmap getSelectedNumberedMarkerBitmap(int position) {
        if (selectedNumberedMarkerBitmap == null) {
            selectedNumberedMarkerBitmap =
                    loadDrawableBitmap(R.drawable.marker_history_numbered_selected);
        }

        int width = selectedNumberedMarkerBitmap.getWidth();
        int height = selectedNumberedMarkerBitmap.getHeight();

        return drawLabel(selectedNumberedMarkerBitmap, width, height, String.valueOf(position));
    }

    /**
     * Copies bitmap onto a new ARGB_8888 bitmap of the given size and draws the label horizontally
     * centered in white. Trailing characters are dropped until the text fits in 70% of the width,
     * always keeping at least one. At width 40 the limit is 28 px.
     */
    private Bitmap drawLabel(Bitmap bitmap, int width, int height, String numberString) {
        Bitmap markerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(markerBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DeviceUtils.getDimensionPixelSize(R.dimen.history_marker_text_size, context));
        int desiredTextLength = (int) (width * 0.7f);
        Rect textRect = new Rect();
        paint.getTextBounds(numberString, 0, numberString.length(), textRect);
        while (textRect.width() > desiredTextLength && numberString.length() > 1) {
            numberString = numberString.substring(0, numberString.length() - 1);
            paint.getTextBounds(numberString, 0, numberString.length(), textRect);
        }
        // Shift binds more loosely than addition, so the baseline y is (width + text height) / 2.
        // At width 40 and a text height of 12, the baseline is at 26.
        canvas.drawText(numberString, width >> 1, width + textRect.height() >> 1,
                paint);

        return markerBitmap;
    }

    /**
     * The resource must be a bitmap drawable, since the result is cast to BitmapDrawable. A
     * missing drawable raises NullPointerException.
     */
    private Bitmap loadDrawableBitmap(int drawableResId) {
        Drawable drawableMarker = ContextCompat.getDrawable(context, drawableResId);
        if (drawableMarker == null) {
            throw new NullPointerException("drawableMarker == null");
        }

        return ((BitmapDrawable) drawableMarker).getBitmap();
    }

    /**
     * Drops the selection and the marker list before clearing the map's markers, so no later
     * highlight uses a removed marker.
     */
    private void clearRoute() {
        if (selectedMarker != null) {
            selectedMarker = null;
        }
        routeMarkers.clear();
        clearMarkers();
    }

    /**
     * Needs a non-empty list. With no markers, LatLngBounds.Builder.build throws
     * IllegalStateException and routeMarkers.get(size - 1) is out of range.
     */
    private synchronized void drawRoute(List<LocationHistory> locations) {
        // While the fragment is hidden, the previous route and list are left as they are.
        if (!isVisible()) {
            return;
        }

        clearRoute();

        PolylineOptions polylineOptions = new PolylineOptions().clickable(false)
                .color(ContextCompat.getColor(context,
                        R.color.history_route_line))
                .width(DeviceUtils.getDimensionPixelSize(R.dimen.history_route_width, context));

        Locale currentLocale = Locale.getDefault();

        // Up to 8 stays of at least 30 minutes get numbered markers
        List<LocationHistory> longStayLocations = new ArrayList<>();
        for (LocationHistory history : locations) {
            // Only the first eight qualifying stays, in list order, are kept.
            if (longStayLocations.size() == 8) {
                break;
            }

            // From and to are seconds, since they are multiplied by 1000 for Calendar. For
            // example, from 600 to 2700 spans 2100 and qualifies.
            boolean oVal =
                    (history.getTo() - history.getFrom()) >= 1800;

            if (oVal) {
                longStayLocations.add(history);
            }
        }

        List<LocationHistory> missingLocations = new ArrayList<>();
        List<LocationHistoryItem> data = new ArrayList<>();

        // Counts numbered markers from 1 in the same order as longStayLocations, so it matches the
        // item position taken from indexOf + 1.
        int longStayPosition = 1;
        Calendar calendar = presenter.getStartDate();
        // Each location adds one list item and one marker in the same order, so adapter positions
        // match routeMarkers indices. The click and scroll listeners rely on this.
        for (LocationHistory location : locations) {
            StringBuilder time = new StringBuilder();
            long startTime = location.getFrom();
            Calendar startCal = Calendar.getInstance();
            // Location times are in seconds, while Calendar works in milliseconds.
            startCal.setTimeInMillis(startTime * 1000);
            if (!TimeFormatter.isSameDay(startTime * 1000, calendar)) { // Prefix the day of week for times outside the picked day
                time.append(startCal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT,
                        currentLocale)).append(" ");
            }
            // The start label is the time alone, or the short weekday followed by the time when
            // the start falls on a different day from the picked one.
            time.append(TimeFormatter.format(startTime, false, context));
            StringBuilder fullTime = new StringBuilder(time);
            long endTime = location.getTo();
            if (startTime != endTime) {
                Calendar endCal = Calendar.getInstance();
                endCal.setTimeInMillis(endTime * 1000);
                StringBuilder endTimeText = new StringBuilder();
                if (!TimeFormatter.isSameDay(endTime * 1000, calendar)) {
                    endTimeText.append(endCal.getDisplayName(Calendar.DAY_OF_WEEK,
                            Calendar.SHORT, currentLocale)).append(" ");
                }
                endTimeText.append(TimeFormatter.format(endTime, false, context));
                // The end label is appended only when it differs, so a stay whose start and end
                // format to the same text shows a single time.
                if (!TextUtils.equals(time, endTimeText)) {
                    fullTime.append(" - ").append(endTimeText);
                }
            }

            boolean needsNumber = longStayLocations.contains(location);

            String address;
            LatLng latLng;
            LocationAddressModel model = location.getAddressModel();
            // With no address model, the row shows the locating text and the marker sits at 0,0,
            // which is also included in the route and the camera bounds.
            if (model == null) {
                address = getString(R.string.address_locating);
                latLng = new LatLng(0, 0);
            } else {
                // An address that is not in the default locale is shown as unknown and collected
                // for the presenter.
                if (model.isAddressInDefaultLocale()) {
                    address = model.getAddress();
                    latLng = model.toLatLng();
                } else {
                    address = getString(R.string.address_unknown);
                    latLng = model.toLatLng();

                    // These are handed to saveItems only after the list is applied, so
                    // setAddresses later finds their items in dataSource.
                    missingLocations.add(location);
                }
            }
            LocationHistoryItem entity =
                    new LocationHistoryItem(location.getId(), fullTime.toString(), latLng, address);
            if (needsNumber) {
                // The 1-based rank among the numbered stays, which is also the number drawn on its
                // marker.
                entity.position = longStayLocations.indexOf(location) + 1;
            }
            data.add(entity);

            Marker marker;
            Integer positionToMark = null;
            Bitmap icon;
            if (needsNumber) {
                positionToMark = longStayPosition;

                location.setNumberText(String.valueOf(longStayPosition));
                icon = getNumberedMarkerBitmap(longStayPosition);

                longStayPosition++;
                if (TimeFormatter.isSameDay(location.getFrom(), calendar)) {
                    Calendar.getInstance().setTimeInMillis(location.getFrom() * 1000);
                }
            } else {
                icon = getPlainMarkerBitmap();
            }
            MarkerOptions markerOptions =
                    BaseMapFragment.buildBitmapMarkerOptions(latLng, BaseMapFragment.MarkerAnchor.CENTER_CENTER, icon);
            marker = addMarker(markerOptions);
            // highlightMarker reads the second value to choose between the numbered and plain
            // icons.
            marker.setTag(new Pair<>(location.getId(), positionToMark));
            polylineOptions.add(latLng);
            routeMarkers.add(marker);
        }

        // Applied before the list is scrolled, so position routeMarkers.size() - 1 exists in the
        // adapter.
        FastAdapterDiffUtil.set(dataSource, data);

        map.addPolyline(polylineOptions);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : routeMarkers) {
            builder.include(marker.getPosition());
        }
        // The camera fits every marker, inset by the route padding dimension.
        LatLngBounds bounds = builder.build();
        int routePadding = DeviceUtils.getDimensionPixelSize(R.dimen.history_route_padding, context);
        animateToBounds(bounds, routePadding);

        // The last location is highlighted and the list is scrolled to it, without moving the
        // camera again or opening the list.
        Marker toSelect = routeMarkers.get(routeMarkers.size() - 1);
        highlightMarker(toSelect);
        rvLocationHistories.scrollToPosition(routeMarkers.size() - 1);

        presenter.saveItems(missingLocations);
    }

    /**
     * Clearing refreshingView makes the current turn's end listener stop the spin; the three
     * callbacks below do the same.
     */
    @Override public final void hideLoading() {
        refreshingView = null;
    }


    @Override public final void showError() {
        refreshingView = null;
    }

    @Override public final void showLoadedHistory() {
        refreshingView = null;
    }

    @Override public final void showLoadError() {
        refreshingView = null;
    }


    /**
     * Hosts implement this to receive the location of a row whose add-place action was tapped; it
     * also carries the StatusFragment callbacks.
     */
    public interface OnLocationSelectedListener extends StatusFragment.Callbacks {
        void onLocationSelected(LatLng location);
    }

    /**
     * Stores the member id under the key that parseArguments reads.
     */
    public static MainLocationHistoryFragment newInstance(int memberId) {

        MainLocationHistoryFragment fragment = new MainLocationHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("key_member_id", memberId);
        fragment.setArguments(args);
        return fragment;
    }
}
