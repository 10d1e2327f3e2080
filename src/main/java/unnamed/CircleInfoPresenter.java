/*
 * Presenter contract for showing one circle, checking that one exists, and leaving or deleting it.
 */
package unnamed;

public interface CircleInfoPresenter extends ActivityComponent {
    void showCircleInfo();

    boolean hasCircle();

    void leaveCircle();

    void deleteCircle();
}
