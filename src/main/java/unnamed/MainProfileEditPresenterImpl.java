/*
 * Presenter for editing the signed-in user's own profile. It reads the user's member record from
 * the area store by id, and the app settings from the profile store. It sends edits through the
 * settings API. After each successful response it writes the same values into the local Realm
 * objects and only then notifies the view. Failures pass through handleError, or straight to
 * view.onError for avatar uploads, and then to a matching failure callback on the view.
 */
package unnamed;

import io.realm.Realm;

import android.text.TextUtils;

import java.io.File;

import javax.inject.Inject;

final class MainProfileEditPresenterImpl extends CirclePresenter<MainProfileEditView> implements MainProfileEditPresenter {
    private final SettingsApi profileService;
    private final AreaStore memberRepository;
    private final UserSession userSession;
    private final UserProfileStore settingsRepository;
    /**
     * Read once from the session; every memberRepository lookup in this class uses it as the key.
     */
    private final int userId;

    @Inject
    MainProfileEditPresenterImpl(MemberStore memberStore,
                                 MainProfileEditView view,
                                 AreaStore memberRepository,
                                 SettingsApi profileService,
                                 UserSession userSession,
                                 UserProfileStore settingsRepository) {
        super(memberStore, view);
        this.memberRepository = memberRepository;
        this.profileService = profileService;
        this.settingsRepository = settingsRepository;
        this.userSession = userSession;
        userId = userSession.getOwnId();
        // Both stores are registered with addRepository next to the member store handed to the
        // superclass.
        addRepository(memberRepository);
        addRepository(settingsRepository);
    }

    @Override
    public void uploadAvatar(File photo) {
        // On success onAvatarUploaded stores the returned avatar locally before telling the view.
        addDisposable(profileService.uploadAvatar(new UploadAvatarRequest(photo))
                .subscribe(this::onAvatarUploaded, this::onUploadAvatarError));
    }

    @Override
    public void saveProfile(String nameValue, String emailValue, String phoneValue) {
        // Checks run in order and stop at the first failure: empty name, empty email, then an
        // email Validator rejects. For example, name "" with email "x" shows only the name error.
        // The request goes out only when all three pass.
        if (TextUtils.isEmpty(nameValue)) {
            view.showInvalidNameError();
        } else if (TextUtils.isEmpty(emailValue)) {
            view.showInvalidEmailError();
        } else if (!Validator.isValidEmail(emailValue)) {
            view.showInvalidEmailError();
        } else {
            addDisposable(profileService.updateProfile(new UpdateProfileRequest(nameValue, emailValue, phoneValue))
                    .subscribe(apiResult -> onProfileSaved(nameValue, emailValue, phoneValue, apiResult), this::onSaveProfileError));
        }
    }

    @Override
    public boolean hasProfileChanges(String nameValue, String emailValue, String phoneValue) {
        Member currentUser = memberRepository.findByKey(userId);
        // TextUtils.equals treats two nulls as equal; a difference in any one of the three fields
        // returns true.
        return !TextUtils.equals(nameValue, currentUser.getName()) ||
                !TextUtils.equals(emailValue, currentUser.getEmail()) ||
                !TextUtils.equals(phoneValue, currentUser.getPhone());
    }

    @Override
    public void showProfile() {
        Member currentUser = memberRepository.findByKey(userId);
        view.showProfileFields(
                currentUser.getName(),
                currentUser.getEmail(),
                currentUser.getPhone()
        );
        view.setHideFriendsChecked(settingsRepository.getProfile().isHideFriends());
        // A DEFAULT avatar type shows null even if an avatar string is stored; any other type
        // shows the stored avatar.
        if (AvatarType.parse(currentUser.getAvatarType()) == AvatarType.DEFAULT) {
            view.showAvatar(null);
        } else {
            view.showAvatar(currentUser.getAvatar());
        }
    }

    @Override
    public void loadSettings() {
        // Sends the deleteAccount request; its callbacks report account deletion success or
        // failure to the view.
        addDisposable(profileService.deleteAccount()
                .subscribe(this::onSettingsLoaded, this::onSettingsError));
    }

    @Override
    public void setLocationSharing(boolean visibility) {
        AppSettingsResponse2 model = settingsRepository.getProfile();
        // Copies map mode, alert type, distance type and battery limit from the stored settings,
        // so only the hide-friends value differs from what is saved.
        UpdateAppSettingsRequest request = new UpdateAppSettingsRequest(
                model.getMapMode(),
                model.getAlertType(),
                model.getDistanceType(),
                model.getBatteryLimit()
        );
        request.hideFriends = visibility;
        addDisposable(profileService.updateAppSettings(request)
                .subscribe(apiResult -> onLocationSharingSaved(visibility, apiResult), this::onLocationSharingError));
    }

    private void onAvatarUploaded(AvatarSingleResponse avatarSingleResponse) {

        String image = avatarSingleResponse.avatar;
        Member member = memberRepository.findByKey(userId);
        Realm realm = member.getRealm();
        // Realm does not allow nested transactions, so one is opened only when none is active and
        // committed only by the code that opened it; an enclosing transaction keeps its own
        // commit.
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }
        // An uploaded avatar always sets the type to CUSTOM, so showProfile then shows it instead
        // of null.
        AvatarType type = AvatarType.CUSTOM;
        member.setAvatar(image);
        member.setAvatarType(type.getValue());
        if (!inTransaction) {
            realm.commitTransaction();
        }
        view.onAvatarUploaded(image);
    }

    private void onSettingsLoaded(ApiResponse apiResult) {
        view.onDeleteAccountSucceeded();
    }

    private void onSettingsError(Throwable throwable) {
        handleError(throwable);
        view.onDeleteAccountFailed();
    }

    private void onLocationSharingError(Throwable throwable) {
        handleError(throwable);
        view.onLocationSharingFailed();
    }

    private void onSaveProfileError(Throwable throwable) {
        handleError(throwable);
        view.onProfileSaveFailed();
    }

    private void onUploadAvatarError(Throwable throwable) {
        // Avatar errors skip handleError and go straight to the view.
        view.onError(throwable);
        view.onAvatarUploadFailed();
    }

    private void onProfileSaved(String name, String email, String phone, ApiResponse apiResult) throws Exception {
        // The session name is updated first, then the stored member record under the same
        // transaction rule as onAvatarUploaded.
        userSession.setName(name);
        Member currentUser = memberRepository.findByKey(userId);
        Realm realm = currentUser.getRealm();
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }
        currentUser.setName(name);
        currentUser.setEmail(email);
        currentUser.setPhone(phone);
        if (!inTransaction) {
            realm.commitTransaction();
        }
        view.onProfileSaved();
    }

    private void onLocationSharingSaved(boolean enable, ApiResponse apiResult) throws Exception {
        AppSettingsResponse2 realmModel = settingsRepository.getProfile();
        Realm realm = realmModel.getRealm();
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }
        realmModel.setHideFriends(enable);
        if (!inTransaction) {
            realm.commitTransaction();
        }
        view.onLocationSharingUpdated();
    }
}
