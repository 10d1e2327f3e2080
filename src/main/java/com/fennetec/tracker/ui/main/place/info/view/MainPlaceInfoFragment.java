/*
 * Shows a map screen for creating or editing a place: a name field, an address search, a private
 * switch and one of five radius options, with a marker and a radius circle drawn on the map. A
 * factory method stores arguments. parseArguments reads them to load an existing place or mark the
 * place as new, and onReady wires the inputs to the presenter and asks it to show the place. Map
 * taps and picked addresses both go through onMapClick, which updates the presenter, the marker
 * and the circle. The presenter answers through the PlaceEditView methods to fill the fields,
 * report addresses and finish a save.
 */
package com.fennetec.tracker.ui.main.place.info.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.App;
import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import unnamed.BaseMapFragment;
import unnamed.ExpandableHeaderHolder;
import unnamed.LocationAddressModel;
import unnamed.Place;
import unnamed.PlaceEditPresenter;
import unnamed.PlaceEditView;
import unnamed.PlaceSearchAdapter;
import unnamed.SimpleTextWatcher;
import unnamed.StatusFragment;

public class MainPlaceInfoFragment extends BaseMapFragment<PlaceEditPresenter> implements PlaceEditView
{
    /**
     * Host callback that receives a new place's values; onAttach stores it only when the hosting
     * context implements it.
     */
    public interface PlaceInfoListener extends StatusFragment.Callbacks
    {
        void onSavePlace(String name, final LatLng latLng , final int category,  boolean enabled);
    }

    private PlaceSearchAdapter addressAdapter;
    private PlaceInfoListener listener;
    @BindView(R.id.cet_place_name)
    CustomEditText cetPlaceName;
    @BindView(R.id.actv_place_address)
    AppCompatAutoCompleteTextView actvPlaceAddress;
    @BindView(R.id.sc_place_private)
    SwitchCompat scPlacePrivate;
    @BindView(R.id.tv_distance_first)
    TextView tvDistanceFirst;
    @BindView(R.id.tv_distance_second)
    TextView tvDistanceSecond;
    @BindView(R.id.tv_distance_three)
    TextView tvDistanceThird;
    @BindView(R.id.tv_distance_four)
    TextView tvDistanceFourth;
    @BindView(R.id.tv_distance_fifth)
    TextView tvDistanceFifth;

    /**
     * The circle and marker are created by the first updateMapOverlays call made while the map is
     * ready, and are moved after that.
     */
    private Circle circle;
    private Marker marker;
    /**
     * Radius currently applied to the circle, in meters as Circle.setRadius takes it.
     */
    private int radius;
    /**
     * Parallel arrays filled in onReady: distanceValues[i] is the radius of the i-th distance
     * option and distanceIds[i] is its message string.
     */
    private int [] distanceValues;
    private int [] distanceIds;
    /**
     * Remembered so the next distance click can clear the old selection state.
     */
    private TextView selectedDistanceView;
    /**
     * Location taken from the arguments and held until initMapContent can put it on the map.
     */
    private LatLng pendingLocation;

