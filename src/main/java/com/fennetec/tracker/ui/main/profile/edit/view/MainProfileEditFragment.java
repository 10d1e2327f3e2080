/*
 * Provides the screen for editing a profile's name, email, phone, avatar and a hide-friends
 * switch. It forwards each user action to the presenter and reacts to the presenter's callbacks.
 * Once onReady calls showProfile, the presenter fills the screen through showProfileFields,
 * showAvatar and setHideFriendsChecked. Each request runs the same way: showProgress is called
 * before the presenter call, and the matching success, failure or error callback calls
 * hideProgress. Password change, account deletion and avatar picking are passed to the host
 * activity through ProfileEditListener.
 */
package com.fennetec.tracker.ui.main.profile.edit.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.AppBroadcasts;
import unnamed.CameraPermissionHelper;
import unnamed.ErrorDialogPresenter;
import unnamed.ExpandableHeaderHolder;
import unnamed.ImageLoader;
import unnamed.MainProfileEditPresenter;
import unnamed.MainProfileEditView;
import unnamed.StatusFragment;

public class MainProfileEditFragment extends StatusFragment<MainProfileEditPresenter> implements MainProfileEditView {

    /**
     * The host activity implements these callbacks. They extend Callbacks, which supplies the
     * showMessageText used by showErrorMessage.
     */
    public interface ProfileEditListener extends Callbacks {
        void onChangePassword();

        void onAccountDeleted();

        void onAvatarChangeRequested();
    }

