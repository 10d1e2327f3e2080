/*
 * Screen callbacks for the countdown, its expiry, start and failure.
 */
package unnamed;

public interface CountdownView extends ScreenView {
    void showCountdown(long time);

    void showExpired();

    void showStarted();

    void showError();
}
