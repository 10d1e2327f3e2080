/*
 * Operations NotePresenter exposes for editing one circle's title.
 */
package unnamed;

public interface NoteView extends ActivityComponent {
    void setMemberId(int memberId);

    void saveNote(String note);

    String getNote();
}
