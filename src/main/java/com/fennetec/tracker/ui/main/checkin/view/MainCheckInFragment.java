/*
 * Map screen that checks whether the camera centre lies within 500 m of the last reported location
 * and enables a check-in action only then. The first showLocation draws a 500 m circle and moves
 * the camera onto it. Later locations and each camera stop rerun updateRange, which measures the
 * distance, recolours the circle when the in-range state flips and enables tvAction to match. The
 * action requests an address for the camera target, and the presenter answers through showAddress
 * or showError. rangeCircle and inRange are the state these methods share.
 */
package com.fennetec.tracker.ui.main.checkin.view;

import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import unnamed.BaseMapFragment;
import unnamed.ExpandableHeaderHolder;
import unnamed.MapLocationPresenter;
import unnamed.MapLocationView;
import unnamed.StatusFragment;

public class MainCheckInFragment extends BaseMapFragment<MapLocationPresenter> implements MapLocationView {

    /**
     * showLoading reports the current inRange value through onInRangeChanged.
     */
    public interface CheckInHost extends StatusFragment.Callbacks {
        void onInRangeChanged(boolean inRange);
    }

    public static MainCheckInFragment newInstance() {
        MainCheckInFragment fragment = new MainCheckInFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @BindView (R.id.ivSelectedPosition) ImageView ivSelectedPosition;
    @BindView (R.id.tvCheckInAction) TextView tvAction;
    @BindView (R.id.tvAddress) TextView tvAddress;
    @BindView (R.id.clInfo) ConstraintLayout clInfo;

    private CheckInHost host;

    private Circle rangeCircle;
    /**
     * Starts false and changes only in updateRange, when the measured distance crosses 500 m.
     */
    private boolean inRange = false;

    @Override
    public int getMapViewId() {
        return R.id.map;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_main_check_in;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_check_in;
    }

    @Override
    public String getTitle() {
        return "MainCheckInFragment";
    }

    @Override
    public void attachHost(Context context) {
        super.attachHost(context);

        if (context instanceof CheckInHost) {
            host = (CheckInHost) context;
        }
    }

    @Override
    public void setupToolbar() {
        ExpandableHeaderHolder headerHolder = (ExpandableHeaderHolder) getHolderView();

        headerHolder.setTitleRes(R.string.check_in_title);
        headerHolder.setLeftActionVisible(true);
        headerHolder.setRightActionVisible(false, true);
        headerHolder.setLeftIcon(R.drawable.ic_back_24dp);
    }

    /**
     * Hides the progress display and passes the current range state to the host when one is
     * attached.
     */
    @Override
    public void showLoading(boolean enabled) {
        onHide();
        hideProgress();

        if (host != null) {
            host.onInRangeChanged(inRange);
        }
    }

    @Override
    public void showLocation(Location location) {

        ivSelectedPosition.setVisibility(View.VISIBLE);

        final
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());

        // The first location creates the circle, with a radius equal to the 500 m threshold in
        // updateRange, and centres the camera at zoom 14.5. Later locations only move the circle
        // and recheck the range.
        if (rangeCircle == null) {
            final int rangeRoundL = 500;
            CircleOptions rangeOpts = buildCircleOptions(point, (double) rangeRoundL, R.color.content_background_invert_highlight, R.color.physical_body_entertainment);
            rangeCircle = addCircle(rangeOpts);

            moveToPosition(rangeCircle.getCenter(), 14.5F);
        } else {
            rangeCircle.setCenter(new LatLng(location.getLatitude(), location.getLongitude()));

            updateRange();
        }
    }

    @Override
    public void initMapContent() {
        // Bottom padding equals the info panel's height plus its bottom margin, for example 200 +
        // 16 = 216 px, so map content sits above the panel.
        setMapPadding(clInfo.getHeight() + ((ConstraintLayout.LayoutParams) clInfo.getLayoutParams()).bottomMargin);
    }

    @Override
    public void onReady() {
        super.onReady();

        // Before any circle exists this only sets tvAction from inRange, which is false, so the
        // action starts disabled.
        updateRange();

        presenter.requestCurrentLocation();

        host.showContent();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the map's default marker click behaviour in place.
        return false;
    }

    /**
     * Returns early when there is no camera target or the views are unbound. Only once the
     * selection pin is visible, which happens from the first showLocation, is the target sent to
     * the presenter and the range rechecked.
     */
    @Override
    public void onCameraIdle() {
        LatLng target = getCameraTarget();
        if (target == null) {
            return;
        }

        if (ivSelectedPosition == null) {
            return;
        }

        if (ivSelectedPosition.getVisibility() == View.VISIBLE) {
            presenter.selectLocation(target);

            updateRange();
        }
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Only user gestures show the reading placeholder and disable the action; camera moves
        // made by code, such as moveToPosition, do not.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            updateAddress(getString(R.string.check_address_reading));
            tvAction.setEnabled(false);
        }
    }

    @OnClick
    void actionClick() {
        // The address is requested for the camera centre, not the circle centre.
        final LatLng target = getCameraTarget();

        showProgress();
        presenter.requestAddress(target);
    }

    private void updateAddress(String address) {
        // The slide transition runs only when both text views already have a non-zero laid-out
        // size.
        boolean anim = tvAction.getWidth() > 0 && tvAction.getHeight() > 0 &&
                tvAddress.getWidth() > 0 && tvAddress.getHeight() > 0;

        if (anim) {
            TransitionManager.beginDelayedTransition(clInfo,
                    new Slide()
                            .setMode(1)
                            .addTarget(tvAction));
        }

        // A null or empty address shows tab_main_address instead; showError passes null to reach
        // this branch.
        if (TextUtils.isEmpty(address)) {
            tvAddress.setText(R.string.tab_main_address);
        } else {
            tvAddress.setText(address);
        }
    }

    private void updateRange() {
        // Any exception thrown in this block is caught and dropped, leaving tvAction's enabled
        // state as it was.
        try {
            if (rangeCircle != null) {
                LatLng currentLocation = getCameraTarget();

                if (currentLocation != null) {
                    final
                    LatLng rangeLocation = rangeCircle.getCenter();

                    // distanceBetween writes the distance in metres into distance[0]; 420 m makes
                    // newState true and 650 m makes it false.
                    float[] distance = new float[1];
                    Location.distanceBetween(rangeLocation.latitude, rangeLocation.longitude,
                            currentLocation.latitude, currentLocation.longitude, distance);

                    boolean newState = (distance[0] <= 500);
                    if (inRange != newState) {
                        inRange = newState;
                        rangeCircle.setFillColor(ContextCompat.getColor(context,
                                inRange ? R.color.physical_body_entertainment : R.color.physical_body_sport));
                        rangeCircle.setStrokeColor(ContextCompat.getColor(context,
                                inRange ? R.color.content_background_invert_highlight : R.color.content_background_error_light));
                    }
                }
            }

            // Runs even when there is no circle or camera target, so the action then keeps the
            // last known range state.
            tvAction.setEnabled(inRange);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showAddress(String address) {
        updateAddress(address);
    }

    @Override
    public void showError() {
        updateAddress(null);
    }
}