    /**
     * Builds a fragment that edits an existing place; parseArguments throws if placeId is null.
     */
    public static MainPlaceInfoFragment forPlaceId(String placeId)
    {
        MainPlaceInfoFragment fragment = new MainPlaceInfoFragment();
        final Bundle args = new Bundle();
        args.putString("key_place_id", placeId);
        args.putBoolean("key_is_new_place", false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newPlaceAt(null): a new place with no starting location, so initMapContent asks the
     * presenter to open the map.
     */
    public static MainPlaceInfoFragment hideLoading()
    {
        return newPlaceAt(null);
    }

    /**
     * latLng may be null, which leaves initMapContent nothing pending.
     */
    public static MainPlaceInfoFragment newPlaceAt(LatLng latLng)
    {
        MainPlaceInfoFragment fragment = new MainPlaceInfoFragment();
        final Bundle args = new Bundle();
        args.putBoolean("key_is_new_place", true);
        args.putParcelable("key_lat_lng", latLng);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final String getTitle()
    {
        return "MainPlaceInfoFragment";
    }

    @Override
    public final int getLayoutResId()
    {
        return R.layout.main_place_info_fragment;
    }

    @Override
    public final int getTitleResId()
    {
        return R.string.place_info;
    }

    @Override
    public final int getMapViewId()
    {
        return R.id.mv_place_info;
    }

    @Override
    public final void onReady()
    {
        super.onReady();
        // A threshold of 1 asks for address suggestions from the first typed character.
        actvPlaceAddress.setThreshold(1);
        addressAdapter = new PlaceSearchAdapter((App) context.getApplicationContext());
        actvPlaceAddress.setAdapter(addressAdapter);
        actvPlaceAddress.setOnItemClickListener(this::onPlaceAddressSelected);
        cetPlaceName.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void onTextChanged(String s)
            {
                presenter.setName(s.trim());
            }
        });
        scPlacePrivate.setOnCheckedChangeListener(this::onPrivateChecked);
        // distanceValues must be set before presenter.showPlaceInfo, because showPlaceDetails
        // indexes it.
        final int category = this.presenter.getCategory();
        final String[] distanceLabels;
        // Category 0 gets one label set and any other category gets the other; each label array
        // and distance_places_value need at least five entries, or the indexing below throws.
        if (category == 0)
        {
            distanceLabels = getResources().getStringArray(R.array.distance_place_pois);
        } else {
            distanceLabels = getResources().getStringArray(R.array.distance_place_search);
        }
        distanceValues = getResources().getIntArray(R.array.distance_places_value);
        distanceIds = new int[5];
        distanceIds[0] = R.string.place_distance_first;
        distanceIds[1] = R.string.place_distance_second;
        distanceIds[2] = R.string.place_distance_third;
        distanceIds[3] = R.string.place_distance_fourth;
        distanceIds[4] = R.string.place_distance_fifth;
        tvDistanceFirst.setText(distanceLabels[0]);
        tvDistanceSecond.setText(distanceLabels[1]);
        tvDistanceThird.setText(distanceLabels[2]);
        tvDistanceFourth.setText(distanceLabels[3]);
        tvDistanceFifth.setText(distanceLabels[4]);
        presenter.showPlaceInfo();
    }

    private void onPlaceAddressSelected(AdapterView<?> parent, View view, int position, long id)
    {
        hideKeyboard();
        final LatLng location;
        // A position past the end of the results gives a null location.
        if (position >= addressAdapter.results.size())
        {
            location = null;
        } else {
            location = addressAdapter.results.get(position).second;
        }
        // A picked address takes the same path as a map tap, so the presenter, marker, circle and
        // address text all update together.
        onMapClick(location);
    }

    private void onPrivateChecked(CompoundButton btn, boolean isChecked)
    {
        presenter.setEnabled(isChecked);
    }

    @Override
    public final void parseArguments(Bundle args)
    {
        // A missing flag counts as a new place.
        final boolean isNewPlace = args.getBoolean("key_is_new_place", true);
        pendingLocation = args.getParcelable("key_lat_lng");
        if (!isNewPlace) {
            final String placeId = args.getString("key_place_id");
            if (placeId == null) throw new RuntimeException("placeId == null");
            this.presenter.loadPlace(placeId);
        }
        this.presenter.setNewPlace(isNewPlace);
    }

    @Override
    public final void initMapContent()
    {
        // With no pending location the presenter decides where the map opens; otherwise the
        // argument location is applied like a tap.
        if (this.pendingLocation == null) {
            this.presenter.openMap();
        } else {
            this.onMapClick(this.pendingLocation);
            // Cleared so the location is applied only once; later calls fall through to
            // presenter.openMap.
            pendingLocation = null;
        }
    }

    @Override
    public final void onRefresh()
    {
        super.onRefresh();
        this.presenter.updateValidation();
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof PlaceInfoListener) {
            listener = (PlaceInfoListener) context;
        }
    }

