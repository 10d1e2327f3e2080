/*
 * Presenter contract for extending, reading and stopping a sharing link.
 */
package unnamed;

public interface CountdownPresenter extends ActivityComponent {
    void loadLiveLocation();

    String getSharingLink();

    void stopSharing();
}
