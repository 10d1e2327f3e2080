/*
 * Shows the contacts permission request and reports a grant to the hosting activity through
 * ContactsPermissionCallback. attachHost captures the host. onReady reports at once if
 * READ_CONTACTS is already held. System permission results are handed to ContactsPermissionHelper
 * together with this fragment. The permissionRequested flag makes the first denial retry silently
 * and later denials show a rationale dialog whose action requests again.
 */
package com.fennetec.tracker.ui.permissions.contacts.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import butterknife.OnClick;
import com.fennetec.tracker.R;

import javax.inject.Inject;

import unnamed.SharedStateFragment;
import unnamed.ContactsComponent;
import unnamed.ContactsPermissionHelper;
import unnamed.MessageDialogPresenter;
import unnamed.PermissionRetryListener;
import unnamed.PermissionUtils;
import unnamed.PlacesScreen;

public final class PermissionsContactsFragment extends SharedStateFragment<PlacesScreen>
        implements ContactsComponent {

    /**
     * Stays null unless attachHost received a host implementing ContactsPermissionCallback.
     */
    private ContactsPermissionCallback callback;
    @Inject public MessageDialogPresenter dialogPresenter;

    /**
     * Set by the first denial and cleared by every explicit request. Each request therefore allows
     * exactly one silent retry before the rationale appears.
     */
    private boolean permissionRequested;

    public static PermissionsContactsFragment newInstance() {
        Bundle args = new Bundle();

        PermissionsContactsFragment fragment = new PermissionsContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public final int getLayoutResId() {
        // layout resource of this fragment
        return R.layout.fragment_permissions_contacts;
    }

    @Override
    public final void onReady() {
        // callback is used without a null check here, so the host must implement
        // ContactsPermissionCallback by the time onReady runs.
        if (PermissionUtils.hasSelfPermissions(context, new String[]{Manifest.permission.READ_CONTACTS})) {
            callback.onContactsPermissionGranted();
        }
    }

    @Override
    public final int getTitleResId() {
        // string resource of the title
        return R.string.screen_permissions_contacts;
    }

    @Override
    public final void attachHost(Context context) {
        super.attachHost(context);
        // A host that does not implement the interface leaves callback null.
        // notifyPermissionsGranted tolerates that, but onReady does not.
        if (context instanceof ContactsPermissionCallback) {
            callback = (ContactsPermissionCallback) context;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ContactsPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    public final void notifyPermissionsGranted() {
        if (callback != null) callback.onContactsPermissionGranted();
    }

    /**
     * Example: the first denial sets the flag and calls retry. A second denial with no
     * requestPermissionClick in between shows the rationale dialog instead.
     */
    public final void handlePermissionDenied(PermissionRetryListener retryListener) {
        if (!permissionRequested) {
            permissionRequested = true;
            retryListener.retry();
        } else {
            showRationaleDialog();
        }
    }

    /**
     * The dialog action re-enters requestPermissionClick, which resets the flag and requests the
     * permission again.
     */
    public final void showRationaleDialog() {
        dialogPresenter.showMessage(getString(R.string.permissions_contacts_rationale,
                getString(R.string.product_name)), this::requestPermissionClick);
    }

    /**
     * Uses the same message as the rationale, but its action opens the system app-details page
     * instead of requesting again.
     */
    public final void showSettingsDialog() {
        dialogPresenter.showMessage(getString(R.string.permissions_contacts_rationale,
                getString(R.string.product_name)), this::openAppSettings);
    }

    /**
     * Used both by the button binding and as the rationale dialog action. Resetting the flag gives
     * the next denial one silent retry again.
     */
    @OnClick final void requestPermissionClick() {
        showMessage(R.string.permissions_contacts_denied_message);
        permissionRequested = false;
        ContactsPermissionHelper.requestContactsPermission(this);
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.fennetec.app", null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public final String getTitle() {
        // Returns a fixed title string rather than the resource from getTitleResId.
        return "PermissionsContactsFragment";
    }

    public interface ContactsPermissionCallback {
        void onContactsPermissionGranted();
    }
}
