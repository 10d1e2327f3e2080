/*
 * Contract for building the settings menu and reporting the current room id.
 */
package unnamed;

public interface MenuPresenter extends ActivityComponent {
    void loadMenu();
    int getRoomId();
}
