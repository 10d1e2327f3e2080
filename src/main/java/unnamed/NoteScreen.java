package unnamed;

/**
 * hideLoading follows a successful save; showLoadError follows a failed one.
 */
public interface NoteScreen extends BaseView {
    void hideLoading();

    void showLoadError();
}
