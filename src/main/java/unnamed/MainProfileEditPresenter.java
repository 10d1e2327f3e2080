/*
 * Contract for the own-profile edit screen: avatar upload, profile save and change check, showing
 * stored fields, account and location-sharing requests.
 */
package unnamed;

import java.io.File;

public interface MainProfileEditPresenter extends ActivityComponent {
    void uploadAvatar(File file);

    void saveProfile(String name, String email, String phone);

    boolean hasProfileChanges(String nameValue, String emailValue, String phoneValue);

    void showProfile();

    void loadSettings();

    void setLocationSharing(boolean visibility);
}
