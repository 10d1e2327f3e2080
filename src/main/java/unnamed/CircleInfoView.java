/*
 * Callbacks the circle presenter uses to render details and results.
 */
package unnamed;

public interface CircleInfoView extends ScreenView {
    void setCircleInfo(String name, String uri, boolean customAvatar, String title);

    void showSuccess();

    void showCircleError();
}