    @Override
    public final void setupToolbar()
    {
        ExpandableHeaderHolder holder = (ExpandableHeaderHolder) getHolderView();
        int titleId;
        // A new place shows a done icon on the right action, and an existing place shows a delete
        // icon.
        if (this.presenter.isNewPlace()) {
            titleId = R.string.label_new_place;
        } else {
            titleId = R.string.label_edit;
        }
        holder.setTitleRes(titleId);
        holder.setLeftActionVisible(true);
        holder.setLeftIcon(R.drawable.ic_close_white_24dp);
        holder.setRightActionVisible(true, !this.presenter.isNewPlace());
        int iconId;
        if (this.presenter.isNewPlace()) {
            iconId = R.drawable.ic_done_black_24dp;
        } else {
            iconId = R.drawable.ic_delete_black_24dp;
        }
        holder.setRightIcon(iconId);
    }

    @Override
    public final void onLoad()
    {
        // A new place hands its title, location, radius and private flag to the host listener,
        // using (0, 0) when the place has no address yet. An edited place with changes shows
        // progress and saves, and showSaved or showSaveError later hide it. An unchanged place
        // simply closes.
        final Place place = this.presenter.getPlace();
        if (this.presenter.isNewPlace())
        {
            hideKeyboard();
            final LocationAddressModel location = place.getLocationAddressModel();
            final LatLng latLng;
            if (location == null) {
                latLng = new LatLng(0.0d, 0.0d);
            } else {
                latLng = location.toLatLng();
            }
            listener.onSavePlace(place.getTitle(), latLng, place.getRadius(), place.isPrivatePlace());
        } else if (this.presenter.hasUnsavedChanges())
        {
            showProgress();
            this.presenter.savePlace();
        } else {
            onHide();
        }
        // Then shows a private notice and, when the radius matches one of the five values, that
        // option's message; for example a radius equal to distanceValues[2] shows
        // R.string.place_distance_third.
        if (place != null)
        {
            if (place.isPrivatePlace()) showMessage(R.string.place_private);
            int distance = place.getRadius();
            // string id matching the place radius, -1 if none matches
            int id = -1;
            for(int index =  0; index < distanceValues.length; index++ ) {
                if (distanceValues[index] == distance) {
                    id = distanceIds[index];
                    break;
                }
            }
            if (id != -1) showMessage(id);
        }
    }

    @Override
    public final void openMapAt(LatLng latLng)
    {
        updateMapOverlays(latLng);
        this.pickLocation(latLng);
    }

    @Override
    public final void showCurrentLocation(LatLng latLng)
    {
        // Does the same as onMapClick for the location the presenter reports.
        presenter.setAddressLocation(latLng);
        updateMapOverlays(latLng);
        pickLocation(latLng);
    }

    @Override
    public final void showSaved()
    {
        hideProgress();
        onHide();
    }

    @Override
    public final void showNoAddress()
    {
        // Skipped while hidden so the placeholder text is not written to a detached screen.
        if (!isVisible()) return;
        setAddressText(getString(R.string.no_address));
    }

    @Override
    public final void showAddress(String address)
    {
        setAddressText(address);
    }

    @Override
    public final void showPlaceDetails(String name, String address, boolean isPrivate, int placeRadius)
    {
        cetPlaceName.setText(name);
        setAddressText(address);
        scPlacePrivate.setChecked(isPrivate);
        // Each performClick runs actionDistanceClick, which marks the option selected, sets radius
        // and forwards it to presenter.setCategory. A radius that matches no value selects the
        // first option.
        if (placeRadius == distanceValues[0]) {
            tvDistanceFirst.performClick();
        } else if (placeRadius == distanceValues[1]) {
            tvDistanceSecond.performClick();
        } else if (placeRadius == distanceValues[2]) {
            tvDistanceThird.performClick();
        } else if (placeRadius == distanceValues[3]) {
            tvDistanceFourth.performClick();
        } else if (placeRadius == distanceValues[4]) {
            tvDistanceFifth.performClick();
        } else {
            tvDistanceFirst.performClick();
        }
        // Overrides the radius the click just set: -1 falls back to distanceValues[0], and any
        // other unmatched value is kept as is, so the circle shows the place's own radius even
        // though the first option is marked.
        radius = placeRadius == -1 ? distanceValues[0] : placeRadius;
        updateCircleRadius();
    }

