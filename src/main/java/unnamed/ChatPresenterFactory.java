/*
 * Dagger factory for the chat presenter. On each get it builds a ChatPresenterInjector from the
 * current values of the MemberStore and ChatPresenterComponent providers.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ChatPresenterFactory implements Factory {

    private final Provider<MemberStore> repositoryProvider;
    private final Provider<ChatPresenterComponent> componentProvider;

    private ChatPresenterFactory(Provider<MemberStore> repositoryProvider, Provider<ChatPresenterComponent> componentProvider) {
        this.repositoryProvider = repositoryProvider;
        this.componentProvider = componentProvider;
    }

    public static ChatPresenterFactory create(Provider<MemberStore> repositoryProvider,
                                              Provider<ChatPresenterComponent> componentProvider) {

        return new ChatPresenterFactory(repositoryProvider, componentProvider);
    }

    @Override
    public final Object get() {
        // Nothing is cached here, so each call yields a new presenter instance.
        return new ChatPresenterInjector(repositoryProvider.get(), componentProvider.get());
    }
}
