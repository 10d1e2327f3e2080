package unnamed;

/**
 * Profile editing screen: the stored profile, validation errors and the outcome of each request.
 */
public interface MainProfileEditView extends ScreenView {
    void showProfileFields(String name, String email, String phone);

    void setHideFriendsChecked(boolean checked);

    void showAvatar(String imageUrl);

    void showInvalidNameError();

    void showInvalidEmailError();

    void showInvalidPhoneError();

    void onProfileSaved();

    void onProfileSaveFailed();

    void onAvatarUploaded(String avatarUrl);

    void onAvatarUploadFailed();

    void onDeleteAccountSucceeded();

    void onDeleteAccountFailed();

    void onLocationSharingUpdated();

    void onLocationSharingFailed();
}
