/*
 * Presenter contract for listing share targets and creating a link.
 */
package unnamed;

public interface LiveLocationPresenter extends ActivityComponent {
    void loadMembers();

    void loadLiveLocation();

    boolean isSharingEnabled();

    String getSharingLink();
}