    @Override
    public final void showSaveError()
    {
        hideProgress();
    }

    @Override
    public final void setSaveEnabled(boolean isEnabled)
    {
        ((ExpandableHeaderHolder) getHolderView()).setRightActionEnabled(isEnabled);
    }

    @Override
    public void onMapClick(LatLng latLng)
    {
        presenter.setAddressLocation(latLng);
        updateMapOverlays(latLng);
        pickLocation(latLng);
    }

    @Override
    public boolean onMarkerClick(Marker marker)
    {
        // Returning false lets the map's default marker handling run.
        return false;
    }

    @OnClick(R.id.action_go_to_location)
    void actionMyLocationClick()
    {
        presenter.requestLocation();
    }

    private void pickLocation(LatLng latLng)
    {
        // The placeholder text stays until the presenter reports a result through showAddress or
        // showNoAddress.
        setAddressText(getString(R.string.get_address));
        presenter.setMapLatLng(latLng);
    }

    private void setAddressText(String text)
    {
        // Writes are dropped while the fragment is hidden or its views are unbound.
        if (!isVisible()) return;
        try
        {
            if (actvPlaceAddress == null) return;
            // Passing false to setText keeps the autocomplete from filtering, so setting text in
            // code does not open the suggestion list.
            actvPlaceAddress.setText(text, false);
        } catch (Exception e)
        {
            //Intentionally blank
        }
    }

    /**
     * Each doubling of the radius zooms out one level: a 500 m circle gives 16 - 0 - 1.2 = 14.8,
     * and a 1000 m circle gives 13.8. With no circle the zoom is 16.
     */
    private static float computeZoom(Circle circle)
    {
        if (circle != null)
            return (float) (16.0d - Math.log(circle.getRadius() / 500.0d) / Math.log(2.0d)) - 1.2f;
        return 16.0f;
    }

    private void updateMapOverlays(LatLng latLng)
    {
        // Calls made before the map is ready draw nothing; the location reaches the map later
        // through initMapContent.
        if (!isMapReady()) return;
        hideKeyboard();
        if (this.marker == null)
        {
            marker = addMarker(buildDefaultMarkerOptions(latLng, MarkerAnchor.CENTER_CENTER));
        } else {
            marker.setPosition(latLng);
        }
        if (this.circle == null)
        {
            circle = addCircle(buildCircleOptions(latLng, radius, R.color.danger_area, R.color.location_stroke));
        } else {
            circle.setCenter(latLng);
        }
        updateCircleRadius();
    }

    private void updateCircleRadius()
    {
        // Until updateMapOverlays has created the circle, a radius change is only stored.
        if (this.circle == null) return;
        this.circle.setRadius(this.radius);
        // Re-centres the camera and rezooms it to fit the new radius.
        animateToPosition(this.circle.getCenter(), computeZoom(this.circle));

    }

    @OnClick({R.id.tv_distance_first, R.id.tv_distance_second, R.id.tv_distance_three, R.id.tv_distance_four, R.id.tv_distance_fifth})
    protected void actionDistanceClick(TextView tv)
    {
        // Defaults to the first option if the id matches no case.
        int index = 0;
        if (selectedDistanceView != null) selectedDistanceView.setSelected(false);
        selectedDistanceView = tv;
        selectedDistanceView.setSelected(true);
        switch (tv.getId())
        {
            case R.id.tv_distance_fifth:
                index = 4;
                break;
            case R.id.tv_distance_four:
                index = 3;
                break;
            case R.id.tv_distance_three:
                index = 2;
                break;
            case R.id.tv_distance_second:
                index = 1;
                break;
            case R.id.tv_distance_first:
                index = 0;
                break;
        }
        radius = distanceValues[index];
        // The selected radius is what the presenter receives as its category value.
        presenter.setCategory(radius);
        updateCircleRadius();
    }
}
