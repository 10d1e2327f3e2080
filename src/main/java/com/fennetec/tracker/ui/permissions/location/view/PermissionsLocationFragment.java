/*
 * Shows the location permission request and reports readiness to the hosting activity through
 * LocationPermissionCallback. System permission results go to LocationPermissionHelper. Denials
 * follow a one-silent-retry-then-rationale pattern through permissionRequested.
 * checkLocationSettings reports readiness at once when device location is on. Otherwise it builds
 * a fresh GoogleApiClient and asks Play Services to check a high-accuracy request, which may start
 * a system resolution dialog. A RESULT_OK reply for request code 1200 in onActivityResult then
 * reports readiness. The client is torn down before each rebuild and in onDestroy.
 */
package com.fennetec.tracker.ui.permissions.location.view;

import com.fennetec.tracker.R;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import javax.inject.Inject;

import unnamed.DeviceInfo;
import unnamed.SharedStateFragment;
import unnamed.ConnectionState;
import unnamed.ConnectionStateView;
import unnamed.LocationPermissionHelper;
import unnamed.MessageDialogPresenter;
import unnamed.PermissionRetryListener;
import unnamed.PermissionUtils;

public final class PermissionsLocationFragment extends SharedStateFragment<ConnectionState>
        implements ConnectionStateView, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set in attachHost only when the host implements the interface. notifyLocationReady checks it
     * for null.
     */
    private LocationPermissionCallback callback;
    @Inject public MessageDialogPresenter dialogPresenter;
    @Inject public DeviceInfo deviceInfo;
    /**
     * Filled by the view binding and set back to null on unbind.
     */
    @BindView(R.id.tv_title) TextView tvTitle;

    /**
     * Set by the first denial and cleared by requestPermissionClick, so only one silent retry
     * happens per explicit request.
     */
    private boolean permissionRequested;
    /**
     * Non-null only from a checkLocationSettings call that found location off until onDestroy or
     * the next such call.
     */
    private GoogleApiClient googleApiClient;

    public static PermissionsLocationFragment newInstance() {
        Bundle args = new Bundle();

        PermissionsLocationFragment fragment = new PermissionsLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutResId() {
        // layout resource of this fragment
        return R.layout.fragment_permissions_location;
    }

    @Override
    public final void onReady() {
        // When permissions are held and location is on, the title keeps its layout text. Otherwise
        // it is formatted with the current location mode.
        if (PermissionUtils.hasSelfPermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION})
                && deviceInfo.isLocationEnabled()) {
            return;
        }
        tvTitle.setText(getString(R.string.permissions_location_title, deviceInfo.getLocationMode()));
    }

    @Override
    public final int getTitleResId() {
        // string resource of the title
        return R.string.screen_permissions_location;
    }

    @Override
    public final void attachHost(Context context) {
        super.attachHost(context);
        if (context instanceof LocationPermissionCallback) {
            callback = (LocationPermissionCallback) context;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1200 is the request code passed to startResolutionForResult in handleSettingsResult.
        // Cancellation and other request codes are ignored.
        if (requestCode == 1200
                && resultCode == Activity.RESULT_OK) {
            notifyLocationReady();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Connection events take no action. The settings check is issued right after connect() in
     * checkLocationSettings, not from here.
     */
    @Override
    public final void onConnected(Bundle bundle) {

    }

    @Override
    public final void onConnectionSuspended(int i) {

    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Example: the first denial sets the flag and calls retry. A second denial before the user
     * taps request again shows the rationale prompt.
     */
    public final void handlePermissionDenied(PermissionRetryListener retryListener) {
        if (!permissionRequested) {
            permissionRequested = true;
            retryListener.retry();
        } else {
            showRationaleDialog();
        }
    }

    public final void showRationaleDialog() {
        // The prompt action re-enters requestPermissionClick, which resets the flag and requests
        // the permission again.
        dialogPresenter.showRequestPrompt(this::requestPermissionClick);
    }

    public final void showSettingsDialog() {
        // The prompt action opens the app-details settings, and does so only while the fragment is
        // visible.
        dialogPresenter.showRequestPrompt(this::openAppSettings);
    }

    @OnClick final void requestPermissionClick() {
        showMessage(R.string.permissions_location_denied_message);
        // Cleared before requesting, so the next denial gets one silent retry again.
        permissionRequested = false;
        LocationPermissionHelper.requestLocationPermission(this);
    }

    /**
     * Only RESOLUTION_REQUIRED acts: it starts the system dialog through the host, which must be
     * an Activity for the cast. The answer then returns to onActivityResult with code 1200.
     * SUCCESS and SETTINGS_CHANGE_UNAVAILABLE only leave the switch.
     */
    private void handleSettingsResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied. Show the user a dialog to
                // upgrade location settings
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    status.startResolutionForResult((Activity) context,
                            1200);
                } catch (IntentSender.SendIntentException e) {
                    // Ignore the error.
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Location settings are not satisfied. However, we have no way to fix the
                // settings so we won't show the dialog.
                break;
        }
    }

    private void notifyLocationReady() {
        if (callback != null) {
            callback.onLocationPermissionGranted();
        }
    }

    private void openAppSettings() {
        // A dialog action that arrives after the fragment is hidden starts nothing.
        if (!isVisible()) return;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.fennetec.app", null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        // Listeners are unregistered before disconnecting, so the client holds no reference to
        // this fragment after destruction.
        if (googleApiClient != null) {
            googleApiClient.unregisterConnectionCallbacks(this);
            googleApiClient.unregisterConnectionFailedListener(this);
            googleApiClient.disconnect();
            googleApiClient = null;
        }
        super.onDestroy();
    }

    @Override
    public final String getTitle() {
        return "PermissionsLocationFragment";
    }

    public final void checkLocationSettings() {
        // With location already enabled, readiness is reported at once and no client is built.
        if (deviceInfo.isLocationEnabled()) {
            notifyLocationReady();
        } else {
            // Discards any client from an earlier call, so repeated calls leave at most one client
            // registered with this fragment.
            if (googleApiClient != null) {
                googleApiClient.unregisterConnectionCallbacks(this);
                googleApiClient.unregisterConnectionFailedListener(this);
                googleApiClient.disconnect();
                googleApiClient = null;
            }
            googleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
            googleApiClient.connect();

            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // The interval values, 100000 ms and 5000 ms, only describe the request the settings
            // check must satisfy. No location updates are started here.
            locationRequest.setInterval(100000);
            locationRequest.setFastestInterval(5000);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            // Asks Play Services to always show the resolution dialog when settings need changing.
            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                    .checkLocationSettings(googleApiClient, builder.build());
            // The result arrives asynchronously and goes to handleSettingsResult.
            result.setResultCallback(locationSettingsResult -> handleSettingsResult(locationSettingsResult));
        }
    }

    public interface LocationPermissionCallback {
        void onLocationPermissionGranted();
    }
}
