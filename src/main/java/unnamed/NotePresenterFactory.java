/*
 * Dagger factory that builds a new NotePresenter on each get() from its three providers: the
 * CircleApi, the MemberStore and the NoteScreen.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotePresenterFactory implements Factory {
    private final Provider<CircleApi> memberRepositoryProvider;

    private final Provider<MemberStore> schedulersProvider;

    private final Provider<NoteScreen> noteScreenProvider;

    private NotePresenterFactory(Provider<CircleApi> memberRepositoryProvider, Provider<MemberStore> schedulersProvider, Provider<NoteScreen> noteScreenProvider) {
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.noteScreenProvider = noteScreenProvider;
    }

    /**
     * Returns Object because Factory is implemented raw, so callers must cast the result.
     */
    @Override
    public Object get() {
        // The second provider supplies the MemberStore that the presenter hands to its
        // superclass.
        return new NotePresenter(
                memberRepositoryProvider.get(), schedulersProvider.get(), noteScreenProvider.get());
    }

    /**
     * Only stores the providers; none of them is called until get().
     */
    public static NotePresenterFactory create(Provider<CircleApi> memberRepositoryProvider, Provider<MemberStore> schedulersProvider, Provider<NoteScreen> noteScreenProvider) {
        return new NotePresenterFactory(memberRepositoryProvider, schedulersProvider, noteScreenProvider);
    }
}
