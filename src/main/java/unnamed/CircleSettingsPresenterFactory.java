/*
 * Dagger factory for CircleSettingsPresenter. It holds one Provider per constructor argument, and
 * on each get() it pulls a value from every provider and builds a new presenter. Instances come
 * only from the static create method, because the constructor is private.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CircleSettingsPresenterFactory implements Factory {
    /**
     * One provider per presenter constructor parameter, in the same order. The field names follow
     * the presenter's field names rather than the types they supply; for example,
     * contactRepositoryProvider supplies the ChatApi.
     */
    private final Provider<AreaStore> memberCacheProvider;

    private final Provider<RoomListCache> contactsSourceProvider;

    private final Provider<StringResolver> resourcesProvider;

    private final Provider<UserSession> preferenceStoreProvider;

    private final Provider<CircleApi> memberRepositoryProvider;

    private final Provider<MemberStore> schedulersProvider;

    private final Provider<ChatApi> contactRepositoryProvider;

    private final Provider<MessageRepository> nameStoreProvider;

    private final Provider<MembersSyncer> eventBusProvider;

    private final Provider<CircleSettingsScreen> screenProvider;

    /**
     * The providers are stored in the presenter constructor's order; the one held as
     * schedulersProvider supplies the MemberStore.
     */
    private CircleSettingsPresenterFactory(Provider<AreaStore> memberCacheProvider, Provider<RoomListCache> contactsSourceProvider, Provider<StringResolver> resourcesProvider, Provider<UserSession> preferenceStoreProvider, Provider<CircleApi> memberRepositoryProvider, Provider<MemberStore> schedulersProvider, Provider<ChatApi> contactRepositoryProvider, Provider<MessageRepository> nameStoreProvider, Provider<MembersSyncer> eventBusProvider, Provider<CircleSettingsScreen> screenProvider) {
        this.memberCacheProvider = memberCacheProvider;
        this.contactsSourceProvider = contactsSourceProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.nameStoreProvider = nameStoreProvider;
        this.eventBusProvider = eventBusProvider;
        this.screenProvider = screenProvider;
    }

    /**
     * Returns Object because Factory is implemented raw, so callers must cast the result. Every
     * provider is called again on each call, so each presenter gets whatever the providers hand
     * out at that moment.
     */
    @Override
    public Object get() {
        // Argument order must match the presenter constructor: the MemberStore goes sixth, between
        // the CircleApi and the ChatApi, and the screen goes last.
        return new CircleSettingsPresenter(
                memberCacheProvider.get(),
                contactsSourceProvider.get(),
                resourcesProvider.get(),
                preferenceStoreProvider.get(),
                memberRepositoryProvider.get(),
                schedulersProvider.get(),
                contactRepositoryProvider.get(),
                nameStoreProvider.get(),
                eventBusProvider.get(),
                screenProvider.get());
    }

    /**
     * Only stores the providers; none of them is called until get().
     */
    public static CircleSettingsPresenterFactory create(
            Provider<AreaStore> memberCacheProvider,
            Provider<RoomListCache> contactsSourceProvider,
            Provider<StringResolver> resourcesProvider,
            Provider<UserSession> preferenceStoreProvider,
            Provider<CircleApi> memberRepositoryProvider,
            Provider<MemberStore> schedulersProvider,
            Provider<ChatApi> contactRepositoryProvider,
            Provider<MessageRepository> nameStoreProvider,
            Provider<MembersSyncer> eventBusProvider,
            Provider<CircleSettingsScreen> screenProvider) {
        return new CircleSettingsPresenterFactory(
                memberCacheProvider,
                contactsSourceProvider,
                resourcesProvider,
                preferenceStoreProvider,
                memberRepositoryProvider,
                schedulersProvider,
                contactRepositoryProvider,
                nameStoreProvider,
                eventBusProvider,
                screenProvider);
    }
}
