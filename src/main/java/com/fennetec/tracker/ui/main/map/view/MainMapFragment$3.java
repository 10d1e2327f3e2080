/*
 * Reacts to an update check: when a newer version is reported, it asks the fragment's uiExecutor
 * to show a message whose action calls DeviceUtils.openAppStore with the activity; failures are
 * ignored.
 */
package com.fennetec.tracker.ui.main.map.view;

import unnamed.DeviceUtils;
import unnamed.UpdateChecker;
import unnamed.UpdateError;

final class MainMapFragment$3 implements UpdateChecker.UpdateListener {
    final MainMapFragment fragment;

    MainMapFragment$3(MainMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdateChecked(Boolean isUpdateAvailable) {
        if (isUpdateAvailable) {
            fragment.uiExecutor.showLocalizedMessage(() -> showUpdatePrompt());
        }
    }

    private void showUpdatePrompt() {
        DeviceUtils.openAppStore(fragment.getActivity());
    }

    @Override
    public void onUpdateFailed(UpdateError e) {
    }
}
