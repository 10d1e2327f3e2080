package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() builds a new NotePresenter from fresh provider values; the constructor is private, so
 * instances come from create().
 */
public final class NotePresenterFactory implements Factory {
    private final Provider<MemberRepository> memberRepositoryProvider;

    private final Provider<CircleRepository2> schedulersProvider;

    private final Provider<NoteScreen> noteScreenProvider;

    private NotePresenterFactory(Provider<MemberRepository> memberRepositoryProvider, Provider<CircleRepository2> schedulersProvider, Provider<NoteScreen> noteScreenProvider) {
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.noteScreenProvider = noteScreenProvider;
    }

    @Override
    public Object get() {
        // The second provider supplies the CircleRepository2 that the presenter hands to its
        // superclass.
        return new NotePresenter(
                memberRepositoryProvider.get(), schedulersProvider.get(), noteScreenProvider.get());
    }

    public static NotePresenterFactory create(Provider<MemberRepository> memberRepositoryProvider, Provider<CircleRepository2> schedulersProvider, Provider<NoteScreen> noteScreenProvider) {
        return new NotePresenterFactory(memberRepositoryProvider, schedulersProvider, noteScreenProvider);
    }
}
