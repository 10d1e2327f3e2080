package unnamed;

/**
 * The module that RealmProviderFactory belongs to: it provides the default Realm
 * (RealmProviderFactory.provideRealm) and holds no state.
 */
public final class RealmModule {
}
