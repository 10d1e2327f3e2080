/*
 * Edits a circle's title, called a note here. saveNote sends a CircleRenameRequest for the circle
 * set by setMemberId and, on success, writes the same text into the local store. getNote reads the
 * stored title back, so setMemberId must be called before either of them.
 */
package unnamed;

import javax.inject.Inject;
import io.reactivex.disposables.Disposable;

final class NotePresenter extends CirclePresenter<NoteScreen>
        implements NoteView {
    private final CircleApi memberRepository;
    private int memberId;

    @Inject
    NotePresenter(CircleApi memberRepository,
                  MemberStore circleRepository,
                  NoteScreen view) {
        super(circleRepository, view);
        this.memberRepository = memberRepository;
    }

    @Override
    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    @Override
    public void saveNote(String note) {
        final Disposable disposable = memberRepository.renameCircle(new CircleRenameRequest(memberId, note))
                .subscribe(apiResponse -> onNoteSaved(note, apiResponse), this::onSaveError);
        addDisposable(disposable);
    }

    /**
     * A failure leaves the local title unchanged and shows a load error.
     */
    private void onSaveError(Throwable throwable) {
        handleError(throwable);
        view.showLoadError();
    }

    @Override
    public String getNote() {
        final Circle2 circle = source.findByKey(memberId);
        return circle.getTitle();
    }

    /**
     * The title is changed locally only after the server accepts it. The transaction is opened
     * only if none is active and committed only in that case.
     */
    private void onNoteSaved(String note, ApiResponse apiResponse) throws Exception {
        final Circle2 circle = source.findByKey(memberId);
        final boolean inTransaction = source.isInTransaction();
        if (!inTransaction) source.beginTransaction();
        circle.setTitle(note);
        if (!inTransaction) source.commitTransaction();
        view.hideLoading();
    }
}