    /**
     * Injected dialog helper. It shows the discard prompt on back press and the confirmation
     * before account deletion.
     */
    @Inject
    public ErrorDialogPresenter confirmDialogs;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.et_name)
    CustomEditText etName;
    @BindView(R.id.et_email)
    CustomEditText etEmail;
    @BindView(R.id.et_phone)
    CustomEditText etPhone;
    @BindView(R.id.s_hide_friends)
    Switch sHideFriends;

    /**
     * Set in attachHost only when the host context implements ProfileEditListener; otherwise it
     * stays null and every listener call here would throw NullPointerException.
     */
    private ProfileEditListener listener;

    /**
     * The arguments bundle is empty because the screen takes no parameters; its data comes from
     * the presenter in onReady.
     */
    public static MainProfileEditFragment newInstance() {
        Bundle args = new Bundle();

        MainProfileEditFragment fragment = new MainProfileEditFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getTitle() {
        return "MainProfileEditFragment";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base class handles the result first. Then CameraPermissionHelper receives it, so the
        // permission request started in actionChangeAvatarClick is answered by the same helper.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 3531 is consumed here; every other result goes to
        // super. For example, a cancelled 3531 result reaches super.
        if (resultCode == Activity.RESULT_OK && requestCode == 3531) {
            if (data != null) {
                int resultType = data.getIntExtra("result_type", -1);

                // 3532: photos picked from the gallery, 3533: a photo taken with the camera
                switch (resultType) {
                    case 3532: {
                        // Only the first picked path is uploaded, so for a list of three paths
                        // images.get(0) is used. A null or empty list uploads nothing.
                        ArrayList<String> images = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        if (images != null && !images.isEmpty()) {
                            uploadAvatar(new File(images.get(0)));
                        }
                        break;
                    }

                    case 3533: {
                        Uri fileUri = data.getParcelableExtra("photo_uri");
                        uploadAvatar(new File(fileUri.getPath()));
                        break;
                    }
                }
            }
            // Returning here means super never sees request code 3531, even when data is null or
            // result_type falls back to -1 and matches no case.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAvatarUploaded(String avatarUrl) {
        // Announces the profile change through AppBroadcasts, then shows the avatar URL returned
        // by the upload and clears the progress started in uploadAvatar.
        AppBroadcasts.sendProfileUpdateBroadcast(context);
        showAvatar(avatarUrl);
        hideProgress();
    }

    @Override
    public void onAvatarUploadFailed() {
        hideProgress();
    }

    @Override
    public void onReady() {
        // Asks the presenter to push the stored profile into the fields, avatar and switch.
        presenter.showProfile();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_profile_edit;
    }

    @Override
    public int getTitleResId() {
        return R.string.screen_profile_edit;
    }

    @Override
    public void attachHost(Context context) {
        super.attachHost(context);

        if (context instanceof ProfileEditListener) {
            this.listener = (ProfileEditListener) context;
        }
    }

    @Override
    public void setupToolbar() {
        // Assumes the holder view is an ExpandableHeaderHolder; any other holder makes this cast
        // throw ClassCastException.
        ExpandableHeaderHolder titleBar = (ExpandableHeaderHolder) getHolderView();
        titleBar.setTitleRes(R.string.profile_edit_title);

        titleBar.setLeftActionVisible(true);
        titleBar.setRightActionVisible(true, true);

        titleBar.setLeftIcon(R.drawable.ic_toolbar_back);
        titleBar.setRightIcon(R.drawable.ic_toolbar_done);
    }

    @Override
    public void onLoad() {
        // Focus is cleared before the values are read. If the presenter reports no changes,
        // nothing is sent and no progress appears. Otherwise the save ends in onProfileSaved,
        // onProfileSaveFailed or one of the show*Error methods, and each of them hides the
        // progress.
        etName.clearFocus();
        etEmail.clearFocus();
        etPhone.clearFocus();

        String name = etName.getTextString();
        String email = etEmail.getTextString();
        String phone = etPhone.getTextString();

        boolean hasProfileChanges = presenter.hasProfileChanges(name, email, phone);
        if (!hasProfileChanges) {
            return;
        }
        showProgress();
        presenter.saveProfile(name, email, phone);
    }

    @Override
    public boolean handleBackPress() {
        String name = etName.getTextString();
        String email = etEmail.getTextString();
        String phone = etPhone.getTextString();

        // Returns true when nothing changed, so the back press can proceed. With changes it shows
        // the prompt and returns false. Confirming the prompt reloads the stored profile over the
        // typed values and hides the fragment.
        boolean hasProfileChanges = presenter.hasProfileChanges(name, email, phone);
        if (hasProfileChanges) {
            confirmDialogs.showUpdatePrompt(() -> {
                presenter.showProfile();
                onHide();
            });
            return false;
        }
        return true;
    }

    @Override
    public void showAvatar(String imageUrl) {
        // A null or empty URL shows the placeholder drawable instead of starting a load.
        if (TextUtils.isEmpty(imageUrl)) {
            ivAvatar.setImageResource(R.drawable.ic_profile_avatar_placeholder);
        } else {
            ImageLoader.instance.loadImageKeepDrawableFallback(imageUrl, ivAvatar);
        }
    }

    @Override
    public void showProfileFields(String name, String email, String phone) {
        etName.setText(name);
        etEmail.setText(email);
        etPhone.setText(phone);
    }

    @Override
    public void showInvalidEmailError() {
        // The invalid-input callbacks go through showErrorMessage, which also hides the progress
        // shown by onLoad.
        showErrorMessage(R.string.profile_email_invalid_error);
    }

    @Override
    public void showInvalidPhoneError() {
        showErrorMessage(R.string.profile_name_empty_error);
    }

    @Override
    public void showInvalidNameError() {
        showErrorMessage(R.string.profile_name_invalid_error);
    }

    @Override
    public void onProfileSaved() {
        AppBroadcasts.sendProfileUpdateBroadcast(context);
        hideProgress();
    }

    @Override
    public void onProfileSaveFailed() {
        hideProgress();
    }

    @Override
    public void onDeleteAccountSucceeded() {
        showMessage(R.string.profile_photo_error_message);
        hideProgress();
        // The message is shown and progress hidden before the host is told the account is gone.
        listener.onAccountDeleted();
    }

    @Override
    public void onDeleteAccountFailed() {
        hideProgress();
    }

    @Override
    public void onLocationSharingUpdated() {
        hideProgress();
    }

    @Override
    public void onLocationSharingFailed() {
        hideProgress();
        // Tapping a Switch toggles it before the click handler runs, so inverting it here restores
        // the state the user had before the failed setLocationSharing call.
        sHideFriends.setChecked(!sHideFriends.isChecked());
    }

    @Override
    public void setHideFriendsChecked(boolean checked) {
        // setChecked does not fire the OnClickListener, so presenter-driven updates do not trigger
        // another setLocationSharing request.
        sHideFriends.setChecked(checked);
    }

    public void openAvatarPicker() {
        // Delegates to the host; throws if no ProfileEditListener host was attached.
        listener.onAvatarChangeRequested();
    }

    @OnClick(R.id.ll_password_action)
    void actionChangePasswordClick() {
        listener.onChangePassword();
    }

    @OnClick(R.id.s_hide_friends)
    void actionHideFriendsClick() {
        showMessage(R.string.profile_saved_message);

        showProgress();
        // isChecked already reflects the toggled state at this point, so the new value is what the
        // presenter receives.
        presenter.setLocationSharing(sHideFriends.isChecked());
    }

    @OnClick(R.id.ll_delete_action)
    void actionDeleteAccountClick() {
        // The deletion starts only from the confirmation callback, never directly from the click.
        confirmDialogs.showSaveDialog(this::deleteAccount);
    }

    private void showErrorMessage(int messageId) {
        // Progress is hidden first so the error message never appears with the spinner still
        // running.
        hideProgress();
        listener.showMessageText(getString(messageId));
    }

    private void deleteAccount() {
        // Runs as the confirmation callback. It shows progress before the presenter request, and
        // the outcome arrives in onDeleteAccountSucceeded or onDeleteAccountFailed.
        showProgress();
        presenter.loadSettings();
    }

    private void uploadAvatar(File file) {
        // Shared by both activity-result branches, so gallery and camera uploads end in the same
        // onAvatarUploaded or onAvatarUploadFailed callbacks.
        showProgress();
        presenter.uploadAvatar(file);
    }

    @OnClick(R.id.ll_avatar_action)
    void actionChangeAvatarClick() {
        // Changing the avatar starts with a camera permission request, and its answer returns
        // through onRequestPermissionsResult.
        CameraPermissionHelper.requestCameraPermission(this);
    }
}
