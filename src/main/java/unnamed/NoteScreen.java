/*
 * Callbacks NotePresenter sends after a save succeeds or fails.
 */
package unnamed;

public interface NoteScreen extends ScreenView {
    void hideLoading();

    void showLoadError();
}
